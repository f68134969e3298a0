/*
 * Base for the record-section screens. A subclass supplies the layout, base URL, result code, VO
 * class and the five abstract hooks. onCreate binds views, picks new ("xz") or view mode, calls
 * initView and then loads any existing record. Requests go through enqueue on OkHttp, and replies
 * come back through handler on the main thread: what 1 fills the form through initValue; 2 (draft)
 * and 3 (submit) return the uuid with setResult and finish. sfkybj and editCan hold the edit state
 * that the close prompt, the subclasses and the helpers read.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.lantemex.wajm.ch.entity.SectionDTO;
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

/**
 * 病历各节 (既往史、术前评估、手术情况、术后病理结果、术后辅助治疗、随访信息、不良事件) 共用的部分:
 * 新增/查看模式、读取、暂存与提交、关闭时的保存提示、选择器和是/否选项。
 * 各节给出布局、接口路径 (其下 get、create、temporary/create)、返回码和读取的 VO。
 */
public abstract class SectionActivity<VO> extends Activity {

    // 疗效评价、评估结果的选项
    static final String[] LXPJ = {"完全缓解", "部分缓解", "疾病稳定", "疾病进展"};

    private final int layout;
    /**
     * Base path; get?uuid=, create and temporary/create are appended to it.
     */
    private final String url;
    /**
     * Passed to setResult after a successful draft save or submit.
     */
    private final int resultCode;
    private final Class<VO> voClass;

    LoadingDailog loadingDailog;
    /**
     * Holds the picker built by showPicker, so its custom finish and cancel buttons can reach it.
     */
    OptionsPickerView pvCustomOptions;
    private ImageView editButton;
    private View submitButton;

    private String flag = "";
    /**
     * Set by edit() and by new mode; subclasses read it to ignore picker clicks outside editing.
     */
    boolean editCan = false;
    /**
     * Becomes 1 once editing is on, in new mode or after the edit press. It makes btn_edit save a
     * draft and makes closing ask whether to save.
     */
    int sfkybj = 0;
    /**
     * Stays empty in new mode, so initData loads nothing and post sends an empty uuid.
     */
    String uuid = "";
    private String auditStatusParam = "";
    DialogYesAndNo dialog = null;
    String patientId = "";

    SectionActivity(int layout, String url, int resultCode, Class<VO> voClass) {
        this.layout = layout;
        this.url = url;
        this.resultCode = resultCode;
        this.voClass = voClass;
    }

    // 输入项可用或不可用
    abstract void initEdit(boolean can);

    // 是/否选项等, 在读取之前
    abstract void initView();

    /**
     * Runs on the main thread with the data object of the get reply, parsed as voClass.
     */
    abstract void initValue(VO vo);

    abstract SectionDTO getDTO();

    /**
     * Validates and posts; each subclass decides what blocks a submit.
     */
    abstract void subMit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        ButterKnife.bind(this);
        editButton = findViewById(R.id.btn_edit);
        submitButton = findViewById(R.id.btn_submit);
        ActivityManager.getInstance().pushOneActivity(this);
        Glide.with(this).load(R.mipmap.up_edit).fitCenter().into(editButton);
        flag = getIntent().getStringExtra("flag");
        patientId = getIntent().getStringExtra("patientId");
        // "xz" opens an empty form that is already editable, with the draft icon and submit shown.
        // initEdit is not called here, so the controls keep their layout state.
        if ("xz".equals(flag)) {
            editButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ch_zancun).fitCenter().into(editButton);
            editCan = true;
            sfkybj = 1;
        } else {
            // Any other flag opens the form read-only, hides submit and loads the record by uuid.
            edit(false);
            submitButton.setVisibility(View.GONE);
            uuid = getIntent().getStringExtra("uuid");
            SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            String userType = preferences.getString("userType", "1");
            auditStatusParam = getIntent().getStringExtra("auditStatusParam");
            // Only user type "1" gets the edit button, and not when auditStatusParam is "4" or
            // "2". A missing userType counts as "1".
            if ("1".equals(userType)) {
                if ("4".equals(auditStatusParam) || "2".equals(auditStatusParam)) {
                    editButton.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                }
            } else {
                editButton.setVisibility(View.GONE);
            }
        }

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // initView runs before initData. The pair listeners must exist when initValue sets the
        // checkboxes, so that "yes" reveals its box and calls onShown.
        initView();
        initData();
    }

    private void edit(boolean can) {
        editCan = can;
        initEdit(can);
    }

    private void initData() {
        // A blank uuid, as in new mode, skips the load.
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            // The BKGT-LOVE header carries the value stored in the "userInfo" preferences, or an
            // empty string when none is stored.
            Request request = new Request.Builder()
                    .url(url + "get?uuid=" + uuid)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            // what 1 sends the reply to initValue.
            enqueue(request, 1);
        }
    }

    // 关闭、编辑/暂存、提交; 其余的点击返回 false
    boolean onTitleClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finishActivity();
                return true;
            case R.id.btn_edit:
                // The first press enters editing, swaps the icon and shows submit; later presses
                // save a draft.
                if (sfkybj == 0) {//点击按钮进入可编辑状态
                    sfkybj = 1;
                    Glide.with(this).load(R.mipmap.ch_zancun).into(editButton);
                    edit(true);
                    submitButton.setVisibility(View.VISIBLE);
                } else {//暂存
                    zanCun();
                }
                return true;
            case R.id.btn_submit://提交
                subMit();
                return true;
        }
        return false;
    }

    private void zanCun() {
        // A draft goes to temporary/create with what 2; its reply is handled like a submit, so the
        // screen closes on success.
        post("temporary/create", getDTO(), 2);
    }

    // what 2 暂存, 3 提交; 每节都带病历 id 和本节的 uuid
    void post(String path, SectionDTO dto, int what) {
        // Overwrites the DTO's ids, so every post carries the launching patientId and this
        // section's uuid.
        dto.setPatientId(patientId);
        dto.setUuid(uuid);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(url + path)
                .post(RequestBody.create(mediaType, JSON.toJSONString(dto)))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        enqueue(request, what);
    }

    private void enqueue(Request request, final int what) {
        // A new client is built per request, with the logging interceptor added as a network
        // interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread; what 0 moves the error toast to the main thread.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies and bodies that are not a JSON object go the same way as network
                // errors, as what 0.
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
                Message obtain = handler.obtainMessage();
                obtain.what = what;
                obtain.obj = string;
                // The body text travels as msg.obj and is parsed on the main thread in
                // handleMessage.
                handler.sendMessage(obtain);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the screen is destroyed is dropped.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            if (msg.what == 0) {
                showMsg("对不起，网络请求出错了");
                return;
            }
            JSONObject json = JSON.parseObject(msg.obj.toString());
            // On status false the server's msg is shown. When code equals Constants.code, the
            // login screen is started and every activity tracked by ActivityManager is finished.
            if (!json.getBooleanValue("status")) {
                showMsg(json.getString("msg"));
                if (json.getIntValue("code") == Constants.code) {
                    // 跳转到登录界面
                    startActivity(new Intent(SectionActivity.this, LoginActivity.class));
                    //关闭所有页面
                    ActivityManager.getInstance().finishAllActivity();
                }
            } else if (msg.what == 1) {//初始化赋值
                // The data object is re-serialised and parsed as voClass, so fastjson maps it onto
                // the subclass's VO type.
                initValue(JSON.parseObject(json.getJSONObject("data").toJSONString(), voClass));
            } else {//2 暂存 3 提交
                showMsg(json.getString("msg"));
                Intent intent = new Intent();
                // The uuid from the reply goes back to the caller with resultCode.
                intent.putExtra("uuid", json.getJSONObject("data").getString("uuid"));
                setResult(resultCode, intent);
                finish();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the same save prompt as the close button, and super is not called
        // for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // In editing mode, closing asks whether to save. "Save" posts a draft, and the screen
        // finishes only after that reply succeeds; "no" finishes at once.
        if (sfkybj == 1) {
            dialog = new DialogYesAndNo(SectionActivity.this, R.style.dialogGray);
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

    // 输入框可输入、选择框可选、其余可点击
    void setEditable(boolean can, View... views) {
        // EditTexts lose focusability, CheckBoxes are disabled, and every other view only loses
        // clickability.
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

    // group 中的输入框、选择框、可点的选择项和药物行的删除键
    void setEditableIn(ViewGroup group, boolean can) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup) {
                setEditableIn((ViewGroup) v, can);
            } else if (v instanceof EditText || v instanceof CheckBox) {
                setEditable(can, v);
            } else if (v.getId() == R.id.iv_del_add) {
                // Delete icons turn INVISIBLE rather than GONE, so rows keep their layout.
                v.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            } else if (v instanceof TextView && !(v instanceof Button) && v.hasOnClickListeners()) {
                v.setClickable(can);
            }
        }
    }

    // 是/否互斥，"是"显示其下内容
    void pair(final CheckBox yes, final CheckBox no, final View box) {
        // Unchecking "yes" hides the box but does not touch "no", so both can end up unchecked
        // (code 1).
        yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    no.setChecked(false);
                }
                if (box != null) {
                    box.setVisibility(b ? View.VISIBLE : View.GONE);
                    if (b) {
                        onShown(box);
                    }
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

    // pairs 两个一对, boxes[i] 是第 i 对"是"显示的内容
    void pair(CheckBox[] pairs, View... boxes) {
        // Ties boxes.length pairs, so pairs needs at least twice that many boxes.
        for (int i = 0; i < boxes.length; i++) {
            pair(pairs[2 * i], pairs[2 * i + 1], boxes[i]);
        }
    }

    // "是"显示出其下内容之后, 如空的列表先添一行
    void onShown(View box) {
    }

    // 1:未填写、2:是、3:否
    int code(CheckBox yes, CheckBox no) {
        // "Yes" checked gives 2, only "no" checked gives 3, and neither gives 1.
        return yes.isChecked() ? 2 : no.isChecked() ? 3 : 1;
    }

    String whether(CheckBox yes, CheckBox no) {
        return String.valueOf(code(yes, no));
    }

    // 2:是、3:否
    String check(CheckBox checkBox) {
        return checkBox.isChecked() ? "2" : "3";
    }

    void setCode(CheckBox yes, CheckBox no, String code) {
        // Any other value, such as "1" or null, leaves both boxes unchecked. Checking "yes" here
        // also fires the pair listener.
        yes.setChecked("2".equals(code));
        no.setChecked("3".equals(code));
    }

    private boolean shown(View v) {
        // Walks up the parents to the content root; any non-VISIBLE view on the way means the view
        // is hidden. A view with no parent counts as shown.
        for (; v != null && v.getId() != android.R.id.content; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    // 显示着却未选是/否的一对, 提示"请选择"加该行的标题
    boolean unanswered(CheckBox[] pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (shown(pairs[i]) && !pairs[i].isChecked() && !pairs[i + 1].isChecked()) {
                // The label is the first child of the pair's parent, so each pair's row must start
                // with its title TextView.
                showMsg("请选择" + text((TextView) ((ViewGroup) pairs[i].getParent()).getChildAt(0)));
                return true;
            }
        }
        return false;
    }

    boolean empty(String value, String text) {
        if (StringUtils.isBlank(value)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    // 药物行 (et_qtyw) 中填了的药物名称
    List<String> getYpData(LinearLayout rows) {
        List<String> drugNameList = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String drugName = text((TextView) rows.getChildAt(i).findViewById(R.id.et_qtyw));
            if (StringUtils.isNotBlank(drugName)) {
                drugNameList.add(drugName);
            }
        }
        return drugNameList;
    }

    // 没有药物行, 或有未填的行
    boolean missingYp(LinearLayout rows) {
        // 3 rows with 2 filled give 2 < 3, which counts as missing.
        return rows.getChildCount() == 0 || getYpData(rows).size() < rows.getChildCount();
    }

    String text(TextView tv) {
        return tv.getText().toString();
    }

    void setText(TextView tv, String text) {
        tv.setText(TextViewInput.string(text));
    }

    // 节中的各部分是 JSON 字符串, 空的当作 {}
    <T> T parse(String json, Class<T> clazz) {
        // A blank or null part becomes "{}", so an object always comes back instead of null.
        return JSON.parseObject(StringUtils.defaultIfBlank(json, "{}"), clazz);
    }

    void showPicker(final TextView textView, final String... items) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes items in the order they were passed.
                textView.setText(items[options1]);
                // Lets the section show or hide rows that depend on the picked value.
                initLinkage();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener with the wheel's current
                                // position before the dialog closes.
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
        // A new picker is built on every call with the given items.
        pvCustomOptions.setPicker(Arrays.asList(items));
        pvCustomOptions.show();
    }

    // 选项决定其下一级是否显示的节在此联动
    void initLinkage() {
    }

    void showTime(final TextView textView) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Dates are written as yyyy-MM-dd.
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
        // In dialog mode the container is anchored to the bottom at full width, with a slide
        // animation and a 0.3 dim.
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

    void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
