// Stand-in for the app's backend (stubs/server): a small HTTP server on 127.0.0.1 that serves the
// paths and shapes the app's managers call, computing every answer from the seed data and what the
// app sent before (see Store). Images the data names are solid-colour PNGs made here.
package com.renvania.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.stream.Collectors;
import java.util.zip.DeflaterOutputStream;

public class StubServer implements HttpHandler {
    static final int OK = 0, RELOGIN = 20002, BAD = 40000, FORBIDDEN = 40003, NOT_FOUND = 40004, CONFLICT = 40009;
    static final int PAGE = 6, CAMERIST_PAGE = 4;
    static final double NEAR_KM = 50;

    private final Store st;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService pool;

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.createContext("/", s);
        s.pool = Executors.newFixedThreadPool(4);
        s.server.setExecutor(s.pool);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return st;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    interface H {
        Object run(Req r) throws Exception;
    }

    static class Route {
        final String method;
        final Pattern path;
        final H h;

        Route(String method, String path, H h) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.h = h;
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: path groups, parameters (query or JSON body), the session's user, an uploaded file. */
    static class Req {
        String[] g;
        JSONObject p = new JSONObject(), user;
        String token, fileName;
        byte[] file;

        JSONObject me() {
            failIf(user == null, RELOGIN, "请重新登录");
            return user;
        }

        String s(String k) {
            String v = p.getString(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k) {
            failIf(s(k) == null, BAD, k + " 不能为空");
            return s(k);
        }

        List<String> pids() {
            List<String> l = Store.strings(p.getJSONArray("pids"));
            failIf(l.isEmpty(), BAD, "pids 不能为空");
            return l;
        }
    }

    static void failIf(boolean bad, int code, String msg) {
        if (bad) {
            throw new Fail(code, msg);
        }
    }

    private void on(String method, String path, H h) {
        routes.add(new Route(method, path, h));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private StubServer() throws Exception {
        st = new Store();
        // ---- account ----
        on("POST", "api/v1/smsvcode", r -> {
            String mobile = r.need("mobile"), cat = r.need("category");
            JSONObject u = st.userByMobile(mobile);
            failIf("signup".equals(cat) && u != null, CONFLICT, "该手机号已注册");
            failIf("resetpwd".equals(cat) && u == null, NOT_FOUND, "该手机号未注册");
            // No SMS is sent here: the six-digit code is only printed to standard output and kept
            // in the store under the mobile and category, so a tester reads it from the server
            // log.
            String code = String.format("%06d", random.nextInt(1000000));
            st.smsCodes.put(mobile + "|" + cat, code);
            System.out.println("[stub-server] SMS " + cat + " code for " + mobile + ": " + code);
            return null;
        });
        on("POST", "api/v1/signup", r -> {
            String mobile = r.need("mobile"), pwd = r.need("password");
            checkCode(mobile, "signup", r.need("vcode"));
            failIf(st.userByMobile(mobile) != null, CONFLICT, "该手机号已注册");
            JSONObject u = obj("id", st.newId(), "username", "u" + mobile, "mobile", mobile, "password", pwd,
                    "utype", "tourist", "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "balance", 0.0, "auth_status", 0);
            st.users.put(u.getString("id"), u);
            st.ensureHiddenAlbums(u);
            return session(u);
        });
        on("POST", "api/v1/login", r -> {
            JSONObject u = st.userByMobile(r.need("mobile"));
            failIf(u == null || !u.getString("password").equals(r.s("password")), 10001, "账号或密码错误");
            return session(u);
        });
        on("POST", "api/v1/resetpasswd", r -> {
            String mobile = r.need("mobile"), pwd = r.need("password");
            JSONObject u = st.userByMobile(mobile);
            failIf(u == null, NOT_FOUND, "该手机号未注册");
            checkCode(mobile, "resetpwd", r.need("vcode"));
            u.put("password", pwd);
            return null;
        });
        on("POST", "api/v1/thirdpartlogin", r -> {
            String wxid = r.need("type") + ":" + r.need("openId");
            for (JSONObject u : st.users.values()) {
                if (wxid.equals(u.getString("wxid"))) {
                    return session(u);
                }
            }
            String nick = r.s("nickName") == null ? "微信用户" : r.s("nickName");
            JSONObject u = obj("id", st.newId(), "wxid", wxid, "wxnickname", nick, "nickname", nick, "utype", "tourist",
                    "balance", 0.0, "auth_status", 0);
            u.put("username", "u" + u.getString("id"));
            st.users.put(u.getString("id"), u);
            st.ensureHiddenAlbums(u);
            return session(u);
        });
        on("GET", "api/v1/users/self", r -> {
            JSONObject j = st.userJson(r.me(), r.me(), true);
            j.put("session_token", r.token);
            return j;
        });
        on("POST", "api/v1/users/self", r -> {
            JSONObject me = r.me();
            if (r.s("mobile") != null) {
                String mobile = r.s("mobile");
                checkCode(mobile, "chmobile", r.need("vcode"));
                JSONObject other = st.userByMobile(mobile);
                failIf(other != null && other != me, CONFLICT, "该手机号已被使用");
                me.put("mobile", mobile);
            }
            for (String k : new String[]{"nickname", "intro", "city"}) {
                if (r.s(k) != null) {
                    me.put(k, r.s(k));
                }
            }
            return null;
        });
        on("POST", "api/v1/users/icon", r -> {
            String path = saveUpload(r);
            r.me().put("icon", path);
            return obj("path", path);
        });
        on("POST", "api/v1/users/chpasswd", r -> {
            failIf(!r.me().getString("password").equals(r.s("oldpassword")), 10001, "原密码错误");
            r.me().put("password", r.need("password"));
            return null;
        });
        // ---- districts, about, feedback, messages ----
        on("GET", "api/v1/districts/(\\w*)", r -> {
            // An empty code gives the provinces, a province's code its cities.
            String code = r.g[1].isEmpty() ? null : r.g[1];
            failIf(code != null && st.districts.stream().noneMatch(d -> code.equals(d.getString("code"))), NOT_FOUND, "没有该地区");
            return obj("districts", Store.where(st.districts, d -> Objects.equals(code, d.getString("parent"))).stream()
                    .map(d -> Store.copy(new JSONObject(), d, "code", "name")).collect(Collectors.toList()));
        });
        on("GET", "api/v1/aboutus", r -> st.aboutus);
        on("POST", "api/v1/feedbacks", r -> {
            st.feedbacks.add(obj("uid", r.me().getString("id"), "suggestion", r.need("suggestion")));
            return null;
        });
        on(null, "api/v1/messages", r -> {
            List<JSONObject> l = st.messages(r.me().getString("id"));
            l.sort(Comparator.comparing((JSONObject m) -> m.getString("ctime")).reversed());
            return obj("messages", l);
        });
        // ---- follows ----
        on("GET", "api/v1/users/fans", r -> obj("fans", usersJson(st.fans(r.me().getString("id")), r.me())));
        on("GET", "api/v1/users/follows", r -> obj("follows", usersJson(new ArrayList<>(st.follows(r.me().getString("id"))), r.me())));
        on("POST", "api/v1/users/(follow|unfollow)", r -> {
            String me = r.me().getString("id"), id = r.need("id");
            failIf(st.user(id) == null || id.equals(me), st.user(id) == null ? NOT_FOUND : BAD, "不能关注该用户");
            if ("follow".equals(r.g[1])) {
                st.follows(me).add(id);
            } else {
                st.follows(me).remove(id);
            }
            return null;
        });
        // ---- money ----
        on("GET", "api/v1/incomes", r -> obj("incomes", Store.byUid(st.incomes, r.me().getString("id"))));
        on("GET", "api/v1/payments", r -> obj("payments", st.payments(r.me().getString("id"))));
        on("POST", "api/v1/payments", r -> {
            JSONObject me = r.me();
            String cid = r.need("cid");
            Double amount = r.p.getDouble("amount");
            failIf(amount == null || amount <= 0, BAD, "提现金额无效");
            double balance = st.balance(me.getString("id"));
            failIf(amount > balance, CONFLICT, "余额不足");
            me.put("balance", Math.round((balance - amount) * 100) / 100.0);
            st.payments.add(obj("uid", me.getString("id"), "cid", cid,
                    "amount", String.format("%.2f", amount), "ctime", Store.now("yyyy-MM-dd'T'HH:mm:ss")));
            return null;
        });
        // ---- camerist accreditation ----
        on("GET", "api/v1/camerists/auth", r -> st.userJson(r.me(), r.me(), true));
        on("POST", "api/v1/camerists/auth", r -> {
            JSONObject me = r.me();
            for (String k : new String[]{"realname", "pid", "city"}) {
                me.put(k, r.need(k));
            }
            if (r.s("gender") != null) {
                me.put("gender", r.s("gender"));
            }
            me.put("auth_status", 1);
            return null;
        });
        // ---- home, contents, companies, camerists ----
        on("GET", "api/v1/homerecms", r -> {
            List<JSONObject> l = st.homerecms.stream().map(this::recm).collect(Collectors.toList());
            l.sort(Comparator.comparing((JSONObject h) -> h.getInteger("disp_order")));
            return obj("recms", l);
        });
        on("GET", "api/v1/contents/(\\w+)", r -> {
            JSONObject c = found(Store.byId(st.contents, r.g[1]));
            String content = c.getString("content");
            return obj("content_type", c.getString("content_type"),
                    "content", "url".equals(c.getString("content_type")) && !content.startsWith("http") ? baseUrl() + content : content);
        });
        on("GET", "api/v1/companies/recms", r -> obj("companies", Store.where(st.companies, c -> c.getBooleanValue("recm"))));
        on("POST", "api/v1/companies/nearby", r -> obj("companies", nearest(st.companies, r)));
        on("GET", "api/v1/companies/(\\w+)", r -> found(Store.byId(st.companies, r.g[1])));
        on("GET", "api/v1/camerists/recms", r -> {
            List<JSONObject> l = camerists(null);
            l.sort(Comparator.comparing((JSONObject u) -> u.getDoubleValue("score")).reversed());
            return obj("camerists", cameraMen(l.subList(0, Math.min(8, l.size()))));
        });
        on("POST", "api/v1/camerists/nearby", r -> obj("camerists", cameraMen(nearest(camerists(null), r))));
        on("POST", "api/v1/camerists", r -> {
            List<JSONObject> l = camerists(r.s("city"));
            Comparator<JSONObject> byScore = Comparator.comparing((JSONObject u) -> u.getDoubleValue("score"));
            l.sort("-score".equals(r.s("order")) ? byScore.reversed() : byScore);
            int pageCount = (l.size() + CAMERIST_PAGE - 1) / CAMERIST_PAGE;
            return obj("camerists", cameraMen(page(l, r.p.getIntValue("page"), CAMERIST_PAGE)), "page_count", pageCount);
        });
        // ---- albums and photos ----
        on("GET", "api/v1/albums", r -> obj("albums", Store.where(st.albums(r.me().getString("id")), a -> a.getString("kind") == null)
                .stream().map(a -> st.albumJson(a, r.me(), false)).collect(Collectors.toList())));
        on("POST", "api/v1/albums", r -> {
            st.newAlbum(r.me().getString("id"), null, r.need("title"));
            return null;
        });
        on("GET", "api/v1/albums/(\\w+)", r -> st.albumJson(found(st.album(r.g[1])), r.user, true));
        on("POST", "api/v1/albums/(\\w+)/del", r -> {
            JSONObject a = ownAlbum(r, r.g[1]);
            failIf(a.getString("kind") != null, FORBIDDEN, "该相册不能删除");
            for (JSONObject p : st.albumPhotos(a.getString("id"))) {
                st.deletePhoto(p.getString("id"));
            }
            st.albums.remove(a);
            return null;
        });
        on("POST", "api/v1/albums/(\\w+)/addphoto", r -> {
            JSONObject a = ownAlbum(r, r.g[1]);
            String path = saveUpload(r);
            JSONObject p = obj("id", st.newId(), "album", a.getString("id"), "owner", a.getString("owner"),
                    "title", r.fileName, "origin_path", path, "scaled_path", path, "city", a.getString("city"),
                    "scenic_spot", a.getString("scenic_spot"), "shot_time", Store.now("yyyy-MM-dd HH:mm:ss"),
                    "price", 0.0, "status", "new");
            st.photos.add(p);
            return obj("path", path, "pid", p.getString("id"));
        });
        on("POST", "api/v1/albums/(\\w+)", r -> {
            JSONObject a = ownAlbum(r, r.g[1]);
            for (String k : new String[]{"title", "coverimg_path", "scenic_spot", "shot_time"}) {
                if (r.s(k) != null) {
                    a.put(k, "shot_time".equals(k) ? Store.datetime(r.s(k)) : r.s(k));
                }
            }
            return null;
        });
        on("POST", "api/v1/photos/batchdel", r -> {
            for (String pid : ownPhotos(r, r.pids())) {
                st.deletePhoto(pid);
            }
            return null;
        });
        on("POST", "api/v1/photos/batchmv", r -> movePhotos(r, r.pids(), r.need("album_id")));
        on("POST", "api/v1/photos/(\\w+)/mv", r -> movePhotos(r, Arrays.asList(r.g[1]), r.need("dest_album_id")));
        on("POST", "api/v1/photos/(\\w+)/del", r -> {
            st.deletePhoto(ownPhotos(r, Arrays.asList(r.g[1])).get(0));
            return null;
        });
        on("POST", "api/v1/photos/batchscore", r -> {
            int score = r.p.getIntValue("score");
            for (String pid : r.pids()) {
                score(r.me(), pid, score);
            }
            return null;
        });
        on(null, "api/v1/photos/(\\w+)/score", r -> {
            if (r.p.get("score") != null) {
                score(r.me(), r.g[1], r.p.getIntValue("score"));
            }
            found(st.photo(r.g[1]));
            return obj("score", st.scores(r.me().getString("id")).get(r.g[1]));
        });
        on("GET", "api/v1/photos", r -> {
            // The user's recognised photos, paged; paied "t"/"f" keeps the bought/unbought ones.
            String uid = r.me().getString("id");
            List<String> ids = filter(uid, st.recognized(uid), r.s("paied"), null);
            return obj("count", ids.size(), "favorite_count", st.cart(uid).size(), "page_count", (ids.size() + PAGE - 1) / PAGE,
                    "photos", st.photosById(page(ids, r.p.getIntValue("page"), PAGE), r.me()));
        });
        on("POST", "api/v1/photos", r -> {
            // Recognised and ordered photos; paied / scored "t"/"f" filter.
            String uid = r.me().getString("id");
            return obj("photos", st.photosById(filter(uid, st.userPhotoIds(uid), r.s("paied"), r.s("scored")), r.me()));
        });
        on("GET", "api/v1/photos/(\\w+)", r -> st.photosJson(Arrays.asList(found(st.photo(r.g[1]))), r.user).get(0));
        // ---- people and tracks ----
        on("GET", "api/v1/users/tracks", r -> {
            List<JSONObject> l = Store.byUid(st.tracks, r.me().getString("id")).stream()
                    .map(t -> Store.copy(new JSONObject(), t, "spot", "type", "latitude", "longitude")).collect(Collectors.toList());
            return obj("count", l.size(), "tracks", l);
        });
        on("POST", "api/v1/tracks/photos", r -> {
            String spot = r.need("spot");
            List<String> ids = Store.where(st.userPhotoIds(r.me().getString("id")), pid -> spot.equals(st.photo(pid).getString("scenic_spot")));
            return obj("count", ids.size(), "page_count", 1, "photos", st.photosById(ids, r.me()));
        });
        on("GET", "api/v1/users/selfies", r -> obj("status", r.me().getString("selfie_status"),
                "selfies", st.selfies(r.me().getString("id"))));
        on("POST", "api/v1/users/selfies", r -> {
            // Face recognition is not rebuilt: a selfie is approved at once.
            JSONObject me = r.me();
            String path = saveUpload(r);
            st.selfies(me.getString("id")).add(obj("path", path));
            me.put("selfie_status", "approved");
            return obj("path", path);
        });
        on("GET", "api/v1/users/(\\w+)", r -> st.userJson(found(st.user(r.g[1])), r.user, false));
        // ---- cart ----
        on("GET", "api/v1/cart", r -> {
            List<String> c = st.cart(r.me().getString("id"));
            return obj("count", c.size(), "photos", st.photosById(c, r.me()));
        });
        on("POST", "api/v1/cart", r -> addToCart(r, Arrays.asList(r.need("photo_id"))));
        on("POST", "api/v1/cart/batchadd", r -> addToCart(r, r.pids()));
        on("POST", "api/v1/cart/batchdel", r -> {
            st.cart(r.me().getString("id")).removeAll(r.pids());
            return null;
        });
        on("POST", "api/v1/cart/(\\w+)/del", r -> {
            st.cart(r.me().getString("id")).remove(r.g[1]);
            return null;
        });
        // ---- orders ----
        on(null, "api/v1/orders", r -> {
            // PAID answers every paid order, as the rest of the store counts them.
            List<JSONObject> l = Store.where(st.orders(r.me().getString("id")), o -> r.s("status") == null || r.s("status").equals(o.getString("status"))
                    || "PAID".equals(r.s("status")) && Store.PAID.contains(o.getString("status")))
                    .stream().map(st::orderJson).collect(Collectors.toList());
            l.sort(Comparator.comparing((JSONObject o) -> o.getString("ctime")).reversed());
            return obj("orders", l);
        });
        on("POST", "api/v1/orders/add", r -> {
            // Photos the user already bought, or that no longer exist, are left out of the order.
            String uid = r.me().getString("id");
            List<String> in = new ArrayList<>(), out = new ArrayList<>();
            for (String pid : r.pids()) {
                (st.photo(pid) != null && !st.paid(uid, pid) && !in.contains(pid) ? in : out).add(pid);
            }
            failIf(in.isEmpty(), CONFLICT, "所选照片已购买");
            JSONObject o = obj("id", st.newId(), "uid", uid, "status", "NEW", "ctime", Store.now("yyyy-MM-dd'T'HH:mm:ss"),
                    "pids", in, "excluded", out, "price", st.sumPrice(in));
            st.orders.add(o);
            st.cart(uid).removeAll(in);
            return obj("oid", o.getString("id"), "photo_count", in.size(), "amount", o.get("price"));
        });
        on("POST", "api/v1/orders/(\\w+)/reqpay", r -> {
            JSONObject o = ownOrder(r, r.g[1]);
            failIf(!"NEW".equals(o.getString("status")), CONFLICT, "订单不能支付");
            failIf(!"alipay".equals(r.need("paymethod")), BAD, "不支持的支付方式");
            // The order string is unsigned and puts out_trade_no, total_amount and subject as
            // plain top-level parameters, unlike an Alipay app-pay string, which carries app_id, a
            // signature and these fields inside biz_content.
            return obj("order_string", "out_trade_no=" + o.getString("id") + "&total_amount=" + String.format("%.2f", o.getDouble("price"))
                    + "&subject=" + Store.strings(o.getJSONArray("pids")).size() + "张照片&method=alipay.trade.app.pay");
        });
        on("POST", "api/v1/orders/(\\w+)/cancel", r -> {
            JSONObject o = ownOrder(r, r.g[1]);
            failIf(!"NEW".equals(o.getString("status")), CONFLICT, "订单不能取消");
            o.put("status", "CANCELED");
            return null;
        });
        on("POST", "api/v1/orders/(\\w+)/del", r -> {
            st.orders.remove(ownOrder(r, r.g[1]));
            return null;
        });
        on(null, "api/v1/orders/(\\w+)", r -> st.orderJson(ownOrder(r, r.g[1])));
    }

    // ---- endpoint helpers ----

    private JSONObject session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, u.getString("id"));
        JSONObject j = st.userJson(u, u, true);
        j.put("session_token", token);
        return j;
    }

    private void checkCode(String mobile, String category, String vcode) {
        failIf(!vcode.equals(st.smsCodes.get(mobile + "|" + category)), 10002, "验证码错误");
        st.smsCodes.remove(mobile + "|" + category);
    }

    private static <T> T found(T o) {
        failIf(o == null, NOT_FOUND, "不存在");
        return o;
    }

    private List<JSONObject> usersJson(List<String> ids, JSONObject viewer) {
        return ids.stream().map(id -> st.userJson(st.user(id), viewer, false)).collect(Collectors.toList());
    }

    private List<JSONObject> camerists(String city) {
        return Store.where(st.users.values(), u -> "camerist".equals(u.getString("utype")) && (city == null || city.equals(u.getString("city"))));
    }

    private List<JSONObject> cameraMen(List<JSONObject> users) {
        return users.stream().map(st::cameraManJson).collect(Collectors.toList());
    }

    /** Those within NEAR_KM of the sent latitude/longitude, nearest first. */
    private List<JSONObject> nearest(List<JSONObject> all, Req r) {
        Double lat = r.p.getDouble("latitude"), lon = r.p.getDouble("longitude");
        failIf(lat == null || lon == null, BAD, "缺少经纬度");
        List<JSONObject> l = Store.where(all, o -> o.get("latitude") != null
                && Store.km(lat, lon, o.getDoubleValue("latitude"), o.getDoubleValue("longitude")) <= NEAR_KM);
        l.sort(Comparator.comparing((JSONObject o) -> Store.km(lat, lon, o.getDoubleValue("latitude"), o.getDoubleValue("longitude"))));
        return l;
    }

    private static <T> List<T> page(List<T> l, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }

    private JSONObject recm(JSONObject h) {
        JSONObject j = new JSONObject(new LinkedHashMap<>(h)), extra = new JSONObject();
        String oid = h.getString("oid");
        if ("album".equals(h.getString("otype"))) {
            JSONObject a = st.albumJson(found(st.album(oid)), null, true);
            extra.putAll(obj("camerist_icon", a.getJSONObject("camerist").get("icon"), "camerist_nickname",
                    a.getJSONObject("camerist").get("nickname"), "mtime", a.get("shot_time"), "region", a.get("scenic_spot")));
            j.putIfAbsent("prettyimg", a.getString("coverimg"));
            j.putIfAbsent("preftext", a.getString("title"));
        } else if ("company".equals(h.getString("otype"))) {
            JSONObject c = found(Store.byId(st.companies, oid));
            extra.putAll(obj("mtime", c.get("mtime"), "region", c.get("region")));
            j.putIfAbsent("prettyimg", c.getString("prettyimg"));
            j.putIfAbsent("preftext", c.getString("name"));
        }
        j.put("extra", extra);
        return j;
    }

    private JSONObject ownAlbum(Req r, String id) {
        JSONObject a = found(st.album(id));
        failIf(!a.getString("owner").equals(r.me().getString("id")), FORBIDDEN, "不是你的相册");
        return a;
    }

    private List<String> ownPhotos(Req r, List<String> pids) {
        for (String pid : pids) {
            failIf(!found(st.photo(pid)).getString("owner").equals(r.me().getString("id")), FORBIDDEN, "不是你的照片");
        }
        return pids;
    }

    private Object movePhotos(Req r, List<String> pids, String albumId) {
        JSONObject a = ownAlbum(r, albumId);
        for (String pid : ownPhotos(r, pids)) {
            st.photo(pid).put("album", a.getString("id"));
        }
        return null;
    }

    private Object addToCart(Req r, List<String> pids) {
        List<String> cart = st.cart(r.me().getString("id"));
        for (String pid : pids) {
            found(st.photo(pid));
            if (!cart.contains(pid)) {
                cart.add(pid);
            }
        }
        return null;
    }

    /** The user scores a bought photo 1-5; an order whose photos are all scored becomes SCORED. */
    private void score(JSONObject me, String pid, int score) {
        String uid = me.getString("id");
        found(st.photo(pid));
        failIf(!st.paid(uid, pid), FORBIDDEN, "未购买的照片不能评分");
        failIf(score < 1 || score > 5, BAD, "评分应为1到5");
        st.scores(uid).put(pid, score);
        for (JSONObject o : st.orders(uid)) {
            List<String> ids = Store.strings(o.getJSONArray("pids"));
            if (Arrays.asList("PAID", "TOSCORE").contains(o.getString("status")) && st.scores(uid).keySet().containsAll(ids)) {
                o.put("status", "SCORED");
            }
        }
    }

    private JSONObject ownOrder(Req r, String id) {
        JSONObject o = found(st.order(id));
        failIf(!o.getString("uid").equals(r.me().getString("id")), NOT_FOUND, "订单不存在");
        return o;
    }

    private List<String> filter(String uid, List<String> ids, String paied, String scored) {
        return Store.where(ids, pid -> st.photo(pid) != null && (paied == null || paied.equals(st.paid(uid, pid) ? "t" : "f"))
                && (scored == null || scored.equals(st.scores(uid).containsKey(pid) ? "t" : "f")));
    }

    private String saveUpload(Req r) {
        r.me();
        failIf(r.file == null, BAD, "没有上传文件");
        String name = r.fileName == null ? "" : r.fileName.toLowerCase();
        String path = "media/uploads/" + st.newId() + (name.endsWith(".png") ? ".png" : ".jpg");
        st.files.put(path, r.file);
        return path;
    }

    // ---- HTTP plumbing ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!path.startsWith("api/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    r.p.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                readMultipart(r, type, body);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.p.putAll(JSON.parseObject(text));
                }
            }
            Matcher cookie = Pattern.compile("session_token=([^;\\s]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            if (cookie.find()) {
                r.token = cookie.group(1);
            }
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(path);
                if ((rt.method == null || rt.method.equals(ex.getRequestMethod())) && m.matches()) {
                    r.g = new String[m.groupCount() + 1];
                    for (int i = 0; i <= m.groupCount(); i++) {
                        r.g[i] = m.group(i);
                    }
                    Object data;
                    try {
                        synchronized (st) {
                            r.user = st.user(st.sessions.get(r.token));
                            data = rt.h.run(r);
                        }
                        reply(ex, OK, "ok", data == null ? new JSONObject() : data);
                    } catch (Fail f) {
                        reply(ex, f.code, f.getMessage(), null);
                    }
                    return;
                }
            }
            send(ex, 404, "text/plain", ("no route: " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        String json = JSON.toJSONString(obj("code", code, "msg", msg, "data", data), SerializerFeature.DisableCircularReferenceDetect);
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Uploads, the url-kind content pages, and a generated PNG for every other image path. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        Matcher page = Pattern.compile("pages/(\\w+)\\.html").matcher(path);
        JSONObject content;
        synchronized (st) {
            content = page.matches() ? Store.byId(st.contents, page.group(1)) : null;
        }
        if (content != null) {
            send(ex, 200, "text/html;charset=UTF-8", content.getString("html").getBytes(StandardCharsets.UTF_8));
        } else if (path.matches(".+\\.(png|jpg|jpeg)")) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image(st, path));
        } else {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file part "pfile" of a multipart body. */
    private static void readMultipart(Req r, String type, byte[] body) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int at = s.indexOf("name=\"pfile\"");
        at = at < 0 ? -1 : s.indexOf("filename=\"", at);
        if (at < 0) {
            return;
        }
        r.fileName = s.substring(at + 10, s.indexOf('"', at + 10));
        int start = s.indexOf("\r\n\r\n", at) + 4, end = s.indexOf("\r\n" + boundary, start);
        r.file = Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
    }

    private static final Map<String, byte[]> pngs = new HashMap<>();

    /** An uploaded file, or a small solid-colour PNG whose colour follows from the path. */
    static byte[] image(Store st, String path) {
        synchronized (st) {
            byte[] up = st.files.get(path);
            return up != null ? up : pngs.computeIfAbsent(path, StubServer::png);
        }
    }

    private static byte[] png(String key) {
        try {
            int w = 96, h = 72, c = key.hashCode();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(new byte[]{(byte) (64 + (c >> 16 & 0x7f)), (byte) (64 + (c >> 8 & 0x7f)), (byte) (64 + (c & 0x7f))});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
