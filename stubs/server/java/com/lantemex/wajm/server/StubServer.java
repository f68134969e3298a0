/*
 * Stand-in for the app's backend at https://203.0.113.10 (the paths of utils/UrlConstants the app calls): a small
 * working server with its state in memory, seeded from stubs/server/seed.json. The app reaches it through the JVM's
 * proxy setting (https.proxyHost=127.0.0.1, https.proxyPort=port()): port() answers CONNECT and tunnels to a TLS
 * server on another loopback port (key and certificate in stubs/server/server.p12), which answers by path.
 *
 * For tests: start(0), port(), stop(), reset() (back to the seed), smsCode(phone) (the last code sent to that phone;
 * the log line "SMS <phone> <code>" stands in for the SMS gateway), pending() (requests not answered yet),
 * minAndroidVersion (setting), account(phone), addAccount(...), breakPath(path, status, body). State, read and
 * changed under synchronized (server):
 * - accounts (by uuid): uuid, name, phoneNumber, passWord, userType (1 doctor, 2 administrator, 3 super administrator),
 *   sex (0 女, 1 男), identityNumber, auditStatus (1 未注册, 2 待认证, 3 未通过, 4 已认证), submit (1 once certification
 *   was sent), check (that body as sent), submitTime, auditReason, headImgId.
 * - hospitals (by uuid): uuid, hospitalName, province, provinceCode, city, cityCode.
 * - records (by uuid = its info section's uuid): uuid, accountId, auditStatus (1 待提交, 2 待审核, 3 审核未通过,
 *   4 已审核通过), auditReason, createTime, consentImageId, sections: {info, hpi, ph, preOper, postOper, postPatho, postTx,
 *   followUpInfo, adverseEvent: {uuid, submit (0 暂存, 1 提交), body (as sent)}}.
 * - images (by uuid): uuid, doMain, imgUrl; imageBytes (by imgUrl); feedback: accountId, content, createTime;
 *   tokens: token -> account uuid.
 * A section get returns its body with every nested object or array turned into its JSON string (inside those strings
 * too), plus uuid, patientId, accountId, submit.
 */
package com.lantemex.wajm.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    public static final String DOMAIN = "https://203.0.113.10";
    static final char[] KEYSTORE_PASSWORD = "stubserver".toCharArray();
    static final String[] SECTIONS = {"/ch/info", "info", "/ch/hpi", "hpi", "/ch/ph", "ph", "/ch/pre/oper", "preOper",
            "/ch/post/oper", "postOper", "/ch/post/patho", "postPatho", "/ch/post/tx", "postTx",
            "/ch/follow/up", "followUpInfo", "/ch/adverse/event", "adverseEvent"};
    static final String[] RESULTS = {"partNum", "部分缓解", "allNum", "完全缓解", "steadyNum", "疾病稳定",
            "progressNum", "疾病进展"};
    static final String[] TREATMENTS = {"stNum", "surgicalTreatment", "itNum", "interventionalTreatment",
            "ttNum", "targetedTherapy", "atNum", "ethanolInjection", "mtNum", "microwaveAblation",
            "iyNum", "immunotherapy", "rtNum", "radiotherapy", "ctNum", "chemotherapy"};
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/auth/v1/sms/register/get", "/auth/v1/sms/get",
            "/auth/v1/valid/get", "/up/account/v1/register/update", "/up/account/v1/pwd/create",
            "/up/account/v1/sms/create", "/index/v1/version/get"));
    static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList("uuid", "patientId", "operateBy", "accountId"));

    public final Map<String, JSONObject> accounts = new LinkedHashMap<>(), hospitals = new LinkedHashMap<>(),
            records = new LinkedHashMap<>(), images = new LinkedHashMap<>();
    public final Map<String, byte[]> imageBytes = new HashMap<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    public final Map<String, String> tokens = new HashMap<>();
    public volatile String minAndroidVersion;
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Map<String, Object[]> broken = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Random random = new Random();
    private final AtomicInteger pending = new AtomicInteger();
    private JSONArray areas;
    private HttpServer http;
    private ServerSocket proxy;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("server.port", 18080));
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.reset();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        s.http = https;
        s.http.createContext("/", s::exchange);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StubServer");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket client = s.proxy.accept();
                    daemon(() -> s.tunnel(client));
                }
            } catch (IOException closed) {
                // stop()
            }
        });
        System.out.println("[StubServer] listening on 127.0.0.1:" + s.port());
        return s;
    }

    /** The server's key and certificate (for 203.0.113.10), which the host trusts through javax.net.ssl.trustStore. */
    static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "stubs/server/server.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The proxy's side of a call to https://203.0.113.10: answers CONNECT and joins the client to the TLS server. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n"); head.append((char) b)) {
                if ((b = in.read()) < 0) return;
            }
            boolean connect = head.toString().startsWith("CONNECT ");
            c.getOutputStream().write((connect ? "HTTP/1.1 200 Connection established\r\n\r\n"
                    : "HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (!connect) return;
            daemon(() -> copy(in, server));
            copy(server.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void copy(InputStream in, Socket to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) >= 0; ) to.getOutputStream().write(buf, 0, n);
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the connection
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "StubServer proxy");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() throws IOException {
        proxy.close();
        http.stop(0);
    }

    public int pending() {
        return pending.get();
    }

    /**
     * For tests: until reset(), a call to path is answered with this status and body (a gateway's error page, say);
     * a null body answers it as usual again.
     */
    public synchronized void breakPath(String path, int status, String body) {
        if (body == null) {
            broken.remove(path);
        } else {
            broken.put(path, new Object[]{status, body});
        }
    }

    public synchronized String smsCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    public synchronized void reset() throws IOException {
        for (Map<?, ?> m : Arrays.asList(accounts, hospitals, records, images, imageBytes, tokens, codes, broken)) m.clear();
        feedback.clear();
        verified.clear();
        File f = new File(System.getProperty("server.seed", "stubs/server/seed.json"));
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        minAndroidVersion = seed.getString("minAndroidVersion");
        areas = seed.getJSONArray("areas");
        for (Object o : seed.getJSONArray("hospitals")) {
            JSONObject h = (JSONObject) o;
            addHospital(h.getString("hospitalName"), h.getString("provinceCode"), h.getString("cityCode"));
        }
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            addAccount(a.getString("name"), a.getString("phoneNumber"), a.getIntValue("userType"), a.getIntValue("sex"),
                    a.getString("identityNumber")).put("passWord", a.getString("passWord"));
        }
    }

    public synchronized JSONObject account(String phone) {
        for (JSONObject a : accounts.values()) if (a.getString("phoneNumber").equals(phone)) return a;
        return null;
    }

    /** A new account without password: doctors start 未注册 (1), administrators 已认证 (4). */
    public synchronized JSONObject addAccount(String name, String phone, int userType, int sex, String identityNumber) {
        JSONObject a = obj("uuid", uuid(), "name", name, "phoneNumber", phone, "userType", userType, "sex", sex,
                "identityNumber", identityNumber, "auditStatus", userType == 1 ? 1 : 4, "submit", 0, "auditReason", "");
        accounts.put(a.getString("uuid"), a);
        return a;
    }

    private void addHospital(String name, String provinceCode, String cityCode) {
        String id = uuid();
        hospitals.put(id, obj("uuid", id, "hospitalName", name, "province", areaName(provinceCode),
                "provinceCode", provinceCode, "city", areaName(cityCode), "cityCode", cityCode));
    }

    private void exchange(HttpExchange ex) throws IOException {
        pending.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody()), out;
            int status = 200;
            Object[] fault;
            synchronized (this) {
                out = imageBytes.get(path);
                fault = broken.get(path);
            }
            if (fault != null) {
                status = (Integer) fault[0];
                out = fault[1].toString().getBytes(StandardCharsets.UTF_8);
            } else if (out != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            } else {
                JSONObject reply;
                try {
                    reply = handle(path, query(ex.getRequestURI().getRawQuery()),
                            ex.getRequestHeaders().getFirst("BKGT-LOVE"), ex.getRequestHeaders().getFirst("Content-Type"), body);
                } catch (Fail f) {
                    reply = obj("status", false, "msg", f.getMessage(), "code", f.code);
                    status = f.code == 404 ? 404 : 200;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = obj("status", false, "msg", "服务器错误: " + e, "code", 500);
                }
                System.out.println("[StubServer] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code")
                        + " " + reply.get("msg"));
                out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
            pending.decrementAndGet();
        }
    }

    synchronized JSONObject handle(String path, Map<String, String> q, String token, String type, byte[] raw) {
        JSONObject b = type != null && type.startsWith("application/json") && raw.length > 0
                ? JSON.parseObject(new String(raw, StandardCharsets.UTF_8)) : new JSONObject();
        JSONObject me = token == null || !tokens.containsKey(token) ? null : accounts.get(tokens.get(token));
        if (me == null && !PUBLIC.contains(path)) throw new Fail(8000, "登录已过期，请重新登录");
        boolean admin = me != null && me.getIntValue("userType") > 1;
        String phone = str(q.containsKey("phoneNumber") ? q.get("phoneNumber") : b.getString("phoneNumber"));
        for (int i = 0; i < SECTIONS.length && !path.startsWith("/ch/info/v1/image/"); i += 2) {
            if (path.startsWith(SECTIONS[i] + "/v1/")) {
                return section(SECTIONS[i + 1], path.substring(SECTIONS[i].length() + 4), q, b, me);
            }
        }
        switch (path) {
            case "/auth/v1/sms/register/get":
                need(account(phone) == null, "该手机号已注册");
                return sendCode(phone);
            case "/auth/v1/sms/get":
                need(account(phone) != null, "该手机号未注册");
                return sendCode(phone);
            case "/auth/v1/sms/changePhone/get":
                need(phone.equals(me.getString("phoneNumber")), "手机号与当前账号不符");
                return sendCode(phone);
            case "/auth/v1/sms/newPhone/get":
                need(account(phone) == null, "该手机号已被使用");
                return sendCode(phone);
            case "/auth/v1/valid/get":
                checkCode(phone, q.get("smsCode"));
                verified.add(phone);
                return ok(null, "验证成功");
            case "/auth/v1/valid/update":
                need(phone.equals(me.getString("phoneNumber")), "手机号与当前账号不符");
                checkCode(phone, q.get("smsCode"));
                return ok(null, "验证成功");
            case "/up/account/v1/register/update": {
                need(account(phone) == null, "该手机号已注册");
                need(verified.remove(phone), "请先验证手机号");
                String name = b.getString("name"), id = str(b.getString("identityNumber"));
                need(!blank(name) && !blank(b.getString("passWord")), "姓名和密码不能为空");
                int sex = id.length() == 18 || id.length() == 15 ? (id.charAt(id.length() == 18 ? 16 : 14) - '0') % 2 : 1;
                JSONObject a = addAccount(name, phone, b.getIntValue("userType") == 2 ? 2 : 1, sex, id);
                a.put("passWord", b.getString("passWord"));
                return ok(obj("uuid", a.get("uuid"), "phoneNumber", phone), "注册成功");
            }
            case "/up/account/v1/pwd/create": {
                JSONObject a = account(phone);
                need(a != null, "该手机号未注册");
                need(str(b.getString("passWord")).equals(a.getString("passWord")), "密码错误");
                return login(a);
            }
            case "/up/account/v1/sms/create": {
                JSONObject a = account(phone);
                need(a != null, "该手机号未注册");
                checkCode(phone, b.getString("smsCode"));
                return login(a);
            }
            case "/login/logs/v1/exit/update":
                tokens.remove(token);
                return ok(null, "退出成功");
            case "/up/account/v1/editor/pasword": {
                String pwd = b.getString("passwordNew");
                need(str(b.getString("passwordOld")).equals(me.getString("passWord")), "旧密码错误");
                need(!blank(pwd) && pwd.equals(b.getString("surePasswordNew")), "两次密码不相同");
                me.put("passWord", pwd);
                return ok(pick(me, "phoneNumber", "userType", "auditStatus"), "修改成功");
            }
            case "/up/account/v1/phone/update":
                need(account(phone) == null, "该手机号已被使用");
                checkCode(phone, b.getString("smsCode"));
                me.put("phoneNumber", phone);
                return ok(null, "修改成功");
            case "/up/account/v1/get": {
                int t = me.getIntValue("userType"), waiting = 0;
                for (JSONObject a : accounts.values()) if (a.getIntValue("auditStatus") == 2) waiting++;
                JSONObject d = pick(me, "uuid", "name", "sex", "userType", "auditStatus", "identityNumber", "phoneNumber", "submit");
                d.put("headVO", imgs(me.getString("headImgId")));
                d.put("auditCount", admin ? waiting : 0);
                d.put("menu", obj("set", 1, "feedback", 1, "docCheck", t == 1 ? 1 : 0, "docAudit", admin ? 1 : 0,
                        "hospitals", admin ? 1 : 0, "account", admin ? 1 : 0));
                return ok(d, "查询成功");
            }
            case "/up/account/v1/editor/headimg": {
                JSONArray img = imgs(b.getString("headImgId"));
                need(!img.isEmpty(), "请上传头像");
                me.put("headImgId", img.getJSONObject(0).getString("uuid"));
                return ok(img.getJSONObject(0), "修改成功");
            }
            case "/individual/up-individual-feedback/v1/headimg/update":
                need(!blank(b.getString("content")), "反馈内容不能为空");
                feedback.add(obj("accountId", me.get("uuid"), "content", b.getString("content"), "createTime", now()));
                return ok(null, "反馈成功");
            case "/up/account/v1/list": {
                need(admin, "无权限");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : accounts.values()) {
                    if (a != me && a.getIntValue("userType") < 3) rows.add(pick(a, "uuid", "name", "userType", "sex", "phoneNumber"));
                }
                Collections.reverse(rows);
                return ok(page(rows, b), "查询成功");
            }
            case "/up/account/v1/create":
            case "/up/account/v1/update": {
                need(admin, "无权限");
                JSONObject a = path.endsWith("create") ? null : accounts.get(b.getString("uuid")), other = account(phone);
                need(a != null || path.endsWith("create"), "账号不存在");
                need(a == null || a.getIntValue("userType") < 3, "无权限");
                need(!blank(b.getString("name")) && !blank(phone), "姓名和手机号不能为空");
                need(other == null || other == a, "该手机号已被使用");
                int t = b.getIntValue("userType") == 2 ? 2 : 1;
                if (a == null) {
                    addAccount(b.getString("name"), phone, t, b.getIntValue("sex"), "");
                    return ok(null, "添加成功");
                }
                a.putAll(obj("name", b.getString("name"), "phoneNumber", phone, "sex", b.getIntValue("sex"), "userType", t));
                return ok(null, "修改成功");
            }
            case "/up/account/v1/check/create":
                need(hospitals.containsKey(b.getString("hospitalId")), "请选择医院");
                need(me.getIntValue("auditStatus") != 4, "已认证，无需再次提交");
                me.putAll(obj("check", b, "auditStatus", 2, "submit", 1, "submitTime", now(), "auditReason", ""));
                return ok(null, "提交成功");
            case "/up/account/v1/check/get": {
                JSONObject a = accounts.get(q.get("uuid"));
                need(a != null, "账号不存在");
                need(a == me || admin, "无权限");
                JSONObject c = a.containsKey("check") ? a.getJSONObject("check") : new JSONObject();
                JSONObject h = hospitals.get(c.getString("hospitalId")), d = pick(c, "provinceCode", "cityCode",
                        "hospitalId", "department", "remarks");
                d.putAll(pick(a, "name", "sex", "auditStatus", "auditReason"));
                d.putAll(obj("userType", a.getString("userType"), "province", areaName(c.getString("provinceCode")),
                        "city", areaName(c.getString("cityCode")), "hospitalName", h == null ? null : h.get("hospitalName"),
                        "headImg", imgs(a.getString("headImgId")), "pcImage", imgs(c.getString("pcImageId")),
                        "identityBack", imgs(c.getString("identityBackId")), "identityFront", imgs(c.getString("identityFrontId"))));
                return ok(d, "查询成功");
            }
            case "/up/doc/check/v1/list": {
                need(admin, "无权限");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : accounts.values()) {
                    JSONObject c = a.getJSONObject("check"), h = c == null ? null : hospitals.get(c.getString("hospitalId"));
                    if (c == null || !matches(b, "auditStatus", a) || !matches(b, "sex", a)
                            || !a.getString("name").contains(str(b.getString("name")))) continue;
                    JSONObject row = pick(a, "uuid", "name", "sex", "auditStatus");
                    row.putAll(obj("hospitalName", h == null ? "" : h.get("hospitalName"),
                            "department", c.get("department"), "createTime", a.get("submitTime")));
                    rows.add(row);
                }
                rows.sort(Comparator.comparing(r -> r.getString("createTime")));
                if (!"ASC".equals(b.getString("sort"))) Collections.reverse(rows);
                return ok(page(rows, b), "查询成功");
            }
            case "/up/doc/check/v1/update": {
                need(admin, "无权限");
                JSONObject a = accounts.get(b.getString("accountId"));
                need(a != null && a.getIntValue("auditStatus") == 2, "该申请不在待审核状态");
                return ok(null, audit(a, b));
            }
            case "/system/area/v1/all/list":
            case "/up/hospitals/v1/all/list":
                return ok(obj("voList", areas), "查询成功");
            case "/system/area/v1/list": {
                JSONArray out = new JSONArray();
                String parent = str(q.get("parentCode"));
                for (Object o : areas) {
                    JSONObject p = (JSONObject) o;
                    if (parent.isEmpty() || parent.equals("0")) out.add(pick(p, "areaCode", "areaName"));
                    else if (parent.equals(p.getString("areaCode"))) out.addAll(p.getJSONArray("cityList"));
                }
                return ok(obj("voList", out), "查询成功");
            }
            case "/up/hospitals/v1/hospital/list": {
                JSONArray out = new JSONArray();
                for (JSONObject h : hospitals.values()) {
                    if (h.getString("provinceCode").equals(q.get("provinceCode"))
                            && h.getString("cityCode").equals(q.get("cityCode"))) {
                        out.add(pick(h, "uuid", "hospitalName"));
                    }
                }
                return ok(obj("list", out), "查询成功");
            }
            case "/up/hospitals/v1/list": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject h : hospitals.values()) {
                    if (matches(b, "provinceCode", h) && matches(b, "cityCode", h)) rows.add(h);
                }
                Collections.reverse(rows);
                return ok(page(rows, b), "查询成功");
            }
            case "/up/hospitals/v1/create":
            case "/up/hospitals/v1/update": {
                need(admin, "无权限");
                JSONObject h = hospitals.get(b.getString("uuid"));
                need(h != null || path.endsWith("create"), "医院不存在");
                String name = b.getString("hospitalName"), pc = b.getString("provinceCode"), cc = b.getString("cityCode");
                if (h != null && blank(cc)) {
                    pc = h.getString("provinceCode");
                    cc = h.getString("cityCode");
                }
                need(!blank(name), "医院名不能为空");
                need(areaName(pc) != null && areaName(cc) != null, "省市选择不能为空");
                for (JSONObject o : hospitals.values()) {
                    need(o == h || !o.getString("cityCode").equals(cc) || !o.getString("hospitalName").equals(name), "该医院已存在");
                }
                if (h == null) {
                    addHospital(name, pc, cc);
                    return ok(null, "添加成功");
                }
                h.putAll(obj("hospitalName", name, "province", areaName(pc), "provinceCode", pc, "city", areaName(cc),
                        "cityCode", cc));
                return ok(h, "修改成功");
            }
            case "/system/image/upload/create": {
                String s = new String(raw, StandardCharsets.ISO_8859_1);
                String boundary = "--" + str(type).replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
                    boolean jpeg = part.substring(0, h).matches("(?s).*filename=\"[^\"]*\\.jpe?g\".*");
                    String id = uuid(), url = "/upload/" + id + (jpeg ? ".jpg" : ".png");
                    imageBytes.put(url, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    images.put(id, obj("uuid", id, "doMain", DOMAIN, "imgUrl", url));
                    return ok(images.get(id), "上传成功");
                }
                throw new Fail(500, "请选择图片");
            }
            case "/ch/manage/v1/list": {
                List<JSONObject> rows = new ArrayList<>();
                String search = str(b.getString("searchBy"));
                for (JSONObject r : visible(me)) {
                    JSONObject row = row(r);
                    if (matches(b, "auditStatus", row) && matches(b, "sex", row) && matches(b, "admissionDiagnosis", row)
                            && (str(row.getString("name")) + "," + str(row.getString("visitingHospital"))).contains(search)) {
                        rows.add(row);
                    }
                }
                if (!blank(b.getString("sort"))) {
                    rows.sort(Comparator.comparing(r -> Integer.valueOf("0" + str(r.getString("age")).replaceAll("\\D", ""))));
                    if ("DESC".equals(b.getString("sort"))) Collections.reverse(rows);
                }
                return ok(page(rows, b), "查询成功");
            }
            case "/ch/manage/v1/get": {
                JSONObject r = readable(q.get("uuid"), me), sections = r.getJSONObject("sections");
                JSONObject completion = new JSONObject(), chMap = new JSONObject();
                for (int i = 1; i < SECTIONS.length; i += 2) {
                    JSONObject s = sections.getJSONObject(SECTIONS[i]);
                    completion.put(SECTIONS[i], completion(s));
                    chMap.put(SECTIONS[i], obj("uuid", s == null ? "" : s.getString("uuid")));
                }
                return ok(obj("consentImage", imgs(r.getString("consentImageId")), "completion", completion,
                        "chMap", chMap, "sex", sexOf(r)), "查询成功");
            }
            case "/ch/info/v1/image/post/create": {
                JSONObject r = writable(b.getString("uuid"), me);
                JSONArray img = imgs(b.getString("consentImageId"));
                need(!img.isEmpty(), "请上传知情同意书");
                r.put("consentImageId", img.getJSONObject(0).getString("uuid"));
                return ok(obj("uuid", r.get("uuid")), "上传成功");
            }
            case "/ch/audit/v1/submit/create": {
                JSONObject r = writable(q.get("patientId"), me);
                need(images.containsKey(r.getString("consentImageId")), "请填写知情同意书");
                r.putAll(obj("auditStatus", 2, "auditReason", ""));
                return ok(null, "提交成功");
            }
            case "/ch/audit/v1/audit/update": {
                need(admin, "无权限");
                JSONObject r = records.get(b.getString("patientId"));
                need(r != null && r.getIntValue("auditStatus") == 2, "该病历不在待审核状态");
                return ok(null, audit(r, b));
            }
            case "/index/v1/home/get": {
                List<JSONObject> mine = visible(me);
                int girls = 0, boys = 0;
                JSONObject d = obj("totalNum", String.valueOf(mine.size()));
                for (int i = 0; i < RESULTS.length; i += 2) d.put(RESULTS[i], "0");
                for (int i = 0; i < TREATMENTS.length; i += 2) d.put(TREATMENTS[i], "0");
                for (JSONObject r : mine) {
                    girls += sexOf(r) == 3 ? 1 : 0;
                    boys += sexOf(r) == 2 ? 1 : 0;
                    String result = sub(body(r, "followUpInfo"), "tumorAssessment").getString("result");
                    for (int i = 0; i < RESULTS.length; i += 2) if (RESULTS[i + 1].equals(result)) inc(d, RESULTS[i]);
                    for (int i = 0; i < TREATMENTS.length; i += 2) {
                        if ("2".equals(sub(body(r, "ph"), TREATMENTS[i + 1]).getString("whether"))) inc(d, TREATMENTS[i]);
                    }
                }
                d.put("girlNum", String.valueOf(mine.isEmpty() ? 0 : Math.round(girls * 100f / mine.size())));
                d.put("boyNum", String.valueOf(mine.isEmpty() ? 0 : Math.round(boys * 100f / mine.size())));
                return ok(d, "查询成功");
            }
            case "/index/v1/version/get": {
                boolean current = compareVersions(str(q.get("android")), minAndroidVersion) >= 0;
                return ok(obj("android", obj("status", current, "msg", current ? "已是最新版本"
                        : "当前版本过低，请更新到" + minAndroidVersion + "或以上版本")), "查询成功");
            }
            default:
                throw new Fail(404, "未知接口 " + path);
        }
    }

    private JSONObject section(String key, String op, Map<String, String> q, JSONObject b, JSONObject me) {
        if (op.equals("get")) {
            String id = str(q.get("uuid"));
            for (JSONObject r : records.values()) {
                JSONObject s = r.getJSONObject("sections").getJSONObject(key);
                if (s == null || !s.getString("uuid").equals(id)) continue;
                readable(r.getString("uuid"), me);
                JSONObject d = (JSONObject) flat(s.getJSONObject("body"));
                d.putAll(obj("uuid", id, "patientId", r.get("uuid"), "accountId", r.get("accountId"), "submit", s.get("submit")));
                if (key.equals("info")) d.put("dischargedImage", imgs(s.getJSONObject("body").getString("dischargedImageId")));
                return ok(d, "查询成功");
            }
            throw new Fail(500, "数据不存在");
        }
        need(op.equals("create") || op.equals("temporary/create"), "未知接口");
        String rid = key.equals("info") ? str(b.getString("uuid")) : str(b.getString("patientId"));
        if (key.equals("info") && blank(rid)) {
            need(me.getIntValue("userType") == 1 && me.getIntValue("auditStatus") == 4, "请先完成医生认证");
            rid = uuid();
            records.put(rid, obj("uuid", rid, "accountId", me.get("uuid"), "auditStatus", 1, "auditReason", "",
                    "createTime", now().substring(0, 10), "sections", new JSONObject()));
        }
        need(records.containsKey(rid), "请先填写基本信息");
        JSONObject r = writable(rid, me), sections = r.getJSONObject("sections"), s = sections.getJSONObject(key);
        if (s == null) sections.put(key, s = obj("uuid", key.equals("info") ? rid : uuid()));
        s.putAll(obj("body", b, "submit", op.equals("create") ? 1 : 0));
        JSONArray consent = imgs(b.getString("consentImageId"));
        if (key.equals("info") && !consent.isEmpty()) r.put("consentImageId", consent.getJSONObject(0).getString("uuid"));
        return ok(obj("uuid", s.get("uuid")), op.equals("create") ? "提交成功" : "暂存成功");
    }

    private JSONObject readable(String id, JSONObject me) {
        JSONObject r = records.get(id);
        need(r != null, "病历不存在");
        need(me.get("uuid").equals(r.get("accountId"))
                || me.getIntValue("userType") > 1 && r.getIntValue("auditStatus") != 1, "无权限");
        return r;
    }

    private JSONObject writable(String id, JSONObject me) {
        JSONObject r = records.get(id);
        need(r != null, "病历不存在");
        need(me.get("uuid").equals(r.get("accountId")), "无权限");
        need(r.getIntValue("auditStatus") % 2 == 1, "病历已提交审核，不能修改");
        return r;
    }

    /** Doctors see their own records, administrators every record that was submitted; newest first. */
    private List<JSONObject> visible(JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records.values()) {
            boolean own = me.get("uuid").equals(r.get("accountId"));
            if (me.getIntValue("userType") == 1 ? own : r.getIntValue("auditStatus") != 1) out.add(r);
        }
        Collections.reverse(out);
        return out;
    }

    private JSONObject row(JSONObject r) {
        JSONObject d = pick(body(r, "info"), "name", "age", "admissionDiagnosis", "visitingHospital");
        d.putAll(pick(r, "uuid", "auditStatus", "auditReason", "createTime"));
        d.put("sex", sexOf(r));
        return d;
    }

    private static JSONObject body(JSONObject r, String key) {
        JSONObject s = r.getJSONObject("sections").getJSONObject(key);
        return s == null ? new JSONObject() : s.getJSONObject("body");
    }

    private static int sexOf(JSONObject r) {
        JSONObject info = body(r, "info");
        return info.containsKey("sex") ? info.getIntValue("sex") : 1;
    }

    /** 100 once submitted, else the share of filled fields (unfilled: empty, "[]", code 1), 0 when absent. */
    private static int completion(JSONObject s) {
        if (s == null) return 0;
        if (s.getIntValue("submit") == 1) return 100;
        int[] n = new int[2];
        count(s.getJSONObject("body"), "", n);
        return n[0] == 0 ? 0 : Math.min(99, n[1] * 100 / n[0]);
    }

    private static void count(Object v, String key, int[] n) {
        if (v instanceof String && ((String) v).startsWith("{")) v = JSON.parseObject((String) v);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!NOT_FIELDS.contains(e.getKey())) count(e.getValue(), (String) e.getKey(), n);
            }
        } else if (v instanceof List && !((List<?>) v).isEmpty()) {
            for (Object x : (List<?>) v) count(x, key, n);
        } else {
            String s = v == null || v instanceof List ? "" : v.toString().trim();
            n[0]++;
            if (!s.isEmpty() && !s.equals("[]") && !(s.equals("1") && (v instanceof Number || key.equals("whether")))) n[1]++;
        }
    }

    private static Object flat(Object v) {
        if (v instanceof JSONObject) {
            JSONObject out = new JSONObject();
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
                Object x = flat(e.getValue());
                out.put(e.getKey(), x instanceof JSONObject || x instanceof JSONArray ? JSON.toJSONString(x) : x);
            }
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object x : (JSONArray) v) out.add(flat(x));
            return out;
        }
        return v;
    }

    private static JSONObject sub(JSONObject o, String key) {
        Object v = o.get(key);
        if (v instanceof String && ((String) v).startsWith("{")) return JSON.parseObject((String) v);
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject();
    }

    private static String audit(JSONObject target, JSONObject b) {
        int s = b.getIntValue("auditStatus");
        need(s == 3 || s == 4, "审核状态不正确");
        need(s == 4 || !blank(b.getString("auditReason")), "请输入审核描述");
        target.putAll(obj("auditStatus", s, "auditReason", s == 3 ? b.getString("auditReason") : ""));
        return "审核成功";
    }

    private JSONObject login(JSONObject a) {
        String token = uuid();
        tokens.put(token, a.getString("uuid"));
        JSONObject d = pick(a, "phoneNumber", "userType", "auditStatus");
        d.put("token", token);
        return ok(d, "登录成功");
    }

    private JSONObject sendCode(String phone) {
        need(!phone.isEmpty(), "手机号码不能为空");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + 5 * 60 * 1000});
        System.out.println("[StubServer] SMS " + phone + " " + code);
        return ok(null, "验证码已发送");
    }

    private void checkCode(String phone, String code) {
        Object[] c = codes.get(phone);
        need(c != null && c[0].equals(code) && (Long) c[1] > System.currentTimeMillis(), "验证码错误或已过期");
        codes.remove(phone);
    }

    /** The images named by an id list as the app sends them ("[a, b]" or "a"). */
    private JSONArray imgs(String ids) {
        JSONArray out = new JSONArray();
        for (String id : str(ids).split("[\\[\\],\\s]+")) if (images.containsKey(id)) out.add(images.get(id));
        return out;
    }

    private String areaName(String code) {
        for (Object o : areas) {
            JSONObject p = (JSONObject) o;
            if (p.getString("areaCode").equals(code)) return p.getString("areaName");
            for (Object x : p.getJSONArray("cityList")) {
                JSONObject c = (JSONObject) x;
                if (c.getString("areaCode").equals(code)) return c.getString("areaName");
            }
        }
        return null;
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject b) {
        int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
        int from = Math.min(rows.size(), (Math.max(1, b.getIntValue("pageNum")) - 1) * size);
        return obj("records", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))));
    }

    /** A filter the app sends as a string: "" or absent matches everything. */
    private static boolean matches(JSONObject b, String key, JSONObject row) {
        return blank(b.getString(key)) || b.getString(key).equals(row.getString(key));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        return Integer.parseInt("0" + s.replaceAll("\\D", ""));
    }

    private static void inc(JSONObject d, String key) {
        d.put(key, String.valueOf(d.getIntValue(key) + 1));
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject out = new JSONObject();
        for (String k : keys) out.put(k, from.get(k));
        return out;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(Object data, String msg) {
        return obj("status", true, "msg", msg, "code", 200, "data", data == null ? new JSONObject() : data);
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(500, msg);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
