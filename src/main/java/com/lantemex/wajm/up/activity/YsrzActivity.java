/*
 * Collects a user's practice details and documents and submits them as one JSON request. Province
 * and city come from a wheel dialog, the hospital from a search screen, and proof images and the
 * two sides of an identity card come from an album picker. Each picked image is compressed and
 * uploaded before its server uuid is kept. Every network callback posts a Message to the handler,
 * and the handler updates the UI on the main thread by `what` code: 0 failure, 1 provinces, 2
 * hospitals, 3 proof image, 4 identity image, 5 submit. The province list must load before cities
 * can be picked. Province and city must be picked before the hospital search. The selections,
 * image lists and slot indices are fields shared between the click handlers and the message
 * handler.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lantemex.wajm.R;
import com.lantemex.wajm.easyphoto.GlideEngine;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.index.activity.SearchActivity;
import com.lantemex.wajm.up.adapter.CityWheelAdapter;
import com.lantemex.wajm.up.adapter.ProvinceWheelAdapter;
import com.lantemex.wajm.up.entity.CBean;
import com.lantemex.wajm.up.entity.HospitalBean;
import com.lantemex.wajm.up.entity.PBean;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.ButtomDialogView;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.GlideCircleTransform;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.permission.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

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

/**
 * Implements OnWheelChangedListener so that turning the province wheel in the bottom dialog
 * rebuilds the city wheel for the newly selected province.
 */
public class YsrzActivity extends Activity implements OnWheelChangedListener {
    /**
     * Both wheels are looked up again each time showBottomSheetDialog inflates the dialog, so
     * updateCities must only run after that dialog has been built.
     */
    private WheelView mProvince, mCity;
    private OptionsPickerView pvCustomOptions;
    LoadingDailog loadingDailog;
    /**
     * Rebuilt from each hospital-list response (what 2) and passed to SearchActivity; showHospital
     * also uses it as the picker's data source, with the picked index pointing into this list.
     */
    private ArrayList<HospitalBean> HospitalItem = new ArrayList<>();
    /**
     * Provinces in server order; the province wheel's item index is used directly as an index into
     * this list.
     */
    private ArrayList<PBean> pBeanArrayList = new ArrayList<>();
    /**
     * Maps a province area code to its cities; a province whose response has no cityList is stored
     * with an empty list rather than left out.
     */
    private Map<String, ArrayList<CBean>> cMap = new HashMap<>();
    /**
     * Cities of the province currently shown on the wheel; updateCities never leaves it null, so
     * the dialog's confirm button can call isEmpty on it.
     */
    private ArrayList<CBean> cBeanArrayList = new ArrayList<>();

    /**
     * pBean and cBean are set only by the dialog's confirm button, and cardBean only by a hospital
     * result; the submit code reads all three without null checks.
     */
    PBean pBean = null;
    CBean cBean = null;
    HospitalBean cardBean = null;

    /**
     * Parallel lists, one entry per proof image: the server uuid and the display URL (doMain plus
     * imgUrl) at the same index. Every shown add, replace and remove changes both lists together,
     * so their sizes stay equal.
     */
    List<String> imageUuid = new ArrayList<>();
    List<String> imageLocal = new ArrayList<>();

    /**
     * Request code given to EasyPermissions when storage and camera access is asked for; the album
     * pickers themselves report back under 101 and 103.
     */
    int PRC_PHOTO_PICKER = 1;
    int RC_CHOOSE_PHOTO = 2;
    int RC_CHOOSE_SFZ = 3;

    @BindView(R.id.ib_close) ImageButton ibClose;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_yiyuan) TextView tvYiyuan;
    @BindView(R.id.tv_yszy) TextView tvYszy;
    @BindView(R.id.et_keshi) EditText etKeshi;
    @BindView(R.id.iv_image1) ImageView ivImage1;
    @BindView(R.id.iv_image2) ImageView ivImage2;
    @BindView(R.id.iv_image3) ImageView ivImage3;

    @BindView(R.id.bt_del1) Button btDel1;
    @BindView(R.id.bt_del2) Button btDel2;
    @BindView(R.id.bt_del3) Button btDel3;

    @BindView(R.id.iv_zhengmian) ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian) ImageView ivFanmian;

    @BindView(R.id.et_remark) EditText etRemark;
    @BindView(R.id.btn_submit) Button btnSubmit;

    @BindView(R.id.iv_touxiang) ImageView ivTouxiang;
    @BindView(R.id.tv_ysm) TextView tvYsm;

    /**
     * Path of the most recently picked proof image; the upload callback reads it later as the
     * multipart file name.
     */
    String imageUrl = "";

    /**
     * Proof-image slot (0 to 2) the user tapped last; read when the upload response arrives to
     * decide whether to replace an entry or append one.
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, because initImage changes the visibility of
        // bound views and loads images into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysrz);
        ActivityManager.getInstance().pushOneActivity(YsrzActivity.this);
        ButterKnife.bind(this);
        initView();
        // initData starts the province request before loadingDailog is built below, so the null
        // check in initProvince skips showing the dialog for this first load.
        initData();
        // If read access is already granted, the album is preloaded now; otherwise PermissionUtil
        // asks for it, and onRequestPermissionsResult preloads on success.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            preLoadAlbums();
        }
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    private void preLoadAlbums() {
        EasyPhotos.preLoad(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result leads to the album preload; a refusal and the rationale case both
        // do nothing.
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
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

    private void initView(){
        initImage();
    }

    /**
     * Sets which slots and delete buttons are visible from the number of uploaded proof images.
     * Filled slots plus one empty slot are shown, up to three, and each filled slot has a delete
     * button. For example, with one image, slots 1 and 2 show and only delete button 1 shows.
     * Sizes above three match no branch and leave the views unchanged.
     */
    private void initImage(){
        System.out.println(JSON.toJSONString(imageUuid)+"####"+JSON.toJSONString(imageLocal));

        if (imageUuid == null || imageUuid.size() == 0){
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.INVISIBLE);
            ivImage2.setVisibility(View.INVISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            // With no images there is nothing in imageLocal, so initImageList draws nothing and
            // slot 1 needs its placeholder set here.
            Glide.with(this).load(R.mipmap.up_image).fitCenter().into(ivImage1);
            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 1 ){
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 2 ){
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 3 ){
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            btDel3.setVisibility(View.VISIBLE);
            initImageList();
        }
    }

    /**
     * For each index i, loads imageLocal[i] into slot i and resets every later slot to the
     * placeholder; later iterations overwrite those resets. For two images: i=0 draws image A in
     * slot 1 and placeholders in slots 2 and 3, then i=1 draws image B in slot 2 and a placeholder
     * again in slot 3. The resets clear slots whose pictures became stale after a delete shifted
     * the list down.
     */
    private void initImageList(){
        if (imageLocal != null && imageLocal.size() > 0){
            for (int i=0;i<imageLocal.size();i++){
                if (i == 0){
                    Glide.with(this)
                            .load(imageLocal.get(i))
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage1);
                    Glide.with(this)
                            .load(R.mipmap.up_image)
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage2);
                    Glide.with(this)
                            .load(R.mipmap.up_image)
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage3);
                }
                if (i == 1){
                    Glide.with(this)
                            .load(imageLocal.get(i))
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage2);
                    Glide.with(this)
                            .load(R.mipmap.up_image)
                            .error(R.mipmap.up_image)
                            .fitCenter()
                            .into(ivImage3);
                }
                if (i == 2){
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
     * Loads the avatar from netWorkImageUrl stored in the userInfo preferences, drawn circular
     * with a white border of width 3. The drawable shown on a failed or empty URL depends on two
     * stored values. userType "1" picks one pair of images and any other value picks the other.
     * sex "女" picks the female variant; the default "男" and any other value pick the male one.
     */
    private void initData(){
        SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        String sex = sp.getString("sex","男");
        String userType = sp.getString("userType", "");
        String netWorkImageUrl = sp.getString("netWorkImageUrl", "");
        if ("1".equals(userType)){
            if ("女".equals(sex)){
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(
                                new RequestOptions()
                                        .error(getResources().getDrawable( R.mipmap.up_ys_nv))
                                        .placeholder(R.mipmap.up_morentouxiang).centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideCircleTransform(this,3, Color.parseColor("#ffffff")))
                        )
                        .into(ivTouxiang);
            }else {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(
                                new RequestOptions()
                                        .error(getResources().getDrawable( R.mipmap.up_ys_nan))
                                        .placeholder(R.mipmap.up_morentouxiang).centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideCircleTransform(this,3, Color.parseColor("#ffffff")))
                        )
                        .into(ivTouxiang);
            }
        }else {
            if ("女".equals(sex)){
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(
                                new RequestOptions()
                                        .error(getResources().getDrawable( R.mipmap.up_gly_nv))
                                        .placeholder(R.mipmap.up_morentouxiang).centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideCircleTransform(this,3, Color.parseColor("#ffffff")))
                        )
                        .into(ivTouxiang);
            }else {
                Glide.with(this)
                        .load(netWorkImageUrl)
                        .apply(
                                new RequestOptions()
                                        .error(getResources().getDrawable( R.mipmap.up_gly_nan))
                                        .placeholder(R.mipmap.up_morentouxiang).centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideCircleTransform(this,3, Color.parseColor("#ffffff")))
                        )
                        .into(ivTouxiang);
            }
        }

        // Name and practice text come from intent extras; a missing extra gives null, which a
        // TextView shows as empty.
        tvYsm.setText(getIntent().getStringExtra("ysm"));
        tvYszy.setText(getIntent().getStringExtra("tv_yszy"));

        initProvince();
    }

    /**
     * Handles three results. Request and result code 2002 come from SearchActivity with the chosen
     * hospital's name and uuid. Code 101 is a proof image from the album, and 103 an identity-card
     * image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && resultCode == 2002){
            String hospitalName = data.getStringExtra("hospitalName");
            String uuid = data.getStringExtra("uuid");
            // cardBean is created on first use so the submit step can read the uuid the search
            // screen returned.
            if (cardBean == null){
                cardBean = new HospitalBean();
            }
            cardBean.setHospitalName(hospitalName);
            cardBean.setUuid(uuid);
            tvYiyuan.setText(cardBean.getHospitalName());
        }

        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：",JSON.toJSONString(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() > 0) {
                // Only the first returned photo is used; its path is kept in the field because the
                // compress and upload callbacks run after this method returns.
                imageUrl = resultPhotos.get(0).path;

                File file = new File(imageUrl);
                // Luban writes a compressed copy before upload; ignoreBy(1024) leaves files at or
                // below that size in KB uncompressed.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (loadingDailog != null ){
                                    loadingDailog.show();
                                }
                                // The multipart part is named "file" and takes the original picked
                                // path as its file name, while its content is the compressed file
                                // passed to onSuccess.
                                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);

                                MultipartBody imageBody = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("file", imageUrl, image)
                                        .build();

                                // The header value is read from the userInfo preferences under the
                                // same key at the time of each request, so a login that stores a
                                // new value takes effect on the next request.
                                Request imageRequest = new Request.Builder()
                                        .url("https://203.0.113.10/system/image/upload/create")
                                        .post(imageBody)
                                        .addHeader("BKGT-LOVE",getSharedPreferences("userInfo",MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();

                                // Each upload builds its own client with 30-second connect, write
                                // and read timeouts; the other requests use the default timeouts.
                                new OkHttpClient.Builder()
                                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                        .connectTimeout(30, TimeUnit.SECONDS)
                                        .writeTimeout(30, TimeUnit.SECONDS)
                                        .readTimeout(30, TimeUnit.SECONDS)
                                        .build()
                                        .newCall(imageRequest)
                                        .enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {handler.sendEmptyMessage(0);}

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                // A non-2xx status or a body that is not a JSON
                                                // object is routed through onFailure, so the handler
                                                // gets what 0 and the user sees the generic
                                                // network-error toast.
                                                if (!response.isSuccessful()) {
                                                    response.close();
                                                    onFailure(call, new IOException("HTTP " + response.code()));
                                                    return;
                                                }
                                                String string = response.body().string();
                                                if (!JSON.isValidObject(string)) {
                                                    onFailure(call, new IOException("not JSON"));
                                                    return;
                                                }
                                                // what 3 marks a proof-image upload; the handler
                                                // reads current when the message is handled, not
                                                // when the image was picked.
                                                Message message = handler.obtainMessage();
                                                message.what = 3;
                                                message.obj = string;
                                                handler.sendMessage(message);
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
        // Same compress-and-upload pipeline as the 101 branch, but the result goes out as what 4.
        // The local imageUrl here hides the field, so identity uploads leave the proof-image path
        // untouched.
        if (RESULT_OK == resultCode && requestCode == 103) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：",JSON.toJSONString(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() > 0) {
                String imageUrl = resultPhotos.get(0).path;

                File file = new File(imageUrl);
                Luban.with(this)
                        .load(file)
                        .ignoreBy(1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (loadingDailog != null ){
                                    loadingDailog.show();
                                }
                                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);

                                MultipartBody imageBody = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("file", imageUrl, image)
                                        .build();

                                Request imageRequest = new Request.Builder()
                                        .url("https://203.0.113.10/system/image/upload/create")
                                        .post(imageBody)
                                        .addHeader("BKGT-LOVE",getSharedPreferences("userInfo",MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();

                                new OkHttpClient.Builder()
                                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                        .connectTimeout(30, TimeUnit.SECONDS)
                                        .writeTimeout(30, TimeUnit.SECONDS)
                                        .readTimeout(30, TimeUnit.SECONDS)
                                        .build()
                                        .newCall(imageRequest)
                                        .enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {handler.sendEmptyMessage(0);}

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                if (!response.isSuccessful()) {
                                                    response.close();
                                                    onFailure(call, new IOException("HTTP " + response.code()));
                                                    return;
                                                }
                                                String string = response.body().string();
                                                if (!JSON.isValidObject(string)) {
                                                    onFailure(call, new IOException("not JSON"));
                                                    return;
                                                }
                                                // Which card side the image fills is decided by
                                                // guohuimian when the handler runs, as set by the
                                                // last front or back tap.
                                                Message message = handler.obtainMessage();
                                                message.what = 4;
                                                message.obj = string;
                                                handler.sendMessage(message);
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

    /**
     * One click handler for all bound controls, dispatched on view id.
     */
    @OnClick({R.id.tv_yiyuan,R.id.iv_zhengmian,R.id.iv_fanmian,R.id.ib_close,R.id.iv_image1,R.id.iv_image2,R.id.iv_image3,R.id.tv_city,R.id.btn_submit,R.id.bt_del1,R.id.bt_del2,R.id.bt_del3})
    public void onViewClicked(View view){
        switch (view.getId()){
            // A delete removes the same index from both image lists, and later entries shift down
            // before the redraw. For example, with three images, deleting slot 2 moves image 3 to
            // index 1, and initImage then shows two filled slots and an empty slot 3.
            case R.id.bt_del1:
                imageLocal.remove(0);
                imageUuid.remove(0);
                initImage();
                break;
            case R.id.bt_del2:
                imageLocal.remove(1);
                imageUuid.remove(1);
                initImage();
                break;
            case R.id.bt_del3:
                imageLocal.remove(2);
                imageUuid.remove(2);
                initImage();
                break;
            // guohuimian records which card side the next identity upload fills: 0 for the front
            // view and 1 for the back view.
            case R.id.iv_zhengmian:
                guohuimian = 0;
                sfzImage();
                break;
            case R.id.iv_fanmian:
                guohuimian = 1;
                sfzImage();
                break;
            case R.id.ib_close:
                finish();
                break;
            // current records the tapped slot before the album opens, so the upload result (what
            // 3) knows where the image goes.
            case R.id.iv_image1:
                current = 0;
                choicePhotoWrapper();
                break;
            case R.id.iv_image2:
                current = 1;
                choicePhotoWrapper();
                break;
            case R.id.iv_image3:
                current = 2;
                choicePhotoWrapper();
                break;
            case R.id.tv_yiyuan:
                // The hospital search needs both province and city area codes, so it is blocked
                // until the city dialog has been confirmed.
                if (pBean == null || cBean == null){
                    showMsg("请先选择省市");
                    return;
                }
                System.out.println("省市信息："+JSON.toJSONString(pBean)+JSON.toJSONString(cBean));
                // Disabled so repeated taps cannot start parallel hospital requests; handler cases
                // 0 and 2 enable it again.
                tvYiyuan.setClickable(false);
                initHospitals();
                break;
            case R.id.tv_city:
                // An empty province list means the first load has not succeeded; the load is
                // retried and the user must tap again once it has arrived.
                if (pBeanArrayList == null || pBeanArrayList.size() == 0){
                    showMsg("未加载到城市信息,请重试");
                    initProvince();
                    return;
                }
                showBottomSheetDialog();
                break;
            case R.id.btn_submit:
                // tvCity is non-blank only after the dialog's confirm set pBean and cBean.
                // tvYiyuan is cleared on every city change and filled again only by a hospital
                // result, which also sets cardBean. Passing these checks is what lets the map
                // below dereference all three.
                if (StringUtils.isBlank(tvCity.getText().toString())){
                    showMsg("省市不能为空");
                    return;
                }
                if (StringUtils.isBlank(tvYiyuan.getText().toString())){
                    showMsg("医院信息不能为空");
                    return;
                }
                if (StringUtils.isBlank(etKeshi.getText().toString())){
                    showMsg("科室不能为空");
                    return;
                }
                if (imageUuid == null || imageUuid.size() == 0){
                    showMsg("请上传职业证明图片");
                    return;
                }
                // Both card sides must be uploaded; the front and back checks show the same toast.
                if (guohuiList == null || guohuiList.size() == 0){
                    showMsg("请上传身份证");
                    return;
                }
                if (renlianList == null || renlianList.size() == 0){
                    showMsg("请上传身份证");
                    return;
                }
                String remarks = etRemark.getText().toString();
                Map<String,String> map = new HashMap<>();
                map.put("cityCode",cBean.getAreaCode());
                map.put("department",etKeshi.getText().toString());
                map.put("hospitalId",cardBean.getUuid());
                // The ID lists' toString values are sent, so a single uuid goes out in brackets,
                // e.g. "[u1]", and two proof images go out as "[u1, u2]". Back and front map to
                // the lists filled from the back and front image views.
                map.put("identityBackId",renlianList.toString());
                map.put("identityFrontId",guohuiList.toString());
                map.put("pcImageId",imageUuid.toString());
                map.put("provinceCode",pBean.getAreaCode());
                map.put("remarks",remarks);
                String json = JSON.toJSONString(map);

                // The dialog stays up until the handler receives what 5 or what 0.
                if (loadingDailog != null ){
                    loadingDailog.show();
                }
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/account/v1/check/create")
                        .post(RequestBody.create(mediaType, json))
                        .addHeader("platform","android")
                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",MODE_PRIVATE).getString("BKGT-LOVE", ""))
                        .build();
                // Uses a client with default timeouts; the submit result reaches the handler as
                // what 5.
                new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build()
                        .newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {handler.sendEmptyMessage(0);}

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (!response.isSuccessful()) {
                                    response.close();
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                String string = response.body().string();
                                if (!JSON.isValidObject(string)) {
                                    onFailure(call, new IOException("not JSON"));
                                    return;
                                }
                                Message message = handler.obtainMessage();
                                message.what = 5;
                                message.obj = string;
                                handler.sendMessage(message);
                            }
                        });
                break;
        }
    }

    /**
     * Shows msg when the view's text is blank. EditText extends TextView, so the first branch
     * covers it too. Views that are not TextViews are ignored.
     */
    public void emptyView(View view, String msg){
        if (view instanceof TextView){
            String textString = ((TextView) view).getText().toString();
            if (StringUtils.isBlank(textString)){
                showMsg(msg);
            }
        }else {
            if (view instanceof EditText){
                String textString = ((EditText) view).getText().toString();
                if (StringUtils.isBlank(textString)){
                    showMsg(msg);
                }
            }
        }
    }

    /*图片上传选择器*/
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper(){
        // Opens the album with camera support and result code 101 when storage-write and camera
        // permissions are both held. Otherwise it asks for them with a rationale under
        // PRC_PHOTO_PICKER, and the user must tap the slot again after granting. The file-provider
        // authority lets the camera write its photo through a content URI.
        String[] strPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, strPermissions)){
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(101);
        }else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER,
                    strPermissions
            );
        }
    }

    /*身份证图片上传选择器*/
    @AfterPermissionGranted(1)
    private void sfzImage(){
        // Same permission gate and album as choicePhotoWrapper, but the result comes back under
        // 103 so it is uploaded as an identity-card image.
        String[] strPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, strPermissions)){

            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(103);
        }else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER,
                    strPermissions
            );
        }
    }

    /**
     * 0 means the front side and 1 the back; read by handler case 4 when an identity upload
     * finishes.
     */
    private int guohuimian = 0;
    /**
     * Each list is cleared before its new uuid is added, so each holds at most one uuid: the
     * latest upload for that side.
     */
    List<String> guohuiList = new ArrayList<>();
    List<String> renlianList = new ArrayList<>();

    /**
     * Created on the main thread as an activity field, so every message is handled there and the
     * OkHttp callbacks never touch views themselves. Messages that arrive after the activity is
     * destroyed are dropped. Each handled message dismisses the loading dialog, since every
     * request shows it first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null){
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                // Every transport error, non-2xx status and non-JSON body ends here. The hospital
                // field is made clickable again so a failed search can be retried.
                case 0:
                    tvYiyuan.setClickable(true);
                    showMsg("对不起，网络请求出错了");
                    break;
                // Rebuilds the province list from data.voList and stores each province's cityList
                // in cMap under its area code. cMap is not cleared, so a reload overwrites entries
                // per code. An empty or missing voList leaves the previous lists as they were.
                case 1:
                    JSONObject parseObject = JSON.parseObject(msg.obj.toString());
                    if (parseObject.getBooleanValue("status")){
                        JSONArray voList = parseObject.getJSONObject("data").getJSONArray("voList");
                        if (voList != null && voList.size() >0){
                            if (pBeanArrayList != null && pBeanArrayList.size() > 0){
                                pBeanArrayList.clear();
                            }
                            for (int i=0;i<voList.size();i++){
                                JSONObject jsonObject = voList.getJSONObject(i);
                                PBean pBean1 = JSON.parseObject(jsonObject.toJSONString(), PBean.class);
                                pBeanArrayList.add(pBean1);
                                JSONArray cityList = jsonObject.getJSONArray("cityList");
                                ArrayList<CBean> city = new ArrayList<>();
                                if (cityList != null && cityList.size() > 0){
                                    for (int j=0;j<cityList.size();j++){
                                        JSONObject jsonObject1 = cityList.getJSONObject(j);
                                        CBean cBean1 = JSON.parseObject(jsonObject1.toJSONString(), CBean.class);
                                        city.add(cBean1);
                                    }
                                }
                                cMap.put(pBean1.getAreaCode(),city);
                            }
                        }
                    }else {
                        // On a failed status, the server's msg is shown. If the code equals
                        // Constants.code, the login screen is opened and every tracked activity is
                        // finished; the other cases use the same pattern.
                        showMsg(parseObject.getString("msg"));
                        if (parseObject.getIntValue("code") == Constants.code){
                            Intent tokenIntent = new Intent(YsrzActivity.this, LoginActivity.class);
                            startActivity(tokenIntent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2:
                    tvYiyuan.setClickable(true);
                    JSONObject parseObject2 = JSON.parseObject(msg.obj.toString());
                    if (parseObject2.getBooleanValue("status")){
                        // A missing list makes nothing happen beyond re-enabling the field. An
                        // empty list shows the no-hospital toast. Otherwise the hospitals go to
                        // SearchActivity as a Serializable extra, and the choice comes back
                        // through onActivityResult with code 2002.
                        JSONArray list3 = parseObject2.getJSONObject("data").getJSONArray("list");
                        if (list3 != null){
                            if (HospitalItem != null && HospitalItem.size() > 0){
                                HospitalItem.clear();
                            }
                            for (int k=0;k<list3.size();k++){
                                HospitalBean hospital = JSON.parseObject(list3.getJSONObject(k).toJSONString(), HospitalBean.class);
                                HospitalItem.add(hospital);
                            }
                            if (HospitalItem == null || HospitalItem.size() == 0){
                                showMsg("此城市下无匹配医院，请联系管理员！");
                                return;
                            }
                            Intent intent = new Intent(YsrzActivity.this,SearchActivity.class);
                            intent.putExtra("list",HospitalItem);
                            startActivityForResult(intent,2002);
                        }

                    }else {
                        showMsg(parseObject2.getString("msg"));
                        if (parseObject2.getIntValue("code") == Constants.code){
                            Intent tokenIntent = new Intent(YsrzActivity.this, LoginActivity.class);
                            startActivity(tokenIntent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                // The display URL is doMain joined with imgUrl, and the uuid is what submit sends.
                // If the tapped slot is inside the list, that entry is replaced; otherwise the
                // image is appended. For example, with two images and current 2, size 2 is not
                // greater than 2, so the image is appended and the size becomes 3. With current 0,
                // index 0 is replaced.
                case 3:
                    JSONObject parseObject3 = JSON.parseObject(msg.obj.toString());
                    if (parseObject3.getBooleanValue("status")){

                        JSONObject data3 = parseObject3.getJSONObject("data");
                        String localImage = data3.getString("doMain")+data3.getString("imgUrl");
                        String remoteImage = data3.getString("uuid");

                        if (imageUuid != null && imageUuid.size() > 0){
                            if (imageUuid.size() > current){
                                imageUuid.set(current,remoteImage);
                                imageLocal.set(current,localImage);
                            }else {
                                imageUuid.add(remoteImage);
                                imageLocal.add(localImage);
                            }
                        }else {
                            imageUuid.add(remoteImage);
                            imageLocal.add(localImage);
                        }
                        initImage();
                    }else {
                        showMsg(parseObject3.getString("msg"));
                        if (parseObject3.getIntValue("code") == Constants.code){
                            Intent tokenIntent = new Intent(YsrzActivity.this, LoginActivity.class);
                            startActivity(tokenIntent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 4:

                    JSONObject parseObject4 = JSON.parseObject(msg.obj.toString());
                    // The uploaded image replaces the single uuid for the side named by guohuimian
                    // and is drawn into that side's view, with a side-specific fallback drawable
                    // on load failure.
                    if (parseObject4.getBooleanValue("status")){

                        JSONObject data3 = parseObject4.getJSONObject("data");
                        String localImage = data3.getString("doMain")+data3.getString("imgUrl");
                        String remoteImage = data3.getString("uuid");
                        if (guohuimian == 0){
                            if (guohuiList != null && guohuiList.size() > 0){
                                guohuiList.clear();
                            }
                            guohuiList.add(remoteImage);
                            Glide.with(YsrzActivity.this)
                                    .load(localImage)
                                    .error(R.mipmap.up_guohui)
                                    .fitCenter()
                                    .into(ivZhengmian);
                        }
                        if (guohuimian == 1){
                            if (renlianList != null && renlianList.size() > 0){
                                renlianList.clear();
                            }
                            renlianList.add(remoteImage);
                            Glide.with(YsrzActivity.this)
                                    .load(localImage)
                                    .error(R.mipmap.up_renlx)
                                    .fitCenter()
                                    .into(ivFanmian);
                        }
                    }else {
                        showMsg(parseObject4.getString("msg"));
                        if (parseObject4.getIntValue("code") == Constants.code){
                            Intent tokenIntent = new Intent(YsrzActivity.this, LoginActivity.class);
                            startActivity(tokenIntent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                // On success the activity closes. Either way the server's msg is shown afterwards,
                // and a code equal to Constants.code sends the user to login.
                case 5:
                    JSONObject parseObject5 = JSON.parseObject(msg.obj.toString());
                    if (parseObject5.getBooleanValue("status")){
                        finish();
                    }else {
                        if (parseObject5.getIntValue("code") == Constants.code){
                            Intent tokenIntent = new Intent(YsrzActivity.this, LoginActivity.class);
                            startActivity(tokenIntent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(parseObject5.getString("msg"));
                default:
                    break;
            }
        }
    };

    /**
     * Fetches every province with its cities in one GET; the result arrives as what 1.
     */
    private void initProvince() {
        if (loadingDailog != null ){
            loadingDailog.show();
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/hospitals/v1/all/list")
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        client
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {handler.sendEmptyMessage(0);}

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String string = response.body().string();
                        if (!JSON.isValidObject(string)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = string;
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Province and city area codes are joined into the query string as they are, without encoding.
     * The caller has already checked that pBean and cBean are set. The result arrives as what 2.
     */
    private void initHospitals() {
        if (loadingDailog != null ){
            loadingDailog.show();
        }
        String url = "https://203.0.113.10/up/hospitals/v1/hospital/list?provinceCode="+pBean.getAreaCode()+"&cityCode="+cBean.getAreaCode();

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        client
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {handler.sendEmptyMessage(0);}

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        String string = response.body().string();
                        if (!JSON.isValidObject(string)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = string;
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Builds new wheels on every open, attaches this activity as the province wheel's change
     * listener and shows five rows per wheel. updateCities then fills the city wheel for the
     * province wheel's current item before the dialog is shown.
     */
    private void showBottomSheetDialog() {

        //弹出底部框
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_province_dialog, null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, contentView, true, true);
        mProvince = (WheelView) contentView.findViewById(R.id.id_province);
        mCity = (WheelView) contentView.findViewById(R.id.id_city);
        mProvince.setViewAdapter(new ProvinceWheelAdapter(this,pBeanArrayList));
        //添加change事件
        mProvince.addChangingListener(this);
        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);

        updateCities();

        buttomDialogView.show();
        //取消
        contentView.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });
        //确认
        contentView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty city list means the shown province has no cities, so confirming is
                // refused.
                if (cBeanArrayList.isEmpty()) {
                    showMsg("该省份下暂无城市");
                    return;
                }
                // The province comes from the province wheel index, and the city from the city
                // wheel index within that province's list. updateCities reset that index to 0 on
                // the last province change, so it stays inside the list.
                int pCurrent = mProvince.getCurrentItem();
                pBean = pBeanArrayList.get(pCurrent);
                ArrayList<CBean> cBeans = cMap.get(pBean.getAreaCode());
                int cCurrent = mCity.getCurrentItem();
                cBean = cBeans.get(cCurrent);
                tvCity.setText(pBean.getAreaName() +cBean.getAreaName());
                buttomDialogView.dismiss();

                // Clearing the hospital ties it to the confirmed city: after a city change, submit
                // fails its hospital check until a hospital is picked again.
                tvYiyuan.setText("");
                tvYiyuan.setHint("请选择执业医院/机构");
            }
        });
    }

    /**
     * Shows HospitalItem in a dialog picker with a custom layout. The finish button calls
     * returnData, which runs onOptionsSelect with the picked index, then closes the picker; cancel
     * only closes it. Only the first-level index is used, as a position in HospitalItem.
     */
    private void showHospital(){

        pvCustomOptions = new OptionsPickerBuilder(YsrzActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cardBean = HospitalItem.get(options1);
                tvYiyuan.setText(cardBean.getHospitalName());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).isDialog(true).setOutSideCancelable(false).build();
        pvCustomOptions.setPicker(HospitalItem);//添加数据源
        pvCustomOptions.show();
    }

    private void showMsg(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //省份滚轮切换时刷新城市
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvince) {
            updateCities();
        }
    }

    /**
     * Requires a non-empty province list and built wheels; tv_city opens the dialog only when
     * provinces exist. A province missing from cMap gets an empty list, so the adapter and the
     * confirm check never see null. The city index is reset to 0 so it fits the new list: for
     * example, a wheel at city 7 that switches to a province with 3 cities would otherwise be out
     * of range.
     */
    private void updateCities() {
        int pCurrent = mProvince.getCurrentItem();
        System.out.println("当前值："+pCurrent);
        PBean pBean = pBeanArrayList.get(pCurrent);
        cBeanArrayList = cMap.get(pBean.getAreaCode());
        if (cBeanArrayList == null || cBeanArrayList.isEmpty()) {
           cBeanArrayList = new ArrayList<CBean>();
        }
        mCity.setViewAdapter(new CityWheelAdapter(this,cBeanArrayList));
        mCity.setCurrentItem(0);
    }

}
