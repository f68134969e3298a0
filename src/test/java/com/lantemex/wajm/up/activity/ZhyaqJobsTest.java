/*
 * Runs the account security flows end to end against the stub server: account info and avatar
 * upload, changing the phone with codes sent to the old and new numbers, changing the password,
 * and logging out. setUp resets the server, then adds and logs in a fresh doctor account before
 * each test, so tests share no state. The account JSONObject is the server's live record, so
 * assertions read changes straight from it. Failure paths loop over TestServer.BROKEN, break the
 * named paths for each entry and expect the entry's third element as the toast; they then restore
 * the paths with null before the success path.
 */
package com.lantemex.wajm.up.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.lantemex.wajm.up.activity.SettingJobsTest.click;
import static com.lantemex.wajm.up.activity.SettingJobsTest.open;
import static com.lantemex.wajm.up.activity.SettingJobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account security (ZhyaqActivity and the screens it opens) and the checks those rest on. */
@RunWith(RobolectricTestRunner.class)
public class ZhyaqJobsTest {
    /**
     * NEW_PHONE is not registered, so the server accepts it as a new number.
     */
    private static final String PHONE = "13900000010", NEW_PHONE = "13700000011";
    private StubServer server;
    private JSONObject me;
    /**
     * Kept as a controller so a test can pause and resume the screen to make it reload.
     */
    private ActivityController<ZhyaqActivity> zhyaq;

    @Before
    public void setUp() {
        server = TestServer.reset();
        me = server.addAccount("王医生", PHONE, 1, 0, "110101199001011228");
        me.put("passWord", "abc12345");
        // The token is stored on the record so the logout test can check that the server dropped
        // it.
        me.put("token", TestServer.login(PHONE, "abc12345").getString("token"));
        zhyaq = Robolectric.buildActivity(ZhyaqActivity.class).setup();
    }

    /**
     * Unlike UpSteps.type, this does not check that the view is focusable.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is read, so each assertion must come right after the action whose
     * message it checks.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountInfoShowsTheAccountAndChangesTheAvatar() throws Exception {
        Activity zhxx = open(zhyaq.get(), R.id.ll_zhxx);
        assertEquals("王医生", text(zhxx, R.id.tv_name));
        assertEquals("女", text(zhxx, R.id.tv_sex));
        assertEquals("医生", text(zhxx, R.id.tv_role));
        assertEquals("110101199001011228", text(zhxx, R.id.tv_sfzh));
        assertEquals(PHONE, text(zhxx, R.id.tv_phone));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(zhxx, R.id.iv_touxiang);
        Intent album = shadowOf(zhxx).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 PNG gives the upload actual bytes to compare with what the server stores.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's answer is handed back by hand: a list of one Photo with the file's path
        // under RESULT_PHOTOS.
        shadowOf(zhxx).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                EasyPhotos.RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(new Photo(photo.getPath())))));
        // The upload may need several rounds of waiting; this stops after 50 or once the record
        // gains headImgId.
        for (int i = 0; i < 50 && me.get("headImgId") == null; i++) TestServer.waitForNetwork();
        assertEquals("修改成功", toast());
        JSONObject image = server.images.get(me.getString("headImgId"));
        // The server's bytes must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.imageBytes.get(image.getString("imgUrl")));
        assertEquals("https://203.0.113.10" + image.getString("imgUrl"),
                app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("netWorkImageUrl", ""));
    }

    @Test
    public void changePhoneWithCodesSentToTheOldAndTheNewPhone() throws Exception {
        Activity ghsjh = open(zhyaq.get(), R.id.ll_ghsjh);
        // The middle four digits are masked: 13900000010 shows as 139****0010.
        assertEquals("当前手机号：139****0010", text(ghsjh, R.id.tv_showsjh));
        click(ghsjh, R.id.btn_getcode);
        // The code comes from the server's record of sent codes, so btn_getcode must be clicked
        // before it is read.
        type(ghsjh, R.id.et_yzm, server.smsCode(PHONE));
        Activity sure = open(ghsjh, R.id.btn_ghsjh);
        type(sure, R.id.et_xinshoujihao, NEW_PHONE);
        click(sure, R.id.btn_getcode);
        type(sure, R.id.et_yzm, server.smsCode(NEW_PHONE));
        click(sure, R.id.btn_ghsjh);
        assertEquals("修改成功", toast());
        assertEquals(NEW_PHONE, me.getString("phoneNumber"));
        assertTrue(sure.isFinishing());
        // The second screen's result goes back to the first using the intent that started it, with
        // no data; the first screen then finishes itself.
        shadowOf(ghsjh).receiveResult(sure.getIntent(), shadowOf(sure).getResultCode(), null);
        assertTrue(ghsjh.isFinishing());
        // Pausing and resuming makes the screen show the number again, now NEW_PHONE masked.
        zhyaq.pause().resume();
        assertEquals("137****0011", text(zhyaq.get(), R.id.tv_phonenumber));
        TestServer.login(NEW_PHONE, "abc12345");
    }

    @Test
    public void changePasswordThenLogOutEndsTheSession() throws Exception {
        Activity xgmm = open(zhyaq.get(), R.id.ll_xgmm);
        type(xgmm, R.id.et_oldpass, "abc12345");
        type(xgmm, R.id.et_newpass, "xyz98765");
        type(xgmm, R.id.et_surepass, "xyz98765");
        click(xgmm, R.id.btn_baocun);
        assertEquals("修改成功", toast());
        assertTrue(xgmm.isFinishing());
        assertEquals("xyz98765", me.getString("passWord"));

        // Each broken variant of the exit path must show its message and leave the screen open.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/login/logs/v1/exit/update");
            click(zhyaq.get(), R.id.tv_tuichu);
            // Logging out asks for confirmation first, and the dialog's yes button sends the exit
            // request.
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            TestServer.waitForNetwork();
            assertEquals(broken[2], toast());
            assertFalse(zhyaq.get().isFinishing());
        }
        TestServer.breakPaths(null, "/login/logs/v1/exit/update");
        click(zhyaq.get(), R.id.tv_tuichu);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.waitForNetwork();
        // A successful exit removes the token on the server, opens LoginActivity, finishes the
        // screen and clears BKGT-LOVE from the userInfo preferences.
        assertFalse(server.tokens.containsKey(me.getString("token")));
        assertEquals(LoginActivity.class.getName(), shadowOf(zhyaq.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(zhyaq.get().isFinishing());
        assertNull(zhyaq.get().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("BKGT-LOVE", null));
        TestServer.login(PHONE, "xyz98765");
    }

    @Test
    public void oldPhoneRefusesMissingOrWrongCode() throws Exception {
        Activity ghsjh = open(zhyaq.get(), R.id.ll_ghsjh);
        click(ghsjh, R.id.btn_ghsjh);
        assertEquals("验证码不能为空", toast());
        for (Object[] broken : TestServer.BROKEN) {
            // Both the code request and the code check are broken, so both clicks show the entry's
            // message.
            TestServer.breakPaths(broken, "/auth/v1/sms/changePhone/get", "/auth/v1/valid/update");
            click(ghsjh, R.id.btn_getcode);
            assertEquals(broken[2], toast());
            type(ghsjh, R.id.et_yzm, "123456");
            click(ghsjh, R.id.btn_ghsjh);
            assertEquals(broken[2], toast());
        }
        TestServer.breakPaths(null, "/auth/v1/sms/changePhone/get", "/auth/v1/valid/update");
        click(ghsjh, R.id.btn_getcode);
        // An extra digit makes the code differ from the one sent; for example, 123456 becomes
        // 1234560.
        type(ghsjh, R.id.et_yzm, server.smsCode(PHONE) + "0");
        click(ghsjh, R.id.btn_ghsjh);
        assertEquals("验证码错误或已过期", toast());
        assertNull(shadowOf(ghsjh).getNextStartedActivity());
    }

    @Test
    public void newPhoneRefusesMalformedOrUsedNumberAndWrongCode() throws Exception {
        // The new-phone screen is built directly, without the old-phone step, so that its own
        // checks can be tested.
        Activity sure = Robolectric.buildActivity(GhsjhsureActivity.class).setup().get();
        type(sure, R.id.et_xinshoujihao, "1390000");
        click(sure, R.id.btn_getcode);
        assertEquals("手机号不符", toast());
        type(sure, R.id.et_xinshoujihao, "13800000000");
        click(sure, R.id.btn_getcode);
        assertEquals("该手机号已被使用", toast());
        // No code is recorded for a number already in use.
        assertNull(server.smsCode("13800000000"));
        type(sure, R.id.et_xinshoujihao, NEW_PHONE);
        click(sure, R.id.btn_getcode);
        type(sure, R.id.et_yzm, server.smsCode(NEW_PHONE) + "0");
        click(sure, R.id.btn_ghsjh);
        assertEquals("验证码错误或已过期", toast());
        // After the wrong code, the record keeps the old number.
        assertEquals(PHONE, me.getString("phoneNumber"));
        assertFalse(sure.isFinishing());
    }

    @Test
    public void passwordChangeRefusesWrongOldPasswordMismatchAndWeakPassword() throws Exception {
        Activity xgmm = open(zhyaq.get(), R.id.ll_xgmm);
        type(xgmm, R.id.et_oldpass, "abc12399");
        type(xgmm, R.id.et_newpass, "xyz98765");
        type(xgmm, R.id.et_surepass, "xyz98766");
        click(xgmm, R.id.btn_baocun);
        // The mismatch is reported first, even though the old password is also wrong.
        assertEquals("两次密码不相同", toast());
        type(xgmm, R.id.et_surepass, "xyz98765");
        click(xgmm, R.id.btn_baocun);
        assertEquals("旧密码错误", toast());
        type(xgmm, R.id.et_oldpass, "abc12345");
        type(xgmm, R.id.et_newpass, "12345678");
        click(xgmm, R.id.btn_baocun);
        // 12345678 has only one kind of character, so it fails the two-kinds rule.
        assertEquals("密码为8-16位，至少包含字母、数字、符号两种组合", toast());
        // No refused attempt changed the stored password.
        assertEquals("abc12345", me.getString("passWord"));
        assertFalse(xgmm.isFinishing());
    }
}
