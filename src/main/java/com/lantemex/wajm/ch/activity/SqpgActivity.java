package com.lantemex.wajm.ch.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.SqpgDTO;
import com.lantemex.wajm.ch.entity.SqpgVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class SqpgActivity extends Activity {

    @BindView(R.id.btn_edit) ImageView btnEdit;
    @BindView(R.id.ib_close) ImageButton ibClose;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.ll_lxgn) LinearLayout llLxgn;
    @BindView(R.id.cb_sfnx_yes) CheckBox cbSfnxYes;
    @BindView(R.id.cb_sfnx_no) CheckBox cbSfnxNo;
    @BindView(R.id.et_nxmysj) EditText etNxmysj;
    @BindView(R.id.tv_jgpd_ysj) TextView tvJgpdYsj;
    @BindView(R.id.et_lxmygjbz) EditText etLxmygjbz;
    @BindView(R.id.tv_jgpd_gjbz) TextView tvJgpdGjbz;
    @BindView(R.id.et_hhbflxhmsj) EditText etHhbflxhmsj;
    @BindView(R.id.tv_jgpd_nxhm) TextView tvJgpdNxhm;
    @BindView(R.id.et_nxmysjtt) EditText etNxmysjtt;
    @BindView(R.id.tv_jgpd_nxhmtt) TextView tvJgpdNxhmtt;
    @BindView(R.id.cb_shjc_yes) CheckBox cbShjcYes;
    @BindView(R.id.cb_shjc_no) CheckBox cbShjcNo;
    @BindView(R.id.ll_shjc) LinearLayout llShjc;
    @BindView(R.id.et_zdhs) EditText etZdhs;
    @BindView(R.id.tv_jgpd_zdhs) TextView tvJgpdZdhs;
    @BindView(R.id.et_zjdhs) EditText etZjdhs;
    @BindView(R.id.tv_jgpd_zjdhs) TextView tvJgpdZjdhs;
    @BindView(R.id.et_jjdhs) EditText etJjdhs;
    @BindView(R.id.tv_jgpd_jjdhs) TextView tvJgpdJjdhs;
    @BindView(R.id.et_gczam) EditText etGczam;
    @BindView(R.id.tv_jgpd_gczam) TextView tvJgpdGczam;
    @BindView(R.id.et_gbzam) EditText etGbzam;
    @BindView(R.id.tv_jgpd_gbzam) TextView tvJgpdGbzam;
    @BindView(R.id.et_gaxztm) EditText etGaxztm;
    @BindView(R.id.tv_jgpd_gaxztm) TextView tvJgpdGaxztm;
    @BindView(R.id.et_bdb) EditText etBdb;
    @BindView(R.id.tv_jgpd_bdb) TextView tvJgpdBdb;
    @BindView(R.id.et_jxlsm) EditText etJxlsm;
    @BindView(R.id.tv_jgpd_jxlsm) TextView tvJgpdJxlsm;
    @BindView(R.id.et_xlst) EditText etXlst;
    @BindView(R.id.tv_jgpd_xlst) TextView tvJgpdXlst;
    @BindView(R.id.et_xjg) EditText etXjg;
    @BindView(R.id.tv_jgpd_xjg) TextView tvJgpdXjg;
    @BindView(R.id.cb_xcgjc_yes) CheckBox cbXcgjcYes;
    @BindView(R.id.cb_xcgjc_no) CheckBox cbXcgjcNo;
    @BindView(R.id.ll_xcg) LinearLayout llXcg;
    @BindView(R.id.et_bxbjs) EditText etBxbjs;
    @BindView(R.id.tv_jgpd_bxbjs) TextView tvJgpdBxbjs;
    @BindView(R.id.et_lbxbjs) EditText etLbxbjs;
    @BindView(R.id.tv_jgpd_lbxbjs) TextView tvJgpdLbxbjs;
    @BindView(R.id.et_zxlxbjs) EditText etZxlxbjs;
    @BindView(R.id.tv_jgpd_zxlxbjs) TextView tvJgpdZxlxbjs;
    @BindView(R.id.et_hxbjs) EditText etHxbjs;
    @BindView(R.id.tv_jgpd_hxbjs) TextView tvJgpdHxbjs;
    @BindView(R.id.et_xhdb) EditText etXhdb;
    @BindView(R.id.tv_jgpd_xhdb) TextView tvJgpdXhdb;
    @BindView(R.id.et_xxbjs) EditText etXxbjs;
    @BindView(R.id.tv_jgpd_xxbjs) TextView tvJgpdXxbjs;
    @BindView(R.id.et_jtdb) EditText etJtdb;
    @BindView(R.id.et_yclxmy) EditText etYclxmy;
    @BindView(R.id.et_cea) EditText etCea;
    @BindView(R.id.et_ca) EditText etCa;
    @BindView(R.id.cb_kygzl_yes) CheckBox cbKygzlYes;
    @BindView(R.id.cb_kygzl_no) CheckBox cbKygzlNo;
    @BindView(R.id.cb_ygbmkt_yes) CheckBox cbYgbmktYes;
    @BindView(R.id.cb_ygbmkt_no) CheckBox cbYgbmktNo;
    @BindView(R.id.cb_ygbmky_yes) CheckBox cbYgbmkyYes;
    @BindView(R.id.cb_ygbmky_no) CheckBox cbYgbmkyNo;
    @BindView(R.id.cb_ygeky_yes) CheckBox cbYgekyYes;
    @BindView(R.id.cb_ygeky_no) CheckBox cbYgekyNo;
    @BindView(R.id.cb_hbeab_yes) CheckBox cbHbeabYes;
    @BindView(R.id.cb_hbeab_no) CheckBox cbHbeabNo;
    @BindView(R.id.cb_yghxkt_yes) CheckBox cbYghxktYes;
    @BindView(R.id.cb_yghxkt_no) CheckBox cbYghxktNo;
    @BindView(R.id.cb_bgkt_yes) CheckBox cbBgktYes;
    @BindView(R.id.cb_bgkt_no) CheckBox cbBgktNo;
    @BindView(R.id.et_bxgy_a) EditText etBxgyA;
    @BindView(R.id.et_bxgy_b) EditText etBxgyB;
    @BindView(R.id.et_yggy_a) EditText etYggyA;
    @BindView(R.id.et_yggy_b) EditText etYggyB;
    @BindView(R.id.cb_yxxjc_yes) CheckBox cbYxxjcYes;
    @BindView(R.id.cb_yxxjc_no) CheckBox cbYxxjcNo;
    @BindView(R.id.tv_jgpd_jclx) TextView tvJgpdJclx;
    @BindView(R.id.cb_jcbw_xb) CheckBox cbJcbwXb;
    @BindView(R.id.cb_jcbw_fb) CheckBox cbJcbwFb;
    @BindView(R.id.cb_jcbw_pq) CheckBox cbJcbwPq;
    @BindView(R.id.cb_jcbw_qt) CheckBox cbJcbwQt;
    @BindView(R.id.et_yxjc_smlx) EditText etYxjcSmlx;
    @BindView(R.id.et_yxjc_jcjg) EditText etYxjcJcjg;
    @BindView(R.id.et_yxjc_zlwz) EditText etYxjcZlwz;
    @BindView(R.id.et_zlgeshu) EditText etZlgeshu;
    @BindView(R.id.et_yxjc_zlzdzj) EditText etYxjcZlzdzj;
    @BindView(R.id.et_yxjc_qjzz) EditText etYxjcQjzz;
    @BindView(R.id.cb_yczy_yes) CheckBox cbYczyYes;
    @BindView(R.id.cb_yczy_no) CheckBox cbYczyNo;
    @BindView(R.id.tv_yxjc_yczywz) TextView tvYxjcYczywz;
    @BindView(R.id.ll_yczy) LinearLayout llYczy;
    @BindView(R.id.cb_yxxas_yes) CheckBox cbYxxasYes;
    @BindView(R.id.cb_yxxas_no) CheckBox cbYxxasNo;
    @BindView(R.id.et_yxjc_djjrh) EditText etYxjcDjjrh;
    @BindView(R.id.et_yxjc_wwxz) EditText etYxjcWwxz;
    @BindView(R.id.et_yxjc_gzydsz) EditText etYxjcGzydsz;
    @BindView(R.id.cb_sfyas_yes) CheckBox cbSfyasYes;
    @BindView(R.id.cb_sfyas_no) CheckBox cbSfyasNo;
    @BindView(R.id.tv_jgpd_as) TextView tvJgpdAs;
    @BindView(R.id.ll_sfyas) LinearLayout llSfyas;
    @BindView(R.id.et_ggnpg_gztjpg) EditText etGgnpgGztjpg;
    @BindView(R.id.et_ggnpg_qcgztj) EditText etGgnpgQcgztj;
    @BindView(R.id.tv_ggnpg_gyhfj) TextView tvGgnpgGyhfj;
    @BindView(R.id.tv_ggnpg_cpfj) TextView tvGgnpgCpfj;
    @BindView(R.id.et_ggnpg_icg) EditText etGgnpgIcg;
    @BindView(R.id.tv_ggnpg_css) TextView tvGgnpgCss;
    @BindView(R.id.et_ggnpg_pzhd) EditText etGgnpgPzhd;
    @BindView(R.id.et_ggnpg_mmkd) EditText etGgnpgMmkd;
    @BindView(R.id.tv_wjpg_qzcd) TextView tvWjpgQzcd;
    @BindView(R.id.cb_yhsz_yes) CheckBox cbYhszYes;
    @BindView(R.id.cb_yhsz_no) CheckBox cbYhszNo;
    @BindView(R.id.ll_yxjc) LinearLayout llYxjc;
    @BindView(R.id.ll_ygbmky) LinearLayout llYgbmky;

    LoadingDailog loadingDailog;
    OptionsPickerView pvCustomOptions;

    private String flag = "";
    boolean editCan = false;
    int sfkybj = 0;
    private String uuid = "";
    private String auditStatusParam = "";
    DialogYesAndNo dialog = null;
    String patientId = "";
    CheckBox[] pairs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqpg);
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        Glide.with(this).load(R.mipmap.up_edit).fitCenter().into(btnEdit);
        flag = getIntent().getStringExtra("flag");
        patientId = getIntent().getStringExtra("patientId");
        if ("xz".equals(flag)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ch_zancun).fitCenter().into(btnEdit);
            editCan = true;
            sfkybj = 1;
        } else {
            initEdit(false);
            btnSubmit.setVisibility(View.GONE);
            uuid = getIntent().getStringExtra("uuid");
            SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            String userType = preferences.getString("userType", "1");
            auditStatusParam = getIntent().getStringExtra("auditStatusParam");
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

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
    }

    // 编辑状态：输入框、选择框和选择项随之可用或不可用
    private void initEdit(boolean can) {
        editCan = can;
        initEdit((ViewGroup) findViewById(android.R.id.content), can);
    }

    private void initEdit(ViewGroup group, boolean can) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup) {
                initEdit((ViewGroup) v, can);
            } else if (v instanceof EditText) {
                v.setFocusable(can);
                v.setFocusableInTouchMode(can);
            } else if (v instanceof CheckBox) {
                v.setEnabled(can);
            } else if (v instanceof TextView && !(v instanceof Button) && v.hasOnClickListeners()) {
                v.setClickable(can);
            }
        }
    }

    private void initView() {
        pairs = new CheckBox[]{cbSfnxYes, cbSfnxNo, cbShjcYes, cbShjcNo, cbXcgjcYes, cbXcgjcNo, cbYgbmkyYes, cbYgbmkyNo,
                cbKygzlYes, cbKygzlNo, cbYgbmktYes, cbYgbmktNo, cbYgekyYes, cbYgekyNo, cbHbeabYes, cbHbeabNo,
                cbYghxktYes, cbYghxktNo, cbBgktYes, cbBgktNo, cbYxxjcYes, cbYxxjcNo, cbYczyYes, cbYczyNo,
                cbYxxasYes, cbYxxasNo, cbSfyasYes, cbSfyasNo, cbYhszYes, cbYhszNo};
        View[] lls = {llLxgn, llShjc, llXcg, llYgbmky, null, null, null, null, null, null, llYxjc, llYczy, null, llSfyas, null};
        for (int i = 0; i < lls.length; i++) {
            initPair(pairs[2 * i], pairs[2 * i + 1], lls[i]);
        }
        initData();
    }

    // 是/否互斥，"是"显示对应内容
    private void initPair(final CheckBox yes, final CheckBox no, final View ll) {
        yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && no.isChecked()) {
                    no.setChecked(false);
                }
                if (ll != null) {
                    ll.setVisibility(b ? View.VISIBLE : View.GONE);
                }
            }
        });
        no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && yes.isChecked()) {
                    yes.setChecked(false);
                }
            }
        });
    }

    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/pre/oper/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_jgpd_ysj, R.id.tv_jgpd_gjbz, R.id.tv_jgpd_nxhm,
            R.id.tv_jgpd_nxhmtt, R.id.tv_jgpd_zdhs, R.id.tv_jgpd_zjdhs, R.id.tv_jgpd_jjdhs, R.id.tv_jgpd_gczam,
            R.id.tv_jgpd_gbzam, R.id.tv_jgpd_gaxztm, R.id.tv_jgpd_bdb, R.id.tv_jgpd_jxlsm, R.id.tv_jgpd_xlst, R.id.tv_jgpd_xjg,
            R.id.tv_jgpd_bxbjs, R.id.tv_jgpd_lbxbjs, R.id.tv_jgpd_zxlxbjs, R.id.tv_jgpd_hxbjs, R.id.tv_jgpd_xhdb,
            R.id.tv_jgpd_xxbjs, R.id.tv_jgpd_jclx, R.id.tv_yxjc_yczywz, R.id.tv_jgpd_as, R.id.tv_ggnpg_gyhfj,
            R.id.tv_ggnpg_cpfj, R.id.tv_ggnpg_css, R.id.tv_wjpg_qzcd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                //--拦截
                finishActivity();
                return;
            case R.id.btn_edit:
                if (sfkybj == 0) {//点击按钮进入可编辑状态
                    sfkybj = 1;
                    Glide.with(this).load(R.mipmap.ch_zancun).into(btnEdit);
                    initEdit(true);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {//暂存
                    zanCun();
                }
                return;
            case R.id.btn_submit://提交
                subMit();
                return;
        }
        if (!editCan) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_jgpd_jclx://检查类型
                showOptions(tvJgpdJclx, "CT", "MRI", "超声", "PET-CT");
                break;
            case R.id.tv_yxjc_yczywz://远处转移位置
                showOptions(tvYxjcYczywz, "肺", "骨", "脑", "淋巴结", "肾上腺", "腹膜", "其他");
                break;
            case R.id.tv_jgpd_as://癌栓分型
                showOptions(tvJgpdAs, "I0型", "I型", "II型", "III型", "IV型");
                break;
            case R.id.tv_ggnpg_gyhfj://肝硬化分级
            case R.id.tv_wjpg_qzcd://静脉曲张程度
                showOptions((TextView) view, "无", "轻度", "中度", "重度");
                break;
            case R.id.tv_ggnpg_cpfj://Child-Pugh分级
                showOptions(tvGgnpgCpfj, "A级", "B级", "C级");
                break;
            case R.id.tv_ggnpg_css://Child-Pugh评分
                showOptions(tvGgnpgCss, "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15");
                break;
            default://检验结果判断
                showOptions((TextView) view, "正常", "偏高", "偏低");
                break;
        }
    }

    private void showOptions(final TextView tv, String... items) {
        final List<String> options1Items = Arrays.asList(items);
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(options1Items.get(options1));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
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
        pvCustomOptions.setPicker(options1Items);
        pvCustomOptions.show();
    }

    private String text(TextView tv) {
        return tv.getText().toString();
    }

    // 1:未填写、2:是、3:否
    private String whether(CheckBox yes, CheckBox no) {
        return yes.isChecked() ? "2" : no.isChecked() ? "3" : "1";
    }

    private void setWhether(String whether, CheckBox yes, CheckBox no) {
        yes.setChecked("2".equals(whether));
        no.setChecked("3".equals(whether));
    }

    private boolean shown(View v) {
        for (; v != null && v.getId() != android.R.id.content; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private void subMit() {
        for (int i = 0; i < pairs.length; i += 2) {
            if (shown(pairs[i]) && !pairs[i].isChecked() && !pairs[i + 1].isChecked()) {
                //该行的标题
                showMsg("请选择" + text((TextView) ((ViewGroup) pairs[i].getParent()).getChildAt(0)));
                return;
            }
        }
        post("http://203.0.113.10/ch/pre/oper/v1/create", 3);
    }

    private void zanCun() {
        post("http://203.0.113.10/ch/pre/oper/v1/temporary/create", 2);
    }

    private SqpgDTO getSqpgDTO() {
        SqpgDTO sqpgDTO = new SqpgDTO();
        sqpgDTO.setPatientId(patientId);
        sqpgDTO.setUuid(uuid);
        SqpgDTO.CoagulationBean coagulation = new SqpgDTO.CoagulationBean();//凝血功能
        coagulation.setWhether(whether(cbSfnxYes, cbSfnxNo));
        coagulation.setPt(text(etNxmysj));
        coagulation.setPtResult(text(tvJgpdYsj));
        coagulation.setInr(text(etLxmygjbz));
        coagulation.setInrResult(text(tvJgpdGjbz));
        coagulation.setAptt(text(etHhbflxhmsj));
        coagulation.setApttResult(text(tvJgpdNxhm));
        coagulation.setTt(text(etNxmysjtt));
        coagulation.setTtResult(text(tvJgpdNxhmtt));
        sqpgDTO.setCoagulation(coagulation);
        SqpgDTO.BiochemistryBean biochemistry = new SqpgDTO.BiochemistryBean();//生化检查
        biochemistry.setWhether(whether(cbShjcYes, cbShjcNo));
        biochemistry.setTbil(text(etZdhs));
        biochemistry.setTbilResult(text(tvJgpdZdhs));
        biochemistry.setDbil(text(etZjdhs));
        biochemistry.setDbilResult(text(tvJgpdZjdhs));
        biochemistry.setIbil(text(etJjdhs));
        biochemistry.setIbilResult(text(tvJgpdJjdhs));
        biochemistry.setAst(text(etGczam));
        biochemistry.setAstResult(text(tvJgpdGczam));
        biochemistry.setAlt(text(etGbzam));
        biochemistry.setAltResult(text(tvJgpdGbzam));
        biochemistry.setGgt(text(etGaxztm));
        biochemistry.setGgtResult(text(tvJgpdGaxztm));
        biochemistry.setAlb(text(etBdb));
        biochemistry.setAlbResult(text(tvJgpdBdb));
        biochemistry.setAlp(text(etJxlsm));
        biochemistry.setAlpResult(text(tvJgpdJxlsm));
        biochemistry.setBun(text(etXlst));
        biochemistry.setBunResult(text(tvJgpdXlst));
        biochemistry.setScr(text(etXjg));
        biochemistry.setScrResult(text(tvJgpdXjg));
        sqpgDTO.setBiochemistry(biochemistry);
        SqpgDTO.BloodRoutineBean bloodRoutine = new SqpgDTO.BloodRoutineBean();//血常规
        bloodRoutine.setWhether(whether(cbXcgjcYes, cbXcgjcNo));
        bloodRoutine.setWbc(text(etBxbjs));
        bloodRoutine.setWbcResult(text(tvJgpdBxbjs));
        bloodRoutine.setLym(text(etLbxbjs));
        bloodRoutine.setLymResult(text(tvJgpdLbxbjs));
        bloodRoutine.setNeut(text(etZxlxbjs));
        bloodRoutine.setNeutResult(text(tvJgpdZxlxbjs));
        bloodRoutine.setRbc(text(etHxbjs));
        bloodRoutine.setRbcResult(text(tvJgpdHxbjs));
        bloodRoutine.setHb(text(etXhdb));
        bloodRoutine.setHbResult(text(tvJgpdXhdb));
        bloodRoutine.setPlt(text(etXxbjs));
        bloodRoutine.setPltResult(text(tvJgpdXxbjs));
        sqpgDTO.setBloodRoutine(bloodRoutine);
        SqpgDTO.TumorMarkersBean tumorMarkers = new SqpgDTO.TumorMarkersBean();//肿瘤标志物
        tumorMarkers.setAfp(text(etJtdb));
        tumorMarkers.setPivka(text(etYclxmy));
        tumorMarkers.setCea(text(etCea));
        tumorMarkers.setCa199(text(etCa));
        sqpgDTO.setTumorMarkers(tumorMarkers);
        SqpgDTO.VirologyBean virology = new SqpgDTO.VirologyBean();//肝炎病毒学
        virology.setHbsAg(Integer.parseInt(whether(cbYgbmkyYes, cbYgbmkyNo)));
        virology.setAntiviralTherapy(Integer.parseInt(whether(cbKygzlYes, cbKygzlNo)));
        virology.setHbvDnaCoefficient(text(etYggyA));
        virology.setHbvDnaExponent(text(etYggyB));
        virology.setHbsAb(Integer.parseInt(whether(cbYgbmktYes, cbYgbmktNo)));
        virology.setHbeAg(Integer.parseInt(whether(cbYgekyYes, cbYgekyNo)));
        virology.setHbeAb(Integer.parseInt(whether(cbHbeabYes, cbHbeabNo)));
        virology.setHbcAb(Integer.parseInt(whether(cbYghxktYes, cbYghxktNo)));
        virology.setHcvAb(Integer.parseInt(whether(cbBgktYes, cbBgktNo)));
        virology.setHcvRnaCoefficient(text(etBxgyA));
        virology.setHcvRnaExponent(text(etBxgyB));
        sqpgDTO.setVirology(virology);
        SqpgDTO.ImagingBean imaging = new SqpgDTO.ImagingBean();//影像学检查
        imaging.setWhether(whether(cbYxxjcYes, cbYxxjcNo));
        imaging.setCheckType(text(tvJgpdJclx));
        List<String> checkSite = new ArrayList<>();
        for (CheckBox cb : new CheckBox[]{cbJcbwXb, cbJcbwFb, cbJcbwPq, cbJcbwQt}) {
            if (cb.isChecked()) {
                checkSite.add(text(cb));
            }
        }
        imaging.setCheckSite(checkSite.toString());
        imaging.setScanType(text(etYxjcSmlx));
        imaging.setCheckResult(text(etYxjcJcjg));
        imaging.setTumorSite(text(etYxjcZlwz));
        imaging.setTumorNumber(text(etZlgeshu));
        imaging.setMaxTumorDiameter(text(etYxjcZlzdzj));
        imaging.setInvadedTissue(text(etYxjcQjzz));
        imaging.setDistantMetastasis(Integer.parseInt(whether(cbYczyYes, cbYczyNo)));
        imaging.setMetastasisSite(text(tvYxjcYczywz));
        imaging.setImagingThrombus(Integer.parseInt(whether(cbYxxasYes, cbYxxasNo)));
        imaging.setMultinodularFusion(text(etYxjcDjjrh));
        imaging.setSatelliteFocus(text(etYxjcWwxz));
        imaging.setLiverStiffness(text(etYxjcGzydsz));
        imaging.setTumorThrombus(Integer.parseInt(whether(cbSfyasYes, cbSfyasNo)));
        imaging.setThrombusType(text(tvJgpdAs));
        sqpgDTO.setImaging(imaging);
        SqpgDTO.LiverFunctionBean liverFunction = new SqpgDTO.LiverFunctionBean();//肝功能评估
        liverFunction.setLiverVolume(text(etGgnpgGztjpg));
        liverFunction.setResectionVolume(text(etGgnpgQcgztj));
        liverFunction.setCirrhosisGrade(text(tvGgnpgGyhfj));
        liverFunction.setChildPughGrade(text(tvGgnpgCpfj));
        liverFunction.setIcgR15(text(etGgnpgIcg));
        liverFunction.setChildPughScore(text(tvGgnpgCss));
        liverFunction.setSpleenThickness(text(etGgnpgPzhd));
        liverFunction.setPortalVeinWidth(text(etGgnpgMmkd));
        sqpgDTO.setLiverFunction(liverFunction);
        SqpgDTO.GastroscopyBean gastroscopy = new SqpgDTO.GastroscopyBean();//胃镜评估
        gastroscopy.setVaricesDegree(text(tvWjpgQzcd));
        gastroscopy.setRedColorSign(Integer.parseInt(whether(cbYhszYes, cbYhszNo)));
        sqpgDTO.setGastroscopy(gastroscopy);
        return sqpgDTO;
    }

    private <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(StringUtils.defaultIfBlank(json, "{}"), clazz);
    }

    private void setText(TextView tv, String text) {
        tv.setText(TextViewInput.string(text));
    }

    private void setSqpgVO(SqpgVO sqpgVO) {
        SqpgDTO.CoagulationBean coagulation = parse(sqpgVO.getCoagulation(), SqpgDTO.CoagulationBean.class);
        setWhether(coagulation.getWhether(), cbSfnxYes, cbSfnxNo);
        setText(etNxmysj, coagulation.getPt());
        setText(tvJgpdYsj, coagulation.getPtResult());
        setText(etLxmygjbz, coagulation.getInr());
        setText(tvJgpdGjbz, coagulation.getInrResult());
        setText(etHhbflxhmsj, coagulation.getAptt());
        setText(tvJgpdNxhm, coagulation.getApttResult());
        setText(etNxmysjtt, coagulation.getTt());
        setText(tvJgpdNxhmtt, coagulation.getTtResult());
        SqpgDTO.BiochemistryBean biochemistry = parse(sqpgVO.getBiochemistry(), SqpgDTO.BiochemistryBean.class);
        setWhether(biochemistry.getWhether(), cbShjcYes, cbShjcNo);
        setText(etZdhs, biochemistry.getTbil());
        setText(tvJgpdZdhs, biochemistry.getTbilResult());
        setText(etZjdhs, biochemistry.getDbil());
        setText(tvJgpdZjdhs, biochemistry.getDbilResult());
        setText(etJjdhs, biochemistry.getIbil());
        setText(tvJgpdJjdhs, biochemistry.getIbilResult());
        setText(etGczam, biochemistry.getAst());
        setText(tvJgpdGczam, biochemistry.getAstResult());
        setText(etGbzam, biochemistry.getAlt());
        setText(tvJgpdGbzam, biochemistry.getAltResult());
        setText(etGaxztm, biochemistry.getGgt());
        setText(tvJgpdGaxztm, biochemistry.getGgtResult());
        setText(etBdb, biochemistry.getAlb());
        setText(tvJgpdBdb, biochemistry.getAlbResult());
        setText(etJxlsm, biochemistry.getAlp());
        setText(tvJgpdJxlsm, biochemistry.getAlpResult());
        setText(etXlst, biochemistry.getBun());
        setText(tvJgpdXlst, biochemistry.getBunResult());
        setText(etXjg, biochemistry.getScr());
        setText(tvJgpdXjg, biochemistry.getScrResult());
        SqpgDTO.BloodRoutineBean bloodRoutine = parse(sqpgVO.getBloodRoutine(), SqpgDTO.BloodRoutineBean.class);
        setWhether(bloodRoutine.getWhether(), cbXcgjcYes, cbXcgjcNo);
        setText(etBxbjs, bloodRoutine.getWbc());
        setText(tvJgpdBxbjs, bloodRoutine.getWbcResult());
        setText(etLbxbjs, bloodRoutine.getLym());
        setText(tvJgpdLbxbjs, bloodRoutine.getLymResult());
        setText(etZxlxbjs, bloodRoutine.getNeut());
        setText(tvJgpdZxlxbjs, bloodRoutine.getNeutResult());
        setText(etHxbjs, bloodRoutine.getRbc());
        setText(tvJgpdHxbjs, bloodRoutine.getRbcResult());
        setText(etXhdb, bloodRoutine.getHb());
        setText(tvJgpdXhdb, bloodRoutine.getHbResult());
        setText(etXxbjs, bloodRoutine.getPlt());
        setText(tvJgpdXxbjs, bloodRoutine.getPltResult());
        SqpgDTO.TumorMarkersBean tumorMarkers = parse(sqpgVO.getTumorMarkers(), SqpgDTO.TumorMarkersBean.class);
        setText(etJtdb, tumorMarkers.getAfp());
        setText(etYclxmy, tumorMarkers.getPivka());
        setText(etCea, tumorMarkers.getCea());
        setText(etCa, tumorMarkers.getCa199());
        SqpgDTO.VirologyBean virology = parse(sqpgVO.getVirology(), SqpgDTO.VirologyBean.class);
        setWhether("" + virology.getHbsAg(), cbYgbmkyYes, cbYgbmkyNo);
        setWhether("" + virology.getAntiviralTherapy(), cbKygzlYes, cbKygzlNo);
        setText(etYggyA, virology.getHbvDnaCoefficient());
        setText(etYggyB, virology.getHbvDnaExponent());
        setWhether("" + virology.getHbsAb(), cbYgbmktYes, cbYgbmktNo);
        setWhether("" + virology.getHbeAg(), cbYgekyYes, cbYgekyNo);
        setWhether("" + virology.getHbeAb(), cbHbeabYes, cbHbeabNo);
        setWhether("" + virology.getHbcAb(), cbYghxktYes, cbYghxktNo);
        setWhether("" + virology.getHcvAb(), cbBgktYes, cbBgktNo);
        setText(etBxgyA, virology.getHcvRnaCoefficient());
        setText(etBxgyB, virology.getHcvRnaExponent());
        SqpgDTO.ImagingBean imaging = parse(sqpgVO.getImaging(), SqpgDTO.ImagingBean.class);
        setWhether(imaging.getWhether(), cbYxxjcYes, cbYxxjcNo);
        setText(tvJgpdJclx, imaging.getCheckType());
        List<String> checkSite = TextViewInput.getListByString(imaging.getCheckSite());
        for (CheckBox cb : new CheckBox[]{cbJcbwXb, cbJcbwFb, cbJcbwPq, cbJcbwQt}) {
            cb.setChecked(checkSite.contains(text(cb)));
        }
        setText(etYxjcSmlx, imaging.getScanType());
        setText(etYxjcJcjg, imaging.getCheckResult());
        setText(etYxjcZlwz, imaging.getTumorSite());
        setText(etZlgeshu, imaging.getTumorNumber());
        setText(etYxjcZlzdzj, imaging.getMaxTumorDiameter());
        setText(etYxjcQjzz, imaging.getInvadedTissue());
        setWhether("" + imaging.getDistantMetastasis(), cbYczyYes, cbYczyNo);
        setText(tvYxjcYczywz, imaging.getMetastasisSite());
        setWhether("" + imaging.getImagingThrombus(), cbYxxasYes, cbYxxasNo);
        setText(etYxjcDjjrh, imaging.getMultinodularFusion());
        setText(etYxjcWwxz, imaging.getSatelliteFocus());
        setText(etYxjcGzydsz, imaging.getLiverStiffness());
        setWhether("" + imaging.getTumorThrombus(), cbSfyasYes, cbSfyasNo);
        setText(tvJgpdAs, imaging.getThrombusType());
        SqpgDTO.LiverFunctionBean liverFunction = parse(sqpgVO.getLiverFunction(), SqpgDTO.LiverFunctionBean.class);
        setText(etGgnpgGztjpg, liverFunction.getLiverVolume());
        setText(etGgnpgQcgztj, liverFunction.getResectionVolume());
        setText(tvGgnpgGyhfj, liverFunction.getCirrhosisGrade());
        setText(tvGgnpgCpfj, liverFunction.getChildPughGrade());
        setText(etGgnpgIcg, liverFunction.getIcgR15());
        setText(tvGgnpgCss, liverFunction.getChildPughScore());
        setText(etGgnpgPzhd, liverFunction.getSpleenThickness());
        setText(etGgnpgMmkd, liverFunction.getPortalVeinWidth());
        SqpgDTO.GastroscopyBean gastroscopy = parse(sqpgVO.getGastroscopy(), SqpgDTO.GastroscopyBean.class);
        setText(tvWjpgQzcd, gastroscopy.getVaricesDegree());
        setWhether("" + gastroscopy.getRedColorSign(), cbYhszYes, cbYhszNo);
    }

    private void post(String url, int what) {
        String json = JSON.toJSONString(getSqpgDTO());
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, json))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        enqueue(request, what);
    }

    private void enqueue(Request request, final int what) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message obtain = handler.obtainMessage();
                obtain.what = what;
                obtain.obj = response.body().string();
                handler.sendMessage(obtain);
            }
        });
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            if (msg.what == 0) {
                showMsg("对不起，网络请求出错了");
                return;
            }
            JSONObject json = JSON.parseObject(msg.obj.toString());
            if (!json.getBoolean("status")) {
                showMsg(json.getString("msg"));
                if (json.getInteger("code").equals(Constants.code)) {
                    // 跳转到登录界面
                    Intent intent = new Intent(SqpgActivity.this, LoginActivity.class);
                    startActivity(intent);
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                setSqpgVO(JSON.parseObject(json.getJSONObject("data").toJSONString(), SqpgVO.class));
            } else {//暂存、提交
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(103, intent);
                finish();
                showMsg(json.getString("msg"));
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //--拦截
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        if (sfkybj == 1) {
            dialog = new DialogYesAndNo(SqpgActivity.this, R.style.dialogGray);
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
}
