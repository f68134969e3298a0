/*
 * Shows the stored phone number from the userInfo preferences, formatted by
 * TextViewInput.phoneNumber, and opens the account info, change-phone and change-password screens.
 * The exit item asks for confirmation, then sends a GET logout request whose OkHttp callback only
 * posts a Message to the main-thread handler. On a true status, the handler clears every userInfo
 * preference, opens the login screen and finishes all activities tracked by ActivityManager. A
 * reply carrying Constants.code also goes to login, but leaves the preferences in place.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 账号安全页面
 */
public class ZhyaqActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_zhxx)
    LinearLayout llZhxx;
    @BindView(R.id.ll_ghsjh)
    LinearLayout llGhsjh;
    @BindView(R.id.ll_xgmm)
    LinearLayout llXgmm;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    LoadingDailog loadingDailog;
    /**
     * Confirmation dialog for exit. It is recreated on each tap of the exit text and read again by
     * the handler to dismiss it after a successful logout.
     */
    DialogYesAndNo dialog= null;
    /**
     * Set once in initView; onResume reads into its own local variable and does not update this
     * field.
     */
    String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhyaq);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        initView();
    }

    /**
     * Writes the text only when the stored number is not blank, so the layout's default text stays
     * when nothing is saved.
     */
    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phoneNumber","");
        //phoneNumber不为空
        if(StringUtils.isNoneBlank(phoneNumber)){
            tvPhonenumber.setText(TextViewInput.phoneNumber(phoneNumber));
        }
    }

    @OnClick({R.id.ib_close, R.id.ll_zhxx, R.id.ll_ghsjh, R.id.ll_xgmm, R.id.tv_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_zhxx:
                startActivity(new Intent(ZhyaqActivity.this, ZhxxActivity.class));
                break;
            case R.id.ll_ghsjh:
                startActivity(new Intent(ZhyaqActivity.this, GhsjhActivity.class));
                break;
            case R.id.ll_xgmm:
                startActivity(new Intent(ZhyaqActivity.this, XgmmActivity.class));
                break;
            case R.id.tv_tuichu:
                // Each tap replaces the field with a fresh dialog, so the handler always dismisses
                // the most recent one.
                dialog = new DialogYesAndNo(this,R.style.dialogGray);
                dialog.setMessage("确定退出吗？");
                dialog.setYesOnclickListener("确定",new DialogYesAndNo.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick() {
                        //展示加载框
                        if(loadingDailog!=null){
                            // The loading dialog is shown while the confirmation dialog stays
                            // open. The confirmation is dismissed only on a successful reply, so
                            // after a failure the user can tap confirm again.
                            loadingDailog.show();
                        }

                        String url = "https://203.0.113.10/login/logs/v1/exit/update";
                        OkHttpClient client = new OkHttpClient.Builder()
                                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                .build();
                        // Same headers as the other requests: the BKGT-LOVE value from userInfo,
                        // empty when absent, and the platform name.
                        Request request = new Request.Builder()
                                .url(url)
                                .get()
                                .addHeader("BKGT-LOVE",getSharedPreferences("userInfo",Context.MODE_PRIVATE).getString("BKGT-LOVE",""))
                                .addHeader("platform","android")
                                .build();
                        Call call = client.newCall(request);
                        // The worker-thread callbacks only post messages. Failures, non-2xx
                        // replies and bodies that are not JSON objects all reach the handler as
                        // what=0, so it parses only valid objects.
                        call.enqueue(new Callback() {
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
                                Message message = handler.obtainMessage();
                                message.what =1;
                                message.obj = result;
                                handler.sendMessage(message);
                            }
                        });
                    }
                });
                dialog.setNoOnclickListener("取消",new DialogYesAndNo.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Cancel only closes the dialog; no request has been sent at that point.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
    /**
     * Runs on the main thread. It ignores replies after the activity is destroyed and closes the
     * loading dialog before handling either outcome.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what){
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    // A true status clears the whole userInfo file with commit, which writes
                    // synchronously. The stored header value and phone number are therefore gone
                    // before the login screen starts.
                    if(jsonObject.getBooleanValue("status")){
                        dialog.dismiss();
                        //清除share内用户信息
                        SharedPreferences.Editor share = getSharedPreferences("userInfo",Context.MODE_PRIVATE).edit();
                        share.clear();
                        share.commit();
                        Intent intent = new Intent(ZhyaqActivity.this, LoginActivity.class);
                        startActivity(intent);
                        //移除所有activity
                        ActivityManager.getInstance().finishAllActivity();

                    }else{
                        if(jsonObject.getIntValue("code") == Constants.code) {
                            //页面跳转
                            Intent intent = new Intent(ZhyaqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            //移除所有activity
                            ActivityManager.getInstance().finishAllActivity();

                        }
                    }
                    // Shown for every parsed reply, including after a successful logout or a jump
                    // to login.
                    showMsg(jsonObject.getString("msg"));
                    break;
            }
        }
    };
    private void showMsg(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the screen returns to the foreground, so a
        // number saved to userInfo while away is shown on return. Unlike initView, it sets the
        // text even when the stored value is blank.
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String phoneNumber = sharedPreferences.getString("phoneNumber","");
        tvPhonenumber.setText(TextViewInput.phoneNumber(phoneNumber));

    }
}
