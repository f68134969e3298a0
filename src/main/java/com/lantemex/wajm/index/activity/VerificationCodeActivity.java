/*
 * A phone-and-SMS-code login screen. The user first requests a code, then submits the phone number
 * and code. Both clicks check the agreement box and the phone number, show a blocking loading
 * dialog and enqueue an OkHttp call. The callbacks run off the main thread and only post messages
 * to handler, which dismisses the dialog and updates the UI on the main thread. A successful login
 * saves the returned user fields in the "userInfo" preferences, which initView reads back on the
 * next visit to prefill the phone number.
 */
package com.lantemex.wajm.index.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.CountDownTimerUtils;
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

public class VerificationCodeActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.et_sjhm)
    EditText etSjhm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyixiangqing)
    TextView tvXieyixiangqing;
    /**
     * Created once in onCreate, shown before each request and dismissed by the handler for every
     * message, failures included, so it never stays up after a reply.
     */
    LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Registering here is what lets ActivityManager.finishAllActivity in the handler close
        // this screen together with the others.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must follow setContentView because the views are looked up in the inflated layout;
        // initView uses etSjhm, so it must come after this.
        ButterKnife.bind(this);

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
    }

    private void initView() {
        // Same file and "phoneNumber" key that a successful login writes, so a returning user sees
        // the last number; a missing or blank value leaves the field empty.
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String phoneNumber = sharedPreferences.getString("phoneNumber", "");
        if (StringUtils.isNoneBlank(phoneNumber)) {
            etSjhm.setText(phoneNumber);
        }
    }

    /**
     * Built without an explicit Looper during field initialisation, so it is tied to the thread
     * that creates the activity, the main thread, which is why handleMessage may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the screen is closed; returning early avoids touching the
            // views or dialog of a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            // what is 0 for an SMS request failure, 1 for an SMS reply, 2 for a login reply and 3
            // for a login failure; for 1 and 2, obj holds the raw JSON body as a String.
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    //短信发送返回
                    JSONObject json = JSON.parseObject(msg.obj.toString());
                    // getBooleanValue yields false when "status" is absent, so such a reply falls
                    // through to the code check.
                    Boolean sent = json.getBooleanValue("status");
                    if (sent) {
                        // Counts 60 s down in 1 s steps on btnGetcode: 60*1000 ms total with a
                        // 1000 ms interval.
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60*1000, 1000, btnGetcode);
                        countDownTimerUtils.start();
                    }else if (json.getIntValue("code") == Constants.code) {
                        Intent intent = new Intent(VerificationCodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActivityManager.getInstance().finishAllActivity();
                    }
                    // The server's msg is shown in every branch, success included.
                    showMsg(json.getString("msg"));
                    break;
                case 2:
                    // Undoes the "登录中..." state set in onViewClicked before looking at the result,
                    // so the user can retry after a rejected login.
                    btnLogin.setText("登录");
                    btnLogin.setClickable(true);

                    JSONObject json2 = JSON.parseObject(msg.obj.toString());
                    Boolean loggedIn = json2.getBooleanValue("status");
                    if (loggedIn) {
                        // "data" is only read when status is true; the four fields below come from
                        // that object.
                        JSONObject data = json2.getJSONObject("data");
                        String token = data.getString("token");
                        String phoneNumber = data.getString("phoneNumber");
                        String userType = data.getString("userType");
                        String auditStatus = data.getString("auditStatus");
                        //存在本地
                        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("BKGT-LOVE", token);
                        edit.putString("phoneNumber", phoneNumber);
                        edit.putString("userType", userType);
                        edit.putString("auditStatus", auditStatus);
                        // Cleared on every login, so no image URL from an earlier session carries
                        // over.
                        edit.putString("netWorkImageUrl", "");
                        edit.commit();
                        //页面跳转
                        Intent intent = new Intent(VerificationCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Removes this screen, so pressing back from MainActivity does not return
                        // to the login form.
                        finish();
                    } else {
                        showMsg(json2.getString("msg"));
                        // The message is shown first; if code matches Constants.code, every
                        // registered activity is then closed in favour of LoginActivity.
                        if (json2.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(VerificationCodeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                // A transport or HTTP failure on login must restore the button just as case 2
                // does, or it would stay disabled.
                case 3:
                    showMsg("对不起，网络请求出错了");
                    btnLogin.setText("登录");
                    btnLogin.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ib_close, R.id.btn_login, R.id.tv_yanzhengma, R.id.btn_getcode, R.id.tv_xieyixiangqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_login:
                //处理登录逻辑
                if (!cbXieyi.isChecked()) {
                    showMsg("请勾选用户隐私协议");
                    return;
                }
                String phoneNumber = etSjhm.getText().toString();
                if (StringUtils.isBlank(phoneNumber)) {
                    showMsg("手机号码不能为空");
                    return;
                } else if (!TextViewInput.isPhoneNumber(phoneNumber)) {
                    showMsg("手机号格式不符");
                    return;
                }
                String yzm = etYzm.getText().toString();
                if (StringUtils.isBlank(yzm)) {
                    showMsg("验证码不能为空");
                    return;
                }
                //请求用户登录或者注册
                btnLogin.setText("登录中...");
                btnLogin.setClickable(false);

                Map<String, String> map = new HashMap<>();
                map.put("phoneNumber", phoneNumber);
                map.put("smsCode", yzm);
                // Produces a JSON object with the keys phoneNumber and smsCode as the POST body.
                String mapjson = JSON.toJSONString(map);

                if (loadingDailog != null) {
                    loadingDailog.show();
                }

                String url = "https://203.0.113.10/up/account/v1/sms/create";
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(mediaType, mapjson))
                        .addHeader("platform", "android")
                        .build();
                // A new client is built for each click, with the shared logging interceptor added
                // at the network level.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                //发起请求
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx response is closed unread and sent through onFailure, so the
                        // user sees the same toast as for a transport error (message 3).
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // string() reads the whole body and closes it.
                        String body = response.body().string();
                        // Only a body that parses as a JSON object reaches the handler, so
                        // JSON.parseObject there gets valid input; arrays or plain text go to
                        // onFailure.
                        if (!JSON.isValidObject(body)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        // obtainMessage takes a pooled Message already targeted at handler.
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = body;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case R.id.tv_yanzhengma:
                // Behaves like ib_close and just closes the screen.
                finish();
                break;
            case R.id.btn_getcode:
                // Same agreement and phone checks as login, but no code is needed yet.
                if (!cbXieyi.isChecked()) {
                    showMsg("请勾选用户隐私协议");
                    return;
                }
                String phoneNumber2 = etSjhm.getText().toString();
                if (StringUtils.isBlank(phoneNumber2)) {
                    showMsg("手机号码不能为空");
                    return;
                } else if (!TextViewInput.isPhoneNumber(phoneNumber2)) {
                    showMsg("手机号格式不符");
                    return;
                }
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                //发送验证码
                String url2 = "https://203.0.113.10/auth/v1/sms/get?phoneNumber="+phoneNumber2;
                OkHttpClient client2 = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                Request request2 = new Request.Builder()
                        .url(url2)
                        .get()
                        .addHeader("platform", "android")
                        .build();
                //发起请求
                client2.newCall(request2).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Message 0 only shows a toast; no button state needs restoring here,
                        // unlike the login failure.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Same checks as the login callback, mapped to messages 0 and 1 instead.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String body = response.body().string();
                        if (!JSON.isValidObject(body)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = body;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case R.id.tv_xieyixiangqing:
                //跳转协议详情
                Intent intent = new Intent(VerificationCodeActivity.this, XieyiActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Short toast, used for validation errors, server messages and failures alike.
     */
    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
