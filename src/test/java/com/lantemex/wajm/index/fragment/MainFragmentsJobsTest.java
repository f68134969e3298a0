/*
 * Signs test accounts in on TestServer, seeds patient records through the same HTTP API the app
 * calls, then builds MainActivity and checks what its tabs show. login stores the account's token
 * so that record can write as that doctor. start and the click helpers wait for network replies
 * before any assertion. Chart contents are read by drawing the view into a Canvas under legacy
 * graphics and collecting the text calls the shadow canvas recorded. Direct edits to the server's
 * maps are made while holding the server's monitor.
 */
package com.lantemex.wajm.index.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.ch.activity.BlxqActivity;
import com.lantemex.wajm.ch.activity.ZqtysNewActivity;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.index.activity.MainActivity;
import com.lantemex.wajm.server.StubServer;
import com.lantemex.wajm.up.activity.SettingActivity;
import com.lantemex.wajm.up.activity.WyfkActivity;
import com.lantemex.wajm.up.activity.YsrzActivity;
import com.lantemex.wajm.up.activity.YsrzxqActivity;
import com.lantemex.wajm.up.activity.YsxxshActivity;
import com.lantemex.wajm.up.activity.YyxxwhActivity;
import com.lantemex.wajm.up.activity.ZhglActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static com.lantemex.wajm.ch.activity.CaseScreens.api;
import static com.lantemex.wajm.ch.activity.CaseScreens.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home statistics, case list and me page: MainActivity's tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MainFragmentsJobsTest {
    /**
     * Replaced in setUp for each test; tests edit its accounts, records and tokens directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    /**
     * Creates the account, with one name for userType 1 and another otherwise, and sets its
     * password and auditStatus before signing in. The token is kept on the returned account for
     * record and api calls.
     */
    private JSONObject login(String phone, int userType, int auditStatus) {
        JSONObject account = server.addAccount(userType == 1 ? "张医生" : "李管理", phone, userType, 1, "110101198001011234");
        account.fluentPut("passWord", "abc12345").put("auditStatus", auditStatus);
        account.put("token", TestServer.login(phone, "abc12345").getString("token"));
        return account;
    }

    /**
     * Saves a temporary record as the given doctor, with age sent as a string, and returns the new
     * record's uuid.
     */
    private static String record(JSONObject doctor, String name, int sex, int age) throws IOException {
        return api(doctor.getString("token"), "/ch/info/v1/temporary/create", obj("name", name, "sex", sex,
                "age", String.valueOf(age), "admissionDiagnosis", "肝细胞癌", "visitingHospital", "杭州市第一医院")).getString("uuid");
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitForNetwork();
        return main;
    }

    private static void click(View view) {
        view.performClick();
        TestServer.waitForNetwork();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * The fixed 800 by 500 layout gives the chart a size to draw into. Texts are returned in draw
     * order.
     */
    private static List<String> drawn(Activity a, int id) {
        View view = a.findViewById(id);
        view.layout(0, 0, 800, 500);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    /**
     * Keeps only all-digit texts, dropping labels such as the "67%" slice captions, which leaves
     * the bar values.
     */
    private static List<String> bars(Activity a, int id) {
        List<String> texts = drawn(a, id);
        texts.removeIf(t -> !t.matches("\\d+"));
        return texts;
    }

    @Test
    public void homeShowsServerStatisticsOfStoredRecordsOrEmptyState() throws IOException {
        // auditStatus 4 is the state the personal tab later shows as certified.
        JSONObject doctor = login("13900000001", 1, 4);
        Activity main = start().get();
        // With no records, the home tab shows the empty image and hides the charts.
        assertEquals(View.VISIBLE, shown(main, R.id.iv_empty));
        assertEquals(View.GONE, shown(main, R.id.ll_chart));
        assertEquals("0", text(main, R.id.tv_bingrenshuliang));

        // One record with sex 2 and two with sex 3 give 1/3 and 2/3, shown rounded as 33% and 67%.
        String a = record(doctor, "王一", 2, 50), b = record(doctor, "李二", 3, 61);
        record(doctor, "赵三", 3, 45);
        JSONObject yes = obj("whether", "2");
        String token = doctor.getString("token");
        // Only record a gets a saved treatment; record b's treatment is only temporary.
        api(token, "/ch/ph/v1/create", obj("patientId", a, "surgicalTreatment", yes, "chemotherapy", yes,
                "radiotherapy", obj("whether", "3")));
        api(token, "/ch/ph/v1/temporary/create", obj("patientId", b, "chemotherapy", yes));
        api(token, "/ch/follow/up/v1/create", obj("patientId", a, "tumorAssessment", obj("standard", "mRECIST", "result", "部分缓解")));
        api(token, "/ch/follow/up/v1/create", obj("patientId", b, "tumorAssessment", obj("standard", "mRECIST", "result", "疾病进展")));

        // Statistics are loaded when the activity starts, so a new instance is needed to see the
        // seeded data.
        main = start().get();
        assertEquals(View.GONE, shown(main, R.id.iv_empty));
        assertEquals(View.VISIBLE, shown(main, R.id.ll_chart));
        assertEquals("3", text(main, R.id.tv_bingrenshuliang));
        assertEquals("33%", text(main, R.id.tv_nan));
        assertEquals("67%", text(main, R.id.tv_nv));
        assertEquals(Arrays.asList("女 67%", "男 33%"), drawn(main, R.id.pieChart2));
        assertEquals(Arrays.asList("1", "0", "0", "1"), bars(main, R.id.chart1));
        assertEquals(Arrays.asList("1", "0", "0", "0", "0", "0", "0", "2"), bars(main, R.id.chart2));
    }

    /**
     * Builds a fresh row view from the adapter to read its name without laying out the list.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * A press and release dy pixels apart. Negative dy, an upward drag, loads the next page;
     * positive dy refreshes from the first page.
     */
    private static void pull(Activity a, float dy) {
        View refresh = a.findViewById(R.id.refreshlayout);
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        TestServer.waitForNetwork();
    }

    /**
     * Clicks the adapter row with its position as id, then returns whatever activity that started,
     * or null.
     */
    private static Intent open(Activity a, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestServer.waitForNetwork();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void caseListPagesRefreshesFiltersSearchesAndOpensRecords() throws IOException {
        JSONObject doctor = login("13900000002", 1, 4);
        // Even i gives sex 2 and odd i gives sex 3, so five of the ten have sex 3.
        for (int i = 1; i <= 10; i++) record(doctor, "患者" + i, i % 2 == 0 ? 2 : 3, 30 + i);
        String rejected = record(doctor, "退回者", 3, 70);
        // Marks the last record as returned with a reason, without going through the API.
        synchronized (server) {
            server.records.get(rejected).fluentPut("auditStatus", 3).put("auditReason", "请补充病理报告");
        }
        MainActivity main = start().get();
        click(main.findViewById(R.id.tv_ch));
        assertEquals(View.VISIBLE, shown(main, R.id.iv_add));
        ListView list = main.findViewById(R.id.lv_ysxxsh);
        // The first page holds 10 of the 11 records, newest first, so the last-created record is
        // row 0.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("退回者", row(list, 0));
        pull(main, -400);
        assertEquals(11, list.getAdapter().getCount());
        // Loading more appends the 11th, oldest record.
        assertEquals("患者1", row(list, 10));
        String added = record(doctor, "新患者", 3, 40);
        pull(main, 400);
        // Refresh returns to a single page of 10 out of 12, now headed by the newest record.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("新患者", row(list, 0));

        ViewGroup menu = main.findViewById(R.id.dropDownMenu);
        // Opens the third header of the drop-down menu; the next line takes the option list from
        // its content panel.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(2));
        ListView sexes = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(1);
        sexes.performItemClick(null, 2, 2);
        TestServer.waitForNetwork();
        // Option 2 keeps sex 3: five odd-numbered records plus the returned one and the new one
        // make 7.
        assertEquals(7, list.getAdapter().getCount());
        EditText search = main.findViewById(R.id.et_search);
        search.setText("患者");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitForNetwork();
        // Only six of the seven filtered records contain the search text in their names, listed
        // newest first.
        assertEquals(Arrays.asList("新患者", "患者9", "患者7", "患者5", "患者3", "患者1"),
                Arrays.asList(row(list, 0), row(list, 1), row(list, 2), row(list, 3), row(list, 4), row(list, 5)));
        assertEquals(6, list.getAdapter().getCount());
        Intent intent = open(main, list, 0);
        assertEquals(BlxqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(added, intent.getStringExtra("uuid"));
        // tv_quit clears the search, but the sex filter stays, so 7 rows return.
        click(main.findViewById(R.id.tv_quit));
        assertEquals(7, list.getAdapter().getCount());

        // Row 1 is now the returned record. Tapping it opens a dialog with the return reason
        // instead of starting a screen.
        assertNull(open(main, list, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请补充病理报告", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("修改", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
        click(dialog.findViewById(R.id.yes));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BlxqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rejected, intent.getStringExtra("uuid"));
        // The edit button opens the hub with auditStatusParam "3" so that it handles the returned
        // record.
        assertEquals("3", intent.getStringExtra("auditStatusParam"));
        SharedPreferences sign = main.getSharedPreferences("sign", 0);
        // Seeds a signature image path. Tapping add must clear the path but keep the consent flag.
        sign.edit().putString("yes", "2").putString("imageUrl", "/sdcard/sign.png").commit();
        click(main.findViewById(R.id.iv_add));
        assertEquals(ZqtysNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", sign.getString("imageUrl", ""));
        assertEquals("2", sign.getString("yes", ""));
    }

    @Test
    public void caseListHidesAddFromUncertifiedDoctorAndSendsExpiredSessionToLogin() {
        // auditStatus 2 hides the add button. Clearing tokens after start makes the case-list
        // request fail, which sends the user to login.
        login("13900000003", 1, 2);
        MainActivity main = start().get();
        synchronized (server) {
            server.tokens.clear();
        }
        click(main.findViewById(R.id.tv_ch));
        assertEquals(View.GONE, shown(main, R.id.iv_add));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSurviveRepliesAfterLeavingAndBrokenReplies() {
        login("13900000008", 1, 4);
        synchronized (server) {
            server.tokens.clear();
        }
        // Destroys the activity while its requests are still pending, so the replies arrive after
        // it is gone. Waiting lets them land without crashing the test.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        TestServer.waitForNetwork();
        TestServer.login("13900000008", "abc12345");
        // With the home, list and account endpoints failing, opening each tab must show the
        // entry's toast and keep MainActivity open.
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/index/v1/home/get", "/ch/manage/v1/list", "/up/account/v1/get");
            MainActivity main = start().get();
            click(main.findViewById(R.id.tv_ch));
            click(main.findViewById(R.id.tv_up));
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
        }
    }

    /** A visible menu row that opens its screen. */
    private static Intent opens(Activity main, int row, Class<?> screen) {
        assertEquals(View.VISIBLE, shown(main, row));
        click(main.findViewById(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mePageShowsAdministratorPendingBadgeAndMenus() {
        // userType 2 is the administrator role; with auditStatus 4 it shows as certified, and the
        // doctor certification row stays hidden.
        login("13900000006", 2, 4);
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tv_up));
        assertEquals("李管理", text(main, R.id.tv_ysm));
        assertEquals("管理员", text(main, R.id.tv_yszy));
        assertEquals("已认证", text(main, R.id.tv_renzheng));
        // The pending badge stays hidden while no doctor awaits review.
        assertEquals(View.GONE, shown(main, R.id.tv_shsl));
        assertEquals(View.GONE, shown(main, R.id.ll_docker));
        opens(main, R.id.ll_ysxxsh, YsxxshActivity.class);
        opens(main, R.id.ll_zhgl, ZhglActivity.class);
        opens(main, R.id.ll_yyxxwh, YyxxwhActivity.class);
        opens(main, R.id.ll_setting, SettingActivity.class);
        opens(main, R.id.ll_wyfk, WyfkActivity.class);

        // A doctor account with auditStatus 2 counts as pending. Resuming reloads the badge, which
        // then shows 1.
        server.addAccount("王医生", "13900000005", 1, 0, "").put("auditStatus", 2);
        controller.pause().resume();
        TestServer.waitForNetwork();
        assertEquals(View.VISIBLE, shown(main, R.id.tv_shsl));
        assertEquals("1", text(main, R.id.tv_shsl));

        // Switches the session to the preset account, which shows the other administrator label
        // and still no certification row.
        TestServer.login("13800000000", "admin1234");
        controller.pause().resume();
        TestServer.waitForNetwork();
        assertEquals("超级管理员", text(main, R.id.tv_yszy));
        assertEquals(View.GONE, shown(main, R.id.ll_docker));
    }

    @Test
    public void mePageShowsDoctorCertificationStateAndOpensCertification() {
        // auditStatus 1 is shown with the not-registered label, and the administrator menus and
        // badge stay hidden.
        JSONObject doctor = login("13900000004", 1, 1);
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tv_up));
        assertEquals("张医生", text(main, R.id.tv_ysm));
        assertEquals("医生", text(main, R.id.tv_yszy));
        assertEquals("未注册", text(main, R.id.tv_renzheng));
        for (int id : new int[]{R.id.ll_ysxxsh, R.id.ll_zhgl, R.id.ll_yyxxwh, R.id.tv_shsl}) assertEquals(View.GONE, shown(main, id));
        // The certification row passes the doctor's name in the "ysm" extra.
        assertEquals("张医生", opens(main, R.id.ll_docker, YsrzActivity.class).getStringExtra("ysm"));

        // The account object is edited in place. After submit 1 and auditStatus 3, resuming shows
        // the not-passed label, and the row opens the detail screen with the account uuid.
        doctor.fluentPut("submit", 1).put("auditStatus", 3);
        controller.pause().resume();
        TestServer.waitForNetwork();
        assertEquals("未通过", text(main, R.id.tv_renzheng));
        assertEquals(doctor.getString("uuid"), opens(main, R.id.ll_docker, YsrzxqActivity.class).getStringExtra("uuid"));
    }
}
