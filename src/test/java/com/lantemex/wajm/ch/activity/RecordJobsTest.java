/*
 * Tests how a patient record starts and moves through review. A signed consent (ZqtysNewActivity
 * with SignActivity) or a photo consent (ZqtysActivity) leads into the record hub BlxqActivity,
 * and the consent can also be taken later from the hub. The hub shows completion for each section,
 * submits the record for review, and lets a reviewer reject and then approve it. Signing goes
 * through an ActivityController so the consent screen can be paused and resumed after SignActivity
 * closes. Failure paths use TestServer.BROKEN and breakPaths to make one server path fail and
 * expect the toast held in each entry's third element; passing null restores the path.
 */
package com.lantemex.wajm.ch.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;
import com.lantemex.wajm.up.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordJobsTest extends CaseScreens {

    /**
     * Preferences file "sign" opened in mode 0, private to the app; tests seed and read its yes
     * and imageUrl keys.
     */
    static SharedPreferences signPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0);
    }

    static void stroke(View pad) {
        // One stroke from (20, 20) to (120, 60): a down event and then an up event, with no moves
        // between.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 60, 0));
    }

    /** Signs in SignActivity, opened from the consent screen, and comes back to it. */
    static void sign(ActivityController<ZqtysNewActivity> consent) {
        click(consent.get(), R.id.tv_sign);
        SignActivity sign = next(consent.get(), SignActivity.class);
        View pad = sign.findViewById(R.id.signature_pad);
        stroke(pad);
        // Clearing the pad after the first stroke makes the next confirm fail with a toast, so the
        // check reads the pad's current state.
        click(sign, R.id.btn_clear);
        click(sign, R.id.btn_sure);
        assertEquals("请先签名", toast());
        // A new stroke lets confirm finish the signing screen.
        stroke(pad);
        click(sign, R.id.btn_sure);
        assertTrue(sign.isFinishing());
        // SignActivity's result is not handed back here; pausing and resuming the consent screen
        // is what makes it pick up the signature, shown by the button text changing to 重新签名.
        consent.pause().resume();
        assertEquals("重新签名", text(consent.get(), R.id.tv_sign));
    }

    /** 点击上传 in the hub, signs and submits the consent. */
    static ActivityController<ZqtysNewActivity> signFromHub(BlxqActivity hub) {
        // While the record has no consent, this row starts the signed-consent screen.
        click(hub, R.id.tv_xiangqing);
        ActivityController<ZqtysNewActivity> consent =
                Robolectric.buildActivity(ZqtysNewActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        sign(consent);
        click(consent.get(), R.id.btn_submit);
        return consent;
    }

    /** Opens 基本信息 from the hub, fills a name and sex, and saves it temporarily. */
    static void saveBasicInformation(BlxqActivity hub) {
        click(hub, R.id.ll_jbxx);
        JbxxActivity info = next(hub, JbxxActivity.class);
        type(info, R.id.tv_name, "李四");
        check(info, R.id.cb_nv);
        // btn_edit on a new screen saves temporarily, which is enough to create the record on the
        // server.
        click(info, R.id.btn_edit);
        back(hub, info);
    }

    @Test
    public void newRecordWithSignedConsent() {
        // The yes key is seeded with "2" and checked later to show the consent flow leaves it
        // unchanged.
        signPrefs().edit().putString("yes", "2").commit();
        ActivityController<ZqtysNewActivity> consent = Robolectric.buildActivity(ZqtysNewActivity.class).setup();
        // Submitting before signing is refused.
        click(consent.get(), R.id.btn_submit);
        assertEquals("签名信息不能为空,您可以先跳过此操作", toast());
        sign(consent);
        // Each broken upload keeps the screen open: the toast matches the entry's message and no
        // next screen is started.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/system/image/upload/create");
            click(consent.get(), R.id.btn_submit);
            assertEquals(broken[2], toast());
            assertNull(shadowOf(consent.get()).getNextStartedActivity());
        }
        TestServer.breakPaths(null, "/system/image/upload/create");
        click(consent.get(), R.id.btn_submit);
        BlxqActivity hub = next(consent.get(), BlxqActivity.class);
        // The hub receives the uploaded signature's image uuid as zqtysUuid, and the imageUrl key
        // is emptied afterwards.
        String image = hub.getIntent().getStringExtra("zqtysUuid");
        assertTrue(server.images.containsKey(image));
        assertEquals("", signPrefs().getString("imageUrl", ""));
        assertEquals("2", signPrefs().getString("yes", ""));

        saveBasicInformation(hub);
        JSONObject record = server.records.values().iterator().next();
        // Saving basic information creates the record with that consent image attached.
        assertEquals(image, record.getString("consentImageId"));
        assertEquals("李四", record.getJSONObject("sections").getJSONObject("info").getJSONObject("body").get("name"));
        assertEquals("已上传病人知情同意书", text(hub, R.id.tv_zqtys));
        // Two digits, so 10 to 99 percent: part of the section is filled but not all of it.
        assertTrue(text(hub, R.id.tv_jbxx).matches("[1-9]\\d%"));
    }

    @Test
    public void consentSkippedThenTakenInTheHubBeforeBasicInformation() {
        signPrefs().edit().putString("yes", "2").commit();
        ZqtysNewActivity skip = start(ZqtysNewActivity.class);
        // btn_sudo skips the consent and goes straight to the hub.
        click(skip, R.id.btn_sudo);
        BlxqActivity hub = next(skip, BlxqActivity.class);
        assertEquals("2", signPrefs().getString("yes", ""));
        ActivityController<ZqtysNewActivity> consent = signFromHub(hub);
        // Started from the hub, a submitted consent returns a result instead of starting another
        // hub.
        assertNull(shadowOf(consent.get()).getNextStartedActivity());
        back(hub, consent.get());
        assertEquals("已上传病人知情同意书", text(hub, R.id.tv_zqtys));

        saveBasicInformation(hub);
        assertEquals(1, server.records.size());
        // The record created afterwards takes its consent uuid from that returned result.
        assertEquals(shadowOf(consent.get()).getResultIntent().getStringExtra("zqtysUuid"),
                server.records.values().iterator().next().getString("consentImageId"));
    }

    @Test
    public void newRecordWithPhotoConsent() throws Exception {
        ZqtysActivity consent = start(ZqtysActivity.class);
        click(consent, R.id.btn_submit);
        // Submitting with no photo chosen is refused.
        assertEquals("请先选择图片", toast());
        pickPhoto(consent, R.id.iv_zqtys);
        click(consent, R.id.btn_submit);
        BlxqActivity hub = next(consent, BlxqActivity.class);
        assertTrue(consent.isFinishing());
        assertEquals("xz", hub.getIntent().getStringExtra("flag"));
        JSONObject image = server.images.get(hub.getIntent().getStringExtra("zqtysUuid"));
        // The server holds exactly the bytes of the PNG that pickPhoto wrote.
        assertArrayEquals(Base64.decode(PNG, 0), server.imageBytes.get(image.getString("imgUrl")));

        // Once a consent exists, the same row opens the image viewer at doMain plus imgUrl.
        click(hub, R.id.tv_xiangqing);
        assertEquals(image.getString("doMain") + image.getString("imgUrl"),
                next(hub, ImageViewActivity.class).getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void hubShowsCompletionTakesConsentAndSubmits() throws Exception {
        // Seeds a temporarily saved record and a present-illness section for it; the hub's rows
        // are then compared with the completion values the manage endpoint reports.
        String id = api(doctor, "/ch/info/v1/temporary/create", obj("name", "赵六", "sex", 2)).getString("uuid");
        String hpi = api(doctor, "/ch/hpi/v1/create", obj("patientId", id, "basicLiverDisease", "乙肝")).getString("uuid");
        BlxqActivity hub = start(BlxqActivity.class, "flag", "list", "uuid", id, "auditStatusParam", "1");
        JSONObject completion = api(doctor, "/ch/manage/v1/get?uuid=" + id, null).getJSONObject("completion");
        String[] keys = {"info", "hpi", "ph", "preOper", "postOper", "postPatho", "postTx", "followUpInfo", "adverseEvent"};
        int[] rows = {R.id.tv_jbxx, R.id.tv_xbs, R.id.tv_jws, R.id.tv_sqpg, R.id.tv_ssqk, R.id.tv_shbljg, R.id.tv_shfzzl,
                R.id.tv_sfxx, R.id.tv_blsj};
        // keys and rows are parallel arrays: each completion value appears with a percent sign in
        // its row.
        for (int i = 0; i < keys.length; i++) assertEquals(completion.getIntValue(keys[i]) + "%", text(hub, rows[i]));
        // The present-illness section seeded above counts as complete.
        assertEquals("100%", text(hub, R.id.tv_xbs));
        assertEquals("未上传病人知情同意书", text(hub, R.id.tv_zqtys));
        click(hub, R.id.btn_tjsh);
        // Submitting for review is refused without a consent, and the audit status stays 1.
        assertEquals("请填写知情同意书", toast());
        assertEquals(1, server.records.get(id).getIntValue("auditStatus"));

        click(hub, R.id.ll_xbs);
        XbsActivity xbs = next(hub, XbsActivity.class);
        // The section row opens its screen with the section's own uuid, not the record's.
        assertEquals(hpi, xbs.getIntent().getStringExtra("uuid"));
        assertEquals("乙肝", text(xbs, R.id.et_gbmc));

        ActivityController<ZqtysNewActivity> consent = signFromHub(hub);
        back(hub, consent.get());
        assertEquals("已上传病人知情同意书", text(hub, R.id.tv_zqtys));
        JSONObject image = server.images.get(server.records.get(id).getString("consentImageId"));
        click(hub, R.id.tv_xiangqing);
        assertEquals(image.getString("doMain") + image.getString("imgUrl"),
                next(hub, ImageViewActivity.class).getIntent().getStringExtra("imageUrl"));
        // A failed submit shows each broken entry's message and leaves the hub open.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/ch/audit/v1/submit/create");
            click(hub, R.id.btn_tjsh);
            assertEquals(broken[2], toast());
            assertFalse(hub.isFinishing());
        }
        TestServer.breakPaths(null, "/ch/audit/v1/submit/create");
        click(hub, R.id.btn_tjsh);
        assertEquals("提交成功", toast());
        assertTrue(hub.isFinishing());
        // A successful submit moves auditStatus from 1 to 2.
        assertEquals(2, server.records.get(id).getIntValue("auditStatus"));
    }

    @Test
    public void reviewerRejectsWithReasonThenApproves() throws Exception {
        synchronized (server) {
            server.images.put("c1", obj("uuid", "c1", "doMain", StubServer.DOMAIN, "imgUrl", "/upload/c1.png"));
        }
        // The record is created with consent image c1 and submitted over HTTP, so its audit status
        // is 2 before the hub opens.
        String id = api(doctor, "/ch/info/v1/temporary/create", obj("name", "赵六", "consentImageId", "[c1]")).getString("uuid");
        api(doctor, "/ch/audit/v1/submit/create?patientId=" + id, null);
        // Logs in the second account; the hub opened next shows no submit button but does offer
        // pass and fail.
        TestServer.login("13800000000", "admin1234");
        BlxqActivity hub = start(BlxqActivity.class, "flag", "list", "uuid", id, "auditStatusParam", "2");
        assertEquals(View.GONE, hub.findViewById(R.id.btn_tjsh).getVisibility());
        click(hub, R.id.btn_butongguo);
        Dialog reason = dialog();
        // Rejecting with an empty description is refused. With a description the hub finishes,
        // auditStatus becomes 3 and the text is stored as auditReason.
        click(reason.findViewById(R.id.yes));
        assertEquals("请输入审核描述", toast());
        ((TextView) reason.findViewById(R.id.et_shxx)).setText("缺少出院记录");
        click(reason.findViewById(R.id.yes));
        assertTrue(hub.isFinishing());
        assertEquals(3, server.records.get(id).getIntValue("auditStatus"));
        assertEquals("缺少出院记录", server.records.get(id).getString("auditReason"));

        // After the doctor resubmits, approval shows 审核成功, finishes the hub and sets auditStatus
        // to 4.
        api(doctor, "/ch/audit/v1/submit/create?patientId=" + id, null);
        hub = start(BlxqActivity.class, "flag", "list", "uuid", id, "auditStatusParam", "2");
        click(hub, R.id.btn_tongguo);
        assertEquals("审核成功", toast());
        assertTrue(hub.isFinishing());
        assertEquals(4, server.records.get(id).getIntValue("auditStatus"));
    }
}
