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
import com.lantemex.wajm.ch.entity.BlsjDTO;
import com.lantemex.wajm.ch.entity.BlsjVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.Arrays;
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

public class BlsjActivity extends Activity {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.cb_blsj_yes)
    CheckBox cbBlsjYes;
    @BindView(R.id.cb_blsj_no)
    CheckBox cbBlsjNo;
    @BindView(R.id.ll_addview)
    LinearLayout llAddview;
    @BindView(R.id.tv_addview)
    TextView tvAddview;
    @BindView(R.id.ll_blsj)
    LinearLayout llBlsj;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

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
        setContentView(R.layout.activity_blsj);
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
        cbBlsjYes.setEnabled(can);
        cbBlsjNo.setEnabled(can);
        tvAddview.setClickable(can);
        sortViews(can);
    }

    private void initView() {
        cbBlsjYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbBlsjNo.setChecked(false);
                    if (llAddview.getChildCount() == 0) {
                        addView(null);
                    }
                }
                llBlsj.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        cbBlsjNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbBlsjYes.setChecked(false);
                }
            }
        });
        initData();
    }

    private void addView(BlsjVO.EventBean eventBean) {
        final View addview = View.inflate(this, R.layout.layout_blsj_item, null);
        ImageView ivDel = addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAddview.removeView(addview);
                sortViews(sfkybj == 1);
            }
        });
        final TextView tvFj = addview.findViewById(R.id.tv_blsj_fj);
        tvFj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker(tvFj, "1级", "2级", "3级", "4级", "5级");
            }
        });
        if (eventBean != null) {
            EditText etMc = addview.findViewById(R.id.et_blsj_mc);
            etMc.setText(TextViewInput.string(eventBean.getEventName()));
            tvFj.setText(TextViewInput.string(eventBean.getEventGrade()));
        }
        llAddview.addView(addview);
        sortViews(sfkybj == 1);
    }

    private void sortViews(boolean can) {
        for (int i = 0; i < llAddview.getChildCount(); i++) {
            View childAt = llAddview.getChildAt(i);
            ImageView ivDel = childAt.findViewById(R.id.iv_del_add);
            ivDel.setClickable(can);
            ivDel.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            TextView tvName = childAt.findViewById(R.id.tv_blsj_name);
            tvName.setText("不良事件" + (i + 1));
            EditText etMc = childAt.findViewById(R.id.et_blsj_mc);
            etMc.setFocusable(can);
            etMc.setFocusableInTouchMode(can);
            childAt.findViewById(R.id.tv_blsj_fj).setClickable(can);
        }
    }

    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            Request request = new Request.Builder()
                    .url("http://203.0.113.10/ch/adverse/event/v1/get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            enqueue(request, 1);
        }
    }


    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_addview})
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
            case R.id.tv_addview://添加不良事件
                addView(null);
                break;
        }
    }

    private BlsjDTO getDTO() {
        BlsjDTO blsjDTO = new BlsjDTO();
        blsjDTO.setPatientId(patientId);
        blsjDTO.setUuid(uuid);
        //是否发生不良事件：1未填写、2是、3否
        blsjDTO.setAdverseEvent(cbBlsjYes.isChecked() ? 2 : cbBlsjNo.isChecked() ? 3 : 1);
        List<BlsjVO.EventBean> eventList = new ArrayList<>();
        for (int i = 0; i < llAddview.getChildCount(); i++) {
            View childAt = llAddview.getChildAt(i);
            EditText etMc = childAt.findViewById(R.id.et_blsj_mc);
            TextView tvFj = childAt.findViewById(R.id.tv_blsj_fj);
            BlsjVO.EventBean eventBean = new BlsjVO.EventBean();
            eventBean.setEventName(etMc.getText().toString());
            eventBean.setEventGrade(tvFj.getText().toString());
            if (StringUtils.isNotBlank(eventBean.getEventName()) || StringUtils.isNotBlank(eventBean.getEventGrade())) {
                eventList.add(eventBean);
            }
        }
        blsjDTO.setEventList(eventList);
        return blsjDTO;
    }

    private void subMit() {
        BlsjDTO blsjDTO = getDTO();
        if (blsjDTO.getAdverseEvent() == 1) {
            showMsg("请选择是否发生不良事件");
            return;
        }
        if (blsjDTO.getAdverseEvent() == 2) {
            if (blsjDTO.getEventList().isEmpty()) {
                empty("", "不良事件名称");
                return;
            }
            for (BlsjVO.EventBean eventBean : blsjDTO.getEventList()) {
                if (empty(eventBean.getEventName(), "不良事件名称") || empty(eventBean.getEventGrade(), "不良事件分级")) {
                    return;
                }
            }
        }
        post("http://203.0.113.10/ch/adverse/event/v1/create", blsjDTO, 3);
    }

    private boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    private void zanCun() {
        post("http://203.0.113.10/ch/adverse/event/v1/temporary/create", getDTO(), 2);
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

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    private void initValue(BlsjVO blsjVO) {
        String eventList = blsjVO.getEventList();//不良事件is JSONString
        if (StringUtils.isNotBlank(eventList)) {
            for (BlsjVO.EventBean eventBean : JSON.parseArray(eventList, BlsjVO.EventBean.class)) {
                addView(eventBean);
            }
        }
        cbBlsjYes.setChecked(blsjVO.getAdverseEvent() == 2);
        cbBlsjNo.setChecked(blsjVO.getAdverseEvent() == 3);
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
                    startActivity(new Intent(BlsjActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), BlsjVO.class));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(108, intent);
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
            dialog = new DialogYesAndNo(BlsjActivity.this, R.style.dialogGray);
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
