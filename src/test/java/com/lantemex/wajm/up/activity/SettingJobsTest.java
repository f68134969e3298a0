/*
 * Drives the settings and feedback screens under Robolectric against the stub server that
 * TestServer resets. Each test logs in, builds a screen, clicks views by id and follows the
 * activities they start. The static click, text and open helpers are also imported by
 * ZhyaqJobsTest.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and feedback, the me page's plain menus. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Waiting after each click lets the request it started finish, so the toast, finishing state
     * or server data read next reflect the reply.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestServer.waitForNetwork();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row and starts the screen it opened. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from, int id) throws ClassNotFoundException {
        click(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent names its target only by class name, so the class is loaded by
        // reflection; the cast cannot be checked, hence the suppression.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Building with the same intent keeps its extras for the new screen.
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitForNetwork();
        return next;
    }

    @Test
    public void settingsOpenAccountSecurityAboutWithVersionAndPrivacyPolicy() throws ClassNotFoundException {
        TestServer.reset();
        TestServer.login("13800000000", "admin1234");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The number is masked as TextViewInput.phoneNumber masks in TextViewInputTest: the first
        // three and last four digits stay.
        assertEquals("138****0000", text(open(setting, R.id.ll_zhyaq), R.id.tv_phonenumber));
        assertEquals("Version1.0.0", text(open(setting, R.id.ll_gnjs), R.id.tv_vn));
        String policy = text(open(setting, R.id.ll_yszc), R.id.tv_yszc);
        assertTrue(policy.contains("隐私政策"));
        // The expected text passes through Html.fromHtml, so the screen must show the resource
        // rendered from HTML, not its raw tags.
        assertEquals(Html.fromHtml(setting.getString(R.string.privacy_policy)).toString(), policy);
        click(setting, R.id.ib_close);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndStoresSentText() {
        StubServer server = TestServer.reset();
        JSONObject me = server.addAccount("王医生", "13900000020", 1, 0, "");
        me.put("passWord", "abc12345");
        TestServer.login("13900000020", "abc12345");
        Activity wyfk = Robolectric.buildActivity(WyfkActivity.class).setup().get();
        TextView content = wyfk.findViewById(R.id.et_content);
        content.setText("  ");
        click(wyfk, R.id.btn_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Two spaces count as empty, so nothing reaches the server and the screen stays open.
        assertTrue(server.feedback.isEmpty());
        assertFalse(wyfk.isFinishing());

        content.setText("希望增加病历导出功能");
        click(wyfk, R.id.btn_submit);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wyfk.isFinishing());
        assertEquals("希望增加病历导出功能", server.feedback.get(0).getString("content"));
        // The stored feedback is tied to the logged-in account by its uuid.
        assertEquals(me.getString("uuid"), server.feedback.get(0).getString("accountId"));
    }
}
