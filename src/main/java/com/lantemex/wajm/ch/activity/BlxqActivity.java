/*
 * Shows one patient's case record as nine section rows and a consent-form row, and lets the user
 * open each section's editor, upload or view the consent form, submit the record for audit, or
 * approve or reject it. onResume and onActivityResult call initData, which fetches the record on
 * an OkHttp thread and posts the JSON to the handler with code 1. The handler parses it into
 * BlxqVO, stores each section's uuid in a field, and draws each section's completion. The click
 * handler reads those uuid fields to launch editors in new ("xz") or edit ("xq") mode; editors
 * send back a fresh uuid that triggers a reload. Submit and audit replies reach the handler as
 * codes 2 and 3, and failures as code 0.
 */
package com.lantemex.wajm.ch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.BlshDTO;
import com.lantemex.wajm.ch.entity.BlxqVO;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.activity.ImageViewActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class BlxqActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_jbxx)
    TextView tvJbxx;
    @BindView(R.id.ll_blsj)
    LinearLayout llBlsj;
    @BindView(R.id.ll_shbljg)
    LinearLayout llShbljg;
    @BindView(R.id.ll_jbxx)
    LinearLayout llJbxx;
    @BindView(R.id.ll_xbs)
    LinearLayout llXbs;
    @BindView(R.id.iv_jbxx)
    ImageView ivJbxx;
    @BindView(R.id.iv_xbs)
    ImageView ivXbs;
    @BindView(R.id.tv_xbs)
    TextView tvXbs;
    @BindView(R.id.iv_jws)
    ImageView ivJws;
    @BindView(R.id.tv_jws)
    TextView tvJws;
    @BindView(R.id.ll_jws)
    LinearLayout llJws;
    @BindView(R.id.ll_sqpg)
    LinearLayout llSqpg;
    @BindView(R.id.iv_sqpg)
    ImageView ivSqpg;
    @BindView(R.id.tv_sqpg)
    TextView tvSqpg;
    @BindView(R.id.iv_ssqk)
    ImageView ivSsqk;
    @BindView(R.id.tv_ssqk)
    TextView tvSsqk;
    @BindView(R.id.ll_ssqk)
    LinearLayout llSsqk;
    @BindView(R.id.iv_shbljg)
    ImageView ivShbljg;
    @BindView(R.id.tv_shbljg)
    TextView tvShbljg;
    @BindView(R.id.iv_shfzzl)
    ImageView ivShfzzl;
    @BindView(R.id.tv_shfzzl)
    TextView tvShfzzl;
    @BindView(R.id.ll_shfzzl)
    LinearLayout llShfzzl;
    @BindView(R.id.iv_sfxx)
    ImageView ivSfxx;
    @BindView(R.id.tv_sfxx)
    TextView tvSfxx;
    @BindView(R.id.ll_sfxx)
    LinearLayout llSfxx;
    @BindView(R.id.iv_blsj)
    ImageView ivBlsj;
    @BindView(R.id.tv_blsj)
    TextView tvBlsj;
    @BindView(R.id.btn_tjsh)
    Button btnTjsh;
    @BindView(R.id.ll_shenghe)
    LinearLayout llShenghe;
    @BindView(R.id.btn_tongguo)
    Button btnTongguo;
    @BindView(R.id.btn_butongguo)
    Button btnButongguo;
    @BindView(R.id.tv_zqtys)
    TextView tvZqtys;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;

    /**
     * Only the value "list" is acted on: it makes onCreate read the record uuid and audit status
     * from the intent. With any other value, or null, infouuid stays null, so onResume hides both
     * action controls and every section but basic info refuses to open.
     */
    private String flag = "";
    //基本信息的infouuid
    private String infouuid;
    //现病史的hpiuuid
    private String hpiuuid;
    //既往史的phuuid
    private String phuuid;
    //术前评估的preOperuuid
    private String preOperuuid;
    //术后情况的postOperuuid
    private String postOperuuid;
    //术后病理结果的postPathouuid
    private String postPathouuid;
    //术后辅助治疗的postTxuuid
    private String postTxuuid;
    //随访信息的followUpInfouuid
    private String followUpInfouuid;
    //不良事件的adverseEventuuid
    private String adverseEventuuid;
    //知情同意书的imageUuid
    String imageUuid = "";
    //知情同意书的网络地址imageNetwork
    String imageNetwork = "";

    /**
     * Overwritten from the intent only when flag is "list", and may then become null if the extra
     * is absent. Every comparison is written as "x".equals(auditStatusParam), so null simply
     * matches nothing. The value is forwarded to section editors opened in edit mode and is never
     * refreshed from the server response.
     */
    private String auditStatusParam = "1";//审核状态
    /**
     * Holds 2 until the first successful fetch replaces it with the record's value, and is
     * forwarded only to JwsActivity.
     */
    private int sex = 2;

    /**
     * Built at the end of onCreate and shown before every request. The handler dismisses it on
     * each reply, so every show is paired with exactly one handler message. Because it cannot be
     * cancelled, the user waits for each reply.
     */
    LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blxq);
        // Registering here lets ActivityManager.finishAllActivity close this screen too when the
        // handler routes the user to the login screen.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must run before any bound view is used, because the lines below already write to
        // tvZqtys, btnTjsh and llShenghe.
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        System.out.println("flag####" + flag);
        // These seed the consent state until the first fetch replaces it. A blank uuid switches
        // the labels to the not-uploaded text; otherwise the layout's own text stays until the
        // handler updates it.
        imageUuid = getIntent().getStringExtra("zqtysUuid");
        imageNetwork = getIntent().getStringExtra("zqtysNetwork");
        if (StringUtils.isBlank(imageUuid)) {
            tvZqtys.setText("未上传病人知情同意书");
            tvXiangqing.setText("点击上传");
        }
        // Sets the first visibility of the two action controls. For userType "1", status "4" hides
        // both and any other status shows only the submit button. For any other userType, only
        // status "2" shows the approve/reject bar. For example, userType "3" with status "2" gives
        // an approve/reject bar and no submit button. The handler later re-decides only btnTjsh,
        // so llShenghe keeps whatever this block set.
        if ("list".equals(flag)) {
            infouuid = getIntent().getStringExtra("uuid");
            auditStatusParam = getIntent().getStringExtra("auditStatusParam");
            String userType = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                    .getString("userType", "1");
            if ("1".equals(userType)) {
                if ("4".equals(auditStatusParam)) {
                    //4审核通过
                    btnTjsh.setVisibility(View.GONE);
                    llShenghe.setVisibility(View.GONE);
                } else {
                    btnTjsh.setVisibility(View.VISIBLE);
                    llShenghe.setVisibility(View.GONE);
                }
            } else {
                if ("2".equals(auditStatusParam)) {
                    btnTjsh.setVisibility(View.GONE);
                    llShenghe.setVisibility(View.VISIBLE);
                } else {
                    btnTjsh.setVisibility(View.GONE);
                    llShenghe.setVisibility(View.GONE);
                }
            }
        }
        // onResume always follows onCreate, so the dialog exists before initData first shows it.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    /**
     * Every section case follows one pattern. The editor gets patientId, then flag "xz" when that
     * section's uuid is blank, or "xq" plus the uuid and audit status when it is not. Its request
     * code is the result code onActivityResult waits for.
     */
    @OnClick({R.id.ib_close, R.id.tv_xiangqing, R.id.ll_blsj, R.id.ll_shbljg, R.id.ll_jbxx, R.id.ll_xbs,
            R.id.ll_jws, R.id.ll_sqpg, R.id.ll_ssqk, R.id.ll_shfzzl, R.id.ll_sfxx, R.id.btn_tongguo, R.id.btn_butongguo, R.id.btn_tjsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_blsj://不良事件
                // uuidEmpty returns true only when infouuid is present. Otherwise it shows a toast
                // and nothing is launched, so no section can be created before the patient record
                // exists.
                if (uuidEmpty()) {
                    Intent blsj = new Intent(this, BlsjActivity.class);
                    blsj.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(adverseEventuuid)) {
                        blsj.putExtra("flag", "xz");//新增标记
                    } else {
                        blsj.putExtra("flag", "xq");//修改标记
                        blsj.putExtra("uuid", adverseEventuuid);
                        blsj.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(blsj, 108);
                }
                break;
            case R.id.ll_shbljg://术后病理结果
                if (uuidEmpty()) {
                    Intent shbljg = new Intent(this, ShbljgActivity.class);
                    shbljg.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(postPathouuid)) {
                        shbljg.putExtra("flag", "xz");//新增标记
                    } else {
                        shbljg.putExtra("flag", "xq");//修改标记
                        shbljg.putExtra("uuid", postPathouuid);
                        shbljg.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(shbljg, 105);
                }
                break;
            // Basic info is not gated, because it is where infouuid is first created. In new mode
            // the editor gets both the consent uuid and URL; in edit mode it gets the consent uuid
            // but not the URL.
            case R.id.ll_jbxx://基本信息
                Intent jbxx = new Intent(this, JbxxActivity.class);
                if (StringUtils.isBlank(infouuid)) {
                    jbxx.putExtra("flag", "xz");//新增标记
                    jbxx.putExtra("zqtysUuid", imageUuid);//知情同意书的uuid
                    jbxx.putExtra("zqtysNetwork", imageNetwork);//知情同意书网址
                } else {
                    jbxx.putExtra("flag", "xq");//修改标记
                    jbxx.putExtra("uuid", infouuid);//最新的uuid
                    jbxx.putExtra("zqtysUuid", imageUuid);//知情同意书的uuid
                    jbxx.putExtra("auditStatusParam", auditStatusParam);//审核状态
                }
                startActivityForResult(jbxx, 100);
                break;
            case R.id.ll_xbs://现病史
                if (uuidEmpty()) {
                    Intent xbs = new Intent(this, XbsActivity.class);
                    xbs.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(hpiuuid)) {
                        xbs.putExtra("flag", "xz");//新增标记
                    } else {
                        xbs.putExtra("flag", "xq");//修改标记
                        xbs.putExtra("uuid", hpiuuid);
                        xbs.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(xbs, 101);
                }
                break;
            case R.id.ll_jws://既往史
                if (uuidEmpty()) {
                    // Besides the common extras, this editor also gets the patient's sex. Before
                    // any successful fetch that value is the default 2.
                    Intent jws = new Intent(this, JwsActivity.class);
                    jws.putExtra("patientId", infouuid);//病人ID
                    jws.putExtra("sex", sex);//病人性别
                    if (StringUtils.isBlank(phuuid)) {
                        jws.putExtra("flag", "xz");//新增标记
                    } else {
                        jws.putExtra("flag", "xq");//修改标记
                        jws.putExtra("uuid", phuuid);
                        jws.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(jws, 102);
                }
                break;
            case R.id.ll_sqpg://术前评估
                if (uuidEmpty()) {
                    Intent sqpg = new Intent(this, SqpgActivity.class);
                    sqpg.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(preOperuuid)) {
                        sqpg.putExtra("flag", "xz");//新增标记
                    } else {
                        sqpg.putExtra("flag", "xq");//修改标记
                        sqpg.putExtra("uuid", preOperuuid);
                        sqpg.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(sqpg, 103);
                }
                break;
            case R.id.ll_ssqk://术后情况
                if (uuidEmpty()) {
                    Intent ssqk = new Intent(this, SsqkActivity.class);
                    ssqk.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(postOperuuid)) {
                        ssqk.putExtra("flag", "xz");//新增标记
                    } else {
                        ssqk.putExtra("flag", "xq");//修改标记
                        ssqk.putExtra("uuid", postOperuuid);
                        ssqk.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(ssqk, 104);
                }
                break;
            case R.id.ll_shfzzl://术后辅助治疗
                if (uuidEmpty()) {
                    Intent shfzzl = new Intent(this, ShfzzlActivity.class);
                    shfzzl.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(postTxuuid)) {
                        shfzzl.putExtra("flag", "xz");//新增标记
                    } else {
                        shfzzl.putExtra("flag", "xq");//修改标记
                        shfzzl.putExtra("uuid", postTxuuid);
                        shfzzl.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(shfzzl, 106);
                }
                break;
            case R.id.ll_sfxx://随访信息
                if (uuidEmpty()) {
                    Intent sfxx = new Intent(this, SfxxActivity.class);
                    sfxx.putExtra("patientId", infouuid);//病人ID
                    if (StringUtils.isBlank(followUpInfouuid)) {
                        sfxx.putExtra("flag", "xz");//新增标记
                    } else {
                        sfxx.putExtra("flag", "xq");//修改标记
                        sfxx.putExtra("uuid", followUpInfouuid);
                        sfxx.putExtra("auditStatusParam", auditStatusParam);//审核状态
                    }
                    startActivityForResult(sfxx, 107);
                }
                break;
            case R.id.tv_xiangqing://查看详情
                // With no consent URL, the upload screen is opened with request code 200, and
                // infouuid may still be null there. With a URL, the image is shown directly and no
                // result is expected.
                if (StringUtils.isBlank(imageNetwork)) {//上传一个
                    Intent intent = new Intent(this, ZqtysNewActivity.class);
                    intent.putExtra("sfyxq", "1");//是否有详情
                    intent.putExtra("infouuid", infouuid);//基本信息的ID
                    startActivityForResult(intent, 200);
                } else {//有一个就直接显示出来
                    Intent intent = new Intent(this, ImageViewActivity.class);
                    intent.putExtra("imageUrl", imageNetwork);
                    startActivity(intent);
                }
                break;
            case R.id.btn_tjsh://提交审核
                // Submitting needs a consent URL. A blank one only shows a toast, and the return
                // skips the dialog and the request.
                if (StringUtils.isBlank(imageNetwork)) {
                    showMsg("请填写知情同意书");
                    return;
                }
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                // infouuid is appended as the patientId query value of a GET request. The submit
                // button is only shown once a record exists, because onResume hides it while
                // infouuid is blank.
                String url = "https://203.0.113.10/ch/audit/v1/submit/create?patientId=" + infouuid;
                // A fresh client is built for each request, with the logging interceptor attached
                // at the network level, so it sees the request as actually sent.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                        .build();
                // The header value is read from the userInfo preferences under the same key and
                // falls back to an empty string. The same two headers are added to every request
                // in this class.
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                                .getString("BKGT-LOVE", ""))
                        .addHeader("platform", "android")
                        .build();
                // OkHttp calls back on its own thread, so no view is touched here. The reply is
                // handed to the handler with code 2, the submit result.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply is closed and routed through onFailure, so the user sees
                        // the same generic network error (code 0) as for a dropped connection.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // string() reads the whole body once and closes it, so the body cannot be
                        // read again afterward.
                        String string = response.body().string();
                        // Text that is not a JSON object is treated as a failure, so the handler's
                        // parseObject only ever receives an object.
                        if (!JSON.isValidObject(string)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message message =
                                handler.obtainMessage();
                        message.what = 2;
                        message.obj = string;
                        handler.sendMessage(message);
                    }
                });
                break;
            case R.id.btn_tongguo://审核通过
                // Approval sends status 4 with an empty reason, through the same update call that
                // rejection uses.
                BlshDTO blshDTO = new BlshDTO();
                blshDTO.setPatientId(infouuid);//病人基本信息uuid
                blshDTO.setAuditReason("");
                blshDTO.setAuditStatus(4);//状态 3不通过 4通过
                blshUpdate(blshDTO);
                break;
            case R.id.btn_butongguo://审核不通过
                // The dialog's yes button validates the typed reason: a blank reason shows a toast
                // and leaves the dialog open. A non-blank one sends status 3 with that reason and
                // closes the dialog. The no button closes it without sending anything.
                View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_dialog_edit, null, false);
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(inflate)
                        .create();
                // editText is captured by the yes listener below, so it must stay effectively
                // final.
                EditText editText = inflate.findViewById(R.id.et_shxx);
                editText.setHint("请输入不通过原因");
                inflate.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                inflate.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String string = editText.getText().toString();
                        if (StringUtils.isBlank(string)) {
                            showMsg("请输入审核描述");
                        } else {
                            BlshDTO blshDTO = new BlshDTO();
                            blshDTO.setPatientId(infouuid);//病人基本信息uuid
                            blshDTO.setAuditReason(string);
                            blshDTO.setAuditStatus(3);//状态 3不通过 4通过
                            blshUpdate(blshDTO);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 病历审核状态更新
     */
    private void blshUpdate(BlshDTO blshDTO) {
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        // fastjson serialises the DTO's properties into the JSON POST body. The reply reaches the
        // handler as code 3, with the same error path as the other calls.
        String jsonString = JSON.toJSONString(blshDTO);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url("https://203.0.113.10/ch/audit/v1/audit/update")
                .post(RequestBody.create(mediaType, jsonString))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                        .getString("BKGT-LOVE", ""))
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
                String string = response.body().string();
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message =
                        handler.obtainMessage();
                message.what = 3;
                message.obj = string;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Returns true when infouuid is present, and false after showing a toast when it is blank.
     * Section clicks proceed only on true.
     */
    private boolean uuidEmpty() {
        if (StringUtils.isBlank(infouuid)) {
            showMsg("请先填写基本信息");
            return false;
        }
        return true;
    }

    private void showMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and on every return to the screen, so the record is fetched
        // again each time the screen comes to the front. Without a record id, no fetch is possible
        // and both action controls are hidden.
        if (StringUtils.isNotBlank(infouuid)) {
            initData();
        } else {
            btnTjsh.setVisibility(View.GONE);
            llShenghe.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        // Fetches the whole record by infouuid. The reply reaches the handler as code 1 through
        // the same failure checks as the other requests.
        String url = "https://203.0.113.10/ch/manage/v1/get?uuid=" + infouuid;
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                        .getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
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
                String string = response.body().string();
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message =
                        handler.obtainMessage();
                message.what = 1;
                message.obj = string;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so it
     * binds to the main looper. That lets handleMessage update views for replies that arrive on
     * OkHttp threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the activity is destroyed are dropped before any view or
            // dialog is touched.
            if (isDestroyed()) {
                return;
            }
            // Dismissed for every message, errors included, because each request showed the dialog
            // once before it was sent.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0://网络出错
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1://病历处理初始化信息
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    // A false or missing status skips the whole refresh and only shows the
                    // server's msg, plus the login redirect when the code matches.
                    Boolean status = jsonObject.getBooleanValue("status");
                    if (status) {
                        String data = jsonObject.getJSONObject("data").toJSONString();
                        BlxqVO blxqVO = JSON.parseObject(data, BlxqVO.class);
                        List<BlxqVO.ConsentImageBean> consentImageBeans = blxqVO.getConsentImage();
                        // Only the first consent image is used. Its URL is doMain and imgUrl
                        // joined with no separator, so any slash between them must come from the
                        // server values. An empty or missing list clears both consent fields and
                        // restores the upload labels.
                        if (consentImageBeans != null && consentImageBeans.size() > 0) {
                            BlxqVO.ConsentImageBean consentImageBean = consentImageBeans.get(0);
                            String doMain = consentImageBean.getDoMain();
                            String imgUrl = consentImageBean.getImgUrl();//最新的网络地址
                            imageNetwork = doMain + imgUrl;
                            imageUuid = consentImageBean.getUuid();//最新的imageUuid
                            tvZqtys.setText("已上传病人知情同意书");
                            tvXiangqing.setText("查看详情");
                        } else {
                            imageNetwork = "";
                            imageUuid = "";//最新的imageUuid
                            tvZqtys.setText("未上传病人知情同意书");
                            tvXiangqing.setText("点击上传");
                        }
                        // Each section reads its percentage from completion and its uuid from
                        // chMap, in the same order. These uuids replace whatever onActivityResult
                        // stored, and a blank one makes the next click open that editor in new
                        // mode.
                        int info = blxqVO.getCompletion().getInfo();
                        infouuid = blxqVO.getChMap().getInfo().getUuid();
                        initImage(info, ivJbxx, tvJbxx);//基本信息进度

                        int hpi = blxqVO.getCompletion().getHpi();
                        hpiuuid = blxqVO.getChMap().getHpi().getUuid();
                        initImage(hpi, ivXbs, tvXbs);//现病史进度

                        int ph = blxqVO.getCompletion().getPh();
                        phuuid = blxqVO.getChMap().getPh().getUuid();
                        initImage(ph, ivJws, tvJws);//既往史进度

                        int preOper = blxqVO.getCompletion().getPreOper();
                        preOperuuid = blxqVO.getChMap().getPreOper().getUuid();
                        initImage(preOper, ivSqpg, tvSqpg);//术前评估进度

                        int postOper = blxqVO.getCompletion().getPostOper();
                        postOperuuid = blxqVO.getChMap().getPostOper().getUuid();
                        initImage(postOper, ivSsqk, tvSsqk);//术后情况进度

                        int postPatho = blxqVO.getCompletion().getPostPatho();
                        postPathouuid = blxqVO.getChMap().getPostPatho().getUuid();
                        initImage(postPatho, ivShbljg, tvShbljg);//术后病理结果进度

                        int postTx = blxqVO.getCompletion().getPostTx();
                        postTxuuid = blxqVO.getChMap().getPostTx().getUuid();
                        initImage(postTx, ivShfzzl, tvShfzzl);//术后辅助治疗进度

                        int followUpInfo = blxqVO.getCompletion().getFollowUpInfo();
                        followUpInfouuid = blxqVO.getChMap().getFollowUpInfo().getUuid();
                        initImage(followUpInfo, ivSfxx, tvSfxx);//随访信息进度

                        int adverseEvent = blxqVO.getCompletion().getAdverseEvent();
                        adverseEventuuid = blxqVO.getChMap().getAdverseEvent().getUuid();
                        initImage(adverseEvent, ivBlsj, tvBlsj);//不良事件进度

                        // Refreshes the value that the previous-history editor receives on its
                        // next launch.
                        sex = blxqVO.getSex();//病人性别

                        String userType = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                                .getString("userType", "1");
                        // Uses the audit status from the launching intent, not from this response.
                        // For userType "1", "4" or "2" hides submit and any other value shows it;
                        // other users never see it.
                        if ("1".equals(userType)) {
                            if ("4".equals(auditStatusParam) ||
                                    "2".equals(auditStatusParam)) {
                                //4审核通过，2待审核
                                btnTjsh.setVisibility(View.GONE);
                            } else {
                                btnTjsh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            btnTjsh.setVisibility(View.GONE);
                        }
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // When the code equals Constants.code, the login screen is opened and
                        // every registered activity, this one included, is finished.
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent1 = new Intent(BlxqActivity.this, LoginActivity.class);
                            BlxqActivity.this.startActivity(intent1);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2://病历提交审核
                    JSONObject jsonObject2 = JSON.parseObject(msg.obj.toString());
                    Boolean auditStatus = jsonObject2.getBooleanValue("status");
                    // Success closes the screen. In both branches the server's msg is shown
                    // afterward as a toast, which still appears after finish because it is tied to
                    // the application.
                    if (auditStatus) {
                        finish();
                    } else {
                        if (jsonObject2.getIntValue("code") == Constants.code) {
                            Intent intent1 = new Intent(BlxqActivity.this, LoginActivity.class);
                            BlxqActivity.this.startActivity(intent1);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(jsonObject2.getString("msg"));
                    break;
                case 3://病历审核状态更新
                    JSONObject jsonObject1 = JSON.parseObject(msg.obj.toString());
                    // Same handling as the submit reply: success closes the screen, a matching
                    // code routes to login, and msg is always shown.
                    if (jsonObject1.getBooleanValue("status")) {
                        finish();
                    } else {
                        if (jsonObject1.getIntValue("code") == Constants.code) {
                            Intent intent1 = new Intent(BlxqActivity.this, LoginActivity.class);
                            BlxqActivity.this.startActivity(intent1);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(jsonObject1.getString("msg"));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each editor must return a result code equal to its request code plus a "uuid" extra; any
        // other pairing, such as a cancel, is ignored. A match stores the new uuid and refetches,
        // which also redraws every section's progress.
        if (requestCode == 100 && resultCode == 100) {//基本信息
            infouuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 101 && resultCode == 101) {//现病史
            hpiuuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 102 && resultCode == 102) {//既往史
            phuuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 103 && resultCode == 103) {//术前评估
            preOperuuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 104 && resultCode == 104) {//术后情况
            postOperuuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 105 && resultCode == 105) {//术后病理结果
            postPathouuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 106 && resultCode == 106) {//术后辅助治疗
            postTxuuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 107 && resultCode == 107) {//随访信息
            followUpInfouuid = data.getStringExtra("uuid");
            initData();
        }
        if (requestCode == 108 && resultCode == 108) {//不良事件
            adverseEventuuid = data.getStringExtra("uuid");
            initData();
        }
        // The consent labels update immediately from the returned extras. The refetch runs only
        // when a record id exists, because initData needs infouuid in its URL.
        if (requestCode == 200 && resultCode == 200) {//知情同意书添加
            imageUuid = data.getStringExtra("zqtysUuid");
            imageNetwork = data.getStringExtra("zqtysNetwork");
            if (StringUtils.isBlank(imageUuid)) {
                tvZqtys.setText("未上传病人知情同意书");
                tvXiangqing.setText("点击上传");
            } else {
                tvZqtys.setText("已上传病人知情同意书");
                tvXiangqing.setText("查看详情");
            }
            if (StringUtils.isNotBlank(infouuid)) {
                initData();
            }
        }
    }

    /**
     * The label is TextViewInput.integer(i) followed by "%". Only exactly 100 picks the complete
     * icon and only exactly 0 the empty icon; any other value, such as 40, picks the incomplete
     * icon.
     */
    private void initImage(int i, ImageView ivImage, TextView tvText) {
        tvText.setText(TextViewInput.integer(i) + "%");
        if (i == 100) {
            Glide.with(this).load(R.mipmap.ch_yiwancheng).into(ivImage);
        } else if (i == 0) {
            Glide.with(this).load(R.mipmap.ch_wtx).into(ivImage);
        } else {
            Glide.with(this).load(R.mipmap.ch_weiwancheng).into(ivImage);
        }
    }
}
