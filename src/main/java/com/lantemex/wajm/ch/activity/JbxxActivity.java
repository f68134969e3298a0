/*
 * Runs a patient basic-information form: personal details, residence and treatment area, hospital
 * visit, diagnoses and staging, vital signs, and up to three discharge images. The intent extra
 * "flag" picks the start mode. "xz" opens the form editable. Any other value opens it read-only,
 * loads the record named by the "uuid" extra, and the edit button can then unlock it. Each network
 * call is an OkHttp enqueue whose callback posts the raw JSON to the shared handler, tagged with a
 * message.what code from 0 to 7; the handler then updates views and fields on the main thread.
 * Saving goes through zanCun (a lenient draft) or subMit (fully validated), and both close the
 * screen with result 100 and the server uuid.
 */
package com.lantemex.wajm.ch.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.JbxxDTO;
import com.lantemex.wajm.ch.entity.JbxxVO;
import com.lantemex.wajm.easyphoto.GlideEngine;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.activity.ImageViewActivity;
import com.lantemex.wajm.up.adapter.CityWheelAdapter;
import com.lantemex.wajm.up.adapter.ProvinceWheelAdapter;
import com.lantemex.wajm.up.entity.CBean;
import com.lantemex.wajm.up.entity.HospitalBean;
import com.lantemex.wajm.up.entity.PBean;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.AutoCompleteAdapter;
import com.lantemex.wajm.utils.ButtomDialogView;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.permission.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 个人基本信息
 */
public class JbxxActivity extends Activity implements OnWheelChangedListener {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.cb_nan)
    CheckBox cbNan;
    @BindView(R.id.cb_nv)
    CheckBox cbNv;
    @BindView(R.id.et_minzu)
    EditText etMinzu;
    @BindView(R.id.et_nianling)
    EditText etNianling;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_shenfenzhenghao)
    EditText etShenfenzhenghao;
    @BindView(R.id.et_benrenshoujihao)
    EditText etBenrenshoujihao;
    @BindView(R.id.et_lianxirenshoujihao)
    EditText etLianxirenshoujihao;
    @BindView(R.id.cb_lcsy_yes)
    CheckBox cbLcsyYes;
    @BindView(R.id.cb_lcsy_no)
    CheckBox cbLcsyNo;
    @BindView(R.id.tv_jzqy)
    TextView tvJzqy;
    @BindView(R.id.actv_jzyy)
    AutoCompleteTextView actvJzyy;
    @BindView(R.id.et_jzyy)
    EditText etJzyy;
    @BindView(R.id.et_jiuzhenkeshi)
    EditText etJiuzhenkeshi;
    @BindView(R.id.et_zhuzhenyisheng)
    EditText etZhuzhenyisheng;
    @BindView(R.id.et_zhuyuanhao)
    EditText etZhuyuanhao;
    @BindView(R.id.tv_ryrq)
    TextView tvRyrq;
    @BindView(R.id.tv_cyrq)
    TextView tvCyrq;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_ruyuanzhenduan)
    TextView tvRuyuanzhenduan;
    @BindView(R.id.tv_chuyuanzhenduan)
    TextView tvChuyuanzhenduan;
    @BindView(R.id.cb_fufa_yes)
    CheckBox cbFufaYes;
    @BindView(R.id.cb_fufa_no)
    CheckBox cbFufaNo;
    @BindView(R.id.tv_bclcfenqi)
    TextView tvBclcfenqi;
    @BindView(R.id.tv_tnmfenqi)
    TextView tvTnmfenqi;
    @BindView(R.id.tv_cnlcfenqi)
    TextView tvCnlcfenqi;
    @BindView(R.id.et_shengao)
    EditText etShengao;
    @BindView(R.id.et_tizhong)
    EditText etTizhong;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.et_xueya_ssy)
    EditText etXueyaSsy;
    @BindView(R.id.et_xueya_szy)
    EditText etXueyaSzy;
    @BindView(R.id.tv_ecogpf)
    TextView tvEcogpf;
    @BindView(R.id.tv_ruzuriqi)
    TextView tvRuzuriqi;
    @BindView(R.id.ll_rzrq)
    LinearLayout llRzrq;
    @BindView(R.id.bt_del1)
    Button btDel1;
    @BindView(R.id.bt_del2)
    Button btDel2;
    @BindView(R.id.bt_del3)
    Button btDel3;

    /**
     * Set in step with the sex, trial and relapse checkboxes when the handler's case 1 loads a
     * record; the save paths read the checkboxes themselves.
     */
    boolean cbNanBoolen;
    boolean cbNvBoolen;
    boolean cbLcsyYesBoolen;
    boolean cbLcsyNoBoolen;
    boolean cbFufaYesBoolen;
    boolean cbFufaNoBoolen;

    /**
     * 0 means read-only and 1 means editing. While it is 1, the edit button acts as the save-draft
     * button and closing the screen asks whether to save.
     */
    int sfkybj = 0;//是否可以编辑

    /**
     * Intent mode string: "xz" starts in edit mode, and zanCun sends the record uuid only when
     * this is "xq". It may be null when the extra is absent; every comparison puts the literal
     * first, so null simply matches nothing.
     */
    private String flag = "";
    /**
     * Server uuid of the record being viewed. It stays blank in "xz" mode, which makes initData
     * skip the fetch. subMit sends it whenever it is non-blank.
     */
    private String uuid = "";
    /**
     * Audit status from the intent. For userType "1", the values "4" and "2" keep the edit button
     * hidden.
     */
    private String auditStatusParam = "";


    /**
     * Wheels of the treatment-area dialog; they are re-inflated each time the dialog opens, and
     * the tag "1" on the province wheel routes onChanged to updateCitiesHospital.
     */
    private WheelView mProvince;
    private WheelView mCity;
    /**
     * Wheels of the residence dialog, tagged "2" so onChanged calls updateCities for them.
     */
    private WheelView mProvince2;
    private WheelView mCity2;

    /**
     * Province lists and province-code-to-cities maps. pBeanArrayList and cMap come from handler
     * case 3 and serve the treatment area; pBeanArrayList2 and cMap2 come from case 2 and serve
     * the residence. A province whose cityList is missing maps to an empty list.
     */
    private ArrayList<PBean> pBeanArrayList = new ArrayList<>();
    private ArrayList<PBean> pBeanArrayList2 = new ArrayList<>();
    private Map<String, ArrayList<CBean>> cMap = new HashMap<String, ArrayList<CBean>>();
    private Map<String, ArrayList<CBean>> cMap2 = new HashMap<String, ArrayList<CBean>>();

    /**
     * Chosen residence (pBean2/cBean2) and treatment (pBean/cBean) areas. They start as empty
     * beans, not null, so subMit can call getAreaName on them before anything is picked. A dialog
     * confirm replaces them, and a loaded record fills them field by field.
     */
    PBean pBean2 = new PBean();
    CBean cBean2 = new CBean();
    PBean pBean = new PBean();
    CBean cBean = new CBean();
    /**
     * City list currently shown on each dialog's city wheel. The confirm buttons check whether it
     * is empty to reject a province that has no cities.
     */
    private ArrayList<CBean> cBeanArrayList2 = new ArrayList<>();
    private ArrayList<CBean> cBeanArrayList = new ArrayList<>();

    /**
     * Set just before initTime so the shared date-picker callback knows which TextView gets the
     * picked date.
     */
    private int timeFlag = 0;// 0 入组日期  1 入院日期  2 出院日期
    /**
     * Set just before showZdxxPicker; the picker callback reads it when a choice is confirmed, so
     * the options in zdxxList and the target TextView must be set by the same click.
     */
    private int zdxxFlag = 0;// 0 入院诊断  1 出院诊断  2 BCLC分期  3 TNM分期  4 CNLC分期  5 ECOG评分
    private ArrayList<String> zdxxList = new ArrayList<>();

    /**
     * Backs the showHospital picker; cardBean receives the pick from it.
     */
    private ArrayList<HospitalBean> HospitalItem = new ArrayList<>();
    HospitalBean cardBean = null;

    /**
     * pvTime is rebuilt on every initTime call. pvCustomOptions is shared by showZdxxPicker and
     * showHospital, so its Finish and cancel buttons act on whichever picker was built last.
     */
    TimePickerView pvTime;
    private OptionsPickerView pvCustomOptions;

    /**
     * Parallel lists: index i holds the server uuid and the full display URL (domain plus path) of
     * image slot i, from 0 to 2. Every add, set and remove touches both lists so their lengths
     * stay equal.
     */
    List<String> imageUuid = new ArrayList<>();
    List<String> imageLocal = new ArrayList<>();
    int PRC_PHOTO_PICKER = 1;
    int RC_CHOOSE_PHOTO = 2;
    /**
     * Path of the most recently picked photo; the upload also uses it as the multipart file name.
     */
    String imageUrl = "";

    /**
     * Slot being replaced by the next upload. Handler case 5 overwrites this slot when it exists
     * and appends otherwise.
     */
    private int current = 0;// 0 图片1，1 图片2，2 图片3


    /**
     * Non-cancellable spinner shown before requests. The handler dismisses it on every message, so
     * each request must post exactly one message or the spinner stays up. With overlapping
     * requests, the first reply hides it.
     */
    LoadingDailog loadingDailog;

    /**
     * True while the form is editable. It decides whether tapping an image opens the photo picker
     * or the full-size viewer.
     */
    boolean editCan = false;

    /**
     * Consent-form image uuid passed in through the intent; both save paths send it as a
     * one-element list string.
     */
    private String zqtysUuid = "";// 知情同意书 UUID

    DialogYesAndNo dialog = null;

    /**
     * Hospital names for the autocomplete field, refilled by handler case 4 each time
     * initHospitals gets a reply.
     */
    List<String> hospitalNumberList = new ArrayList<>();
    AutoCompleteAdapter<String> adapter = null;

    /**
     * When 1, handler case 4 opens the dropdown as soon as the hospital list arrives. It is set
     * after an area is picked, and reset when edit mode starts so that refresh stays silent.
     */
    private int actvJzyyShow = 0;// 0 不显示   1 显示

    /**
     * Order matters here. Views are bound first, then the activity is registered with
     * ActivityManager so that finishAllActivity can close it. Next the mode is set from the intent
     * and the loading dialog is built; initView (BMI watchers plus the record fetch) and
     * initClient (checkbox and autocomplete listeners) run last. In "xz" mode the two area
     * requests start before loadingDailog exists, so their null checks skip the spinner for them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jbxx);
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);

        Glide.with(this).load(R.mipmap.up_edit).fitCenter().into(btnEdit);

        // Read before the branch below; a missing extra leaves flag null, which "xz".equals
        // handles.
        flag = getIntent().getStringExtra("flag");
        System.out.println("进入界面标识：" + flag);
        // 知情同意书 UUID
        zqtysUuid = getIntent().getStringExtra("zqtysUuid");


        // New-record mode: the edit button shows the draft-save icon at once and both area lists
        // start loading, because no later tap on edit will trigger initTrue.
        if ("xz".equals(flag)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);

            Glide.with(this).load(R.mipmap.ch_zancun).fitCenter().into(btnEdit);

            editCan = true;
            sfkybj = 1;

            initProvince();
            initProvinceHospital();

        } else {
            // View mode locks every input first; the uuid read next drives the record fetch in
            // initData.
            initFalse();
            btnSubmit.setVisibility(View.GONE);
            uuid = getIntent().getStringExtra("uuid");
            // The user type defaults to "1" when the preferences hold no value.
            String userType = getSharedPreferences("userInfo", Activity.MODE_PRIVATE).
                    getString("userType", "1");

            auditStatusParam = getIntent().getStringExtra("auditStatusParam");

            // Only userType "1" may edit, and only while the audit status is neither "4" nor "2".
            // Any other user type never sees the edit button.
            if ("1".equals(userType)) {
                if ("4".equals(auditStatusParam) || "2".equals(auditStatusParam)) {
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
            } else {
                btnEdit.setVisibility(View.GONE);
            }

        }
        // Preloads only when the storage permission is already held. Otherwise the helper asks for
        // it, and onRequestPermissionsResult preloads once it is granted.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            preLoadAlbums();
        }

        // Built with cancel and touch-outside both disabled, so the user waits until the handler
        // dismisses it.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        initView();
        initClient();
    }

    /**
     * Lets EasyPhotos scan the device albums ahead of time so the picker opens with its data
     * ready.
     */
    private void preLoadAlbums() {
        EasyPhotos.preLoad(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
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

    /**
     * Makes each yes/no checkbox pair behave like a radio group: checking one unchecks its
     * partner, while unchecking the checked one leaves neither ticked, which the save paths treat
     * as no answer. The trial pair also shows or hides the entry-date row llRzrq.
     */
    private void initClient() {
        cbNan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cbNv.isChecked()) {
                        cbNv.setChecked(false);
                    }
                }
            }
        });

        cbNv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cbNan.isChecked()) {
                        cbNan.setChecked(false);
                    }
                }
            }
        });

        cbLcsyYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking Yes shows the entry-date row before clearing No. Clearing No re-enters
                // that listener's else branch, which keeps the row visible because Yes is now
                // checked.
                if (isChecked) {
                    llRzrq.setVisibility(View.VISIBLE);
                    if (cbLcsyNo.isChecked()) {
                        cbLcsyNo.setChecked(false);
                    }
                } else {
                    llRzrq.setVisibility(View.GONE);
                }

            }
        });

        cbLcsyNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking No hides the row only when Yes is not checked. For example, with both
                // cleared the row stays hidden, and with Yes just checked it stays visible.
                if (isChecked) {
                    llRzrq.setVisibility(View.GONE);
                    if (cbLcsyYes.isChecked()) {
                        cbLcsyYes.setChecked(false);
                    }
                } else {
                    if (cbLcsyYes.isChecked()) {
                        llRzrq.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        cbFufaYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cbFufaNo.isChecked()) {
                        cbFufaNo.setChecked(false);
                    }
                }

            }
        });

        cbFufaNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cbFufaYes.isChecked()) {
                        cbFufaYes.setChecked(false);
                    }
                }

            }
        });

        /**
         * 就诊医院搜索
         */
        actvJzyy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing a hospital name requires a treatment area with a non-blank code first;
            // otherwise it toasts and clears the text. That clear re-enters this watcher with
            // empty text, which only reopens the full dropdown when names are loaded.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                System.out.println("AutoCompleteTextView的值####" + text);
                if (StringUtils.isNoneBlank(text)) {
                    if (pBean != null && !StringUtils.isBlank(pBean.getAreaCode())) {
                        actvJzyy.showDropDown();
                    } else {
                        showMsg("请先选择就诊区域");
                        actvJzyy.setText("");
                    }
                } else {
                    if (hospitalNumberList != null && hospitalNumberList.size() > 0) {
                        actvJzyy.showDropDown();
                    }

                }
            }
        });

        // Gaining focus reopens the suggestion list, so the user sees every hospital without
        // typing.
        actvJzyy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("AutoCompleteTextView是否有焦点：" + hasFocus);
                if (hasFocus) {
                    if (hospitalNumberList != null && hospitalNumberList.size() > 0) {
                        actvJzyy.showDropDown();
                    }
                }
            }
        });
    }

    /**
     * Read-only mode. EditTexts lose both focus flags so no keyboard can open, and checkboxes are
     * disabled. Picker TextViews are made non-clickable; since ButterKnife attached their click
     * listeners in onCreate before this call, clearing the flag afterwards is what blocks them.
     * The image views stay clickable so taps open the full-size viewer.
     */
    private void initFalse() {
        tvName.setFocusable(false);
        tvName.setFocusableInTouchMode(false);
        cbNan.setEnabled(false);
        cbNv.setEnabled(false);
        etMinzu.setFocusable(false);
        etMinzu.setFocusableInTouchMode(false);

        etNianling.setFocusable(false);
        etNianling.setFocusableInTouchMode(false);

        tvCity.setClickable(false);

        etShenfenzhenghao.setFocusable(false);
        etShenfenzhenghao.setFocusableInTouchMode(false);
        etBenrenshoujihao.setFocusable(false);
        etBenrenshoujihao.setFocusableInTouchMode(false);
        etLianxirenshoujihao.setFocusable(false);
        etLianxirenshoujihao.setFocusableInTouchMode(false);

        cbLcsyNo.setEnabled(false);
        cbLcsyYes.setEnabled(false);

        tvJzqy.setClickable(false);

        etJiuzhenkeshi.setFocusable(false);
        etJiuzhenkeshi.setFocusableInTouchMode(false);
        etZhuzhenyisheng.setFocusable(false);
        etZhuzhenyisheng.setFocusableInTouchMode(false);
        etZhuyuanhao.setFocusable(false);
        etZhuyuanhao.setFocusableInTouchMode(false);

        tvRyrq.setClickable(false);

        tvCyrq.setClickable(false);

        tvRuyuanzhenduan.setClickable(false);
        tvChuyuanzhenduan.setClickable(false);

        cbFufaNo.setEnabled(false);
        cbFufaYes.setEnabled(false);

        tvBclcfenqi.setClickable(false);
        tvTnmfenqi.setClickable(false);
        tvCnlcfenqi.setClickable(false);

        etShengao.setFocusable(false);
        etShengao.setFocusableInTouchMode(false);
        etTizhong.setFocusable(false);
        etTizhong.setFocusableInTouchMode(false);
        etXueyaSzy.setFocusable(false);
        etXueyaSzy.setFocusableInTouchMode(false);
        etXueyaSsy.setFocusable(false);
        etXueyaSsy.setFocusableInTouchMode(false);
        tvEcogpf.setClickable(false);

        etJzyy.setFocusable(false);
        etJzyy.setFocusableInTouchMode(false);
        actvJzyy.setFocusable(false);
        actvJzyy.setFocusableInTouchMode(false);

        tvRuzuriqi.setClickable(false);

        editCan = false;
    }

    /**
     * Edit mode undoes every change of initFalse. It then reloads both area lists for the dialogs
     * and redraws the image slots, so delete buttons and the add placeholder appear for the
     * current images.
     */
    private void initTrue() {
        tvName.setFocusable(true);
        tvName.setFocusableInTouchMode(true);
        cbNan.setEnabled(true);
        cbNv.setEnabled(true);
        etMinzu.setFocusable(true);
        etMinzu.setFocusableInTouchMode(true);

        etNianling.setFocusable(true);
        etNianling.setFocusableInTouchMode(true);

        tvCity.setClickable(true);

        etShenfenzhenghao.setFocusable(true);
        etShenfenzhenghao.setFocusableInTouchMode(true);
        etBenrenshoujihao.setFocusable(true);
        etBenrenshoujihao.setFocusableInTouchMode(true);
        etLianxirenshoujihao.setFocusable(true);
        etLianxirenshoujihao.setFocusableInTouchMode(true);

        cbLcsyNo.setEnabled(true);
        cbLcsyYes.setEnabled(true);

        tvJzqy.setClickable(true);

        etJiuzhenkeshi.setFocusable(true);
        etJiuzhenkeshi.setFocusableInTouchMode(true);
        etZhuzhenyisheng.setFocusable(true);
        etZhuzhenyisheng.setFocusableInTouchMode(true);
        etZhuyuanhao.setFocusable(true);
        etZhuyuanhao.setFocusableInTouchMode(true);

        tvRyrq.setClickable(true);

        tvCyrq.setClickable(true);

        tvRuyuanzhenduan.setClickable(true);
        tvChuyuanzhenduan.setClickable(true);

        cbFufaNo.setEnabled(true);
        cbFufaYes.setEnabled(true);

        tvBclcfenqi.setClickable(true);
        tvTnmfenqi.setClickable(true);
        tvCnlcfenqi.setClickable(true);

        etShengao.setFocusable(true);
        etShengao.setFocusableInTouchMode(true);
        etTizhong.setFocusable(true);
        etTizhong.setFocusableInTouchMode(true);
        etXueyaSsy.setFocusable(true);
        etXueyaSsy.setFocusableInTouchMode(true);
        etXueyaSzy.setFocusable(true);
        etXueyaSzy.setFocusableInTouchMode(true);
        tvEcogpf.setClickable(true);

        etJzyy.setFocusable(true);
        etJzyy.setFocusableInTouchMode(true);
        actvJzyy.setFocusable(true);
        actvJzyy.setFocusableInTouchMode(true);

        tvRuzuriqi.setClickable(true);

        editCan = true;

        initProvince();
        initProvinceHospital();

        initImage();

    }

    /**
     * Recomputes BMI whenever height (cm) or weight (kg) changes and both are present: weight /
     * (height / 100)^2, formatted "#.00". For example, 170 and 65 give 1.7 m, then 65 / 2.89 =
     * 22.4913, shown as "22.49". Emptying either field leaves the last BMI on screen.
     */
    private void initView() {
        etShengao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String shengao = s.toString();
                if (StringUtils.isNotBlank(shengao)) {
                    // A lone "." would make Double.parseDouble throw, so it is cleared; that
                    // setText re-enters this watcher with blank text, which does nothing.
                    if (".".equals(shengao)) {
                        etShengao.setText("");
                    } else {
                        String tizhong = etTizhong.getText().toString();
                        if (StringUtils.isNotBlank(tizhong)) {
                            double meter = (Double.parseDouble(shengao)) / 100;
                            DecimalFormat decima = new DecimalFormat("#.00");
                            String decimal = decima.format(Double.parseDouble(tizhong) / (meter * meter));
                            tvBmi.setText(decimal);
                        }
                    }
                }
            }
        });

        etTizhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tizhong = s.toString();
                if (StringUtils.isNotBlank(tizhong)) {
                    if (".".equals(tizhong)) {
                        etTizhong.setText("");
                    } else {
                        // Same formula as the height watcher, mirrored so the order in which the
                        // two fields are filled does not matter.
                        String shengao = etShengao.getText().toString();
                        if (StringUtils.isNotBlank(shengao)) {
                            double meter = (Double.parseDouble(shengao)) / 100;
                            DecimalFormat decima = new DecimalFormat("#.00");
                            String decimal = decima.format(Double.parseDouble(tizhong) / (meter * meter));
                            tvBmi.setText(decimal);
                        }
                    }
                }
            }
        });
        // The record fetch starts last, after the BMI watchers exist, so loaded height and weight
        // pass through them.
        initData();
    }

    /**
     * Fetches the stored record only when a uuid came in. A reply that is not 2xx or not a JSON
     * object is routed to onFailure, so the handler sees what 0; a good body is posted as what 1.
     */
    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {

            if (loadingDailog != null) {
                loadingDailog.show();
            }

            String url = "https://203.0.113.10/ch/info/v1/get?uuid=" + uuid;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                    .build();
            // Sends the BKGT-LOVE value saved in the userInfo preferences (empty string if absent)
            // as a header, plus a platform header.
            Request request = new Request.Builder().url(url).get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                            Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            // OkHttp runs these callbacks on a background thread, so they only hand the body to
            // the main-thread handler and never touch views.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        // The body is closed on the error path because it is not read there.
                        response.close();
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // string() consumes and closes the body, so it can only be read once.
                    String json = response.body().string();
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

    }

    /**
     * All clickable views share one dispatcher. In read-only mode, initFalse has already made the
     * picker TextViews non-clickable, so only close, edit, the images and the checkboxes still
     * reach it.
     */
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.tv_ruyuanzhenduan,
            R.id.tv_chuyuanzhenduan, R.id.tv_bclcfenqi, R.id.tv_tnmfenqi, R.id.tv_cnlcfenqi, R.id.tv_ecogpf,
            R.id.tv_ruzuriqi, R.id.tv_ryrq, R.id.tv_cyrq, R.id.tv_city, R.id.tv_jzqy, R.id.bt_del1, R.id.bt_del2, R.id.bt_del3,
            R.id.cb_fufa_no, R.id.cb_fufa_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finishActivity();
                break;
            // First tap switches to editing: draft icon, inputs unlocked, submit button shown. Any
            // later tap saves a draft through zanCun.
            case R.id.btn_edit://0 未编辑 1 编辑中
                System.out.println("sfkybj====" + sfkybj);
                if (sfkybj == 0) {
                    sfkybj = 1;
                    Glide.with(this).load(R.mipmap.ch_zancun).into(btnEdit);
                    initTrue();
                    btnSubmit.setVisibility(View.VISIBLE);
                    // The hospital list is reloaded without opening the dropdown. initHospitals
                    // returns early when no treatment province code is known.
                    actvJzyyShow = 0;
                    initHospitals();
                } else {
                    zanCun();
                }
                break;
            case R.id.btn_submit:
                subMit();
                break;
            case R.id.iv_image1:
                // In edit mode a tap picks a new photo for this slot; in view mode it opens the
                // stored image full size.
                if (editCan) {
                    current = 0;
                    choicePhotoWrapper();
                } else {
                    goToBigImage(0);
                }
                break;
            case R.id.iv_image2:
                if (editCan) {
                    current = 1;
                    choicePhotoWrapper();
                } else {
                    goToBigImage(1);
                }
                break;
            case R.id.iv_image3:
                if (editCan) {
                    current = 2;
                    choicePhotoWrapper();
                } else {
                    goToBigImage(2);
                }
                break;
            case R.id.tv_ruyuanzhenduan://入院诊断
                // Each picker clears and refills the shared zdxxList with its fixed options, then
                // sets zdxxFlag so the callback writes into the matching field.
                zdxxFlag = 0;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("肝细胞癌");
                zdxxList.add("肝内胆管细胞癌");
                zdxxList.add("肝细胞癌-肝内胆管细胞癌混合型");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_chuyuanzhenduan://出院诊断
                zdxxFlag = 1;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("肝细胞癌");
                zdxxList.add("肝内胆管细胞癌");
                zdxxList.add("肝细胞癌-肝内胆管细胞癌混合型");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_bclcfenqi://BCLC分期
                zdxxFlag = 2;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("0期");
                zdxxList.add("A期");
                zdxxList.add("B期");
                zdxxList.add("C期");
                zdxxList.add("D期");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_tnmfenqi://TNM分期
                zdxxFlag = 3;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("Ia期");
                zdxxList.add("Ib期");
                zdxxList.add("IIa期");
                zdxxList.add("IIb期");
                zdxxList.add("IIIa期");
                zdxxList.add("IIIb期");
                zdxxList.add("IV期");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_cnlcfenqi://CNLC分期
                zdxxFlag = 4;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("Ia期");
                zdxxList.add("Ib期");
                zdxxList.add("II期");
                zdxxList.add("IIIa期");
                zdxxList.add("IIIb期");
                zdxxList.add("IVa期");
                zdxxList.add("IVb期");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_ecogpf://ECOG评分
                zdxxFlag = 5;
                if (zdxxList != null && zdxxList.size() > 0) {
                    zdxxList.clear();
                }
                zdxxList.add("0");
                zdxxList.add("1");
                zdxxList.add("2");
                zdxxList.add("3");
                zdxxList.add("4");
                zdxxList.add("5");
                showZdxxPicker(zdxxList);
                break;
            case R.id.tv_ruzuriqi:
                // timeFlag selects which date field the shared picker fills: 0 entry date, 1
                // admission, 2 discharge.
                timeFlag = 0;
                initTime();
                break;
            case R.id.tv_ryrq:
                timeFlag = 1;
                initTime();
                break;
            case R.id.tv_cyrq:
                timeFlag = 2;
                initTime();
                break;
            case R.id.tv_jzqy://就诊区域
                // When the area list has not loaded (for example the request failed), the fetch is
                // retried and the dialog is not opened, since the wheels would have nothing to
                // show.
                if (pBeanArrayList == null || pBeanArrayList.size() == 0) {
                    showMsg("未加载到城市信息,请重试");
                    initProvinceHospital();
                    return;
                }
                showBottomSheetDialogHospital();
                break;
            case R.id.tv_city://居住区域
                if (pBeanArrayList2 == null || pBeanArrayList2.size() == 0) {
                    showMsg("未加载到城市信息,请重试");
                    initProvince();
                    return;
                }
                showBottomSheetDialog();
                break;
            // Removing index 0 shifts later images down, so [a, b, c] becomes [b, c]; initImage
            // then redraws the slots. A delete button is only visible over a filled slot.
            case R.id.bt_del1://删除1
                imageLocal.remove(0);
                imageUuid.remove(0);
                initImage();
                break;
            case R.id.bt_del2://删除2
                imageLocal.remove(1);
                imageUuid.remove(1);
                initImage();
                break;
            case R.id.bt_del3://删除3
                imageLocal.remove(2);
                imageUuid.remove(2);
                initImage();
                break;
        }
    }

    /**
     * 暂存
     */
    private void zanCun() {
        // Draft save. Only name and sex are required, and ID number and own phone are
        // format-checked only when filled. Everything else is sent as typed, possibly empty. The
        // JSON goes to the draft endpoint, and the reply arrives as what 6.
        JbxxDTO dto = new JbxxDTO();
        if ("xq".equals(flag)) {
            dto.setUuid(uuid);
        }
        String zzNameStr = tvName.getText().toString();
        if (StringUtils.isBlank(zzNameStr)) {
            showMsg("请填写姓名");
            return;
        }
        dto.setName(zzNameStr);
        if (cbNan.isChecked() == false && cbNv.isChecked() == false) {
            showMsg("请选择性别");
            return;
        }
        System.out.println("男：" + cbNan.isChecked() + "####" + "女：" + cbNv.isChecked());
        // Sex is encoded as 2 for the male box and 3 for the female box, the same codes handler
        // case 1 reads back.
        if (cbNan.isChecked()) {
            dto.setSex(2);
        } else if (cbNv.isChecked()) {
            dto.setSex(3);
        }

        dto.setNationality(etMinzu.getText().toString());

        String nianling = etNianling.getText().toString();
        if (StringUtils.isNotBlank(nianling)) {
            dto.setAge(nianling);
        }

        // Sends whatever residence names the beans hold, null when neither a pick nor a loaded
        // record filled them.
        if (pBean2 != null) {
            dto.setLiveProvince(pBean2.getAreaName());
        }
        if (cBean2 != null) {
            dto.setLiveCity(cBean2.getAreaName());
        }
        String shenfenzhenghao = etShenfenzhenghao.getText().toString();
        if (StringUtils.isNoneBlank(shenfenzhenghao)) {
            if (!TextViewInput.isIdentityCard(shenfenzhenghao)) {
                showMsg("请填写15位或18位身份证号码");
                return;
            }
        }
        dto.setIdentityNumber(shenfenzhenghao);
        String benrenshoujihao = etBenrenshoujihao.getText().toString();
        String lxrshoujihao = etLianxirenshoujihao.getText().toString();
        if (StringUtils.isNotBlank(benrenshoujihao)) {
            if (!TextViewInput.isPhoneNumber(benrenshoujihao)) {
                showMsg("本人手机号格式不符");
                return;
            }
        }
        // The two numbers are compared only when both are filled, so an empty contact number is
        // allowed.
        if (StringUtils.isNotBlank(benrenshoujihao) && StringUtils.isNotBlank(lxrshoujihao)) {
            if (benrenshoujihao.equals(lxrshoujihao)) {
                showMsg("本人手机号和联系人手机号不能相同");
                return;
            }
        }

        dto.setMyPhoneNumber(benrenshoujihao);
        dto.setContactPhoneNumber(lxrshoujihao);

        dto.setEntryDate(tvRuzuriqi.getText().toString());

        // Trial answer: 2 for yes, 3 for no, 1 when neither box is ticked. The entry date above is
        // sent regardless of the answer.
        if (cbLcsyYes.isChecked()) {// 是否参组，是为 2 ，否为 3
            dto.setJoinClinicalTrials(2);
        } else if (cbLcsyNo.isChecked()) {
            dto.setJoinClinicalTrials(3);
        } else {//未作回复
            dto.setJoinClinicalTrials(1);
        }

        if (pBean != null) {
            dto.setTreatmentProvince(pBean.getAreaName());
            dto.setTreatmentProvinceCode(pBean.getAreaCode());
        }

        if (cBean != null) {
            dto.setTreatmentCity(cBean.getAreaName());
            dto.setTreatmentCityCode(cBean.getAreaCode());
        }

        // The hospital is taken from the autocomplete field as typed; it does not have to match a
        // listed name.
        dto.setVisitingHospital(actvJzyy.getText().toString());

        dto.setTreatmentDepartment(etJiuzhenkeshi.getText().toString());
        dto.setAttendingDoctor(etZhuzhenyisheng.getText().toString());
        dto.setHospitalNumber(etZhuyuanhao.getText().toString());

        dto.setAdmissionDate(tvRyrq.getText().toString());
        dto.setDischargeDate(tvCyrq.getText().toString());
        // List.toString gives a bracketed, comma-and-space list, for example "[u1, u2]", or "[]"
        // when no image is attached.
        dto.setDischargedImageId(imageUuid.toString());

        dto.setAdmissionDiagnosis(tvRuyuanzhenduan.getText().toString());
        dto.setDischargeDiagnosis(tvChuyuanzhenduan.getText().toString());

        // 是否复发，是为 2 ，否为 3
        if (cbFufaYes.isChecked()) {
            dto.setCurrentDiseaseRelapse(2);
        } else if (cbFufaNo.isChecked()) {
            dto.setCurrentDiseaseRelapse(3);
        } else {
            dto.setCurrentDiseaseRelapse(1);
        }

        dto.setBclcStaging(tvBclcfenqi.getText().toString());
        dto.setTnmStaging(tvTnmfenqi.getText().toString());
        dto.setCnlcStaging(tvCnlcfenqi.getText().toString());

        String shengao = etShengao.getText().toString();
        dto.setHeight(shengao);
        String tizhong = etTizhong.getText().toString();
        dto.setWeight(tizhong);
        // BMI is recomputed here from the two fields with the watchers' formula, not read from
        // tvBmi.
        if (StringUtils.isNotBlank(shengao) && StringUtils.isNotBlank(tizhong)) {
            double meter = (Double.parseDouble(shengao)) / 100;
            DecimalFormat decima = new DecimalFormat("#.00");
            String decimal = decima.format(Double.parseDouble(tizhong) / (meter * meter));
            dto.setBmi(decimal);
        } else {
            dto.setBmi("");
        }
        dto.setBloodPressure(etXueyaSsy.getText().toString());
        dto.setDiastolicBloodPressure(etXueyaSzy.getText().toString());
        dto.setEcogScore(tvEcogpf.getText().toString());

        if (StringUtils.isNoneBlank(zqtysUuid)) {
            List<String> list = new ArrayList<>();
            list.add(zqtysUuid);
            // Spaces are stripped from the one-element list string, so a uuid u1 is sent as
            // "[u1]"; with no consent uuid an empty "[]" is sent.
            String consentImageId = list.toString().replace(" ", "");
            dto.setConsentImageId(consentImageId);
        } else {
            List<String> list = new ArrayList<>();
            dto.setConsentImageId(list.toString());
        }

        // fastjson serializes the DTO through its getters, and the result is posted as a UTF-8
        // JSON body.
        String json = JSON.toJSONString(dto);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mdt = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder().url("https://203.0.113.10/ch/info/v1/temporary/create").post(RequestBody.create(mdt, json))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                        Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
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
                message.what = 6;
                message.obj = json;
                handler.sendMessage(message);
            }
        });

    }


    /**
     * 判断如果某个TextView值为空则会弹出toast提示信息
     *
     * @param temp   某个TextView的值
     * @param object 提示的字段名
     */
    public void emptyTextView(String temp, String object) {
        // Only shows the toast; it does not stop the caller, which must check the value itself.
        if (StringUtils.isBlank(temp)) {
            Toast.makeText(this, object + "不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Final submit. Fields are checked in form order, and the first blank or malformed one toasts
     * and returns, so the user sees one problem at a time. The uuid is sent whenever it is
     * non-blank, whatever the flag. A fully valid form is posted to the create endpoint, and the
     * reply arrives as what 7.
     */
    private void subMit() {

        JbxxDTO dto = new JbxxDTO();
        if (StringUtils.isNotBlank(uuid)) {
            dto.setUuid(uuid);
        }
        String zzNameStr = tvName.getText().toString();
        if (StringUtils.isBlank(zzNameStr)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setName(zzNameStr);
        System.out.println("男：" + cbNan.isChecked() + "####" + "女：" + cbNv.isChecked());
        // Sex is required here, unlike in the draft, and uses the same 2/3 codes.
        if (cbNan.isChecked()) {
            dto.setSex(2);
        } else if (cbNv.isChecked()) {
            dto.setSex(3);
        } else {
            showMsg("请选择性别");
            return;
        }

        String minzu = etMinzu.getText().toString();
        if (StringUtils.isBlank(minzu)) {
            Toast.makeText(this, "民族不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setNationality(minzu);
        String nianling = etNianling.getText().toString();
        if (StringUtils.isBlank(nianling)) {
            Toast.makeText(this, "年龄不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setAge(nianling);
        // A loaded record sets these names in handler case 1, so an unchanged residence passes
        // without reopening the dialog.
        if (StringUtils.isNotBlank(pBean2.getAreaName())) {
            dto.setLiveProvince(pBean2.getAreaName());
            if (StringUtils.isNotBlank(cBean2.getAreaName())) {
                dto.setLiveCity(cBean2.getAreaName());
            } else {
                showMsg("居住区域市不能为空");
                return;
            }
        } else {
            showMsg("居住区域省不能为空");
            return;
        }

        String shenfenzhenghao = etShenfenzhenghao.getText().toString();
        if (StringUtils.isBlank(shenfenzhenghao)) {
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (!TextViewInput.isIdentityCard(shenfenzhenghao)) {
                showMsg("请填写15位或18位身份证号码");
                return;
            }
        }
        dto.setIdentityNumber(shenfenzhenghao);
        String benrenshoujihao = etBenrenshoujihao.getText().toString();
        String lxrshoujihao = etLianxirenshoujihao.getText().toString();
        if (StringUtils.isBlank(benrenshoujihao)) {
            Toast.makeText(this, "本人手机号不能为空", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (!TextViewInput.isPhoneNumber(benrenshoujihao)) {
                showMsg("本人手机号格式不符");
                return;
            }
        }
        dto.setMyPhoneNumber(benrenshoujihao);
        // The contact number is optional but must be well formed when filled. The equality check
        // below can only fail when both are filled, since the own number is already known to be
        // non-blank.
        if (StringUtils.isNotBlank(lxrshoujihao)) {
            if (!TextViewInput.isPhoneNumber(lxrshoujihao)) {
                showMsg("联系人手机号格式不符");
                return;
            }
        }
        dto.setContactPhoneNumber(lxrshoujihao);
        if (lxrshoujihao.equals(benrenshoujihao)) {
            showMsg("本人手机号和联系人手机号不能相同");
            return;
        }
        // The entry date is required only when the trial answer is Yes; a No answer clears it to
        // "".
        if (cbLcsyYes.isChecked()) {// 是否参组，是为 2 ，否为 3
            dto.setJoinClinicalTrials(2);
            String ruzuriqi = tvRuzuriqi.getText().toString();
            if (StringUtils.isBlank(ruzuriqi)) {
                Toast.makeText(this, "入组日期不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            dto.setEntryDate(ruzuriqi);
        } else if (cbLcsyNo.isChecked()) {
            dto.setJoinClinicalTrials(3);
            dto.setEntryDate("");
        } else {//未作回复
            showMsg("请选择是否参加临床试验");
            return;
        }

        // The treatment area needs both names. The codes go along unchecked and may be null when a
        // loaded record had none.
        if (StringUtils.isNotBlank(pBean.getAreaName())) {
            dto.setTreatmentProvince(pBean.getAreaName());
            dto.setTreatmentProvinceCode(pBean.getAreaCode());
        } else {
            showMsg("就诊区域省不能为空");
            return;
        }

        if (StringUtils.isNotBlank(cBean.getAreaName())) {
            dto.setTreatmentCity(cBean.getAreaName());
            dto.setTreatmentCityCode(cBean.getAreaCode());
        } else {
            showMsg("就诊区域市不能为空");
            return;
        }

        String jiuzhenyiyuan = actvJzyy.getText().toString();
        if (StringUtils.isBlank(jiuzhenyiyuan)) {
            Toast.makeText(this, "就诊医院不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setVisitingHospital(jiuzhenyiyuan);

        String jiuzhenkeshi = etJiuzhenkeshi.getText().toString();
        if (StringUtils.isBlank(jiuzhenkeshi)) {
            Toast.makeText(this, "就诊科室不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setTreatmentDepartment(jiuzhenkeshi);

        String zhuzhenyisheng = etZhuzhenyisheng.getText().toString();
        if (StringUtils.isBlank(zhuzhenyisheng)) {
            Toast.makeText(this, "主诊医生不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setAttendingDoctor(zhuzhenyisheng);

        String zhuyuanhao = etZhuyuanhao.getText().toString();
        if (StringUtils.isBlank(zhuyuanhao)) {
            Toast.makeText(this, "住院号不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setHospitalNumber(zhuyuanhao);

        String ryrq = tvRyrq.getText().toString();
        if (StringUtils.isBlank(ryrq)) {
            Toast.makeText(this, "入院日期不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setAdmissionDate(ryrq);

        String cyrq = tvCyrq.getText().toString();
        if (StringUtils.isBlank(cyrq)) {
            Toast.makeText(this, "出院日期不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        dto.setDischargeDate(cyrq);
        // Image uuids are sent in the same "[u1, u2]" list form as the draft, and no image is
        // required.
        dto.setDischargedImageId(imageUuid.toString());

        String ruyuanzhenduan = tvRuyuanzhenduan.getText().toString();
        if (StringUtils.isBlank(ruyuanzhenduan)) {
            Toast.makeText(this, "入院诊断不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setAdmissionDiagnosis(ruyuanzhenduan);


        String chuyuanzhenduan = tvChuyuanzhenduan.getText().toString();
        if (StringUtils.isBlank(chuyuanzhenduan)) {
            Toast.makeText(this, "出院诊断不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setDischargeDiagnosis(chuyuanzhenduan);

        // 是否复发，是为 2 ，否为 3
        if (cbFufaYes.isChecked()) {
            dto.setCurrentDiseaseRelapse(2);
        } else if (cbFufaNo.isChecked()) {
            dto.setCurrentDiseaseRelapse(3);
        } else {
            showMsg("请选择是否复发");
            return;
        }

        String bclcfenqi = tvBclcfenqi.getText().toString();
        if (StringUtils.isBlank(bclcfenqi)) {
            Toast.makeText(this, "BCLC分期不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setBclcStaging(bclcfenqi);

        String tnmfenqi = tvTnmfenqi.getText().toString();
        if (StringUtils.isBlank(tnmfenqi)) {
            Toast.makeText(this, "TNM分期不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setTnmStaging(tnmfenqi);

        String cnlcfenqi = tvCnlcfenqi.getText().toString();
        if (StringUtils.isBlank(cnlcfenqi)) {
            Toast.makeText(this, "CNLC分期不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setCnlcStaging(cnlcfenqi);

        String shengao = etShengao.getText().toString();
        if (StringUtils.isBlank(shengao)) {
            Toast.makeText(this, "身高不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setHeight(shengao);

        String tizhong = etTizhong.getText().toString();
        if (StringUtils.isBlank(tizhong)) {
            Toast.makeText(this, "体重不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setWeight(tizhong);

        // BMI is taken as shown in tvBmi, which the watchers or the loaded record set, so it is
        // not recomputed here.
        dto.setBmi(tvBmi.getText().toString());

        String ssy = etXueyaSsy.getText().toString();
        if (StringUtils.isBlank(ssy)) {
            Toast.makeText(this, "收缩压不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setBloodPressure(ssy);

        String szy = etXueyaSzy.getText().toString();
        if (StringUtils.isBlank(szy)) {
            Toast.makeText(this, "舒张压不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setDiastolicBloodPressure(szy);

        String ecogfenqi = tvEcogpf.getText().toString();
        if (StringUtils.isBlank(ecogfenqi)) {
            Toast.makeText(this, "ECOG评分不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        dto.setEcogScore(ecogfenqi);

        if (StringUtils.isNoneBlank(zqtysUuid)) {
            List<String> list = new ArrayList<>();
            list.add(zqtysUuid);
            String consentImageId = list.toString().replace(" ", "");
            dto.setConsentImageId(consentImageId);
        } else {
            List<String> list = new ArrayList<>();
            dto.setConsentImageId(list.toString());
        }

        String json = JSON.toJSONString(dto);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mdt = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder().url("https://203.0.113.10/ch/info/v1/create").post(RequestBody.create(mdt, json))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                        Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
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
                message.what = 7;
                message.obj = json;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * 查看大图
     *
     * @param position 0 图片1，1 图片2，2 图片3
     */
    private void goToBigImage(int position) {
        // Opens the full-size viewer with the stored URL of that slot, with spaces removed.
        // Nothing happens when no images are loaded or the stored URL is blank.
        if (imageLocal != null && imageLocal.size() > 0) {
            if (StringUtils.isNotBlank(imageLocal.get(position).toString().replace(" ", ""))) {

                Intent intent = new Intent(this, ImageViewActivity.class);
                intent.putExtra("imageUrl", imageLocal.get(position).toString().replace(" ", ""));
                startActivity(intent);
            }
        }

    }

    /**
     * Shows each filled slot with its delete button plus one extra slot as an add placeholder. For
     * example, one image gives slot 1 filled with delete, slot 2 as placeholder, and slot 3
     * hidden; three images fill all three slots. INVISIBLE rather than GONE keeps the three-slot
     * layout fixed.
     */
    private void initImage() {
        System.out.println(JSON.toJSONString(imageUuid) + "####" + JSON.toJSONString(imageLocal));
        if (imageUuid == null || imageUuid.size() == 0) {
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.INVISIBLE);
            ivImage2.setVisibility(View.INVISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);
            // With no images the placeholder goes into slot 1 directly, since initImageList draws
            // nothing for an empty list.
            Glide.with(this).load(R.mipmap.up_image).fitCenter().into(ivImage1);

            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 1) {
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            btDel3.setVisibility(View.INVISIBLE);

            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 2) {
            ivImage1.setVisibility(View.VISIBLE);
            btDel1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.VISIBLE);
            btDel2.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            btDel3.setVisibility(View.INVISIBLE);

            initImageList();
        }
        if (imageUuid != null && imageUuid.size() == 3) {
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
     * EasyPermissions reruns this method after request code 1 is granted. With permissions held,
     * it opens the EasyPhotos album (camera enabled) for request 101, which onActivityResult
     * handles; the FileProvider authority given must match the one the app declares.
     */
    @AfterPermissionGranted(1)//这是授权成功的标志，必须加
    private void choicePhotoWrapper() {
        // Both storage write and camera are needed before the album opens; otherwise they are
        // requested with an explanatory message.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lantemex.wajm.fileprovider")
                    .start(101);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Loads each stored URL into its slot, falling back to the placeholder on error. Drawing slot
     * 0 also resets slots 1 and 2 to the placeholder, and slot 1 resets slot 2. Later iterations
     * then overwrite filled slots, so with two images slot 3 keeps the add icon.
     */
    private void initImageList() {
        if (imageLocal != null && imageLocal.size() > 0) {
            for (int i = 0; i < imageLocal.size(); i++) {
                if (i == 0) {//图片1
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage1);

                    Glide.with(this).load(R.mipmap.up_image).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage2);

                    Glide.with(this).load(R.mipmap.up_image).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage3);
                }
                if (i == 1) {//图片2
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage2);

                    Glide.with(this).load(R.mipmap.up_image).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage3);
                }
                if (i == 2) {//图片3
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage3);

                }
            }
        }

    }


    //获取医院
    private void initHospitals() {
        // Needs a treatment province code; without one no request is made and the hospital list
        // keeps its old contents.
        if (pBean == null || StringUtils.isBlank(pBean.getAreaCode())) {
            return;
        }
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        // Both province and city codes go in the query string, and the reply arrives as what 4.
        String url = "https://203.0.113.10/up/hospitals/v1/hospital/list?provinceCode=" + pBean.getAreaCode() +
                "&cityCode=" + cBean.getAreaCode();
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder().url(url).get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                        Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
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
                String json = response.body().string();
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 4;
                message.obj = json;
                handler.sendMessage(message);
            }
        });
    }

    private void showBottomSheetDialogHospital() {
        // The treatment-area dialog reuses the residence layout. The wheels are new each time, so
        // the province wheel starts at its first item rather than the last confirmed one.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_province_dialog, null);
        final ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);

        mProvince = (WheelView) view.findViewById(R.id.id_province);
        // Tag "1" makes onChanged call updateCitiesHospital when this province wheel scrolls.
        mProvince.setTag("1");
        mCity = (WheelView) view.findViewById(R.id.id_city);

        ProvinceWheelAdapter pAdapter = new ProvinceWheelAdapter(this, pBeanArrayList);
        mProvince.setViewAdapter(pAdapter);
        mProvince.addChangingListener(this);
        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);
        // Fills the city wheel for the initial province before showing, since onChanged only fires
        // on later scrolls.
        updateCitiesHospital();
        dialogView.show();

        view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the field updateCitiesHospital filled for the wheel's current
                // province, which is empty when that province has no cities.
                if (JbxxActivity.this.cBeanArrayList.isEmpty()) {
                    showMsg("该省份下暂无城市");
                    return;
                }
                int pCurrent = mProvince.getCurrentItem();
                // Replaces the selected beans with entries from the loaded lists, and these carry
                // area codes for the hospital query.
                pBean = pBeanArrayList.get(pCurrent);

                ArrayList<CBean> cBeanArrayList = cMap.get(pBean.getAreaCode());
                int cCurrent = mCity.getCurrentItem();
                cBean = cBeanArrayList.get(cCurrent);

                tvJzqy.setText(pBean.getAreaName() + cBean.getAreaName());
                dialogView.dismiss();
                // Clearing the hospital name fires the watcher with empty text. With actvJzyyShow
                // at 1, the hospital list for the new area then opens as soon as it arrives.
                actvJzyy.setText("");
                actvJzyyShow = 1;
                initHospitals();

            }
        });

    }

    /**
     * Handles only a successful result of request 101 from the album, and uses just the first
     * selected photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Log.i("图片返回信息####：", JSON.toJSONString(selectedPhotos));
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                imageUrl = selectedPhotos.get(0).path;
                File file = new File(imageUrl);
                // Luban leaves files under 1024 KB uncompressed. Either way onSuccess receives the
                // file to upload.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(1024)//小于1024k的图片不压缩
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                //压缩成功后调用，返回压缩后的图片文件
                                if (loadingDailog != null) {
                                    // The spinner appears only once compression finishes and the
                                    // upload starts.
                                    loadingDailog.show();
                                }

                                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                                // The compressed file is sent as the multipart part "file", named
                                // by the original path.
                                RequestBody requestBody = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("file", imageUrl, body)
                                        .build();
                                // This client uses 30-second timeouts because image uploads can be
                                // slow; the other requests keep OkHttp's defaults.
                                OkHttpClient uploadClient = new OkHttpClient.Builder()
                                        .addNetworkInterceptor(HttpLoggingInterceptorUtils
                                                .getInstance().getLoggingInterceptor())
                                        .connectTimeout(30L, TimeUnit.SECONDS)
                                        .writeTimeout(30L, TimeUnit.SECONDS)
                                        .readTimeout(30L, TimeUnit.SECONDS)
                                        .build();
                                Request uploadRequest = new Request.Builder().url("https://203.0.113.10/system/image/upload/create")
                                        .post(requestBody)
                                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                                                Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                                        .build();
                                uploadClient.newCall(uploadRequest).enqueue(new Callback() {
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
                                        String json = response.body().string();
                                        if (!JSON.isValidObject(json)) {
                                            onFailure(call, new IOException("not JSON"));
                                            return;
                                        }
                                        Message message = handler.obtainMessage();
                                        // what 5 makes the handler place the returned image into
                                        // slot current.
                                        message.what = 5;
                                        message.obj = json;
                                        handler.sendMessage(message);
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                //当压缩过程出现问题时调用
                                showMsg("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }

        }
    }

    /**
     * Requests the same area list as initProvince but posts it as what 3, so the treatment dialog
     * gets its own province and city copies, independent of the residence dialog.
     */
    private void initProvinceHospital() {
        if (loadingDailog != null) {
            loadingDailog.show();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder().url("https://203.0.113.10/system/area/v1/all/list").get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                        Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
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
                String json = response.body().string();
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = json;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Builds a one-column dialog picker over the given options. Finish calls returnData, which
     * fires onOptionsSelect with the selected index; the cancel icon dismisses without a choice.
     * Touching outside does not close it.
     */
    private void showZdxxPicker(final ArrayList<String> options1Items) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerName = options1Items.get(options1);
                // The selected text goes into the field chosen by zdxxFlag at click time, for
                // example flag 2 fills the BCLC staging field.
                if (zdxxFlag == 0) {//入院诊断
                    tvRuyuanzhenduan.setText(pickerName);
                } else if (zdxxFlag == 1) {//出院诊断
                    tvChuyuanzhenduan.setText(pickerName);
                } else if (zdxxFlag == 2) {//BCLC分期
                    tvBclcfenqi.setText(pickerName);
                } else if (zdxxFlag == 3) {//TNM分期
                    tvTnmfenqi.setText(pickerName);
                } else if (zdxxFlag == 4) {//CNLC分期
                    tvCnlcfenqi.setText(pickerName);
                } else if (zdxxFlag == 5) {//ECOG评分
                    tvEcogpf.setText(pickerName);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // The list is passed by reference; showZdxxPicker receives zdxxList, which the next picker
        // click clears and refills.
        pvCustomOptions.setPicker(options1Items);
        pvCustomOptions.show();
    }

    /**
     * Year-month-day picker, limited to dates up to today. The picked date is formatted as
     * yyyy-MM-dd and written into the field chosen by timeFlag.
     */
    private void initTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = sdf.format(date);
                if (timeFlag == 0) {//入组日期
                    tvRuzuriqi.setText(TextViewInput.string(time));
                } else if (timeFlag == 1) {//入院日期
                    tvRyrq.setText(TextViewInput.string(time));
                } else if (timeFlag == 2) {//出院日期
                    tvCyrq.setText(TextViewInput.string(time));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setRangDate(null, Calendar.getInstance())
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
        // isDialog(true) makes the picker host itself in a Dialog. Its container is stretched full
        // width at the bottom, and its window slides in at the bottom with a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * 底部弹窗
     */
    private void showBottomSheetDialog() {
        // Residence dialog: same flow as showBottomSheetDialogHospital, but it uses the second
        // list, map and wheels, and only sets the residence text.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_province_dialog, null);
        final ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);

        mProvince2 = (WheelView) view.findViewById(R.id.id_province);
        // Tag "2" routes scrolls of this province wheel to updateCities.
        mProvince2.setTag("2");
        mCity2 = (WheelView) view.findViewById(R.id.id_city);

        ProvinceWheelAdapter pAdapter = new ProvinceWheelAdapter(this, pBeanArrayList2);
        mProvince2.setViewAdapter(pAdapter);
        mProvince2.addChangingListener(this);

        mProvince2.setVisibleItems(5);
        mCity2.setVisibleItems(5);
        updateCities();
        dialogView.show();

        view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cBeanArrayList2.isEmpty()) {
                    showMsg("该省份下暂无城市");
                    return;
                }
                int pCurrent = mProvince2.getCurrentItem();
                // Picking from the loaded list replaces the beans that handler case 1 may have
                // filled with names only.
                pBean2 = pBeanArrayList2.get(pCurrent);

                ArrayList<CBean> cBeanArrayList = cMap2.get(pBean2.getAreaCode());
                int cCurrent = mCity2.getCurrentItem();
                cBean2 = cBeanArrayList.get(cCurrent);

                tvCity.setText(pBean2.getAreaName() + cBean2.getAreaName());
                dialogView.dismiss();
            }
        });

    }

    //加载城市信息
    private void initProvince() {
        // Loads the full province and city list for the residence dialog; the reply arrives as
        // what 2.
        if (loadingDailog != null) {
            loadingDailog.show();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder().url("https://203.0.113.10/system/area/v1/all/list").get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo",
                        Activity.MODE_PRIVATE).getString("BKGT-LOVE", ""))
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
     * Created during activity construction on the main thread, so it handles messages there.
     * Replies that arrive after destruction are dropped. Every message first hides the spinner,
     * then message.what picks the action: 0 network error, 1 record, 2 and 3 area lists, 4
     * hospitals, 5 image upload, 6 draft saved, 7 submitted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1://获取基础信息
                    // A true "status" means success, with the payload under "data". Otherwise
                    // "msg" is shown, and when "code" equals Constants.code the user is sent to
                    // LoginActivity and every registered activity is finished.
                    JSONObject object = JSON.parseObject(msg.obj.toString());
                    if (object.getBooleanValue("status")) {
                        JbxxVO jbxxVO = JSON.parseObject(object.getJSONObject("data").toJSONString(), JbxxVO.class);

                        tvName.setText(TextViewInput.string(jbxxVO.getName()));
                        // Sex 1 clears both boxes, and 2 or 3 tick the matching one. Each
                        // setChecked fires the mutual-exclusion listeners from initClient.
                        if (jbxxVO.getSex() == 1) {//'(男=2,女=3)',
                            cbNv.setChecked(false);
                            cbNan.setChecked(false);
                            cbNanBoolen = false;
                            cbNvBoolen = false;

                        } else if (jbxxVO.getSex() == 2) {
                            cbNan.setChecked(true);
                            cbNv.setChecked(false);
                            cbNanBoolen = true;
                            cbNvBoolen = false;
                        } else if (jbxxVO.getSex() == 3) {
                            cbNan.setChecked(false);
                            cbNv.setChecked(true);
                            cbNanBoolen = false;
                            cbNvBoolen = true;
                        }

                        etMinzu.setText(TextViewInput.string(jbxxVO.getNationality()));

                        etNianling.setText(TextViewInput.string(jbxxVO.getAge()));

                        tvCity.setText(TextViewInput.string(jbxxVO.getLiveProvince()) + TextViewInput.string(jbxxVO.getLiveCity()));
                        // Only names are restored for the residence, and that is all subMit checks
                        // for it.
                        pBean2.setAreaName(jbxxVO.getLiveProvince());
                        cBean2.setAreaName(jbxxVO.getLiveCity());


                        etShenfenzhenghao.setText(TextViewInput.string(jbxxVO.getIdentityNumber()));
                        etBenrenshoujihao.setText(TextViewInput.string(jbxxVO.getMyPhoneNumber()));
                        etLianxirenshoujihao.setText(TextViewInput.string(jbxxVO.getContactPhoneNumber()));

                        tvRuzuriqi.setText(TextViewInput.string(jbxxVO.getEntryDate()));

                        tvJzqy.setText(TextViewInput.string(jbxxVO.getTreatmentProvince()) + TextViewInput.string(jbxxVO.getTreatmentCity()));
                        // Treatment codes are restored as well, so initHospitals can query
                        // hospitals as soon as edit mode starts.
                        pBean.setAreaName(jbxxVO.getTreatmentProvince());
                        pBean.setAreaCode(jbxxVO.getTreatmentProvinceCode());
                        cBean.setAreaName(jbxxVO.getTreatmentCity());
                        cBean.setAreaCode(jbxxVO.getTreatmentCityCode());


                        // This setText runs the autocomplete watcher. The province code was set
                        // just above, so a record with one keeps its hospital text, and one
                        // without it gets a toast and an emptied field.
                        actvJzyy.setText(TextViewInput.string(jbxxVO.getVisitingHospital()));
                        etJiuzhenkeshi.setText(TextViewInput.string(jbxxVO.getTreatmentDepartment()));
                        etZhuzhenyisheng.setText(TextViewInput.string(jbxxVO.getAttendingDoctor()));
                        etZhuyuanhao.setText(TextViewInput.string(jbxxVO.getHospitalNumber()));
                        tvRyrq.setText(TextViewInput.string(jbxxVO.getAdmissionDate()));
                        tvCyrq.setText(TextViewInput.string(jbxxVO.getDischargeDate()));
                        tvRuyuanzhenduan.setText(TextViewInput.string(jbxxVO.getAdmissionDiagnosis()));
                        tvChuyuanzhenduan.setText(TextViewInput.string(jbxxVO.getDischargeDiagnosis()));

                        //是否参加临床试验，是为 2 ，否为 3，默认为 1
                        if (jbxxVO.getJoinClinicalTrials() == 1) {//未做回复
                            // Trial answer mapping: 1 none, 2 yes with the entry-date row shown, 3
                            // no with the row hidden. Visibility is set explicitly as well as
                            // through the checkbox listeners.
                            cbLcsyNo.setChecked(false);
                            cbLcsyYes.setChecked(false);
                            cbLcsyNoBoolen = false;
                            cbLcsyYesBoolen = false;
                            llRzrq.setVisibility(View.GONE);
                        } else if (jbxxVO.getJoinClinicalTrials() == 2) {//参加过
                            cbLcsyNo.setChecked(false);
                            cbLcsyYes.setChecked(true);
                            cbLcsyNoBoolen = false;
                            cbLcsyYesBoolen = true;
                            llRzrq.setVisibility(View.VISIBLE);
                        } else if (jbxxVO.getJoinClinicalTrials() == 3) {//未参加过
                            cbLcsyNo.setChecked(true);
                            cbLcsyYes.setChecked(false);
                            cbLcsyNoBoolen = true;
                            cbLcsyYesBoolen = false;
                            llRzrq.setVisibility(View.GONE);
                        }

                        //是否复发，是为 2 ，否为 3，默认为 1
                        if (jbxxVO.getCurrentDiseaseRelapse() == 1) {//未做回复
                            // Relapse answer uses the same 1/2/3 mapping, with no extra views to
                            // toggle.
                            cbFufaNo.setChecked(false);
                            cbFufaYes.setChecked(false);
                            cbFufaNoBoolen = false;
                            cbFufaYesBoolen = false;
                        } else if (jbxxVO.getCurrentDiseaseRelapse() == 2) {//复发
                            cbFufaNo.setChecked(false);
                            cbFufaYes.setChecked(true);
                            cbFufaNoBoolen = false;
                            cbFufaYesBoolen = true;
                        } else if (jbxxVO.getCurrentDiseaseRelapse() == 3) {//未复发
                            cbFufaNo.setChecked(true);
                            cbFufaYes.setChecked(false);
                            cbFufaNoBoolen = true;
                            cbFufaYesBoolen = false;
                        }

                        tvBclcfenqi.setText(TextViewInput.string(jbxxVO.getBclcStaging()));
                        tvTnmfenqi.setText(TextViewInput.string(jbxxVO.getTnmStaging()));
                        tvCnlcfenqi.setText(TextViewInput.string(jbxxVO.getCnlcStaging()));
                        // Setting height and weight runs the BMI watchers; the stored BMI is then
                        // written over their result.
                        etShengao.setText(TextViewInput.string(jbxxVO.getHeight()));
                        etTizhong.setText(TextViewInput.string(jbxxVO.getWeight()));
                        tvBmi.setText(TextViewInput.string(jbxxVO.getBmi()));

                        etXueyaSsy.setText(TextViewInput.string(jbxxVO.getBloodPressure()));
                        etXueyaSzy.setText(TextViewInput.string(jbxxVO.getDiastolicBloodPressure()));

                        tvEcogpf.setText(TextViewInput.string(jbxxVO.getEcogScore()));

                        // Replaces both image lists only when the record has images, then draws
                        // them through initFirstImage with no add placeholder.
                        List<JbxxVO.DischargedImageBean> imageBeans = jbxxVO.getDischargedImage();
                        if (imageBeans != null && imageBeans.size() > 0) {
                            if (imageUuid != null && imageUuid.size() > 0) {
                                imageUuid.clear();
                            }
                            if (imageLocal != null && imageLocal.size() > 0) {
                                imageLocal.clear();
                            }

                            for (JbxxVO.DischargedImageBean imageBean : imageBeans) {
                                imageUuid.add(imageBean.getUuid());
                                imageLocal.add(imageBean.getDoMain() + imageBean.getImgUrl());
                            }
                            initFirstImage();
                        }
                    } else {
                        showMsg(object.getString("msg"));
                        if (object.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2://加载城市信息
                    JSONObject jsonObject2 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject2.getBooleanValue("status")) {

                        // Each "voList" entry is a province that carries its own "cityList".
                        // Cities are stored under the province area code, so a repeated code keeps
                        // the later list.
                        JSONArray jsonArray2 = jsonObject2.getJSONObject("data").getJSONArray("voList");
                        if (jsonArray2 != null && jsonArray2.size() > 0) {
                            // The province list is cleared only when the reply has provinces, so
                            // an empty reply keeps the previous list; cMap2 is never cleared, only
                            // overwritten per code.
                            if (pBeanArrayList2 != null && pBeanArrayList2.size() > 0) {
                                pBeanArrayList2.clear();
                            }

                            for (int i = 0; i < jsonArray2.size(); i++) {
                                JSONObject data = jsonArray2.getJSONObject(i);
                                PBean pBean = JSON.parseObject(data.toJSONString(), PBean.class);
                                pBeanArrayList2.add(pBean);

                                JSONArray cityList = data.getJSONArray("cityList");
                                ArrayList<CBean> cBeanArrayList = new ArrayList<>();
                                if (cityList != null && cityList.size() > 0) {
                                    for (int j = 0; j < cityList.size(); j++) {
                                        JSONObject city = cityList.getJSONObject(j);
                                        CBean cBean = JSON.parseObject(city.toJSONString(), CBean.class);
                                        cBeanArrayList.add(cBean);
                                    }
                                }
                                cMap2.put(pBean.getAreaCode(), cBeanArrayList);
                            }


                        }
                    } else {
                        showMsg(jsonObject2.getString("msg"));
                        if (jsonObject2.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }

                    break;
                case 3://加载城市信息
                    JSONObject jsonObject3 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject3.getBooleanValue("status")) {

                        // Same parsing as case 2, but the results fill the treatment-area list and
                        // map.
                        JSONArray jsonArray3 = jsonObject3.getJSONObject("data").getJSONArray("voList");
                        if (jsonArray3 != null && jsonArray3.size() > 0) {
                            if (pBeanArrayList != null && pBeanArrayList.size() > 0) {
                                pBeanArrayList.clear();
                            }

                            for (int i = 0; i < jsonArray3.size(); i++) {
                                JSONObject data = jsonArray3.getJSONObject(i);
                                PBean pBean = JSON.parseObject(data.toJSONString(), PBean.class);
                                pBeanArrayList.add(pBean);

                                JSONArray cityList = data.getJSONArray("cityList");
                                ArrayList<CBean> cBeanArrayList = new ArrayList<>();
                                if (cityList != null && cityList.size() > 0) {
                                    for (int j = 0; j < cityList.size(); j++) {
                                        JSONObject city = cityList.getJSONObject(j);
                                        CBean cBean = JSON.parseObject(city.toJSONString(), CBean.class);
                                        cBeanArrayList.add(cBean);
                                    }
                                }
                                cMap.put(pBean.getAreaCode(), cBeanArrayList);
                            }

                        }
                    } else {
                        showMsg(jsonObject3.getString("msg"));
                        if (jsonObject3.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }

                    break;
                case 4://获取医院
                    JSONObject jsonObject4 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject4.getBooleanValue("status")) {
                        // Only hospital names are kept. A new adapter is set on each reply, and an
                        // empty "list" still clears the old names.
                        JSONArray jsonArray4 = jsonObject4.getJSONObject("data").getJSONArray("list");
                        if (jsonArray4 != null) {
                            if (HospitalItem != null && HospitalItem.size() > 0) {
                                HospitalItem.clear();
                            }

                            if (hospitalNumberList != null && hospitalNumberList.size() > 0) {
                                hospitalNumberList.clear();
                            }


                            for (int i = 0; i < jsonArray4.size(); i++) {

                                JSONObject hospital = jsonArray4.getJSONObject(i);
                                hospitalNumberList.add(hospital.getString("hospitalName"));
                            }

                            adapter = new AutoCompleteAdapter<>(JbxxActivity.this,
                                    android.R.layout.simple_dropdown_item_1line, hospitalNumberList);
                            System.out.println("当前集合的值####" + JSON.toJSONString(hospitalNumberList));
                            actvJzyy.setAdapter(adapter);

                            if (actvJzyyShow == 1) {
                                actvJzyy.showDropDown();
                            }

                        }

                    } else {
                        showMsg(jsonObject4.getString("msg"));
                        if (jsonObject4.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }

                    break;
                case 5://图片上传成功
                    JSONObject jsonObject5 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject5.getBooleanValue("status")) {
                        JSONObject data1 = jsonObject5.getJSONObject("data");
                        String imPath = data1.getString("doMain") + data1.getString("imgUrl");
                        // This local uuid is the uploaded image's id; it shadows the record uuid
                        // field within this case.
                        String uuid = data1.getString("uuid");
                        if (imageUuid != null && imageUuid.size() > 0) {
                            // A slot that already exists is replaced; otherwise the image is
                            // appended. For example, with two images, tapping slot 0 (current 0)
                            // replaces it, and tapping the placeholder slot 2 (current 2) appends
                            // a third.
                            if (imageUuid.size() > current) {
                                imageUuid.set(current, uuid);
                                imageLocal.set(current, imPath);
                            } else {
                                imageUuid.add(uuid);
                                imageLocal.add(imPath);
                            }
                        } else {
                            imageUuid.add(uuid);
                            imageLocal.add(imPath);
                        }

                        initImage();

                    } else {
                        showMsg(jsonObject5.getString("msg"));
                        if (jsonObject5.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }

                    break;
                case 6://暂存成功
                    JSONObject jsonObject6 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject6.getBooleanValue("status")) {
                        // A saved draft returns the server uuid to the caller with result code 100
                        // and closes the screen. The reply's "msg" is toasted in every case.
                        Intent intent = new Intent();
                        intent.putExtra("uuid", jsonObject6.getJSONObject("data").getString("uuid"));
                        setResult(100, intent);
                        finish();
                    } else {
                        if (jsonObject6.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(jsonObject6.getString("msg"));
                    break;
                case 7://提交成功
                    JSONObject jsonObject7 = JSON.parseObject(msg.obj.toString());
                    if (jsonObject7.getBooleanValue("status")) {
                        // A successful submit returns its uuid the same way as the draft, with
                        // result 100, then finishes.
                        Intent intent = new Intent();
                        intent.putExtra("uuid", jsonObject7.getJSONObject("data").getString("uuid"));
                        setResult(100, intent);
                        finish();
                    } else {
                        if (jsonObject7.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(JbxxActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(jsonObject7.getString("msg"));
                    break;
                default:
                    break;
            }
        }
    };

    private void showMsg(String str) {
        // Short toast; used for validation errors and server messages alike.
        Toast.makeText(JbxxActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 回显时显示图片
     */
    private void initFirstImage() {

        // Read-only image display: each URL is loaded into its slot, and only filled slots end up
        // visible. For example, two images show slots 1 and 2 with slot 3 invisible. Delete
        // buttons are left as they are.
        if (imageLocal != null && imageLocal.size() > 0) {
            for (int i = 0; i < imageLocal.size(); i++) {
                if (i == 0) {//图片1
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage1);

                    ivImage2.setVisibility(View.INVISIBLE);
                    ivImage3.setVisibility(View.INVISIBLE);
                }
                if (i == 1) {//图片2
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage2);

                    ivImage3.setVisibility(View.INVISIBLE);
                }
                if (i == 2) {//图片3
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage2.setVisibility(View.VISIBLE);
                    ivImage3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imageLocal.get(i)).error(R.mipmap.up_image).fitCenter()
                            .into(ivImage3);
                }
            }

        }

    }

    private void showHospital() {
        // Options picker over HospitalItem; confirming stores the chosen entry in cardBean.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                cardBean = HospitalItem.get(options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        pvCustomOptions.setPicker(HospitalItem);
        pvCustomOptions.show();
    }


    private void updateCitiesHospital() {
        // Reads the province the wheel now shows and loads its cities. A missing or empty entry
        // becomes a new empty list, so the adapter gets a non-null list and the confirm button can
        // test isEmpty.
        int pCurrent = mProvince.getCurrentItem();
        System.out.println("当前值：" + pCurrent);
        PBean pBean = pBeanArrayList.get(pCurrent);
        cBeanArrayList = cMap.get(pBean.getAreaCode());
        if (cBeanArrayList == null || cBeanArrayList.isEmpty()) {
            cBeanArrayList = new ArrayList<>();
        }
        mCity.setViewAdapter(new CityWheelAdapter(this, cBeanArrayList));
        // The city wheel is reset to its first item so the index stays valid after the city list
        // changes length.
        mCity.setCurrentItem(0);

    }

    private void updateCities() {
        // Residence counterpart of updateCitiesHospital, using the second list, map and wheels.
        int pCurrent = mProvince2.getCurrentItem();
        System.out.println("当前值：" + pCurrent);
        PBean pBean = pBeanArrayList2.get(pCurrent);
        cBeanArrayList2 = cMap2.get(pBean.getAreaCode());
        if (cBeanArrayList2 == null || cBeanArrayList2.isEmpty()) {
            cBeanArrayList2 = new ArrayList<>();
        }
        mCity2.setViewAdapter(new CityWheelAdapter(this, cBeanArrayList2));
        mCity2.setCurrentItem(0);

    }

    /**
     * 监听滑轮实现联动
     *
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // Both dialogs register this activity as the listener, and the tag set on each province
        // wheel says which city wheel to refresh.
        String wheel_tag = wheel.getTag().toString();
        if ("2".equals(wheel_tag)) {// 调整城市
            updateCities();
        }
        if ("1".equals(wheel_tag)) {// 调整医院市
            updateCitiesHospital();
        }

    }

    /**
     * 结束当前activity
     */
    private void finishActivity() {
        // While editing, closing asks whether to save. Yes runs zanCun, which closes the screen
        // only after the server confirms; a failed validation leaves the screen open with the
        // prompt gone. No closes without saving, and in read-only mode the screen closes at once.
        if (sfkybj == 1) {
            dialog = new DialogYesAndNo(this, R.style.dialogGray);
            dialog.setTitle("温馨提示");
            dialog.setMessage("请问是否对当前内容进行保存?");
            dialog.setYesOnclickListener("确认保存", new DialogYesAndNo.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    zanCun();
                    dialog.dismiss();
                }
            });
            dialog.setNoOnclickListener("不用了,谢谢", new DialogYesAndNo.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishActivity so edits can be saved, and super.onKeyDown is
        // not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hospital name list is dropped here; the handler's isDestroyed check keeps late
        // hospital replies from reaching it.
        if (hospitalNumberList != null) {
            hospitalNumberList = null;
        }
    }
}
