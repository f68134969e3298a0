/*
 * Tests each record section screen reached from the hub BlxqActivity: past history, pre-operative
 * assessment, surgery, pathology, adjuvant treatment, follow-up and adverse events. Before each
 * test a temporarily saved record is created over HTTP. hub opens the hub for it with a given
 * audit status, open clicks a row and runs the section screen, saved checks the result code and
 * hands the result to the hub, and stored reads the section as the server holds it. Most tests
 * fill a screen, save it, check the stored body and the hub's percentage, then reopen the screen
 * and check that the values come back. The section screens' view fields are read directly by name.
 */
package com.lantemex.wajm.ch.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A certified doctor's record, each section opened from the record hub, filled, saved and reopened. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SectionJobsTest extends CaseScreens {
    /**
     * uuid of the record created in record(); every section is stored under it.
     */
    private String record;
    /**
     * The hub last opened by hub(); open and saved act on it, so hub must run first.
     */
    private BlxqActivity hub;

    @Before
    public void record() throws IOException {
        record = api(doctor, "/ch/info/v1/temporary/create", obj("name", "王五", "sex", 2)).getString("uuid");
    }

    /** The hub as the case list opens it. */
    private void hub(String auditStatus) {
        hub = start(BlxqActivity.class, "flag", "list", "uuid", record, "auditStatusParam", auditStatus);
    }

    /** Clicks the hub's row and runs the section screen it starts. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        click(hub, row);
        return next(hub, screen);
    }

    /** Hands the finished section's result to the hub; returns the uuid it carries. */
    private String saved(Activity section, int code) {
        // The code tells which section finished; each screen has its own, 102 to 108 in these
        // tests.
        assertEquals(code, shadowOf(section).getResultCode());
        back(hub, section);
        // Read after back; the uuid is the section's own id.
        return shadowOf(section).getResultIntent().getStringExtra("uuid");
    }

    private JSONObject stored(String key) {
        // Reads while holding the server's monitor; returns null when the record has no section
        // under key, as the empty-field test expects.
        synchronized (server) {
            return server.records.get(record).getJSONObject("sections").getJSONObject(key);
        }
    }

    /**
     * Overloads the base text helper for views inside a row rather than an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pastHistoryDrugRowsAndLinkedPicker() throws Exception {
        hub("1");
        JwsActivity jws = open(R.id.ll_jws, JwsActivity.class);
        // Checks the second box of every pair in pairs so each question has an answer, before the
        // yes boxes under test are set.
        for (int i = 1; i < jws.pairs.length; i += 2) jws.pairs[i].setChecked(true);
        jws.cbMyzlYes.setChecked(true);
        // Adds a second drug row next to the first, giving two rows to fill.
        click(jws.tvAddyaopinMyzl);
        ((EditText) jws.llAddMyzl.getChildAt(0).findViewById(R.id.et_qtyw)).setText("帕博利珠单抗");
        ((EditText) jws.llAddMyzl.getChildAt(1).findViewById(R.id.et_qtyw)).setText("信迪利单抗");
        jws.cbJrzlYes.setChecked(true);
        // Intervention type index 0 reveals llXgjrzl.
        pick(jws.tvJrzllx, 0);
        assertEquals(View.VISIBLE, jws.llXgjrzl.getVisibility());
        click(jws.btnSubmit);
        // Code 102; the returned uuid matches the past-history section on the server.
        String uuid = saved(jws, 102);
        assertEquals(stored("ph").getString("uuid"), uuid);
        assertEquals("100%", hub.tvJws.getText().toString());
        JSONObject body = stored("ph").getJSONObject("body");
        // Both drug names are stored together as one list string.
        assertEquals("[帕博利珠单抗, 信迪利单抗]", body.getJSONObject("immunotherapy").getString("drugName"));
        assertEquals("血管性介入", body.getJSONObject("interventionalTreatment").getString("interventionType"));

        jws = open(R.id.ll_jws, JwsActivity.class);
        // Reopening rebuilds both rows, and the picker's text and visibility, from the stored
        // body.
        assertEquals(2, jws.llAddMyzl.getChildCount());
        assertEquals("信迪利单抗", text(jws.llAddMyzl.getChildAt(1), R.id.et_qtyw));
        assertEquals("血管性介入", jws.tvJrzllx.getText().toString());
        assertEquals(View.VISIBLE, jws.llXgjrzl.getVisibility());
    }

    @Test
    public void preOperativeSubmitWaitsForEveryShownAnswer() throws Exception {
        hub("1");
        SqpgActivity sqpg = open(R.id.ll_sqpg, SqpgActivity.class);
        // With nothing answered, the first unanswered question blocks submit and the screen stays
        // open.
        click(sqpg.btnSubmit);
        assertEquals("请选择是否凝血功能检查", toast());
        assertFalse(sqpg.isFinishing());
        for (int i = 1; i < sqpg.pairs.length; i += 2) sqpg.pairs[i].setChecked(true);
        // Yes to coagulation reveals llLxgn and its pickers; index 1 on tvJgpdYsj is stored as
        // ptResult 偏高.
        sqpg.cbSfnxYes.setChecked(true);
        pick(sqpg.tvJgpdYsj, 1);
        click(sqpg.btnSubmit);
        saved(sqpg, 103);
        assertEquals("100%", hub.tvSqpg.getText().toString());
        JSONObject coagulation = stored("preOper").getJSONObject("body").getJSONObject("coagulation");
        // The yes box is stored as whether "2".
        assertEquals("2", coagulation.getString("whether"));
        assertEquals("偏高", coagulation.getString("ptResult"));

        sqpg = open(R.id.ll_sqpg, SqpgActivity.class);
        assertTrue(sqpg.cbSfnxYes.isChecked());
        assertEquals(View.VISIBLE, sqpg.llLxgn.getVisibility());
        assertEquals("偏高", sqpg.tvJgpdYsj.getText().toString());
    }

    @Test
    public void surgeryTemporarySaveAndReload() throws Exception {
        hub("1");
        SsqkActivity ssqk = open(R.id.ll_ssqk, SsqkActivity.class);
        ssqk.cbSfjssszlYes.setChecked(true);
        pick(ssqk.tvSsfs, 1);
        // btnEdit saves temporarily: submit 0, code 104.
        click(ssqk.btnEdit);
        saved(ssqk, 104);
        assertEquals(0, stored("postOper").getIntValue("submit"));
        assertEquals("腹腔镜手术", stored("postOper").getJSONObject("body").getJSONObject("surgicalTreatment")
                .getString("surgeryApproach"));
        // A temporarily saved section shows a percentage strictly between 0% and 100%.
        assertNotEquals("0%", hub.tvSsqk.getText().toString());
        assertNotEquals("100%", hub.tvSsqk.getText().toString());

        ssqk = open(R.id.ll_ssqk, SsqkActivity.class);
        // A temporarily saved section reopens with submit hidden.
        assertEquals(View.GONE, ssqk.btnSubmit.getVisibility());
        assertTrue(ssqk.cbSfjssszlYes.isChecked());
        assertEquals("腹腔镜手术", ssqk.tvSsfs.getText().toString());
    }

    @Test
    public void pathologyClosePromptSaves() throws Exception {
        hub("1");
        ShbljgActivity shbljg = open(R.id.ll_shbljg, ShbljgActivity.class);
        shbljg.cbBljcYes.setChecked(true);
        pick(shbljg.tvBllx, 0);
        // The close button asks whether to save; yes stores the section and finishes with code
        // 105.
        click(shbljg.ibClose);
        Dialog prompt = dialog();
        assertEquals("请问是否对当前内容进行保存?", text(prompt.getWindow().getDecorView(), R.id.message));
        click(prompt.findViewById(R.id.yes));
        saved(shbljg, 105);
        JSONObject pathology = stored("postPatho").getJSONObject("body").getJSONObject("pathology");
        assertEquals("肝细胞癌", pathology.getString("pathologicalType"));

        shbljg = open(R.id.ll_shbljg, ShbljgActivity.class);
        assertEquals(View.VISIBLE, shbljg.llBl.getVisibility());
        assertEquals("肝细胞癌", shbljg.tvBllx.getText().toString());
    }

    @Test
    public void adjuvantTreatmentEditToggleAndResubmit() throws Exception {
        hub("1");
        ShfzzlActivity shfzzl = open(R.id.ll_shfzzl, ShfzzlActivity.class);
        // Stage index 0 with the surgical box checked, submitted with code 106.
        pick(shfzzl.tvDqzljd, 0);
        shfzzl.cbSszl.setChecked(true);
        click(shfzzl.btnSubmit);
        saved(shfzzl, 106);

        shfzzl = open(R.id.ll_shfzzl, ShfzzlActivity.class);
        // Reopened after submit, the form is locked: submit is hidden, boxes are disabled and the
        // picker is not clickable. btnEdit unlocks it.
        assertEquals(View.GONE, shfzzl.btnSubmit.getVisibility());
        assertFalse(shfzzl.cbZyzl.isEnabled());
        assertFalse(shfzzl.tvDqzljd.isClickable());
        click(shfzzl.btnEdit);
        assertEquals(View.VISIBLE, shfzzl.btnSubmit.getVisibility());
        assertTrue(shfzzl.cbZyzl.isEnabled());
        shfzzl.cbZyzl.setChecked(true);
        // Stage index 1 gives 治疗结束; the surgical answer from the first save is kept alongside the
        // new TCM answer.
        pick(shfzzl.tvDqzljd, 1);
        click(shfzzl.btnSubmit);
        saved(shfzzl, 106);
        JSONObject body = stored("postTx").getJSONObject("body");
        assertEquals("治疗结束", body.getString("treatmentStage"));
        assertEquals("2", body.getJSONObject("surgicalTreatment").getString("whether"));
        assertEquals("2", body.getJSONObject("tcmTreatment").getString("whether"));

        shfzzl = open(R.id.ll_shfzzl, ShfzzlActivity.class);
        assertTrue(shfzzl.cbZyzl.isChecked());
        assertEquals("治疗结束", shfzzl.tvDqzljd.getText().toString());
    }

    @Test
    public void followUpResultCountsInHomeStatistics() throws Exception {
        hub("1");
        SfxxActivity sfxx = open(R.id.ll_sfxx, SfxxActivity.class);
        sfxx.cbBsyyNo.setChecked(true);
        // Assessment standard index 0 and result index 1, stored as 部分缓解, with both no boxes
        // answered; saved with code 107.
        pick(sfxx.tvZlpgPgbz, 0);
        pick(sfxx.tvZlpgPgjg, 1);
        sfxx.cbZlzlNo.setChecked(true);
        sfxx.cbBqjzNo.setChecked(true);
        click(sfxx.btnSubmit);
        saved(sfxx, 107);
        assertEquals("100%", hub.tvSfxx.getText().toString());
        assertEquals("部分缓解", stored("followUpInfo").getJSONObject("body").getJSONObject("tumorAssessment")
                .getString("result"));
        assertEquals("部分缓解", open(R.id.ll_sfxx, SfxxActivity.class).tvZlpgPgjg.getText().toString());

        // The home screen's chart1 is drawn onto a plain Canvas; legacy graphics mode lets
        // ShadowCanvas record each drawn text in order.
        MainActivity main = start(MainActivity.class);
        Canvas canvas = new Canvas();
        main.findViewById(R.id.chart1).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        // Each count is drawn just before its label, so the entry before a label is its count: one
        // record with 部分缓解 and none with 完全缓解. A missing label makes indexOf return -1, and get
        // then throws.
        assertEquals("1", texts.get(texts.indexOf("部分缓解") - 1));
        assertEquals("0", texts.get(texts.indexOf("完全缓解") - 1));
    }

    @Test
    public void adverseEventRowsWithGradePicker() throws Exception {
        hub("1");
        BlsjActivity blsj = open(R.id.ll_blsj, BlsjActivity.class);
        blsj.cbBlsjYes.setChecked(true);
        // Adds a second event row; the loop fills both, with grade indexes 1 and 2.
        click(blsj.tvAddview);
        String[] names = {"发热", "腹痛"};
        for (int i = 0; i < 2; i++) {
            View row = blsj.llAddview.getChildAt(i);
            ((EditText) row.findViewById(R.id.et_blsj_mc)).setText(names[i]);
            pick(row.findViewById(R.id.tv_blsj_fj), i + 1);
        }
        click(blsj.btnSubmit);
        saved(blsj, 108);
        JSONObject body = stored("adverseEvent").getJSONObject("body");
        // Grade index 2 is stored as 3级 for the second row, and index 1 as 2级 for the first.
        assertEquals(2, body.getIntValue("adverseEvent"));
        assertEquals("腹痛", body.getJSONArray("eventList").getJSONObject(1).getString("eventName"));
        assertEquals("3级", body.getJSONArray("eventList").getJSONObject(1).getString("eventGrade"));

        blsj = open(R.id.ll_blsj, BlsjActivity.class);
        LinearLayout rows = blsj.llAddview;
        assertEquals(2, rows.getChildCount());
        // Reopened rows are numbered from 1 in their titles.
        assertEquals("不良事件2", text(rows.getChildAt(1), R.id.tv_blsj_name));
        assertEquals("腹痛", text(rows.getChildAt(1), R.id.et_blsj_mc));
        assertEquals("2级", text(rows.getChildAt(0), R.id.tv_blsj_fj));
    }

    @Test
    public void submitRefusedForEmptyRequiredField() throws Exception {
        hub("1");
        SsqkActivity ssqk = open(R.id.ll_ssqk, SsqkActivity.class);
        // Yes to surgery makes the surgery date required; the refusal leaves nothing stored for
        // postOper.
        ssqk.cbSfjssszlYes.setChecked(true);
        click(ssqk.btnSubmit);
        assertEquals("手术日期不能为空", toast());
        assertFalse(ssqk.isFinishing());
        assertNull(stored("postOper"));
    }

    @Test
    public void recordUnderReviewIsNotEditable() throws Exception {
        // Seeds a temporarily saved past-history section with drinkingHistory 2, then sets the
        // record's auditStatus to 2 directly while holding the server's monitor.
        api(doctor, "/ch/ph/v1/temporary/create", obj("patientId", record, "drinkingHistory", 2));
        synchronized (server) {
            server.records.get(record).put("auditStatus", 2);
        }
        hub("2");
        // Opened with status 2, the hub hides submit, and the section loads read-only with the
        // value 2 shown as the yes box.
        assertEquals(View.GONE, hub.btnTjsh.getVisibility());
        JwsActivity jws = open(R.id.ll_jws, JwsActivity.class);
        assertTrue(jws.cbYjsYes.isChecked());
        assertEquals(View.GONE, jws.btnEdit.getVisibility());
        assertEquals(View.GONE, jws.btnSubmit.getVisibility());
        assertFalse(jws.cbYjsNo.isEnabled());
        assertFalse(jws.etSsfs.isFocusable());
        // Clicking a picker does nothing while the form is read-only: the latest dialog is not
        // showing.
        click(jws.tvHys);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void yesNoPairShowsAndHidesItsContainer() throws Exception {
        hub("1");
        JwsActivity jws = open(R.id.ll_jws, JwsActivity.class);
        assertEquals(View.GONE, jws.llSsqk.getVisibility());
        // Yes reveals the container; checking no unchecks yes and hides it again.
        jws.cbSszlYes.setChecked(true);
        assertEquals(View.VISIBLE, jws.llSsqk.getVisibility());
        jws.cbSszlNo.setChecked(true);
        assertFalse(jws.cbSszlYes.isChecked());
        assertEquals(View.GONE, jws.llSsqk.getVisibility());
    }
}
