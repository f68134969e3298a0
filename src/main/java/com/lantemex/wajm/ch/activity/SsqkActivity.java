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
import com.lantemex.wajm.ch.entity.SsqkDTO;
import com.lantemex.wajm.ch.entity.SsqkVO;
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

public class SsqkActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_sfjssszl_yes)
    CheckBox cbSfjssszlYes;
    @BindView(R.id.cb_sfjssszl_no)
    CheckBox cbSfjssszlNo;
    @BindView(R.id.ll_sszl)
    LinearLayout llSszl;
    @BindView(R.id.tv_ssrq)
    TextView tvSsrq;
    @BindView(R.id.et_ssms)
    EditText etSsms;
    @BindView(R.id.tv_ssfs)
    TextView tvSsfs;
    @BindView(R.id.et_ssbw)
    EditText etSsbw;
    @BindView(R.id.et_qkfs)
    EditText etQkfs;
    @BindView(R.id.et_lbjgs)
    EditText etLbjgs;
    @BindView(R.id.cb_roqc_yes)
    CheckBox cbRoqcYes;
    @BindView(R.id.cb_roqc_no)
    CheckBox cbRoqcNo;
    @BindView(R.id.ll_ro)
    LinearLayout llRo;
    @BindView(R.id.tv_ssqy)
    TextView tvSsqy;
    @BindView(R.id.cb_gqc_yes)
    CheckBox cbGqcYes;
    @BindView(R.id.cb_gqc_no)
    CheckBox cbGqcNo;
    @BindView(R.id.ll_gqc)
    LinearLayout llGqc;
    @BindView(R.id.tv_qcbfw)
    TextView tvQcbfw;
    @BindView(R.id.tv_gyhcd)
    TextView tvGyhcd;
    @BindView(R.id.et_zlgs)
    EditText etZlgs;
    @BindView(R.id.et_zdzj)
    EditText etZdzj;
    @BindView(R.id.cb_ywbm_yes)
    CheckBox cbYwbmYes;
    @BindView(R.id.cb_ywbm_no)
    CheckBox cbYwbmNo;
    @BindView(R.id.ll_ywbm)
    LinearLayout llYwbm;
    @BindView(R.id.cb_sfwz_yes)
    CheckBox cbSfwzYes;
    @BindView(R.id.cb_sfwz_no)
    CheckBox cbSfwzNo;
    @BindView(R.id.cb_sfyyczy_yes)
    CheckBox cbSfyyczyYes;
    @BindView(R.id.cb_sfyyczy_no)
    CheckBox cbSfyyczyNo;
    @BindView(R.id.ll_sfyyczy)
    LinearLayout llSfyyczy;
    @BindView(R.id.cb_fzy)
    CheckBox cbFzy;
    @BindView(R.id.cb_gzy)
    CheckBox cbGzy;
    @BindView(R.id.cb_nzy)
    CheckBox cbNzy;
    @BindView(R.id.cb_lbjzy)
    CheckBox cbLbjzy;
    @BindView(R.id.cb_ssxzy)
    CheckBox cbSsxzy;
    @BindView(R.id.cb_fmzy)
    CheckBox cbFmzy;
    @BindView(R.id.cb_xmzy)
    CheckBox cbXmzy;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.cb_gass_yes)
    CheckBox cbGassYes;
    @BindView(R.id.cb_gass_no)
    CheckBox cbGassNo;
    @BindView(R.id.cb_as_yes)
    CheckBox cbAsYes;
    @BindView(R.id.cb_as_no)
    CheckBox cbAsNo;
    @BindView(R.id.et_sajb)
    EditText etSajb;
    @BindView(R.id.ll_as)
    LinearLayout llAs;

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
        setContentView(R.layout.activity_ssqk);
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
        View[] views = {cbSfjssszlYes, cbSfjssszlNo, tvSsrq, etSsms, tvSsfs, etSsbw, etQkfs, etLbjgs, cbRoqcYes,
                cbRoqcNo, tvSsqy, cbGqcYes, cbGqcNo, tvQcbfw, tvGyhcd, etZlgs, etZdzj, cbYwbmYes, cbYwbmNo, cbSfwzYes,
                cbSfwzNo, cbSfyyczyYes, cbSfyyczyNo, cbFzy, cbGzy, cbNzy, cbLbjzy, cbSsxzy, cbFmzy, cbXmzy, cbOther,
                cbGassYes, cbGassNo, cbAsYes, cbAsNo, etSajb};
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
        pair(cbSfjssszlYes, cbSfjssszlNo, llSszl);
        pair(cbRoqcYes, cbRoqcNo, llRo);
        pair(cbGqcYes, cbGqcNo, llGqc);
        pair(cbYwbmYes, cbYwbmNo, llYwbm);
        pair(cbSfwzYes, cbSfwzNo, null);
        pair(cbSfyyczyYes, cbSfyyczyNo, llSfyyczy);
        pair(cbGassYes, cbGassNo, null);
        pair(cbAsYes, cbAsNo, llAs);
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

    private String check(CheckBox checkBox) {
        return checkBox.isChecked() ? "2" : "3";
    }

    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/post/oper/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_ssrq, R.id.tv_ssfs, R.id.tv_ssqy, R.id.tv_qcbfw,
            R.id.tv_gyhcd})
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
            case R.id.tv_ssrq://手术日期
                showTime(tvSsrq);
                break;
            case R.id.tv_ssfs://手术方式
                showPicker(tvSsfs, "开腹手术", "腹腔镜手术", "机器人手术");
                break;
            case R.id.tv_ssqy://手术切缘
                showPicker(tvSsqy, "≥1cm", "<1cm");
                break;
            case R.id.tv_qcbfw://切除部位
                showPicker(tvQcbfw, "肝段切除", "肝叶切除", "半肝切除", "扩大半肝切除");
                break;
            case R.id.tv_gyhcd://肝硬化程度
                showPicker(tvGyhcd, "无", "轻度", "中度", "重度");
                break;
        }
    }

    private SsqkDTO getDTO() {
        SsqkDTO ssqkDTO = new SsqkDTO();
        ssqkDTO.setPatientId(patientId);
        ssqkDTO.setUuid(uuid);
        SsqkDTO.SurgicalTreatmentBean bean = new SsqkDTO.SurgicalTreatmentBean();
        bean.setWhether(String.valueOf(code(cbSfjssszlYes, cbSfjssszlNo)));
        bean.setSurgeryDate(tvSsrq.getText().toString());
        bean.setSurgeryMode(etSsms.getText().toString());
        bean.setSurgeryApproach(tvSsfs.getText().toString());
        bean.setSurgerySite(etSsbw.getText().toString());
        bean.setIncisionMethod(etQkfs.getText().toString());
        bean.setInNumber(etLbjgs.getText().toString());
        bean.setRo(code(cbRoqcYes, cbRoqcNo));
        bean.setSurgicalMargin(tvSsqy.getText().toString());
        bean.setAnatomicalLiverResection(code(cbGqcYes, cbGqcNo));
        bean.setCutPart(tvQcbfw.getText().toString());
        bean.setLcDegree(tvGyhcd.getText().toString());
        bean.setTumorNumber(etZlgs.getText().toString());
        bean.setMaxTumorDiameter(etZdzj.getText().toString());
        bean.setEnvelope(code(cbYwbmYes, cbYwbmNo));
        bean.setEnvelopeIntact(code(cbSfwzYes, cbSfwzNo));
        bean.setDistantMetastasis(code(cbSfyyczyYes, cbSfyyczyNo));
        SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean position =
                new SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean();
        position.setLm(check(cbFzy));
        position.setBm(check(cbGzy));
        position.setBrm(check(cbNzy));
        position.setLnm(check(cbLbjzy));
        position.setAm(check(cbSsxzy));
        position.setPm(check(cbFmzy));
        position.setPlm(check(cbXmzy));
        position.setOt(check(cbOther));
        bean.setDistantTransferPosition(position);
        bean.setRecurrentlcSurgery(code(cbGassYes, cbGassNo));
        bean.setCt(code(cbAsYes, cbAsNo));
        bean.setCtLevels(etSajb.getText().toString());
        ssqkDTO.setSurgicalTreatment(bean);
        return ssqkDTO;
    }

    private void subMit() {
        SsqkDTO ssqkDTO = getDTO();
        SsqkDTO.SurgicalTreatmentBean bean = ssqkDTO.getSurgicalTreatment();
        if ("1".equals(bean.getWhether())) {
            showMsg("请选择是否接受手术治疗");
            return;
        }
        if ("2".equals(bean.getWhether())
                && (empty(bean.getSurgeryDate(), "手术日期") || empty(bean.getSurgeryApproach(), "手术方式"))) {
            return;
        }
        post("http://203.0.113.10/ch/post/oper/v1/create", ssqkDTO, 3);
    }

    private boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void zanCun() {
        post("http://203.0.113.10/ch/post/oper/v1/temporary/create", getDTO(), 2);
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

    private void initValue(SsqkVO ssqkVO) {
        String surgicalTreatment = ssqkVO.getSurgicalTreatment();//术后情况is JSONString
        if (StringUtils.isBlank(surgicalTreatment)) {
            return;
        }
        SsqkVO.SurgicalTreatmentBean bean = JSON.parseObject(surgicalTreatment, SsqkVO.SurgicalTreatmentBean.class);
        setCode(cbSfjssszlYes, cbSfjssszlNo, bean.getWhether());
        tvSsrq.setText(TextViewInput.string(bean.getSurgeryDate()));
        etSsms.setText(TextViewInput.string(bean.getSurgeryMode()));
        tvSsfs.setText(TextViewInput.string(bean.getSurgeryApproach()));
        etSsbw.setText(TextViewInput.string(bean.getSurgerySite()));
        etQkfs.setText(TextViewInput.string(bean.getIncisionMethod()));
        etLbjgs.setText(TextViewInput.string(bean.getInNumber()));
        setCode(cbRoqcYes, cbRoqcNo, bean.getRo());
        tvSsqy.setText(TextViewInput.string(bean.getSurgicalMargin()));
        setCode(cbGqcYes, cbGqcNo, bean.getAnatomicalLiverResection());
        tvQcbfw.setText(TextViewInput.string(bean.getCutPart()));
        tvGyhcd.setText(TextViewInput.string(bean.getLcDegree()));
        etZlgs.setText(TextViewInput.string(bean.getTumorNumber()));
        etZdzj.setText(TextViewInput.string(bean.getMaxTumorDiameter()));
        setCode(cbYwbmYes, cbYwbmNo, bean.getEnvelope());
        setCode(cbSfwzYes, cbSfwzNo, bean.getEnvelopeIntact());
        setCode(cbSfyyczyYes, cbSfyyczyNo, bean.getDistantMetastasis());
        String distantTransferPosition = bean.getDistantTransferPosition();//远处转移部位is JSONString
        if (StringUtils.isNotBlank(distantTransferPosition)) {
            SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean position = JSON.parseObject(
                    distantTransferPosition, SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean.class);
            cbFzy.setChecked("2".equals(position.getLm()));
            cbGzy.setChecked("2".equals(position.getBm()));
            cbNzy.setChecked("2".equals(position.getBrm()));
            cbLbjzy.setChecked("2".equals(position.getLnm()));
            cbSsxzy.setChecked("2".equals(position.getAm()));
            cbFmzy.setChecked("2".equals(position.getPm()));
            cbXmzy.setChecked("2".equals(position.getPlm()));
            cbOther.setChecked("2".equals(position.getOt()));
        }
        setCode(cbGassYes, cbGassNo, bean.getRecurrentlcSurgery());
        setCode(cbAsYes, cbAsNo, bean.getCt());
        etSajb.setText(TextViewInput.string(bean.getCtLevels()));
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
                    startActivity(new Intent(SsqkActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), SsqkVO.class));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(104, intent);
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
            dialog = new DialogYesAndNo(SsqkActivity.this, R.style.dialogGray);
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
