// Stand-in of the app's backend server: every route of the app's api/*Api interfaces, the file
// upload that stands in for Qiniu and the download of uploaded files, in memory, on the loopback.
package com.loopeer.android.apps.gofly.backend;

/*
 * Answers are ApiResponse JSON {"code","msg","page","page_size","total_size","data"}, HTTP 200;
 * code 0 = success, 401 = no or unknown `token` header, 1 = any other error (msg says why).
 * Ids are decimal strings, times are epoch seconds, booleans 0/1, enums as strings ("0", "1").
 * An uploaded key the server stores (photo image, run locus, avatar) is answered as the full URL
 * http://<Host header>/files/<key>.
 *
 * For tests and the start runner:
 *   BackendServer start(int port)   binds 127.0.0.1 (port 0 = any free one; port() tells which)
 *   void stop()
 *   String seedAccount(String phone, String nickname, String inviteCode)  account id (code null = generated)
 *   String seedPhoto(String accountId, String key, byte[] image)          photo id (image, if given, stored under key)
 *   String seedLabel(String name)                                         label id
 *   String captchaFor(String phone)       the captcha last sent to the phone and not yet used
 *   String upToken()                      the upload token that system/initialize hands out
 *   String accountIdForPhone(String phone)
 *   JsonObject account(String id)         the account as its owner sees it (token, counts, invite code)
 *   List<JsonObject> photos(String accountId), sports(String accountId), messages(String accountId)  newest first
 *   List<Feedback> feedbacks(), List<Report> reports(), Map<String, PushRegistration> pushRegistrations()
 *   byte[] file(String key)
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class BackendServer {

    public record Feedback(String accountId, String content, String contact, long createdAt) {}

    public record Report(String accountId, String photoId, long createdAt) {}

    public record PushRegistration(String accountId, String appUserId, String channelId) {}

    private static final int INVITES = 5;

    private final Store store = new Store();
    private final Random random = new Random();
    private final String upToken = UUID.randomUUID().toString().replace("-", "");
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<String, PushRegistration> pushes = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    private interface Route {
        Object answer(Req r);
    }

    /** An error answer: code and message. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A list answer with its paging fields. */
    private record Page(List<JsonElement> items, int page, int pageSize, int total) {}

    private final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        String host, body;
        Store.Account caller;

        /** The @Body JSON object (empty when none was sent). */
        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(1, "请求体不是 JSON 对象");
            }
        }

        String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String required(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1, "缺少参数 " + name);
            return v.trim();
        }

        long id(String name) {
            try {
                return Long.parseLong(required(name));
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数错误 " + name);
            }
        }

        long number(String name, long otherwise) {
            String v = param(name);
            if (v == null || v.isEmpty()) return otherwise;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数错误 " + name);
            }
        }

        /** The account named by account_id, or the caller when none is sent. */
        Store.Account target() {
            String id = param("account_id");
            return id == null || id.isEmpty() ? caller : findAccount(id("account_id"));
        }
    }

    public BackendServer() {
        // account
        route("GET account/captcha", false, this::captcha);
        route("POST account/login", false, this::login);
        route("POST account/invite", false, this::invite);
        route("GET account/detail", true, r -> ownOrPublic(r.target(), r));
        route("POST account/update", true, this::update);
        route("POST account/contact", true, this::contacts);
        route("GET account/followList", true, r -> followList(r, true));
        route("GET account/fanList", true, r -> followList(r, false));
        route("POST account/followAccount", true, this::followAccount);
        route("POST account/followLabel", true, this::followLabels);
        route("GET account/labelList", true, this::accountLabels);
        route("GET account/messageList", true, this::messageList);
        route("GET account/sportList", true, this::sportList);
        // labels
        route("GET label/search", true, this::searchLabels);
        route("GET label/detail", true, r -> labelView(label(r.id("label_id")), r.caller));
        route("POST label/add", true, r -> labelView(labelNamed(r.required("label_name")), r.caller));
        route("POST label/follow", true, this::followLabel);
        route("GET label/hot", true, this::hotLabels);
        // photos
        route("GET photo/index", true, this::photoIndex);
        route("POST photo/delete", true, this::deletePhoto);
        route("POST photo/save", true, this::savePhoto);
        route("GET photo/list", true, r -> page(r, photosOf(r.target().id), p -> photoView(p, r.caller, r.host)));
        route("GET photo/labelList", true, this::photosByLabel);
        route("GET photo/detail", true, r -> photoView(photo(r.id("photo_id")), r.caller, r.host));
        route("POST photo/star", true, this::starPhoto);
        route("POST photo/report", true, this::reportPhoto);
        route("POST photo/label", true, this::labelPhoto);
        // runs and system
        route("POST sport/save", true, this::saveSport);
        route("POST sport/delete", true, this::deleteSport);
        route("GET system/initialize", false, this::initialize);
        route("POST system/feedback", false, this::feedback);
        route("POST system/registerPush", true, this::registerPush);
    }

    private void route(String key, boolean auth, Route route) {
        routes.put(key, auth ? r -> {
            if (r.caller == null) throw new ApiError(401, "请先登录");
            return route.answer(r);
        } : route);
    }

    // ---------------------------------------------------------------- life cycle and test API

    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        // Not under the lock: stopping waits for the request in hand, which needs the lock.
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized String seedAccount(String phone, String nickname, String inviteCode) {
        Store.Account a = newAccount(phone);
        a.nickname = nickname;
        if (inviteCode != null) a.inviteCode = inviteCode;
        return String.valueOf(a.id);
    }

    public synchronized String seedPhoto(String accountId, String key, byte[] image) {
        if (image != null) store.files.put(key, image);
        return String.valueOf(newPhoto(findAccount(accountId).id, key, 0).id);
    }

    public synchronized String seedLabel(String name) {
        return String.valueOf(labelNamed(name).id);
    }

    public synchronized String captchaFor(String phone) {
        return store.captchas.get(phone);
    }

    public String upToken() {
        return upToken;
    }

    public synchronized String accountIdForPhone(String phone) {
        Store.Account a = store.accountByPhone(phone);
        return a == null ? null : String.valueOf(a.id);
    }

    public synchronized JsonObject account(String id) {
        Store.Account a = store.accounts.get(Long.valueOf(id));
        return a == null ? null : accountView(a, a, localHost(), true);
    }

    public synchronized List<JsonObject> photos(String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Photo p : photosOf(Long.parseLong(accountId))) out.add(photoView(p, null, localHost()));
        return out;
    }

    public synchronized List<JsonObject> sports(String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Sport s : sportsOf(Long.parseLong(accountId))) out.add(sportView(s, localHost()));
        return out;
    }

    public synchronized List<JsonObject> messages(String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Message m : messagesOf(Long.parseLong(accountId))) out.add(messageView(m, localHost()));
        return out;
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized Map<String, PushRegistration> pushRegistrations() {
        return new LinkedHashMap<>(pushes);
    }

    public synchronized byte[] file(String key) {
        return store.files.get(key);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req();
            r.host = ex.getRequestHeaders().getFirst("Host");
            if (r.host == null) r.host = localHost();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else {
                r.body = new String(body, StandardCharsets.UTF_8);
            }
            if (method.equals("POST") && path.equals("upload")) {
                upload(ex, r, body);
            } else if (method.equals("GET") && path.startsWith("files/")) {
                byte[] file = file(path.substring("files/".length()));
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? "no such file".getBytes() : file);
            } else if (method.equals("GET") && path.equals("invite")) {
                String text = "邀请码 / invite code: " + r.param("code") + "\n";
                send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = routes.get(method + " " + path);
                JsonObject answer = route == null ? error(404, "no route " + method + " /" + path) : api(route, r, ex);
                send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                        answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized JsonObject api(Route route, Req r, HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        r.caller = token == null ? null : store.accountByToken(token);
        try {
            Object data = route.answer(r);
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "success");
            if (data instanceof Page p) {
                o.addProperty("page", p.page());
                o.addProperty("page_size", p.pageSize());
                o.addProperty("total_size", p.total());
                JsonArray items = new JsonArray();
                p.items().forEach(items::add);
                o.add("data", items);
            } else {
                o.add("data", (JsonElement) data);
            }
            return o;
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, String.valueOf(e));
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private void upload(HttpExchange ex, Req r, byte[] body) throws IOException {
        JsonObject o = new JsonObject();
        if (!upToken.equals(r.param("token"))) {
            o.addProperty("error", "invalid upload token");
            send(ex, 401, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The hash here is the plain hex SHA-1 of the body, unlike Qiniu, whose hash is its own
        // etag format rather than hex SHA-1.
        String hash = sha1(body);
        String key = r.param("key") == null ? hash : r.param("key");
        synchronized (this) {
            store.files.put(key, body);
        }
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".json")) return "application/json";
        if (path.endsWith(".png")) return "image/png";
        return path.endsWith(".jpg") || !path.contains(".") ? "image/jpeg" : "application/octet-stream";
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String localHost() {
        return "localhost:" + (server == null ? 18080 : server.getAddress().getPort());
    }

    private static String url(String host, String key) {
        if (key == null || key.isEmpty() || key.contains("://")) return key;
        return "http://" + host + "/files/" + key;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- accounts

    private Object captcha(Req r) {
        String phone = r.required("phone");
        String code = String.format("%04d", random.nextInt(10000));
        store.captchas.put(phone, code);
        System.out.println("[sms] to " + phone + ": captcha " + code);
        return null;
    }

    private Object login(Req r) {
        String phone = r.required("phone");
        if (!r.required("captcha").equals(store.captchas.get(phone))) throw new ApiError(1, "验证码错误");
        store.captchas.remove(phone);
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            store.verifiedPhones.add(phone);
            return null;
        }
        store.indexServed.remove(a.id);
        return accountView(a, a, r.host, true);
    }

    private Object invite(Req r) {
        String phone = r.required("phone");
        String code = r.required("invite_code");
        if (store.accountByPhone(phone) != null) throw new ApiError(1, "该手机号已注册");
        if (!store.verifiedPhones.contains(phone)) throw new ApiError(1, "请先用验证码验证手机号");
        Store.Account inviter = code.length() < 5 ? null : store.accountByInviteCode(code);
        if (inviter == null) throw new ApiError(1, "邀请码错误");
        if (inviter.inviteRemainder <= 0) throw new ApiError(1, "邀请码已用完");
        inviter.inviteRemainder--;
        store.verifiedPhones.remove(phone);
        Store.Account a = newAccount(phone);
        return accountView(a, a, r.host, true);
    }

    private Store.Account newAccount(String phone) {
        if (store.accountByPhone(phone) != null) throw new IllegalArgumentException("phone taken: " + phone);
        Store.Account a = new Store.Account();
        a.id = store.newId();
        a.phone = phone;
        a.token = UUID.randomUUID().toString().replace("-", "");
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            a.inviteCode = code.toString();
        } while (store.accountByInviteCode(a.inviteCode) != null);
        a.inviteRemainder = INVITES;
        store.accounts.put(a.id, a);
        return a;
    }

    private Store.Account findAccount(String id) {
        try {
            return findAccount(Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw new ApiError(1, "用户不存在");
        }
    }

    private Store.Account findAccount(long id) {
        Store.Account a = store.accounts.get(id);
        if (a == null) throw new ApiError(1, "用户不存在");
        return a;
    }

    private JsonObject ownOrPublic(Store.Account a, Req r) {
        return accountView(a, r.caller, r.host, a == r.caller);
    }

    private Object update(Req r) {
        Store.Account a = r.caller;
        JsonObject b = r.json();
        if (has(b, "nickname")) a.nickname = b.get("nickname").getAsString();
        if (has(b, "avatar")) a.avatar = b.get("avatar").getAsString();
        if (has(b, "sex")) a.sex = b.get("sex").getAsString();
        if (has(b, "birthday")) {
            String day = b.get("birthday").getAsString();
            try {
                a.birthday = day.matches("\\d+") ? day
                        : String.valueOf(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            } catch (RuntimeException e) {
                throw new ApiError(1, "生日格式错误");
            }
        }
        return accountView(a, a, r.host, true);
    }

    private static boolean has(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull();
    }

    private Object contacts(Req r) {
        List<JsonElement> found = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        JsonObject b = r.json();
        JsonArray list = has(b, "contacts") ? b.getAsJsonArray("contacts") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (!has(c, "phone")) continue;
            String phone;
            try {
                phone = new String(Base64.getDecoder().decode(c.get("phone").getAsString()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException bad) {
                continue;
            }
            phone = phone.replaceAll("\\D", "");
            if (phone.length() > 11 && phone.startsWith("86")) phone = phone.substring(2);
            Store.Account a = store.accountByPhone(phone);
            if (a != null && seen.add(a.id)) {
                JsonObject view = accountView(a, r.caller, r.host, false);
                view.addProperty("name", has(c, "name") ? c.get("name").getAsString() : null);
                found.add(view);
            }
        }
        return new Page(found, 1, found.size(), found.size());
    }

    private Object followList(Req r, boolean following) {
        long id = r.target().id;
        List<Store.Link> rows = new ArrayList<>();
        for (Store.Link l : store.follows) if ((following ? l.from() : l.to()) == id) rows.add(0, l);
        return page(r, rows, l -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(l.id()));
            o.addProperty("account_id", String.valueOf(l.from()));
            o.addProperty("follow_account_id", String.valueOf(l.to()));
            o.add("account", accountView(store.accounts.get(following ? l.to() : l.from()), r.caller, r.host, false));
            return o;
        });
    }

    private Object followAccount(Req r) {
        Store.Account other = findAccount(r.id("follow_account_id"));
        if (other == r.caller) throw new ApiError(1, "不能关注自己");
        Store.Link link = Store.find(store.follows, r.caller.id, other.id);
        if (link != null) {
            store.follows.remove(link);
        } else {
            store.follows.add(new Store.Link(store.newId(), r.caller.id, other.id));
            store.addMessage(other.id, r.caller.id, 0, "关注了你", null);
        }
        return null;
    }

    private Object followLabels(Req r) {
        List<Store.Label> chosen = new ArrayList<>();
        for (String id : r.params.getOrDefault("label_ids[]", List.of())) {
            try {
                chosen.add(label(Long.parseLong(id.trim())));
            } catch (NumberFormatException e) {
                throw new ApiError(1, "标签不存在");
            }
        }
        for (Store.Label l : chosen) {
            if (Store.find(store.labelFollows, r.caller.id, l.id) == null) {
                store.labelFollows.add(new Store.Link(store.newId(), r.caller.id, l.id));
            }
        }
        return null;
    }

    private Object accountLabels(Req r) {
        long id = r.target().id;
        List<Store.Label> rows = new ArrayList<>();
        for (Store.Link l : store.labelFollows) if (l.from() == id) rows.add(0, store.labels.get(l.to()));
        return page(r, rows, l -> labelView(l, r.caller));
    }

    private Object messageList(Req r) {
        r.caller.hasReadMessage = true;
        return page(r, messagesOf(r.caller.id), m -> messageView(m, r.host));
    }

    private Object sportList(Req r) {
        List<Store.Sport> all = sportsOf(r.target().id);
        int skip = (int) Math.min(Math.max(r.number("offset", 0), 0), all.size());
        int size = (int) r.number("page_size", 10);
        if (size <= 0) size = 10;
        List<JsonElement> items = new ArrayList<>();
        for (Store.Sport s : all.subList(skip, Math.min(all.size(), skip + size))) items.add(sportView(s, r.host));
        return new Page(items, skip / size + 1, size, all.size());
    }

    // ---------------------------------------------------------------- labels

    private Store.Label label(long id) {
        Store.Label l = store.labels.get(id);
        if (l == null) throw new ApiError(1, "标签不存在");
        return l;
    }

    private Store.Label labelNamed(String name) {
        String trimmed = name.trim();
        if (trimmed.isEmpty()) throw new ApiError(1, "标签名不能为空");
        Store.Label l = store.labelByName(trimmed);
        if (l == null) {
            l = new Store.Label();
            l.id = store.newId();
            l.name = trimmed;
            store.labels.put(l.id, l);
        }
        return l;
    }

    private Object searchLabels(Req r) {
        String content = r.param("content") == null ? "" : r.param("content").trim().toLowerCase();
        List<Store.Label> rows = new ArrayList<>();
        for (Store.Label l : store.labels.values()) if (l.name.toLowerCase().contains(content)) rows.add(l);
        return page(r, rows, l -> labelView(l, r.caller));
    }

    private Object followLabel(Req r) {
        Store.Label l = label(r.id("label_id"));
        Store.Link link = Store.find(store.labelFollows, r.caller.id, l.id);
        if (link != null) store.labelFollows.remove(link);
        else store.labelFollows.add(new Store.Link(store.newId(), r.caller.id, l.id));
        return null;
    }

    private Object hotLabels(Req r) {
        List<Store.Label> rows = new ArrayList<>(store.labels.values());
        rows.sort(Comparator.comparingInt((Store.Label l) -> -store.labelScore(l.id)).thenComparingLong(l -> l.id));
        List<JsonElement> items = new ArrayList<>();
        for (Store.Label l : rows.subList(0, Math.min(20, rows.size()))) items.add(labelView(l, r.caller));
        return new Page(items, 1, items.size(), items.size());
    }

    // ---------------------------------------------------------------- photos

    private Store.Photo photo(long id) {
        Store.Photo p = store.photos.get(id);
        if (p == null) throw new ApiError(1, "照片不存在");
        return p;
    }

    private Store.Photo newPhoto(long accountId, String key, int orientation) {
        Store.Photo p = new Store.Photo();
        p.id = store.newId();
        p.accountId = accountId;
        p.image = key;
        p.orientation = orientation;
        p.createdAt = p.updatedAt = now();
        store.photos.put(p.id, p);
        return p;
    }

    private List<Store.Photo> photosOf(long accountId) {
        List<Store.Photo> rows = new ArrayList<>();
        for (Store.Photo p : store.photos.values()) if (p.accountId == accountId) rows.add(0, p);
        return rows;
    }

    private Object photoIndex(Req r) {
        int number = (int) r.number("number", 10);
        Set<Long> served = store.indexServed.computeIfAbsent(r.caller.id, k -> new HashSet<>());
        Set<String> reported = new HashSet<>();
        for (Report rep : reports) if (rep.accountId().equals(String.valueOf(r.caller.id))) reported.add(rep.photoId());
        List<Store.Photo> fresh = new ArrayList<>();
        for (Store.Photo p : store.photos.values()) {
            if (!served.contains(p.id) && !reported.contains(String.valueOf(p.id))) fresh.add(0, p);
        }
        List<JsonElement> items = new ArrayList<>();
        for (Store.Photo p : fresh.subList(0, Math.min(Math.max(number, 0), fresh.size()))) {
            served.add(p.id);
            items.add(photoView(p, r.caller, r.host));
        }
        return new Page(items, 1, number, fresh.size());
    }

    private Object deletePhoto(Req r) {
        Store.Photo p = photo(r.id("photo_id"));
        if (p.accountId != r.caller.id) throw new ApiError(1, "只能删除自己的照片");
        store.photos.remove(p.id);
        return null;
    }

    private Object savePhoto(Req r) {
        newPhoto(r.caller.id, r.required("image"), (int) r.number("orientation", 0));
        return null;
    }

    private Object photosByLabel(Req r) {
        Store.Label l = label(r.id("label_id"));
        List<JsonElement> items = new ArrayList<>();
        for (Store.Photo p : store.photos.values()) if (p.labelIds.contains(l.id)) items.add(0, photoView(p, r.caller, r.host));
        return new Page(items, 1, items.size(), items.size());
    }

    private Object starPhoto(Req r) {
        Store.Photo p = photo(r.id("photo_id"));
        if (!p.starredBy.remove(r.caller.id)) {
            p.starredBy.add(r.caller.id);
            store.addMessage(p.accountId, r.caller.id, 1, "赞了你的照片", p);
        }
        return null;
    }

    private Object reportPhoto(Req r) {
        Store.Photo p = photo(r.id("photo_id"));
        reports.add(new Report(String.valueOf(r.caller.id), String.valueOf(p.id), now()));
        return null;
    }

    private Object labelPhoto(Req r) {
        Store.Photo p = photo(r.id("photo_id"));
        Store.Label l = labelNamed(r.required("name"));
        if (!p.labelIds.contains(l.id)) {
            p.labelIds.add(l.id);
            p.updatedAt = now();
            store.addMessage(p.accountId, r.caller.id, 2, "给你的照片添加了标签 " + l.name, p);
        }
        return labelView(l, r.caller);
    }

    // ---------------------------------------------------------------- runs and system

    private List<Store.Sport> sportsOf(long accountId) {
        List<Store.Sport> rows = new ArrayList<>();
        for (Store.Sport s : store.sports.values()) if (s.accountId == accountId) rows.add(s);
        rows.sort(Comparator.comparingLong((Store.Sport s) -> -s.startTime).thenComparingLong(s -> -s.id));
        return rows;
    }

    private Object saveSport(Req r) {
        Store.Sport s = null;
        long start = r.number("start_time", 0);
        // A run sent again (the app retries runs it kept locally) replaces the one with its start time.
        for (Store.Sport old : store.sports.values()) if (old.accountId == r.caller.id && old.startTime == start) s = old;
        if (s == null) {
            s = new Store.Sport();
            s.id = store.newId();
            s.accountId = r.caller.id;
            s.startTime = start;
            store.sports.put(s.id, s);
        }
        s.speed = (int) r.number("speed", 0);
        s.duration = (int) r.number("duration", 0);
        s.distance = (int) r.number("distance", 0);
        s.endTime = r.number("end_time", 0);
        s.locus = r.param("locus");
        return sportView(s, r.host);
    }

    private Object deleteSport(Req r) {
        Store.Sport s = store.sports.get(r.id("sport_id"));
        if (s == null) throw new ApiError(1, "记录不存在");
        if (s.accountId != r.caller.id) throw new ApiError(1, "只能删除自己的记录");
        store.sports.remove(s.id);
        return null;
    }

    private Object initialize(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("up_token", upToken);
        o.addProperty("appstore_reviewing", "0");
        return o;
    }

    private Object feedback(Req r) {
        String accountId = r.caller == null ? null : String.valueOf(r.caller.id);
        feedbacks.add(new Feedback(accountId, r.required("content"), r.param("contact"), now()));
        return null;
    }

    private Object registerPush(Req r) {
        String id = String.valueOf(r.caller.id);
        pushes.put(id, new PushRegistration(id, r.param("app_user_id"), r.param("app_channel_id")));
        return null;
    }

    // ---------------------------------------------------------------- JSON views

    private <T> Page page(Req r, List<T> rows, Function<T, JsonElement> view) {
        int page = (int) Math.max(1, r.number("page", 1));
        int size = (int) r.number("page_size", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min((long) (page - 1) * size, rows.size());
        List<JsonElement> items = new ArrayList<>();
        for (T row : rows.subList(from, Math.min(rows.size(), from + size))) items.add(view.apply(row));
        return new Page(items, page, size, rows.size());
    }

    /** own adds what only the account itself sees: token, phone, invite code, link and remainder, read flag. */
    private JsonObject accountView(Store.Account a, Store.Account viewer, String host, boolean own) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("avatar", url(host, a.avatar));
        o.addProperty("nickname", a.nickname);
        o.addProperty("sex", a.sex);
        o.addProperty("birthday", a.birthday);
        o.addProperty("label_count", Store.countFrom(store.labelFollows, a.id));
        o.addProperty("follow_count", Store.countFrom(store.follows, a.id));
        o.addProperty("fan_count", Store.countTo(store.follows, a.id));
        o.addProperty("sport_count", store.sportCount(a.id));
        o.addProperty("sport_distance", store.sportDistance(a.id));
        o.addProperty("is_follow", viewer != null && Store.find(store.follows, viewer.id, a.id) != null ? 1 : 0);
        if (own) {
            o.addProperty("token", a.token);
            o.addProperty("phone", a.phone);
            o.addProperty("invite_code", a.inviteCode);
            o.addProperty("invite_share_link", "http://" + host + "/invite?code=" + a.inviteCode);
            o.addProperty("invite_remainder", a.inviteRemainder);
            o.addProperty("has_read_message", a.hasReadMessage ? 1 : 0);
        }
        return o;
    }

    private JsonObject labelView(Store.Label l, Store.Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(l.id));
        o.addProperty("name", l.name);
        o.addProperty("is_follow", viewer != null && Store.find(store.labelFollows, viewer.id, l.id) != null ? 1 : 0);
        return o;
    }

    private JsonObject photoView(Store.Photo p, Store.Account viewer, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("account_id", String.valueOf(p.accountId));
        o.addProperty("image", url(host, p.image));
        JsonArray labels = new JsonArray();
        for (long id : p.labelIds) if (store.labels.containsKey(id)) labels.add(labelView(store.labels.get(id), viewer));
        o.add("labels", labels);
        o.addProperty("star_count", p.starredBy.size());
        o.addProperty("is_star", viewer != null && p.starredBy.contains(viewer.id) ? 1 : 0);
        o.addProperty("created_at", p.createdAt);
        o.addProperty("updated_at", p.updatedAt);
        o.addProperty("orientation", String.valueOf(p.orientation));
        o.add("account", accountView(store.accounts.get(p.accountId), viewer, host, false));
        return o;
    }

    private JsonObject sportView(Store.Sport s, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.id));
        o.addProperty("account_id", String.valueOf(s.accountId));
        o.addProperty("speed", s.speed);
        o.addProperty("duration", s.duration);
        o.addProperty("distance", s.distance);
        o.addProperty("start_time", s.startTime);
        o.addProperty("end_time", s.endTime);
        o.addProperty("locus", url(host, s.locus));
        return o;
    }

    private List<Store.Message> messagesOf(long accountId) {
        List<Store.Message> rows = new ArrayList<>();
        for (Store.Message m : store.messages) if (m.accountId == accountId) rows.add(0, m);
        return rows;
    }

    private JsonObject messageView(Store.Message m, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("type", m.type);
        o.addProperty("content", m.content);
        o.addProperty("image", url(host, m.image));
        o.add("account", accountView(store.accounts.get(m.fromId), store.accounts.get(m.accountId), host, false));
        o.addProperty("relation_id", m.relationId);
        o.addProperty("created_at", m.createdAt);
        return o;
    }
}
