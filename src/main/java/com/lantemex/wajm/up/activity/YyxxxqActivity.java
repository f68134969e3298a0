/*
 * Edits a hospital's name. onCreate takes a HospitalVO from the "item" extra and fills in the city
 * label and the editable name. Submit checks the name, posts it with the record's uuid as JSON,
 * and shows a modal loading dialog. The OkHttp callback only forwards message 0 (failure) or 1
 * (JSON body) to handler, which on the main thread dismisses the dialog, shows a toast, finishes
 * on success, or opens login when the code equals Constants.code.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.entity.HospitalVO;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 医院详情页面
 */
public class YyxxxqActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Non-cancellable dialog that blocks input while the update request is running. Only handler
     * dismisses it.
     */
    LoadingDailog loadingDailog;
    /**
     * Set once in onCreate from the intent. Submit reads its uuid.
     */
    HospitalVO vo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyxxxq);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // The caller must pass a HospitalVO under "item". Without it vo is null and the next line
        // throws.
        vo = (HospitalVO) getIntent().getSerializableExtra("item");
        // Province and city are joined with no separator into a single label.
        tvCity.setText(TextViewInput.string(vo.getProvince()) + TextViewInput.string(vo.getCity()));
        etName.setText(TextViewInput.string(vo.getHospitalName()));
    }

    @OnClick({R.id.ib_close, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_submit:
                // Only the edited name is checked. The uuid from vo is sent as it is.
                String hospitalName = etName.getText().toString();
                // Empty or whitespace-only names show a toast and stop here, so neither the dialog
                // nor the request starts.
                if (StringUtils.isBlank(hospitalName)) {
                    showMsg("医院名不能为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("uuid", vo.getUuid());
                map.put("hospitalName", hospitalName);
                // The body has two keys, "uuid" and "hospitalName".
                String json = JSON.toJSONString(map);
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // The header token comes from the "userInfo" preferences and defaults to an empty
                // string.
                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/hospitals/v1/update")
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                        .addHeader("platform", "android")
                        .build();
                // A new client is built for each submit. enqueue returns at once, and the callback
                // runs later on an OkHttp thread.
                new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build()
                        .newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Off the main thread, so it only posts message 0 and leaves UI
                                // work to handler.
                                handler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A non-2xx status closes the response to free the connection and
                                // is then treated as a failure.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                // string() consumes the body, and it can be read only once.
                                String result = response.body().string();
                                // A reply that is not a JSON object, such as an array or plain
                                // text, goes to the failure path, so parseObject in case 1 always
                                // gets an object.
                                if (!JSON.isValidObject(result)) {
                                    onFailure(call, new IOException("not JSON"));
                                    return;
                                }
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = result;
                                handler.sendMessage(message);
                            }
                        });
                break;
        }
    }

    /**
     * Built on the main thread while the activity is being constructed, so handleMessage runs on
     * the main looper and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply may come after the activity is destroyed, and then it is ignored.
            if (isDestroyed()) {
                return;
            }
            // Dismissed before the switch so both the failure and the response close the dialog.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    // A missing "status" reads as false and a missing "code" reads as 0, so an
                    // empty object only shows its "msg".
                    if (jsonObject.getBooleanValue("status")) {
                        finish();
                    } else if (jsonObject.getIntValue("code") == Constants.code) {
                        // Login is opened first, and then ActivityManager.finishAllActivity is
                        // called on the registered screens.
                        Intent intent = new Intent(YyxxxqActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActivityManager.getInstance().finishAllActivity();
                    }
                    // The server's "msg" is shown for every response, including after a successful
                    // finish().
                    showMsg(jsonObject.getString("msg"));
                    break;
            }
        }
    };

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
