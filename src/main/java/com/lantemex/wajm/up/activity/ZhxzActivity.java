/*
 * Lets the user enter a person's name, role, sex and phone number and post them as JSON to a
 * create endpoint. When an item arrives in the launching Intent, it prefills the form from that
 * item and posts to an update endpoint with the item's uuid instead. onCreate binds the views,
 * makes each checkbox pair act as a single choice, and loads any passed item. Submitting validates
 * the fields, shows a loading dialog and enqueues an OkHttp call whose callback only posts a
 * Message. The main-thread handler closes the dialog and uses the JSON reply to finish, jump to
 * login or just show the reply message.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.entity.ZhglVO;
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

/*
* 账号新增页面
* */
public class ZhxzActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.cb_guanliyuan)
    CheckBox cbGuanliyuan;
    @BindView(R.id.cb_yishi)
    CheckBox cbYishi;
    @BindView(R.id.cb_nan)
    CheckBox cbNan;
    @BindView(R.id.cb_nv)
    CheckBox cbNv;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_zhms)
    TextView tvZhms;

    LoadingDailog loadingDailog;

    /**
     * Item being edited, read from the Intent's "item" extra. Null means a new account is being
     * created, and both the request URL and whether setResult is called depend on it.
     */
    ZhglVO vo = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhxz);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // The order of these two calls does not matter for the checkboxes: setChecked calls made
        // while prefilling do not fire the click listeners that initClient installs.
        initClient();
        initData();
    }

    /**
     * Prefills the form only when an item was passed. A userType of 1 checks cbYishi and any other
     * value checks cbGuanliyuan, so a stored 3 would be saved back as 2. A sex of 0 checks cbNv
     * and any other value checks cbNan. The title text changes only in this edit case.
     */
    private void initData() {
        //将Serializable类型对象转型成Bean对象
        vo = (ZhglVO) getIntent().getSerializableExtra("item");
        if(vo!=null){
            tvName.setText(TextViewInput.string(vo.getName()));
            if(vo.getUserType()==1){
                cbYishi.setChecked(true);
                cbGuanliyuan.setChecked(false);
            }else{
                cbYishi.setChecked(false);
                cbGuanliyuan.setChecked(true);
            }
            if(vo.getSex()==0){
                cbNv.setChecked(true);
                cbNan.setChecked(false);
            }else{
                cbNv.setChecked(false);
                cbNan.setChecked(true);
            }
            tvPhone.setText(TextViewInput.string(vo.getPhoneNumber()));
            tvZhms.setText("账号修改");
        }



    }

    /**
     * A CheckBox toggles itself before its click listener runs. Forcing setChecked(true) here
     * therefore keeps an already checked box checked when it is tapped again, and the partner box
     * is always cleared. Both boxes of a pair can still be unchecked at start, which submit
     * rejects.
     */
    private void initClient() {
        cbGuanliyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbGuanliyuan.setChecked(true);
                cbYishi.setChecked(false);
            }
        });
        cbYishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbYishi.setChecked(true);
                cbGuanliyuan.setChecked(false);
            }
        });
        cbNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbNan.setChecked(true);
                cbNv.setChecked(false);
            }
        });
        cbNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbNv.setChecked(true);
                cbNan.setChecked(false);
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // Checks run in a fixed order: name, role, sex, blank phone, then phone format. The
            // first failure shows a toast and returns before the loading dialog is shown, so
            // invalid input never leaves a dialog open.
            case R.id.btn_submit:
                String name = tvName.getText().toString();
                if(StringUtils.isBlank(name)){
                    showMsg("姓名不能为空");
                    return;
                }
                Integer userType;
                // Role codes sent to the server: cbGuanliyuan maps to 2 and cbYishi to 1, matching
                // how initData reads them back.
                if(cbGuanliyuan.isChecked() || cbYishi.isChecked()){
                    if(cbGuanliyuan.isChecked()){
                        userType = 2;
                    }else{
                        userType = 1;
                    }
                }else{
                    showMsg("选择身份信息");
                    return;
                }
                Integer sex ;
                // Sex codes: cbNv maps to 0 and cbNan to 1, the inverse of initData's prefill.
                if (cbNan.isChecked() || cbNv.isChecked()){
                    if(cbNv.isChecked()){
                        sex = 0;
                    }else{
                        sex = 1;
                    }
                }else{
                    showMsg("选择性别");
                    return;
                }
                String phoneNumber = tvPhone.getText().toString();
                if(StringUtils.isBlank(phoneNumber)){
                    showMsg("手机号不能为空");
                    return;
                }
                if(!TextViewInput.isPhoneNumber(phoneNumber)){
                    showMsg("手机号格式不符");
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                //姓名
                map.put("name",name);
                //发起人
                map.put("operateBy","");
                //手机号
                map.put("phoneNumber",phoneNumber);
                //性别
                map.put("sex",sex);
                //身份
                map.put("userType",userType);
                //展示加载框
                if(loadingDailog!=null){
                    loadingDailog.show();
                }
                //请求地址
                String url;
                // A null vo selects the create endpoint. Otherwise the item's uuid is added to the
                // body and the update endpoint is used, so the same map serves both cases.
                if(vo==null){
                    url = "https://203.0.113.10/up/account/v1/create";
                }else{
                    //uuid
                    map.put("uuid",vo.getUuid());
                    url = "https://203.0.113.10/up/account/v1/update";

                }
                // fastjson turns the map into a JSON object body with the Integer values kept as
                // numbers, for example "sex":0 and "userType":2.
                String json = JSON.toJSONString(map);
                // The request carries the BKGT-LOVE value saved in the userInfo preferences, or an
                // empty string when none is stored, plus a platform header.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                //创建一个Request
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(mediaType, json))
                        .addHeader("BKGT-LOVE",getSharedPreferences("userInfo",Context.MODE_PRIVATE).getString("BKGT-LOVE",""))
                        .addHeader("platform","android")
                        .build();
                // A new client is built on each submit, with the shared logging interceptor added
                // as a network interceptor.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                //new call
                Call call = client.newCall(request);
                //请求加入调度
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Runs on an OkHttp worker thread, so it only posts what=0 for the
                        // main-thread handler instead of touching views.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-2xx replies are closed and routed through onFailure, and a body that
                        // is not a JSON object is handled the same way. As a result, the handler
                        // only receives what=1 with a string that parses as an object.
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
                        message.what = 1;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
                break;

        }
    }
    /**
     * Built with the no-argument constructor, so messages are delivered on the thread that created
     * the activity, where views and dialogs may be touched. The isDestroyed check drops replies
     * that arrive after the activity is gone, before the dialog or a toast is used.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
           /* 加载框消失 */
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what){
                //请求错误
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                //请求成功
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    // A true status means the save succeeded; only an edit reports result code 100
                    // to the caller before finishing. Otherwise, a code equal to Constants.code
                    // opens the login screen and finishes every activity tracked by
                    // ActivityManager.
                    if(jsonObject.getBooleanValue("status")){
                        if(vo!=null){
                            setResult(100);
                        }
                        finish();
                    }else{
                        if(jsonObject.getIntValue("code") == Constants.code) {
                            //页面跳转
                            Intent intent = new Intent(ZhxzActivity.this,LoginActivity.class);
                            startActivity(intent);
                            //移除所有activity
                            ActivityManager.getInstance().finishAllActivity();

                        }
                    }
                    // Reached in every what=1 branch, so the server's msg is shown even after
                    // finish or the jump to login.
                    showMsg(jsonObject.getString("msg"));
                    break;

            }
        }
    };



    private void showMsg(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy; any late reply is already dropped by the isDestroyed check in the
        // handler.
        vo = null;
    }
}
