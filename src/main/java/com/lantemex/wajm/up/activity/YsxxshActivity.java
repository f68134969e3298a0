/*
 * Shows a count taken from the auditCount field of a server reply, plus two entries that open
 * other screens. Each time the activity resumes, it sends a GET on an OkHttp worker thread. The
 * callback passes either a failure code or the JSON body to a Handler on the main thread. That
 * handler dismisses the loading dialog, then shows or hides the count, or shows the server
 * message. For the code in Constants.code it also opens login and closes every activity registered
 * with ActivityManager.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YsxxshActivity extends Activity {

    @BindView(R.id.tv_daishenhe)
    TextView tvDaishenhe;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_daishenhe)
    LinearLayout llDaishenhe;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    /**
     * Built once in onCreate as non-cancelable, so the user cannot dismiss it; only the handler
     * hides it.
     */
    LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxxsh);
        // Registering here lets finishAllActivity close this screen when the server replies with
        // Constants.code.
        ActivityManager.getInstance().pushOneActivity(YsxxshActivity.this);
        // Must follow setContentView, since binding looks the IDs up in the layout just set.
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
        initView();
    }

    private void initData() {
        // Shown before the request and hidden in handleMessage for either outcome. The request
        // carries the value saved under BKGT-LOVE in the userInfo preferences, or an empty string
        // if none was saved.
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        //构造okhttpclient对象
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        //得到请求对象request
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/account/v1/get")
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        //得到Call对象
        Call call = okHttpClient.newCall(request);
        //异步
        call.enqueue(new okhttp3.Callback() {
            // Runs on an OkHttp worker thread, so it only posts what 0 and leaves all UI work to
            // the handler.
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed, since its body is never read, and is treated like
                // a network failure.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                //访问成功之后执行这个方法
                //获取从服务器端读取过来的数据
                String string = response.body().string();
                // A body that is not a JSON object also counts as a failure, so case 1 of the
                // handler always gets text it can parse as an object.
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                //发送消息，把数据带过去
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = string;
                handler.sendMessage(message);
            }
        });
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during field initialisation on the main thread, so the no-argument constructor ties
     * it to the main looper, and handleMessage runs where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply may arrive after the activity is destroyed; returning early avoids touching
            // its dialog and views.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    //请求失败
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Integer auditCount = data.getInteger("auditCount");
                        // A missing or non-positive count hides the label. Counts of 100 or more
                        // are capped: 7 shows "7", while 100 and 150 both show "99+".
                        if (auditCount != null && auditCount > 0) {
                            tvDaishenhe.setVisibility(View.VISIBLE);
                            if (auditCount >= 100) {
                                tvDaishenhe.setText("99+");
                            } else {
                                tvDaishenhe.setText(TextViewInput.integer(auditCount));
                            }
                        } else {
                            tvDaishenhe.setVisibility(View.GONE);
                        }
                    } else {
                        //请求失败
                        showMsg(jsonObject.getString("msg"));
                        // Only this one code sends the user to login; any other failed status just
                        // shows the message.
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent i = new Intent(YsxxshActivity.this, LoginActivity.class);
                            startActivity(i);
                            // Starts login first, then closes every registered activity, this one
                            // included, so the login screen is what remains.
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
            }
        }
    };

    private void initView() {

    }

    /**
     * ButterKnife wires these three IDs to this method, which picks an action by the tapped view's
     * ID.
     */
    @OnClick({R.id.ib_close, R.id.ll_all, R.id.ll_daishenhe})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_all:
                // Coming back from either screen resumes this activity, which reloads the count.
                i = new Intent(YsxxshActivity.this, YsxxshallActivity.class);
                startActivity(i);
                break;
            case R.id.ll_daishenhe:
                i = new Intent(YsxxshActivity.this, YsxxshdshActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Loading here rather than in onCreate fetches the count on first show and again after each
     * return from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
