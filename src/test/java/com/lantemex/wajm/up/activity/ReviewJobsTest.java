/*
 * Covers the administrator's review screens: a hub with a pending count, a list of all certified
 * doctors with a sex filter and a name search, a list of pending doctors, and the review screen
 * that approves or rejects. As the assertions on the stub's records show, status 2 marks a pending
 * request, approving sets 4, and rejecting sets 3 with the entered reason. The other tests check
 * two things. Replies that arrive after a screen is destroyed, or broken replies, leave the
 * screens empty with a toast. The pending badge reappears on resume.
 */
package com.lantemex.wajm.up.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.lantemex.wajm.up.activity.UpSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An administrator reviews doctors' certifications. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    @Test
    public void administratorFiltersSearchesApprovesAndRejectsDoctors() throws Exception {
        login("13900000010", 2);
        StubServer s = TestServer.server();
        JSONObject wang = certify(s.addAccount("王医生", "13900000011", 1, 1, ""), 2, "");
        JSONObject zhao = certify(s.addAccount("赵医生", "13900000012", 1, 0, ""), 2, "");
        certify(s.addAccount("钱医生", "13900000013", 1, 1, ""), 4, "");
        YsxxshActivity hub = open(YsxxshActivity.class, new Intent());
        // Two of the three doctors are in status 2; the one at 4 is not counted.
        assertEquals("2", text(hub, R.id.tv_daishenhe));

        click(hub.findViewById(R.id.ll_all));
        YsxxshallActivity all = follow(hub, YsxxshallActivity.class);
        ListView doctors = all.findViewById(R.id.lv_ysxxsh);
        assertEquals(3, rows(doctors).size());
        menu(all, "按性别", "女");
        assertEquals(1, rows(doctors).size());
        assertTrue(rows(doctors).get(0).contains("赵医生"));
        // The menu title now reads 女, so that is the name used to reset it to 不限.
        menu(all, "女", "不限");
        EditText search = all.findViewById(R.id.et_search);
        search.setText("王");
        // The search runs on the keyboard's search action, and its reply arrives over the network.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitForNetwork();
        assertEquals(1, rows(doctors).size());
        clickRow(doctors, "王医生");
        YsrzshActivity review = follow(all, YsrzshActivity.class);
        assertEquals("王医生", text(review, R.id.tv_ysm));
        assertEquals("广州市肿瘤医院", text(review, R.id.tv_yiyuan));
        click(review.findViewById(R.id.btn_tongguo));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        assertEquals(4, wang.getIntValue("auditStatus"));

        click(hub.findViewById(R.id.ll_daishenhe));
        YsxxshdshActivity pending = follow(hub, YsxxshdshActivity.class);
        ListView waiting = pending.findViewById(R.id.lv_ysxxsh);
        // 王医生 was approved above, so only 赵医生 is still pending.
        assertEquals(1, rows(waiting).size());
        clickRow(waiting, "赵医生");
        review = follow(pending, YsrzshActivity.class);
        click(review.findViewById(R.id.btn_butongguo));
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason.findViewById(R.id.yes));
        // The dialog refuses to confirm a rejection with an empty reason.
        assertEquals("请输入审核描述", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_shxx)).setText("科室不符");
        click(reason.findViewById(R.id.yes));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        assertEquals(Arrays.asList(3, "科室不符"), Arrays.asList(zhao.get("auditStatus"), zhao.get("auditReason")));
    }

    @Test
    public void reviewScreensSurviveRepliesAfterLeavingAndBrokenReplies() throws Exception {
        login("13900000016", 2);
        JSONObject sun = certify(TestServer.server().addAccount("孙医生", "13900000017", 1, 1, ""), 2, "");
        Intent intent = new Intent().putExtra("uuid", sun.getString("uuid"));
        // The screen is destroyed before its request is answered; waitForNetwork then delivers the
        // reply, and the test only goes on if that does not throw.
        Robolectric.buildActivity(YsrzshActivity.class, intent).setup().pause().stop().destroy();
        TestServer.waitForNetwork();
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/up/account/v1/check/get", "/up/doc/check/v1/list");
            assertEquals("", text(open(YsrzshActivity.class, intent), R.id.tv_ysm));
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
            // The pending list stays empty when its list reply is broken.
            assertEquals(0, rows(open(YsxxshdshActivity.class, new Intent()).findViewById(R.id.lv_ysxxsh)).size());
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pendingBadgeComesBackWhenADoctorSubmits() throws Exception {
        login("13900000014", 2);
        ActivityController<YsxxshActivity> hub = Robolectric.buildActivity(YsxxshActivity.class).setup();
        TestServer.waitForNetwork();
        View badge = hub.get().findViewById(R.id.tv_daishenhe);
        // No doctor is pending yet, so the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        certify(TestServer.server().addAccount("孙医生", "13900000015", 1, 1, ""), 2, "");
        // Resuming the hub fetches the pending count again.
        hub.pause().resume();
        TestServer.waitForNetwork();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", text(hub.get(), R.id.tv_daishenhe));
    }
}
