// Stand-in for the app's backend (stubs/server): the in-memory store. It starts from
// resources/stubserver/seed.json and changes only through what the app sends; tests read it
// through the public methods below.
package com.renvania.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<String, List<String>> recognized = new HashMap<>(), carts = new HashMap<>();
    final Map<String, Map<String, Integer>> scores = new HashMap<>();
    final Map<String, List<JSONObject>> selfies = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JSONObject> districts, companies, contents, homerecms, albums, photos, orders, messages, incomes,
            payments, tracks, feedbacks = new ArrayList<>();
    public final JSONObject aboutus;
    private int nextId = 5000;

    Store() throws Exception {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
        }
        aboutus = seed.getJSONObject("aboutus");
        districts = list(seed, "districts");
        companies = list(seed, "companies");
        contents = list(seed, "contents");
        homerecms = list(seed, "homerecms");
        albums = list(seed, "albums");
        photos = list(seed, "photos");
        orders = list(seed, "orders");
        messages = list(seed, "messages");
        incomes = list(seed, "incomes");
        payments = list(seed, "payments");
        tracks = list(seed, "tracks");
        for (JSONObject u : list(seed, "users")) {
            users.put(u.getString("id"), u);
        }
        for (String k : seed.getJSONObject("follows").keySet()) {
            follows(k).addAll(strings(seed.getJSONObject("follows").getJSONArray(k)));
        }
        for (String k : seed.getJSONObject("recognized").keySet()) {
            recognized.put(k, strings(seed.getJSONObject("recognized").getJSONArray(k)));
        }
        for (String k : seed.getJSONObject("carts").keySet()) {
            cart(k).addAll(strings(seed.getJSONObject("carts").getJSONArray(k)));
        }
        for (String k : seed.getJSONObject("selfies").keySet()) {
            selfies(k).addAll(list(seed.getJSONObject("selfies"), k));
        }
        for (String k : seed.getJSONObject("scores").keySet()) {
            JSONObject s = seed.getJSONObject("scores").getJSONObject(k);
            for (String pid : s.keySet()) {
                scores(k).put(pid, s.getInteger(pid));
            }
        }
        for (JSONObject u : users.values()) {
            ensureHiddenAlbums(u);
        }
        for (JSONObject c : companies) {
            c.putIfAbsent("pic", "media/companies/" + c.getString("id") + ".png");
            c.putIfAbsent("prettyimg", "media/companies/" + c.getString("id") + "_pretty.png");
            c.putIfAbsent("navimg", "media/companies/" + c.getString("id") + "_nav.png");
        }
        for (JSONObject p : photos) {
            JSONObject a = album(p.getString("album"));
            p.put("owner", a.getString("owner"));
            p.putIfAbsent("origin_path", "media/photos/" + p.getString("id") + ".png");
            p.putIfAbsent("scaled_path", "media/photos/" + p.getString("id") + "_s.png");
            p.putIfAbsent("city", a.getString("city"));
            p.putIfAbsent("scenic_spot", a.getString("scenic_spot"));
            p.putIfAbsent("shot_time", a.getString("shot_time"));
            p.putIfAbsent("status", "approved");
        }
        for (JSONObject o : orders) {
            o.putIfAbsent("price", sumPrice(strings(o.getJSONArray("pids"))));
            o.putIfAbsent("excluded", new JSONArray());
        }
    }

    // ---- accessors for tests ----

    /** The last SMS code made for this mobile and category ("signup", "resetpwd", ...), or null. */
    public synchronized String smsCode(String mobile, String category) {
        return smsCodes.get(mobile + "|" + category);
    }

    public synchronized JSONObject user(String id) {
        return users.get(id);
    }

    public synchronized JSONObject userByMobile(String mobile) {
        return where(users.values(), u -> mobile != null && mobile.equals(u.getString("mobile"))).stream().findFirst().orElse(null);
    }

    /** Id of the user a session token belongs to, or null. */
    public synchronized String sessionUser(String token) {
        return sessions.get(token);
    }

    /** Ids of the users this user follows. */
    public synchronized Set<String> follows(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** Ids of the users who follow this user. */
    public synchronized List<String> fans(String uid) {
        return where(users.keySet(), u -> follows(u).contains(uid));
    }

    /** Photo ids in the user's cart (favourites). */
    public synchronized List<String> cart(String uid) {
        return carts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** The user's orders: id, uid, status, ctime, pids, excluded, price. */
    public synchronized List<JSONObject> orders(String uid) {
        return byUid(orders, uid);
    }

    public synchronized JSONObject order(String id) {
        return byId(orders, id);
    }

    public synchronized List<JSONObject> feedbacks() {
        return feedbacks;
    }

    /** The scores this user gave, photo id to score. */
    public synchronized Map<String, Integer> scores(String uid) {
        return scores.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public synchronized double balance(String uid) {
        Double b = users.get(uid).getDouble("balance");
        return b == null ? 0 : b;
    }

    /** The user's albums, including the hidden portfolio and certificate albums. */
    public synchronized List<JSONObject> albums(String uid) {
        return where(albums, a -> uid.equals(a.getString("owner")));
    }

    public synchronized JSONObject album(String id) {
        return byId(albums, id);
    }

    public synchronized List<JSONObject> albumPhotos(String albumId) {
        return where(photos, p -> albumId.equals(p.getString("album")));
    }

    public synchronized JSONObject photo(String id) {
        return byId(photos, id);
    }

    public synchronized List<JSONObject> payments(String uid) {
        return byUid(payments, uid);
    }

    public synchronized List<JSONObject> messages(String uid) {
        return byUid(messages, uid);
    }

    /** The selfies the user uploaded: {path}. */
    public synchronized List<JSONObject> selfies(String uid) {
        return selfies.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** Photo ids the seed lists as recognised for this user. */
    public synchronized List<String> recognized(String uid) {
        return recognized.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    // ---- helpers for the handler ----

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A time as a datetime column keeps it, seconds included; it may come without seconds. */
    static String datetime(String time) throws ParseException {
        Date date = new SimpleDateFormat(time.length() == 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss").parse(time);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.toJavaList(JSONObject.class));
    }

    static List<String> strings(JSONArray a) {
        List<String> r = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                r.add(a.getString(i));
            }
        }
        return r;
    }

    static <T> List<T> where(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject byId(List<JSONObject> l, String id) {
        return where(l, o -> o.getString("id").equals(id)).stream().findFirst().orElse(null);
    }

    static List<JSONObject> byUid(List<JSONObject> l, String uid) {
        return where(l, o -> uid.equals(o.getString("uid")));
    }

    JSONObject newAlbum(String owner, String kind, String title) {
        JSONObject a = new JSONObject();
        a.put("id", newId());
        a.put("owner", owner);
        a.put("kind", kind);
        a.put("title", title);
        a.put("city", users.get(owner).getString("city"));
        albums.add(a);
        return a;
    }

    /** Every user gets a portfolio and a certificate album, where ApplyCamerist uploads go. */
    void ensureHiddenAlbums(JSONObject u) {
        if (u.getString("portfolio") == null) {
            u.put("portfolio", newAlbum(u.getString("id"), "portfolio", "代表作").getString("id"));
        }
        if (u.getString("certificate") == null) {
            u.put("certificate", newAlbum(u.getString("id"), "certificate", "获奖证书").getString("id"));
        }
    }

    double sumPrice(List<String> pids) {
        double sum = 0;
        for (String pid : pids) {
            sum += photo(pid).getDoubleValue("price");
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** The statuses of a paid order. */
    static final List<String> PAID = Arrays.asList("PAID", "TOSCORE", "SCORED");

    /** True when one of the user's paid orders holds the photo. */
    boolean paid(String uid, String pid) {
        for (JSONObject o : orders(uid)) {
            if (PAID.contains(o.getString("status")) && strings(o.getJSONArray("pids")).contains(pid)) {
                return true;
            }
        }
        return false;
    }

    /** The user's recognised photos, then the photos of the user's orders, each once. */
    List<String> userPhotoIds(String uid) {
        LinkedHashSet<String> ids = new LinkedHashSet<>(recognized(uid));
        for (JSONObject o : orders(uid)) {
            ids.addAll(strings(o.getJSONArray("pids")));
        }
        return where(ids, pid -> photo(pid) != null);
    }

    void deletePhoto(String pid) {
        photos.remove(photo(pid));
        for (List<String> c : carts.values()) {
            c.remove(pid);
        }
        for (List<String> c : recognized.values()) {
            c.remove(pid);
        }
    }

    /** A user as the app's User bean reads it; self adds the private fields. */
    JSONObject userJson(JSONObject u, JSONObject viewer, boolean self) {
        String id = u.getString("id");
        JSONObject j = new JSONObject();
        copy(j, u, "id", "username", "nickname", "icon", "gender", "intro", "city", "utype");
        if (self) {
            copy(j, u, "mobile", "realname", "pid", "wxid", "wxnickname", "selfie_status", "balance",
                    "auth_status", "portfolio", "certificate");
            int[] n = new int[3];
            for (JSONObject o : orders(id)) {
                int i = Arrays.asList("NEW", "PAID", "TOSCORE").indexOf(o.getString("status"));
                if (i >= 0) {
                    n[i]++;
                }
            }
            j.put("orders_topay", n[0]);
            j.put("orders_paid", n[1]);
            j.put("orders_toscore", n[2]);
        }
        j.put("follows", fans(id).size());
        j.put("fans", fans(id).size());
        j.put("follow", follows(id).size());
        j.put("followed_byme", viewer != null && follows(viewer.getString("id")).contains(id) ? "t" : "f");
        j.put("portfolios", photosJson(albumPhotos(u.getString("portfolio")), viewer));
        j.put("certificates", photosJson(albumPhotos(u.getString("certificate")), viewer));
        return j;
    }

    /** A photo as the app's PhotoDetailVo reads it, seen by viewer (may be null). */
    JSONObject photoJson(JSONObject p, JSONObject viewer) {
        String pid = p.getString("id");
        JSONObject owner = users.get(p.getString("owner"));
        JSONObject j = new JSONObject();
        copy(j, p, "id", "title", "origin_path", "scaled_path", "city", "scenic_spot", "shot_time", "price", "status");
        j.put("size", StubServer.image(this, p.getString("origin_path")).length);
        j.put("camerist", owner.getString("nickname"));
        j.put("camerist_id", owner.getString("id"));
        j.put("camerist_icon", owner.getString("icon"));
        j.put("favorite_count", where(carts.values(), c -> c.contains(pid)).size());
        String vid = viewer == null ? null : viewer.getString("id");
        j.put("is_favorite", vid != null && cart(vid).contains(pid));
        j.put("paid", vid != null && paid(vid, pid) ? "True" : "False");
        j.put("score", vid == null ? null : scores(vid).get(pid));
        return j;
    }

    List<JSONObject> photosJson(List<JSONObject> ps, JSONObject viewer) {
        return ps.stream().map(p -> photoJson(p, viewer)).collect(Collectors.toList());
    }

    List<JSONObject> photosById(List<String> pids, JSONObject viewer) {
        return photosJson(where(pids, pid -> photo(pid) != null).stream().map(this::photo).collect(Collectors.toList()), viewer);
    }

    JSONObject orderJson(JSONObject o) {
        JSONObject j = new JSONObject();
        JSONObject owner = users.get(o.getString("uid"));
        copy(j, o, "id", "status", "price", "ctime");
        List<String> pids = strings(o.getJSONArray("pids"));
        j.put("photo_count", pids.size());
        j.put("photos", photosById(pids, owner));
        j.put("excluded_photos", photosById(strings(o.getJSONArray("excluded")), owner));
        return j;
    }

    /** An album as the app's AlbumsItemVo reads it, or with photos as AlbumsDetailRspVo reads it. */
    JSONObject albumJson(JSONObject a, JSONObject viewer, boolean withPhotos) {
        JSONObject j = new JSONObject();
        List<JSONObject> ps = albumPhotos(a.getString("id"));
        String cover = a.getString("coverimg_path");
        if (cover == null && !ps.isEmpty()) {
            cover = ps.get(0).getString("scaled_path");
        }
        if (!withPhotos) {
            copy(j, a, "id", "title");
            j.put("coverimg_path", cover);
            j.put("photo_count", ps.size());
        } else {
            copy(j, a, "title", "scenic_spot", "shot_time");
            j.put("coverimg", cover);
            JSONObject u = users.get(a.getString("owner"));
            JSONObject c = new JSONObject();
            copy(c, u, "id", "username", "nickname", "icon");
            c.put("followed_byme", viewer != null && follows(viewer.getString("id")).contains(u.getString("id")) ? "t" : "f");
            j.put("camerist", c);
            j.put("photos", photosJson(ps, viewer));
        }
        return j;
    }

    JSONObject cameraManJson(JSONObject u) {
        return copy(new JSONObject(), u, "id", "nickname", "icon", "city", "score");
    }

    /** The given keys of o, copied into j. */
    static JSONObject copy(JSONObject j, JSONObject o, String... keys) {
        for (String k : keys) {
            j.put(k, o.get(k));
        }
        return j;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
