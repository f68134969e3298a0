package com.lantemex.wajm.ch.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.index.activity.MainActivity;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J29: a certified doctor's record, each section opened from the record hub, filled, saved and reopened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SectionJobsTest {
    private StubServer server;
    private String token;
    private String record;
    private BlxqActivity hub;
    private Intent started;

    @Before
    public void certifiedDoctorWithRecord() throws IOException {
        server = TestServer.reset();
        synchronized (server) {
            JSONObject doctor = server.addAccount("李医生", "13900000001", 1, 1, "");
            doctor.put("passWord", "doc12345");
            doctor.put("auditStatus", 4);
        }
        token = TestServer.login("13900000001", "doc12345").getString("token");
        record = post("/ch/info/v1/temporary/create", "{\"name\":\"王五\",\"sex\":2}").getString("uuid");
    }

    private JSONObject post(String path, String body) throws IOException {
        Request request = new Request.Builder().url(StubServer.DOMAIN + path).addHeader("BKGT-LOVE", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
    }

    /** The hub as the case list opens it. */
    private void hub(String auditStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlxqActivity.class).putExtra("flag", "list")
                .putExtra("uuid", record).putExtra("auditStatusParam", auditStatus);
        hub = Robolectric.buildActivity(BlxqActivity.class, intent).setup().get();
        TestServer.waitForNetwork();
    }

    /** Clicks the hub's row and starts the screen it asks for, with its extras. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row) throws ClassNotFoundException {
        click(hub.findViewById(row));
        started = shadowOf(hub).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(started.getComponent().getClassName());
        T section = Robolectric.buildActivity(screen, started).setup().get();
        TestServer.waitForNetwork();
        return section;
    }

    /** Hands the finished section's result to the hub; returns the uuid it carries. */
    private String back(Activity section, int code) {
        TestServer.waitForNetwork();
        assertTrue(section.isFinishing());
        assertEquals(code, shadowOf(section).getResultCode());
        Intent data = shadowOf(section).getResultIntent();
        shadowOf(hub).receiveResult(started, code, data);
        TestServer.waitForNetwork();
        return data.getStringExtra("uuid");
    }

    private JSONObject stored(String key) {
        synchronized (server) {
            return server.records.get(record).getJSONObject("sections").getJSONObject(key);
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the option picker's wheel to item and taps 完成. */
    private static void pick(int item) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(item);
        click(picker.findViewById(R.id.tv_finish));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pastHistoryDrugRowsAndLinkedPicker() throws Exception {
        hub("1");
        JwsActivity jws = open(R.id.ll_jws);
        for (int i = 1; i < jws.pairs.length; i += 2) click(jws.pairs[i]);
        click(jws.cbMyzlYes);
        click(jws.tvAddyaopinMyzl);
        ((EditText) jws.llAddMyzl.getChildAt(0).findViewById(R.id.et_qtyw)).setText("帕博利珠单抗");
        ((EditText) jws.llAddMyzl.getChildAt(1).findViewById(R.id.et_qtyw)).setText("信迪利单抗");
        click(jws.cbJrzlYes);
        click(jws.tvJrzllx);
        pick(0);
        assertEquals(View.VISIBLE, jws.llXgjrzl.getVisibility());
        click(jws.btnSubmit);
        String uuid = back(jws, 102);
        assertEquals(stored("ph").getString("uuid"), uuid);
        assertEquals("100%", hub.tvJws.getText().toString());
        JSONObject body = stored("ph").getJSONObject("body");
        assertEquals("[帕博利珠单抗, 信迪利单抗]", body.getJSONObject("immunotherapy").getString("drugName"));
        assertEquals("血管性介入", body.getJSONObject("interventionalTreatment").getString("interventionType"));

        jws = open(R.id.ll_jws);
        assertEquals(2, jws.llAddMyzl.getChildCount());
        assertEquals("信迪利单抗", text(jws.llAddMyzl.getChildAt(1), R.id.et_qtyw));
        assertEquals("血管性介入", jws.tvJrzllx.getText().toString());
        assertEquals(View.VISIBLE, jws.llXgjrzl.getVisibility());
    }

    @Test
    public void preOperativeSubmitWaitsForEveryShownAnswer() throws Exception {
        hub("1");
        SqpgActivity sqpg = open(R.id.ll_sqpg);
        click(sqpg.btnSubmit);
        assertEquals("请选择是否凝血功能检查", ShadowToast.getTextOfLatestToast());
        assertFalse(sqpg.isFinishing());
        for (int i = 1; i < sqpg.pairs.length; i += 2) click(sqpg.pairs[i]);
        click(sqpg.cbSfnxYes);
        click(sqpg.tvJgpdYsj);
        pick(1);
        click(sqpg.btnSubmit);
        back(sqpg, 103);
        assertEquals("100%", hub.tvSqpg.getText().toString());
        JSONObject coagulation = stored("preOper").getJSONObject("body").getJSONObject("coagulation");
        assertEquals("2", coagulation.getString("whether"));
        assertEquals("偏高", coagulation.getString("ptResult"));

        sqpg = open(R.id.ll_sqpg);
        assertTrue(sqpg.cbSfnxYes.isChecked());
        assertEquals(View.VISIBLE, sqpg.llLxgn.getVisibility());
        assertEquals("偏高", sqpg.tvJgpdYsj.getText().toString());
    }

    @Test
    public void surgeryTemporarySaveAndReload() throws Exception {
        hub("1");
        SsqkActivity ssqk = open(R.id.ll_ssqk);
        click(ssqk.cbSfjssszlYes);
        click(ssqk.tvSsfs);
        pick(1);
        click(ssqk.btnEdit);
        back(ssqk, 104);
        assertEquals(0, stored("postOper").getIntValue("submit"));
        assertEquals("腹腔镜手术", stored("postOper").getJSONObject("body").getJSONObject("surgicalTreatment")
                .getString("surgeryApproach"));
        assertNotEquals("0%", hub.tvSsqk.getText().toString());
        assertNotEquals("100%", hub.tvSsqk.getText().toString());

        ssqk = open(R.id.ll_ssqk);
        assertEquals(View.GONE, ssqk.btnSubmit.getVisibility());
        assertTrue(ssqk.cbSfjssszlYes.isChecked());
        assertEquals("腹腔镜手术", ssqk.tvSsfs.getText().toString());
    }

    @Test
    public void pathologyClosePromptSaves() throws Exception {
        hub("1");
        ShbljgActivity shbljg = open(R.id.ll_shbljg);
        click(shbljg.cbBljcYes);
        click(shbljg.tvBllx);
        pick(0);
        click(shbljg.ibClose);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请问是否对当前内容进行保存?", text(prompt.getWindow().getDecorView(), R.id.message));
        click(prompt.findViewById(R.id.yes));
        back(shbljg, 105);
        JSONObject pathology = stored("postPatho").getJSONObject("body").getJSONObject("pathology");
        assertEquals("肝细胞癌", pathology.getString("pathologicalType"));

        shbljg = open(R.id.ll_shbljg);
        assertEquals(View.VISIBLE, shbljg.llBl.getVisibility());
        assertEquals("肝细胞癌", shbljg.tvBllx.getText().toString());
    }

    @Test
    public void adjuvantTreatmentEditToggleAndResubmit() throws Exception {
        hub("1");
        ShfzzlActivity shfzzl = open(R.id.ll_shfzzl);
        click(shfzzl.tvDqzljd);
        pick(0);
        click(shfzzl.cbSszl);
        click(shfzzl.btnSubmit);
        back(shfzzl, 106);

        shfzzl = open(R.id.ll_shfzzl);
        assertEquals(View.GONE, shfzzl.btnSubmit.getVisibility());
        assertFalse(shfzzl.cbZyzl.isEnabled());
        assertFalse(shfzzl.tvDqzljd.isClickable());
        click(shfzzl.btnEdit);
        assertEquals(View.VISIBLE, shfzzl.btnSubmit.getVisibility());
        assertTrue(shfzzl.cbZyzl.isEnabled());
        click(shfzzl.cbZyzl);
        click(shfzzl.tvDqzljd);
        pick(1);
        click(shfzzl.btnSubmit);
        back(shfzzl, 106);
        JSONObject body = stored("postTx").getJSONObject("body");
        assertEquals("治疗结束", body.getString("treatmentStage"));
        assertEquals("2", body.getJSONObject("surgicalTreatment").getString("whether"));
        assertEquals("2", body.getJSONObject("tcmTreatment").getString("whether"));

        shfzzl = open(R.id.ll_shfzzl);
        assertTrue(shfzzl.cbZyzl.isChecked());
        assertEquals("治疗结束", shfzzl.tvDqzljd.getText().toString());
    }

    @Test
    public void followUpResultCountsInHomeStatistics() throws Exception {
        hub("1");
        SfxxActivity sfxx = open(R.id.ll_sfxx);
        click(sfxx.cbBsyyNo);
        click(sfxx.tvZlpgPgbz);
        pick(0);
        click(sfxx.tvZlpgPgjg);
        pick(1);
        click(sfxx.cbZlzlNo);
        click(sfxx.cbBqjzNo);
        click(sfxx.btnSubmit);
        back(sfxx, 107);
        assertEquals("100%", hub.tvSfxx.getText().toString());
        assertEquals("部分缓解", stored("followUpInfo").getJSONObject("body").getJSONObject("tumorAssessment")
                .getString("result"));
        assertEquals("部分缓解", ((SfxxActivity) open(R.id.ll_sfxx)).tvZlpgPgjg.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitForNetwork();
        Canvas canvas = new Canvas();
        main.findViewById(R.id.chart1).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        assertEquals("1", texts.get(texts.indexOf("部分缓解") - 1));
        assertEquals("0", texts.get(texts.indexOf("完全缓解") - 1));
    }

    @Test
    public void adverseEventRowsWithGradePicker() throws Exception {
        hub("1");
        BlsjActivity blsj = open(R.id.ll_blsj);
        click(blsj.cbBlsjYes);
        click(blsj.tvAddview);
        String[] names = {"发热", "腹痛"};
        for (int i = 0; i < 2; i++) {
            View row = blsj.llAddview.getChildAt(i);
            ((EditText) row.findViewById(R.id.et_blsj_mc)).setText(names[i]);
            click(row.findViewById(R.id.tv_blsj_fj));
            pick(i + 1);
        }
        click(blsj.btnSubmit);
        back(blsj, 108);
        JSONObject body = stored("adverseEvent").getJSONObject("body");
        assertEquals(2, body.getIntValue("adverseEvent"));
        assertEquals("腹痛", body.getJSONArray("eventList").getJSONObject(1).getString("eventName"));
        assertEquals("3级", body.getJSONArray("eventList").getJSONObject(1).getString("eventGrade"));

        blsj = open(R.id.ll_blsj);
        LinearLayout rows = blsj.llAddview;
        assertEquals(2, rows.getChildCount());
        assertEquals("不良事件2", text(rows.getChildAt(1), R.id.tv_blsj_name));
        assertEquals("腹痛", text(rows.getChildAt(1), R.id.et_blsj_mc));
        assertEquals("2级", text(rows.getChildAt(0), R.id.tv_blsj_fj));
    }

    @Test
    public void submitRefusedForEmptyRequiredField() throws Exception {
        hub("1");
        SsqkActivity ssqk = open(R.id.ll_ssqk);
        click(ssqk.cbSfjssszlYes);
        click(ssqk.btnSubmit);
        assertEquals("手术日期不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ssqk.isFinishing());
        assertNull(stored("postOper"));
    }

    @Test
    public void recordUnderReviewIsNotEditable() throws Exception {
        post("/ch/ph/v1/temporary/create", "{\"patientId\":\"" + record + "\",\"drinkingHistory\":2}");
        synchronized (server) {
            server.records.get(record).put("auditStatus", 2);
        }
        hub("2");
        assertEquals(View.GONE, hub.btnTjsh.getVisibility());
        JwsActivity jws = open(R.id.ll_jws);
        assertTrue(jws.cbYjsYes.isChecked());
        assertEquals(View.GONE, jws.btnEdit.getVisibility());
        assertEquals(View.GONE, jws.btnSubmit.getVisibility());
        assertFalse(jws.cbYjsNo.isEnabled());
        assertFalse(jws.etSsfs.isFocusable());
        click(jws.tvHys);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void yesNoPairShowsAndHidesItsContainer() throws Exception {
        hub("1");
        JwsActivity jws = open(R.id.ll_jws);
        assertEquals(View.GONE, jws.llSsqk.getVisibility());
        click(jws.cbSszlYes);
        assertEquals(View.VISIBLE, jws.llSsqk.getVisibility());
        click(jws.cbSszlNo);
        assertFalse(jws.cbSszlYes.isChecked());
        assertEquals(View.GONE, jws.llSsqk.getVisibility());
    }
}
