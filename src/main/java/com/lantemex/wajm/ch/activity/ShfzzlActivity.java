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
import com.lantemex.wajm.ch.entity.ShfzzlDTO;
import com.lantemex.wajm.ch.entity.ShfzzlVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ShfzzlActivity extends Activity {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_dqzljd)
    TextView tvDqzljd;
    @BindView(R.id.cb_sszl)
    CheckBox cbSszl;
    @BindView(R.id.cb_jrzl)
    CheckBox cbJrzl;
    @BindView(R.id.cb_bxzl)
    CheckBox cbBxzl;
    @BindView(R.id.cb_hl)
    CheckBox cbHl;
    @BindView(R.id.cb_fl)
    CheckBox cbFl;
    @BindView(R.id.cb_myzl)
    CheckBox cbMyzl;
    @BindView(R.id.cb_zyzl)
    CheckBox cbZyzl;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.ll_jrzl)
    LinearLayout llJrzl;
    @BindView(R.id.tv_jrzl_kssj)
    TextView tvJrzlKssj;
    @BindView(R.id.tv_jrzl_zlmc)
    TextView tvJrzlZlmc;
    @BindView(R.id.tv_jrzl_zllx)
    TextView tvJrzlZllx;
    @BindView(R.id.ll_jrzl_zllx)
    LinearLayout llJrzlZllx;
    @BindView(R.id.tv_jrzl_dmzl)
    TextView tvJrzlDmzl;
    @BindView(R.id.ll_jrzl_dongmai)
    LinearLayout llJrzlDongmai;
    @BindView(R.id.et_ssjmc)
    EditText etSsjmc;
    @BindView(R.id.ll_add_bxzl)
    LinearLayout llAddBxzl;
    @BindView(R.id.tv_addyaopin_bxzl)
    TextView tvAddyaopinBxzl;
    @BindView(R.id.ll_bxzl)
    LinearLayout llBxzl;
    @BindView(R.id.ll_fangliao)
    LinearLayout llFangliao;
    @BindView(R.id.tv_fl_kssj)
    TextView tvFlKssj;
    @BindView(R.id.et_flfa)
    EditText etFlfa;
    @BindView(R.id.tv_fl_pjrq)
    TextView tvFlPjrq;
    @BindView(R.id.tv_fl_pjjg)
    TextView tvFlPjjg;
    @BindView(R.id.ll_hualiao)
    LinearLayout llHualiao;
    @BindView(R.id.tv_hl_kssj)
    TextView tvHlKssj;
    @BindView(R.id.et_hlfa)
    EditText etHlfa;
    @BindView(R.id.tv_hl_pjrq)
    TextView tvHlPjrq;
    @BindView(R.id.tv_hl_pjjg)
    TextView tvHlPjjg;
    @BindView(R.id.ll_add_myzl)
    LinearLayout llAddMyzl;
    @BindView(R.id.tv_addyaopin_myzl)
    TextView tvAddyaopinMyzl;
    @BindView(R.id.ll_myzl)
    LinearLayout llMyzl;

    LoadingDailog loadingDailog;

    private String flag = "";
    boolean editCan = false;
    int sfkybj = 0;
    private String uuid = "";
    private String auditStatusParam = "";
    DialogYesAndNo dialog = null;
    String patientId = "";
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shfzzl);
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

    private void initEdit(boolean can) {
        editCan = can;
        View[] views = {tvDqzljd, cbSszl, cbJrzl, cbBxzl, cbHl, cbFl, cbMyzl, cbZyzl, cbOther, tvJrzlKssj, tvJrzlZlmc,
                tvJrzlZllx, tvJrzlDmzl, etSsjmc, tvAddyaopinBxzl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg, tvHlKssj, etHlfa,
                tvHlPjrq, tvHlPjjg, tvAddyaopinMyzl};
        for (View view : views) {
            if (view instanceof EditText) {
                view.setFocusable(can);
                view.setFocusableInTouchMode(can);
            } else if (view instanceof CheckBox) {
                view.setEnabled(can);
            } else {
                view.setClickable(can);
            }
        }
        sortViews(llAddBxzl, can);
        sortViews(llAddMyzl, can);
    }

    private void initView() {
        show(cbJrzl, llJrzl, null);
        show(cbBxzl, llBxzl, llAddBxzl);
        show(cbFl, llFangliao, null);
        show(cbHl, llHualiao, null);
        show(cbMyzl, llMyzl, llAddMyzl);
        initData();
    }

    // 勾选的治疗方式显示其下内容
    private void show(CheckBox checkBox, final View box, final LinearLayout rows) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                box.setVisibility(b ? View.VISIBLE : View.GONE);
                if (b && rows != null && rows.getChildCount() == 0) {
                    addYp(rows, null);
                }
            }
        });
    }

    // 介入治疗名称决定显示消融类型或动脉治疗方式
    private void initJrzl() {
        String zlmc = tvJrzlZlmc.getText().toString();
        llJrzlZllx.setVisibility("消融治疗".equals(zlmc) ? View.VISIBLE : View.GONE);
        llJrzlDongmai.setVisibility("经动脉治疗".equals(zlmc) ? View.VISIBLE : View.GONE);
    }

    private void addYp(final LinearLayout rows, String drugName) {
        final View addview = View.inflate(this, R.layout.layout_xbs_yp, null);
        ImageView ivDel = addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rows.removeView(addview);
                sortViews(rows, sfkybj == 1);
            }
        });
        if (StringUtils.isNoneBlank(drugName)) {
            EditText etqtyp = addview.findViewById(R.id.et_qtyw);
            etqtyp.setText(TextViewInput.string(drugName));
        }
        rows.addView(addview);
        sortViews(rows, sfkybj == 1);
    }

    private void sortViews(LinearLayout rows, boolean can) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View childAt = rows.getChildAt(i);
            ImageView ivDel = childAt.findViewById(R.id.iv_del_add);
            ivDel.setClickable(can);
            ivDel.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            TextView tvyp = childAt.findViewById(R.id.tv_ypname);
            tvyp.setText("药物名称" + (i + 1));
            EditText etqtyp = childAt.findViewById(R.id.et_qtyw);
            etqtyp.setFocusable(can);
            etqtyp.setFocusableInTouchMode(can);
        }
    }

    // save 为 true 时有空行则返回空列表
    private List<String> getYpData(LinearLayout rows, boolean save) {
        List<String> drugNameList = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText etqtyp = rows.getChildAt(i).findViewById(R.id.et_qtyw);
            String drugName = etqtyp.getText().toString();
            if (StringUtils.isNoneBlank(drugName)) {
                drugNameList.add(drugName);
            } else if (save) {
                return new ArrayList<>();
            }
        }
        return drugNameList;
    }

    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/post/tx/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }


    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_dqzljd, R.id.tv_jrzl_kssj, R.id.tv_jrzl_zlmc,
            R.id.tv_jrzl_zllx, R.id.tv_jrzl_dmzl, R.id.tv_addyaopin_bxzl, R.id.tv_fl_kssj, R.id.tv_fl_pjrq,
            R.id.tv_fl_pjjg, R.id.tv_hl_kssj, R.id.tv_hl_pjrq, R.id.tv_hl_pjjg, R.id.tv_addyaopin_myzl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finishActivity();
                break;
            case R.id.btn_edit:
                if (sfkybj == 0) {//点击按钮进入可编辑状态
                    sfkybj = 1;
                    Glide.with(this).load(R.mipmap.ch_zancun).into(btnEdit);
                    initEdit(true);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {//暂存
                    zanCun();
                }
                break;
            case R.id.btn_submit://提交
                subMit();
                break;
            case R.id.tv_dqzljd://当前治疗阶段
                showPicker(tvDqzljd, "治疗中", "治疗结束", "治疗中断");
                break;
            case R.id.tv_jrzl_kssj:
                showTime(tvJrzlKssj);
                break;
            case R.id.tv_jrzl_zlmc://介入治疗名称
                showPicker(tvJrzlZlmc, "经动脉治疗", "消融治疗");
                break;
            case R.id.tv_jrzl_zllx://消融类型
                showPicker(tvJrzlZllx, "射频消融", "微波消融", "冷冻消融", "无水酒精注射");
                break;
            case R.id.tv_jrzl_dmzl://动脉治疗方式
                showPicker(tvJrzlDmzl, "TACE", "TAE", "HAIC");
                break;
            case R.id.tv_addyaopin_bxzl:
                addYp(llAddBxzl, null);
                break;
            case R.id.tv_fl_kssj:
                showTime(tvFlKssj);
                break;
            case R.id.tv_fl_pjrq:
                showTime(tvFlPjrq);
                break;
            case R.id.tv_fl_pjjg://放疗评价结果
                showPicker(tvFlPjjg, "完全缓解", "部分缓解", "疾病稳定", "疾病进展");
                break;
            case R.id.tv_hl_kssj:
                showTime(tvHlKssj);
                break;
            case R.id.tv_hl_pjrq:
                showTime(tvHlPjrq);
                break;
            case R.id.tv_hl_pjjg://化疗评价结果
                showPicker(tvHlPjjg, "完全缓解", "部分缓解", "疾病稳定", "疾病进展");
                break;
            case R.id.tv_addyaopin_myzl:
                addYp(llAddMyzl, null);
                break;
        }
    }

    //治疗方式：2:是、3:否
    private <T extends ShfzzlVO.TreatmentBean> T treatment(T bean, CheckBox checkBox) {
        bean.setWhether(checkBox.isChecked() ? "2" : "3");
        return bean;
    }

    private ShfzzlVO.DrugBean drug(CheckBox checkBox, LinearLayout rows) {
        ShfzzlVO.DrugBean drugBean = treatment(new ShfzzlVO.DrugBean(), checkBox);
        drugBean.setDrugName(getYpData(rows, false).toString());
        return drugBean;
    }

    private ShfzzlVO.PlanBean plan(CheckBox checkBox, TextView kssj, EditText fa, TextView pjrq, TextView pjjg) {
        ShfzzlVO.PlanBean planBean = treatment(new ShfzzlVO.PlanBean(), checkBox);
        planBean.setStartDate(kssj.getText().toString());
        planBean.setPlan(fa.getText().toString());
        planBean.setEvaluationDate(pjrq.getText().toString());
        planBean.setEvaluationResult(pjjg.getText().toString());
        return planBean;
    }

    private ShfzzlDTO getDTO() {
        ShfzzlDTO shfzzlDTO = new ShfzzlDTO();
        shfzzlDTO.setPatientId(patientId);
        shfzzlDTO.setUuid(uuid);
        shfzzlDTO.setTreatmentStage(tvDqzljd.getText().toString());
        shfzzlDTO.setSurgicalTreatment(treatment(new ShfzzlVO.TreatmentBean(), cbSszl));
        ShfzzlVO.InterventionalBean interventional = treatment(new ShfzzlVO.InterventionalBean(), cbJrzl);
        interventional.setStartDate(tvJrzlKssj.getText().toString());
        interventional.setTreatmentName(tvJrzlZlmc.getText().toString());
        interventional.setAblationType(tvJrzlZllx.getText().toString());
        interventional.setArterialTreatment(tvJrzlDmzl.getText().toString());
        interventional.setEmbolicAgent(etSsjmc.getText().toString());
        shfzzlDTO.setInterventionalTreatment(interventional);
        shfzzlDTO.setTargetedTherapy(drug(cbBxzl, llAddBxzl));
        shfzzlDTO.setChemotherapy(plan(cbHl, tvHlKssj, etHlfa, tvHlPjrq, tvHlPjjg));
        shfzzlDTO.setRadiotherapy(plan(cbFl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg));
        shfzzlDTO.setImmunotherapy(drug(cbMyzl, llAddMyzl));
        shfzzlDTO.setTcmTreatment(treatment(new ShfzzlVO.TreatmentBean(), cbZyzl));
        shfzzlDTO.setOtherTreatment(treatment(new ShfzzlVO.TreatmentBean(), cbOther));
        return shfzzlDTO;
    }

    private void subMit() {
        ShfzzlDTO shfzzlDTO = getDTO();
        if (empty(shfzzlDTO.getTreatmentStage(), "当前治疗阶段")) {
            return;
        }
        CheckBox[] checkBoxes = {cbSszl, cbJrzl, cbBxzl, cbHl, cbFl, cbMyzl, cbZyzl, cbOther};
        boolean checked = false;
        for (CheckBox checkBox : checkBoxes) {
            checked = checked || checkBox.isChecked();
        }
        if (!checked) {
            showMsg("请选择治疗方式");
            return;
        }
        if (cbJrzl.isChecked() && (empty(tvJrzlKssj.getText().toString(), "介入治疗开始时间")
                || empty(tvJrzlZlmc.getText().toString(), "介入治疗名称"))) {
            return;
        }
        if (cbBxzl.isChecked() && getYpData(llAddBxzl, true).isEmpty()) {
            Toast.makeText(this, "靶向药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (cbFl.isChecked() && (empty(tvFlKssj.getText().toString(), "放疗开始时间")
                || empty(etFlfa.getText().toString(), "放疗方案"))) {
            return;
        }
        if (cbHl.isChecked() && (empty(tvHlKssj.getText().toString(), "化疗开始时间")
                || empty(etHlfa.getText().toString(), "化疗方案"))) {
            return;
        }
        if (cbMyzl.isChecked() && getYpData(llAddMyzl, true).isEmpty()) {
            Toast.makeText(this, "免疫药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        post("http://203.0.113.10/ch/post/tx/v1/create", shfzzlDTO, 3);
    }

    private boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    private void zanCun() {
        post("http://203.0.113.10/ch/post/tx/v1/temporary/create", getDTO(), 2);
    }

    private void post(String url, Object dto, int what) {
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, JSON.toJSONString(dto)))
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
                String string = response.body().string();
                Message obtain = handler.obtainMessage();
                obtain.what = what;
                obtain.obj = string;
                handler.sendMessage(obtain);
            }
        });
    }

    private void showPicker(final TextView textView, final String... items) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textView.setText(items[options1]);
                initJrzl();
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
        pvCustomOptions.setPicker(Arrays.asList(items));
        pvCustomOptions.show();
    }

    private void showTime(final TextView textView) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(sdf.format(date));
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

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    //治疗方式is JSONString
    private <T extends ShfzzlVO.TreatmentBean> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(StringUtils.isBlank(json) ? "{}" : json, clazz);
    }

    private void setDrug(String json, CheckBox checkBox, LinearLayout rows) {
        ShfzzlVO.DrugBean drugBean = parse(json, ShfzzlVO.DrugBean.class);
        if (StringUtils.isNoneBlank(drugBean.getDrugName())) {
            List<String> listByString = TextViewInput.getListByString(drugBean.getDrugName());
            if (listByString != null) {
                for (String str : listByString) {
                    addYp(rows, str);
                }
            }
        }
        checkBox.setChecked("2".equals(drugBean.getWhether()));
    }

    private void setPlan(String json, CheckBox checkBox, TextView kssj, EditText fa, TextView pjrq, TextView pjjg) {
        ShfzzlVO.PlanBean planBean = parse(json, ShfzzlVO.PlanBean.class);
        checkBox.setChecked("2".equals(planBean.getWhether()));
        kssj.setText(TextViewInput.string(planBean.getStartDate()));
        fa.setText(TextViewInput.string(planBean.getPlan()));
        pjrq.setText(TextViewInput.string(planBean.getEvaluationDate()));
        pjjg.setText(TextViewInput.string(planBean.getEvaluationResult()));
    }

    private void initValue(ShfzzlVO shfzzlVO) {
        tvDqzljd.setText(TextViewInput.string(shfzzlVO.getTreatmentStage()));
        cbSszl.setChecked("2".equals(parse(shfzzlVO.getSurgicalTreatment(), ShfzzlVO.TreatmentBean.class).getWhether()));
        ShfzzlVO.InterventionalBean interventional =
                parse(shfzzlVO.getInterventionalTreatment(), ShfzzlVO.InterventionalBean.class);
        cbJrzl.setChecked("2".equals(interventional.getWhether()));
        tvJrzlKssj.setText(TextViewInput.string(interventional.getStartDate()));
        tvJrzlZlmc.setText(TextViewInput.string(interventional.getTreatmentName()));
        tvJrzlZllx.setText(TextViewInput.string(interventional.getAblationType()));
        tvJrzlDmzl.setText(TextViewInput.string(interventional.getArterialTreatment()));
        etSsjmc.setText(TextViewInput.string(interventional.getEmbolicAgent()));
        initJrzl();
        setDrug(shfzzlVO.getTargetedTherapy(), cbBxzl, llAddBxzl);
        setPlan(shfzzlVO.getChemotherapy(), cbHl, tvHlKssj, etHlfa, tvHlPjrq, tvHlPjjg);
        setPlan(shfzzlVO.getRadiotherapy(), cbFl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg);
        setDrug(shfzzlVO.getImmunotherapy(), cbMyzl, llAddMyzl);
        cbZyzl.setChecked("2".equals(parse(shfzzlVO.getTcmTreatment(), ShfzzlVO.TreatmentBean.class).getWhether()));
        cbOther.setChecked("2".equals(parse(shfzzlVO.getOtherTreatment(), ShfzzlVO.TreatmentBean.class).getWhether()));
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
                    startActivity(new Intent(ShfzzlActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), ShfzzlVO.class));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(106, intent);
                finish();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        if (sfkybj == 1) {
            dialog = new DialogYesAndNo(ShfzzlActivity.this, R.style.dialogGray);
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
