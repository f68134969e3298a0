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
import com.lantemex.wajm.ch.entity.ShbljgDTO;
import com.lantemex.wajm.ch.entity.ShbljgVO;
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

public class ShbljgActivity extends Activity {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.cb_bljc_yes)
    CheckBox cbBljcYes;
    @BindView(R.id.cb_bljc_no)
    CheckBox cbBljcNo;
    @BindView(R.id.tv_bljcrq)
    TextView tvBljcrq;
    @BindView(R.id.tv_blbbly)
    TextView tvBlbbly;
    @BindView(R.id.tv_bllx)
    TextView tvBllx;
    @BindView(R.id.tv_zlfhcd)
    TextView tvZlfhcd;
    @BindView(R.id.et_zldx)
    EditText etZldx;
    @BindView(R.id.cb_wmg_yes)
    CheckBox cbWmgYes;
    @BindView(R.id.cb_wmg_no)
    CheckBox cbWmgNo;
    @BindView(R.id.tv_qfwz)
    TextView tvQfwz;
    @BindView(R.id.ll_wmgqf)
    LinearLayout llWmgqf;
    @BindView(R.id.et_zlgeshu)
    EditText etZlgeshu;
    @BindView(R.id.et_qyjl)
    EditText etQyjl;
    @BindView(R.id.cb_jblbjzy_yes)
    CheckBox cbJblbjzyYes;
    @BindView(R.id.cb_jblbjzy_no)
    CheckBox cbJblbjzyNo;
    @BindView(R.id.et_zygeshu)
    EditText etZygeshu;
    @BindView(R.id.ll_jblbjzy)
    LinearLayout llJblbjzy;
    @BindView(R.id.cb_qy_ying)
    CheckBox cbQyYing;
    @BindView(R.id.cb_qy_yang)
    CheckBox cbQyYang;
    @BindView(R.id.cb_myzhjc_yes)
    CheckBox cbMyzhjcYes;
    @BindView(R.id.cb_myzhjc_no)
    CheckBox cbMyzhjcNo;
    @BindView(R.id.tv_myzhjcrq)
    TextView tvMyzhjcrq;
    @BindView(R.id.cb_hp_ying)
    CheckBox cbHpYing;
    @BindView(R.id.cb_hp_yang)
    CheckBox cbHpYang;
    @BindView(R.id.cb_gpc_ying)
    CheckBox cbGpcYing;
    @BindView(R.id.cb_gpc_yang)
    CheckBox cbGpcYang;
    @BindView(R.id.cb_cd_ying)
    CheckBox cbCdYing;
    @BindView(R.id.cb_cd_yang)
    CheckBox cbCdYang;
    @BindView(R.id.cb_arg_ying)
    CheckBox cbArgYing;
    @BindView(R.id.cb_arg_yang)
    CheckBox cbArgYang;
    @BindView(R.id.cb_gs_ying)
    CheckBox cbGsYing;
    @BindView(R.id.cb_gs_yang)
    CheckBox cbGsYang;
    @BindView(R.id.cb_ck_ying)
    CheckBox cbCkYing;
    @BindView(R.id.cb_ck_yang)
    CheckBox cbCkYang;
    @BindView(R.id.cb_cks_ying)
    CheckBox cbCksYing;
    @BindView(R.id.cb_cks_yang)
    CheckBox cbCksYang;
    @BindView(R.id.cb_muc_ying)
    CheckBox cbMucYing;
    @BindView(R.id.cb_muc_yang)
    CheckBox cbMucYang;
    @BindView(R.id.ll_myzhjc)
    LinearLayout llMyzhjc;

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
        setContentView(R.layout.activity_shbljg);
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
        View[] views = {cbBljcYes, cbBljcNo, tvBljcrq, tvBlbbly, tvBllx, tvZlfhcd, etZldx, cbWmgYes, cbWmgNo, tvQfwz, etZlgeshu,
                etQyjl, cbJblbjzyYes, cbJblbjzyNo, etZygeshu, cbQyYing, cbQyYang, cbMyzhjcYes, cbMyzhjcNo, tvMyzhjcrq,
                cbHpYing, cbHpYang, cbGpcYing, cbGpcYang, cbCdYing, cbCdYang, cbArgYing, cbArgYang, cbGsYing, cbGsYang,
                cbCkYing, cbCkYang, cbCksYing, cbCksYang, cbMucYing, cbMucYang};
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
        pair(cbBljcYes, cbBljcNo, llBl);
        pair(cbWmgYes, cbWmgNo, llWmgqf);
        pair(cbJblbjzyYes, cbJblbjzyNo, llJblbjzy);
        pair(cbMyzhjcYes, cbMyzhjcNo, llMyzhjc);
        //阳性/阴性
        pair(cbQyYang, cbQyYing, null);
        pair(cbHpYang, cbHpYing, null);
        pair(cbGpcYang, cbGpcYing, null);
        pair(cbCdYang, cbCdYing, null);
        pair(cbArgYang, cbArgYing, null);
        pair(cbGsYang, cbGsYing, null);
        pair(cbCkYang, cbCkYing, null);
        pair(cbCksYang, cbCksYing, null);
        pair(cbMucYang, cbMucYing, null);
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
                    .url("http://203.0.113.10/ch/post/patho/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }


    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_bljcrq, R.id.tv_blbbly, R.id.tv_bllx, R.id.tv_zlfhcd,
            R.id.tv_qfwz, R.id.tv_myzhjcrq})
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
            case R.id.tv_bljcrq://病理检查日期
                showTime(tvBljcrq);
                break;
            case R.id.tv_blbbly://病理标本来源
                showPicker(tvBlbbly, "手术切除标本", "穿刺活检标本");
                break;
            case R.id.tv_bllx://病理类型
                showPicker(tvBllx, "肝细胞癌", "肝内胆管细胞癌", "肝细胞癌-肝内胆管细胞癌混合型");
                break;
            case R.id.tv_zlfhcd://肿瘤分化程度
                showPicker(tvZlfhcd, "高分化", "中分化", "低分化", "未分化");
                break;
            case R.id.tv_qfwz://侵犯位置
                showPicker(tvQfwz, "门静脉分支", "肝静脉分支", "肝动脉分支", "胆管");
                break;
            case R.id.tv_myzhjcrq://免疫组化检查日期
                showTime(tvMyzhjcrq);
                break;
        }
    }

    private ShbljgDTO getDTO() {
        ShbljgDTO shbljgDTO = new ShbljgDTO();
        shbljgDTO.setPatientId(patientId);
        shbljgDTO.setUuid(uuid);
        ShbljgVO.PathologyBean pathology = new ShbljgVO.PathologyBean();
        pathology.setWhether(String.valueOf(code(cbBljcYes, cbBljcNo)));
        pathology.setExamDate(tvBljcrq.getText().toString());
        pathology.setSpecimenSource(tvBlbbly.getText().toString());
        pathology.setPathologicalType(tvBllx.getText().toString());
        pathology.setDifferentiation(tvZlfhcd.getText().toString());
        pathology.setTumorSize(etZldx.getText().toString());
        pathology.setMicrovascularInvasion(code(cbWmgYes, cbWmgNo));
        pathology.setInvasionSite(tvQfwz.getText().toString());
        pathology.setTumorNumber(etZlgeshu.getText().toString());
        pathology.setMarginDistance(etQyjl.getText().toString());
        pathology.setLymphNodeMetastasis(code(cbJblbjzyYes, cbJblbjzyNo));
        pathology.setMetastasisNumber(etZygeshu.getText().toString());
        pathology.setMargin(code(cbQyYang, cbQyYing));//2:阳性、3:阴性
        shbljgDTO.setPathology(pathology);
        ShbljgVO.ImmunohistochemistryBean immunohistochemistry = new ShbljgVO.ImmunohistochemistryBean();
        immunohistochemistry.setWhether(String.valueOf(code(cbMyzhjcYes, cbMyzhjcNo)));
        immunohistochemistry.setExamDate(tvMyzhjcrq.getText().toString());
        immunohistochemistry.setHepPar1(code(cbHpYang, cbHpYing));
        immunohistochemistry.setGpc3(code(cbGpcYang, cbGpcYing));
        immunohistochemistry.setCd34(code(cbCdYang, cbCdYing));
        immunohistochemistry.setArg1(code(cbArgYang, cbArgYing));
        immunohistochemistry.setGs(code(cbGsYang, cbGsYing));
        immunohistochemistry.setCk7(code(cbCkYang, cbCkYing));
        immunohistochemistry.setCk19(code(cbCksYang, cbCksYing));
        immunohistochemistry.setMuc1(code(cbMucYang, cbMucYing));
        shbljgDTO.setImmunohistochemistry(immunohistochemistry);
        return shbljgDTO;
    }

    private void subMit() {
        ShbljgDTO shbljgDTO = getDTO();
        ShbljgVO.PathologyBean pathology = shbljgDTO.getPathology();
        if ("1".equals(pathology.getWhether())) {
            showMsg("请选择是否进行病理检查");
            return;
        }
        if ("2".equals(pathology.getWhether())
                && (empty(pathology.getExamDate(), "病理检查日期") || empty(pathology.getPathologicalType(), "病理类型"))) {
            return;
        }
        ShbljgVO.ImmunohistochemistryBean immunohistochemistry = shbljgDTO.getImmunohistochemistry();
        if ("1".equals(immunohistochemistry.getWhether())) {
            showMsg("请选择是否进行免疫组化检查");
            return;
        }
        if ("2".equals(immunohistochemistry.getWhether()) && empty(immunohistochemistry.getExamDate(), "免疫组化检查日期")) {
            return;
        }
        post("http://203.0.113.10/ch/post/patho/v1/create", shbljgDTO, 3);
    }

    private boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    private void zanCun() {
        post("http://203.0.113.10/ch/post/patho/v1/temporary/create", getDTO(), 2);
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


    private void initValue(ShbljgVO shbljgVO) {
        if (StringUtils.isNotBlank(shbljgVO.getPathology())) {//病理检查is JSONString
            ShbljgVO.PathologyBean pathology = JSON.parseObject(shbljgVO.getPathology(), ShbljgVO.PathologyBean.class);
            setCode(cbBljcYes, cbBljcNo, pathology.getWhether());
            tvBljcrq.setText(TextViewInput.string(pathology.getExamDate()));
            tvBlbbly.setText(TextViewInput.string(pathology.getSpecimenSource()));
            tvBllx.setText(TextViewInput.string(pathology.getPathologicalType()));
            tvZlfhcd.setText(TextViewInput.string(pathology.getDifferentiation()));
            etZldx.setText(TextViewInput.string(pathology.getTumorSize()));
            setCode(cbWmgYes, cbWmgNo, String.valueOf(pathology.getMicrovascularInvasion()));
            tvQfwz.setText(TextViewInput.string(pathology.getInvasionSite()));
            etZlgeshu.setText(TextViewInput.string(pathology.getTumorNumber()));
            etQyjl.setText(TextViewInput.string(pathology.getMarginDistance()));
            setCode(cbJblbjzyYes, cbJblbjzyNo, String.valueOf(pathology.getLymphNodeMetastasis()));
            etZygeshu.setText(TextViewInput.string(pathology.getMetastasisNumber()));
            setCode(cbQyYang, cbQyYing, String.valueOf(pathology.getMargin()));
        }
        if (StringUtils.isNotBlank(shbljgVO.getImmunohistochemistry())) {//免疫组化is JSONString
            ShbljgVO.ImmunohistochemistryBean immunohistochemistry =
                    JSON.parseObject(shbljgVO.getImmunohistochemistry(), ShbljgVO.ImmunohistochemistryBean.class);
            setCode(cbMyzhjcYes, cbMyzhjcNo, immunohistochemistry.getWhether());
            tvMyzhjcrq.setText(TextViewInput.string(immunohistochemistry.getExamDate()));
            setCode(cbHpYang, cbHpYing, String.valueOf(immunohistochemistry.getHepPar1()));
            setCode(cbGpcYang, cbGpcYing, String.valueOf(immunohistochemistry.getGpc3()));
            setCode(cbCdYang, cbCdYing, String.valueOf(immunohistochemistry.getCd34()));
            setCode(cbArgYang, cbArgYing, String.valueOf(immunohistochemistry.getArg1()));
            setCode(cbGsYang, cbGsYing, String.valueOf(immunohistochemistry.getGs()));
            setCode(cbCkYang, cbCkYing, String.valueOf(immunohistochemistry.getCk7()));
            setCode(cbCksYang, cbCksYing, String.valueOf(immunohistochemistry.getCk19()));
            setCode(cbMucYang, cbMucYing, String.valueOf(immunohistochemistry.getMuc1()));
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
                    startActivity(new Intent(ShbljgActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), ShbljgVO.class));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(105, intent);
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
            dialog = new DialogYesAndNo(ShbljgActivity.this, R.style.dialogGray);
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
