package com.lantemex.wajm.ch.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.JwsDTO;
import com.lantemex.wajm.ch.entity.JwsVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class JwsActivity extends Activity {

    @BindView(R.id.ib_close) ImageButton ibClose;
    @BindView(R.id.btn_edit) ImageView btnEdit;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.cb_yjs_yes) CheckBox cbYjsYes;
    @BindView(R.id.cb_yjs_no) CheckBox cbYjsNo;
    @BindView(R.id.cb_xys_yes) CheckBox cbXysYes;
    @BindView(R.id.cb_xys_no) CheckBox cbXysNo;
    @BindView(R.id.cb_yzmb_yes) CheckBox cbYzmbYes;
    @BindView(R.id.cb_yzmb_no) CheckBox cbYzmbNo;
    @BindView(R.id.tv_hys) TextView tvHys;
    @BindView(R.id.ll_yuejingshi) LinearLayout llYuejingshi;
    @BindView(R.id.et_ccnl) EditText etCcnl;
    @BindView(R.id.et_yjzq) EditText etYjzq;
    @BindView(R.id.cb_sfjj_yes) CheckBox cbSfjjYes;
    @BindView(R.id.cb_sfjj_no) CheckBox cbSfjjNo;
    @BindView(R.id.ll_sfyjj) LinearLayout llSfyjj;
    @BindView(R.id.et_djsj) EditText etDjsj;
    @BindView(R.id.cb_gajzs_yes) CheckBox cbGajzsYes;
    @BindView(R.id.cb_gajzs_no) CheckBox cbGajzsNo;
    @BindView(R.id.tv_gyjzs) TextView tvGyjzs;
    @BindView(R.id.cb_yfxga_yes) CheckBox cbYfxgaYes;
    @BindView(R.id.cb_yfxga_no) CheckBox cbYfxgaNo;
    @BindView(R.id.cb_sszl_yes) CheckBox cbSszlYes;
    @BindView(R.id.cb_sszl_no) CheckBox cbSszlNo;
    @BindView(R.id.ll_ssqk) LinearLayout llSsqk;
    @BindView(R.id.tv_ssrq) TextView tvSsrq;
    @BindView(R.id.et_ssfs) EditText etSsfs;
    @BindView(R.id.cb_jrzl_yes) CheckBox cbJrzlYes;
    @BindView(R.id.cb_jrzl_no) CheckBox cbJrzlNo;
    @BindView(R.id.ll_jrzl) LinearLayout llJrzl;
    @BindView(R.id.tv_jrzllx) TextView tvJrzllx;
    @BindView(R.id.ll_xgjrzl) LinearLayout llXgjrzl;
    @BindView(R.id.tv_xgjrzl) TextView tvXgjrzl;
    @BindView(R.id.ll_dongmeizl) LinearLayout llDongmeizl;
    @BindView(R.id.tv_dmzjzl) TextView tvDmzjzl;
    @BindView(R.id.tv_jrzlrq) TextView tvJrzlrq;
    @BindView(R.id.cb_sfff_yes) CheckBox cbSfffYes;
    @BindView(R.id.cb_sfff_no) CheckBox cbSfffNo;
    @BindView(R.id.et_ssjjywmc) EditText etSsjjywmc;
    @BindView(R.id.tv_lxpj) TextView tvLxpj;
    @BindView(R.id.cb_myzl_yes) CheckBox cbMyzlYes;
    @BindView(R.id.cb_myzl_no) CheckBox cbMyzlNo;
    @BindView(R.id.ll_myzl) LinearLayout llMyzl;
    @BindView(R.id.ll_add_myzl) LinearLayout llAddMyzl;
    @BindView(R.id.tv_addyaopin_myzl) TextView tvAddyaopinMyzl;
    @BindView(R.id.cb_bxzl_yes) CheckBox cbBxzlYes;
    @BindView(R.id.cb_bxzl_no) CheckBox cbBxzlNo;
    @BindView(R.id.ll_bxzl) LinearLayout llBxzl;
    @BindView(R.id.ll_add_bxzl) LinearLayout llAddBxzl;
    @BindView(R.id.tv_addyaopin_bxzl) TextView tvAddyaopinBxzl;
    @BindView(R.id.cb_sffl_yes) CheckBox cbSfflYes;
    @BindView(R.id.cb_sffl_no) CheckBox cbSfflNo;
    @BindView(R.id.ll_fl) LinearLayout llFl;
    @BindView(R.id.et_flcs) EditText etFlcs;
    @BindView(R.id.et_zhyczlfa) EditText etZhyczlfa;
    @BindView(R.id.et_flzq) EditText etFlzq;
    @BindView(R.id.tv_flpjrq) TextView tvFlpjrq;
    @BindView(R.id.tv_flpjjg) TextView tvFlpjjg;
    @BindView(R.id.cb_sfhl_yes) CheckBox cbSfhlYes;
    @BindView(R.id.cb_sfhl_no) CheckBox cbSfhlNo;
    @BindView(R.id.ll_hl) LinearLayout llHl;
    @BindView(R.id.et_hlcs) EditText etHlcs;
    @BindView(R.id.tv_hlfangan) TextView tvHlfangan;
    @BindView(R.id.ll_hlfa) LinearLayout llHlfa;
    @BindView(R.id.et_qthlfangan) EditText etQthlfangan;
    @BindView(R.id.et_hualiaozq) EditText etHualiaozq;
    @BindView(R.id.tv_hualiaopjrq) TextView tvHualiaopjrq;
    @BindView(R.id.tv_hualiaopjjg) TextView tvHualiaopjjg;
    @BindView(R.id.cb_wsjj_yes) CheckBox cbWsjjYes;
    @BindView(R.id.cb_wsjj_no) CheckBox cbWsjjNo;
    @BindView(R.id.ll_wsjj) LinearLayout llWsjj;
    @BindView(R.id.tv_zlrq) TextView tvZlrq;
    @BindView(R.id.et_zlwz) EditText etZlwz;
    @BindView(R.id.et_wsjjzlcs) EditText etWsjjzlcs;
    @BindView(R.id.tv_wsjjlxpj) TextView tvWsjjlxpj;
    @BindView(R.id.cb_wbxr_yes) CheckBox cbWbxrYes;
    @BindView(R.id.cb_wbxr_no) CheckBox cbWbxrNo;
    @BindView(R.id.ll_wbxr) LinearLayout llWbxr;
    @BindView(R.id.tv_wbxrzlrq) TextView tvWbxrzlrq;
    @BindView(R.id.et_wbxrzlwz) EditText etWbxrzlwz;
    @BindView(R.id.et_wbxrzlcs) EditText etWbxrzlcs;
    @BindView(R.id.tv_wbxrlxpj) TextView tvWbxrlxpj;

    LoadingDailog loadingDailog;
    TimePickerView pvTime;
    OptionsPickerView pvCustomOptions;

    private String flag = "";
    boolean editCan = false;
    int sfkybj = 0;
    private String uuid = "";
    private String auditStatusParam = "";
    DialogYesAndNo dialog = null;
    String patientId = "";
    int sex = 0;
    CheckBox[] pairs;

    private static final String[] LXPJ = {"完全缓解", "部分缓解", "疾病稳定", "疾病进展"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jws);
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        Glide.with(this).load(R.mipmap.up_edit).fitCenter().into(btnEdit);
        flag = getIntent().getStringExtra("flag");
        patientId = getIntent().getStringExtra("patientId");
        sex = getIntent().getIntExtra("sex", 0);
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

    // 编辑状态：输入框、选择框、选择项和药物行随之可用或不可用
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
            } else if (v.getId() == R.id.iv_del_add) {
                v.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            } else if (v instanceof TextView && !(v instanceof Button) && v.hasOnClickListeners()) {
                v.setClickable(can);
            }
        }
    }

    private void initView() {
        llYuejingshi.setVisibility(sex == 3 ? View.VISIBLE : View.GONE);
        pairs = new CheckBox[]{cbYjsYes, cbYjsNo, cbXysYes, cbXysNo, cbYzmbYes, cbYzmbNo, cbSfjjYes, cbSfjjNo,
                cbGajzsYes, cbGajzsNo, cbYfxgaYes, cbYfxgaNo, cbSszlYes, cbSszlNo, cbJrzlYes, cbJrzlNo, cbSfffYes, cbSfffNo,
                cbMyzlYes, cbMyzlNo, cbBxzlYes, cbBxzlNo, cbSfflYes, cbSfflNo, cbSfhlYes, cbSfhlNo,
                cbWsjjYes, cbWsjjNo, cbWbxrYes, cbWbxrNo};
        View[] lls = {null, null, null, llSfyjj, null, null, llSsqk, llJrzl, null, llMyzl, llBxzl, llFl, llHl, llWsjj, llWbxr};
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
                if (b && ll == llMyzl && llAddMyzl.getChildCount() == 0) {
                    addYp(llAddMyzl, null);
                }
                if (b && ll == llBxzl && llAddBxzl.getChildCount() == 0) {
                    addYp(llAddBxzl, null);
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

    // 介入类型、化疗方案决定其下一级的显示
    private void initLinkage() {
        llXgjrzl.setVisibility("血管性介入".equals(text(tvJrzllx)) ? View.VISIBLE : View.GONE);
        llDongmeizl.setVisibility("动脉介入".equals(text(tvXgjrzl)) ? View.VISIBLE : View.GONE);
        llHlfa.setVisibility("其他".equals(text(tvHlfangan)) ? View.VISIBLE : View.GONE);
    }

    private void addYp(final LinearLayout llAdd, String drugName) {
        final View addview = View.inflate(this, R.layout.layout_jws_yp, null);
        EditText etqtyp = (EditText) addview.findViewById(R.id.et_qtyw);
        etqtyp.setText(TextViewInput.string(drugName));
        ImageView ivDel = (ImageView) addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sfkybj == 1) {
                    llAdd.removeView(addview);
                    sortViewsYp(llAdd);
                }
            }
        });
        llAdd.addView(addview);
        initEdit((ViewGroup) addview, sfkybj == 1);
        sortViewsYp(llAdd);
    }

    private void sortViewsYp(LinearLayout llAdd) {
        for (int i = 0; i < llAdd.getChildCount(); i++) {
            TextView tvyp = (TextView) llAdd.getChildAt(i).findViewById(R.id.tv_ypname);
            tvyp.setText("药物名称" + (i + 1));
        }
    }

    private List<String> getYpData(LinearLayout llAdd) {
        List<String> drugNameList = new ArrayList<>();
        for (int i = 0; i < llAdd.getChildCount(); i++) {
            String drugName = text((TextView) llAdd.getChildAt(i).findViewById(R.id.et_qtyw));
            if (StringUtils.isNotBlank(drugName)) {
                drugNameList.add(drugName);
            }
        }
        return drugNameList;
    }

    private void setYpData(LinearLayout llAdd, String drugName) {
        llAdd.removeAllViews();
        for (String str : TextViewInput.getListByString(drugName)) {
            addYp(llAdd, str);
        }
    }

    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/ph/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_addyaopin_myzl, R.id.tv_addyaopin_bxzl, R.id.tv_hys,
            R.id.tv_gyjzs, R.id.tv_ssrq, R.id.tv_jrzllx, R.id.tv_xgjrzl, R.id.tv_dmzjzl, R.id.tv_jrzlrq, R.id.tv_lxpj,
            R.id.tv_zlrq, R.id.tv_wsjjlxpj, R.id.tv_wbxrzlrq, R.id.tv_wbxrlxpj, R.id.tv_flpjrq, R.id.tv_flpjjg,
            R.id.tv_hlfangan, R.id.tv_hualiaopjrq, R.id.tv_hualiaopjjg})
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
            case R.id.tv_addyaopin_myzl://免疫治疗药物
                addYp(llAddMyzl, null);
                break;
            case R.id.tv_addyaopin_bxzl://靶向治疗药物
                addYp(llAddBxzl, null);
                break;
            case R.id.tv_hys://婚育史
                showOptions(tvHys, "未婚", "已婚未育", "已婚已育");
                break;
            case R.id.tv_gyjzs://肝炎家族史
                showOptions(tvGyjzs, "无", "乙型肝炎", "丙型肝炎", "其他");
                break;
            case R.id.tv_jrzllx://介入治疗类型
                showOptions(tvJrzllx, "血管性介入", "非血管性介入");
                break;
            case R.id.tv_xgjrzl://血管性介入
                showOptions(tvXgjrzl, "动脉介入", "门静脉介入");
                break;
            case R.id.tv_dmzjzl://动脉介入治疗
                showOptions(tvDmzjzl, "TACE", "TAE", "HAIC", "TAI");
                break;
            case R.id.tv_hlfangan://化疗方案
                showOptions(tvHlfangan, "FOLFOX4", "XELOX", "GEMOX", "其他");
                break;
            case R.id.tv_lxpj://疗效评价
            case R.id.tv_wsjjlxpj:
            case R.id.tv_wbxrlxpj:
            case R.id.tv_flpjjg:
            case R.id.tv_hualiaopjjg:
                showOptions((TextView) view, LXPJ);
                break;
            case R.id.tv_ssrq://日期
            case R.id.tv_jrzlrq:
            case R.id.tv_zlrq:
            case R.id.tv_wbxrzlrq:
            case R.id.tv_flpjrq:
            case R.id.tv_hualiaopjrq:
                showTime((TextView) view);
                break;
        }
    }

    private void showOptions(final TextView tv, String... items) {
        final List<String> options1Items = Arrays.asList(items);
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(options1Items.get(options1));
                initLinkage();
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

    private void showTime(final TextView tv) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(null, Calendar.getInstance())
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            pvTime.getDialogContainerLayout().setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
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
        if (cbMyzlYes.isChecked() && (llAddMyzl.getChildCount() == 0 || getYpData(llAddMyzl).size() < llAddMyzl.getChildCount())) {
            Toast.makeText(this, "免疫治疗药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (cbBxzlYes.isChecked() && (llAddBxzl.getChildCount() == 0 || getYpData(llAddBxzl).size() < llAddBxzl.getChildCount())) {
            Toast.makeText(this, "靶向治疗药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        post("http://203.0.113.10/ch/ph/v1/create", 3);
    }

    private void zanCun() {
        post("http://203.0.113.10/ch/ph/v1/temporary/create", 2);
    }

    private JwsDTO getJwsDTO() {
        JwsDTO jwsDTO = new JwsDTO();
        jwsDTO.setPatientId(patientId);
        jwsDTO.setUuid(uuid);
        jwsDTO.setDrinkingHistory(Integer.parseInt(whether(cbYjsYes, cbYjsNo)));//饮酒史
        jwsDTO.setSmokingHistory(Integer.parseInt(whether(cbXysYes, cbXysNo)));//吸烟史
        jwsDTO.setPickledMoldyFood(Integer.parseInt(whether(cbYzmbYes, cbYzmbNo)));//腌制、霉变食物
        jwsDTO.setMaritalHistory(text(tvHys));
        JwsDTO.MenstrualBean menstrual = new JwsDTO.MenstrualBean();//月经史
        menstrual.setMenarcheAge(text(etCcnl));
        menstrual.setMenstrualCycle(text(etYjzq));
        menstrual.setMenopause(Integer.parseInt(whether(cbSfjjYes, cbSfjjNo)));
        menstrual.setMenopauseTime(text(etDjsj));
        jwsDTO.setMenstrualHistory(menstrual);
        jwsDTO.setFamilyLiverCancer(Integer.parseInt(whether(cbGajzsYes, cbGajzsNo)));
        jwsDTO.setFamilyHepatitis(text(tvGyjzs));
        jwsDTO.setPrimaryLiverCancer(Integer.parseInt(whether(cbYfxgaYes, cbYfxgaNo)));
        JwsDTO.SurgeryBean surgery = new JwsDTO.SurgeryBean();//手术治疗
        surgery.setWhether(whether(cbSszlYes, cbSszlNo));
        surgery.setSurgeryDate(text(tvSsrq));
        surgery.setSurgeryMode(text(etSsfs));
        jwsDTO.setSurgicalTreatment(surgery);
        JwsDTO.InterventionBean intervention = new JwsDTO.InterventionBean();//介入治疗
        intervention.setWhether(whether(cbJrzlYes, cbJrzlNo));
        intervention.setInterventionType(text(tvJrzllx));
        intervention.setVascularType(text(tvXgjrzl));
        intervention.setArterialType(text(tvDmzjzl));
        intervention.setTreatmentDate(text(tvJrzlrq));
        intervention.setRelapse(Integer.parseInt(whether(cbSfffYes, cbSfffNo)));
        intervention.setEmbolicAgentDrug(text(etSsjjywmc));
        intervention.setEfficacyEvaluation(text(tvLxpj));
        jwsDTO.setInterventionalTreatment(intervention);
        JwsDTO.DrugBean immunotherapy = new JwsDTO.DrugBean();//免疫治疗
        immunotherapy.setWhether(whether(cbMyzlYes, cbMyzlNo));
        immunotherapy.setDrugName(getYpData(llAddMyzl).toString());
        jwsDTO.setImmunotherapy(immunotherapy);
        JwsDTO.DrugBean targetedTherapy = new JwsDTO.DrugBean();//靶向治疗
        targetedTherapy.setWhether(whether(cbBxzlYes, cbBxzlNo));
        targetedTherapy.setDrugName(getYpData(llAddBxzl).toString());
        jwsDTO.setTargetedTherapy(targetedTherapy);
        JwsDTO.CourseBean radiotherapy = new JwsDTO.CourseBean();//放疗
        radiotherapy.setWhether(whether(cbSfflYes, cbSfflNo));
        radiotherapy.setTimes(text(etFlcs));
        radiotherapy.setPlan(text(etZhyczlfa));
        radiotherapy.setCycle(text(etFlzq));
        radiotherapy.setEvaluationDate(text(tvFlpjrq));
        radiotherapy.setEvaluationResult(text(tvFlpjjg));
        jwsDTO.setRadiotherapy(radiotherapy);
        JwsDTO.CourseBean chemotherapy = new JwsDTO.CourseBean();//化疗
        chemotherapy.setWhether(whether(cbSfhlYes, cbSfhlNo));
        chemotherapy.setTimes(text(etHlcs));
        chemotherapy.setPlan(text(tvHlfangan));
        chemotherapy.setOtherPlan(text(etQthlfangan));
        chemotherapy.setCycle(text(etHualiaozq));
        chemotherapy.setEvaluationDate(text(tvHualiaopjrq));
        chemotherapy.setEvaluationResult(text(tvHualiaopjjg));
        jwsDTO.setChemotherapy(chemotherapy);
        JwsDTO.AblationBean ethanolInjection = new JwsDTO.AblationBean();//无水酒精注射
        ethanolInjection.setWhether(whether(cbWsjjYes, cbWsjjNo));
        ethanolInjection.setTreatmentDate(text(tvZlrq));
        ethanolInjection.setTreatmentSite(text(etZlwz));
        ethanolInjection.setTreatmentTimes(text(etWsjjzlcs));
        ethanolInjection.setEfficacyEvaluation(text(tvWsjjlxpj));
        jwsDTO.setEthanolInjection(ethanolInjection);
        JwsDTO.AblationBean microwaveAblation = new JwsDTO.AblationBean();//微波消融
        microwaveAblation.setWhether(whether(cbWbxrYes, cbWbxrNo));
        microwaveAblation.setTreatmentDate(text(tvWbxrzlrq));
        microwaveAblation.setTreatmentSite(text(etWbxrzlwz));
        microwaveAblation.setTreatmentTimes(text(etWbxrzlcs));
        microwaveAblation.setEfficacyEvaluation(text(tvWbxrlxpj));
        jwsDTO.setMicrowaveAblation(microwaveAblation);
        return jwsDTO;
    }

    private <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(StringUtils.defaultIfBlank(json, "{}"), clazz);
    }

    private void setText(TextView tv, String text) {
        tv.setText(TextViewInput.string(text));
    }

    private void setJwsVO(JwsVO jwsVO) {
        setWhether("" + jwsVO.getDrinkingHistory(), cbYjsYes, cbYjsNo);
        setWhether("" + jwsVO.getSmokingHistory(), cbXysYes, cbXysNo);
        setWhether("" + jwsVO.getPickledMoldyFood(), cbYzmbYes, cbYzmbNo);
        setText(tvHys, jwsVO.getMaritalHistory());
        JwsDTO.MenstrualBean menstrual = parse(jwsVO.getMenstrualHistory(), JwsDTO.MenstrualBean.class);
        setText(etCcnl, menstrual.getMenarcheAge());
        setText(etYjzq, menstrual.getMenstrualCycle());
        setWhether("" + menstrual.getMenopause(), cbSfjjYes, cbSfjjNo);
        setText(etDjsj, menstrual.getMenopauseTime());
        setWhether("" + jwsVO.getFamilyLiverCancer(), cbGajzsYes, cbGajzsNo);
        setText(tvGyjzs, jwsVO.getFamilyHepatitis());
        setWhether("" + jwsVO.getPrimaryLiverCancer(), cbYfxgaYes, cbYfxgaNo);
        JwsDTO.SurgeryBean surgery = parse(jwsVO.getSurgicalTreatment(), JwsDTO.SurgeryBean.class);
        setWhether(surgery.getWhether(), cbSszlYes, cbSszlNo);
        setText(tvSsrq, surgery.getSurgeryDate());
        setText(etSsfs, surgery.getSurgeryMode());
        JwsDTO.InterventionBean intervention = parse(jwsVO.getInterventionalTreatment(), JwsDTO.InterventionBean.class);
        setWhether(intervention.getWhether(), cbJrzlYes, cbJrzlNo);
        setText(tvJrzllx, intervention.getInterventionType());
        setText(tvXgjrzl, intervention.getVascularType());
        setText(tvDmzjzl, intervention.getArterialType());
        setText(tvJrzlrq, intervention.getTreatmentDate());
        setWhether("" + intervention.getRelapse(), cbSfffYes, cbSfffNo);
        setText(etSsjjywmc, intervention.getEmbolicAgentDrug());
        setText(tvLxpj, intervention.getEfficacyEvaluation());
        JwsDTO.DrugBean immunotherapy = parse(jwsVO.getImmunotherapy(), JwsDTO.DrugBean.class);
        setYpData(llAddMyzl, immunotherapy.getDrugName());
        setWhether(immunotherapy.getWhether(), cbMyzlYes, cbMyzlNo);
        JwsDTO.DrugBean targetedTherapy = parse(jwsVO.getTargetedTherapy(), JwsDTO.DrugBean.class);
        setYpData(llAddBxzl, targetedTherapy.getDrugName());
        setWhether(targetedTherapy.getWhether(), cbBxzlYes, cbBxzlNo);
        JwsDTO.CourseBean radiotherapy = parse(jwsVO.getRadiotherapy(), JwsDTO.CourseBean.class);
        setWhether(radiotherapy.getWhether(), cbSfflYes, cbSfflNo);
        setText(etFlcs, radiotherapy.getTimes());
        setText(etZhyczlfa, radiotherapy.getPlan());
        setText(etFlzq, radiotherapy.getCycle());
        setText(tvFlpjrq, radiotherapy.getEvaluationDate());
        setText(tvFlpjjg, radiotherapy.getEvaluationResult());
        JwsDTO.CourseBean chemotherapy = parse(jwsVO.getChemotherapy(), JwsDTO.CourseBean.class);
        setWhether(chemotherapy.getWhether(), cbSfhlYes, cbSfhlNo);
        setText(etHlcs, chemotherapy.getTimes());
        setText(tvHlfangan, chemotherapy.getPlan());
        setText(etQthlfangan, chemotherapy.getOtherPlan());
        setText(etHualiaozq, chemotherapy.getCycle());
        setText(tvHualiaopjrq, chemotherapy.getEvaluationDate());
        setText(tvHualiaopjjg, chemotherapy.getEvaluationResult());
        JwsDTO.AblationBean ethanolInjection = parse(jwsVO.getEthanolInjection(), JwsDTO.AblationBean.class);
        setWhether(ethanolInjection.getWhether(), cbWsjjYes, cbWsjjNo);
        setText(tvZlrq, ethanolInjection.getTreatmentDate());
        setText(etZlwz, ethanolInjection.getTreatmentSite());
        setText(etWsjjzlcs, ethanolInjection.getTreatmentTimes());
        setText(tvWsjjlxpj, ethanolInjection.getEfficacyEvaluation());
        JwsDTO.AblationBean microwaveAblation = parse(jwsVO.getMicrowaveAblation(), JwsDTO.AblationBean.class);
        setWhether(microwaveAblation.getWhether(), cbWbxrYes, cbWbxrNo);
        setText(tvWbxrzlrq, microwaveAblation.getTreatmentDate());
        setText(etWbxrzlwz, microwaveAblation.getTreatmentSite());
        setText(etWbxrzlcs, microwaveAblation.getTreatmentTimes());
        setText(tvWbxrlxpj, microwaveAblation.getEfficacyEvaluation());
        initLinkage();
    }

    private void post(String url, int what) {
        String json = JSON.toJSONString(getJwsDTO());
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
                    Intent intent = new Intent(JwsActivity.this, LoginActivity.class);
                    startActivity(intent);
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                setJwsVO(JSON.parseObject(json.getJSONObject("data").toJSONString(), JwsVO.class));
            } else {//暂存、提交
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(102, intent);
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
            dialog = new DialogYesAndNo(JwsActivity.this, R.style.dialogGray);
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
