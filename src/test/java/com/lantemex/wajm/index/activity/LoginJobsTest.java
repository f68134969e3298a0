/*
 * Tests the login screen: the first-run consent dialog, password login, field and server error
 * toasts, the agreement text, and the handling of expired sessions and outdated app versions. Each
 * test starts from a freshly reset TestServer, so accounts and tokens do not leak between tests.
 * The static helpers type, click, next, login and prefs are shared with the register and SMS login
 * tests. next builds the started screen from its intent and waits for its requests, so assertions
 * see the loaded state.
 */
package com.lantemex.wajm.index.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Replaced in setUp before every test; tests read its tokens map and accounts directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    /**
     * App-private preferences by file name. "sign" holds the consent flag and "userInfo" holds the
     * session token and user type.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Sets the text directly, without key events, so any text watchers fire once with the whole
     * value.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs work posted to the main looper by the click, so toasts and dialogs exist before the
        // caller asserts. Network replies need a separate waitForNetwork.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that {@code from} started last, checked to be {@code type} and run. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // If nothing was started the intent is null and the test errors at the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // The new screen may send requests during setup; waiting here lets its views be filled
        // from the replies.
        TestServer.waitForNetwork();
        return screen;
    }

    static void login(Activity a, String phone, String password) {
        type(a, R.id.et_phonenumber, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        TestServer.waitForNetwork();
    }

    @Test
    public void j1FirstStartAsksConsentOnce() {
        // With no consent flag stored yet, setup shows the privacy dialog.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户隐私协议与隐私政策", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // Accepting stores "2" under sign/yes.
        assertEquals("2", prefs("sign").getString("yes", ""));
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The second launch creates no dialog, so the latest one is still the first instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j1RefusingConsentClosesTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(login.isFinishing());
        // The default is also "1", so this passes whether refusing stores "1" or stores nothing.
        assertEquals("1", prefs("sign").getString("yes", "1"));
    }

    @Test
    public void j2PasswordLoginStoresTokenAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login(login, "13800000000", "admin1234");
        // The session token is kept under "BKGT-LOVE". The server's tokens map links it back to
        // the account's uuid.
        String token = prefs("userInfo").getString("BKGT-LOVE", "");
        assertEquals(server.account("13800000000").getString("uuid"), server.tokens.get(token));
        assertEquals("3", prefs("userInfo").getString("userType", ""));
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_bingrenshuliang)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void j2LoginChecksFieldsBeforeAndAfterTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The box is ticked only after each case, so only the first case hits the agreement check.
        // The rest cover an empty phone, a 10-digit phone, an empty password, a digits-only
        // password that fails the rule, and a wrong password that only the server rejects.
        String[][] cases = {{"13800000000", "admin1234", "请勾选用户隐私协议"}, {"", "admin1234", "用户名不能为空"},
                {"1380000000", "admin1234", "手机号格式不对"}, {"13800000000", "", "密码不能为空"},
                {"13800000000", "12345678", "密码为8-16位，至少包含字母、数字、符号两种组合"},
                {"13800000000", "admin12345", "密码错误"}};
        for (String[] c : cases) {
            login(login, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        }
        // Each BROKEN entry makes the login endpoint fail in one way; its third element is the
        // toast the screen must show.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/up/account/v1/pwd/create");
            login(login, "13800000000", "admin1234");
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.tokens.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        // After every failure the button returns to its idle label, so a stuck loading state would
        // fail here.
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void j5AgreementAndPrivacyTexts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_xieyixiangqing);
        XieyiActivity xieyi = next(login, XieyiActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The agreement screen must contain the phrase exactly once in its view tree.
        xieyi.getWindow().getDecorView().findViewsWithText(found, "通过短信验证码验证", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        click(xieyi, R.id.ib_close);
        assertTrue(xieyi.isFinishing());
    }

    @Test
    public void j6ExpiredTokenReturnsToLoginAndClosesTheOthers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens a session outside the UI; clearing the server's tokens then makes the stored token
        // invalid.
        TestServer.login("13800000000", "admin1234");
        server.tokens.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitForNetwork();
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // The expired reply finishes every open screen, including the earlier login screen, and
        // starts a fresh login screen.
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j7OutdatedVersionIsSentToLoginWithTheBanner() {
        // A minimum version above the app's own makes MainActivity finish and open login with the
        // update banner naming that version.
        server.minAndroidVersion = "9.9.9";
        TestServer.login("13800000000", "admin1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitForNetwork();
        assertTrue(main.isFinishing());
        TextView banner = next(main, LoginActivity.class).findViewById(R.id.tv_update);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("当前版本过低，请更新到9.9.9或以上版本", banner.getText().toString());
    }
}
