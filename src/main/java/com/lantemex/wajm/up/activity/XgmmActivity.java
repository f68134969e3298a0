/*
 * Lets a signed-in user change their password: the save button checks the three fields locally,
 * posts them as JSON with OkHttp, and the asynchronous callback passes the outcome to a
 * main-thread Handler. The handler dismisses the loading dialog. On success it clears the fields,
 * stores three user values from the response in the userInfo preferences and closes the screen. On
 * a code equal to Constants.code it opens LoginActivity and finishes every activity kept by
 * ActivityManager, which is why onCreate registers this activity there.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class XgmmActivity extends Activity {
    //加载对话框
    LoadingDailog loadingDailog;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.et_oldpass)
    EditText etOldpass;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.et_surepass)
    EditText etSurepass;
    @BindView(R.id.btn_baocun)
    Button btnBaocun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgmm);
        ActivityManager.getInstance().pushOneActivity(this);
        // Binding has to follow setContentView so the views with these ids already exist in the
        // window.
        ButterKnife.bind(this);
        //加载对话框
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false).create();

    }

    @OnClick({R.id.ib_close, R.id.btn_baocun})
    public void onViewClicked(View view) {
        // Fields are read one at a time, so validation stops at the first failing field and shows
        // only that field's message.
        String etOldpassStr, etNewpassStr, etSurepassStr;
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_baocun:
                etOldpassStr = etOldpass.getText().toString();
                if (empty(etOldpassStr, "旧密码不能为空")) {
                    return;
                }
                // TextViewInput.password is the format check; the toast states the rule as 8 to 16
                // characters mixing at least two of letters, digits and symbols.
                if (!TextViewInput.password(etOldpassStr)) {
                    showMsg("密码为8-16位，至少包含字母、数字、符号两种组合");
                    return;
                }

                etNewpassStr = etNewpass.getText().toString();
                if (empty(etNewpassStr, "新密码不能为空")) {
                    return;
                }
                if (!TextViewInput.password(etNewpassStr)) {
                    showMsg("密码为8-16位，至少包含字母、数字、符号两种组合");
                    return;
                }

                etSurepassStr = etSurepass.getText().toString();
                if (empty(etSurepassStr, "确认面膜不能为空")) {
                    return;
                }
                // The match is exact, so trailing spaces or a case change count as different, e.g.
                // "abc12345" and "abc12345 " fail here.
                if (!etNewpassStr.equals(etSurepassStr)) {
                    showMsg("两次密码不相同");
                    return;
                }
                if (!TextViewInput.password(etNewpassStr)) {
                    showMsg("密码为8-16位，至少包含字母、数字、符号两种组合");
                    return;
                }


                // All three values go into the body, including the confirmation, e.g.
                // {"passwordOld":..., "passwordNew":..., "surePasswordNew":...}; key order does
                // not matter in a JSON object.
                Map<String, String> map = new HashMap<>();
                map.put("passwordOld", etOldpassStr);
                map.put("passwordNew", etNewpassStr);
                map.put("surePasswordNew", etSurepassStr);
                String jsonStr = JSON.toJSONString(map);
                //显示加载对话框
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // The dialog shown above is dismissed only in the handler, so every path through
                // the callback below must post a message.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // The request carries the value saved under BKGT-LOVE in the userInfo preferences,
                // plus a platform header.
                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/account/v1/editor/pasword")
                        .post(RequestBody.create(mediaType, jsonStr))
                        .addHeader("BKGT-LOVE", this.getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                        .addHeader("platform", "android")
                        .build();
                // A new client is built on each tap, with the shared logging interceptor added at
                // the network level.
                OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
                Call call = client.newCall(request);
                // enqueue runs the call on an OkHttp worker thread, so the callbacks must not
                // touch views; they only post to handler.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // what = 0 covers every failure: a network error, a non-2xx status or a
                        // body that is not a JSON object.
                        handler.sendEmptyMessage(0);

                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply is closed and routed to onFailure, so the user sees the
                        // generic network message rather than any server text.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        // string() reads the whole body once; the body cannot be read a second
                        // time.
                        String result = response.body().string();
                        // Only a JSON object passes, so JSON.parseObject in the handler always
                        // receives an object.
                        if (!JSON.isValidObject(result)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        // obtainMessage takes a pooled Message already targeted at this handler;
                        // what = 1 carries the raw body for parsing on the main thread.
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
                break;
        }
    }

    //判断edittext是否为空
    public boolean empty(String str, String msg) {
        // isBlank counts null, empty and whitespace-only text as empty, so "   " shows msg and
        // returns true.
        if (StringUtils.isBlank(str)) {
            showMsg(msg);
            return true;
        }
        return false;
    }


    /**
     * A Handler built without a Looper uses the looper of the thread creating the activity, the
     * main thread, so handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply can arrive after the screen has closed; returning here keeps the code away
            // from destroyed views and the dialog.
            if (isDestroyed()) {
                return;
            }
            //加载对话框
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    // With status false and a code other than Constants.code, only the server
                    // message is shown and the fields keep what was typed.
                    JSONObject json = JSON.parseObject(msg.obj.toString());
                    //是否成功
                    if (json.getBooleanValue("status")) {
                        etOldpass.setText("");
                        etNewpass.setText("");
                        etSurepass.setText("");
                        // On success the three values from data overwrite any earlier ones stored
                        // in userInfo.
                        JSONObject data = json.getJSONObject("data");
                        SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                        editor.putString("phoneNumber", data.getString("phoneNumber"));
                        editor.putString("userType", data.getString("userType"));
                        editor.putString("auditStatus", data.getString("auditStatus"));
                        // commit writes synchronously, so the values are saved before finish
                        // closes the screen.
                        editor.commit();
                        finish();
                    } else {
                        // A code equal to Constants.code opens LoginActivity and closes every
                        // activity registered with ActivityManager, this one included.
                        if (json.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(XgmmActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    // The server's msg is shown after the branch, for success and failure alike.
                    showMsg(json.getString("msg"));
                    break;
            }

        }
    };

    private void showMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
