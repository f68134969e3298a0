/*
 * Second step of changing the phone number: the user enters a new number, requests a code for it
 * and submits the number and the code. Both taps check the input with StringUtils.isBlank and
 * TextViewInput.isPhoneNumber, show a loading dialog and enqueue an OkHttp call. The callback
 * sends the raw JSON to handler as message 1 for the code request or 2 for the update, or message
 * 0 on failure. On a successful update handler saves the number to the userInfo preferences,
 * returns result 100 to the caller and finishes.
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
import com.lantemex.wajm.utils.CountDownTimerUtils;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.lantemex.wajm.utils.UrlConstants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class GhsjhsureActivity extends Activity {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.et_xinshoujihao)
    EditText etXinshoujihao;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_ghsjh)
    Button btnGhsjh;
    /**
     * Neither the back key nor an outside touch cancels it, so it stays up until handler dismisses
     * it on any reply.
     */
    LoadingDailog loadingDailog;
    /**
     * Overwritten from the input field on each submit tap, before validation, and read by handler
     * when the update succeeds, so the saved number is the one from the latest submit.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghsjhsure);
        // Registration lets the login redirect's finishAllActivity reach this screen as well.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must follow setContentView so ButterKnife finds the bound views in the inflated layout.
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();

    }

    @OnClick({R.id.ib_close, R.id.btn_getcode, R.id.btn_ghsjh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_getcode:
                // Read at tap time and kept local; unlike the submit path it is never stored in
                // phoneNumber.
                String xinshoujihao = etXinshoujihao.getText().toString();
                if (StringUtils.isBlank(xinshoujihao)) {
                    showMsg("手机号不能为空");
                    return;
                }
                // The format check runs only after the blank check, so an empty field gets the
                // "must not be empty" toast instead of the format one.
                if (!TextViewInput.isPhoneNumber(xinshoujihao)) {
                    showMsg("手机号不符");
                    return;
                }
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                //请求路径
                String url = "https://203.0.113.10" + UrlConstants.newPhone + "?phoneNumber=" + xinshoujihao;
                Interceptor loggingInterceptor = HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor();
                OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(loggingInterceptor).build();
                // The BKGT-LOVE header is read from userInfo preferences per request, defaulting
                // to an empty string.
                Request request = new Request.Builder().url(url).get().addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Activity.MODE_PRIVATE).getString("BKGT-LOVE", "")).addHeader("platform", "android").build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-2xx replies are closed and reported as failures, which still
                        // dismisses the dialog via message 0.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String str = response.body().string();
                        // Only a JSON object is forwarded, so JSON.parseObject in handler always
                        // gets parseable text.
                        if (!JSON.isValidObject(str)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case R.id.btn_ghsjh:
                phoneNumber = etXinshoujihao.getText().toString();
                if (StringUtils.isBlank(phoneNumber)) {
                    showMsg("手机号不能为空");
                    return;
                }
                if (!TextViewInput.isPhoneNumber(phoneNumber)) {
                    showMsg("手机号格式不符");
                    return;
                }
                String yzm = etYzm.getText().toString();
                if (StringUtils.isBlank(yzm)) {
                    showMsg("验证码不能为空");
                    return;
                }
                // Number and code go out as a JSON body, e.g.
                // {"phoneNumber":"...","smsCode":"..."}, instead of the query string used by the
                // code requests.
                Map<String, String> map = new HashMap<>();
                map.put("phoneNumber", phoneNumber);
                map.put("smsCode", yzm);
                String jsonStr = JSON.toJSONString(map);
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // Declares the POST body as UTF-8 JSON so the server decodes jsonStr correctly.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // The request is built before its client here; the order has no effect because
                // nothing is sent until enqueue.
                Request request2 = new Request.Builder().url("https://203.0.113.10" + UrlConstants.phone_update).post(RequestBody.create(mediaType, jsonStr)).addHeader("BKGT-LOVE",getSharedPreferences("userInfo",Activity.MODE_PRIVATE).getString("BKGT-LOVE","")).addHeader("platform", "android").build();
                Interceptor loggingInterceptor2=HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor();
                OkHttpClient client2=new OkHttpClient.Builder().addNetworkInterceptor(loggingInterceptor2).build();
                client2.newCall(request2).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String str = response.body().string();
                        if (!JSON.isValidObject(str)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    }
                });
                break;
        }
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the main thread during construction, so the no-argument Handler posts to the main
     * Looper and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies arriving after the screen is destroyed are dropped before any toast or
            // navigation.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    JSONObject object = JSON.parseObject(msg.obj.toString());
                    // getBooleanValue treats a missing status as false; on success the button gets
                    // a 60000 ms countdown in 1000 ms steps, i.e. 60 ticks.
                    if (object.getBooleanValue("status")) {
                        //倒计时
                        new CountDownTimerUtils(60000, 1000, btnGetcode).start();
                    } else {
                        // Only the Constants.code failure redirects to LoginActivity and closes
                        // the registered screens; other failures just show msg.
                        if (object.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(GhsjhsureActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(object.getString("msg"));
                    break;
                case 2:
                    JSONObject object2 = JSON.parseObject(msg.obj.toString());
                    if (object2.getBooleanValue("status")) {
                        // Writes the same key GhsjhActivity reads in initView, so that screen
                        // shows the new number the next time it opens.
                        SharedPreferences preferences = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("phoneNumber", phoneNumber);
                        // commit writes synchronously, so the stored value is in place before
                        // setResult and finish hand control back.
                        editor.commit();
                        // GhsjhActivity waits for exactly 100 under request code 100 and then
                        // finishes with the same result.
                        setResult(100);
                        finish();
                    } else {
                        if (object2.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(GhsjhsureActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    // Shown for both outcomes, including after finish was requested on success.
                    showMsg(object2.getString("msg"));
                    break;
            }
        }
    };
}
