/*
 * Lets the user pick or shoot one photo, compresses it, uploads it to the image server as a
 * multipart form and, once the server returns its uuid and address, passes both to BlxqActivity.
 * Clicks reach onViewClicked through the ButterKnife binding. The image click checks camera and
 * storage permissions and opens the EasyPhotos album with request code 101, and onActivityResult
 * then compresses the result with Luban and posts it with OkHttp. The network callback hands its
 * outcome to handler as message 1 (body text) or 0 (failure), which sets imageUuid, imageNetwork
 * and the preview on the main thread.
 */
package com.lantemex.wajm.ch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.wajm.R;
import com.lantemex.wajm.easyphoto.GlideEngine;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.permission.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ZqtysActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_zqtys)
    ImageView ivZqtys;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Both stay blank until an upload succeeds in handler, and submit checks both before leaving.
     */
    String imageUuid = "";
    String imageNetwork = "";
    int RC_CHOOSE_SFZ = 0X03;
    int PRC_PHOTO_PICKER = 1; //获取照片请求码

    /**
     * Built non-cancelable in onCreate and shown when an upload starts; only handler dismisses it,
     * on either outcome.
     */
    LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zqtys);
        // Registers this activity so ActivityManager.finishAllActivity, called when the server
        // reports the login code, also closes it.
        ActivityManager.getInstance().pushOneActivity(this);

        //ButterKnife绑定
        ButterKnife.bind(this);
        //全局权限检查申请 并且预加载相册数据
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Preloads only when read permission is already held; otherwise the answer reaches
            // onRequestPermissionsResult, which preloads on success.
            preLoadAlbums();
        }

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();


    }

    /**
     * 预加载相册
     */
    private void preLoadAlbums() {
        EasyPhotos.preLoad(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches by request code and re-runs zqtys for code 1; PermissionUtil
        // takes no request code, so its callback sees every result, the camera request included.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                //返回给用户同意权限了 刷新相册预加载的数据
                preLoadAlbums();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onShouldShow() {

            }
        });
    }

    @OnClick({R.id.ib_close, R.id.iv_zqtys, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                this.finish();
                break;
            case R.id.iv_zqtys:
                zqtys();
                break;
            case R.id.btn_submit: {
                // Both values are set only by a successful upload in handler, so this blocks
                // submitting before any upload has succeeded.
                if (StringUtils.isBlank(imageUuid) || StringUtils.isBlank(imageNetwork)) {
                    showMsg("请先选择图片");
                    return;
                }
                Intent intent = new Intent(ZqtysActivity.this, BlxqActivity.class);
                // BlxqActivity gets the flag plus the uploaded image's uuid and full address; this
                // screen then finishes so back does not return here.
                intent.putExtra("flag", "xz");
                intent.putExtra("zqtysUuid", imageUuid);
                intent.putExtra("zqtysNetwork", imageNetwork);
                startActivity(intent);
                this.finish();
            }
            break;
        }
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(1)
    private void zqtys() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Request code 101 must match the check in onActivityResult; the file provider
            // authority is what the camera option uses for its capture file.
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(101);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the album opened in zqtys are handled, and cancelled picks are
        // ignored.
        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：", JSON.toJSONString(resultPhotos));

            if (resultPhotos != null) {
                if (resultPhotos.size() > 0) {
                    // Only the first selected photo is used; its path is also sent as the
                    // multipart file name.
                    final String imageUrl = resultPhotos.get(0).path;
                    // Luban's launch compresses asynchronously and reports to the listener below;
                    // ignoreBy(1024) sets the size in KB under which the file is passed on
                    // uncompressed.
                    File file = new File(imageUrl);
                    //压缩图片
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(1024)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File compressFile) {
                                    //显示加载
                                    if (loadingDailog != null) {
                                        // Shown from the compression callback and dismissed in
                                        // handler whichever way the upload ends.
                                        loadingDailog.show();
                                    }
                                    //上传服务器
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), compressFile);
                                    RequestBody bodyRequst = new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("file", imageUrl, fileBody)
                                            .build();

                                    // A fresh client per upload, with 30-second connect, write and
                                    // read limits and the logging interceptor at network level.
                                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                            .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                            .connectTimeout(30, TimeUnit.SECONDS)
                                            .writeTimeout(30, TimeUnit.SECONDS)
                                            .readTimeout(30, TimeUnit.SECONDS)
                                            .build();

                                    // The header value comes from the userInfo preferences and is
                                    // empty when none is stored.
                                    Request request = new Request.Builder()
                                            .url("https://203.0.113.10/system/image/upload/create")
                                            .post(bodyRequst)
                                            .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                            .build();

                                    Call call = okHttpClient.newCall(request);
                                    // enqueue runs these callbacks on an OkHttp worker thread, so
                                    // results go through handler instead of touching views here.
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            handler.sendEmptyMessage(0);
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // Non-2xx responses and bodies that are not a JSON
                                            // object are routed to onFailure, so handler gets
                                            // message 0 for them just as for network errors.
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
                                            // Message 1 carries the raw body text, which handler
                                            // parses again on the main thread.
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showMsg("图片压缩失败");
                                }
                            }).launch();
                }
            }
        }
    }


    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may touch views and fields.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the activity is destroyed are dropped, so neither its
            // views nor its dialog are used.
            if (isDestroyed()) {
                return;
            }
            // Dismissed before branching so both message kinds end the loading state.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 1: {
                    JSONObject jsonObjectResult = JSON.parseObject(msg.obj.toString());
                    if (jsonObjectResult.getBooleanValue("status")) {
                        JSONObject jsonObjectData = jsonObjectResult.getJSONObject("data");
                        String domain = jsonObjectData.getString("doMain");
                        String networkUrl = jsonObjectData.getString("imgUrl");
                        // The address is the domain joined to the image path, e.g. doMain "D/" and
                        // imgUrl "p.png" give "D/p.png"; it is shown here and passed on at submit.
                        imageNetwork = domain + networkUrl;
                        imageUuid = jsonObjectData.getString("uuid");

                        // If the address cannot be loaded, the preview falls back to the default
                        // picture.
                        Glide.with(ZqtysActivity.this)
                                .load(imageNetwork)
                                .error(R.mipmap.ch_zqtys)
                                .fitCenter()
                                .into(ivZqtys);

                    } else {
                        showMsg(jsonObjectResult.getString("msg"));
                        // A code equal to Constants.code opens LoginActivity and closes every
                        // activity registered with ActivityManager, this one included.
                        if (jsonObjectResult.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(ZqtysActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                }
                break;
                case 0: {
                    showMsg("对不起，网络请求出错了");
                }
                break;
            }
        }
    };


    /**
     * 显示Toast信息
     *
     * @param msg
     */
    private void showMsg(String msg) {
        Toast.makeText(ZqtysActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
