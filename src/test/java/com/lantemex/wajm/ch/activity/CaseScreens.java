/*
 * Shared base for the Robolectric screen tests. Before each test it resets the test server, adds
 * an account with a password and audit status 4, logs that account in and keeps its token, and
 * grants camera and storage permissions. The helpers drive screens the way a user would: start or
 * follow an activity, click, type, pick from wheel dialogs, pass results back and attach a photo.
 * Each helper that can trigger network work ends with TestServer.waitForNetwork, so the assertions
 * that follow see the screen and server after they settle. api and obj let tests seed records over
 * HTTP without going through the screens.
 */
package com.lantemex.wajm.ch.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kankan.wheel.widget.WheelView;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A certified doctor logged in against the stand-in server, and the few steps the case-record screens need. */
@RunWith(RobolectricTestRunner.class)
public abstract class CaseScreens {
    /**
     * Base64 of the PNG that pickPhoto writes to the Pictures folder; RecordJobsTest compares the
     * uploaded bytes against its decoding.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * Server from the latest TestServer.reset; tests read its records and images maps to check
     * what the screens sent.
     */
    StubServer server;
    /**
     * Token from the login in loginDoctor, passed to api to seed data as this account.
     */
    String doctor;

    /**
     * Runs before each test, so every test starts with a fresh server and one account already
     * logged in.
     */
    @Before
    public void loginDoctor() {
        server = TestServer.reset();
        JSONObject a = server.addAccount("王医生", "13900000001", 1, 1, "110101198001010011");
        // Password and auditStatus are set on the object that addAccount returned, before the
        // login below runs.
        a.put("passWord", "pass1234");
        a.put("auditStatus", 4);
        doctor = TestServer.login("13900000001", "pass1234").getString("token");
        // Granted up front so the camera and album screens do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A call to the server as the app makes it (GET without body); returns the reply's data. */
    public static JSONObject api(String token, String path, Object body) throws IOException {
        // The token goes in the BKGT-LOVE header; a null body leaves the builder on its default
        // GET.
        Request.Builder r = new Request.Builder().url(StubServer.DOMAIN + path).addHeader("BKGT-LOVE", token);
        if (body != null) {
            r.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(body)));
        }
        JSONObject reply = JSON.parseObject(new OkHttpClient().newCall(r.build()).execute().body().string());
        // A false status fails the test with the server's msg as the message, so callers only ever
        // get data from successful replies.
        assertTrue(reply.getString("msg"), reply.getBooleanValue("status"));
        return reply.getJSONObject("data");
    }

    /**
     * Builds a JSON object from alternating key and value arguments, so obj("sex", 2) gives
     * {"sex":2}; an odd count throws ArrayIndexOutOfBoundsException and a non-String key throws
     * ClassCastException.
     */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Takes string extras as name, value pairs, runs the screen through create, start and resume,
     * then waits for the requests it sent while starting.
     */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitForNetwork();
        return activity;
    }

    /** The screen `from` started last, run with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the next one; when nothing was started the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the same extras the app passed.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitForNetwork();
        return activity;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // Keeps a result from being delivered by a screen that is still open.
        assertTrue(child.isFinishing());
        // The child's own intent identifies the request for receiveResult, and the code and data
        // are the ones the child set, so the parent's onActivityResult runs as it would on a
        // device.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestServer.waitForNetwork();
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so clicking an inert
        // view fails the test.
        assertTrue(view.performClick());
        TestServer.waitForNetwork();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void check(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under `view` that shows `text`. */
    static View withText(View view, String text) {
        // Depth-first with the parent before its children, so the first match in layout order
        // wins; returns null when no TextView has exactly this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void assertFields(JSONObject expected, JSONObject actual) {
        // Only keys present in expected are compared, so extra fields in actual are ignored;
        // equals is type-sensitive, so 2 and "2" do not match.
        for (String key : expected.keySet()) assertEquals(key, expected.get(key), actual.get(key));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The most recently created dialog, which is why pick reads it only after the click that opens
     * it.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks item `index` in the options picker that a click on `id` opens. */
    static void pick(Activity a, int id, int index) {
        pick(a.findViewById(id), index);
    }

    static void pick(View field, int index) {
        // The click opens the wheel dialog; the item is set on options1 and tv_finish confirms it.
        click(field);
        ((WheelView) dialog().findViewById(R.id.options1)).setCurrentItem(index);
        click(dialog().findViewById(R.id.tv_finish));
    }

    /** The photo picker: a small PNG in the Pictures folder, chosen in the album, compressed and uploaded. */
    void pickPhoto(Activity a, int id) throws IOException {
        // A file has to exist in the public Pictures folder for the album screen to list anything.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        click(a, id);
        EasyPhotosActivity album = next(a, EasyPhotosActivity.class);
        // The grid is taken as the last child of the content root; position 0 selects the first
        // image.
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(root.getChildCount() - 1)).performItemClick(null, 0, 0);
        // Counted before returning to the calling screen, because the upload starts only after the
        // album's result arrives.
        int images = server.images.size();
        back(a, album);
        // Idles the main looper until the server holds one more image, and fails with "no upload"
        // after 5000 ms.
        for (long end = System.currentTimeMillis() + 5000; server.images.size() == images; ) {
            assertTrue("no upload", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last wait lets any requests queued after the upload finish.
        TestServer.waitForNetwork();
    }
}
