/*
 * Shows a consent form in portrait, lets the user attach a handwritten signature made in
 * SignActivity, and submits the whole form as one image. The signature's file path comes from the
 * "sign" shared preferences; onResume reads it, shows the image, stamps the date and sets sfSign.
 * Submitting draws the ScrollView into a bitmap, writes it as a PNG on external storage and
 * uploads it, and the reply reaches the main thread through the handler as message 1. If an
 * infouuid was passed in, message 1 then posts the image id to a second endpoint, whose reply
 * arrives as message 2; otherwise the image URL and uuid go straight back. Closing, skipping and
 * successful submits clear the cached "imageUrl" preference.
 */
package com.lantemex.wajm.ch.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.lantemex.wajm.up.activity.ImageViewActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ZqtysNewActivity extends Activity {
    @BindView(R.id.btn_sudo)
    TextView btnSudo;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Becomes true only in onResume once a cached signature path is found, and the submit button
     * refuses to act until then.
     */
    private boolean sfSign = false;
    /**
     * Record id from the launching intent, which may replace this default with null. When it is
     * null or blank, a finished upload returns the image directly instead of first attaching it
     * through the second request.
     */
    private String infouuid = "";
    /**
     * Both image fields are filled from the upload reply in message 1 and returned to the caller
     * as the "zqtysUuid" and "zqtysNetwork" extras.
     */
    private String imageUuid = "";
    private String imageNetwork = "";
    /**
     * Read from the intent as well. "1" means the caller expects a result, so the screen finishes
     * with setResult rather than opening BlxqActivity. "1".equals treats a null extra as any other
     * value.
     */
    private String sfyxq = "0";

    // 弹窗
    LoadingDailog loadingDailog;
    /**
     * Every network and file callback reports here so UI work runs on the main thread. what 0 is a
     * network or HTTP failure, 1 is the upload reply, 2 is the attach reply and 3 is a failed
     * local save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the screen has finished, so they are dropped rather than
            // touching a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            //隐藏加载弹窗
            if (loadingDailog != null) {
                // Each message ends one request, so the dialog is hidden first; case 1 shows it
                // again when it starts the second request.
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    // The callbacks only forward bodies that passed JSON.isValidObject, so
                    // parseObject here always gets an object.
                    JSONObject json1 = JSON.parseObject(msg.obj.toString());
                    if (json1.getBooleanValue("status")) {
                        JSONObject data = json1.getJSONObject("data");
                        String doMain = data.getString("doMain");
                        String imgUrl = data.getString("imgUrl");
                        // The full address is domain plus relative path. For example, doMain "x/"
                        // and imgUrl "y.png" give "x/y.png".
                        imageNetwork = doMain + imgUrl;
                        imageUuid = data.getString("uuid");

                        // 调用提交接口
                        if (StringUtils.isNoneBlank(infouuid)) {
                            // 提交数据接口
                            if (loadingDailog != null) {
                                loadingDailog.show();
                            }

                            List<String> imageIds = new ArrayList<>();
                            imageIds.add(imageUuid);
                            Map<String, Object> params = new HashMap<>();

                            params.put("uuid", infouuid);
                            // The list's toString produces a bracketed string, so the server
                            // receives the text "[id]" as a string value, not a JSON array.
                            params.put("consentImageId", imageIds.toString());

                            String json = JSON.toJSONString(params);
                            String url = "https://203.0.113.10/ch/info/v1/image/post/create";
                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                            // The token header is read from the userInfo preferences and is sent
                            // empty if none is stored.
                            Request request = new Request.Builder().url(url).post(okhttp3.RequestBody.create(mediaType, json)).addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", "")).addHeader("platform", "android").build();
                            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
                            client.newCall(request).enqueue(new okhttp3.Callback() {
                                @Override
                                public void onFailure(okhttp3.Call call, IOException e) {
                                    handler.sendEmptyMessage(0);
                                }

                                @Override
                                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                                    // Non-2xx replies are closed and routed through onFailure, so
                                    // the UI gets the generic message 0 instead of a parse of an
                                    // error body.
                                    if (!response.isSuccessful()) {
                                        response.close();
                                        onFailure(call, new IOException("HTTP " + response.code()));
                                        return;
                                    }
                                    String jsonStr = response.body().string();
                                    if (!JSON.isValidObject(jsonStr)) {
                                        onFailure(call, new IOException("not JSON"));
                                        return;
                                    }
                                    Message message = handler.obtainMessage();
                                    message.what = 2;
                                    message.obj = jsonStr;
                                    handler.sendMessage(message);
                                }
                            });
                        } else {
                            // With no record to attach to, the cached signature is cleared and the
                            // uploaded image is handed straight back.
                            getSharedPreferences("sign", MODE_PRIVATE).edit().remove("imageUrl").commit();
                            Intent intent = new Intent(ZqtysNewActivity.this, BlxqActivity.class);
                            intent.putExtra("zqtysNetwork", imageNetwork);
                            intent.putExtra("zqtysUuid", imageUuid);
                            if ("1".equals(sfyxq)) {
                                setResult(200, intent);
                            } else {
                                startActivity(intent);
                            }
                            finish();
                        }
                    } else {
                        showMsg(json1.getString("msg"));
                        // A code equal to Constants.code sends the user to the login screen and
                        // closes every activity registered with ActivityManager.
                        if (json1.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(ZqtysNewActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2:
                    // 提交数据接口
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        // The image is now attached to the record. The cached signature is cleared
                        // and the caller receives result code 200 with the image extras.
                        getSharedPreferences("sign", MODE_PRIVATE).edit().remove("imageUrl").commit();

                        Intent intent = new Intent();
                        intent.putExtra("zqtysNetwork", imageNetwork);
                        intent.putExtra("zqtysUuid", imageUuid);
                        setResult(200, intent);
                        finish();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(ZqtysNewActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 3://签名图片没能保存
                    showMsg("知情同意书图片保存失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zqtys_new);
        // Binding must follow setContentView so the views exist. Registering with ActivityManager
        // lets a login redirect close this screen too.
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        // 竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 弹窗
        loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();

        infouuid = getIntent().getStringExtra("infouuid");
        sfyxq = getIntent().getStringExtra("sfyxq");
        initView();
    }


    private void initView() {

    }

    @OnClick({R.id.ib_close, R.id.tv_sign, R.id.btn_submit, R.id.btn_sudo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                // 清除签名缓存
                getSharedPreferences("sign", MODE_PRIVATE).edit().remove("imageUrl").commit();
                finish();
                break;
            case R.id.tv_sign:
                //跳转授权签名
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.btn_submit:
                // Without a signature the form is not rendered or uploaded at all.
                if (!sfSign) {
                    showMsg("签名信息不能为空,您可以先跳过此操作");
                    return;
                }
                //加载显示
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // Drawing and writing the PNG run on the main thread; only the upload inside
                // savePic is asynchronous.
                savePic(getBitmapByView(sv));
                break;
            case R.id.btn_sudo:
                // 清除签名缓存
                getSharedPreferences("sign", MODE_PRIVATE).edit().remove("imageUrl").commit();
                // Skipping also drops the cached signature, then returns to a result-waiting
                // caller or opens BlxqActivity.
                if ("1".equals(sfyxq)) {
                    finish();
                } else {
                    startActivity(new Intent(this, BlxqActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, including after SignActivity. A nonblank cached path
        // marks the form as signed.
        String imageUrl = getSharedPreferences("sign", MODE_PRIVATE).getString("imageUrl", "");
        if (StringUtils.isNoneBlank(imageUrl)) {
            //加载图片
            Glide.with(this).load(new File(imageUrl)).fitCenter().into(ivSign);
            //设置签名时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date shown is the current day whenever the screen resumes, in year-month-day
            // form.
            tvDate.setText("日期：" + simpleDateFormat.format(new Date()));
            sfSign = true;
            tvSign.setText("重新签名");
        }
    }

    //显示提示框
    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //保存图片到手机
    private void viewSaveToImage(View view) {
        // Draws the view through loadBitmapFromView and writes a PNG named by the current
        // millisecond count at the external storage root. It then opens ImageViewActivity with
        // type "1". If storage is not mounted or writing fails, imagePath stays empty and the
        // preview is still launched with it.
        view.setDrawingCacheEnabled(true);
        // 允许当前窗口保存缓存信息，这样缓存的bitmap才会非空！
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        //测绘，布局长和宽
        Bitmap cachebmp = loadBitmapFromView(view);

        FileOutputStream fos;
        String imagePath = "";
        try {
            //判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                File file = new File(sdRoot, Calendar.getInstance().getTimeInMillis() + ".png");
                fos = new FileOutputStream(file);
                imagePath = file.getAbsolutePath();
                cachebmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("图片地址：" + imagePath);

        // 释放资源
        view.destroyDrawingCache();

        //跳转预览保存的图片
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("imageUrl", imagePath);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * The bitmap uses the display width and the view's current height, and the view is laid out to
     * that width before drawing. A 1080-wide display and a 2400-tall view give 1080×2400
     * ARGB_8888, 1080·2400·4 = 10,368,000 bytes.
     */
    private Bitmap loadBitmapFromView(View view) {
        Display display = getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        int measuredWidth = view.getWidth();
        int measuredHeight = view.getHeight();
        Bitmap bm = Bitmap.createBitmap(w, measuredHeight, Bitmap.Config.ARGB_8888);

        //利用bitmap生成画布
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);
        // 把view中的内容绘制在画布上
        view.layout(0, 0, w, measuredHeight);
        view.draw(canvas);
        return bm;
    }

    //保存文件到指定路径
    public void savePic(Bitmap bitmap) {
        //设置文件名称的日期格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

        //设置文件保存路径
        File sdDirectory = Environment.getExternalStorageDirectory();
        File bmpFile = new File(sdDirectory, "hd");
        // A failed mkdir is not reported here. It surfaces below as FileNotFoundException, which
        // sends message 3.
        if (!bmpFile.isDirectory()) {
            try {
                bmpFile.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置保存文件地址
        String filename = bmpFile.getAbsolutePath() + File.separator + simpleDateFormat.format(new Date()) + ".png";

        FileOutputStream fos = null;
        try {
            //通过打开文件输出流来保存图片到本地文件
            fos = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                fos.close();
            } catch (IOException closeFailed) {
                closeFailed.printStackTrace();
            }
            handler.sendEmptyMessage(3);
            return;
        }

        /**
         * 获取路径对象
         */
        File file = new File(filename);
        // The multipart part is named "file", and its file name is the full absolute path built
        // above.
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody build = new MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                // file：接口的字段   filename：图片名称
                .addFormDataPart("file", filename, body).build();

        String url = "https://203.0.113.10/system/image/upload/create";
        Request request = new Request.Builder().url(url).post(build).addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", "")).build();
        // Uploads get 30-second connect, write and read timeouts. The attach request in the
        // handler uses the client defaults.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时时间
                .readTimeout(30, TimeUnit.SECONDS) //设置读取数据超时时间
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String jsonStr = response.body().string();
                if (!JSON.isValidObject(jsonStr)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                // The upload reply goes to case 1, which decides whether the attach request
                // follows.
                message.what = 1;
                message.obj = jsonStr;
                handler.sendMessage(message);
            }
        });
    }

    //长截屏
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        int h2 = scrollView.getMeasuredHeight();
        Display display = getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h3 = display.getHeight();
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

}
