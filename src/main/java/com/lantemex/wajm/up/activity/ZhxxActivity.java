/*
 * Shows the signed-in account's details and lets the user replace the head image. initData fetches
 * the account as message 1. Tapping the image, once storage and camera permissions are held, opens
 * the album with request code 101. The chosen picture is then compressed, uploaded (message 2),
 * attached to the account by its uuid (message 3), saved to preferences and shown. Every request
 * goes through send, which turns OkHttp results into main-thread handler messages: 0 for any
 * failure, otherwise the what value the caller gave. Steps 2 and 3 share headImageUrl, and the
 * account reply passes defaultImage to showHead.
 */
package com.lantemex.wajm.up.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lantemex.wajm.R;
import com.lantemex.wajm.easyphoto.GlideEngine;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.GlideCircleTransform;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 账号信息页面
 */
public class ZhxxActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Shown before each request and dismissed at the start of every handler message. It is
     * non-cancelable, so the user cannot close it mid-request.
     */
    LoadingDailog loadingDailog;
    //默认头像
    int defaultImage = R.mipmap.up_morentouxiang;
    //上传后的头像地址
    String headImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhxx);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // Runs after ButterKnife.bind, because the reply fills the bound TextViews and ImageView.
        initData();
    }

    private void initData() {
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        // A GET carrying the BKGT-LOVE value from the userInfo preferences (empty when not stored)
        // and a platform header; the reply comes back as message 1.
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/account/v1/get")
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        send(new OkHttpClient.Builder(), request, 1);
    }

    /**
     * Adds the logging interceptor to the caller's builder, so each caller can choose its own
     * timeouts, then enqueues the call. The what argument is the message code the handler switches
     * on when the call succeeds.
     */
    private void send(OkHttpClient.Builder builder, Request request, final int what) {
        builder.addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Every failure, whichever request it came from, is sent as message 0,
                        // which the handler answers with a toast and no further request.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status is closed and reported as a failure.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String result = response.body().string();
                        // Bodies that are not a JSON object also become failures, so the handler's
                        // parseObject only sees valid objects.
                        if (!JSON.isValidObject(result)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message message = handler.obtainMessage();
                        message.what = what;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * The error drawable is whatever defaultImage holds at call time, while the placeholder is
     * always the generic default. Account-specific defaults therefore appear only when the load
     * fails. The image is cached on disk, center-cropped and passed through GlideCircleTransform.
     */
    private void showHead(String url) {
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .error(getResources().getDrawable(defaultImage))
                        .placeholder(R.mipmap.up_morentouxiang).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff"))))
                .into(ivTouxiang);
    }

    @OnClick({R.id.ib_close, R.id.iv_touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_touxiang:
                // Both permissions must already be granted for the album to open. Otherwise they
                // are requested with code 1, and this tap opens nothing.
                String[] strPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(this, strPermissions)) {
                    // Request code 101 is the one onActivityResult waits for. The authority string
                    // must match the app's FileProvider declaration.
                    EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                            .start(101);
                } else {
                    EasyPermissions.requestPermissions(this,
                            "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                            1,
                            strPermissions
                    );
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the album is handled, and data is read only in this
        // branch.
        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // Only the first photo is used; an empty or missing list does nothing.
            if (resultPhotos != null && resultPhotos.size() > 0) {
                final String imageUrl = resultPhotos.get(0).path;
                // Luban leaves a file at or below the ignoreBy size of 1024 KB uncompressed;
                // onSuccess receives the file to upload either way.
                Luban.with(this)
                        .load(new File(imageUrl))
                        .ignoreBy(1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The dialog appears only after compression succeeds; a
                                // compression error just shows a toast.
                                if (loadingDailog != null) {
                                    loadingDailog.show();
                                }
                                // The part's filename is the original path, while the bytes come
                                // from the compressed file and are always labelled image/png.
                                MultipartBody imageBody = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("file", imageUrl, RequestBody.create(MediaType.parse("image/png"), file))
                                        .build();
                                Request imageRequest = new Request.Builder()
                                        .url("https://203.0.113.10/system/image/upload/create")
                                        .post(imageBody)
                                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();
                                // The upload uses 30-second connect, write and read timeouts; the
                                // other requests use OkHttp's defaults. Its reply arrives as
                                // message 2.
                                send(new OkHttpClient.Builder()
                                        .connectTimeout(30, TimeUnit.SECONDS)
                                        .writeTimeout(30, TimeUnit.SECONDS)
                                        .readTimeout(30, TimeUnit.SECONDS), imageRequest, 2);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg("图片压缩失败");
                            }
                        }).launch();
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the activity is destroyed; returning here avoids touching
            // its views or starting further requests.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            // Message 0 carries no body, so it must be handled before obj is parsed.
            if (msg.what == 0) {
                showMsg("对不起，网络请求出错了");
                return;
            }
            JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
            // A status-false reply at any step shows the server message and ends the chain. If its
            // code equals Constants.code, LoginActivity is opened and ActivityManager's
            // finishAllActivity is called.
            if (!jsonObject.getBooleanValue("status")) {
                showMsg(jsonObject.getString("msg"));
                if (jsonObject.getIntValue("code") == Constants.code) {
                    Intent intent = new Intent(ZhxxActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().finishAllActivity();
                }
                return;
            }
            // Each of the three replies keeps its payload under data, and each case reads
            // different fields from it.
            JSONObject data = jsonObject.getJSONObject("data");
            switch (msg.what) {
                //账号信息
                case 1:
                    // A sex of 0 shows the female label, and any other value, including a missing
                    // one, shows the male label. userType 1 and 2 get their own labels, and every
                    // other value gets the third.
                    Integer sex = data.getInteger("sex");
                    Integer userType = data.getInteger("userType");
                    tvName.setText(TextViewInput.string(data.getString("name")));
                    tvSex.setText(sex != null && sex == 0 ? "女" : "男");
                    tvRole.setText(userType == 1 ? "医生" : userType == 2 ? "管理员" : "超级管理员");
                    tvSfzh.setText(TextViewInput.string(data.getString("identityNumber")));
                    tvPhone.setText(TextViewInput.string(data.getString("phoneNumber")));
                    // Chooses the default head image before showHead runs, because showHead reads
                    // it as the error drawable. For example, userType 2 with sex 0 gives
                    // up_gly_nv, and userType 1 with sex 1 gives up_ys_nan.
                    if (userType == 1) {
                        defaultImage = sex != null && sex == 0 ? R.mipmap.up_ys_nv : R.mipmap.up_ys_nan;
                    } else {
                        defaultImage = sex != null && sex == 0 ? R.mipmap.up_gly_nv : R.mipmap.up_gly_nan;
                    }
                    // The head address is doMain followed by imgUrl of the first headVO entry.
                    // With no entry, an empty address is loaded, leaving display to the default
                    // drawables.
                    JSONArray headVO = data.getJSONArray("headVO");
                    if (headVO != null && headVO.size() > 0) {
                        showHead(headVO.getJSONObject(0).getString("doMain") + headVO.getJSONObject(0).getString("imgUrl"));
                    } else {
                        showHead("");
                    }
                    break;
                //图片上传成功，保存为头像
                case 2:
                    // Kept in the field because case 3 reads no address from its own reply; it
                    // uses this value to save and show the new image.
                    headImageUrl = data.getString("doMain") + data.getString("imgUrl");
                    Map<String, String> map = new HashMap<>();
                    // Only the uploaded image's uuid is sent, as headImgId.
                    map.put("headImgId", data.getString("uuid"));
                    // handleMessage dismissed the dialog on entry, so it is shown again for the
                    // follow-up request.
                    if (loadingDailog != null) {
                        loadingDailog.show();
                    }
                    Request request = new Request.Builder()
                            .url("https://203.0.113.10/up/account/v1/editor/headimg")
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map)))
                            .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                            .addHeader("platform", "android")
                            .build();
                    send(new OkHttpClient.Builder(), request, 3);
                    break;
                //头像修改成功
                case 3:
                    // commit writes synchronously before the new image is shown. The address is
                    // kept under netWorkImageUrl in the userInfo preferences.
                    SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                    editor.putString("netWorkImageUrl", headImageUrl);
                    editor.commit();
                    showHead(headImageUrl);
                    showMsg(jsonObject.getString("msg"));
                    break;
            }
        }
    };

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
