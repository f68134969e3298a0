/*
 * Shows an account's submitted verification record and lets the user edit and resubmit it. The
 * record holds name, role, province and city, hospital, department, remark, up to three proof
 * photos and both ID card sides. onCreate binds the views, starts in read-only mode and fires two
 * background requests: the record detail and the full province and city list. Every network
 * callback posts a message to the shared handler, and its what code (0 failure, 1 detail, 2
 * regions, 3 proof upload, 4 ID upload, 5 hospitals, 6 save) picks the branch that updates state
 * on the main thread. After edit is pressed, photo taps open the album, and picked files are
 * compressed, uploaded and their returned ids stored. Submit validates those ids and the text
 * fields and posts everything as one JSON body.
 */
package com.lantemex.wajm.up.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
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
import com.lantemex.wajm.up.entity.YsrzxqVO;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.ButtomDialogView;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.GlideCircleTransform;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
 * Implements OnWheelChangedListener so that scrolling the province wheel in the region dialog
 * calls onChanged, which reloads the city wheel.
 */
public class YsrzxqActivity extends Activity implements OnWheelChangedListener {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_btgyy)
    LinearLayout llBtgyy;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.bt_del1)
    Button btDel1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.bt_del2)
    Button btDel2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.bt_del3)
    Button btDel3;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.tv_btgyy)
    TextView tvBtgyy;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_ysm)
    TextView tvYsm;
    @BindView(R.id.tv_yszy)
    TextView tvYszy;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_keshi)
    EditText etKeshi;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Built by showHospital over HospitalItem. Its finish button calls returnData, which hands the
     * selected index to onOptionsSelect.
     */
    private OptionsPickerView pvCustomOptions;//医院选择器
    /**
     * Shown before each request and dismissed at the top of handleMessage for every message code,
     * including failure code 0. It is built with setCancelable(false) and setCancelOutside(false).
     */
    LoadingDailog loadingDailog;
    /**
     * Record uuid read from the intent in initData and appended to the detail request's query.
     */
    String uuid = "";
    /**
     * Proof photo beans from the last detail response; they are only used to seed imageUuid and
     * imageLocal.
     */
    List<YsrzxqVO.PcImageBean> pcImage = new ArrayList<>();
    /**
     * Uploaded proof photo ids, index-aligned with imageLocal: position i in both lists is the
     * same slot, so each add, set and remove touches both together. Its size decides which slots
     * and delete buttons initImage shows, and its toString() is sent as pcImageId on save.
     */
    List<String> imageUuid = new ArrayList<>();
    /**
     * Full image URLs (domain plus path) for the same slots as imageUuid, used for thumbnails and
     * for the large preview in goToBigImage.
     */
    List<String> imageLocal = new ArrayList<>();
    /**
     * Decides what a tap on a photo view does: true opens the album to replace it, false opens the
     * large preview. Only initFalse and initTrue set it.
     */
    boolean editCan = false;//false不可编辑  true可编辑
    /**
     * Ids of the portrait-side ID image, sent as identityBackId on save. Case 4 clears it before
     * adding, so a new upload replaces the earlier id.
     */
    List<String> renlianList = new ArrayList<>();
    /**
     * URL of the portrait-side image, opened by goToBigImageSfz in read-only mode; a blank value
     * makes the preview a no-op.
     */
    String identityBackUrl = "";
    /**
     * Counterpart of renlianList for the emblem side, sent as identityFrontId.
     */
    List<String> guohuiList = new ArrayList<>();
    /**
     * URL of the emblem-side image used for its read-only preview.
     */
    String identityFrontUrl = "";
    /**
     * Set by the tapped ID view right before sfzImage, and read later in case 4 to decide which
     * side the upload fills. A value other than 0 or 1 would make case 4 store nothing.
     */
    int guohuimian = 0;//0身份证正面(国徽面)  1身份证反面(人脸面)
    /**
     * Request code handed to EasyPermissions when camera and storage permissions are missing.
     */
    int PRC_PHOTO_PICKER = 1;
    int RC_CHOOSE_PHOTO = 2;
    int RC_CHOOSE_SFZ = 3;

    /**
     * Reassigned every time showBottomSheetDialog inflates the dialog; updateCities reads both
     * wheels, so it may only run after that method has set them.
     */
    private WheelView mProvince;//省
    private WheelView mCity;//市
    /**
     * Provinces from the region list in server order; the province wheel's position indexes into
     * this list.
     */
    private ArrayList<PBean> pBeanArrayList = new ArrayList<PBean>();
    //省市联动
    private Map<String, ArrayList<CBean>> cMap = new HashMap<>();
    /**
     * Cities of the province currently on the wheel, replaced by updateCities. The dialog's
     * confirm button refuses to proceed while it is empty.
     */
    private ArrayList<CBean> cBeanArrayList = new ArrayList<CBean>();
    /**
     * Current province choice. It is seeded from the saved record in case 1 or set by the dialog,
     * and it must be non-null before hospitals can be searched.
     */
    PBean pBean = null;
    /**
     * Province code sent on save; kept in step with pBean by case 1 and the dialog's confirm
     * button.
     */
    String provinceCode = "";
    /**
     * Current city choice, seeded and checked the same way as pBean.
     */
    CBean cBean = null;
    /**
     * City code sent on save, updated together with cBean.
     */
    String cityCode = "";
    //医院信息
    HospitalBean cardBean = null;
    /**
     * Hospital uuid sent as hospitalId on save; it starts as the record's value from case 1.
     */
    String hospitalId = "";
    /**
     * Proof slot (0, 1 or 2) tapped last in edit mode; case 3 uses it to replace that slot or
     * append.
     */
    private int current = 0;
    /**
     * Hospitals for the current province and city, rebuilt by case 5 and passed to SearchActivity
     * under the key list.
     */
    private ArrayList<HospitalBean> HospitalItem = new ArrayList<HospitalBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysrzxq);
        // Binding must come before initView, because initView and everything it calls read the
        // bound views.
        ButterKnife.bind(this);
        // Registers the screen on the shared activity stack, so finishAllActivity after an expired
        // login also closes it.
        ActivityManager.getInstance().pushOneActivity(this);
        RequestOptions options = new RequestOptions().fitCenter();
        Glide.with(this).load(R.mipmap.up_edit).apply(options).into(btnEdit);//不可编辑

        // Albums are preloaded right away only if read-storage permission is already held;
        // otherwise PermissionUtil asks, and onRequestPermissionsResult preloads after a grant.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            preLoadAlbums();
        }
        // The dialog must exist before initView, because initView calls initData, which shows it.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
    }

    private void preLoadAlbums() {
        // Lets EasyPhotos scan the device albums before the picker is first opened.
        EasyPhotos.preLoad(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is forwarded to PermissionUtil; only a success preloads albums,
        // while a denial or a rationale request does nothing here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {//Call back logic after obtaining permission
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

    private void initView() {
        // A missing extra defaults to 1. Example: status 3 shows both the edit button and the
        // rejection-reason block, status 2 shows only the edit button, and any other value
        // (including the default) shows neither.
        int auditStatus = getIntent().getIntExtra("auditStatus", 1);//前页面传过来的审核状态
        if (auditStatus == 2 || auditStatus == 3) {
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
        }
        if (auditStatus == 3) {
            llBtgyy.setVisibility(View.VISIBLE);
        } else {
            llBtgyy.setVisibility(View.GONE);
        }
        // Views are locked before data arrive. initData then starts both requests, and
        // initTouxiang sets an avatar from stored preferences that case 1 may later replace with
        // the record's own image.
        initFalse();//默认不可编辑
        initData();
        initTouxiang();

    }

    private void initTouxiang() {
        // The avatar comes from stored user info. userType "1" picks the doctor fallback images
        // and any other value the admin ones. sex "女" picks the female image and any other value,
        // including the default "男", picks the male one.
        SharedPreferences pref = getSharedPreferences("userInfo", MODE_PRIVATE);
        String sex = pref.getString("sex", "男");
        String userType = pref.getString("userType", "");
        String netWorkImageUrl = pref.getString("netWorkImageUrl", "");

        if ("1".equals(userType)) {
            if ("女".equals(sex)) {
                // Loads the stored avatar URL with a placeholder, center crop, full disk caching
                // and GlideCircleTransform(3, white); if loading fails, the chosen fallback
                // drawable is shown.
                Glide.with(this).load(netWorkImageUrl).apply(
                        new RequestOptions().error(getResources().getDrawable(R.mipmap.up_ys_nv))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff")))
                ).into(ivTouxiang);
            } else {
                Glide.with(this).load(netWorkImageUrl).apply(
                        new RequestOptions().error(getResources().getDrawable(R.mipmap.up_ys_nan))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff")))
                ).into(ivTouxiang);
            }
        } else {
            if ("女".equals(sex)) {
                Glide.with(this).load(netWorkImageUrl).apply(
                        new RequestOptions().error(getResources().getDrawable(R.mipmap.up_gly_nv))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff")))
                ).into(ivTouxiang);
            } else {
                Glide.with(this).load(netWorkImageUrl).apply(
                        new RequestOptions().error(getResources().getDrawable(R.mipmap.up_gly_nan))
                                .placeholder(R.mipmap.up_morentouxiang)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                transform(new GlideCircleTransform(this, 3, Color.parseColor("#ffffff")))
                ).into(ivTouxiang);
            }
        }

    }

    private void initFalse() {
        // Runs after ButterKnife.bind has attached click listeners, which mark views clickable, so
        // clearing clickability here takes effect.
        tvCity.setClickable(false);
        tvYiyuan.setClickable(false);
        // Both focus flags are cleared, so the field can't be focused by keyboard or by touch and
        // stays read-only.
        etKeshi.setFocusable(false);
        etKeshi.setFocusableInTouchMode(false);
        etRemark.setFocusable(false);
        etRemark.setFocusableInTouchMode(false);
        editCan = false;
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
        // when edit mode shows it.
        btnSubmit.setVisibility(View.INVISIBLE);
    }

    private void initTrue() {
        // Reverses every lock from initFalse. It then calls initImage so the proof slots show
        // delete buttons and an empty add slot for the current photo count.
        tvCity.setClickable(true);
        tvYiyuan.setClickable(true);
        etKeshi.setFocusable(true);
        etKeshi.setFocusableInTouchMode(true);
        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);
        editCan = true;
        btnSubmit.setVisibility(View.VISIBLE);
        initImage();
    }

    /**
     * 获取信息
     */
    private void initData() {
        // The dialog stays up until the first message of either request reaches the handler.
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        Intent intent = getIntent();
        // If the extra is missing, string concatenation puts the text null into the query.
        uuid = intent.getStringExtra("uuid");
        String url = "https://203.0.113.10/up/account/v1/check/get?uuid=" + uuid;
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        // enqueue runs the call on OkHttp's worker threads; the callbacks touch no views and
        // instead post results to handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and routed through onFailure, so the user gets the
                // same network-error toast (message 0) as for a lost connection.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // string() reads the whole body and closes it. Text that is not a JSON object also
                // goes to the failure path, so the handler branches can assume parseObject returns
                // an object.
                String result = response.body().string();
                if (!JSON.isValidObject(result)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                // obtainMessage takes a pooled Message; what 1 selects the detail branch and obj
                // carries the raw JSON.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });

        // The region list is requested at once rather than after the detail, so the two responses
        // may arrive in either order.
        initProvince();//初始化省市
    }

    /**
     * 获取省市数据
     */
    private void initProvince() {
        // Fetches every province with its cities, and the result arrives as message 2. It runs at
        // startup and again from the city tap while pBeanArrayList is still empty.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/hospitals/v1/all/list")
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        // Same response handling as initData: HTTP errors and non-object bodies become message 0,
        // and valid JSON becomes message 2.
        client.newCall(request).enqueue(new Callback() {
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
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 显示医院选择框
     */
    private void showHospital() {
        //配置自定义选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The picker gets a single list, so only options1 is read. It indexes HospitalItem
            // directly, and the uuid and name are copied into hospitalId and the hospital text.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cardBean = HospitalItem.get(options1);
                hospitalId = cardBean.getUuid();
                tvYiyuan.setText(cardBean.getHospitalName());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel controls in place
                        // of the picker's default buttons.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker report its current index to
                                // onOptionsSelect, and dismiss then closes it. The cancel button
                                // only dismisses, so the earlier selection stays.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)//设置点击屏幕，点外边屏幕不消失
                .build();

        // setPicker takes HospitalItem as it is now, so the list must be filled before this method
        // runs.
        pvCustomOptions.setPicker(HospitalItem);//添加数据源
        pvCustomOptions.show();

    }

    /**
     * Draws the read-only thumbnails for up to three URLs, appending a width/height query to each.
     * Later slots are hidden as the loop goes. Example with two URLs: i=0 loads slot 1 and hides
     * slots 2 and 3; i=1 shows slots 1 and 2, loads slot 2 and keeps slot 3 hidden. Entries past
     * index 2 are ignored, and an empty list returns before anything changes.
     */
    private void initFirstImage() {
        if (imageLocal == null || imageLocal.size() <= 0) {
            return;
        }
        for (int i = 0; i < imageLocal.size(); i++) {
            if (i == 0) {
                Glide.with(this)
                        .load(imageLocal.get(i) + "?width=100&height=100").apply(RequestOptions.fitCenterTransform())
                        .error(R.mipmap.up_image).into(ivImage1);
                ivImage2.setVisibility(View.INVISIBLE);
                ivImage3.setVisibility(View.INVISIBLE);
            }
            if (i == 1) {
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageLocal.get(i) + "?width=100&height=100").apply(RequestOptions.fitCenterTransform())
                        .error(R.mipmap.up_image).into(ivImage2);
                ivImage3.setVisibility(View.INVISIBLE);
            }
            if (i == 2) {
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageLocal.get(i) + "?width=100&height=100").apply(RequestOptions.fitCenterTransform())
                        .error(R.mipmap.up_image).into(ivImage3);
            }
        }
    }

    /**
     * Edit-mode slot layout driven by the size n of imageUuid. Slots 1..n are shown with delete
     * buttons, and slot n+1 (when n<3) is shown without one as the add target. Example n=1: slot 1
     * has a delete button, slot 2 is the add slot, slot 3 is hidden. A size outside 0..3 matches
     * no branch and changes nothing.
     */
    private void initImage() {//image1/2/3是上传职业证明照片的框
        // Debug print of both slot lists to standard output.
        System.out.println(JSON.toJSONString(imageUuid) + "####" + JSON.toJSONString(imageLocal));
        if (imageUuid == null || imageUuid.size() == 0) {//0张证明照片
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.INVISIBLE);
            ivImage2.setVisibility(View.INVISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            initImageList();//照片加删除按钮
        }
        if (imageUuid != null && imageUuid.size() == 1) {//1张证明照片
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 2) {//2张证明照片
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 3) {//3张证明照片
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
     * Loads each stored URL into its slot at full size and puts the up_image placeholder into the
     * slots after it. Example with two URLs: i=0 fills slot 1 and places placeholders in 2 and 3;
     * i=1 fills slot 2, and slot 3 keeps its placeholder. An empty imageLocal returns first, so no
     * placeholders are drawn then.
     */
    private void initImageList() {
        if (imageLocal == null || imageLocal.size() <= 0) {
            return;
        }
        for (int i = 0; i < imageLocal.size(); i++) {
            if (i == 0) {
                Glide.with(this).load(imageLocal.get(i)).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage1);
                Glide.with(this).load(R.mipmap.up_image).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage2);
                Glide.with(this).load(R.mipmap.up_image).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage3);
            }
            if (i == 1) {
                Glide.with(this).load(imageLocal.get(i)).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage2);
                Glide.with(this).load(R.mipmap.up_image).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage3);
            }
            if (i == 2) {
                Glide.with(this).load(imageLocal.get(i)).apply(RequestOptions.fitCenterTransform()).error(R.mipmap.up_image).into(ivImage3);
            }
        }
    }


    /**
     * Created with no Looper argument while the activity is being constructed on the main thread,
     * so handleMessage runs on the UI thread and may change views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Responses can arrive after the activity is destroyed; returning here keeps Glide and
            // the views from being used on a finished activity.
            if (isDestroyed()) {
                return;
            }
            // Dismissed for every code, so whichever response comes first closes the dialog for
            // all pending work.
            if (loadingDailog != null) loadingDailog.dismiss();
            JSONObject jsonObject;
            JSONObject data;
            switch (msg.what) {
                // Each status-false branch below shows the server msg, and when code equals
                // Constants.code it opens the login screen and finishes every tracked activity.
                case 1://认证信息
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        data = jsonObject.getJSONObject("data");
                        YsrzxqVO vo = JSON.parseObject(data.toJSONString(), YsrzxqVO.class);
                        //省市区
                        provinceCode = vo.getProvinceCode();
                        if (pBean == null) pBean = new PBean();
                        pBean.setAreaCode(provinceCode);
                        pBean.setAreaName(vo.getProvince());

                        cityCode = vo.getCityCode();
                        if (cBean == null) cBean = new CBean();
                        cBean.setAreaCode(cityCode);
                        cBean.setAreaName(vo.getCity());

                        hospitalId = vo.getHospitalId();
                        // With no head image, the avatar falls back to the preference-based one.
                        // Otherwise the first entry's domain plus path is loaded, and sex 0 picks
                        // the female fallback while any other value picks the male one.
                        List<YsrzxqVO.HeadImgBean> headImgBean = vo.getHeadImg();
                        int sexInt = vo.getSex();
                        if (headImgBean == null || headImgBean.size() == 0) {
                            initTouxiang();
                        } else {
                            YsrzxqVO.HeadImgBean headImg = headImgBean.get(0);
                            String headImageUrl = headImg.getDoMain() + headImg.getImgUrl();
                            if (sexInt == 0) {//女
                                Glide.with(YsrzxqActivity.this)
                                        .load(headImageUrl)
                                        .apply(new RequestOptions().error(YsrzxqActivity.this.getResources().getDrawable(R.mipmap.up_ys_nv))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                                        transform(new GlideCircleTransform(YsrzxqActivity.this, 3, Color.parseColor("#ffffff")))
                                        ).into(ivTouxiang);
                            } else {//男
                                Glide.with(YsrzxqActivity.this)
                                        .load(headImageUrl)
                                        .apply(new RequestOptions().error(YsrzxqActivity.this.getResources().getDrawable(R.mipmap.up_ys_nan))
                                                .placeholder(R.mipmap.up_morentouxiang)
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).
                                                        transform(new GlideCircleTransform(YsrzxqActivity.this, 3, Color.parseColor("#ffffff")))
                                        ).into(ivTouxiang);
                            }

                        }
                        tvYsm.setText(TextViewInput.string(vo.getName()));//姓名
                        // userType "1" is shown as doctor, and any other value as administrator.
                        tvYszy.setText(TextViewInput.string("1".equals(vo.getUserType()) ? "医生" : "管理员"));//专业
                        // Province and city names are joined with no separator, and each part goes
                        // through TextViewInput.string first.
                        tvCity.setText(TextViewInput.string(vo.getProvince()) + TextViewInput.string(vo.getCity()));//省市地址初始化
                        tvYiyuan.setText(TextViewInput.string(vo.getHospitalName()));//医院初始化
                        etKeshi.setText(TextViewInput.string(vo.getDepartment()));//科室

                        //证明照片 PcImageBean
                        pcImage = vo.getPcImage();
                        // Both slot lists are replaced only when the record has at least one proof
                        // image; a null or empty list leaves them as they are.
                        if (pcImage != null && pcImage.size() > 0) {
                            // Both lists are cleared before refilling, so a repeated detail
                            // response does not duplicate slots.
                            if (imageUuid != null && imageUuid.size() > 0) imageUuid.clear();
                            if (imageLocal != null && imageLocal.size() > 0) imageLocal.clear();
                            for (YsrzxqVO.PcImageBean pc : pcImage) {
                                imageUuid.add(pc.getUuid());
                                imageLocal.add(pc.getDoMain() + pc.getImgUrl());
                            }
                            initFirstImage();
                        }

                        //人像面 IdentityBackBean 国徽面 IdentityFrontBean
                        List<YsrzxqVO.IdentityBackBean> backBeanList = vo.getIdentityBack();
                        // Only the first bean of each ID side is used. Its uuid is appended to the
                        // id list and its plain URL kept for preview, while the view loads a
                        // version with a 200x200 query.
                        if (backBeanList != null && backBeanList.size() > 0) {
                            YsrzxqVO.IdentityBackBean backBean = backBeanList.get(0);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(YsrzxqActivity.this).
                                    load(backBean.getDoMain() + backBean.getImgUrl() + "?width=200&height=200")
                                    .error(R.mipmap.up_renlx);
                            requestBuilder.into(ivFanmian);
                            renlianList.add(backBean.getUuid());
                            identityBackUrl = backBean.getDoMain() + backBean.getImgUrl();
                        }
                        List<YsrzxqVO.IdentityFrontBean> frontBeanList = vo.getIdentityFront();
                        if (frontBeanList != null && frontBeanList.size() > 0) {
                            YsrzxqVO.IdentityFrontBean frontBean = frontBeanList.get(0);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(YsrzxqActivity.this).
                                    load(frontBean.getDoMain() + frontBean.getImgUrl() + "?width=200&height=200")
                                    .error(R.mipmap.up_guohui);
                            requestBuilder.into(ivZhengmian);
                            guohuiList.add(frontBean.getUuid());
                            identityFrontUrl = frontBean.getDoMain() + frontBean.getImgUrl();
                        }

                        //申请人备注
                        etRemark.setText(TextViewInput.string(vo.getRemarks()));
                        //驳回原因
                        tvBtgyy.setText(TextViewInput.string(vo.getAuditReason()));

                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2://省市数据
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    // Rebuilds the province list from data.voList, and each province's cityList
                    // becomes its cMap entry keyed by area code. A missing or empty voList leaves
                    // the old data untouched.
                    if (jsonObject.getBooleanValue("status")) {
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        JSONArray voList = data1.getJSONArray("voList");
                        if (voList != null && voList.size() > 0) {
                            // Only the province list is cleared; cMap entries are overwritten per
                            // code, and if two provinces share a code the later city list wins
                            // while both stay on the wheel.
                            if (pBeanArrayList != null && pBeanArrayList.size() > 0) pBeanArrayList.clear();

                            for (int i = 0; i < voList.size(); i++) {
                                JSONObject jsonObject1 = voList.getJSONObject(i);
                                PBean pbean = JSON.parseObject(jsonObject1.toJSONString(), PBean.class);
                                pBeanArrayList.add(pbean);
                                JSONArray cityList = jsonObject1.getJSONArray("cityList");
                                ArrayList<CBean> cBeanList = new ArrayList<>();
                                if (cityList != null && cityList.size() > 0) {
                                    for (int j = 0; j < cityList.size(); j++) {
                                        JSONObject jsonObject2 = cityList.getJSONObject(j);
                                        CBean cBean = JSON.parseObject(jsonObject2.toJSONString(), CBean.class);
                                        cBeanList.add(cBean);
                                    }
                                }
                                cMap.put(pbean.getAreaCode(), cBeanList);
                            }
                        }
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 3://职业证明照片上传
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    // A successful upload is placed by current. If the list is empty it is
                    // appended; if current is within the list that slot is replaced; otherwise it
                    // is appended. Example with two photos: tapping slot 2 (current=1) replaces
                    // the second; tapping slot 3 (current=2) fails size>2 and appends a third.
                    // initImage then redraws every slot.
                    if (jsonObject.getBooleanValue("status")) {
                        data = jsonObject.getJSONObject("data");
                        String localImage = data.getString("doMain") + data.getString("imgUrl");
                        String uuidImage = data.getString("uuid");
                        if (imageUuid == null || imageUuid.size() <= 0) {
                            imageUuid.add(uuidImage);
                            imageLocal.add(localImage);
                        } else if (imageUuid.size() > current) {
                            imageUuid.set(current, uuidImage);
                            imageLocal.set(current, localImage);
                        } else {
                            imageUuid.add(uuidImage);
                            imageLocal.add(localImage);
                        }
                        initImage();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 4://身份证照片上传
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    // guohuimian is read now, not when the album opened. The side's id list is
                    // cleared so it holds only the new id, its URL is stored for preview, and the
                    // image is shown with fitCenter.
                    if (jsonObject.getBooleanValue("status")) {
                        data = jsonObject.getJSONObject("data");
                        String localImage = data.getString("doMain") + data.getString("imgUrl");
                        String uuidImage = data.getString("uuid");
                        if (guohuimian == 0) {
                            if (guohuiList != null && guohuiList.size() > 0) guohuiList.clear();
                            identityFrontUrl = localImage;
                            guohuiList.add(uuidImage);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(YsrzxqActivity.this).load(localImage).error(R.mipmap.up_guohui).fitCenter();
                            requestBuilder.into(ivZhengmian);
                        }
                        if (guohuimian == 1) {
                            if (renlianList != null && renlianList.size() > 0) renlianList.clear();
                            identityBackUrl = localImage;
                            renlianList.add(uuidImage);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(YsrzxqActivity.this).load(localImage).error(R.mipmap.up_renlx).fitCenter();
                            requestBuilder.into(ivFanmian);
                        }
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 5://医院列表
                    // The hospital text was disabled when the search started and is enabled again
                    // here before the response is even checked, so a bad status does not leave it
                    // dead.
                    tvYiyuan.setClickable(true);
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        data = jsonObject.getJSONObject("data");
                        JSONArray array = data.getJSONArray("list");
                        // A missing list does nothing. A non-empty one opens SearchActivity with
                        // request code 2002, whose result onActivityResult handles, and an empty
                        // one only shows a toast.
                        if (array != null) {
                            if (HospitalItem != null && HospitalItem.size() > 0) HospitalItem.clear();
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                HospitalBean h = JSON.parseObject(jsonObject1.toJSONString(), HospitalBean.class);
                                HospitalItem.add(h);
                            }
                            if (HospitalItem != null && HospitalItem.size() != 0) {
                                Intent i = new Intent(YsrzxqActivity.this, SearchActivity.class);
                                i.putExtra("list", HospitalItem);
                                startActivityForResult(i, 2002);

                            } else {
                                showMsg("此城市下无匹配医院，请联系管理员！");
                            }
                        }
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 6://保存
                    jsonObject = JSON.parseObject(msg.obj.toString());
                    // Success closes the screen, and a code equal to Constants.code sends the user
                    // to login. In every case the server's msg is then shown as a toast.
                    if (jsonObject.getBooleanValue("status")) {
                        finish();
                    } else if (jsonObject.getIntValue("code") == Constants.code) {
                        ActivityManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(YsrzxqActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    showMsg(jsonObject.getString("msg"));
                    break;
                case 0://网络请求失败
                    // A generic toast for any failed request. The hospital text is enabled again
                    // because a failed hospital search never reaches case 5.
                    showMsg("对不起，网络请求出错了");
                    tvYiyuan.setClickable(true);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 弹出提示框
     *
     * @param str
     */
    private void showMsg(String str) {
        // Short toast on the main thread; every handler branch and every validation step reports
        // through it.
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * One handler for every bound click, dispatched by view id.
     */
    @OnClick({R.id.btn_edit, R.id.ib_close, R.id.iv_image1, R.id.bt_del1, R.id.iv_image2, R.id.bt_del2,
            R.id.iv_image3, R.id.bt_del3, R.id.iv_zhengmian, R.id.iv_fanmian, R.id.btn_submit,
            R.id.tv_city, R.id.tv_yiyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit: //编辑
                // Reloads the edit icon and switches to edit mode; a second tap only repeats this
                // and does not return to read-only.
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(this).load(R.mipmap.up_edit).apply(options).into(btnEdit);
                initTrue();
                break;
            case R.id.ib_close: //关闭当前页面
                finish();
                break;
            case R.id.iv_image1:
                // current is stored before the album opens, so case 3 later knows which slot the
                // upload belongs to.
                if (editCan == true) {
                    current = 0;
                    choicePhotoWrapper();//可编辑
                } else goToBigImage(0);//不可编辑
                break;
            case R.id.iv_image2:
                if (editCan == true) {
                    current = 1;
                    choicePhotoWrapper();
                } else goToBigImage(1);
                break;
            case R.id.iv_image3:
                if (editCan == true) {
                    current = 2;
                    choicePhotoWrapper();
                } else goToBigImage(2);
                break;
            case R.id.bt_del1: //删除职业证明照片1
                // Removes the same index from both slot lists to keep them aligned, then redraws.
                // initImage shows this button only while that slot is filled.
                imageLocal.remove(0);
                imageUuid.remove(0);
                initImage();
                break;
            case R.id.bt_del2: //删除职业证明照片2
                imageLocal.remove(1);
                imageUuid.remove(1);
                initImage();
                break;
            case R.id.bt_del3: //删除职业证明照片3
                imageLocal.remove(2);
                imageUuid.remove(2);
                initImage();
                break;
            case R.id.iv_zhengmian: //身份证国徽面
                if (editCan == true) {
                    // guohuimian must be set before sfzImage, because case 4 reads it when the
                    // upload returns.
                    guohuimian = 0;
                    sfzImage();
                } else goToBigImageSfz(identityFrontUrl);
                break;
            case R.id.iv_fanmian: //身份证人像面
                if (editCan == true) {
                    guohuimian = 1;
                    sfzImage();
                } else goToBigImageSfz(identityBackUrl);
                break;
            case R.id.tv_city: //省市选择
                // The wheel needs pBeanArrayList, so while it is empty the region list is
                // requested again instead of opening the dialog.
                if (pBeanArrayList == null || pBeanArrayList.size() == 0) {
                    showMsg("未加载到城市信息,请重试");
                    initProvince();
                } else {
                    showBottomSheetDialog();
                }
                break;
            case R.id.tv_yiyuan: //医院选择
                // The hospital query is built from the province and city codes, so both choices
                // must exist first.
                if (pBean == null || cBean == null) {
                    showMsg("请先选择省市");
                    return;
                }
                System.out.println("省市信息：" + JSON.toJSONString(pBean) + JSON.toJSONString(cBean));
                // The text stays unclickable until case 5 or case 0 enables it, so repeated taps
                // don't start parallel searches.
                tvYiyuan.setClickable(false);
                initHospitals();
                break;
            case R.id.btn_submit: //保存
                // Checks run in order, and the first failure shows its toast and stops the save.
                // City and hospital text may already be filled from the loaded record.
                if (StringUtils.isBlank(tvCity.getText().toString())) {
                    showMsg("省市不能为空");
                    return;
                }
                if (StringUtils.isBlank(tvYiyuan.getText().toString())) {
                    showMsg("医院信息不能为空");
                    return;
                }
                if (StringUtils.isBlank(etKeshi.getText().toString())) {
                    showMsg("科室不能为空");
                    return;
                }
                // Proof photos, the emblem side and the portrait side each need at least one
                // uploaded id.
                if (imageUuid == null || imageUuid.size() == 0) {
                    showMsg("请上传职业证明图片");
                    return;
                }
                if (guohuiList == null || guohuiList.size() == 0) {
                    showMsg("请上传身份证");
                    return;
                }
                if (renlianList == null || renlianList.size() == 0) {
                    showMsg("请上传身份证");
                    return;
                }

                //接口参数
                String remarks = etRemark.getText().toString();//备注
                // The id lists are sent as their toString() text. Example: two proof uuids a and b
                // give pcImageId "[a, b]".
                Map<String, Object> map = new HashMap<>();
                map.put("cityCode", cityCode);
                map.put("department", etKeshi.getText().toString());
                map.put("hospitalId", hospitalId);
                map.put("identityBackId", renlianList.toString());
                map.put("identityFrontId", guohuiList.toString());
                map.put("pcImageId", imageUuid.toString());
                map.put("provinceCode", provinceCode);
                map.put("remarks", remarks);
                // The map is serialized with fastjson and posted as UTF-8 JSON. The response comes
                // back as message 6.
                String obj = JSON.toJSONString(map);

                if (loadingDailog != null) loadingDailog.show();
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/account/v1/check/create")
                        .post(RequestBody.create(mediaType, obj))
                        .addHeader("platform", "android")
                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                        .build();
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                // Same response handling as the other requests: HTTP errors and non-object bodies
                // become message 0.
                client.newCall(request).enqueue(new Callback() {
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
                        String s = response.body().string();
                        if (!JSON.isValidObject(s)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 6;
                        msg.obj = s;
                        handler.sendMessage(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows msg when the view's text is blank or only whitespace; it returns no result to the
     * caller.
     */
    public void emptyView(View view, String msg) {//验证非空
        if (view instanceof TextView) {
            if (StringUtils.isBlank(((TextView) view).getText().toString())) {
                showMsg(msg);
                return;
            }
        } else if (view instanceof EditText) {
            if (StringUtils.isBlank(((EditText) view).getText().toString())) {
                showMsg(msg);
                return;
            }
        }
    }

    /**
     * 选择医院
     */
    private void initHospitals() {
        // Queries hospitals by the chosen province and city area codes, and the result arrives as
        // message 5. Callers must make sure pBean and cBean are non-null, as the hospital tap
        // checks.
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        String url = "https://203.0.113.10/up/hospitals/v1/hospital/list?provinceCode=" +
                pBean.getAreaCode() + "&cityCode=" + cBean.getAreaCode();
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        client.newCall(request).enqueue(new Callback() {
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
                Message msg = handler.obtainMessage();
                msg.what = 5;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 选择省市信息
     */
    private void showBottomSheetDialog() {
        // Inflates the two-wheel region dialog, shows five rows per wheel, and fills the city
        // wheel for the first province through updateCities before showing it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_province_dialog, null);
        final ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);

        mProvince = (WheelView) view.findViewById(R.id.id_province);
        mCity = (WheelView) view.findViewById(R.id.id_city);

        mProvince.setViewAdapter(new ProvinceWheelAdapter(this, pBeanArrayList));
        // Only the province wheel gets the listener, so onChanged fires just for province scrolls.
        mProvince.addChangingListener(this);

        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);
        updateCities();
        dialogView.show();
        // Quit closes the dialog without touching any stored choice.
        view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cities loaded for the province now on the wheel must be non-empty before a
                // choice is accepted.
                if (YsrzxqActivity.this.cBeanArrayList.isEmpty()) {
                    showMsg("该省份下暂无城市");
                    return;
                }
                // Reads both wheel positions. Example: province wheel at 2 and city wheel at 0
                // give the third province and the first city in its cMap list. The city list is
                // looked up again through cMap by the province code.
                int pCurrent = mProvince.getCurrentItem();
                pBean = pBeanArrayList.get(pCurrent);
                provinceCode = pBean.getAreaCode();
                ArrayList<CBean> cBeanArrayList = cMap.get(pBean.getAreaCode());
                int mCurrent = mCity.getCurrentItem();
                cBean = cBeanArrayList.get(mCurrent);
                cityCode = cBean.getAreaCode();
                tvCity.setText(pBean.getAreaName() + cBean.getAreaName());
                dialogView.dismiss();
                // The hospital text is cleared so a hospital must be picked again for the new city
                // before save's blank check passes.
                tvYiyuan.setText("");
                tvYiyuan.setHint("请选择执业医院/机构");

            }
        });
    }

    /**
     * Opens the album with a camera button when both storage-write and camera permissions are
     * held, using request code 103 for ID card photos. Otherwise it asks for them with the
     * rationale text.
     */
    @AfterPermissionGranted(1)
    private void sfzImage() {//选择或拍摄身份证照片
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高设置0），[配置Glide为图片加载引擎]
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(103);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Same permission check and album as sfzImage but with request code 101, so onActivityResult
     * routes the picked file to a proof slot.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {//选择或拍摄职业证明照片
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高设置0），[配置Glide为图片加载引擎]
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(101);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchActivity must return result code 2002 along with hospitalName and uuid extras. The
        // choice is copied into cardBean, hospitalId and the hospital text.
        if (requestCode == 2002 && resultCode == 2002) {
            String hospitalName = data.getStringExtra("hospitalName");
            hospitalId = data.getStringExtra("uuid");
            if (cardBean == null) cardBean = new HospitalBean();
            cardBean.setHospitalName(hospitalName);
            cardBean.setUuid(hospitalId);
            tvYiyuan.setText(cardBean.getHospitalName());
        }

        //职业证明照片
        if (RESULT_OK == resultCode && requestCode == 101) {
            // Proof photo pick: only the first returned photo is used, and an empty result does
            // nothing.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：", JSON.toJSONString(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() > 0) {
                final String imageUrl = resultPhotos.get(0).path;

                File file = new File(imageUrl);
                // Luban compresses the file on its own and leaves files under the ignoreBy(1024)
                // threshold as they are. onSuccess receives the file to upload.
                Luban.with(this)
                        .load(file)                   //传人要压缩的图片
                        .ignoreBy(1024)                //设置不压缩大小
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (loadingDailog != null) loadingDailog.show();
                                // Sent as a form part named file, with the original path as its
                                // filename and the image/png type for any format.
                                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                                RequestBody body = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM) // 表单类型
                                        .addFormDataPart("file", imageUrl, fileBody)
                                        .build();
                                // 30-second connect, write and read timeouts apply to the image
                                // upload.
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                        .connectTimeout(30, TimeUnit.SECONDS)
                                        .writeTimeout(30, TimeUnit.SECONDS)
                                        .readTimeout(30, TimeUnit.SECONDS)
                                        .build();
                                final Request request = new Request.Builder()
                                        .url("https://203.0.113.10/system/image/upload/create")
                                        .post(body)
                                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();

                                client.newCall(request).enqueue(new Callback() {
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
                                        Message msg = handler.obtainMessage();
                                        // what 3 routes the result to the proof-slot branch, which
                                        // places it by current.
                                        msg.what = 3;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression error only shows a toast; nothing is uploaded and
                                // no slot changes.
                                showMsg("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }
        }

        //身份证正反面
        if (RESULT_OK == resultCode && requestCode == 103) {
            // ID card pick: same compress-and-upload path as the proof photo, but the result goes
            // to message 4.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：", JSON.toJSONString(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() > 0) {
                final String imageUrl = resultPhotos.get(0).path;

                File file = new File(imageUrl);
                Luban.with(this)
                        .load(file)                   //传人要压缩的图片
                        .ignoreBy(1024)                //设置不压缩大小
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (loadingDailog != null) loadingDailog.show();
                                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                                RequestBody body = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM) // 表单类型
                                        .addFormDataPart("file", imageUrl, fileBody)
                                        .build();
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                                        .connectTimeout(30, TimeUnit.SECONDS)
                                        .writeTimeout(30, TimeUnit.SECONDS)
                                        .readTimeout(30, TimeUnit.SECONDS)
                                        .build();
                                final Request request = new Request.Builder()
                                        .url("https://203.0.113.10/system/image/upload/create")
                                        .post(body)
                                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();

                                client.newCall(request).enqueue(new Callback() {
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
                                        Message msg = handler.obtainMessage();
                                        // Which side the image fills is decided by guohuimian when
                                        // case 4 handles it.
                                        msg.what = 4;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }


        }
    }

    private void goToBigImageSfz(String url) {
        // Nothing happens while the side has no stored URL, i.e. no image has been loaded or
        // uploaded for it.
        if (StringUtils.isBlank(url)) return;
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("imageUrl", url);
        startActivity(intent);
    }

    private void goToBigImage(int i) {
        // An empty slot index does nothing. For example, tapping slot 3 with two images shows no
        // preview.
        if (i >= imageLocal.size()) return;
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("imageUrl", imageLocal.get(i).toString());
        startActivity(intent);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only province scrolls matter; the city wheel's choice is read when confirm is pressed.
        if (wheel == mProvince) {
            updateCities();
        }
    }

    private void updateCities() {
        // The province list must be non-empty here; the city tap checks this before opening the
        // dialog.
        int pCurrent = mProvince.getCurrentItem();
        System.out.println("当前值：" + pCurrent);
        PBean cPbean = pBeanArrayList.get(pCurrent);
        // A province with no cMap entry or no cities gets an empty list, which the confirm button
        // rejects with a toast.
        cBeanArrayList = cMap.get(cPbean.getAreaCode());
        if (cBeanArrayList == null || cBeanArrayList.isEmpty()) {
            cBeanArrayList = new ArrayList<>();
        }
        mCity.setViewAdapter(new CityWheelAdapter(this, cBeanArrayList));
        // Resets the city wheel to its first row, so the old position can't point past the end of
        // a shorter city list.
        mCity.setCurrentItem(0);
    }
}
