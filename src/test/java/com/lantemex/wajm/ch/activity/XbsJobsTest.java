/*
 * Drives the present-illness screen, opened from a case hub, through a draft save and then a
 * submit, and checks both the server record and the hub's completion text. A case is created
 * through the API and the hub is started for it. The screen is filled, saved as a draft with
 * btn_edit and reopened to confirm that the stored values load read-only. It is then edited and
 * submitted. The helpers and the shared doctor and server come from CaseScreens.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XbsJobsTest extends CaseScreens {

    /**
     * Looks up a view inside one drug row, the row-th child of ll_qtyw, counted from 0, so the
     * second row is row 1.
     */
    static View drug(XbsActivity xbs, int row, int id) {
        return ((LinearLayout) xbs.findViewById(R.id.ll_qtyw)).getChildAt(row).findViewById(id);
    }

    @Test
    public void presentIllnessSavedThenSubmittedBackToHub() throws Exception {
        // The returned uuid keys the hub's intent and the server.records lookups below.
        String id = api(doctor, "/ch/info/v1/temporary/create", obj("name", "赵六", "sex", 2)).getString("uuid");
        BlxqActivity hub = start(BlxqActivity.class, "flag", "list", "uuid", id, "auditStatusParam", "1");
        click(hub, R.id.ll_xbs);
        XbsActivity xbs = next(hub, XbsActivity.class);
        type(xbs, R.id.et_gbmc, "乙型肝炎");
        check(xbs, R.id.cb_gyh_yes);
        check(xbs, R.id.cb_qtjb_yes);
        // Ticking cb_qtjb_yes must reveal ll_jbmc before et_jbmc can be filled.
        assertEquals(View.VISIBLE, xbs.findViewById(R.id.ll_jbmc).getVisibility());
        type(xbs, R.id.et_jbmc, "高血压");
        check(xbs, R.id.cb_qtyw_yes);
        ((TextView) drug(xbs, 0, R.id.et_qtyw)).setText("恩替卡韦");
        // iv_del_add on row 0 appends a second row. It is left empty, so the submit on the next
        // lines is rejected with the empty-drug toast.
        click(drug(xbs, 0, R.id.iv_del_add));
        assertEquals("药物名称2(合并使用其他药物)", ((TextView) drug(xbs, 1, R.id.tv_ypname)).getText().toString());
        click(xbs, R.id.btn_submit);
        assertEquals("其他药物不能为空", toast());
        // btn_edit saves a draft despite the empty row. The stored drugName lists only the filled
        // entry, and reopening shows one row.
        click(xbs, R.id.btn_edit);
        back(hub, xbs);
        // The draft sits under sections.hpi of the case record with submit still 0.
        JSONObject hpi = server.records.get(id).getJSONObject("sections").getJSONObject("hpi");
        assertEquals(0, hpi.getIntValue("submit"));
        // The ticked yes boxes are stored as whether "2" and withLiverCirrhosis 2. The drug list
        // is stored as one bracketed string.
        assertFields(obj("basicLiverDisease", "乙型肝炎", "withLiverCirrhosis", 2, "patientId", id,
                "otherDisease", obj("whether", "2", "diseaseName", "高血压"),
                "otherDrug", obj("whether", "2", "drugName", "[恩替卡韦]")), hpi.getJSONObject("body"));
        // The hub label must equal the server's hpi completion figure followed by "%".
        int done = api(doctor, "/ch/manage/v1/get?uuid=" + id, null).getJSONObject("completion").getIntValue("hpi");
        assertEquals(done + "%", text(hub, R.id.tv_xbs));

        click(hub, R.id.ll_xbs);
        xbs = next(hub, XbsActivity.class);
        // Reopening passes the saved section's uuid, so the screen loads the draft rather than a
        // blank form.
        assertEquals(hpi.getString("uuid"), xbs.getIntent().getStringExtra("uuid"));
        assertEquals("乙型肝炎", text(xbs, R.id.et_gbmc));
        assertTrue(((CompoundButton) xbs.findViewById(R.id.cb_gyh_yes)).isChecked());
        assertEquals("高血压", text(xbs, R.id.et_jbmc));
        assertEquals(1, ((LinearLayout) xbs.findViewById(R.id.ll_qtyw)).getChildCount());
        assertEquals("恩替卡韦", ((TextView) drug(xbs, 0, R.id.et_qtyw)).getText().toString());
        // A reopened draft is read-only until btn_edit is pressed.
        assertFalse(xbs.findViewById(R.id.et_gbmc).isFocusable());
        click(xbs, R.id.btn_edit);
        click(xbs, R.id.btn_submit);
        // A successful submit returns result code 101 to the hub. The server flag then becomes 1
        // and the hub shows 100%.
        assertEquals(101, shadowOf(xbs).getResultCode());
        back(hub, xbs);
        assertEquals(1, server.records.get(id).getJSONObject("sections").getJSONObject("hpi").getIntValue("submit"));
        assertEquals("100%", text(hub, R.id.tv_xbs));
    }
}
