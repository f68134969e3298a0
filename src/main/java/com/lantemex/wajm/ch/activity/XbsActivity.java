/*
 * Shows and edits a patient history form: a liver disease name, paired yes/no boxes for cirrhosis,
 * other disease and other drugs, a free-text tumour field and a growable list of drug rows. The
 * activity starts either blank and editable (flag "xz") or read-only, in which case it loads an
 * existing record by uuid. It can save a draft (no validation) or submit (validated) as JSON over
 * OkHttp. Network callbacks run off the main thread and only post numbered messages to the
 * handler, which updates the views, finishes with result 101 and the record's uuid on success, or
 * sends the user to login when the server returns the session code.
 */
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
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.XbsDTO;
import com.lantemex.wajm.ch.entity.XbsVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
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

public class XbsActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_gbmc)
    EditText etGbmc;
    @BindView(R.id.cb_gyh_yes)
    CheckBox cbGyhYes;
    @BindView(R.id.cb_gyh_no)
    CheckBox cbGyhNo;
    @BindView(R.id.et_qtzl)
    EditText etQtzl;
    @BindView(R.id.cb_qtjb_yes)
    CheckBox cbQtjbYes;
    @BindView(R.id.cb_qtjb_no)
    CheckBox cbQtjbNo;
    /**
     * Row holding the disease-name field; the yes/no listeners show it only while the "yes" box
     * for other disease is checked.
     */
    @BindView(R.id.ll_jbmc)
    LinearLayout llJbmc;
    @BindView(R.id.cb_qtyw_yes)
    CheckBox cbQtywYes;
    @BindView(R.id.cb_qtyw_no)
    CheckBox cbQtywNo;
    @BindView(R.id.et_jbmc)
    EditText etJbmc;
    /**
     * Container with one inflated row per drug; its child count drives row numbering, the
     * add/delete icon and whether an empty first row is created.
     */
    @BindView(R.id.ll_qtyw)
    LinearLayout llQtyw;

    LoadingDailog loadingDailog;

    /**
     * Only the value "xz" counts: it opens a blank, editable form; any other value, or null, gives
     * the read-only view of an existing record.
     */
    private String flag = "";
    boolean editCan = false;
    /**
     * Edit state: 0 read-only, 1 editable. It decides what the edit button does, whether drug-row
     * icons are usable and whether leaving asks to save.
     */
    int sfkybj = 0;
    /**
     * Empty means nothing is loaded by initData; the value is also put into every draft or submit
     * body so the server can match an existing record.
     */
    private String uuid = "";
    private String auditStatusParam = "";
    DialogYesAndNo dialog = null;
    String patientId = "";
    /**
     * Set to 2 only when a loaded record says "yes" to other drugs; while it is 2 the checkbox
     * listeners do not auto-create an empty first drug row.
     */
    int qtyp = 1;

    /**
     * Shared buffer refilled by every getQtypData call; callers holding the returned list see it
     * change on the next call.
     */
    List<String> drugNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xbs);
        // Views must be bound here, before any of the code below touches them, or the fields are
        // still null.
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        Glide.with(this).load(R.mipmap.up_edit).fitCenter().into(btnEdit);
        flag = getIntent().getStringExtra("flag");
        patientId = getIntent().getStringExtra("patientId");
        // New form: both buttons show, the edit button carries the draft-save icon, and the state
        // starts at 1 so the first tap on it saves a draft.
        if ("xz".equals(flag)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ch_zancun).fitCenter().into(btnEdit);
            editCan = true;
            sfkybj = 1;
        } else {
            // Existing record: inputs are locked and submit is hidden until the edit button
            // switches the form to editable.
            initFalse();
            btnSubmit.setVisibility(View.GONE);
            uuid = getIntent().getStringExtra("uuid");
            SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            String userType = preferences.getString("userType", "1");
            auditStatusParam=getIntent().getStringExtra("auditStatusParam");
            // The edit button appears only for user type "1" (the default when the preference is
            // absent) and only when the audit status is neither "4" nor "2"; every other user type
            // never sees it.
            if ("1".equals(userType)) {
                if ("4".equals(auditStatusParam)||"2".equals(auditStatusParam)) {
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
            } else {
                btnEdit.setVisibility(View.GONE);
            }
        }

        // Created before initView because initView calls initData, which shows this dialog while
        // the record loads.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
        initClient();
    }

    /**
     * Locks every form input; text fields lose focus in both modes so taps cannot open the
     * keyboard, and checkboxes are disabled. Drug rows are locked separately by sortViewsQtyp.
     */
    private void initFalse() {
        editCan = false;
        etGbmc.setFocusable(false);
        etGbmc.setFocusableInTouchMode(false);
        cbGyhNo.setEnabled(false);
        cbGyhYes.setEnabled(false);
        etQtzl.setFocusable(false);
        etQtzl.setFocusableInTouchMode(false);
        cbQtjbNo.setEnabled(false);
        cbQtjbYes.setEnabled(false);
        cbQtywNo.setEnabled(false);
        cbQtywYes.setEnabled(false);
        etJbmc.setFocusable(false);
        etJbmc.setFocusableInTouchMode(false);
    }

    /**
     * Reverse of initFalse, used when the edit button switches an existing record to editable.
     */
    private void initTrue() {
        editCan = true;
        etGbmc.setFocusable(true);
        etGbmc.setFocusableInTouchMode(true);
        cbGyhNo.setEnabled(true);
        cbGyhYes.setEnabled(true);
        etQtzl.setFocusable(true);
        etQtzl.setFocusableInTouchMode(true);
        cbQtjbNo.setEnabled(true);
        cbQtjbYes.setEnabled(true);
        cbQtywNo.setEnabled(true);
        cbQtywYes.setEnabled(true);
        etJbmc.setFocusable(true);
        etJbmc.setFocusableInTouchMode(true);
    }

    private void initView() {
        // Both optional sections start hidden; the listeners below or loaded data reveal them.
        llJbmc.setVisibility(View.GONE);
        llQtyw.setVisibility(View.GONE);
        // Each yes/no pair acts like a radio pair: checking one clears the other, but unchecking a
        // box by hand leaves both clear, which submit rejects and the draft sends as 1.
        cbGyhNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cbGyhYes.isChecked()) {
                        cbGyhYes.setChecked(false);
                    }
                }
            }
        });
        cbGyhYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cbGyhNo.isChecked()) {
                        cbGyhNo.setChecked(false);
                    }
                }
            }
        });
        cbQtjbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cbQtjbYes.isChecked()) {
                        cbQtjbYes.setChecked(false);
                    }
                }
                // Any change on the "no" box, checked or unchecked, hides the disease-name row.
                llJbmc.setVisibility(View.GONE);
            }
        });
        cbQtjbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cbQtjbNo.isChecked()) {
                        cbQtjbNo.setChecked(false);
                    }
                }
                // The disease-name row follows the "yes" box exactly, so unchecking "yes" hides it
                // again.
                llJbmc.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        cbQtywNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking "no" hides the drug list, but its rows are kept, so re-checking "yes"
                // shows the same entries.
                if (b) {
                    llQtyw.setVisibility(View.GONE);
                    if (cbQtywYes.isChecked()) {
                        cbQtywYes.setChecked(false);
                    }
                } else {
                    // Reached when "no" is cleared while "yes" is checked, such as when the "yes"
                    // listener clears it; the list is shown and gets a first empty row if none
                    // exists.
                    if (cbQtywYes.isChecked()) {
                        llQtyw.setVisibility(View.VISIBLE);
                        if (llQtyw.getChildCount() == 0 && qtyp == 1)
                            addQtyp(null);
                    }
                }
            }
        });
        cbQtywYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llQtyw.setVisibility(View.VISIBLE);
                    // Creates the first row only when the list is empty and qtyp is 1, so a loaded
                    // "yes" record with no drug names does not get an extra empty row.
                    if (llQtyw.getChildCount() == 0 && qtyp == 1)
                        addQtyp(null);
                    if (cbQtywNo.isChecked()) {
                        cbQtywNo.setChecked(false);
                    }
                } else {
                    llQtyw.setVisibility(View.GONE);
                }
            }
        });
        initData();
    }

    /**
     * Inflates one drug row, optionally pre-filled with drugName, and appends it. The first row's
     * icon adds rows (tag "1"); every later row's icon deletes that row (tag "0").
     */
    private void addQtyp(String drugName) {
        final View addview = View.inflate(this, R.layout.layout_xbs_yp, null);
        // Row number before adding: with two rows already present this is 3, so the new row gets
        // the delete icon.
        int rowNumber = 1 + llQtyw.getChildCount();
        final ImageView ivDel = (ImageView) addview.findViewById(R.id.iv_del_add);
        if (rowNumber == 1) {
            Glide.with(this).load(R.mipmap.up_addyp).fitCenter().into(ivDel);
            ivDel.setTag("1");
        } else {
            Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
            ivDel.setTag("0");
        }
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag, not the position, picks the action; sortViewsQtyp re-tags rows after
                // each change so the first row is always the one that adds.
                if ("1".equals(ivDel.getTag().toString())) {
                    addQtyp(null);
                } else {
                    llQtyw.removeView(addview);
                }
                // After an add or delete, every row is renumbered and locked or unlocked to match
                // the current edit state.
                if (sfkybj == 1) {
                    sortViewsQtyp(true);
                } else {
                    sortViewsQtyp(false);
                }
            }
        });
        EditText etqtyp = (EditText) addview.findViewById(R.id.et_qtyw);
        // Null or blank names leave the field empty, which is how the add icon and listeners
        // create blank rows.
        if (StringUtils.isNoneBlank(drugName)) {
            etqtyp.setText(TextViewInput.string(drugName));
        }
        llQtyw.addView(addview);
        // Sorting after addView gives the new row its label and the right editability; without it
        // a row added in read-only mode would stay editable.
        if (sfkybj == 1) {
            sortViewsQtyp(true);
        } else {
            sortViewsQtyp(false);
        }
    }

    /**
     * Walks all rows in order. Row 0 gets the add icon and tag "1", the rest get delete and "0";
     * can sets icon clickability and visibility (INVISIBLE keeps the row layout) and whether the
     * name field can take focus.
     */
    private void sortViewsQtyp(boolean can) {
        for (int i = 0; i < llQtyw.getChildCount(); i++) {
            View childAt = llQtyw.getChildAt(i);
            ImageView ivDel = (ImageView) childAt.findViewById(R.id.iv_del_add);
            ivDel.setClickable(can);
            if (i == 0) {
                Glide.with(this).load(R.mipmap.up_addyp).fitCenter().into(ivDel);
                ivDel.setTag("1");
            } else {
                Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
                ivDel.setTag("0");
            }
            if (can) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.INVISIBLE);
            }
            TextView tvyp = (TextView) childAt.findViewById(R.id.tv_ypname);
            // Labels are 1-based and follow current order: deleting row 2 of 3 turns the old row 3
            // into "药物名称2".
            tvyp.setText("药物名称" + (i + 1) + "(合并使用其他药物)");
            EditText etqtyp = (EditText) childAt.findViewById(R.id.et_qtyw);
            etqtyp.setFocusable(can);
            etqtyp.setFocusableInTouchMode(can);

        }
    }

    /**
     * Collects drug names from all rows into drugNameList. With save true, any blank row makes it
     * return a new empty list, which subMit reports as missing drugs; for rows "A" and "" it
     * returns empty. With save false, blank rows are skipped: "A", "" and "B" give [A, B].
     */
    private List<String> getQtypData(Boolean save) {
        // Cleared first so names from an earlier call are not repeated.
        if (drugNameList != null && drugNameList.size() > 0) drugNameList.clear();
        if (save) {
            for (int i = 0; i < llQtyw.getChildCount(); i++) {
                View childAt = llQtyw.getChildAt(i);
                EditText etqtyp = childAt.findViewById(R.id.et_qtyw);
                String drugName = etqtyp.getText().toString();
                if (StringUtils.isBlank(drugName)) {
                    return new ArrayList<>();
                } else
                    drugNameList.add(drugName);
            }
            return drugNameList;
        } else {
            for (int i = 0; i < llQtyw.getChildCount(); i++) {
                View childAt = llQtyw.getChildAt(i);
                EditText etqtyp = childAt.findViewById(R.id.et_qtyw);
                String drugName = etqtyp.getText().toString();
                if (StringUtils.isNoneBlank(drugName)) {
                    drugNameList.add(drugName);
                }
            }
            return drugNameList;
        }

    }

    /**
     * Loads an existing record only when a uuid was passed; new forms skip this. The response is
     * handed to the handler as message 1.
     */
    private void initData() {
        if (StringUtils.isNotBlank(uuid)) {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
            String url = "https://203.0.113.10/ch/hpi/v1/get?uuid=" + uuid;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                    .build();
            // Sends the session value stored under the same key in the userInfo preferences, or an
            // empty string if none is stored.
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                    .addHeader("platform", "android")
                    .build();
            Call call = okHttpClient.newCall(request);
            // Runs asynchronously; both callbacks run off the main thread, so they only post
            // messages and never touch views.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Non-2xx responses and bodies that are not a JSON object are routed through
                    // onFailure, so the user sees the same network-error toast (message 0) in
                    // every failure case.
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
                    obtain.what = 1;
                    obtain.obj = string;
                    handler.sendMessage(obtain);
                }
            });
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Close and the back key both go through finishActivity so unsaved edits can prompt for a
        // draft save.
        switch (view.getId()) {
            case R.id.ib_close:
                //--拦截
                finishActivity();
                break;
            case R.id.btn_edit:
                // First tap on a read-only record unlocks the inputs and drug rows and shows
                // submit; from then on the same button saves a draft.
                if (sfkybj == 0) {//点击按钮进入可编辑状态
                    sfkybj = 1;
                    Glide.with(this).load(R.mipmap.ch_zancun).into(btnEdit);
                    initTrue();
                    btnSubmit.setVisibility(View.VISIBLE);
                    sortViewsQtyp(true);
                } else {//暂存
                    zanCun();
                }
                break;
            case R.id.btn_submit://提交
                subMit();
                break;
        }
    }

    /**
     * Validates in order (liver disease name, cirrhosis, other disease, other drugs), stopping at
     * the first problem with a toast, then posts the record. The server reply reaches the handler
     * as message 3.
     */
    private void subMit() {
        XbsDTO xbsDTO = new XbsDTO();
        xbsDTO.setPatientId(patientId);
        xbsDTO.setUuid(uuid);
        String otherTumors;
        String basicLiverDisease = etGbmc.getText().toString();//肝病名称
        if (StringUtils.isBlank(basicLiverDisease)) {
            Toast.makeText(this, "肝病名称不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        xbsDTO.setBasicLiverDisease(basicLiverDisease);
        boolean ghy = cbGyhYes.isChecked();//合并肝硬化
        boolean ghn = cbGyhNo.isChecked();//未合并肝硬化
        // Cirrhosis is sent as 2 for yes and 3 for no; submit refuses the unset state 1 that
        // drafts allow.
        if (ghy) {
            xbsDTO.setWithLiverCirrhosis(2);//合并肝硬化
        } else if (ghn) {
            xbsDTO.setWithLiverCirrhosis(3);//未合并肝硬化
        } else {
            showMsg("请选择是否合并肝硬化");
            return;
        }
        otherTumors = etQtzl.getText().toString();//其他肿瘤
        xbsDTO.setOtherTumors(otherTumors);
        String diseaseName;//疾病名称
        int whether = -1;//是否
        boolean qtjby = cbQtjbYes.isChecked();
        boolean qtjbn = cbQtjbNo.isChecked();
        if (qtjby) {
            XbsDTO.OtherDiseaseBean otherDiseaseBean = new XbsDTO.OtherDiseaseBean();
            whether = 2;
            otherDiseaseBean.setWhether(String.valueOf(whether));
            diseaseName = etJbmc.getText().toString();
            if (StringUtils.isBlank(diseaseName)) {
                Toast.makeText(this, "疾病名称不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            otherDiseaseBean.setDiseaseName(diseaseName);
            xbsDTO.setOtherDisease(otherDiseaseBean);
        } else if (qtjbn) {
            XbsDTO.OtherDiseaseBean otherDiseaseBean = new XbsDTO.OtherDiseaseBean();
            whether = 3;
            otherDiseaseBean.setWhether(String.valueOf(whether));
            diseaseName = etJbmc.getText().toString();
            otherDiseaseBean.setDiseaseName(diseaseName);
            xbsDTO.setOtherDisease(otherDiseaseBean);
        } else {
            showMsg("请选择其他疾病");
            return;
        }
        boolean qtywy = cbQtywYes.isChecked();
        boolean qtywn = cbQtywNo.isChecked();
        if (qtywy) {
            XbsDTO.OtherDrugBean otherDrugBean = new XbsDTO.OtherDrugBean();
            otherDrugBean.setWhether("2");
            // Strict mode: one blank drug row makes the list empty and blocks submission.
            List<String> qtypData = getQtypData(true);
            if (qtypData == null || qtypData.size() == 0) {
                Toast.makeText(this, "其他药物不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            // drugNameList is the same list getQtypData just filled, so this sends its toString
            // form, for example "[A, B]".
            otherDrugBean.setDrugName(drugNameList.toString());
            xbsDTO.setOtherDrug(otherDrugBean);
        } else if (qtywn) {
            XbsDTO.OtherDrugBean otherDrugBean = new XbsDTO.OtherDrugBean();
            otherDrugBean.setWhether("3");
            // With "no" selected the filled drug rows are still sent, blanks skipped.
            String qtypmc = getQtypData(false).toString();
            otherDrugBean.setDrugName(qtypmc);
            xbsDTO.setOtherDrug(otherDrugBean);
        } else {
            showMsg("请选择其他药物");
            return;
        }
        // Serialized with fastjson from the DTO's getters; the loading dialog stays up until the
        // handler receives the reply.
        String xbsjson = JSON.toJSONString(xbsDTO);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        String url = "https://203.0.113.10/ch/hpi/v1/create";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, xbsjson))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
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
                String string = response.body().string();
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message obtain = handler.obtainMessage();
                obtain.what = 3;
                obtain.obj = string;
                handler.sendMessage(obtain);
            }
        });
    }

    /**
     * Shows "<text>不能为空" when the first argument is blank; nothing else.
     */
    public void emptyTextView(String hint, String text) {
        if (StringUtils.isBlank(hint)) {
            Toast.makeText(this, text + "不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves a draft: builds the same DTO as subMit but with no validation, sending 1 for every
     * unanswered yes/no pair and all non-blank drug names. Reply arrives as message 2. Also called
     * from the leave prompt.
     */
    private void zanCun() {
        XbsDTO xbsDTO = new XbsDTO();
        xbsDTO.setPatientId(patientId);
        xbsDTO.setUuid(uuid);
        String otherTumors;
        String basicLiverDisease = etGbmc.getText().toString();//肝病名称
        xbsDTO.setBasicLiverDisease(basicLiverDisease);
        boolean ghy = cbGyhYes.isChecked();//合并肝硬化
        boolean ghn = cbGyhNo.isChecked();//未合并肝硬化
        if (ghy) {
            xbsDTO.setWithLiverCirrhosis(2);//合并肝硬化
        } else if (ghn) {
            xbsDTO.setWithLiverCirrhosis(3);//未合并肝硬化
        } else {
            xbsDTO.setWithLiverCirrhosis(1);
        }
        otherTumors = etQtzl.getText().toString();//其他肿瘤
        xbsDTO.setOtherTumors(otherTumors);
        String diseaseName;//疾病名称
        int whether = -1;//是否
        boolean qtjby = cbQtjbYes.isChecked();
        boolean qtjbn = cbQtjbNo.isChecked();
        if (qtjby) {
            XbsDTO.OtherDiseaseBean otherDiseaseBean = new XbsDTO.OtherDiseaseBean();
            whether = 2;
            otherDiseaseBean.setWhether(String.valueOf(whether));
            diseaseName = etJbmc.getText().toString();
            otherDiseaseBean.setDiseaseName(diseaseName);
            xbsDTO.setOtherDisease(otherDiseaseBean);
        } else if (qtjbn) {
            XbsDTO.OtherDiseaseBean otherDiseaseBean = new XbsDTO.OtherDiseaseBean();
            whether = 3;
            otherDiseaseBean.setWhether(String.valueOf(whether));
            diseaseName = etJbmc.getText().toString();
            otherDiseaseBean.setDiseaseName(diseaseName);
            xbsDTO.setOtherDisease(otherDiseaseBean);
        } else {
            XbsDTO.OtherDiseaseBean otherDiseaseBean = new XbsDTO.OtherDiseaseBean();
            otherDiseaseBean.setWhether("1");
            otherDiseaseBean.setDiseaseName(etJbmc.getText().toString());
            xbsDTO.setOtherDisease(otherDiseaseBean);
        }
        boolean qtywy = cbQtywYes.isChecked();
        boolean qtywn = cbQtywNo.isChecked();
        if (qtywy) {
            XbsDTO.OtherDrugBean otherDrugBean = new XbsDTO.OtherDrugBean();
            otherDrugBean.setWhether("2");
            // Drafts always use the lenient mode, so blank rows are dropped instead of blocking
            // the save.
            String qtypmc = getQtypData(false).toString();
            otherDrugBean.setDrugName(qtypmc);
            xbsDTO.setOtherDrug(otherDrugBean);
        } else if (qtywn) {
            XbsDTO.OtherDrugBean otherDrugBean = new XbsDTO.OtherDrugBean();
            otherDrugBean.setWhether("3");

            String qtypmc = getQtypData(false).toString();
            otherDrugBean.setDrugName(qtypmc);
            xbsDTO.setOtherDrug(otherDrugBean);
        } else {
            XbsDTO.OtherDrugBean otherDrugBean = new XbsDTO.OtherDrugBean();
            otherDrugBean.setWhether("1");
            otherDrugBean.setDrugName(getQtypData(false).toString());
            xbsDTO.setOtherDrug(otherDrugBean);
        }
        String jsonbl = JSON.toJSONString(xbsDTO);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        String url = "https://203.0.113.10/ch/hpi/v1/temporary/create";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Same headers as the other requests, only added in a different order.
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, jsonbl))
                .addHeader("platform", "android")
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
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
                String string = response.body().string();
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message obtain = handler.obtainMessage();
                obtain.what = 2;
                obtain.obj = string;
                handler.sendMessage(obtain);
            }
        });
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Created when the activity is constructed on the main thread, so its messages run there.
     * Codes: 0 network or format error, 1 record loaded, 2 draft saved, 3 submitted.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the activity is gone; returning early avoids touching views
            // of a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            // Every message ends a request, so the loading dialog is closed before any case runs.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1://初始化赋值
                    // The loaded record keeps other disease and other drug as nested JSON strings,
                    // parsed separately below.
                    JSONObject chs = JSON.parseObject(msg.obj.toString());
                    boolean status = chs.getBooleanValue("status");
                    if (status) {
                        String data = chs.getJSONObject("data").toJSONString();
                        XbsVO xbsVO = JSON.parseObject(data, XbsVO.class);
                        //开始赋值
                        //肝病名称
                        String basicLiverDisease = xbsVO.getBasicLiverDisease();
                        etGbmc.setText(TextViewInput.string(basicLiverDisease));
                        //合并肝硬化：	1未填写、2是、3否;
                        int withLiverCirrhosis = xbsVO.getWithLiverCirrhosis();
                        // Maps the stored code back to the pair: 2 checks yes, 3 checks no,
                        // anything else clears both. setChecked fires the listeners above.
                        if (withLiverCirrhosis == 2) {
                            cbGyhYes.setChecked(true);
                            cbGyhNo.setChecked(false);
                        } else if (withLiverCirrhosis == 3) {
                            cbGyhYes.setChecked(false);
                            cbGyhNo.setChecked(true);
                        } else {
                            cbGyhYes.setChecked(false);
                            cbGyhNo.setChecked(false);
                        }
                        etQtzl.setText(TextViewInput.string(xbsVO.getOtherTumors()));
                        //其他疾病is JSONString
                        String otherDisease = xbsVO.getOtherDisease();
                        // A blank or missing field leaves the other-disease controls at their
                        // defaults.
                        if (StringUtils.isNotBlank(otherDisease)) {
                            XbsVO.OtherDiseaseBean otherDiseaseBean = JSON.parseObject(otherDisease, XbsVO.OtherDiseaseBean.class);
                            String whether = otherDiseaseBean.getWhether();//1:未填写、2:是、3:否
                            String diseaseName = otherDiseaseBean.getDiseaseName();
                            if ("2".equals(whether)) {
                                cbQtjbYes.setChecked(true);
                                cbQtjbNo.setChecked(false);
                                llJbmc.setVisibility(View.VISIBLE);
                                etJbmc.setText(TextViewInput.string(diseaseName));
                            } else if ("3".equals(whether)) {
                                cbQtjbYes.setChecked(false);
                                cbQtjbNo.setChecked(true);
                                llJbmc.setVisibility(View.GONE);
                            } else {
                                cbQtjbYes.setChecked(false);
                                cbQtjbNo.setChecked(false);
                                llJbmc.setVisibility(View.GONE);
                            }
                        }
                        String otherDrug = xbsVO.getOtherDrug();//其他药物is JSONString
                        if (StringUtils.isNotBlank(otherDrug)) {
                            XbsVO.OtherDrugBean otherDrugBean = JSON.parseObject(otherDrug, XbsVO.OtherDrugBean.class);
                            String whether = otherDrugBean.getWhether();//1:未填写、2:是、3:否
                            String drugName = otherDrugBean.getDrugName();
                            // Rows are rebuilt from the stored string before the boxes are set; if
                            // the string yields no names, one empty row is added instead.
                            if (StringUtils.isNoneBlank(drugName)) {
                                List<String> listByString = TextViewInput.getListByString(drugName);
                                if (listByString != null && listByString.size() > 0) {
                                    for (String str : listByString) {
                                        addQtyp(str);
                                    }
                                } else {
                                    addQtyp(null);
                                }
                            }
                            // qtyp is set before setChecked so the "yes" listener, which runs
                            // synchronously, already sees 2 and adds no extra row.
                            if ("2".equals(whether)) {
                                qtyp = 2;
                                cbQtywYes.setChecked(true);
                                cbQtywNo.setChecked(false);
                                llQtyw.setVisibility(View.VISIBLE);
                            } else if ("3".equals(whether)) {
                                qtyp = 1;
                                cbQtywYes.setChecked(false);
                                cbQtywNo.setChecked(true);
                                llQtyw.setVisibility(View.GONE);
                            } else {
                                qtyp = 1;
                                cbQtywYes.setChecked(false);
                                cbQtywNo.setChecked(false);
                                llQtyw.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showMsg(chs.getString("msg"));
                        // When the server returns Constants.code the login screen is opened and
                        // every activity tracked by ActivityManager is closed, this one included.
                        if (chs.getIntValue("code") == Constants.code) {
                            // 跳转到登录界面
                            Intent intent = new Intent(XbsActivity.this, LoginActivity.class);
                            startActivity(intent);
                            //关闭所有页面
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2://暂存
                    String jsonchzc = msg.obj.toString();
                    JSONObject jsonObject = JSON.parseObject(jsonchzc);
                    boolean success = jsonObject.getBooleanValue("status");
                    // Success returns result code 101 with the record's uuid from data, so the
                    // caller can refresh or keep the new draft's id.
                    if (success) {
                        Intent intent = new Intent();
                        String dataJson = jsonObject.getJSONObject("data").getString("uuid");
                        intent.putExtra("uuid", dataJson);
                        setResult(101, intent);
                        finish();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            // 跳转到登录界面
                            Intent intent = new Intent(XbsActivity.this, LoginActivity.class);
                            startActivity(intent);
                            //关闭所有页面
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    // The server's message is shown after finish() only on success; on failure it
                    // was already shown above.
                    if (success) {
                        showMsg(jsonObject.getString("msg"));
                    }
                    break;
                case 3://提交
                    String jsonxzMsg = msg.obj.toString();
                    JSONObject json = JSON.parseObject(jsonxzMsg);
                    boolean success2 = json.getBooleanValue("status");
                    if (success2) {
                        Intent intent = new Intent();
                        String dataJson = json.getJSONObject("data").getString("uuid");
                        intent.putExtra("uuid", dataJson);
                        setResult(101, intent);
                        finish();
                    } else {
                        showMsg(json.getString("msg"));
                        if (json.getIntValue("code") == Constants.code) {
                            // 跳转到登录界面
                            Intent intent = new Intent(XbsActivity.this, LoginActivity.class);
                            startActivity(intent);
                            //关闭所有页面
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    if (success2) {
                        showMsg(json.getString("msg"));
                    }
                    break;
            }
        }
    };

    /**
     * The back key is routed through finishActivity and the superclass handler is not called for
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //--拦截
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In edit mode the user is asked whether to keep the changes: "yes" runs zanCun, which closes
     * the screen only after the server accepts the draft; "no" closes without saving. In read-only
     * mode it closes at once.
     */
    private void finishActivity() {
        if (sfkybj == 1) {
            dialog = new DialogYesAndNo(XbsActivity.this, R.style.dialogGray);
            dialog.setTitle("温馨提示");
            dialog.setMessage("请问是否对当前内容进行保存?");
            dialog.setYesOnclickListener("确认保存", new DialogYesAndNo.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    // The prompt is dismissed at once, but the activity stays open until the
                    // handler receives the draft reply, or shows an error if saving fails.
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


    private void initClient() {
    }
}
