/*
 * Shows one account's verification record for review and lets the reviewer approve or reject it.
 * onCreate reads the account uuid from the launching Intent, and initView loads the signed-in
 * user's avatar, starts the detail request and locks the fields. Both network calls run on OkHttp
 * worker threads and pass their results to the main-thread handler as message codes: 0 for
 * failure, 1 for detail JSON and 2 for audit-update JSON. The handler fills the views, the image
 * URL lists and the two identity URLs, which the click handlers later read to open the full-size
 * viewer. Rejection goes through a dialog that sets auditReason before shengheUpdate posts status
 * 3, while approval posts status 4 directly.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.entity.YsrzxqVO;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.GlideCircleTransform;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * Read-only review screen; every view field below is bound by ButterKnife.bind in onCreate, so
 * none may be used before that call.
 */
public class YsrzshActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_yszy)
    TextView tvYszy;
    @BindView(R.id.tv_ysm)
    TextView tvYsm;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_butongguo)
    Button btnButongguo;
    @BindView(R.id.btn_tongguo)
    Button btnTongguo;
    @BindView(R.id.btn_edit)
    ImageButton btnEdit;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.rl_image1)
    RelativeLayout rlImage1;
    @BindView(R.id.rl_image2)
    RelativeLayout rlImage2;
    @BindView(R.id.rl_image3)
    RelativeLayout rlImage3;
    @BindView(R.id.bt_del1)
    Button btDel1;
    @BindView(R.id.bt_del2)
    Button btDel2;
    @BindView(R.id.bt_del3)
    Button btDel3;
    @BindView(R.id.ll_btgyy)
    LinearLayout llBtgyy;
    @BindView(R.id.tv_btgyy)
    TextView tvBtgyy;
    @BindView(R.id.ll_shenghe)
    LinearLayout llShenghe;

    @BindView(R.id.et_keshi)
    EditText etKeshi;
    /**
     * Account id taken from the "uuid" Intent extra; it is used both as the detail query parameter
     * and as accountId in the audit update.
     */
    String uuid = "";

    /**
     * Work-certificate image entries from the latest detail response; they are replaced whenever a
     * response carries at least one entry.
     */
    List<YsrzxqVO.PcImageBean> pcImage = new ArrayList<>();
    /**
     * Built in the same order as imageLocal, so index i of both lists describes the same pcImage
     * entry.
     */
    List<String> imageUuid = new ArrayList<String>();
    /**
     * Full image URLs (domain followed by path); indexes 0 to 2 feed ivImage1 to ivImage3 and
     * their click handlers.
     */
    List<String> imageLocal = new ArrayList<String>();
    /**
     * Filled by the reject dialog and sent with every audit update, including approval.
     */
    String auditReason = "";
    /**
     * Stays empty until a detail response has an identity-back entry; the iv_fanmian click does
     * nothing while it is blank.
     */
    String identityBackUrl = "";
    String identityFrontUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysrzsh);
        ButterKnife.bind(this);
        // Registers this screen so that finishAllActivity, used on forced re-login, closes it as
        // well.
        ActivityManager.getInstance().pushOneActivity(this);
        uuid = getIntent().getStringExtra("uuid");
        // The dialog must exist before initView, because initData shows it immediately. Being
        // non-cancelable, it stays up until the handler dismisses it.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
    }
    /**
     * The avatar shown first is the signed-in user's stored image. The detail response later loads
     * the reviewed account's avatar into the same ivTouxiang.
     */
    private void initView() {
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String sex = preferences.getString("sex", "男");
        String userType = preferences.getString("userType", "");
        String netWorkImageUrl = preferences.getString("netWorkImageUrl", "");
        // Only the error drawable differs between the four branches. userType "1" with sex "女"
        // gives up_ys_nv, and "1" with any other sex gives up_ys_nan. Any other userType gives
        // up_gly_nv or up_gly_nan. A missing sex preference defaults to "男", so it takes the male
        // drawable.
        if ("1".equals(userType)) {//医生
            if ("女".equals(sex)) {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(new RequestOptions()
                                .error(getResources().getDrawable(R.mipmap.up_ys_nv))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff"))))
                        .into(ivTouxiang);
            } else {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(new RequestOptions()
                                .error(getResources().getDrawable(R.mipmap.up_ys_nan))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff"))))
                        .into(ivTouxiang);
            }
        } else {
            //管理员
            if ("女".equals(sex)) {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(new RequestOptions()
                                .error(getResources().getDrawable(R.mipmap.up_gly_nv))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff"))))
                        .into(ivTouxiang);
            } else {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(new RequestOptions()
                                .error(getResources().getDrawable(R.mipmap.up_gly_nan))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff"))))
                        .into(ivTouxiang);
            }
        }
        // The request is asynchronous, so initFalse still runs before any response can fill the
        // fields.
        initData();
        initFalse();
    }
    /**
     * Makes the displayed record read-only. Text views stop reacting to taps, and edit texts
     * cannot take focus, so the values written by the handler cannot be edited.
     */
    private void initFalse() {
        tvCity.setClickable(false);
        tvYiyuan.setClickable(false);

        etKeshi.setFocusable(false);
        etKeshi.setFocusableInTouchMode(false);

        etRemark.setFocusable(false);
        etRemark.setFocusableInTouchMode(false);
    }
    private void initData() {
        // Shown here and dismissed by the handler on every message code, so each request path must
        // end in exactly one handler message.
        if(loadingDailog!=null){
            loadingDailog.show();
        }
        // A new client is built for each request, with the shared logging interceptor added as a
        // network interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();

        String url = "https://203.0.113.10/up/account/v1/check/get?uuid="+uuid;
        // The session token comes from the "BKGT-LOVE" preference. It is sent as an empty header
        // when that preference is missing.
        Request request = new Request.Builder().url(url).get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        // Callbacks run on an OkHttp worker thread, so they only post messages and never touch
        // views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response closes its body and is routed through onFailure, so the user
                // sees the same network error as for an IOException.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body can be read only once; the string is passed on as the message object.
                String json = response.body().string();
                // Rejects any payload that is not a JSON object, so JSON.parseObject in handler
                // case 1 always receives an object.
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = json;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * Shows up to three certificate images; entries past index 2 are ignored. With two URLs, i=0
     * loads ivImage1 and hides the other two, then i=1 shows ivImage1 and ivImage2, loads ivImage2
     * and hides ivImage3. With one URL only ivImage1 is visible, and with three all are visible.
     */
    private void initFirstImage() {
        if(imageLocal!=null&&imageLocal.size()>0){
            for(int i=0;i<imageLocal.size();i++){
                if(i==0){
                    Glide.with(this)
                            .load(imageLocal.get(i))
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage1);
                    ivImage2.setVisibility(View.INVISIBLE);
                    ivImage3.setVisibility(View.INVISIBLE);
                }if(i==1){
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(imageLocal.get(i))
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage2);
                    ivImage3.setVisibility(View.INVISIBLE);
                }if(i==2){
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    ivImage3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(imageLocal.get(i))
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage3);
                }
            }
        }
    }
    /**
     * Created on the main thread during construction, so handleMessage runs on the main looper,
     * where updating views is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response that arrives after the screen is destroyed is dropped, so no views or
            // Glide loads are touched.
            if (isDestroyed()) {
                return;
            }
            // Dismissed before the switch, so every outcome, failures included, clears the loading
            // dialog.
            if(loadingDailog!=null){
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                // Shared by both requests: transport errors, non-2xx responses and non-object
                // bodies all end here.
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    String json = msg.obj.toString();
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (jsonObject.getBooleanValue("status")) {
                        String data = jsonObject.getJSONObject("data").toJSONString();
                        YsrzxqVO ysrzxqVO = JSON.parseObject(data, YsrzxqVO.class);
                        List<YsrzxqVO.HeadImgBean> headImg = ysrzxqVO.getHeadImg();
                        int sex = ysrzxqVO.getSex();
                        // Without a head image, a bundled drawable is chosen from the numeric sex
                        // field, where 0 gives the female drawable and any other value the male
                        // one.
                        if (headImg == null || headImg.size() == 0) {
                            if (sex == 0) {//女
                                Glide.with(YsrzshActivity.this)
                                        .load(R.mipmap.up_ys_nv)
                                        .apply(new RequestOptions()
                                                .error(getResources().getDrawable(R.mipmap.up_ys_nv))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .transform(new GlideCircleTransform(YsrzshActivity.this, 3, Color.parseColor("#ffffff")))).into(ivTouxiang);
                            } else {
                                Glide.with(YsrzshActivity.this)
                                        .load(R.mipmap.up_ys_nan)
                                        .apply(new RequestOptions()
                                                .error(getResources().getDrawable(R.mipmap.up_ys_nan))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .transform(new GlideCircleTransform(YsrzshActivity.this, 3, Color.parseColor("#ffffff"))))
                                        .into(ivTouxiang);
                            }
                        } else {
                            YsrzxqVO.HeadImgBean headImgBean = headImg.get(0);
                            // Only the first head-image entry is used; its URL is the domain and
                            // path joined with no separator.
                            String imageUrl = headImgBean.getDoMain() + headImgBean.getImgUrl();
                            if (sex == 0) {
                                Glide.with(YsrzshActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions()
                                                .error(getResources().getDrawable(R.mipmap.up_ys_nv))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .transform(new GlideCircleTransform(YsrzshActivity.this, 3, Color.parseColor("#ffffff"))))
                                        .into(ivTouxiang);
                            } else {
                                Glide.with(YsrzshActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions()
                                                .error(getResources().getDrawable(R.mipmap.up_ys_nan))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .transform(new GlideCircleTransform(YsrzshActivity.this, 3, Color.parseColor("#ffffff"))))
                                        .into(ivTouxiang);
                            }
                        }
                        //name
                        tvYsm.setText(TextViewInput.string(ysrzxqVO.getName()));
                        //用户类型 1医生，否则管理员
                        tvYszy.setText(TextViewInput.string("1".equals(ysrzxqVO.getUserType())?"医生":"管理员"));
                        //所在地区
                        tvCity.setText(TextViewInput.string(ysrzxqVO.getProvince())+TextViewInput.string(ysrzxqVO.getCity()));
                        //所属医院
                        tvYiyuan.setText(TextViewInput.string(ysrzxqVO.getHospitalName()));
                        //所属科室
                        etKeshi.setText(TextViewInput.string(ysrzxqVO.getDepartment()));
                        //医生工作证
                        pcImage = ysrzxqVO.getPcImage();
                        // When the response has no certificate entries, the lists and image views
                        // keep their earlier contents: on the first load, empty lists and the
                        // layout's own images.
                        if(pcImage!=null&&pcImage.size()>0){
                            // The lists are cleared before refilling, so a repeated response does
                            // not append duplicate URLs.
                            if(imageUuid!=null&&imageUuid.size()>0){
                                imageUuid.clear();
                            }
                            if(imageLocal!=null&&imageLocal.size()>0){
                                imageLocal.clear();
                            }
                            for(YsrzxqVO.PcImageBean pcImageBean : pcImage){
                                imageUuid.add(pcImageBean.getUuid());
                                imageLocal.add(pcImageBean.getDoMain()+pcImageBean.getImgUrl());
                            }
                            initFirstImage();
                        }
                        //身份证反面
                        List<YsrzxqVO.IdentityBackBean> identityBack = ysrzxqVO.getIdentityBack();
                        // The back identity image loads into ivFanmian and the front into
                        // ivZhengmian. In each case only the first entry is used, and its URL is
                        // kept for the click handler.
                        if(identityBack!=null&&identityBack.size()>0){
                            YsrzxqVO.IdentityBackBean identityBackBean = identityBack.get(0);
                            identityBackUrl = identityBackBean.getDoMain()+identityBackBean.getImgUrl();
                            Glide.with(YsrzshActivity.this).load(identityBackUrl).error(R.mipmap.up_renlx).into(ivFanmian);
                        }
                        //身份证国徽面
                        List<YsrzxqVO.IdentityFrontBean> identityFront = ysrzxqVO.getIdentityFront();
                        if(identityFront!=null&&identityFront.size()>0){
                            YsrzxqVO.IdentityFrontBean identityFrontBean = identityFront.get(0);
                            identityFrontUrl = identityFrontBean.getDoMain()+identityFrontBean.getImgUrl();
                            Glide.with(YsrzshActivity.this).load(identityFrontUrl).error(R.mipmap.up_guohui).into(ivZhengmian);
                        }
                        //备注描述
                        etRemark.setText(TextViewInput.string(ysrzxqVO.getRemarks()));
                        //auditReason
                        tvBtgyy.setText(TextViewInput.string(ysrzxqVO.getAuditReason()));
                        //auditStatus 2 待审核，3 未通过
                        int auditStatus = ysrzxqVO.getAuditStatus();
                        // Status 2 shows the approve/reject panel and status 3 shows the
                        // rejection-reason panel. Any other value, such as 4, hides both.
                        if(auditStatus==2){
                            llShenghe.setVisibility(View.VISIBLE);
                        }else{
                            llShenghe.setVisibility(View.GONE);
                        }
                        if(auditStatus==3){
                            llBtgyy.setVisibility(View.VISIBLE);
                        }else{
                            llBtgyy.setVisibility(View.GONE);
                        }
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // When code equals Constants.code, the login screen opens and every
                        // registered activity, this one included, is finished.
                        if (jsonObject.getIntValue("code") == Constants.code) {//请重新登录
                            Intent intent = new Intent(YsrzshActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                // A true status closes this screen. The server's msg is shown whether the update
                // succeeded or not.
                case 2:
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        finish();
                    } else {
                        if (jsonObject.getIntValue("code") == Constants.code) {//请重新登录
                            Intent intent = new Intent(YsrzshActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(jsonObject.getString("msg"));
                    break;
            }
        }
    };
    private void showMsg(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
    @OnClick({R.id.ib_close, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.iv_zhengmian, R.id.iv_fanmian, R.id.btn_butongguo, R.id.btn_tongguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_image1:
                // Each size check keeps goToBigImage from indexing past the end of imageLocal; a
                // tap on a missing image does nothing.
                if(imageLocal!=null&&imageLocal.size()>=1){
                    goToBigImage(0);
                }
                break;
            case R.id.iv_image2:
                if(imageLocal!=null&&imageLocal.size()>=2){
                    goToBigImage(1);
                }
                break;
            case R.id.iv_image3:
                if(imageLocal!=null&&imageLocal.size()>=3){
                    goToBigImage(2);
                }
                break;
            case R.id.iv_zhengmian:
                // The single-argument isNoneBlank is true only for a non-blank URL, so a tap
                // before any identity image is loaded is ignored.
                if(StringUtils.isNoneBlank(identityFrontUrl)){
                    goToBigImageSfz(identityFrontUrl);
                }
                break;
            case R.id.iv_fanmian:
                if(StringUtils.isNoneBlank(identityBackUrl)){
                    goToBigImageSfz(identityBackUrl);
                }
                break;
            case R.id.btn_butongguo:
                // The dialog layout must provide the et_shxx input and the "no" and "yes" views
                // found below.
                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_dialog_edit, null, false);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create();
                EditText et = dialogView.findViewById(R.id.et_shxx);
                et.setHint("请输入不通过原因");
                dialogView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reason is stored before it is checked. A blank entry keeps the
                        // dialog open and sends nothing.
                        auditReason = et.getText().toString();
                        if(StringUtils.isBlank(auditReason)){
                            showMsg("请输入审核描述");
                            return;
                        }
                        // Status 3 means rejected. The request is started before the dialog
                        // closes, and its result arrives later as handler message 2.
                        shengheUpdate(3);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_tongguo:
                // Status 4 means approved. The current auditReason is sent with it and is empty
                // unless a reason was entered earlier on this screen.
                shengheUpdate(4);
                break;
        }
    }
    /**
     * Assigned in onCreate and shared by both requests, each of which shows it while its request
     * is in flight.
     */
    LoadingDailog loadingDailog;
    /**
     * Posts a JSON object with accountId, auditReason and auditStatus. Approving account "u1" with
     * no reason sends accountId "u1", auditReason "" and auditStatus 4. The result reaches the
     * handler as message 2, or as 0 on failure.
     */
    private void shengheUpdate(int auditStatus) {
        //审核状态(3:不通过,4:通过)
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",uuid);//医生id
        map.put("auditReason",auditReason);//审核描述
        map.put("auditStatus",auditStatus);//审核状态(3:不通过,4:通过)
        String jsonStr = JSON.toJSONString(map);
        if(loadingDailog!=null){
            loadingDailog.show();
        }
        MediaType JSONType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSONType, jsonStr);
        Request request = new Request.Builder().url("https://203.0.113.10/up/doc/check/v1/update")
                .post(requestBody)
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This mirrors the detail request: non-2xx responses and non-object bodies end in
                // message 0, and valid bodies go to case 2.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String json = response.body().string();
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = json;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * 跳转到大图浏览界面
     *
     * @param position
     */
    private void goToBigImage(int position) {
        // Callers guarantee that position is less than imageLocal.size(). The URL is passed to
        // ImageViewActivity under the "imageUrl" extra.
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("imageUrl", imageLocal.get(position).toString());
        startActivity(intent);
    }
    /**
     * The identity images use the same "imageUrl" extra, so ImageViewActivity handles them exactly
     * like the certificate images.
     */
    private void goToBigImageSfz(String  imageUrl) {
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }
}
