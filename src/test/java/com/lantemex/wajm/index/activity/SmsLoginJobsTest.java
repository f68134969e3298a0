/*
 * Tests login by SMS code: the code countdown, a successful login that replaces the stored
 * session, and the validation and server error toasts. The success test reaches
 * VerificationCodeActivity from the login screen and later advances the main looper 60 seconds to
 * see the countdown end. The error test drives the screen alone, then breaks both SMS endpoints
 * for each TestServer.BROKEN entry. Every test starts from a reset TestServer.
 */
package com.lantemex.wajm.index.activity;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.lantemex.wajm.index.activity.LoginJobsTest.click;
import static com.lantemex.wajm.index.activity.LoginJobsTest.next;
import static com.lantemex.wajm.index.activity.LoginJobsTest.prefs;
import static com.lantemex.wajm.index.activity.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginJobsTest {
    /**
     * An account that exists on every reset server, so code requests for it succeed.
     */
    private static final String ADMIN = "13800000000";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    @Test
    public void j3SmsCodeLoginWithCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_yanzhengma);
        VerificationCodeActivity sms = next(login, VerificationCodeActivity.class);
        type(sms, R.id.et_sjhm, ADMIN);
        ((CheckBox) sms.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(sms, R.id.btn_getcode);
        TestServer.waitForNetwork();
        Button send = sms.findViewById(R.id.btn_getcode);
        assertEquals("60秒后重新获取", send.getText().toString());
        // The button stays unclickable while the countdown runs.
        assertFalse(send.isClickable());
        type(sms, R.id.et_yzm, server.smsCode(ADMIN));
        // Seeds a stored avatar URL so the test can check that a successful login clears it to an
        // empty string.
        prefs("userInfo").edit().putString("netWorkImageUrl", StubServer.DOMAIN + "/upload/a.png").commit();
        click(sms, R.id.btn_login);
        TestServer.waitForNetwork();
        assertEquals("", prefs("userInfo").getString("netWorkImageUrl", null));
        assertEquals(server.account(ADMIN).getString("uuid"), server.tokens.get(prefs("userInfo").getString("BKGT-LOVE", "")));
        // Logging in finishes the SMS screen and opens MainActivity.
        assertTrue(sms.isFinishing());
        next(sms, MainActivity.class);
        // The button reference is still held after the screen finishes. Advancing 60 seconds must
        // reset its label and make it clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void smsLoginChecksFieldsAndCode() {
        VerificationCodeActivity sms = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        // Columns are phone, code and expected toast; a null code clicks get-code instead of
        // login. An unregistered phone is only reported by the code request.
        String[][] cases = {{ADMIN, "", "请勾选用户隐私协议"}, {"1380000000", "", "手机号格式不符"},
                {ADMIN, "", "验证码不能为空"}, {ADMIN, "123456", "验证码错误或已过期"}, {"13900000009", null, "该手机号未注册"}};
        for (String[] c : cases) {
            type(sms, R.id.et_sjhm, c[0]);
            type(sms, R.id.et_yzm, c[1]);
            // setText(null) leaves the code field empty for the last case.
            click(sms, c[1] == null ? R.id.btn_getcode : R.id.btn_login);
            TestServer.waitForNetwork();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            ((CheckBox) sms.findViewById(R.id.cb_xieyi)).setChecked(true);
        }
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/auth/v1/sms/get", "/up/account/v1/sms/create");
            // The phone is retyped because the last case left an unregistered number in the field.
            type(sms, R.id.et_sjhm, ADMIN);
            click(sms, R.id.btn_getcode);
            TestServer.waitForNetwork();
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
            type(sms, R.id.et_yzm, "123456");
            click(sms, R.id.btn_login);
            TestServer.waitForNetwork();
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.tokens.isEmpty());
        assertNull(shadowOf(sms).getNextStartedActivity());
        // After all failures both buttons show their idle labels again.
        assertEquals("获取验证码", ((Button) sms.findViewById(R.id.btn_getcode)).getText().toString());
        assertEquals("登录", ((Button) sms.findViewById(R.id.btn_login)).getText().toString());
    }
}
