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
import com.lantemex.wajm.ch.entity.SfxxDTO;
import com.lantemex.wajm.ch.entity.SfxxVO;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class SfxxActivity extends Activity {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_bsyy_yes)
    CheckBox cbBsyyYes;
    @BindView(R.id.cb_bsyy_no)
    CheckBox cbBsyyNo;
    @BindView(R.id.ll_bsyy)
    LinearLayout llBsyy;
    @BindView(R.id.et_bsyy_ywmc)
    EditText etBsyyYwmc;
    @BindView(R.id.tv_bsyy_zlmd)
    TextView tvBsyyZlmd;
    @BindView(R.id.tv_zlpg_pgbz)
    TextView tvZlpgPgbz;
    @BindView(R.id.tv_zlpg_pgjg)
    TextView tvZlpgPgjg;
    @BindView(R.id.cb_zlzl_yes)
    CheckBox cbZlzlYes;
    @BindView(R.id.cb_zlzl_no)
    CheckBox cbZlzlNo;
    @BindView(R.id.ll_zlfa)
    LinearLayout llZlfa;
    @BindView(R.id.et_zlzl_zlfa)
    EditText etZlzlZlfa;
    @BindView(R.id.cb_bqjz_yes)
    CheckBox cbBqjzYes;
    @BindView(R.id.cb_bqjz_no)
    CheckBox cbBqjzNo;
    @BindView(R.id.ll_bqbh)
    LinearLayout llBqbh;
    @BindView(R.id.cb_bsyy_goon)
    CheckBox cbBsyyGoon;
    @BindView(R.id.cb_bsyy_die)
    CheckBox cbBsyyDie;
    @BindView(R.id.tv_jzhsj)
    TextView tvJzhsj;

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
        setContentView(R.layout.activity_sfxx);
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
        View[] views = {cbBsyyYes, cbBsyyNo, etBsyyYwmc, tvBsyyZlmd, tvZlpgPgbz, tvZlpgPgjg, cbZlzlYes, cbZlzlNo, etZlzlZlfa,
                cbBqjzYes, cbBqjzNo, cbBsyyGoon, cbBsyyDie, tvJzhsj};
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
    }

    private void initView() {
        pair(cbBsyyYes, cbBsyyNo, llBsyy);
        pair(cbZlzlYes, cbZlzlNo, llZlfa);
        pair(cbBqjzYes, cbBqjzNo, llBqbh);
        pair(cbBsyyDie, cbBsyyGoon, null);
        initData();
    }

    // 是/否 互斥, "是" 显示其下内容
    private void pair(final CheckBox yes, final CheckBox no, final View box) {
        yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    no.setChecked(false);
                }
                if (box != null) {
                    box.setVisibility(b ? View.VISIBLE : View.GONE);
                }
            }
        });
        no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    yes.setChecked(false);
                }
            }
        });
    }

    // 1:未填写、2:是、3:否
    private int code(CheckBox yes, CheckBox no) {
        return yes.isChecked() ? 2 : no.isChecked() ? 3 : 1;
    }

    private void setCode(CheckBox yes, CheckBox no, String code) {
        yes.setChecked("2".equals(code));
        no.setChecked("3".equals(code));
    }


    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/follow/up/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }


    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_bsyy_zlmd, R.id.tv_zlpg_pgbz, R.id.tv_zlpg_pgjg,
            R.id.tv_jzhsj})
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
            case R.id.tv_bsyy_zlmd://治疗目的
                showPicker(tvBsyyZlmd, "抗病毒", "保肝", "抗肿瘤", "其他");
                break;
            case R.id.tv_zlpg_pgbz://评估标准
                showPicker(tvZlpgPgbz, "RECIST 1.1", "mRECIST");
                break;
            case R.id.tv_zlpg_pgjg://评估结果
                showPicker(tvZlpgPgjg, "完全缓解", "部分缓解", "疾病稳定", "疾病进展");
                break;
            case R.id.tv_jzhsj://截止时间
                showTime(tvJzhsj);
                break;
        }
    }

    private SfxxDTO getDTO() {
        SfxxDTO sfxxDTO = new SfxxDTO();
        sfxxDTO.setPatientId(patientId);
        sfxxDTO.setUuid(uuid);
        SfxxVO.MedicationBean medication = new SfxxVO.MedicationBean();
        medication.setWhether(String.valueOf(code(cbBsyyYes, cbBsyyNo)));
        medication.setDrugName(etBsyyYwmc.getText().toString());
        medication.setTreatmentPurpose(tvBsyyZlmd.getText().toString());
        sfxxDTO.setMedication(medication);
        SfxxVO.TumorAssessmentBean tumorAssessment = new SfxxVO.TumorAssessmentBean();
        tumorAssessment.setStandard(tvZlpgPgbz.getText().toString());
        tumorAssessment.setResult(tvZlpgPgjg.getText().toString());
        sfxxDTO.setTumorAssessment(tumorAssessment);
        SfxxVO.TumorTreatmentBean tumorTreatment = new SfxxVO.TumorTreatmentBean();
        tumorTreatment.setWhether(String.valueOf(code(cbZlzlYes, cbZlzlNo)));
        tumorTreatment.setTreatmentPlan(etZlzlZlfa.getText().toString());
        sfxxDTO.setTumorTreatment(tumorTreatment);
        SfxxVO.DiseaseProgressionBean diseaseProgression = new SfxxVO.DiseaseProgressionBean();
        diseaseProgression.setWhether(String.valueOf(code(cbBqjzYes, cbBqjzNo)));
        diseaseProgression.setDeath(code(cbBsyyDie, cbBsyyGoon));//2:死亡、3:继续治疗
        diseaseProgression.setEndDate(tvJzhsj.getText().toString());
        sfxxDTO.setDiseaseProgression(diseaseProgression);
        return sfxxDTO;
    }

    private void subMit() {
        SfxxDTO sfxxDTO = getDTO();
        SfxxVO.MedicationBean medication = sfxxDTO.getMedication();
        if ("1".equals(medication.getWhether())) {
            showMsg("请选择是否用药");
            return;
        }
        if ("2".equals(medication.getWhether())
                && (empty(medication.getDrugName(), "药物名称") || empty(medication.getTreatmentPurpose(), "治疗目的"))) {
            return;
        }
        if (empty(sfxxDTO.getTumorAssessment().getStandard(), "评估标准")
                || empty(sfxxDTO.getTumorAssessment().getResult(), "评估结果")) {
            return;
        }
        SfxxVO.TumorTreatmentBean tumorTreatment = sfxxDTO.getTumorTreatment();
        if ("1".equals(tumorTreatment.getWhether())) {
            showMsg("请选择是否进行肿瘤治疗");
            return;
        }
        if ("2".equals(tumorTreatment.getWhether()) && empty(tumorTreatment.getTreatmentPlan(), "治疗方案")) {
            return;
        }
        SfxxVO.DiseaseProgressionBean diseaseProgression = sfxxDTO.getDiseaseProgression();
        if ("1".equals(diseaseProgression.getWhether())) {
            showMsg("请选择是否病情进展");
            return;
        }
        if ("2".equals(diseaseProgression.getWhether())) {
            if (diseaseProgression.getDeath() == 1) {
                showMsg("请选择转归");
                return;
            }
            if (empty(diseaseProgression.getEndDate(), "截止时间")) {
                return;
            }
        }
        post("http://203.0.113.10/ch/follow/up/v1/create", sfxxDTO, 3);
    }

    private boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    private void zanCun() {
        post("http://203.0.113.10/ch/follow/up/v1/temporary/create", getDTO(), 2);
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


    private void initValue(SfxxVO sfxxVO) {
        if (StringUtils.isNotBlank(sfxxVO.getMedication())) {//用药is JSONString
            SfxxVO.MedicationBean medication = JSON.parseObject(sfxxVO.getMedication(), SfxxVO.MedicationBean.class);
            setCode(cbBsyyYes, cbBsyyNo, medication.getWhether());
            etBsyyYwmc.setText(TextViewInput.string(medication.getDrugName()));
            tvBsyyZlmd.setText(TextViewInput.string(medication.getTreatmentPurpose()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getTumorAssessment())) {//肿瘤评估is JSONString
            SfxxVO.TumorAssessmentBean tumorAssessment =
                    JSON.parseObject(sfxxVO.getTumorAssessment(), SfxxVO.TumorAssessmentBean.class);
            tvZlpgPgbz.setText(TextViewInput.string(tumorAssessment.getStandard()));
            tvZlpgPgjg.setText(TextViewInput.string(tumorAssessment.getResult()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getTumorTreatment())) {//肿瘤治疗is JSONString
            SfxxVO.TumorTreatmentBean tumorTreatment =
                    JSON.parseObject(sfxxVO.getTumorTreatment(), SfxxVO.TumorTreatmentBean.class);
            setCode(cbZlzlYes, cbZlzlNo, tumorTreatment.getWhether());
            etZlzlZlfa.setText(TextViewInput.string(tumorTreatment.getTreatmentPlan()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getDiseaseProgression())) {//病情进展is JSONString
            SfxxVO.DiseaseProgressionBean diseaseProgression =
                    JSON.parseObject(sfxxVO.getDiseaseProgression(), SfxxVO.DiseaseProgressionBean.class);
            setCode(cbBqjzYes, cbBqjzNo, diseaseProgression.getWhether());
            setCode(cbBsyyDie, cbBsyyGoon, String.valueOf(diseaseProgression.getDeath()));
            tvJzhsj.setText(TextViewInput.string(diseaseProgression.getEndDate()));
        }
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
                    startActivity(new Intent(SfxxActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), SfxxVO.class));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(107, intent);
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
            dialog = new DialogYesAndNo(SfxxActivity.this, R.style.dialogGray);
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
