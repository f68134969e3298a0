/*
 * Drives the account list and account form screens through the UpSteps helpers against the shared
 * stub server, and checks both the screens and the records the stub keeps. The first test seeds
 * one account, adds a second through the form, hands the form's result back to the list and then
 * edits the seeded one. The second test walks the form through its refusals and failed replies.
 */
package com.lantemex.wajm.up.activity;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lantemex.wajm.up.activity.UpSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An administrator lists, adds and edits accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void administratorAddsAndEditsAccounts() throws Exception {
        login("13900000030", 2);
        StubServer s = TestServer.server();
        s.addAccount("孙医生", "13900000031", 1, 1, "");
        ZhglActivity zhgl = open(ZhglActivity.class, new Intent());
        ListView accounts = zhgl.findViewById(R.id.lv_zhgl);
        assertEquals(1, rows(accounts).size());
        assertTrue(rows(accounts).get(0).contains("孙医生 医生 13900000031"));

        click(zhgl.findViewById(R.id.iv_add));
        // One-element holder that follow fills with the request used to start the form, so
        // handBack can return the result to the list; the edit below reuses it.
        Intent[] request = new Intent[1];
        ZhxzActivity add = follow(zhgl, ZhxzActivity.class, request);
        type(add, R.id.tv_name, "周医生");
        click(add.findViewById(R.id.cb_yishi));
        click(add.findViewById(R.id.cb_nv));
        type(add, R.id.tv_phone, "13900000032");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject zhou = s.account("13900000032");
        assertEquals("周医生", zhou.get("name"));
        assertEquals(1, zhou.get("userType"));
        // Ticking cb_nv is stored as sex 0.
        assertEquals(0, zhou.get("sex"));
        handBack(zhgl, request[0], add);
        // The list only shows the new account once the form's result has been handed back.
        assertEquals(2, rows(accounts).size());

        clickRow(accounts, "孙医生");
        ZhxzActivity edit = follow(zhgl, ZhxzActivity.class, request);
        assertEquals("账号修改", text(edit, R.id.tv_zhms));
        assertEquals("13900000031", text(edit, R.id.tv_phone));
        type(edit, R.id.tv_name, "孙主任");
        click(edit.findViewById(R.id.cb_guanliyuan));
        click(edit.findViewById(R.id.btn_submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Ticking cb_guanliyuan changes userType from 1 to 2, which the list then shows as 管理员.
        assertEquals(2, s.account("13900000031").get("userType"));
        handBack(zhgl, request[0], edit);
        assertTrue(rows(accounts).toString().contains("孙主任 管理员"));
    }

    @Test
    public void accountFormRefusesBadOrTakenPhone() throws Exception {
        login("13900000033", 2);
        ZhxzActivity add = open(ZhxzActivity.class, new Intent());
        type(add, R.id.tv_name, "吴医生");
        click(add.findViewById(R.id.cb_yishi));
        click(add.findViewById(R.id.cb_nan));
        type(add, R.id.tv_phone, "1390000");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("手机号格式不符", ShadowToast.getTextOfLatestToast());
        // This is the logged-in administrator's own number, so it counts as taken.
        type(add, R.id.tv_phone, "13900000033");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_phone, "13900000034");
        // Each BROKEN entry makes the create path fail in its own way and carries the toast to
        // expect at index 2.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/up/account/v1/create");
            click(add.findViewById(R.id.btn_submit));
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        assertEquals(2, TestServer.server().accounts.size());
    }
}
