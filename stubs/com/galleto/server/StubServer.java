// Stands in for the app's backend, which can't be had: a small HTTP server on this machine
// (com.sun.net.httpserver + Gson) serving every endpoint ApiService declares, from the seed data
// next to this file (seed.json). It checks passwords, user ids and tokens, keeps in memory what
// the app sends (scores, photos, profile edits) and answers from what it keeps. Every answer is
// {"code", "message", "data"} over HTTP 200; 401 in "code" means the session is unknown.
package com.galleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The seed file, relative to the project directory (or the system property galleto.seed). */
    public static final String SEED = "stubs/com/galleto/server/seed.json";
    private static final Charset L1 = StandardCharsets.ISO_8859_1, U8 = StandardCharsets.UTF_8;
    private final HttpServer http;
    private final JsonObject db;
    private final Set<String> signedIn = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger hits = new AtomicInteger();

    /** Starts serving on 127.0.0.1:port (0 = any free port); every examiner starts signed in. */
    public StubServer(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("galleto.seed", SEED))), U8)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("examiners")) signedIn.add(str(e, "id"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Server stand-in at " + new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** How many requests it has answered. */
    public int hits() {
        return hits.get();
    }

    public boolean isSignedIn(String id) {
        return signedIn.contains(id);
    }

    /** What the server keeps for examiner id, or test id (for checks). */
    public synchronized JsonObject examiner(String id) {
        return find("examiners", "id", id);
    }

    public synchronized JsonObject test(int id) {
        return find("tests", "id", String.valueOf(id));
    }

    private void handle(HttpExchange ex) throws IOException {
        hits.incrementAndGet();
        String path = ex.getRequestURI().getPath(), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("/files/")) {
            byte[] f = files.get(path.substring(7));
            send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "image/jpeg");
            return;
        }
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), L1);
        byte[] img = null;
        if (type.startsWith("multipart/")) img = multipart(body, type.substring(type.indexOf("boundary=") + 9), p);
        else form(new String(body.getBytes(L1), U8), p);
        JsonObject reply;
        synchronized (this) {
            try {
                reply = route(ex.getRequestMethod() + " " + path.replaceAll("/\\d+", "/{}"), path.split("/"), p,
                        ex.getRequestHeaders().getFirst("Authorization"), img);
            } catch (RuntimeException e) {
                reply = reply(400, "Yêu cầu không hợp lệ", null);
            }
        }
        if (reply == null) send(ex, 404, new byte[0], "text/plain");
        else send(ex, 200, reply.toString().getBytes(U8), "application/json; charset=utf-8");
    }

    private JsonObject route(String key, String[] seg, Map<String, String> p, String auth, byte[] img) {
        // Who asks: the card and re-marking routes send a token, the profile edit its email or phone,
        // the others a signed-in user id (in the path, "id" or "user_id").
        String who = key.endsWith("/users/{}") ? seg[3] : key.endsWith("/info") || key.endsWith("/avatar") ? p.get("id") : p.get("user_id");
        JsonObject me = key.contains("/cards/") || key.contains("/remarks") && !key.endsWith("/save") ? byToken(auth)
                : key.endsWith("/profile") ? byContact(p.get("email"), p.get("phone"), true) : byId(who);
        if (key.equals("POST /api/login")) {
            JsonObject u = byContact(p.get("username"), p.get("username"), false);
            if (u == null || !str(u, "password").equals(p.get("password"))) return reply(400, "Tài khoản hoặc mật khẩu không đúng", null);
            signedIn.add(str(u, "id"));
            return ok(user(u));
        }
        if (key.equals("POST /api/captcha/verify"))
            return p.getOrDefault("token", "").isEmpty() ? reply(400, "Mã xác thực không hợp lệ", null) : ok(null);
        if (!key.startsWith("GET /api/") && !key.startsWith("POST /api/")) return null;
        if (me == null) return reply(401, "Phiên đăng nhập đã hết hạn", null);
        String id = str(me, "id");
        JsonObject t = p.containsKey("register_id") ? find("tests", "register_id", p.get("register_id"))
                : key.contains("/remarks/{}") ? find("tests", "register_id", seg[3]) : test(p.get("card_id"), p.get("student_id"));
        switch (key) {
            case "GET /api/users/{}":
                return ok(user(me));
            case "POST /api/users/fcm-token":
                me.addProperty("fcm_token", p.get("token"));
                return ok(null);
            case "POST /api/logout":
                signedIn.remove(id);
                return ok(null);
            case "POST /api/users/info":
            case "POST /api/users/profile":
                for (String f : new String[]{"name", "email", "phone", "password"})
                    if (p.get(f) != null && !p.get(f).isEmpty()) me.addProperty(f, p.get(f));
                return ok(user(me));
            case "POST /api/users/avatar":
                me.addProperty("avatar", save(img));
                return ok(me.get("avatar"));
            case "GET /api/history":
            case "GET /api/remarks":
                JsonArray list = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("tests"))
                    if (e.getAsJsonObject().getAsJsonArray("examiners").contains(me.get("id")) && (key.contains("history") || e.getAsJsonObject().has("remark")))
                        list.add(record(e.getAsJsonObject()));
                return ok(list);
            case "GET /api/candidates":
                JsonArray users = new JsonArray();
                String word = p.getOrDefault("keyword", "").toLowerCase();
                for (JsonElement e : db.getAsJsonArray("candidates"))
                    if (e.isJsonNull()) users.add(e); // a row the seed lists as null goes out as null
                    else if (Integer.parseInt(str(e, "id")) > Integer.parseInt(p.getOrDefault("last_id", "0"))
                            && (str(e, "name") + str(e, "code")).toLowerCase().contains(word)) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.remove("access_code");
                        users.add(c);
                    }
                return ok(users);
            case "POST /api/candidates/verify":
                JsonObject c = find("candidates", "access_code", p.get("access_code"));
                for (JsonElement e : db.getAsJsonArray("tests"))
                    if (c != null && str(e, "candidate_id").equals(str(c, "id")) && !str(e, "status").equals("3")) {
                        JsonObject r = new JsonObject();
                        r.addProperty("candidate_id", str(e, "candidate_id"));
                        r.addProperty("card_id", str(e, "card_id"));
                        r.addProperty("register_id", str(e, "register_id"));
                        return ok(r);
                    }
                return reply(404, "Mã truy cập không đúng", null);
            case "GET /api/cards/{}":
                JsonObject card = find("cards", "id", seg[3]);
                if (card == null) return reply(404, "Không tìm thấy phiếu chấm", null);
                card = card.deepCopy();
                card.remove("sheets");
                card.addProperty("card_id", str(card, "id"));
                return ok(card);
        }
        if (t == null) return reply(404, "Không tìm thấy bài thi", null);
        switch (key) {
            case "POST /api/cards/confirm":
                if (!t.has("choices")) t.add("choices", new JsonObject());
                t.getAsJsonObject("choices").addProperty(id, p.get("choice"));
                if (str(t, "status").equals("1")) t.addProperty("status", 2);
                return ok(null);
            case "GET /api/tests/detail":
            case "GET /api/remarks/{}":
                return ok(detail(t, id));
            case "POST /api/remarks/save":
                t.addProperty("remarked_by", id);
            case "POST /api/tests/submit":
                return score(t, id, p.get("answers"));
            case "POST /api/tests/photo":
                t.addProperty("photo", save(img));
                return ok(t.get("photo"));
            case "POST /api/remarks/{}/note":
                t.addProperty("remark_opened", true);
                return ok(null);
        }
        return null;
    }

    /** Stores this examiner's points and notes; the first two examiners to score are point_1 and point_2. */
    private JsonObject score(JsonObject t, String id, String answers) {
        if (!t.has("scores")) t.add("scores", new JsonObject());
        JsonObject scores = t.getAsJsonObject("scores"), mine = new JsonObject();
        if (!scores.has(id) && scores.size() >= 2) return reply(403, "Bài thi đã có đủ hai thẩm định viên chấm", null);
        for (JsonElement e : JsonParser.parseString(answers).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject(), s = new JsonObject();
            s.add("point", a.get("point"));
            s.add("note", a.get("note"));
            mine.add(str(a, a.has("title_id") ? "title_id" : "id"), s);
        }
        scores.add(id, mine);
        if (!t.has("first")) t.addProperty("first", id);
        if (!t.getAsJsonArray("examiners").contains(new JsonPrimitive(id))) t.getAsJsonArray("examiners").add(id);
        t.addProperty("status", scores.size() >= 2 ? 3 : 2);
        JsonObject d = record(t);
        d.addProperty("status", scores.size() >= 2 ? 1 : 0);
        return ok(d);
    }

    /** The test as the card, scoring, history and re-marking screens read it (TestDetail). */
    private JsonObject detail(JsonObject t, String me) {
        JsonObject card = find("cards", "id", str(t, "card_id")), d = record(t);
        for (String f : new String[]{"ability", "position", "duration", "content", "test_id"}) d.add(f, card.get(f));
        d.add("card_id", t.get("card_id"));
        d.add("schedule_id", t.get("card_id"));
        d.add("student_id", t.get("candidate_id"));
        d.add("candidate_id", t.get("candidate_id"));
        d.addProperty("candidate_name", str(find("candidates", "id", str(t, "candidate_id")), "name"));
        d.add("status", t.get("status"));
        d.add("test_date", t.get("test_date"));
        d.add("photo_url", t.get("photo"));
        d.addProperty("my_score", total(t, me));
        d.addProperty("other_score", total(t, other(t, me)));
        JsonArray sheets = card.getAsJsonArray("sheets").deepCopy();
        JsonObject mine = t.has("scores") && t.getAsJsonObject("scores").has(me) ? t.getAsJsonObject("scores").getAsJsonObject(me) : new JsonObject();
        for (JsonElement s : sheets)
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("detail")) {
                JsonObject got = mine.getAsJsonObject(str(i, "id"));
                if (got != null) for (String f : got.keySet()) i.getAsJsonObject().add(f, got.get(f));
                else i.getAsJsonObject().addProperty("point", -1);
            }
        d.add("score_sheets", sheets);
        return d;
    }

    /** The test as a history row (ExamRecord). */
    private JsonObject record(JsonObject t) {
        JsonObject card = find("cards", "id", str(t, "card_id")), r = new JsonObject();
        String first = t.has("first") ? str(t, "first") : null, second = other(t, first);
        r.add("id", t.get("id"));
        r.add("phieucham_id", t.get("card_id"));
        r.add("cbnv_id", t.get("candidate_id"));
        r.add("register_id", t.get("register_id"));
        r.addProperty("point_1", total(t, first));
        r.addProperty("point_2", total(t, second));
        r.addProperty("score", second == null ? total(t, first) : (total(t, first) + total(t, second)) / 2);
        if (first != null) r.addProperty("tdv_id_1", first);
        if (second != null) r.addProperty("tdv_id_2", second);
        r.add("name", card.get("ability"));
        r.add("code", card.get("test_id"));
        r.add("date", t.get("test_date"));
        r.add("date_test", t.get("test_date"));
        r.add("time_test", card.get("duration"));
        r.add("img1", t.get("photo"));
        r.add("type", t.get("type"));
        r.add("active", t.get("status"));
        return r;
    }

    private static String other(JsonObject t, String me) {
        if (t.has("scores")) for (String k : t.getAsJsonObject("scores").keySet()) if (!k.equals(me)) return k;
        return null;
    }

    private static double total(JsonObject t, String examiner) {
        double sum = 0;
        if (examiner != null && t.has("scores") && t.getAsJsonObject("scores").has(examiner))
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("scores").getAsJsonObject(examiner).entrySet())
                sum += e.getValue().getAsJsonObject().get("point").getAsDouble();
        return sum;
    }

    private JsonObject test(String cardId, String student) {
        for (JsonElement e : db.getAsJsonArray("tests"))
            if ((str(e, "id").equals(cardId) || str(e, "card_id").equals(cardId)) && str(e, "candidate_id").equals(student)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject byId(String id) {
        return id != null && signedIn.contains(id) ? examiner(id) : null;
    }

    private JsonObject byToken(String token) {
        JsonObject u = find("examiners", "token", token);
        return u != null && signedIn.contains(str(u, "id")) ? u : null;
    }

    private JsonObject byContact(String email, String phone, boolean signed) {
        JsonObject u = find("examiners", "email", email);
        if (u == null) u = find("examiners", "phone", phone);
        return u != null && (!signed || signedIn.contains(str(u, "id"))) ? u : null;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement e : db.getAsJsonArray(table)) if (str(e, field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject user(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    private String save(byte[] img) {
        if (img == null) throw new IllegalArgumentException("no file");
        String name = "photo" + (files.size() + 1) + ".jpg";
        files.put(name, img);
        return getUrl() + "files/" + name;
    }

    private static String str(JsonElement e, String field) {
        JsonElement v = e == null || e.isJsonNull() ? null : e.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject ok(Object data) {
        return reply(200, "OK", data);
    }

    private static JsonObject reply(int code, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data instanceof JsonElement) r.add("data", (JsonElement) data);
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), U8), URLDecoder.decode(kv.substring(i + 1), U8));
        }
    }

    /** Splits a multipart body on its boundary: text parts go to p, the file part is returned. */
    private static byte[] multipart(String body, String boundary, Map<String, String> p) {
        byte[] file = null;
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !n.find()) continue;
            String value = part.substring(h + 4, part.length() - 2);
            if (part.substring(0, h).contains("filename=")) file = value.getBytes(L1);
            else p.put(n.group(1), new String(value.getBytes(L1), U8));
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
