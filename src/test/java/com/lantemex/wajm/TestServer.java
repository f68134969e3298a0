package com.lantemex.wajm;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server (stubs/server) for the tests: one per test JVM (per Robolectric sandbox), on a free port, with
 * the JVM's https proxy pointed at it. Call server() or reset() before a screen makes its first call (e.g. in @Before).
 */
public final class TestServer {
    /** Replies the screens must survive, with the toast each leaves: a gateway's error page, JSON without status or code, a page that is not JSON sent as a success. */
    public static final Object[][] BROKEN = {{502, "<html><body>502 Bad Gateway</body></html>", "对不起，网络请求出错了"},
            {200, "{\"msg\":\"系统维护中\"}", "系统维护中"},
            {200, "<html><body>维护中</body></html>", "对不起，网络请求出错了"}};
    private static StubServer server;

    private TestServer() {
    }

    /** The server, started on first use; (re)points https.proxyHost/https.proxyPort at it. */
    public static synchronized StubServer server() {
        try {
            if (server == null) server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Answers the calls to these paths with the reply `broken` (one of BROKEN), or as usual again for null. */
    public static void breakPaths(Object[] broken, String... paths) {
        for (String path : paths) {
            server().breakPath(path, broken == null ? 0 : (Integer) broken[0], broken == null ? null : (String) broken[1]);
        }
    }

    /** The server back to its seed data (no records, tokens or codes). */
    public static StubServer reset() {
        try {
            server().reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Runs the main looper's due messages until no OkHttp call is in flight, the server has answered every request,
     * and the replies have reached the screens' Handlers (quiet for several rounds); fails after 10 s.
     */
    public static void waitForNetwork() {
        StubServer s = server();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 4; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = s.pending() == 0 && !okHttpBusy() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) throw new AssertionError("network calls still in flight after 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * OkHttp 3 names a dispatcher thread "OkHttp <url>" while it runs a call and its callback; an idle one waits
     * for work (TIMED_WAITING), so a dispatcher thread in any other state is starting a call.
     */
    private static boolean okHttpBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            boolean starting = name.equals("OkHttp Dispatcher") && t.getState() != Thread.State.TIMED_WAITING;
            if (name.startsWith("OkHttp http") || starting) return true;
        }
        return false;
    }

    /** Logs in by password as LoginActivity does and stores the reply in prefs "userInfo"; returns the reply's data. */
    public static JSONObject login(String phone, String password) {
        server();
        Map<String, String> body = new HashMap<>();
        body.put("phoneNumber", phone);
        body.put("passWord", password);
        Request request = new Request.Builder().url("https://203.0.113.10/up/account/v1/pwd/create")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(body)))
                .addHeader("platform", "android").build();
        JSONObject reply;
        try {
            reply = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        if (!reply.getBooleanValue("status")) throw new AssertionError("login failed: " + reply.getString("msg"));
        JSONObject data = reply.getJSONObject("data");
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("BKGT-LOVE", data.getString("token"))
                .putString("phoneNumber", data.getString("phoneNumber"))
                .putString("userType", data.getString("userType"))
                .putString("auditStatus", data.getString("auditStatus"))
                .putString("netWorkImageUrl", "")
                .commit();
        return data;
    }
}
