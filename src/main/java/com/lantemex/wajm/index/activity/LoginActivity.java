/*
 * Runs the phone-and-password sign-in screen. onCreate binds the views, restores the last saved
 * phone number, and shows a privacy dialog on each launch until the user agrees once. A login
 * click validates the input, disables the button and sends a JSON POST through OkHttp. The
 * callback only forwards the outcome to the handler, which dismisses the loading dialog, restores
 * the button and, when status is true, saves session fields into the userInfo preferences and
 * opens MainActivity.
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
import com.lantemex.wajm.utils.DialogYesAndNoYsxy;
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

public class LoginActivity extends Activity {


    @BindView(R.id.et_phonenumber)
    EditText etPhonenumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.tv_xzcyh)
    TextView tvXzcyh;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyixiangqing)
    TextView tvXieyixiangqing;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Created in onCreate; the login click shows it, and every handler message dismisses it, on
     * success or failure.
     */
    LoadingDailog loadingDailog;

    /**
     * Built during construction on the main thread, so the no-argument constructor ties it to the
     * main looper, and network callbacks can reach the views only through it. A what of 0 means
     * failure, and a what of 1 carries the raw response text in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The request can finish after the screen is gone; returning here stops the handler
            // from touching views or starting an activity on a destroyed screen.
            if (isDestroyed()) {
                return;
            }
            if (null != loadingDailog) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                // Reached from onFailure, a non-2xx response or a body that is not a JSON object;
                // the button is re-enabled so the user can try again.
                case 0: {
                    showMsg("对不起，网络请求出错了");
                    btnLogin.setText("登录");
                    btnLogin.setClickable(true);
                }
                break;
                case 1: {
                    btnLogin.setText("登录");
                    btnLogin.setClickable(true);
                    // onResponse only sends what 1 after checking that the text is a valid JSON
                    // object, so parseObject always gets an object here. With fastjson, a missing
                    // status key reads as false.
                    JSONObject object = JSON.parseObject(msg.obj.toString());
                    if (object.getBooleanValue("status")) {
                        JSONObject data = object.getJSONObject("data");
                        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = userInfo.edit();
                        // The token is stored under the key BKGT-LOVE, so any reader of the
                        // session token has to use that exact key. netWorkImageUrl is reset to
                        // empty so no value from an earlier login remains.
                        edit.putString("BKGT-LOVE", data.getString("token"));
                        edit.putString("phoneNumber", data.getString("phoneNumber"));
                        edit.putString("userType", data.getString("userType"));
                        edit.putString("auditStatus", data.getString("auditStatus"));
                        edit.putString("netWorkImageUrl", "");
                        // commit writes synchronously, so the values are on disk before
                        // MainActivity starts.
                        edit.commit();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Removes the login screen so Back from MainActivity does not return here.
                        finish();
                    } else {
                        // A rejected login shows the server's msg text; the button was already
                        // reset above.
                        showMsg(object.getString("msg"));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up the view ids in the inflated
        // layout.
        setContentView(R.layout.activity_login);
        // Registers this screen so that the decline path below can close it through
        // finishAllActivity.
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        String updateVersion = getIntent().getStringExtra("updateVersion");
        // With one argument, isNoneBlank is true only for a non-null string containing a
        // non-whitespace character; otherwise the label is hidden and cleared.
        if (StringUtils.isNoneBlank(updateVersion)) {
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setText(updateVersion);
        } else {
            tvUpdate.setVisibility(View.GONE);
            tvUpdate.setText("");
        }
        initView();
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false).create();
        // The key yes defaults to 1, and only agreeing writes 2. Declining writes nothing, so the
        // dialog appears again on the next launch.
        SharedPreferences sign = getSharedPreferences("sign", Context.MODE_PRIVATE);
        String yes = sign.getString("yes", "1");
        if ("1".equals(yes)) {
            //弹出用户隐私权协议与隐私权政策
            DialogYesAndNoYsxy dialogYesAndNo = new DialogYesAndNoYsxy(this, R.style.dialogGray);
            dialogYesAndNo.setTitle("用户隐私协议与隐私政策");
            dialogYesAndNo.setMessage("本软件尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用和披露您的个人信息。但本软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本软件不会将这些信息对外披露或向第三方提供。本软件会不时更新本隐私权政策。您在同意本软件服务使用协议之时，即视为您已经同意本隐私权政策全部内容");
            dialogYesAndNo.setYesOnclickListener("同意", new DialogYesAndNoYsxy.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    SharedPreferences.Editor edit = sign.edit();
                    edit.putString("yes", "2");
                    edit.commit();
                    dialogYesAndNo.dismiss();
                }
            });
            dialogYesAndNo.setNoOnclickListener("暂不使用", new DialogYesAndNoYsxy.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialogYesAndNo.dismiss();
                    ActivityManager.getInstance().finishAllActivity();
                }
            });
            dialogYesAndNo.show();
        }
    }

    /**
     * Prefills the phone field from the number saved by the last successful login; a blank or
     * absent value leaves the field as inflated.
     */
    private void initView() {
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String phoneNumber = userInfo.getString("phoneNumber", "");
        if (StringUtils.isNoneBlank(phoneNumber)) {
            etPhonenumber.setText(phoneNumber);
        }
    }

    @OnClick({R.id.tv_yanzhengma, R.id.tv_xzcyh, R.id.btn_login, R.id.tv_xieyixiangqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yanzhengma:
                startActivity(new Intent(this, VerificationCodeActivity.class));
                break;
            case R.id.tv_xzcyh:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                // The checks run in this order and stop at the first failure with a toast:
                // agreement box, blank phone, phone format, blank password, password rule. Nothing
                // is sent until all of them pass.
                if (!cbXieyi.isChecked()) {
                    showMsg("请勾选用户隐私协议");
                    return;
                }
                String s = etPhonenumber.getText().toString();
                if (StringUtils.isBlank(s)) {
                    showMsg("用户名不能为空");
                    return;
                }
                if (!TextViewInput.isPhoneNumber(s)) {
                    showMsg("手机号格式不对");
                    return;
                }
                String password = etPassword.getText().toString();
                if (StringUtils.isBlank(password)) {
                    showMsg("密码不能为空");
                    return;
                }
                if (!TextViewInput.password(password)) {
                    showMsg("密码为8-16位，至少包含字母、数字、符号两种组合");
                    return;
                }
                // The button is made unclickable before the request so repeated taps cannot start
                // parallel logins; both handler cases restore it.
                btnLogin.setText("登录中...");
                btnLogin.setClickable(false);
                if (null != loadingDailog) {
                    loadingDailog.show();
                }
                Map<String, String> map = new HashMap<>();
                map.put("phoneNumber", s);
                map.put("passWord", password);
                // Serialises the two entries as a JSON object with the keys phoneNumber and
                // passWord; HashMap keeps no key order, and a JSON object does not need one.
                String json = JSON.toJSONString(map);
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/account/v1/pwd/create")
                        .post(RequestBody.create(mediaType, json))
                        .addHeader("platform", "android")
                        .build();
                // A new client is built on every login click, with the logging interceptor added
                // as a network interceptor.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                // enqueue runs the call off the main thread, so these callbacks touch no views and
                // only send handler messages.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(0);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx response is closed and routed through onFailure, so the
                        // handler treats it the same as a network error.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String result = response.body().string();
                        // A body that is not a JSON object, such as HTML or an array, also becomes
                        // what 0; this is what lets the handler parse obj without checking it.
                        if (!JSON.isValidObject(result)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case R.id.tv_xieyixiangqing:
                startActivity(new Intent(this, XieyiActivity.class));
                break;
        }
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
