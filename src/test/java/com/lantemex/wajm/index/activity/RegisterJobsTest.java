/*
 * Tests new-user registration: the register form, the SMS code, the password screen and the first
 * login with the new account. The full-flow test follows the screens through the intents each one
 * starts. The other two drive RegisterActivity and PassActivity alone and check each validation or
 * server error toast. Every test starts from a reset TestServer and reuses the LoginJobsTest
 * helpers.
 */
package com.lantemex.wajm.index.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lantemex.wajm.index.activity.LoginJobsTest.click;
import static com.lantemex.wajm.index.activity.LoginJobsTest.login;
import static com.lantemex.wajm.index.activity.LoginJobsTest.next;
import static com.lantemex.wajm.index.activity.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * PHONE has no account on a reset server, and ID has the 18 characters the identity check
     * accepts.
     */
    private static final String PHONE = "13900000001", ID = "110101199001011234";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    @Test
    public void j4RegisterThenSetPasswordAndLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_xzcyh);
        RegisterActivity register = next(login, RegisterActivity.class);
        // Picks the role row; the stored account ends up with userType 2.
        click(register, R.id.ll_gly);
        type(register, R.id.et_zsxm, "张三");
        type(register, R.id.et_sfzh, ID);
        type(register, R.id.et_sjhm, PHONE);
        ((CheckBox) register.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(register, R.id.btn_getcode);
        TestServer.waitForNetwork();
        // A successful code request starts the 60-second countdown on the same button.
        assertEquals("60秒后重新获取", ((TextView) register.findViewById(R.id.btn_getcode)).getText().toString());
        // Reads the code the server issued for this phone, so the next step passes verification.
        type(register, R.id.et_yzm, server.smsCode(PHONE));
        click(register, R.id.btn_next);
        TestServer.waitForNetwork();
        PassActivity pass = next(register, PassActivity.class);
        type(pass, R.id.et_password, "abc12345");
        type(pass, R.id.et_surepassword, "abc12345");
        click(pass, R.id.btn_submit);
        TestServer.waitForNetwork();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JSONObject account = server.account(PHONE);
        // Joins name, userType and identity number into one string so that all three are checked
        // in a single assertion.
        assertEquals("张三 2 " + ID, account.getString("name") + " " + account.get("userType") + " " + account.get("identityNumber"));
        // After registering, the login screen opens with the new phone already filled in.
        LoginActivity again = next(pass, LoginActivity.class);
        assertEquals(PHONE, ((TextView) again.findViewById(R.id.et_phonenumber)).getText().toString());
        ((CheckBox) again.findViewById(R.id.cb_xieyi)).setChecked(true);
        login(again, PHONE, "abc12345");
        next(again, MainActivity.class);
        // A fresh server holds only this session, so its single token must belong to the new
        // account.
        assertEquals(account.getString("uuid"), server.tokens.values().iterator().next());
    }

    @Test
    public void registerChecksFieldsPhoneAndCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Columns are name, identity number, phone, code and expected toast. A null code clicks
        // the get-code button, anything else clicks next. The box is ticked after the first case,
        // so only that case hits the agreement check. The others cover an empty name, a
        // 17-character identity number, a phone starting with 2, an already-registered phone, an
        // empty code and a wrong code.
        String[][] cases = {{"张三", ID, PHONE, null, "请勾选用户隐私协议"}, {"", ID, PHONE, null, "真实姓名不能为空"},
                {"张三", "11010119900101123", PHONE, null, "请填写15位或18位身份证号码"},
                {"张三", ID, "2390000000", null, "手机号格式不符"}, {"张三", ID, "13800000000", null, "该手机号已注册"},
                {"张三", ID, PHONE, "", "验证码不能为空"}, {"张三", ID, PHONE, "123456", "验证码错误或已过期"}};
        for (String[] c : cases) {
            type(register, R.id.et_zsxm, c[0]);
            type(register, R.id.et_sfzh, c[1]);
            type(register, R.id.et_sjhm, c[2]);
            // TextView.setText(null) shows empty text, so null codes leave the field blank.
            type(register, R.id.et_yzm, c[3]);
            click(register, c[3] == null ? R.id.btn_getcode : R.id.btn_next);
            TestServer.waitForNetwork();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            ((CheckBox) register.findViewById(R.id.cb_xieyi)).setChecked(true);
        }
        // Both endpoints fail in the same way, so each of the two buttons must show that entry's
        // toast.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/auth/v1/sms/register/get", "/auth/v1/valid/get");
            for (int button : new int[]{R.id.btn_getcode, R.id.btn_next}) {
                click(register, button);
                TestServer.waitForNetwork();
                assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // The server issues no code for the already-registered phone.
        assertNull(server.smsCode("13800000000"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passChecksRuleAndMatch() {
        // Opens PassActivity with the form extras but without the phone-verification step. This is
        // why the otherwise valid third case gets the verify-phone toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassActivity.class)
                .putExtra("name", "张三").putExtra("identityNumber", ID).putExtra("phoneNumber", PHONE);
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent).setup().get();
        String[][] cases = {{"abcdefgh", "abcdefgh", "密码为8-16位，至少包含字母、数字、符号两种组合"},
                {"abc12345", "abc12346", "两次密码不相同"}, {"abc12345", "abc12345", "请先验证手机号"}};
        for (String[] c : cases) {
            type(pass, R.id.et_password, c[0]);
            type(pass, R.id.et_surepassword, c[1]);
            click(pass, R.id.btn_submit);
            TestServer.waitForNetwork();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No account is created, and no screen is started, by any of the rejected submits.
        assertNull(server.account(PHONE));
        assertNull(shadowOf(pass).getNextStartedActivity());
    }
}
