package com.lantemex.wajm.up.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The steps the up/ job tests take on the real screens: open, click, type, read rows, pick a region or a photo. */
final class UpSteps {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** A fresh server, photo permissions and a small PNG in the Pictures folder; logs in a new account of this type. */
    static JSONObject login(String phone, int userType) throws Exception {
        StubServer s = TestServer.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "card.png").toPath(), Base64.getDecoder().decode(PNG));
        JSONObject a = s.addAccount(userType == 1 ? "张医生" : "李管理", phone, userType, 1, "110101199001011234");
        a.put("passWord", "pass1234");
        TestServer.login(phone, "pass1234");
        return a;
    }

    /** Gives the account a certification (广州市肿瘤医院, a photo of each kind: pc, front, back + phone) in this state. */
    static JSONObject certify(JSONObject a, int auditStatus, String reason) {
        StubServer s = TestServer.server();
        String phone = a.getString("phoneNumber");
        synchronized (s) {
            for (String img : new String[]{"pc" + phone, "front" + phone, "back" + phone}) {
                s.images.put(img, JSON.parseObject("{uuid:'" + img + "',doMain:'" + StubServer.DOMAIN + "',imgUrl:'/upload/"
                        + img + ".png'}"));
            }
            a.putAll(JSON.parseObject("{check:{provinceCode:'440000',cityCode:'440100',department:'肝胆外科',pcImageId:'[pc"
                    + phone + "]',identityFrontId:'[front" + phone + "]',identityBackId:'[back" + phone + "]',remarks:'备注'},"
                    + "submit:1,submitTime:'2024-01-01 10:00:00'}"));
            a.getJSONObject("check").put("hospitalId", hospital("广州市肿瘤医院").get("uuid"));
            a.put("auditStatus", auditStatus);
            a.put("auditReason", reason);
            return a;
        }
    }

    static JSONObject hospital(String name) {
        for (JSONObject h : TestServer.server().hospitals.values()) if (h.getString("hospitalName").equals(name)) return h;
        return null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitForNetwork();
        return a;
    }

    /** Opens the screen `from` started last, checking it is this one; returns it with the intent in `request[0]`. */
    static <T extends Activity> T follow(Activity from, Class<T> screen, Intent... request) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        if (request.length > 0) request[0] = i;
        return open(screen, i);
    }

    /** Hands the result `to` finished with back to `from`, as the device does. */
    static void handBack(Activity from, Intent request, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        TestServer.waitForNetwork();
    }

    /** A tap as the device gives it: only on a view that takes taps. */
    static void click(View v) {
        assertTrue("not clickable", v.isClickable() && v.isEnabled());
        assertTrue(v.performClick());
        TestServer.waitForNetwork();
    }

    static void type(Activity a, int id, String text) {
        assertTrue("not editable", a.findViewById(id).isFocusable());
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each row of the list as the texts it shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(texts(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    static void clickRow(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                TestServer.waitForNetwork();
                return;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    /** Opens the drop-down tab showing this text and picks the row showing that text. */
    static void menu(Activity a, String tab, String row) {
        click(find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(tab)));
        clickRow((ListView) find(a.getWindow().getDecorView(), v -> v instanceof ListView && v.getId() == View.NO_ID
                && v.isShown()), row);
    }

    static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    /** Picks a province and city by their places on the region wheels and confirms. */
    static void region(View field, int province, int city) {
        click(field);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(city);
        click(wheels.findViewById(R.id.btn_sure));
    }

    /** Taps a photo slot, picks the PNG in the album and waits for Luban and the upload; returns the image's uuid. */
    static String photo(Activity a, View slot) throws InterruptedException {
        StubServer s = TestServer.server();
        int before = s.images.size();
        click(slot);
        Intent[] request = new Intent[1];
        EasyPhotosActivity album = follow(a, EasyPhotosActivity.class, request);
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(root.getChildCount() - 1)).performItemClick(null, 0, 0);
        handBack(a, request[0], album);
        for (long end = System.currentTimeMillis() + 10000; s.images.size() == before; Thread.sleep(10)) {
            assertTrue("no upload", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestServer.waitForNetwork();
        return new ArrayList<>(s.images.keySet()).get(s.images.size() - 1);
    }
}
