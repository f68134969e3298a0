/*
 * Collects the registration form, checks it on the device, and runs two asynchronous HTTP steps:
 * fetching an SMS code, then validating that code. Each button click in onViewClicked validates
 * the inputs, shows a non-cancelable loading dialog and enqueues an OkHttp GET. The OkHttp
 * callback runs on a worker thread and never touches views; it posts a Message to handler, which
 * runs on the main thread, dismisses the dialog and acts on the JSON reply. userType, chosen by
 * the two role rows, and the form fields are shared between the click and reply paths, and a
 * successful second step reads the fields again before opening PassActivity.
 */
package com.lantemex.wajm.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.CountDownTimerUtils;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends Activity {

    @BindView(R.id.et_zsxm)
    EditText etZsxm;
    @BindView(R.id.et_sfzh)
    EditText etSfzh;
    @BindView(R.id.et_sjhm)
    EditText etSjhm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_user_pass)
    LinearLayout llUserPass;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_ys_hg)
    TextView tvYsHg;
    @BindView(R.id.ll_ys)
    LinearLayout llYs;
    @BindView(R.id.tv_gly)
    TextView tvGly;
    @BindView(R.id.tv_gly_hg)
    TextView tvGlyHg;
    @BindView(R.id.ll_gly)
    LinearLayout llGly;
    @BindView(R.id.tv_xieyixiangqing)
    TextView tvXieyixiangqing;
    /**
     * Role sent with the get-code request and passed on to PassActivity: 1 after tapping ll_ys, 2
     * after tapping ll_gly, and 1 if neither row is ever tapped.
     */
    private  Integer userType = 1;
    /**
     * Built once in onCreate, shown just before each request and dismissed only inside handler
     * when the reply or failure arrives.
     */
    LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Registers this activity with the ActivityManager singleton, whose finishAllActivity is
        // called from handler when a reply's code equals Constants.code.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must come after setContentView, because binding looks the views up in the content just
        // set; every @BindView field is null until this call.
        ButterKnife.bind(this);
        // Neither the back key nor an outside touch closes it, so the user cannot dismiss it while
        // a request is in flight; only handler does.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();
    }

    /**
     * One method handles six clickable views, dispatched on view id: the two row ids pick the
     * role, and the others close the screen, open the agreement screen, request a code or validate
     * it.
     */
    @OnClick({R.id.ib_close, R.id.btn_getcode, R.id.btn_next,R.id.tv_xieyixiangqing,R.id.ll_ys,R.id.ll_gly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlights the tapped row's label and shows its companion view while resetting the
            // other row to black and hiding its companion, so exactly one role looks selected
            // after any tap.
            case R.id.ll_ys:
                userType = 1;
                tvYs.setTextColor(Color.parseColor("#0070C0"));
                tvYsHg.setVisibility(View.VISIBLE);
                tvGly.setTextColor(Color.parseColor("#000000"));
                tvGlyHg.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_gly:
                userType = 2;
                tvGly.setTextColor(Color.parseColor("#0070C0"));
                tvGlyHg.setVisibility(View.VISIBLE);
                tvYs.setTextColor(Color.parseColor("#000000"));
                tvYsHg.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_xieyixiangqing:
                // Opens XieyiActivity without waiting for a result; this screen stays underneath
                // it in the back stack.
                Intent intent = new Intent(RegisterActivity.this, XieyiActivity.class);
                startActivity(intent);

                break;
            case R.id.ib_close://X号退出
                this.finish();
                break;
            case R.id.btn_getcode://获取验证码
                // Checks run in a fixed order and stop at the first failure with one toast:
                // checkbox, name not blank, ID number not blank and then its format, phone not
                // blank and then its format. isBlank treats empty and whitespace-only text as
                // missing.
                if (!cbXieyi.isChecked()){
                    showMsg("请勾选用户隐私协议");
                    return;
                }

                String zsxm = etZsxm.getText().toString();
                if(StringUtils.isBlank(zsxm)){
                    showMsg("真实姓名不能为空");
                    return;
                }
                String sfzh = etSfzh.getText().toString();
                if(StringUtils.isBlank(sfzh)){
                    showMsg("身份证号不能为空");
                    return;
                }
                boolean identityCard = TextViewInput.isIdentityCard(sfzh);
                if (!identityCard){
                    showMsg("请填写15位或18位身份证号码");
                    return;
                }
                String sjhm = etSjhm.getText().toString();
                if(StringUtils.isBlank(sjhm)){
                    showMsg("手机号码不能为空");
                    return;
                }
                boolean phoneNumber = TextViewInput.isPhoneNumber(sjhm);
                if (!phoneNumber){
                    showMsg("手机号格式不符");
                    return;
                }

                // Shown only after every check has passed, so a rejected form never leaves the
                // dialog up.
                if (loadingDailog != null) {
                    loadingDailog.show();
                }

                // Sends the phone number and the value userType has at the moment of the click as
                // query parameters.
                String path = "https://203.0.113.10/auth/v1/sms/register/get?phoneNumber=" + sjhm+"&userType="+userType;

                // A new client is built on each click, with the logging interceptor added at
                // network level. enqueue returns at once, and the callbacks below run on an OkHttp
                // worker thread.
                new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build()
                        .newCall(new Request.Builder()
                                .url(path)
                                .get()
                                .addHeader("platform", "android")
                                .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                handler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A non-2xx status closes the response and goes through onFailure,
                                // so the user sees the same error and dialog dismissal as for a
                                // transport failure.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                // string() reads the whole body and closes it. The text must be a
                                // JSON object, because handler parses it with parseObject;
                                // anything else is treated as a failure.
                                String result = response.body().string();
                                if (!JSON.isValidObject(result)) {
                                    onFailure(call, new IOException("not JSON"));
                                    return;
                                }
                                // obtainMessage takes a pooled Message already targeted at
                                // handler; code 1 marks a get-code reply, and obj carries the raw
                                // JSON text to the main thread.
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        });
                break;
            case R.id.btn_next://下一步
                // Repeats the get-code checks in the same order and adds a non-blank check on
                // etYzm; whether the entered code is correct is decided by the server.
                if (!cbXieyi.isChecked()){
                    showMsg("请勾选用户隐私协议");
                    return;
                }
                String zsxm1 = etZsxm.getText().toString();
                if(StringUtils.isBlank(zsxm1)){
                    showMsg("真实姓名不能为空");
                    return;
                }
                String sfzh1 = etSfzh.getText().toString();
                if(StringUtils.isBlank(sfzh1)){
                    showMsg("身份证号不能为空");
                    return;
                }
                boolean identityCard1 = TextViewInput.isIdentityCard(sfzh1);
                if (!identityCard1){
                    showMsg("请填写15位或18位身份证号码");
                    return;
                }
                String sjhm1 = etSjhm.getText().toString();
                if(StringUtils.isBlank(sjhm1)){
                    showMsg("手机号码不能为空");
                    return;
                }
                boolean phoneNumber1 = TextViewInput.isPhoneNumber(sjhm1);
                if (!phoneNumber1){
                    showMsg("手机号格式不符");
                    return;
                }
                String yzm = etYzm.getText().toString();
                if(StringUtils.isBlank(yzm)){
                    showMsg("验证码不能为空");
                    return;
                }
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // Sends the phone number and the entered code; userType is not part of this
                // request.
                String path1 = "https://203.0.113.10/auth/v1/valid/get?phoneNumber="+sjhm1+"&smsCode="+yzm;

                new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build()
                        .newCall(new Request.Builder()
                                .url(path1)
                                .get()
                                .addHeader("platform", "android")
                                .build())
                        .enqueue(new Callback() {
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
                                String result = response.body().string();
                                if (!JSON.isValidObject(result)) {
                                    onFailure(call, new IOException("not JSON"));
                                    return;
                                }
                                // Code 2 marks a validation reply; otherwise this callback is
                                // handled exactly like the get-code callback.
                                Message msg = handler.obtainMessage();
                                msg.what = 2;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        });

                break;
        }
    }

    /**
     * Created while the activity is being constructed on the main thread, so the no-argument
     * Handler binds to the main looper and handleMessage may touch views. Message codes: 0 means
     * the request failed, 1 is a get-code reply and 2 is a validation reply.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the activity is destroyed; returning here avoids toasts,
            // dialog calls and activity starts on a dead activity.
            if (isDestroyed()) {
                return;
            }
            // Dismissed before the switch, so the dialog is cleared for every outcome, failures
            // included.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    JSONObject result1 = JSON.parseObject(msg.obj.toString());
                    // getBooleanValue yields false when status is absent, so such a reply takes
                    // the else branch. On success, the get-code button is handed to
                    // CountDownTimerUtils, built with 60000 and 1000.
                    if(result1.getBooleanValue("status")){
                        CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(60000, 1000, btnGetcode);
                        downTimerUtils.start();
                    }else {
                        // getIntValue yields 0 when code is absent. A match with Constants.code
                        // starts LoginActivity first and then calls finishAllActivity.
                        Integer code = result1.getIntValue("code");
                        if(code.equals(Constants.code)){
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    // The server's msg is shown as a toast in both branches, after any navigation
                    // has been started.
                    showMsg(result1.getString("msg"));
                    break;
                case 2:
                    JSONObject result2 = JSON.parseObject(msg.obj.toString());
                    // Reads the form fields again as they are now, because the user may have
                    // edited them during the request. Any failed check shows a toast and skips
                    // navigation.
                    if(result2.getBooleanValue("status")){
                        String zsxm1 = etZsxm.getText().toString();
                        if(StringUtils.isBlank(zsxm1)){
                            showMsg("真实姓名不能为空");
                            return;
                        }
                        String sfzh1 = etSfzh.getText().toString();
                        if(StringUtils.isBlank(sfzh1)){
                            showMsg("身份证号不能为空");
                            return;
                        }
                        boolean identityCard1 = TextViewInput.isIdentityCard(sfzh1);
                        if (!identityCard1){
                            showMsg("请填写15位或18位身份证号码");
                            return;
                        }
                        String sjhm1 = etSjhm.getText().toString();
                        if(StringUtils.isBlank(sjhm1)){
                            showMsg("手机号码不能为空");
                            return;
                        }
                        boolean phoneNumber1 = TextViewInput.isPhoneNumber(sjhm1);
                        if (!phoneNumber1){
                            showMsg("手机号格式不符");
                            return;
                        }
                        // Passes the form to PassActivity under the keys name, identityNumber,
                        // phoneNumber and userType; this activity is not finished.
                        Intent intent = new Intent(RegisterActivity.this,PassActivity.class);
                        intent.putExtra("name",zsxm1);
                        intent.putExtra("identityNumber",sfzh1);
                        intent.putExtra("phoneNumber",sjhm1);
                        intent.putExtra("userType",userType);
                        startActivity(intent);
                    }else {
                        // On rejection the msg is shown first, and then the same Constants.code
                        // test as in case 1 may send the user to LoginActivity.
                        showMsg(result2.getString("msg"));
                        Integer code = result2.getIntValue("code");
                        if(code.equals(Constants.code)){
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;

            }
        }

        ;
    };

    /**
     * Short toast on this activity; every validation error and server message in this class goes
     * through here.
     */
    private void showMsg(String msg) {
        Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
