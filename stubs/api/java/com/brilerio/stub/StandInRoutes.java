/*
 * Answers a request by checking collector hosts or /collector/ paths (body kept in collected),
 * licence hosts, a bare path carrying service, then the route table, where the first matching key
 * wins: a ^ key is a regex searched in the slash-collapsed path, and other keys must equal the
 * path or end it after a slash. The table keeps register()'s insertion order, so older-version
 * routes come first and a re-put key keeps its early place, letting registerLive and registerBuy
 * wrap the handler they read back. Handlers share the catalogue (${self} filled in), one id
 * counter, sign-in maps and lock-guarded collections, cart and orders lists.
 */
package com.brilerio.stub;

/*
 * The API stand-in's answers: computed from the catalogue in stubs/api/data/catalogue.json,
 * filtered, paged and searched by each request's own parameters, with the state that calls change
 * (collections, cart, orders, nickname, sign-in) kept in memory. Envelopes follow the app's
 * wrappers, with the success codes of the data file's "codes": BaseResponse {code:200,message,result},
 * BaseAuthResponse {code:10000,...}, BaseResponseGuotai {code:"000000",resultStatus,...}, the auth
 * server's {code:"0",message,data}, BaseResponseOther {success,result}. Sign-in takes a phone number with a code this stand-in
 * issued; payment always stays unpaid, membership answers "not a member", and the player SDK's
 * key-check server always refuses. An unknown path gets 404.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.brilerio.stub.ApiStandIn.Request;
import com.brilerio.stub.ApiStandIn.Response;

final class StandInRoutes {
    interface Handler {
        Response handle(Request r);
    }

    final String self;
    private final JsonObject data;
    private final JsonObject codes;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    // State that calls change.
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    volatile String picCode;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();   // verifycode -> user
    private final Map<String, JsonObject> tickets = new ConcurrentHashMap<>();    // ticket -> user
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();      // mobile -> user
    private final List<JsonObject> collections = new ArrayList<>();
    private final List<String[]> cart = new ArrayList<>();                        // {dataType, dataId}: 1 package, 2 track, 3 service, 4 column
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, JsonObject> exchanged = new ConcurrentHashMap<>();  // cardNo -> exchange (uid, card, time)
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();        // uploaded picture name -> its bytes
    final List<String> collected = new java.util.concurrent.CopyOnWriteArrayList<>();   // collector records, as posted

    StandInRoutes(File dataFile, String self) throws IOException {
        this.self = self;
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).replace("${self}", self);
        data = JsonParser.parseString(text).getAsJsonObject();
        codes = data.getAsJsonObject("codes");
        register();
    }

    Response answer(Request r) {
        String path = r.path.replaceAll("/+", "/");
        if (data.getAsJsonArray("collectorHosts").contains(new com.google.gson.JsonPrimitive(r.host)) || path.startsWith("/collector/")) {
            collected.add(r.bodyText());
            return Response.json("{\"code\":0,\"message\":\"received\"}");
        }
        if (data.getAsJsonArray("licenseHosts").contains(new com.google.gson.JsonPrimitive(r.host))) {
            return Response.error(403, "{\"code\":403,\"message\":\"no licence for this key\"}");
        }
        if ((path.endsWith("/") || path.isEmpty()) && r.param("service") != null) {
            return base(JsonNull.INSTANCE, "latest version");   // checkUpdate: no newer version
        }
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            boolean match = key.startsWith("^") ? Pattern.compile(key.substring(1)).matcher(path).find() : path.endsWith("/" + key) || path.equals(key);
            if (match) return e.getValue().handle(r);
        }
        System.out.println("API stand-in: 404 " + r.method + " " + r.host + path);
        return Response.error(404, "no such path: " + path);
    }

    // ---------------------------------------------------------------- envelopes

    private Response base(JsonElement result, String message) {
        JsonObject o = new JsonObject();
        o.add("code", codes.get("base"));
        o.addProperty("msg", message);
        o.add("result", result);
        return Response.json(o.toString());
    }

    private Response member(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("code", codes.get("member"));
        o.addProperty("msg", "success");
        o.add("result", result);
        return Response.json(o.toString());
    }

    private Response guotai(JsonElement result) {
        return guotai(codes.get("shop").getAsString(), "success", result);
    }

    private Response guotai(String code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("resultStatus", code);
        o.addProperty("msg", message);
        o.addProperty("newToken", "");
        o.add("result", result);
        return Response.json(o.toString());
    }

    /** The auth server's envelope: read as NewResponseModel (data, message) and as BaseResponseGuotai (result, msg). */
    private Response auth(String code, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", payload);
        o.add("result", payload);
        return Response.json(o.toString());
    }

    private Response authOk(JsonElement payload) {
        return auth(codes.get("auth").getAsString(), "success", payload);
    }

    /** Collections, user info, isAuth and logout are read through the shop wrapper (BaseResponseGuotai), so they answer with the shop's codes. */
    private Response collectOk(JsonElement payload) {
        return auth(codes.get("shop").getAsString(), "success", payload);
    }

    private Response collectNoLogin() {
        return auth(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
    }

    private Response other(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", result);
        return Response.json(o.toString());
    }

    private static JsonObject listOf(String countName, String listName, List<JsonObject> page, int total) {
        JsonObject o = new JsonObject();
        o.addProperty(countName, total);
        JsonArray a = new JsonArray();
        page.forEach(a::add);
        o.add(listName, a);
        return o;
    }

    // ---------------------------------------------------------------- catalogue queries

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String idField, String id) {
        for (JsonObject o : all(name)) if (str(o, idField).equals(id)) return o;
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (p.test(o)) out.add(o);
        return out;
    }

    /** Rows [start, end) of the list, as startNo/endNo paging sends them. */
    private static List<JsonObject> slice(List<JsonObject> in, String start, String end) {
        int s = Math.max(0, toInt(start, 0));
        int e = Math.min(in.size(), toInt(end, in.size()));
        return s >= e ? new ArrayList<>() : new ArrayList<>(in.subList(s, e));
    }

    /** Page pageNo (1-based) of pageSize rows. */
    private static List<JsonObject> page(List<JsonObject> in, int pageNo, int pageSize) {
        int s = Math.max(0, (pageNo - 1) * pageSize);
        return slice(in, String.valueOf(s), String.valueOf(s + pageSize));
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (str(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    /** A parameter that the caller encoded once or more before the request's own encoding, decoded until no escape is left. */
    private static String decoded(Request r, String name) {
        String v = r.paramOr(name, "");
        try {
            do v = java.net.URLDecoder.decode(v, "UTF-8"); while (v.contains("%"));
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return v;
        }
        return v;
    }

    private static boolean is(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || wanted.equals(actual);
    }

    /** The "params" object of a member-centre JSON body ({header, params, token}). */
    private static JsonObject params(Request r) {
        try {
            JsonObject o = JsonParser.parseString(r.bodyText()).getAsJsonObject();
            for (String k : new String[]{"params", "bodyContents"}) {
                if (o.has(k) && o.get(k).isJsonObject()) return o.getAsJsonObject(k);
            }
            return o;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String p(JsonObject params, String... names) {
        for (String n : names) {
            String v = str(params, n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    private JsonObject withTracks(JsonObject pkg) {
        JsonObject out = pkg.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement id : pkg.getAsJsonArray("musicIds")) {
            JsonObject t = find("tracks", "musicId", id.getAsString());
            if (t != null) list.add(t);
        }
        out.add("musicList", list);
        return out;
    }

    private List<JsonObject> tracksOf(JsonObject pkg) {
        return filter(all("tracks"), o -> pkg.getAsJsonArray("musicIds").contains(o.get("musicId")));
    }

    private List<JsonObject> searchTracks(String keyword) {
        return filter(all("tracks"), t -> matches(t, keyword, "musicName", "composerName", "musicDesc"));
    }

    private List<JsonObject> searchPackages(String keyword) {
        return filter(all("packages"), t -> matches(t, keyword, "musicPackageName", "musicPackageDesc", "keywords", "editor"));
    }

    private List<JsonObject> searchColumns(String keyword) {
        return filter(all("columns"), t -> matches(t, keyword, "columnName", "columnDesc"));
    }

    private JsonObject searchResult(JsonObject item, String id, String title, String image, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("DRETITLE", title);
        o.addProperty("IMAGELINK", image);
        o.addProperty("IMAGELINK2", image);
        o.addProperty("DRECONTENT", str(item, "musicDesc") + str(item, "musicPackageDesc") + str(item, "columnDesc") + str(item, "brief"));
        o.addProperty("DURATION", str(item, "duration"));
        o.addProperty("PAGELINK", str(item, "shareurl"));
        o.addProperty("price", str(item, "price"));
        o.addProperty("VTYPE", type);
        o.addProperty("isBuy", "2");
        return o;
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject sessionUser(Request r) {
        String cookie = r.headers.getOrDefault("cookie", "");
        Matcher m = Pattern.compile("verifycode=([^;\\s]+)").matcher(cookie);
        String token = m.find() ? m.group(1)
                : r.headers.getOrDefault("verifycode", r.headers.getOrDefault("token",
                        r.headers.getOrDefault("sp_token", r.paramOr("token", ""))));
        return sessions.get(token);
    }

    private Response notSignedIn() {
        return auth(codes.get("authNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
    }

    private String issue(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** The account of a phone number, made on its first sign-in. */
    private JsonObject user(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            JsonObject u = new JsonObject();
            u.addProperty("userId", "u" + ids.incrementAndGet());
            u.addProperty("nickName", "listener" + m.substring(Math.max(0, m.length() - 4)));
            u.addProperty("faceUrl", self + "/img/face.png");
            u.addProperty("mobile", m);
            return u;
        });
    }

    /** The older version's user entity, with a new session token. */
    private JsonObject oldUser(JsonObject u, Request r) {
        String token = issue(16);
        sessions.put(token, u);
        JsonObject o = publicUser(u);
        o.addProperty("token", token);
        o.addProperty("authDeviceId", r.paramOr("deviceId", ""));
        o.addProperty("urlPhoto", str(u, "faceUrl"));
        return o;
    }

    private JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "faceUrl", "mobile"}) o.add(f, u.get(f));
        o.add("faceUri", u.get("faceUrl"));
        o.add("urlPhoto", u.get("faceUrl"));   // UserinfoBean's name for the face
        o.addProperty("userid", str(u, "userId"));
        o.addProperty("nickname", str(u, "nickName"));
        return o;
    }

    // ---------------------------------------------------------------- orders (never paid)

    private JsonObject newOrder(JsonArray goods, String amount) {
        long id = ids.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", String.valueOf(id));
        o.addProperty("orderNo", "SO" + id);
        o.addProperty("amount", amount);
        o.addProperty("isPay", "2");   // the older store's code for unpaid (1 paid)
        o.addProperty("payType", "");   // none chosen yet
        o.addProperty("orderDesc", goods.size() + " item(s)");
        o.addProperty("orderStatus", "UNPAID");
        o.addProperty("insertTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("account", amount);
        o.add("payTypeList", data.get("payTypes"));
        JsonObject content = new JsonObject();
        JsonArray music = new JsonArray(), pkgs = new JsonArray(), services = new JsonArray(), columns = new JsonArray();
        for (JsonElement g : goods) {
            JsonObject item = g.getAsJsonObject();
            if (item.has("musicId")) music.add(item);
            else if (item.has("musicPackageId")) pkgs.add(item);
            else if (item.has("serviceId")) services.add(item);
            else columns.add(item);
        }
        content.add("musicList", music);
        content.add("musicPackageList", pkgs);
        content.add("musicServiceList", services);
        content.add("columnList", columns);
        List<String> names = new ArrayList<>();
        for (JsonElement g : goods) names.add(str(g.getAsJsonObject(), "musicName") + str(g.getAsJsonObject(), "musicPackageName")
                + str(g.getAsJsonObject(), "serviceName") + str(g.getAsJsonObject(), "name"));
        content.addProperty("carDesc", String.join(",", names));
        o.add("cartContentModel", content);
        synchronized (orders) {
            orders.add(o);
        }
        return o;
    }

    /** WeChat's app-pay request for an order (WeChatPayBean's fields), signed as WeChat signs it; never paid here. */
    private JsonObject weChatPay(JsonObject order) {
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wxstandin");
        wx.addProperty("noncestr", issue(16));
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("partnerid", "standin");
        wx.addProperty("prepayid", "wx" + str(order, "orderNo"));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String k : wx.keySet()) signed.append(k).append('=').append(str(wx, k)).append('&');
        wx.addProperty("sign", md5(signed.append("key=standin").toString()).toUpperCase(Locale.ROOT));
        return wx;
    }

    private JsonObject goods(String dataType, String dataId) {
        JsonObject pk = find("packages", "musicPackageId", dataId);
        JsonObject g = "1".equals(dataType) ? (pk == null ? null : withTracks(pk))   // MusicPackageBean carries its musicList
                : "3".equals(dataType) ? find("services", "serviceId", dataId)
                : "4".equals(dataType) ? payColumn(dataId)
                : find("tracks", "musicId", dataId);
        return g;
    }

    /** A track (by its id or its video id), package, column or service by its id. */
    private JsonObject anyGoods(String id) {
        JsonObject g = find("tracks", "musicId", id);
        if (g == null) g = find("tracks", "origialVideoId", id);
        if (g == null) g = find("packages", "musicPackageId", id);
        if (g == null) g = find("columns", "columnId", id);
        if (g == null) g = find("services", "serviceId", id);
        return g;
    }

    private JsonObject order(String orderId) {
        synchronized (orders) {
            for (JsonObject o : orders) if (str(o, "orderId").equals(orderId) || str(o, "orderNo").equals(orderId)) return o;
        }
        return null;
    }

    private Response unpaid(Request r) {
        JsonObject o = order(r.param("orderId"));
        if (o == null) return guotai("000001", "no such order", JsonNull.INSTANCE);
        JsonObject back = new JsonObject();
        back.addProperty("info", "order " + str(o, "orderNo") + " is not paid");
        back.addProperty("alipayResult", "UNPAID");
        back.addProperty("result", "UNPAID");
        return guotai(back);
    }

    // ---------------------------------------------------------------- media made here

    private Response wav(String id) {
        int rate = 8000, seconds = 2, n = rate * seconds;
        double freq = 220 + Math.abs(id.hashCode() % 440);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return new Response(200, "audio/wav", b.array());
    }

    private Response png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x30 + Math.abs(name.hashCode() % 0xA0), 0x40, 0x80));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Response(200, "image/png", out.toByteArray());
    }

    private Response picture(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 20, 26);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Response(200, "image/png", out.toByteArray());
    }

    /** Master playlist: one variant (the SDK reads its PROGRAM-ID/BANDWIDTH lines as the bitrate list). */
    private Response hls(String id) {
        String m3u8 = "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1228800\n" + self + "/media/hls/" + id + "/hd.m3u8\n";
        return new Response(200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
    }

    /** Media playlist of one ADTS segment, which ExoPlayer's HLS reads (it reads no WAV segments). */
    private Response hlsMedia(String id) {
        String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:2.0,\n" + self + "/media/aac/" + id + "-0.aac\n#EXT-X-ENDLIST\n";
        return new Response(200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
    }

    /** Two seconds of ADTS AAC-LC, 44.1 kHz stereo: 86 frames, each a header and a silent 6-byte payload. */
    private static Response adts() {
        int len = 13, frames = 86;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x80 | (len >> 11)), (byte) ((len >> 3) & 0xFF),
                    (byte) (((len & 7) << 5) | 0x1F), (byte) 0xFC, 0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C}, 0, len);
        }
        return new Response(200, "audio/aac", out.toByteArray());
    }

    // ---------------------------------------------------------------- older version (2.1.4)
    // The old screens' XML interface files and JSON calls, from the same catalogue: video lists and
    // details from "videos", audio lists and details from "tracks", lives from "lives". XML in the
    // element names its SAX parsers read. Registered first, so the old player's form of the video
    // info call (client=androidapp) is answered here.

    private static final String OLD_SHARE = "http://m.classic-site.example/video/VIDE";

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String el(String name, String text) {
        return "<" + name + ">" + esc(text) + "</" + name + ">";
    }

    private static Response xml(String body) {
        return new Response(200, "text/xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean audioList(String name) {
        return name.equals("ChatRoom") || name.equals("ClassicalMusic") || name.matches("Symphonic|Lieder|Opera|Chamber|Solo|Traditional|Various");
    }

    private String oldDetailUrl(Request r, String kind, String id) {
        return "http://" + r.host + "/iphone/interface/detail/" + kind + "/" + id + ".xml";
    }

    /** One list entry (NcpaParser: Albumn with Id, Title, SmallImage, DetailURL, Time). */
    private String albumn(Request r, JsonObject o) {
        boolean audio = o.has("musicId");
        String id = audio ? str(o, "musicId") : str(o, "guid");
        return "<Albumn>" + el("Id", id) + el("Title", audio ? str(o, "musicName") : str(o, "title"))
                + el("SmallImage", audio ? str(o, "imageUrl") : str(o, "image"))
                + el("DetailURL", oldDetailUrl(r, audio ? "music" : "video", id)) + el("Time", "00:02") + "</Albumn>";
    }

    private static final String OLD_ARTICLE = "http://m.classic-site.example/zx/ARTI";

    /**
     * The older store's paid columns (PayVideoEntity), never bought: the catalogue's columns, on sale for a year (a column
     * of films plays its films, columnType "2"; the others their tracks, "3", with "/music" in the page address, which marks
     * an audio column), their lists at mobilePlayUrl; and each live with a price (columnType "1"): the next concert of its
     * programme that has not ended, its channel at mobilePlayUrl, on sale until the concert ends and watched for a week after.
     */
    private List<JsonObject> payColumns() {
        long now = System.currentTimeMillis(), day = 24 * 3600_000L;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("columns")) {
            boolean films = c.has("dataList");
            JsonObject o = new JsonObject();
            o.add("id", c.get("columnId"));
            o.add("name", c.get("columnName"));
            o.add("picUri", c.get("imgUrl"));
            o.add("description", c.get("columnDesc"));
            o.add("price", c.get("price"));
            o.addProperty("purchased", 0);
            o.addProperty("columnType", films ? "2" : "3");
            o.addProperty("playUrl", self + (films ? "/video/" : "/music/") + str(c, "columnId") + ".shtml");
            o.addProperty("mobilePlayUrl", self + "/paycolumn/" + str(c, "columnId") + ".json");
            o.addProperty("expireTime", now + 365 * day);
            out.add(o);
        }
        for (JsonObject l : filter(all("lives"), l -> l.has("price"))) {
            JsonObject p = l.getAsJsonArray("epg").get(0).getAsJsonObject();
            java.time.LocalDate date = java.time.LocalDate.now();
            if (epochSecond(date, str(p, "et")) * 1000 < now) date = date.plusDays(1);
            long end = epochSecond(date, str(p, "et")) * 1000;
            JsonObject o = new JsonObject();
            o.add("id", l.get("channel"));
            o.addProperty("name", str(l, "title") + ": " + str(p, "t"));
            o.add("picUri", l.get("image"));
            o.addProperty("description", "<p>" + esc(str(p, "t")) + "</p>");
            o.add("price", l.get("price"));
            o.addProperty("purchased", 0);
            o.addProperty("columnType", "1");
            o.addProperty("playUrl", self + "/live/" + str(l, "channel") + ".shtml");
            o.add("mobilePlayUrl", l.get("channel"));
            o.addProperty("sourceGuid", "");
            o.addProperty("startTime", epochSecond(date, str(p, "st")) * 1000);
            o.addProperty("endTime", end);
            o.addProperty("expireTime", end + 7 * day);
            o.addProperty("startSellTime", 0);
            o.addProperty("endSellTime", end);
            out.add(o);
        }
        return out;
    }

    private JsonObject payColumn(String id) {
        for (JsonObject c : payColumns()) if (str(c, "id").equals(id)) return c;
        return null;
    }

    /**
     * The older version's search (search_mobile.php without a format): {data, totalnums}, the rows by category: "1" all
     * (films, albums and single tracks, each by its TYPE), "0" the films of a column (column 0 the concert hall, 1 the
     * rehearsals, sub_column 0 the documentaries), "3" albums (the packages), "2" single tracks, "4" audio programmes (the
     * tracks), "5" news; text found in the titles, paged from 0 by page and num. An audio's page is named by its album code
     * ("VIDA" + id), which the old detail and album calls take; a news item's by its article code ("ARTI" + id).
     */
    private Response oldSearch(Request r) {
        String text = r.paramOr("text", ""), category = r.paramOr("category", "");
        String column = "0".equals(r.param("column")) ? "NCPA音乐厅" : "1".equals(r.param("column")) ? "排练现场"
                : "0".equals(r.param("sub_column")) ? "NCPA纪录" : "";
        List<JsonObject> rows = new ArrayList<>();
        if ("0".equals(category) || "1".equals(category)) {
            List<String> seen = new ArrayList<>();
            for (JsonObject c : all("columnVideos")) {
                JsonObject v = find("videos", "guid", str(c, "guid"));
                if (!column.isEmpty() && !column.equals(str(c, "column")) || "1".equals(category) && seen.contains(str(c, "guid"))
                        || !matches(v, text, "title")) continue;
                seen.add(str(c, "guid"));
                JsonObject o = oldRow(str(v, "title"), str(v, "image"), str(c, "year"), OLD_SHARE + str(v, "guid") + ".shtml", "视频");
                o.add("DETAILSID", v.get("guid"));
                o.add("COLUMNNAME", c.get("column"));
                rows.add(o);
            }
        }
        if ("3".equals(category) || "1".equals(category)) {
            for (JsonObject pk : searchPackages(text)) {
                rows.add(oldRow(str(pk, "musicPackageName"), str(pk, "imgUrl"), str(pk, "date"), oldDetailUrl(r, "music", "VIDA" + str(pk, "musicPackageId")).replace(".xml", ".shtml"), "音频唱片"));
            }
        }
        if ("2".equals(category) || "1".equals(category) || "4".equals(category)) {
            for (JsonObject t : filter(all("tracks"), t -> matches(t, text, "musicName"))) {
                String page = oldDetailUrl(r, "music", "VIDA" + str(t, "musicId")).replace(".xml", ".shtml");
                JsonObject pk = null;
                for (JsonObject p : all("packages")) if (pk == null && p.getAsJsonArray("musicIds").contains(t.get("musicId"))) pk = p;
                JsonObject o = oldRow(str(t, "musicName"), str(t, "imageUrl"), str(pk, "date"), page, "4".equals(category) ? "音频节目" : "音频单曲");
                o.add("DIRECTOR", t.get("composerName"));
                o.addProperty("ALBUM", str(pk, "musicPackageName"));
                if ("4".equals(category)) o.addProperty("SOURCEURL", page);
                rows.add(o);
            }
        }
        if ("5".equals(category)) {
            for (JsonObject n : filter(all("news"), n -> matches(n, text, "title"))) {
                JsonObject o = oldRow(str(n, "title"), str(n, "image"), str(n, "date"), OLD_ARTICLE + str(n, "id") + ".shtml", "资讯");
                o.add("TITLE", n.get("title"));
                rows.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", arr(page(rows, Math.max(0, toInt(r.param("page"), 0)) + 1, toInt(r.param("num"), 10))));
        o.addProperty("totalnums", rows.size());
        return Response.json(o.toString());
    }

    private static JsonObject oldRow(String title, String image, String time, String page, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("DRETITLE", title);
        o.addProperty("IMAGELINK", image);
        o.addProperty("PUBTIME", time);
        o.addProperty("PAGELINK", page);
        o.addProperty("TYPE", type);
        return o;
    }

    /**
     * Passwords (set with the texted code after sign-up or recovery, or first set by a signed-in user, then taken by the password
     * sign-in), gifts (an unpaid order for someone else) and a news item's exchange list.
     */
    private void registerPasswordsAndGifts() {
        routes.put("api/user/password/init", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            u.addProperty("password", r.form.getOrDefault("password", ""));
            return guotai(new JsonObject());
        });
        routes.put("api/user/password/set", r -> {
            String mobile = r.paramOr("mobile", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.form.get("smsToken"))) return guotai("100005", "code wrong", JsonNull.INSTANCE);
            if ("2".equals(r.param("type")) && !users.containsKey(mobile)) return guotai("100008", "phone not registered", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            user(mobile).addProperty("password", r.form.getOrDefault("password", ""));
            return guotai(new JsonObject());
        });
        routes.put("api/user/userGiftMusic", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            JsonObject g = anyGoods(r.paramOr("dataId", ""));
            if (g == null) return guotai("000001", "no such goods", JsonNull.INSTANCE);
            JsonArray goods = new JsonArray();
            goods.add(g);
            JsonObject o = newOrder(goods, str(g, "price"));
            long id = ids.incrementAndGet();
            o.addProperty("mobile", r.paramOr("mobile", ""));
            o.addProperty("giftName", r.paramOr("giftName", ""));
            o.addProperty("userGiftId", "g" + id);
            o.addProperty("userGiftInstanceId", "gi" + id);
            o.addProperty("sendStatus", "0");
            o.addProperty("acceptFlag", "0");
            o.addProperty("orderFlag", "2");
            return guotai(o);
        });
        // A news item's exchange list (type 2): the signed-in user's exchanged cards that belong to that news item.
        routes.put("api/user/exchange/data", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            List<JsonObject> mine = exchangesOf(str(u, "userId"), x -> "2".equals(r.param("type")) && str(x, "newsId").equals(r.paramOr("id", "")));
            return guotai(listOf("count", "list", mine, mine.size()));
        });
    }

    /** The auth server's private key, the pair of the public key in the app's NewRSAUtil (PKCS#8, Base64). */
    private static final String AUTH_SERVER_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgKNOqQMMUOeAtM0xGlbygIZlLphjKc3quwoQLfl1OxFXPTAzcnG1ep9QXGO+30nGMWGNjGTDEJD3Hl4Ol3UJTawZWngANEv2Li510jxzVfYjCQkjQNA0BA7e7cXfQrw0VSLZme5pDcvkvyMsRioFc6bw6+/Aa966qZ/vsSZ39pnSJVy03EJTkWCPHQVhNFRxv+6c+KaFneHokVtGoZ/O/oW0hO8zpvAR2T1ARbdQEPXqxudu+9Ip5MQpixHT0FtyHgfBnmBmWgOwair2134oK2Lh+KQ5wolIiplz/Z3LGfTUtdzJ6w9cdgFORhHBKk4Q08If1n5IFFJZCYd0fgWWV2DfD/rHlTGq64NwEY7LFTRSFR5zkYXjRDhBJCUd9d5TI8MTrPzdYKuCrob6HAcLS9X1blcSXjmMkibee0wEoMUiTlVZDFoDUEaQDPTyA6gn+baHmRS7PsGzoquZpBBYzrxf/27+WNbgkkgCHjujMX64fJ9h1otxlwoVCpxmevBpKnspm2Qz5aaFpjF+jwOI7EMKP7BHLYUBYyzCQbB/lMWC7OyGQi7rfod0Z8SNsy6ZS3JVmW3lRtW+8uFE6VSkY0imu7KEf04Ij5rVV4okStslQGoO1ztQZXREXcDchNZbx0mKGEREnF3f7ZW6VR/AtxicbzygQYZQMz9Y5EhNKjnbtCrhuSS4Xx+rGOLIe688k9C0tdtHiTMBN6WOOIOnSW1HK6MaHB8XnJETiaF9zFPf724iSmq4omv5y9rRATpDGeCnKLn4RiIwVMiKLUq13RgiEtvmkSTitgiAvkD";

    /**
     * An encrypted auth form (NewApiRequests.postSuccessRequestEncrypt): "nonce" under the auth server's RSA key, every
     * other field AES/ECB under the nonce, "encryptdata" the SHA-512 of the plain fields (values lower-cased) in key
     * order. Gives the plain fields, or null when the form is not so encrypted or the digest does not match.
     */
    private static Map<String, String> decrypted(Request r) {
        if (r.param("nonce") == null || r.param("encryptdata") == null) return null;
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(AUTH_SERVER_KEY)));
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            byte[] nonce = rsa.doFinal(java.util.Base64.getMimeDecoder().decode(r.param("nonce")));
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(nonce, "AES"));
            java.util.TreeMap<String, String> plain = new java.util.TreeMap<>();
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                if (e.getKey().equals("encryptdata")) continue;
                plain.put(e.getKey(), e.getKey().equals("nonce") ? new String(nonce, StandardCharsets.UTF_8)
                        : new String(aes.doFinal(java.util.Base64.getMimeDecoder().decode(e.getValue())), StandardCharsets.UTF_8));
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : plain.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().toLowerCase(Locale.ROOT));
            }
            byte[] d = java.security.MessageDigest.getInstance("SHA-512").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString().equals(r.param("encryptdata")) ? plain : null;
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The shop server keeps passwords as the app's lower-case MD5; the auth server gets them plain and keeps the same. */
    private static String md5(String plain) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void registerOlderVersion() {
        // Launch data: launch image, focuses, the home channels and the music store.
        routes.put("^/iphone/interface/NewlaunchAndroid\\.xml$", r -> {
            StringBuilder b = new StringBuilder("<Newlaunch><Image>" + el("IphoneImgURL", self + "/img/launch.png") + "</Image><Focuses>");
            for (JsonObject v : all("videos")) {
                b.append("<Focus>").append(el("Title", str(v, "title"))).append(el("ImageURL", str(v, "image")))
                        .append(el("IsLive", "NO")).append(el("Type", "video")).append(el("DetailURL", oldDetailUrl(r, "video", str(v, "guid"))))
                        .append(el("VideoType", "NCPA-视频集")).append("</Focus>");
            }
            // The paid columns, each opening its screen by its FeeLiveId, and the list of paid videos (no FeeLiveId).
            for (JsonObject c : payColumns()) {
                b.append("<Focus>").append(el("Title", str(c, "name"))).append(el("ImageURL", str(c, "picUri"))).append(el("IsLive", "NO"))
                        .append(el("Type", "video")).append(el("DetailURL", str(c, "playUrl")))
                        .append(el("VideoType", "1".equals(str(c, "columnType")) ? "收费直播" : "收费点播")).append(el("FeeLiveId", str(c, "id"))).append("</Focus>");
            }
            b.append("<Focus>").append(el("Title", "Paid videos")).append(el("ImageURL", self + "/img/paid.png")).append(el("IsLive", "NO"))
                    .append(el("Type", "video")).append(el("DetailURL", self + "/video/")).append(el("VideoType", "收费点播")).append("</Focus>");
            b.append("</Focuses><Channels>");
            String[][] channels = {{"1", "NCPA", "video"}, {"2", "Rehearsal", "video"}, {"3", "Classical music", "music"},
                    {"4", "Chat room", "music"}, {"5", "Documentary", "video"}, {"6", "Classical albums", "music"}};
            for (String[] c : channels) {
                b.append("<Channel>").append(el("Id", c[0])).append(el("Title", c[1])).append(el("Type", c[2])).append("<Items>");
                for (JsonObject o : all(c[2].equals("music") ? "tracks" : "videos")) {
                    boolean audio = o.has("musicId");
                    b.append("<Item>").append(el("Title", audio ? str(o, "musicName") : str(o, "title")))
                            .append(el("ImageURL", audio ? str(o, "imageUrl") : str(o, "image")))
                            .append(el("DetailURL", oldDetailUrl(r, c[2], audio ? str(o, "musicId") : str(o, "guid")))).append("</Item>");
                }
                b.append("</Items></Channel>");
            }
            b.append("</Channels><musicstore>");
            for (JsonObject pk : all("packages")) {
                b.append("<musicpack>").append(el("Title", str(pk, "musicPackageName"))).append(el("ImageURL", str(pk, "imgUrl")))
                        .append(el("price", str(pk, "price"))).append(el("Type", "musicpack")).append(el("musicpackId", str(pk, "musicPackageId")))
                        .append("</musicpack>");
            }
            return xml(b.append("</musicstore></Newlaunch>").toString());
        });
        // Column lists: video columns list the concert films, audio columns the tracks.
        routes.put("^/iphone/interface/(Theatre|Rehearsal|ClassicalMusic|ChatRoom|NCPA|NCPAJilu|Symphonic|Lieder|Opera|Chamber|Solo|Traditional|Various)\\.xml$", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".xml", "");
            StringBuilder b = new StringBuilder("<Albumns>");
            for (JsonObject o : all(audioList(name) ? "tracks" : "videos")) b.append(albumn(r, o));
            return xml(b.append("</Albumns>").toString());
        });
        // A video set's detail (NcpaDetailParser, RehearseSpotDetailParser): the set, its main entry and its features.
        routes.put("^/iphone/interface/detail/video/([^/]+)\\.xml$", r -> {
            JsonObject v = find("videos", "guid", r.path.substring(r.path.lastIndexOf('/') + 1).replace(".xml", ""));
            if (v == null) return Response.error(404, "no such video");
            String head = el("Title", str(v, "title")) + el("Brief", str(v, "brief")) + el("AlbumnImageURL", str(v, "image")) + el("Pid", str(v, "guid"));
            StringBuilder b = new StringBuilder("<Detail><Video>" + head + "</Video><Mains>" + head
                    + el("mainUrl", OLD_SHARE + str(v, "guid") + ".shtml") + "</Mains><Features>");
            for (JsonObject f : filter(all("videos"), o -> str(o, "vsetid").equals(str(v, "vsetid")))) {
                b.append("<Feature>").append(el("Title", str(f, "title"))).append(el("ImageURL", str(f, "image")))
                        .append(el("Time", "00:02")).append(el("Pid", str(f, "guid")))
                        .append(el("ShareURL", OLD_SHARE + str(f, "guid") + ".shtml")).append("</Feature>");
            }
            return xml(b.append("</Features></Detail>").toString());
        });
        // An audio's detail (ClassiclDetailParser, ChatDetailParser): the audio and its movements, the other tracks of its
        // composer; by its album code ("VIDA" + id, as the search names it) also a package, with its tracks.
        routes.put("^/iphone/interface/detail/music/([^/]+)\\.xml$", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".xml", "").replaceFirst("^VIDA", "");
            JsonObject t = find("tracks", "musicId", id), pk = find("packages", "musicPackageId", id);
            if (t == null && pk == null) return Response.error(404, "no such audio");
            StringBuilder b = new StringBuilder(t != null ? "<Detail><Audio>" + el("Id", str(t, "musicId")) + el("Title", str(t, "musicName"))
                    + el("Brief", str(t, "musicDesc")) + el("AlbumnImageURL", str(t, "imageUrl")) + el("Name", str(t, "musicName"))
                    + el("Composer", str(t, "composerName")) + el("ShareURL", OLD_SHARE + str(t, "origialVideoId") + ".shtml")
                    + "</Audio><Musics>"
                    : "<Detail><Audio>" + el("Id", id) + el("Title", str(pk, "musicPackageName")) + el("Brief", str(pk, "musicPackageDesc"))
                    + el("AlbumnImageURL", str(pk, "imgUrl")) + el("Name", str(pk, "musicPackageName")) + el("Composer", str(pk, "editor"))
                    + el("ShareURL", OLD_SHARE + id + ".shtml") + "</Audio><Musics>");
            for (JsonObject m : t != null ? filter(all("tracks"), o -> str(o, "composerId").equals(str(t, "composerId"))) : tracksOf(pk)) {
                b.append("<Music>").append(el("Title", str(m, "musicName"))).append(el("Pid", str(m, "origialVideoId")))
                        .append(el("ShareURL", OLD_SHARE + str(m, "origialVideoId") + ".shtml")).append("</Music>");
            }
            return xml(b.append("</Musics></Detail>").toString());
        });
        // The live now on (LiveParser); its stream address is the live VDN call that live() answers.
        routes.put("^/iphone/interface/liveAndroidNew\\.xml$", r -> {
            JsonObject l = all("lives").get(0);
            return xml("<Lives><Live>" + el("Id", str(l, "channel")) + el("Title", str(l, "title"))
                    + el("Brief", str(l, "title")) + el("Time", "19:30") + el("ShareURL", OLD_SHARE + str(l, "channel") + ".shtml")
                    + el("ImageURL", str(l, "image")) + el("SteamURL", "http://vdn.live.ixtato.cn/api2/live.do?channel=" + str(l, "channel") + "&client=androidapp")
                    + "</Live></Lives>");
        });
        // Splash and launcher ads: none running.
        routes.put("^/khd/ggt/index\\.json$", r -> Response.json("{\"showTime\":\"0\",\"data\":[]}"));
        // The home banner: the news, each opening its page.
        routes.put("^/khd/guanggao/index\\.json$", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject n : all("news")) {
                JsonObject o = new JsonObject();
                o.add("image", n.get("image"));
                o.add("title", n.get("title"));
                o.addProperty("url", self + "/cms/page/" + str(n, "id"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            return Response.json(o.toString());
        });
        // An audio album: a package's tracks, or a track with the other tracks of its composer (by id or album code).
        routes.put("^/List/getNcpaVideoAlbum$", r -> {
            String id = r.paramOr("id", "").replaceFirst("^VIDA", "");
            JsonObject pk = find("packages", "musicPackageId", id), t = find("tracks", "musicId", id);
            if (pk == null && t == null) return Response.json("{\"videoList\":[],\"videoAlbum\":[]}");
            List<JsonObject> tracks = pk != null ? tracksOf(pk) : filter(all("tracks"), o -> str(o, "composerId").equals(str(t, "composerId")));
            JsonArray list = new JsonArray();
            for (JsonObject m : tracks) {
                JsonObject o = new JsonObject();
                o.add("video_id", m.get("musicId"));
                o.add("video_title", m.get("musicName"));
                o.add("video_origialvideo_id", m.get("origialVideoId"));
                o.add("duration", m.get("duration"));
                o.add("image_url", m.get("imageUrl"));
                o.addProperty("chapters", "0:0" + str(m, "duration"));
                list.add(o);
            }
            JsonObject a = new JsonObject();
            a.addProperty("video_album_id", id);
            a.addProperty("video_album_title", pk != null ? str(pk, "musicPackageName") : str(t, "composerName"));
            a.addProperty("video_album_logo", pk != null ? str(pk, "imgUrl") : str(t, "imageUrl"));
            a.addProperty("name", pk != null ? str(pk, "musicPackageName") : str(t, "musicName"));
            a.addProperty("Composer", pk != null ? str(pk, "editor") : str(t, "composerName"));
            a.addProperty("pid", id);
            JsonArray album = new JsonArray();
            album.add(a);
            JsonObject o = new JsonObject();
            o.add("videoList", list);
            o.add("videoAlbum", album);
            return Response.json(o.toString());
        });
        // The player's related list: the other films of the video's set (video_id is "VIDE" + guid).
        routes.put("^/List/getNcpaVideo$", r -> {
            JsonObject v = find("videos", "guid", r.paramOr("video_id", "").replaceFirst("^VIDE", ""));
            JsonArray list = new JsonArray();
            for (JsonObject f : v == null ? new ArrayList<JsonObject>() : filter(all("videos"), o -> str(o, "vsetid").equals(str(v, "vsetid")))) {
                JsonObject o = new JsonObject();
                o.add("title", f.get("title"));
                o.add("pid", f.get("guid"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("videoList", list);
            return Response.json(o.toString());
        });
        // The old clients' video info: the same answer, its HLS on a .com host (the old players cut
        // the playlist's base address at ".com"), a master playlist of bitrate-named variants (850, 1200, 2000).
        routes.put("^/api/getHttpVideoInfo\\.do$", r -> {
            Response answer = routes.get("api/getHttpVideoInfo.do").handle(r);
            if (!"androidapp".equals(r.param("client"))) return answer;
            JsonObject o = JsonParser.parseString(new String(answer.body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (o.has("hls_url")) {
                String id = str(o, "hls_url").replaceAll(".*/|\\.m3u8$", "");
                o.addProperty("hls_url", "http://hls.example.com/media/hls/" + id + "/index.m3u8");
            }
            return Response.json(o.toString());
        });
        routes.put("^/media/hls/([^/]+)/index\\.m3u8$", r -> {
            String id = r.path.replaceAll("^/media/hls/|/index\\.m3u8$", "");
            String m3u8 = "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=870400\n/media/hls/" + id + "/850.m3u8\n"
                    + "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1228800\n/media/hls/" + id + "/1200.m3u8\n"
                    + "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=2048000\n/media/hls/" + id + "/2000.m3u8\n";
            return new Response(200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
        });
        routes.put("^/media/hls/([^/]+)/(450|850|1200|2000)\\.m3u8$", r -> hlsMedia(r.path.replaceAll("^/media/hls/|/\\d+\\.m3u8$", "")));
        // Column search (JSONP "callback(...)"): the films of the column, filtered by theme, type and year (the screens encode
        // each three times; "全部": any, year "其他": before 2001), in the NcpaSearch rows' fields, paged by page and pageSize.
        routes.put("^/apicommon/index$", r -> {
            String column = decoded(r, "column"), theme = decoded(r, "theme"), type = decoded(r, "type"), year = decoded(r, "year");
            List<JsonObject> films = filter(all("columnVideos"), c -> str(c, "column").equals(column)
                    && (theme.isEmpty() || "全部".equals(theme) || theme.equals(str(c, "theme")))
                    && (type.isEmpty() || "全部".equals(type) || type.equals(str(c, "type")))
                    && ("其他".equals(year) ? toInt(str(c, "year"), 0) < 2001 : year.isEmpty() || "全部".equals(year) || year.equals(str(c, "year"))));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(films, toInt(r.param("page"), 1), toInt(r.param("pageSize"), 10))) {
                JsonObject v = find("videos", "guid", str(c, "guid")), o = new JsonObject();
                o.add("DRETITLE", v.get("title"));
                o.add("title", v.get("title"));
                o.add("pid", v.get("guid"));
                o.add("IMAGELINK", v.get("image"));
                o.addProperty("DetailURL", oldDetailUrl(r, "video", str(v, "guid")));
                o.add("PUBTIME", c.get("year"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return new Response(200, "application/javascript; charset=utf-8",
                    (r.paramOr("callback", "callback") + "(" + o + ")").getBytes(StandardCharsets.UTF_8));
        });
        // Music news (home list and message list): the news of the message type that id names (the data file's
        // "messageTypes": domestic or abroad; any other id lists all), paged by p and n, each named by its article code.
        routes.put("^/List/getHandSearchInfo$", r -> {
            JsonElement region = data.getAsJsonObject("messageTypes").get(r.paramOr("id", ""));
            List<JsonObject> news = filter(all("news"), n -> region == null || region.getAsString().equals(str(n, "region")));
            JsonArray list = new JsonArray();
            for (JsonObject n : page(news, toInt(r.param("p"), 1), toInt(r.param("n"), 10))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "ARTI" + str(n, "id"));
                o.add("title", n.get("title"));
                o.add("brief", n.get("brief"));
                o.add("image", n.get("image"));
                o.addProperty("operatetime", str(n, "date") + " 10:00:00");
                o.addProperty("url", self + "/cms/page/" + str(n, "id"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            return Response.json(o.toString());
        });
        // A paid column's list (its mobilePlayUrl): a column of films as VideoEntity (the films and the column's text), an
        // audio column as ChargeAudioEntity (its tracks, the free ones marked "试听", and its brief).
        routes.put("^/paycolumn/([^/]+)\\.json$", r -> {
            JsonObject c = find("columns", "columnId", r.path.replaceAll(".*/|\\.json$", ""));
            if (c == null) return Response.error(404, "no such column");
            JsonObject d = new JsonObject();
            if (c.has("dataList")) {
                JsonArray films = new JsonArray(), txt = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("dataList")) {
                    JsonObject f = e.getAsJsonObject(), o = new JsonObject();
                    o.add("guid", f.get("origialVideoId"));
                    o.add("imgUrl", f.get("imgUrl"));
                    o.add("times", f.get("duration"));
                    o.add("titles", f.get("title"));
                    films.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("titles", c.get("columnName"));
                o.add("briefs", c.get("columnDesc"));
                txt.add(o);
                d.add("bigImg", films);
                d.add("txt", txt);
            } else {
                JsonArray list = new JsonArray(), brief = new JsonArray();
                for (JsonObject t : filter(all("tracks"), t -> str(t, "columnId").equals(str(c, "columnId")))) {
                    JsonObject o = new JsonObject();
                    o.add("guid", t.get("origialVideoId"));
                    o.add("musicTitle", t.get("musicName"));
                    o.add("time", t.get("duration"));
                    o.addProperty("isAudition", "1".equals(str(t, "isAudition")) ? "试听" : "");
                    list.add(o);
                }
                for (JsonElement e : c.getAsJsonArray("databrief")) {
                    JsonObject o = new JsonObject();
                    o.add("img", e.getAsJsonObject().get("imgUrl"));
                    o.add("titles", e.getAsJsonObject().get("title"));
                    brief.add(o);
                }
                d.add("img", c.get("imgUrl"));
                d.add("titles", c.get("columnName"));
                d.add("info", c.get("columnDesc"));
                d.add("dataList", list);
                d.add("databrief", brief);
            }
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
        // The news page that the message detail opens (its article code after "#"): each news item, the one named shown.
        routes.put("^/app1/zx/ny/index\\.shtml$", r -> {
            StringBuilder html = new StringBuilder("<html><head><style>article{display:none}article:target{display:block}</style></head><body>");
            for (JsonObject n : all("news")) {
                html.append("<article id=\"ARTI").append(str(n, "id")).append("\"><h1>").append(esc(str(n, "title"))).append("</h1><p>")
                        .append(esc(str(n, "content"))).append("</p></article>");
            }
            return new Response(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        // The privacy policy that the about screen and the home's privacy notice open: the app's privacy page.
        routes.put("^/special/2012/xml/[^/]+/zhengce\\.html$", r -> routes.get("^/cms/h5/(terms|privacy)\\.html$").handle(r));
        // The five-year review page that the live web page opens: the first news page.
        routes.put("^/phoneweb/fivey/index\\.json$", r -> Response.json("{\"data\":[{\"url\":\"" + self + "/cms/page/" + str(all("news").get(0), "id") + "\"}]}"));
        // Store tab labels (paid lives and films, bought and own).
        routes.put("^/zhuanlan/zhibo/[^/]+/index\\.json$", r -> Response.json("{\"data\":{\"ygzvideo\":\"Bought lives\",\"ygdvideo\":\"Bought films\","
                + "\"wzvideo\":\"My lives\",\"wdvideo\":\"My films\",\"sovideo\":\"Paid videos\"}}"));
        // Music editors, from the packages' editors.
        routes.put("^/gudian1/khd/tjrlist/index\\.json$", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject pk : all("packages")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"editorId", "editorPic", "editor", "editorProfile"}) o.add(f, pk.get(f));
                if (!list.contains(o)) list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("editorList", list);
            return Response.json(o.toString());
        });
        // Search hot words per category: the catalogue's names (films, tracks, composers, packages).
        routes.put("^/iphone/interface/hotWord\\.json$", r -> {
            JsonArray words = new JsonArray();
            String[][] names = {{"videos", "title"}, {"tracks", "musicName"}, {"composers", "composerCname"}, {"packages", "musicPackageName"}};
            for (String[] n : names) {
                for (JsonObject o : all(n[0])) {
                    JsonObject w = new JsonObject();
                    w.addProperty("TITLE", str(o, n[1]));
                    words.add(w);
                }
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"shipinji", "yanchu", "huaxu", "jilu", "changpian", "danqu", "fangtan", "zixun"}) d.add(k, words);
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
        // The old store's picture upload (the file's bytes as the body): kept, and served back at the address it answers.
        routes.put("api/comm/uploadImg", r -> {
            if (r.body.length == 0) return guotai("000001", "no picture", JsonNull.INSTANCE);
            String name = "upload-" + ids.incrementAndGet();
            uploads.put(name, r.body);
            JsonObject o = new JsonObject();
            o.addProperty("fileURL", self + "/upload/" + name);
            return guotai(o);
        });
        routes.put("^/upload/([^/]+)$", r -> {
            byte[] b = uploads.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return b == null ? Response.error(404, "no such picture") : new Response(200, "image/jpeg", b);
        });
        // The old music player's VDN: a track's two bitrates by its video id. The player puts ":8000/flv" after the host,
        // so the addresses name a host without a port, which the setting brings here.
        routes.put("^/api/getNationalTheaterInfo\\.do$", r -> {
            JsonObject t = find("tracks", "origialVideoId", r.paramOr("pid", ""));
            if (t == null) return Response.json("{\"ack\":\"no\",\"msg\":\"no such audio\"}");
            JsonObject video = new JsonObject();
            for (String[] c : new String[][]{{"chapters", "128"}, {"chapters2", "320"}}) {
                JsonArray list = new JsonArray();
                JsonObject ch = new JsonObject();
                ch.addProperty("url", "http://audio.example.com/media/audio/" + str(t, "musicId") + "-" + c[1] + ".wav");
                list.add(ch);
                video.add(c[0], list);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ack", "yes");
            o.add("video", video);
            return Response.json(o.toString());
        });
        routes.put("^/flv/media/audio/([^/]+)\\.wav$", r -> wav(r.path.replaceAll(".*/|\\.wav$", "")));
        // The help centre's pages.
        routes.put("^/phone/more/help/([^/]+)/index\\.shtml$", r -> new Response(200, "text/html; charset=utf-8",
                ("<html><body><h1>Help</h1><p>" + r.path.split("/")[4] + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        // The old store's collect and uncollect (dataType and dataId; contentList "type-id,..."), kept with the other collections.
        routes.put("api/user/addCollection", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            JsonObject g = goods(r.paramOr("dataType", ""), r.paramOr("dataId", ""));
            if (g == null) return guotai("000003", "no such goods", JsonNull.INSTANCE);
            if (collected(u, r.param("dataId")) != null) return guotai("000004", "already collected", JsonNull.INSTANCE);
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(ids.incrementAndGet()));
            c.addProperty("pid", str(u, "userId"));
            c.addProperty("source_type", r.param("dataType"));
            c.addProperty("source_id", r.param("dataId"));
            c.addProperty("source_title", str(g, "musicName") + str(g, "musicPackageName") + str(g, "serviceName") + str(g, "columnName"));
            c.addProperty("category", category(r.param("dataType")));
            c.addProperty("collect_date_time", String.valueOf(System.currentTimeMillis()));
            synchronized (collections) {
                collections.add(0, c);
            }
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/delCollection", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            List<String> gone = new ArrayList<>();
            for (String item : r.paramOr("contentList", "").split(",")) gone.add(item.substring(item.indexOf('-') + 1));
            synchronized (collections) {
                collections.removeIf(c -> str(c, "pid").equals(str(u, "userId")) && gone.contains(str(c, "source_id")));
            }
            return guotai(JsonNull.INSTANCE);
        });
        // Search suggestions (JSONP "database([...])"): the names of tracks, packages and films holding q.
        routes.put("sapi/clmusic/suggest.php", r -> {
            JsonArray names = new JsonArray();
            String q = r.paramOr("q", "");
            for (String[] n : new String[][]{{"tracks", "musicName"}, {"packages", "musicPackageName"}, {"videos", "title"}}) {
                for (JsonObject o : filter(all(n[0]), x -> !q.trim().isEmpty() && matches(x, q, n[1]))) {
                    JsonObject name = new JsonObject();
                    name.add("name", o.get(n[1]));
                    names.add(name);
                }
            }
            return new Response(200, "application/javascript; charset=utf-8", ("database(" + names + ")").getBytes(StandardCharsets.UTF_8));
        });
        // The store's picture code for registration and password recovery.
        routes.put("api/comm/getImageCode", r -> {
            picCode = issue(4);
            return picture(picCode);
        });
    }

    // ---------------------------------------------------------------- routes

    private void register() {
        registerOlderVersion();
        registerPasswordsAndGifts();
        // Files served by the stand-in itself.
        routes.put("^/media/audio/([^/]+)\\.wav$", r -> wav(r.path.replaceAll(".*/|\\.wav$", "")));
        routes.put("^/media/hls/([^/]+)\\.m3u8$", r -> hls(r.path.replaceAll(".*/|\\.m3u8$", "")));
        routes.put("^/media/hls/([^/]+)/hd\\.m3u8$", r -> hlsMedia(r.path.replaceAll("^/media/hls/|/hd\\.m3u8$", "")));
        routes.put("^/media/aac/([^/]+)\\.aac$", r -> adts());
        routes.put("^/img/([^/]+)\\.png$", r -> png(r.path));

        // App config and the search tabs, both JSON files on the config host.
        routes.put("commonConfig/category/order/index.json", r -> base(data.get("searchTabs"), "success"));
        routes.put("^/[^?]*config[^/]*\\.json$", r -> {
            JsonObject o = new JsonObject();
            o.add("data", data.get("config"));
            return Response.json(o.toString());
        });
        routes.put("^/[^?]*skin[^/]*\\.json$", r -> Response.json(data.get("skin").toString()));

        // CMS JSON files on the content host, at the addresses the config hands out (ID and NUM filled in).
        routes.put("^/cms/newslist/([^/]+)/(\\d+)\\.json$", r -> {
            String[] seg = r.path.replace(".json", "").split("/");
            String cat = seg[seg.length - 2];
            List<JsonObject> ns = filter(all("news"), n -> str(n, "category").equals(cat));
            if (ns.isEmpty()) ns = all("news");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : page(ns, Math.max(1, toInt(seg[seg.length - 1], 1)), 10)) {
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("title", n.get("title"));
                o.add("desc", n.get("brief"));
                o.add("image", n.get("image"));
                o.add("image2", n.get("image"));
                o.add("image3", n.get("image"));
                o.addProperty("url", self + "/cms/page/" + str(n, "id"));
                o.add("focus_date", n.get("date"));
                o.addProperty("page_id", cat);
                rows.add(o);
            }
            JsonObject d = listOf("total", "list", rows, ns.size());
            d.addProperty("total", String.valueOf(ns.size()));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
        routes.put("^/cms/detail/([^/]+)\\.json$", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", "");
            JsonObject d = new JsonObject();
            JsonObject n = find("news", "id", id), t = find("tracks", "musicId", id), v = find("videos", "guid", id);
            if (n == null && t == null && v == null) return Response.error(404, "no such item: " + id);
            d.addProperty("id", id);
            d.addProperty("title", n != null ? str(n, "title") : t != null ? str(t, "musicName") : str(v, "title"));
            d.addProperty("brief", n != null ? str(n, "brief") : t != null ? str(t, "musicDesc") : str(v, "brief"));
            d.addProperty("content", n != null ? str(n, "content") : "");
            d.addProperty("image", n != null ? str(n, "image") : t != null ? str(t, "imageUrl") : str(v, "image"));
            d.addProperty("guid", t != null ? str(t, "origialVideoId") : v != null ? str(v, "guid") : "");
            d.addProperty("source", "stand-in");
            d.addProperty("create_date", n != null ? str(n, "date") : "");
            d.addProperty("url", self + "/cms/page/" + id);
            d.addProperty("vip_flag", "0");
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
        routes.put("^/cms/page/([^/]+)$", r -> {
            JsonObject n = find("news", "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (n == null) return Response.error(404, "no such page");
            String html = "<html><body><h1>" + str(n, "title") + "</h1><p>" + str(n, "content") + "</p></body></html>";
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // The terms of service and the privacy policy (the config's H5_termsOfService, H5_privacyPolicy).
        routes.put("^/cms/h5/(terms|privacy)\\.html$", r -> new Response(200, "text/html; charset=utf-8", ("<html><body><h1>"
                + (r.path.endsWith("/terms.html") ? "用户服务协议" : "隐私政策") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        routes.put("^/cms/album/([^/]+)\\.json$", r -> {
            JsonObject pk = find("packages", "musicPackageId", r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", ""));
            if (pk == null) return Response.error(404, "no such album");
            JsonObject a = new JsonObject();
            a.add("id", pk.get("musicPackageId"));
            a.add("title", pk.get("musicPackageName"));
            a.add("brief", pk.get("musicPackageDesc"));
            a.add("image", pk.get("imgUrl"));
            a.add("image2", pk.get("imgUrl"));
            a.add("composer", pk.get("editor"));
            a.add("vsetid", pk.get("musicPackageId"));
            a.addProperty("url", "");
            a.add("vms_id", pk.get("musicPackageId"));
            JsonObject o = new JsonObject();
            o.add("data", a);
            return Response.json(o.toString());
        });
        routes.put("^/cms/albumlist/([^/]+)/(\\d+)\\.json$", r -> {
            String[] seg = r.path.replace(".json", "").split("/");
            JsonObject pk = find("packages", "musicPackageId", seg[seg.length - 2]);
            if (pk == null) return Response.error(404, "no such album");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : withTracks(pk).getAsJsonArray("musicList")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                o.add("id", t.get("musicId"));
                o.add("title", t.get("musicName"));
                o.add("desc", t.get("musicDesc"));
                o.add("length", t.get("duration"));
                o.addProperty("type", "audio");
                o.add("guid", t.get("origialVideoId"));
                o.add("image", t.get("imageUrl"));
                o.add("album_image", t.get("album_image"));
                o.add("url", t.get("playerURL128"));
                o.add("vmsId", t.get("vmsId"));
                o.add("vip_flag", t.get("vip_flag"));
                rows.add(o);
            }
            JsonObject d = listOf("total", "list", page(rows, Math.max(1, toInt(seg[seg.length - 1], 1)), 20), rows.size());
            d.addProperty("total", String.valueOf(rows.size()));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
        routes.put("^/cms/classical/([^/]+)\\.xml$", r -> {
            String kind = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".xml", "");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Albumns>\n");
            for (JsonObject pk : all("packages")) {
                if (!kind.equals("all") && !pk.getAsJsonArray("classical").contains(new com.google.gson.JsonPrimitive(kind))) continue;
                xml.append("<Albumn><Id>").append(str(pk, "musicPackageId")).append("</Id><Title>").append(str(pk, "musicPackageName"))
                        .append("</Title><SmallImage>").append(str(pk, "imgUrl")).append("</SmallImage><DetailURL>")
                        .append("http://ncpa-classic.ixtato.cn/cms/album/").append(str(pk, "musicPackageId")).append(".json</DetailURL><Time>")
                        .append(str(pk, "date")).append("</Time></Albumn>\n");
            }
            xml.append("</Albumns>\n");
            return new Response(200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
        });

        // Content pages (Domain-Name base).
        // A page asked for before the config names it (the launcher's ad page on a first run) has an empty id.
        routes.put("^/api/page/.*/([^/]*)$", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonElement templates = data.getAsJsonObject("pages").get(id);
            if (templates == null) return Response.json("{\"code\":404,\"message\":\"no such page\",\"result\":null}");
            JsonObject page = new JsonObject();
            page.add("templates", templates);
            return base(page, "success");
        });
        routes.put("^/api/navigation/.*/([^/]+)$", r -> {
            String code = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonElement nav = data.getAsJsonObject("navigation").get(code);
            JsonObject o = new JsonObject();
            o.add("templates", nav == null ? new JsonArray() : nav);
            return base(o, "success");
        });
        routes.put("api/getVideoPageDetail", r -> {
            JsonObject v = find("videos", "guid", r.param("videoGuid"));
            if (v == null) return base(JsonNull.INSTANCE, "no such video");
            JsonObject o = new JsonObject();
            o.add("videoInfo", v);
            return base(o, "success");
        });

        // Music library (Domain-Name huiyuan_yinle).
        routes.put("Theater/getMusicInfo", r -> {
            JsonObject t = find("tracks", "musicId", r.param("musicId"));
            return t == null ? base(JsonNull.INSTANCE, "no such music") : base(t, "success");
        });
        routes.put("Theater/getColumnInfo", r -> {
            JsonObject zone = find("templateColumns", "columnId", r.param("columnId"));
            if (zone != null) return base(zone, "success");   // a column of templates (the member zone)
            JsonObject c = find("columns", "columnId", r.param("columnId"));
            if (c == null) return base(JsonNull.INSTANCE, "no such column");
            JsonObject out = c.deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject t : filter(all("tracks"), t -> str(t, "columnId").equals(str(c, "columnId")))) {
                JsonObject d = new JsonObject();
                d.add("title", t.get("musicName"));
                d.add("imgUrl", t.get("imageUrl"));
                d.add("duration", t.get("duration"));
                // part "musica": a column marks its free-to-hear tracks with the word the column screens read
                d.addProperty("isAudition", "1".equals(str(t, "isAudition")) ? "试听" : "");
                d.add("origialVideoId", t.get("origialVideoId"));
                d.add("musicId", t.get("musicId"));
                list.add(d);
            }
            // A column of films (the Long March series) carries its own list.
            if (!out.has("dataList")) out.add("dataList", list);
            return base(out, "success");
        });
        routes.put("Theater/composerList", r -> base(data.get("composers"), "success"));
        routes.put("Theater/musicCategoryList", r -> base(data.get("categories"), "success"));
        routes.put("Theater/musicPackageCategoryList", r -> base(data.get("packageCategories"), "success"));

        // Member centre (Domain-Name huiyuan): JSON bodies {header, params, token}.
        routes.put("cmos-facade-server/api/djy/column/list", r -> {
            JsonObject q = params(r);
            List<JsonObject> cols = all("columns");
            return member(listOf("count", "list", slice(cols, p(q, "startNo"), p(q, "endNo")), cols.size()));
        });
        routes.put("cmos-facade-server/api/djy/musicPackage/list", r -> {
            JsonObject q = params(r);
            String cat = p(q, "musicPackageCategoryId");
            List<JsonObject> pk = filter(all("packages"), x -> is(cat, str(x, "categoryId")) || is(cat, str(x, "secondCategoryId")));
            return member(listOf("count", "list", slice(pk, p(q, "startNo"), p(q, "endNo")), pk.size()));
        });
        routes.put("cmos-facade-server/api/djy/musicPackage/detail", r -> {
            JsonObject q = params(r);
            JsonObject pk = find("packages", "musicPackageId", p(q, "musicPackageId"));
            if (pk == null) return Response.json("{\"code\":404,\"msg\":\"no such package\",\"result\":null}");
            JsonObject out = withTracks(pk);
            List<JsonObject> tracks = new ArrayList<>();
            out.getAsJsonArray("musicList").forEach(e -> tracks.add(e.getAsJsonObject()));
            if (!p(q, "endNo").isEmpty()) {
                JsonArray paged = new JsonArray();
                // The package detail pages from 1: startNo "1", endNo "10" are its first ten tracks.
                slice(tracks, String.valueOf(toInt(p(q, "startNo"), 1) - 1), p(q, "endNo")).forEach(paged::add);
                out.add("musicList", paged);
            }
            return member(out);
        });
        routes.put("cmos-facade-server/api/djy/good/musicSearch", r -> {
            JsonObject q = params(r);
            String kw = p(q, "queryStr", "keyword");
            String type = p(q, "dataType");
            List<JsonObject> found = "1".equals(type) ? searchPackages(kw) : "3".equals(type) ? searchColumns(kw) : searchTracks(kw);
            return member(listOf("count", "list", slice(found, p(q, "startNo"), p(q, "endNo")), found.size()));
        });
        routes.put("cmos-facade-server/api/djy/good/musicSearchAll", r -> {
            JsonObject q = params(r);
            String kw = p(q, "queryStr", "keyword", "keyWord", "searchKey");
            int pageNo = Math.max(0, toInt(p(q, "pageNum", "pageNo", "page"), 0)) + 1;   // the search screens page from 0
            int size = toInt(p(q, "pageSize", "size"), 10);
            JsonObject o = new JsonObject();
            List<JsonObject> audio = new ArrayList<>(), lists = new ArrayList<>(), cols = new ArrayList<>();
            for (JsonObject t : searchTracks(kw)) audio.add(searchResult(t, str(t, "musicId"), str(t, "musicName"), str(t, "imageUrl"), "audio"));
            for (JsonObject t : searchPackages(kw)) lists.add(searchResult(t, str(t, "musicPackageId"), str(t, "musicPackageName"), str(t, "imgUrl"), "audiolist"));
            for (JsonObject t : searchColumns(kw)) cols.add(searchResult(t, str(t, "columnId"), str(t, "columnName"), str(t, "imgUrl"), "column"));
            o.add("fee_audio", listOf("total", "data", storeResults(page(audio, pageNo, size), "fee_audio"), audio.size()));
            o.add("fee_audiolist", listOf("total", "data", storeResults(page(lists, pageNo, size), "fee_audiolist"), lists.size()));
            o.add("fee_clolumn", listOf("total", "data", storeResults(page(cols, pageNo, size), "fee_clolumn"), cols.size()));
            o.add("audio", listOf("total", "data", page(audio, pageNo, size), audio.size()));
            o.add("audiolist", listOf("total", "data", page(lists, pageNo, size), lists.size()));
            JsonArray counts = new JsonArray();   // OBJTYPES: each kind's count, which the search tabs show
            for (String kind : new String[]{"audio", "audiolist", "fee_audio", "fee_audiolist", "fee_clolumn"}) {
                JsonObject c = new JsonObject();
                c.addProperty("value", kind);
                c.add("count", o.getAsJsonObject(kind).get("total"));
                counts.add(c);
            }
            o.add("OBJTYPES", counts);
            return member(o);
        });
        routes.put("cmos-facade-server/api/djy/good/recommend", r -> {
            JsonObject q = params(r);
            List<JsonObject> rec = filter(all("tracks"), t -> t.has("recommend") && t.get("recommend").getAsBoolean());
            return member(listOf("count", "list", slice(rec, p(q, "startNo"), p(q, "endNo")), rec.size()));
        });
        routes.put("cmos-facade-server/api/goods/getMusicList", r -> {
            JsonObject q = params(r);
            List<JsonObject> ts = filter(all("tracks"), t -> is(p(q, "composerId"), str(t, "composerId"))
                    && (is(p(q, "musicCategoryId"), str(t, "musicCategoryId")) || is(p(q, "musicCategoryId"), str(t, "secondCategoryId"))));
            return member(listOf("count", "list", slice(ts, p(q, "startNo"), p(q, "endNo")), ts.size()));
        });
        routes.put("cmos-facade-server/api/memberInfo/memberDetailInfo", r -> {
            JsonObject m = data.getAsJsonObject("notAMember").deepCopy();
            return member(m);
        });
        routes.put("cmos-facade-server/api/pay/queryPriceByDjy", r -> {
            JsonObject q = params(r);
            JsonObject o = new JsonObject();
            o.addProperty("isBuy", false);
            JsonObject g = anyGoods(p(q, "input"));
            o.addProperty("price", g == null ? "0.00" : str(g, "price"));
            return member(o);
        });
        routes.put("cmos-facade-server/api/pay/payOrder", r -> {
            JsonObject q = params(r);
            JsonArray goods = new JsonArray();
            JsonObject g = anyGoods(p(q, "itemId"));
            if (g == null && q.has("goodsInfo")) g = q.getAsJsonObject("goodsInfo");   // a member card
            if (g != null) goods.add(g);
            JsonObject order = newOrder(goods, p(q, "actualAmt").isEmpty() ? str(g, "price") : p(q, "actualAmt"));
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            o.addProperty("orgId", "stand-in");
            JsonObject pay = new JsonObject();
            pay.addProperty("body", str(g, "musicName") + str(g, "musicPackageName") + str(g, "columnName") + str(g, "goodsDesc"));
            if ("WECHAT".equals(str(q.getAsJsonObject("orderPayInfo"), "channelCode"))) pay.addProperty("body", weChatPay(order).toString());
            pay.addProperty("inAgreementNo", "");
            pay.add("inTradeNo", order.get("orderNo"));
            pay.addProperty("nonce", issue(8));
            pay.add("outTradeId", order.get("orderNo"));
            pay.addProperty("sign", "");
            pay.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            o.add("payParam", pay);
            o.addProperty("pullPayChannelFlag", false);
            return member(o);
        });
        routes.put("cmos-facade-server/api/pay/queryTrade", r -> {
            JsonObject o = new JsonObject();
            o.add("memberClientResp", JsonNull.INSTANCE);
            o.addProperty("status", "NOTPAY");
            return member(o);
        });
        routes.put("cmos-facade-server/api/memberEquity/memberVideoAuth", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isHave", false);
            o.addProperty("isLoginOver", false);
            o.addProperty("playToken", "");
            return member(o);
        });
        routes.put("cmos-facade-server/api/card/myExchange", r -> {
            JsonObject q = params(r);
            String expired = p(q, "isExpired");
            List<JsonObject> mine = exchangesOf(p(q, "uid"), x -> expired.isEmpty() || expired.equals(str(x, "isExpired")));
            return member(listOf("count", "list", page(mine, Math.max(1, toInt(p(q, "page"), 1)), toInt(p(q, "size"), 10)), mine.size()));
        });
        // Card exchange: a card of the data file's "cards" (its code, and its number where the caller sends one)
        // exchanges once; a second time, or a code it does not hold, is refused. The card gives no membership here.
        routes.put("cmos-facade-server/api/card/cancelCard", r -> {
            JsonObject q = params(r);
            String no = p(q, "cardNo"), pwd = p(q, "cardPwd");
            JsonObject card = null;
            for (JsonObject c : all("cards")) if (!pwd.isEmpty() && str(c, "cardPwd").equals(pwd) && (no.isEmpty() || str(c, "cardNo").equals(no))) card = c;
            if (card == null) return Response.json("{\"code\":20001,\"msg\":\"card not valid\",\"result\":null}");
            JsonObject x = new JsonObject();
            for (String f : new String[]{"cardName", "cardNo", "startTime", "endTime", "newsId"}) x.add(f, card.get(f));
            x.addProperty("uid", p(q, "uid"));
            x.addProperty("exchangeTime", System.currentTimeMillis());
            if (exchanged.putIfAbsent(str(card, "cardNo"), x) != null) {
                return Response.json("{\"code\":20002,\"msg\":\"card already exchanged\",\"result\":null}");
            }
            JsonObject u = null;
            for (JsonObject o : users.values()) if (str(o, "userId").equals(p(q, "uid"))) u = o;
            JsonObject m = new JsonObject();   // GuDianBean: the member as the card left them
            m.addProperty("growthBalance", 0);
            m.addProperty("headImg", str(u, "faceUrl"));
            m.addProperty("id", toInt(p(q, "uid").replaceAll("\\D", ""), 0));
            m.addProperty("isFrozenBoolean", false);
            m.addProperty("levelId", "");
            m.add("memberPayCardsRelationRespList", new JsonArray());
            m.addProperty("nickName", str(u, "nickName"));
            m.addProperty("organizationId", "");
            m.addProperty("phone", str(u, "mobile"));
            m.addProperty("pointBalance", 0);
            m.addProperty("status", 1);
            return member(m);
        });
        routes.put("cmos-facade-server/api/pay/userDeleteOrder", r -> {
            String id = p(params(r), "orderId", "id");
            synchronized (orders) {
                orders.removeIf(o -> str(o, "orderId").equals(id));
            }
            return member(JsonNull.INSTANCE);
        });

        // Shop (Domain-Name guotai).
        routes.put("api/goods/getMusicList", r -> {
            List<JsonObject> ts = filter(all("tracks"), t -> matches(t, r.param("keyword"), "musicName", "composerName")
                    && is(r.param("composerId"), str(t, "composerId"))
                    && (is(r.param("musicCategoryId"), str(t, "musicCategoryId")) || is(r.param("musicCategoryId"), str(t, "secondCategoryId"))));
            if ("1".equals(r.param("dataSortAorB"))) java.util.Collections.reverse(ts);
            return guotai(listOf("total", "dataList", slice(ts, r.param("startNo"), r.param("endNo")), ts.size()));
        });
        routes.put("api/goods/getMusicServiceList", r -> {
            List<JsonObject> s = all("services");
            return guotai(listOf("total", "dataList", slice(s, r.param("startNo"), r.param("endNo")), s.size()));
        });
        routes.put("api/goods/getMusicServiceInfo", r -> {
            JsonObject s = find("services", "serviceId", r.param("serviceId"));
            return s == null ? guotai("000001", "no such service", JsonNull.INSTANCE) : guotai(s);
        });
        routes.put("api/goods/salePromotion", r -> {
            List<JsonObject> pk = new ArrayList<>();
            for (JsonObject x : all("packages")) pk.add(withTracks(x));
            return guotai(listOf("total", "dataList", slice(pk, r.param("startNo"), r.param("endNo")), pk.size()));
        });
        // The banner's package is the catalogue's whole package (MusicPackageModel), found by its dataId.
        routes.put("api/goods/recommendHead", r -> {
            JsonArray heads = new JsonArray();
            for (JsonObject h : all("recommendHead")) {
                JsonObject o = h.deepCopy();
                JsonObject pk = find("packages", "musicPackageId", str(h, "dataId"));
                if (pk != null) {
                    JsonObject m = pk.deepCopy();
                    m.add("urlPic", pk.get("imgUrl"));
                    o.add("musicPackageModel", m);
                }
                heads.add(o);
            }
            return guotai(heads);
        });
        routes.put("api/goods/recommend", r -> {
            List<JsonObject> rec = "1".equals(r.param("dataType")) ? all("packages")
                    : filter(all("tracks"), t -> t.has("recommend") && t.get("recommend").getAsBoolean());
            return guotai(listOf("total", "dataList", slice(rec, r.param("startNo"), r.param("endNo")), rec.size()));
        });
        routes.put("api/user/getUserService", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isService", "0");
            o.addProperty("serviceDeadline", "");
            return guotai(o);
        });
        routes.put("api/user/getUserInfo", r -> {
            JsonObject u = sessionUser(r);
            return u == null ? guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE) : guotai(publicUser(u));
        });
        routes.put("api/user/autoLogin", r -> {
            JsonObject u = sessionUser(r);
            return u == null ? guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE) : guotai(publicUser(u));
        });
        routes.put("api/user/queryCollection", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (collections) {
                for (JsonObject c : collections) {
                    if (!str(c, "pid").equals(str(u, "userId")) || !is(r.param("dataType"), str(c, "source_type"))) continue;
                    JsonObject g = goods(str(c, "source_type"), str(c, "source_id"));
                    if (g != null) rows.add(g);
                }
            }
            return guotai(listOf("total", "dataList", rows, rows.size()));
        });
        routes.put("api/global/collect/clear", r -> {
            synchronized (collections) {
                collections.removeIf(c -> is(r.param("sourceCategory"), str(c, "category")));
            }
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/addGoodsToShopCart", r -> {
            if (goods(r.param("dataType"), r.param("dataId")) == null) return guotai("000001", "no such goods", JsonNull.INSTANCE);
            synchronized (cart) {
                cart.removeIf(c -> c[1].equals(r.param("dataId")));
                cart.add(new String[]{r.param("dataType"), r.param("dataId")});
            }
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/delGoodsFormShopCart", r -> {
            List<String> ids = List.of(r.paramOr("contentList", "").split(","));   // "dataType-dataId" pairs
            synchronized (cart) {
                cart.removeIf(c -> ids.contains(c[0] + "-" + c[1]));
            }
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/queryShopCart", r -> guotai(cartContent(null)));
        routes.put("api/user/submitShopCart", r -> {
            JsonObject content = cartContent(List.of(r.paramOr("contentList", "").split(",")));   // "dataType-dataId" pairs
            JsonArray goods = new JsonArray();
            double sum = 0;
            for (String list : new String[]{"musicList", "musicPackageList", "musicServiceList"}) {
                for (JsonElement e : content.getAsJsonArray(list)) {
                    goods.add(e);
                    sum += Double.parseDouble(str(e.getAsJsonObject(), "price").isEmpty() ? "0" : str(e.getAsJsonObject(), "price"));
                }
            }
            JsonObject order = newOrder(goods, String.format(Locale.ROOT, "%.2f", sum));
            content.add("orderId", order.get("orderId"));
            content.add("orderNo", order.get("orderNo"));
            content.add("insertTime", order.get("insertTime"));
            content.addProperty("account", str(order, "amount"));
            content.add("cartContentModel", order.get("cartContentModel"));
            return guotai(content);
        });
        routes.put("api/user/immediatelyBuy", r -> {
            JsonObject g = goods(r.param("dataType"), r.param("dataId"));
            if (g == null) return guotai("000001", "no such goods", JsonNull.INSTANCE);
            JsonArray goods = new JsonArray();
            goods.add(g);
            return guotai(newOrder(goods, str(g, "price")));
        });
        routes.put("api/user/submitOrder/v2", r -> {
            JsonObject o = order(r.param("orderId"));
            return o == null ? guotai("000001", "no such order", JsonNull.INSTANCE) : guotai(o);
        });
        routes.put("api/user/submitGiftMusic", r -> {
            JsonObject o = order(r.param("orderId"));
            return o == null ? guotai("000001", "no such order", JsonNull.INSTANCE) : guotai(o);
        });
        routes.put("api/user/orderList/v2", r -> {
            List<JsonObject> os;
            synchronized (orders) {
                os = filter(orders, o -> is(r.param("isPay"), str(o, "isPay")));
            }
            return guotai(listOf("total", "dataList", slice(os, r.param("startNo"), r.param("endNo")), os.size()));
        });
        routes.put("api/user/delOrderInfo", r -> {
            List<String> ids = List.of(r.paramOr("contentList", "").split(","));
            synchronized (orders) {
                orders.removeIf(o -> ids.contains(str(o, "orderId")));
            }
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/checkAlipayResult", this::unpaid);
        routes.put("api/pay/checkPayReuslt", this::unpaid);
        routes.put("api/pay/alipay", this::unpaid);
        routes.put("api/pay/payByCard", r -> guotai("000014", "card not valid", JsonNull.INSTANCE));
        routes.put("api/pay/payByCard0", r -> guotai("000014", "card not valid", JsonNull.INSTANCE));
        routes.put("api/check/checkIsBuy", r -> guotai(new com.google.gson.JsonPrimitive("0")));
        routes.put("api/user/buyQuery", r -> guotai(listOf("total", "dataList", new ArrayList<>(), 0)));
        routes.put("api/user/queryWelfare", r -> guotai(listOf("total", "dataList", new ArrayList<>(), 0)));
        routes.put("api/user/getWelfareByOrder", r -> "POST".equals(r.method)   // the older store's draw reads one welfare: none drawn
                ? guotai(JsonNull.INSTANCE) : guotai(listOf("total", "dataList", new ArrayList<>(), 0)));
        routes.put("api/user/sendWelfareMessage", r -> guotai(listOf("total", "dataList", new ArrayList<>(), 0)));
        routes.put("api/column/list", r -> {
            List<JsonObject> s = filter(payColumns(), x -> is(r.param("columnType"), str(x, "columnType")));
            return guotai(listOf("total", "dataList", slice(s, r.param("startNo"), r.param("endNo")), s.size()));
        });
        routes.put("api/column/authority", r -> guotai(new com.google.gson.JsonPrimitive(0)));
        routes.put("api/user/giftRecordList", r -> guotai(new JsonArray()));
        routes.put("api/user/acceptGiftList", r -> guotai(new JsonArray()));
        for (String gift : new String[]{"api/sms/sendGiftMessage", "api/user/editGiftMusic", "api/user/secondGiftMusic",
                "api/user/acceptCodePage", "api/user/acceptGiftPage", "api/user/getGiftCode",
                "api/user/refuseGiftInfo", "api/user/batchGift", "api/user/batchAcceptGift"}) {
            routes.put(gift, r -> guotai("000012", "nothing bought to give", JsonNull.INSTANCE));
        }
        routes.put("api/user/delStationLetter", r -> guotai(JsonNull.INSTANCE));
        routes.put("api/user/checkPhoneIsRegister", r -> users.containsKey(r.paramOr("mobile", ""))
                ? guotai(JsonNull.INSTANCE) : guotai("100008", "phone not registered", JsonNull.INSTANCE));
        routes.put("api/user/bindingMobile", r -> guotai("100001", "binding a phone is not available here: sign in with a text code", JsonNull.INSTANCE));
        // Password recovery and change keep what the caller sends (the app's lower-case MD5), as logon compares it.
        routes.put("api/user/findPassword", r -> {
            String mobile = r.paramOr("mobile", "");
            if (!users.containsKey(mobile)) return guotai("100008", "phone not registered", JsonNull.INSTANCE);
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("message"))) return guotai("100005", "code wrong", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            users.get(mobile).addProperty("password", r.paramOr("password", ""));
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/modifyPassword", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            if (!str(u, "password").equals(r.form.getOrDefault("oldPassword", ""))) return guotai("100006", "old password wrong", JsonNull.INSTANCE);
            u.addProperty("password", r.form.getOrDefault("newPassword", ""));
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/password/init/verify", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("init", str(u, "password").isEmpty());   // VerifyInitBean: the account still needs a first password
            return guotai(o);
        });

        // The older version's shop calls on the same server (form posts, resultStatus "000000").
        routes.put("api/comm/smsNew", r -> {
            if (picCode == null || !picCode.equalsIgnoreCase(r.paramOr("imageCode", ""))) return guotai("000046", "picture code wrong", JsonNull.INSTANCE);
            picCode = null;
            return routes.get("api/comm/sms").handle(r);
        });
        routes.put("api/comm/sms", r -> {
            String mobile = r.paramOr("mobile", "");
            if (!mobile.matches("1\\d{10}")) return guotai("800000", "phone number not valid", JsonNull.INSTANCE);
            boolean registered = users.containsKey(mobile) && !str(users.get(mobile), "password").isEmpty();
            if ("1".equals(r.param("authType")) && registered) return guotai("100000", "phone already registered", JsonNull.INSTANCE);
            if ("2".equals(r.param("authType")) && !users.containsKey(mobile)) return guotai("100008", "phone not registered", JsonNull.INSTANCE);
            String code = issue(6);
            smsCodes.put(mobile, code);
            System.out.println("API stand-in: text message to " + mobile + ": code " + code);
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/register", r -> {
            String mobile = r.paramOr("mobile", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("message"))) return guotai("100005", "code wrong", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            JsonObject u = user(mobile);
            u.addProperty("password", r.paramOr("password", ""));
            return guotai(oldUser(u, r));
        });
        routes.put("api/user/logon", r -> {
            JsonObject u = users.get(r.paramOr("mobile", ""));
            if (u == null) return guotai("100008", "phone not registered", JsonNull.INSTANCE);
            if (str(u, "password").isEmpty() || !str(u, "password").equals(r.param("password"))) {
                return guotai("100006", "phone number or password wrong", JsonNull.INSTANCE);
            }
            return guotai(oldUser(u, r));
        });
        routes.put("api/user/logout", r -> {
            sessions.remove(r.paramOr("token", ""));
            return guotai(JsonNull.INSTANCE);
        });
        routes.put("api/user/editUserInfo", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE);
            String nick = r.param("nickName") != null ? r.param("nickName") : r.param("nickname");
            if (nick != null && !nick.isEmpty()) u.addProperty("nickName", nick);
            if (!r.paramOr("urlPhoto", "").isEmpty()) u.addProperty("faceUrl", r.param("urlPhoto"));   // the old store's face change
            return guotai(publicUser(u));
        });
        routes.put("user/api/getUserinfo", r -> {
            JsonObject u = sessionUser(r);
            return u == null ? guotai(codes.get("shopNoLogin").getAsString(), "not signed in", JsonNull.INSTANCE) : guotai(publicUser(u));
        });
        routes.put("api/goods/composerList", r -> guotai(data.get("composers")));
        routes.put("api/goods/musicCategoryList", r -> guotai(data.get("categories")));
        routes.put("api/goods/musicPackageCategoryList", r -> guotai(data.get("packageCategories")));
        routes.put("api/goods/getMusicInfo", r -> {
            JsonObject t = find("tracks", "musicId", r.param("musicId"));
            return t == null ? guotai("000001", "no such music", JsonNull.INSTANCE) : guotai(t);
        });
        routes.put("api/goods/getMusicPackageInfo", r -> {
            JsonObject pk = find("packages", "musicPackageId", r.param("musicPackageId"));
            return pk == null ? guotai("000001", "no such package", JsonNull.INSTANCE) : guotai(withTracks(pk));
        });
        routes.put("api/goods/getMusicPackageList", r -> {
            String cat = r.param("ownCategoryId");
            List<JsonObject> pk = filter(all("packages"), x -> is(cat, str(x, "categoryId")) || is(cat, str(x, "secondCategoryId")));
            return guotai(listOf("total", "dataList", slice(pk, r.param("startNo"), r.param("endNo")), pk.size()));
        });
        // The store's search (its keyword sent encoded once more): packages (dataType 1), paid columns (4), else tracks.
        routes.put("api/good/searchMusic", r -> {
            String kw = decoded(r, "queryStr"), type = r.paramOr("dataType", "");
            List<JsonObject> ts = "1".equals(type) ? searchPackages(kw)
                    : "4".equals(type) ? filter(payColumns(), c -> matches(c, kw, "name", "description")) : searchTracks(kw);
            return guotai(listOf("total", "dataList", slice(ts, r.param("startNo"), r.param("endNo")), ts.size()));
        });
        routes.put("api/column/detail", r -> {
            JsonObject c = payColumn(r.paramOr("columnId", ""));
            return c == null ? guotai("000001", "no such column", JsonNull.INSTANCE) : guotai(c);
        });
        routes.put("api/column/purchased", r -> guotai(listOf("total", "dataList", new ArrayList<>(), 0)));
        routes.put("api/user/submitOrder", r -> {
            JsonObject o = order(r.param("orderId"));
            return o == null ? guotai("000001", "no such order", JsonNull.INSTANCE) : guotai(o);
        });
        routes.put("api/user/orderInfo/v2", r -> {
            JsonObject o = order(r.param("orderId"));
            return o == null ? guotai("000001", "no such order", JsonNull.INSTANCE) : guotai(o);
        });
        routes.put("api/new/pay/alipay", this::unpaid);
        routes.put("api/pay/wx/app", r -> {   // an order's WeChat prepay info, as the XML its callers read
            JsonObject o = order(r.param("orderId"));
            if (o == null) return guotai("000001", "no such order", JsonNull.INSTANCE);
            StringBuilder xml = new StringBuilder("<xml>");
            weChatPay(o).entrySet().forEach(e -> xml.append(el(e.getKey(), e.getValue().getAsString())));
            JsonObject back = new JsonObject();
            back.addProperty("info", xml.append("</xml>").toString());
            back.addProperty("alipayResult", "");
            back.addProperty("result", "UNPAID");
            return guotai(back);
        });
        routes.put("api/new/pay/payByCard", r -> guotai("000014", "card not valid", JsonNull.INSTANCE));
        routes.put("api/pay/cardInfo", r -> guotai("000014", "card not valid", JsonNull.INSTANCE));
        routes.put("api/privilege/verifyCode", r -> guotai("000014", "code not valid", JsonNull.INSTANCE));
        routes.put("api/privilege/verifyShopCode", r -> guotai("000014", "code not valid", JsonNull.INSTANCE));

        // Old music search host (Domain-Name guotaiother).
        // Both search pages from 0 (the callers' first page); yinyuechong "audiolist" searches the packages.
        // A row's SOURCEDB_ID is the album the programme screen opens: the package itself, or a track's first package.
        routes.put("sapi/clmusic/search_mobile.php", r -> {
            if (!"json".equals(r.param("format"))) return oldSearch(r);   // the older version asks without a format
            List<JsonObject> res = new ArrayList<>();
            if ("audiolist".equals(r.param("yinyuechong"))) {   // the programme screen's collections tab: albums
                for (JsonObject t : searchPackages(r.param("text"))) res.add(searchResult(t, str(t, "musicPackageId"), str(t, "musicPackageName"), str(t, "imgUrl"), "audiolist"));
                res.forEach(o -> o.add("SOURCEDB_ID", o.get("ID")));
            } else {
                for (JsonObject t : searchTracks(r.param("text"))) {
                    JsonObject o = searchResult(t, str(t, "musicId"), str(t, "musicName"), str(t, "imageUrl"), "audio");
                    List<JsonObject> in = filter(all("packages"), pk -> pk.getAsJsonArray("musicIds").contains(t.get("musicId")));
                    o.addProperty("SOURCEDB_ID", in.isEmpty() ? "" : str(in.get(0), "musicPackageId"));
                    res.add(o);
                }
            }
            return other(arr(page(res, Math.max(0, toInt(r.param("page"), 0)) + 1, toInt(r.param("num"), 10))));
        });
        // The video columns' lists (concert hall, rehearsals, records, live replays): the concert films, each naming its set.
        routes.put("sapi/clmusic/playlist_search.php", r -> {
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject v : all("videos")) {
                JsonObject o = searchResult(v, str(v, "guid"), str(v, "title"), str(v, "image"), "video");
                o.add("SOURCEDB_ID", v.get("vsetid"));
                o.add("DETAILSID", v.get("guid"));
                o.addProperty("PLAYTIME", "00:02");
                res.add(o);
            }
            return other(arr(page(res, Math.max(0, toInt(r.param("page"), 0)) + 1, toInt(r.param("num"), 10))));
        });
        // The member zone's search (ZhuanXiangData): the concert films whose title or brief holds queryStr, as member
        // videos, paged from 1 by page and pagesize.
        routes.put("service/ncpastore_hyzx_search.php", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : filter(all("videos"), v -> matches(v, r.param("queryStr"), "title", "brief"))) {
                JsonObject o = new JsonObject();
                o.add("DRETITLE", v.get("title"));
                o.addProperty("DURATION", "00:02");
                o.add("IMAGELINK", v.get("image"));
                o.addProperty("PAGELINK", "");
                o.add("SOURCEDB_ID", v.get("guid"));
                o.addProperty("VIDEO_TYPE", "video");
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("resultStatus", "000000");
            JsonObject res = new JsonObject();
            res.add("dataList", arr(page(rows, Math.max(1, toInt(r.param("page"), 1)), toInt(r.param("pagesize"), 10))));
            o.add("result", res);
            return Response.json(o.toString());
        });

        // Auth server (Domain-Name authlogin and the auth base URL).
        routes.put("openapi/v2/user/verification/sms/code", r -> {
            String mobile = r.paramOr("mobile", "");
            if (!mobile.matches("1\\d{10}")) return auth("100001", "phone number not valid", JsonNull.INSTANCE);
            if (picCode != null && r.param("pic_code") != null && !picCode.equalsIgnoreCase(r.param("pic_code"))) {
                return auth("100005", "picture code wrong", JsonNull.INSTANCE);
            }
            String code = issue(6);
            smsCodes.put(mobile, code);
            System.out.println("API stand-in: text message to " + mobile + ": code " + code);
            // The auth server's own success code, as the picture-code flows read it (NewResponseModel).
            return authOk(JsonNull.INSTANCE);
        });
        routes.put("^/openapi/v2/user/captcha/(pic|image|code|img)", r -> {
            picCode = issue(4);
            return picture(picCode);
        });
        routes.put("openapi/v2/user/captcha/dynamic/puzzle", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("bg", self + "/img/puzzle-bg.png");
            o.addProperty("slider", self + "/img/puzzle-slider.png");
            o.addProperty("y", 20);
            o.addProperty("token", issue(8));
            return collectOk(o);
        });
        routes.put("openapi/v2/user/captcha/dynamic/puzzle/check", r -> collectOk(new JsonObject()));
        routes.put("openapi/v2/user/quickLogin", r -> {
            String mobile = r.paramOr("mobile", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("sms_code"))) return auth("100003", "code wrong", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            JsonObject user = user(mobile);
            String verify = issue(16), ticket = issue(12);
            sessions.put(verify, user);
            tickets.put(ticket, user);
            JsonObject o = new JsonObject();
            o.addProperty("verifycode", verify);
            o.addProperty("ticket", ticket);
            o.addProperty("user_seq_id", str(user, "userId"));
            return authOk(o).header("Set-Cookie", "verifycode=" + verify + "; Path=/").header("verifycode", verify);
        });
        routes.put("openapi/v2/user/login", r -> {
            Map<String, String> form = decrypted(r);
            if (form == null) return auth("100001", "request not valid", JsonNull.INSTANCE);
            JsonObject user = users.get(form.getOrDefault("account", ""));
            if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(md5(form.getOrDefault("password", "")))) {
                return auth("100002", "phone number or password wrong", JsonNull.INSTANCE);
            }
            String verify = issue(16), ticket = issue(12);
            sessions.put(verify, user);
            tickets.put(ticket, user);
            JsonObject o = new JsonObject();
            o.addProperty("verifycode", verify);
            o.addProperty("ticket", ticket);
            o.addProperty("user_seq_id", str(user, "userId"));
            return authOk(o).header("Set-Cookie", "verifycode=" + verify + "; Path=/").header("verifycode", verify);
        });
        routes.put("openapi/v2/user/number/authentication/login", r -> auth("100001", "one-tap sign-in is not available here", JsonNull.INSTANCE));
        routes.put("openapi/v2/user/userInfoByTicket", r -> {
            JsonObject u = tickets.get(r.paramOr("ticket", ""));
            return u == null ? auth("100004", "ticket not valid", JsonNull.INSTANCE) : authOk(publicUser(u));
        });
        routes.put("openapi/v2/user/info", r -> {
            JsonObject u = sessionUser(r);
            return u == null ? collectNoLogin() : collectOk(publicUser(u));
        });
        routes.put("openapi/v2/user/alterNickNameAndFace", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return notSignedIn();
            String nick = r.param("nickname") != null ? r.param("nickname") : r.param("nickName");
            if (nick == null) nick = multipartField(r, "nickname", "nickName");
            if (nick != null && !nick.isEmpty()) u.addProperty("nickName", nick);
            if (r.headers.getOrDefault("content-type", "").contains("multipart") && multipartHasFile(r)) {
                u.addProperty("faceUrl", self + "/img/face-" + ids.incrementAndGet() + ".png");
            }
            // The app reads this answer as NewResponseModel<Void>: no data.
            return authOk(JsonNull.INSTANCE);
        });
        routes.put("openapi/v2/user/isAuth", r -> sessionUser(r) == null ? collectNoLogin() : collectOk(new com.google.gson.JsonPrimitive("1")));
        routes.put("openapi/v2/user/getTicket", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return notSignedIn();
            String ticket = issue(12);
            tickets.put(ticket, u);
            return authOk(new com.google.gson.JsonPrimitive(ticket));
        });
        routes.put("openapi/v2/user/refreshToken", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return notSignedIn();
            String verify = issue(16);
            sessions.put(verify, u);
            return authOk(JsonNull.INSTANCE).header("Set-Cookie", "verifycode=" + verify + "; Path=/").header("Verifycode", verify);
        });
        routes.put("openapi/v2/user/logout", r -> {
            String cookie = r.headers.getOrDefault("cookie", "");
            sessions.keySet().removeIf(cookie::contains);
            return collectOk(new JsonObject());
        });
        routes.put("openapi/v2/user/account/cancellation", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return notSignedIn();
            sessions.values().removeIf(x -> x == u);
            users.remove(str(u, "mobile"));
            return authOk(JsonNull.INSTANCE);
        });
        for (String oauth : new String[]{"openapi/v2/user/oauth/qq/app", "openapi/v2/user/oauth/sina/app",
                "openapi/v2/user/oauth/weChat/app",
                "openapi/v2/user/QRCode/login/qrcodeLogin"}) {
            routes.put(oauth, r -> auth("100001", "only text-code sign-in is available here", JsonNull.INSTANCE));
        }
        routes.put("openapi/v2/user/forget/mobile/reset/password", r -> {
            String mobile = r.paramOr("mobile", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("sms_code"))) return auth("100003", "code wrong", JsonNull.INSTANCE);
            if (!r.paramOr("new_password", "").equals(r.param("confirm_password"))) return auth("100006", "passwords differ", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            user(mobile).addProperty("password", md5(r.paramOr("new_password", "")));
            return authOk(JsonNull.INSTANCE);
        });
        routes.put("openapi/v2/collect/add", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return collectNoLogin();
            String sourceId = r.paramOr("source_id", "");
            JsonObject c = collected(u, sourceId);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", String.valueOf(ids.incrementAndGet()));
                c.addProperty("pid", str(u, "userId"));
                for (String f : new String[]{"source_type", "source_id", "source_title", "source_desc", "source_logo", "source_url"}) {
                    c.addProperty(f, r.paramOr(f, ""));
                }
                c.addProperty("category", category(r.paramOr("source_type", "")));
                c.addProperty("collect_date_time", String.valueOf(System.currentTimeMillis()));
                synchronized (collections) {
                    collections.add(0, c);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            o.addProperty("id", Long.parseLong(str(c, "id")));
            return collectOk(o);
        });
        routes.put("openapi/v2/collect/status", r -> {
            JsonObject u = sessionUser(r);
            JsonObject c = u == null ? null : collected(u, r.paramOr("source_id", ""));
            JsonObject o = new JsonObject();
            o.addProperty("status", c == null ? 0 : 1);
            o.addProperty("id", c == null ? 0L : Long.parseLong(str(c, "id")));
            return collectOk(o);
        });
        routes.put("openapi/v2/collect/query", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return collectNoLogin();
            int pageNo = Math.max(1, toInt(r.param("page_no"), 1)), size = toInt(r.param("page_size"), 10);
            List<JsonObject> mine;
            synchronized (collections) {
                mine = filter(collections, c -> str(c, "pid").equals(str(u, "userId")) && is(r.param("category"), str(c, "category")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("page_no", pageNo);
            o.addProperty("page_size", size);
            o.add("rows", arr(page(mine, pageNo, size)));
            o.addProperty("total", mine.size());
            return collectOk(o);
        });
        routes.put("openapi/v2/collect/del/single", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return collectNoLogin();
            String id = r.paramOr("id", "");
            boolean removed;
            synchronized (collections) {
                removed = collections.removeIf(c -> str(c, "id").equals(id) && str(c, "pid").equals(str(u, "userId")));
            }
            return removed ? collectOk(new JsonObject()) : auth("000001", "no such collection", JsonNull.INSTANCE);
        });
        routes.put("openapi/v2/collect/clean", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return collectNoLogin();
            synchronized (collections) {
                collections.removeIf(c -> str(c, "pid").equals(str(u, "userId")) && is(r.param("category"), str(c, "category")));
            }
            return collectOk(new JsonObject());
        });
        // Player SDK: VDN (stream addresses for a video guid or a live channel) and its config.
        routes.put("api/getHttpVideoInfo.do", r -> {
            String pid = r.paramOr("pid", r.paramOr("guid", ""));
            JsonObject v = find("videos", "guid", pid);
            JsonObject t = find("tracks", "origialVideoId", pid);
            // part "preview": an unbought track plays by its preview id (previewGuid), a stream of its own.
            JsonObject p = t == null && !pid.isEmpty() ? find("tracks", "previewGuid", pid) : null;
            if (p != null) t = p;
            if (v == null && t == null) return Response.json("{\"ack\":\"no\",\"status\":\"001\",\"msg\":\"no such video\"}");
            String id = v != null ? str(v, "guid") : p != null ? pid : str(t, "musicId");
            JsonObject o = new JsonObject();
            o.addProperty("ack", "yes");
            o.addProperty("status", "001");
            o.addProperty("title", v != null ? str(v, "title") : str(t, "musicName"));
            o.addProperty("hls_url", self + "/media/hls/" + id + ".m3u8");
            o.addProperty("public", "1");
            o.addProperty("video_protect", "0");
            o.addProperty("audio_protect", "3");   // 3: the track may be listened to
            o.addProperty("is_invalid_copyright", "0");
            JsonObject manifest = new JsonObject();
            manifest.addProperty("hls_enc_url", self + "/media/hls/" + id + ".m3u8");
            manifest.addProperty("hls_enc2_url", self + "/media/hls/" + id + ".m3u8");
            manifest.addProperty("hls_audio_url", self + "/media/hls/" + id + ".m3u8");
            manifest.addProperty("audio_mp3", self + "/media/audio/" + id + "-128.wav");
            o.add("manifest", manifest);
            JsonObject video = new JsonObject();
            JsonArray chapters = new JsonArray();
            JsonObject ch = new JsonObject();
            ch.addProperty("url", self + "/media/audio/" + id + "-0.wav");
            ch.addProperty("duration", "2");
            ch.addProperty("image", v != null ? str(v, "image") : str(t, "imageUrl"));
            chapters.add(ch);
            video.add("chapters", chapters);
            video.add("lowChapters", chapters);
            video.addProperty("totalLength", "2");
            o.add("video", video);
            return Response.json(o.toString());
        });
        routes.put("api2/live.do", this::live);
        routes.put("api/v3/vdn/live", this::live);
        // Time-shift copyright check of a live channel: playable when the channel is known.
        routes.put("api/v3/vdn/livets", r -> find("lives", "channel", r.paramOr("channel", "")) == null
                ? Response.json("{\"ack\":\"no\",\"msg\":\"no such channel\"}")
                : Response.json("{\"ack\":\"yes\",\"status\":\"1\",\"play\":\"1\"}"));
        routes.put("^/(api/v3/vdn/clientconfig|liveconfig/|livestatic/|vodbitratemapping)", r -> Response.json(data.get("playerConfig").toString()));
        // The player SDK's key check refuses every key (code 1010: key not accepted).
        routes.put("sdk/api/auth", r -> Response.json("{\"code\":1010,\"msg\":\"key not accepted\"}"));
        registerOneTap();
        registerVideo();
        registerLive();
        registerMusicb();
        registerMine();
        registerAcct();
        registerBuy();
    }

    // ---- part "acct": binding a phone to the signed-in account.
    private void registerAcct() {
        routes.put("openapi/v2/user/verification/mobile/binding", r -> {
            JsonObject u = sessionUser(r);
            if (u == null) return collectNoLogin();
            String mobile = r.paramOr("mobile", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("sms_code"))) return auth("100005", "code wrong", JsonNull.INSTANCE);
            if (users.containsKey(mobile) && users.get(mobile) != u) return auth("100000", "phone already registered", JsonNull.INSTANCE);
            smsCodes.remove(mobile);
            users.remove(str(u, "mobile"));
            u.addProperty("mobile", mobile);
            users.put(mobile, u);
            return collectOk(new JsonObject());
        });
    }

    // ---------------------------------------------------------------- buy (pay cards and their prices)

    /**
     * The pay card of the data file's "payCards" that the request names: by its id (payCardInfoId, or
     * queryPriceByDjy's input), else the card that sells the goods of upCommoditySpecId / vmsProductId.
     */
    private JsonObject payCard(String... ids) {
        for (String id : ids) {
            if (id.isEmpty()) continue;
            for (JsonObject c : all("payCards")) {
                if (str(c, "id").equals(id) || c.getAsJsonArray("goods").contains(new com.google.gson.JsonPrimitive(id))) return c;
            }
        }
        return null;
    }

    /** A card's price: its own, else that of the goods it sells. */
    private String cardPrice(JsonObject c) {
        if (c.has("price")) return str(c, "price");
        JsonObject g = anyGoods(c.getAsJsonArray("goods").get(0).getAsString());
        return g == null ? "0.00" : str(g, "price");
    }

    private void registerBuy() {
        // The card that sells the goods, as HuiYuanData with one Rule; free goods have none (empty list).
        // The card list (a request that names no card) has the membership cards of the product id (businessType).
        routes.put("cmos-facade-server/api/memberEquity/payCardInfoData", r -> {
            JsonObject q = params(r);
            JsonObject named = payCard(p(q, "payCardInfoId"), p(q, "upCommoditySpecId"), p(q, "vmsProductId"));
            List<JsonObject> cards = named != null ? List.of(named) : q.has("payCardInfoId") ? List.of()
                    : filter(all("payCards"), x -> str(x, "productId").equals(p(q, "businessType")));
            JsonArray out = new JsonArray();
            for (JsonObject c : cards) {
                JsonObject card = new JsonObject();
                card.add("id", c.get("id"));
                card.add("name", c.get("name"));
                card.add("description", c.get("description"));
                card.addProperty("logoUrl", "");
                card.addProperty("modifyTime", System.currentTimeMillis());
                card.addProperty("expiredTime", 0);
                card.addProperty("phone", "");
                card.addProperty("isExpired", 0);
                card.add("discountInfo", new JsonArray());
                card.addProperty("equityPackageType", 0);
                JsonObject rule = new JsonObject();
                rule.addProperty("id", c.get("id").getAsInt() * 10 + 1);
                rule.addProperty("clientSource", 1);
                rule.addProperty("discountStartTime", 0);
                rule.addProperty("discountEndTime", 0);
                rule.addProperty("periodExTime", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);   // on sale for a year
                rule.addProperty("isAutoPay", false);
                rule.addProperty("isBuy", false);
                rule.addProperty("isDiscount", 0);
                rule.add("packageName", c.get("name"));
                rule.addProperty("price", Double.parseDouble(cardPrice(c)));
                rule.add("priceDescription", c.get("description"));
                rule.add("packageIntroDuct", c.get("description"));
                rule.addProperty("productId", p(q, "businessType"));
                rule.add("validRange", c.get("validRange"));
                rule.add("validType", c.get("validType"));
                JsonArray rules = new JsonArray();
                rules.add(rule);
                card.add("ruleList", rules);
                out.add(card);
            }
            return member(out);
        });
        // A card's price: never bought, bought at its original price (status 4: no membership here).
        Handler goodsPrice = routes.get("cmos-facade-server/api/pay/queryPriceByDjy");
        routes.put("cmos-facade-server/api/pay/queryPriceByDjy", r -> {
            JsonObject c = payCard(p(params(r), "input"));
            if (c == null || !str(c, "id").equals(p(params(r), "input"))) return goodsPrice.handle(r);
            JsonObject o = new JsonObject();
            o.addProperty("isBuy", false);
            o.addProperty("price", cardPrice(c));
            o.addProperty("status", 4);
            return member(o);
        });
    }

    // ---------------------------------------------------------------- one-tap login channel server

    /**
     * The one-tap login SDK's channel query (ChannelRequestCallable): the data file's channels, valid for
     * a day, as {payload, checksum} where payload is the AES text under the SDK's default key and
     * checksum the CRC32 of the plain payload (EncryptManager's scheme).
     */
    private void registerOneTap() {
        routes.put("appapi/v1/query_services", r -> {
            JsonObject plain = new JsonObject();
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss X", Locale.ROOT);
            plain.addProperty("expired_time", f.format(new java.util.Date(System.currentTimeMillis() + 24 * 3600_000L)));
            plain.add("services", data.get("oneTapChannels"));
            String text = plain.toString();
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(text.getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("checksum", String.format("%08x", crc.getValue()));
            try {
                byte[] key = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256")
                        .digest("allnetlogin.sdk.default.key".getBytes(StandardCharsets.UTF_8)), 16);
                javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
                o.addProperty("payload", java.util.Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8))));
            } catch (java.security.GeneralSecurityException e) {
                return Response.error(500, e.toString());
            }
            return Response.json(o.toString());
        });
    }

    private Response live(ApiStandIn.Request r) {
        String channel = r.paramOr("channel", r.paramOr("pid", ""));
        String name = channel.contains("://") ? channel.substring(channel.lastIndexOf('/') + 1) : channel;
        JsonObject l = find("lives", "channel", name);
        if (l == null) return Response.json("{\"ack\":\"no\",\"msg\":\"no such channel\"}");
        JsonObject o = new JsonObject();
        o.addProperty("ack", "yes");
        o.addProperty("status", "1");
        o.addProperty("public", "1");
        JsonObject urls = new JsonObject();
        urls.addProperty("hls1", self + "/media/hls/" + name + ".m3u8");
        urls.addProperty("hls2", self + "/media/hls/" + name + ".m3u8");
        o.add("hls_url", urls);
        // VDN v3: a clear (drm "0") hls_nd stream and its time-shift address.
        o.addProperty("play", "1");
        o.addProperty("drm", "0");
        JsonObject manifest = new JsonObject();
        manifest.addProperty("hls_nd", self + "/media/hls/" + name + "/hd.m3u8");
        manifest.addProperty("hls_nd_timeshift", self + "/media/hls/" + name + "/hd.m3u8");
        o.add("manifest", manifest);
        o.addProperty("title", str(l, "title"));
        return Response.json(o.toString());
    }

    /**
     * A user's exchanges (ExchangeDataBean.ExchangeItem, isExpired 1 once the card's end time has passed), newest first:
     * the cards exchanged here, and the data file's earlier "exchanges", which every account lists.
     */
    private List<JsonObject> exchangesOf(String uid, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(exchanged.values());
        if (!uid.isEmpty()) mine.addAll(all("exchanges"));
        for (JsonObject x : mine) {
            if (x.has("uid") && !str(x, "uid").equals(uid) || uid.isEmpty()) continue;
            JsonObject o = x.deepCopy();
            o.addProperty("isExpired", o.get("endTime").getAsLong() < System.currentTimeMillis() ? 1 : 0);
            if (!which.test(o)) continue;
            o.remove("uid");
            o.remove("newsId");
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(b.get("exchangeTime").getAsLong(), a.get("exchangeTime").getAsLong()));
        return out;
    }

    private JsonObject collected(JsonObject user, String sourceId) {
        synchronized (collections) {
            for (JsonObject c : collections) if (str(c, "pid").equals(str(user, "userId")) && str(c, "source_id").equals(sourceId)) return c;
        }
        return null;
    }

    /** Collection category of a source type, per the data file (audio, video, package...). */
    private int category(String sourceType) {
        JsonElement c = data.getAsJsonObject("collectCategories").get(sourceType);
        return c == null ? 1 : c.getAsInt();
    }

    private JsonObject cartContent(List<String> only) {
        JsonObject o = new JsonObject();
        JsonArray music = new JsonArray(), pkgs = new JsonArray(), services = new JsonArray();
        synchronized (cart) {
            for (String[] c : cart) {
                if (only != null && !only.contains(c[0] + "-" + c[1])) continue;   // contentList names "dataType-dataId"
                JsonObject g = goods(c[0], c[1]);
                if (g == null) continue;
                if ("1".equals(c[0])) pkgs.add(g);
                else if ("3".equals(c[0])) services.add(g);
                else music.add(g);
            }
        }
        o.add("musicList", music);
        o.add("musicPackageList", pkgs);
        o.add("musicServiceList", services);
        return o;
    }

    // ---- part "musica": the music store search's results carry their kind (OBJECTTYPE, named as the search
    // types name it), which picks each row's layout and actions, and the ids that the rows open and share.
    private static List<JsonObject> storeResults(List<JsonObject> rows, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            o.addProperty("OBJECTTYPE", kind);
            o.add("SOURCEDB_ID", row.get("ID"));
            o.add("DETAILSID", row.get("ID"));
            out.add(o);
        }
        return out;
    }

    // ---- part "live": the live channels' programme guide (EPG) and copyright windows for the player SDK, and the
    // video columns (concert films, documentaries, rehearsals) that the video category pages search and open as albums.
    private void registerLive() {
        // EPG (get3D12HEPG, channel in "c"): the channel's programmes of the data file, yesterday and today, times in
        // seconds. Small EPG (ctlist/<channel>.json): the windows whose copyright must be checked; the data names none.
        routes.put("^/epg/get3D12HEPG", r -> {
            JsonObject l = find("lives", "channel", r.paramOr("c", ""));
            if (l == null) return Response.json("{\"EPG\":[]}");
            JsonArray epg = new JsonArray();
            java.time.LocalDate today = java.time.LocalDate.now();
            for (java.time.LocalDate day : new java.time.LocalDate[]{today.minusDays(1), today}) {
                for (JsonElement e : l.getAsJsonArray("epg")) {
                    JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("title", str(p, "t"));
                    o.addProperty("channelId", str(l, "channel"));
                    o.addProperty("startTime", String.valueOf(epochSecond(day, str(p, "st"))));
                    o.addProperty("endTime", String.valueOf(epochSecond(day, str(p, "et"))));
                    epg.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("EPG", epg);
            return Response.json(o.toString());
        });
        routes.put("^/epg/ctlist/", r -> Response.json("{\"ct\":[]}"));
        // A live row's page (its itemUrl): the channel's page, which hands its live data to the app's script interface.
        routes.put("^/live/([^/]+)\\.html$", r -> {
            JsonObject l = find("lives", "channel", r.path.replaceAll(".*/|\\.html$", ""));
            if (l == null) return Response.error(404, "no such live");
            JsonObject live = new JsonObject();
            live.add("liveId", l.get("channel"));
            live.add("title", l.get("title"));
            live.add("imgurl", l.get("image"));
            String html = "<html><body><h1>" + str(l, "title") + "</h1><script>window.SP_APPKEY && SP_APPKEY.initLiveData('"
                    + live + "')</script></body></html>";
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // Video column search: the films of a column, filtered by type, theme and year ("其他": before 2001); other
        // columns keep the music answer.
        Handler playlists = routes.get("sapi/clmusic/playlist_search.php");
        routes.put("sapi/clmusic/playlist_search.php", r -> {
            List<JsonObject> films = filter(all("columnVideos"), v -> str(v, "column").equals(r.paramOr("column", "")));
            if (films.isEmpty()) return playlists.handle(r);
            String type = r.paramOr("type", ""), theme = r.paramOr("theme", ""), year = r.paramOr("year", "");
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject c : films) {
                if (!type.isEmpty() && !type.equals(str(c, "type")) || !theme.isEmpty() && !theme.equals(str(c, "theme"))) continue;
                if ("其他".equals(year) ? toInt(str(c, "year"), 0) >= 2001 : !year.isEmpty() && !year.equals(str(c, "year"))) continue;
                JsonObject v = find("videos", "guid", str(c, "guid"));
                JsonObject o = searchResult(v, str(v, "guid"), str(v, "title"), str(v, "image"), "video");
                o.addProperty("PLAYTIME", str(c, "year"));
                o.addProperty("SOURCEDB_ID", str(v, "vsetid"));
                res.add(o);
            }
            return other(arr(page(res, Math.max(0, toInt(r.param("page"), 0)) + 1, toInt(r.param("num"), 10))));
        });
        // A video set as an album (info and its films); other ids keep the music package answer.
        Handler album = routes.get("^/cms/album/([^/]+)\\.json$"), albumList = routes.get("^/cms/albumlist/([^/]+)/(\\d+)\\.json$");
        routes.put("^/cms/album/([^/]+)\\.json$", r -> {
            List<JsonObject> set = filter(all("videos"), v -> str(v, "vsetid").equals(r.path.replaceAll(".*/|\\.json$", "")));
            if (set.isEmpty()) return album.handle(r);
            JsonObject a = new JsonObject();
            a.add("id", set.get(0).get("vsetid"));
            a.add("title", set.get(0).get("title"));
            a.add("brief", set.get(0).get("brief"));
            a.add("image", set.get(0).get("image"));
            a.add("image2", set.get(0).get("image"));
            a.addProperty("url", "");
            JsonObject o = new JsonObject();
            o.add("data", a);
            return Response.json(o.toString());
        });
        routes.put("^/cms/albumlist/([^/]+)/(\\d+)\\.json$", r -> {
            String[] seg = r.path.replace(".json", "").split("/");
            List<JsonObject> set = filter(all("videos"), v -> str(v, "vsetid").equals(seg[seg.length - 2]));
            if (set.isEmpty()) return albumList.handle(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : set) {
                JsonObject o = new JsonObject();
                o.add("id", v.get("guid"));
                o.add("guid", v.get("guid"));
                o.add("title", v.get("title"));
                o.add("desc", v.get("brief"));
                o.add("image", v.get("image"));
                o.addProperty("type", "video");
                rows.add(o);
            }
            JsonObject d = listOf("total", "list", page(rows, Math.max(1, toInt(seg[seg.length - 1], 1)), 20), rows.size());
            d.addProperty("total", String.valueOf(rows.size()));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Response.json(o.toString());
        });
    }

    /** A clock time ("19:30") of a day as seconds since the epoch, in this machine's time zone. */
    private static long epochSecond(java.time.LocalDate day, String clock) {
        return day.atTime(java.time.LocalTime.parse(clock)).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- part "video": the video detail page's answer (NEWS_VIDEO_BOTTOM_URL): the film, its set as the album,
    // and the set's films as the list. An album id alone gives the set's first film.
    // ---------------------------------------------------------------- part "musicb": the immersive-sound (Wanos) list

    private void registerMusicb() {
        // The list file at the config's WANOS_LIST_JSON_ADDRESS: one album a row, its tracks by video guid.
        routes.put("^/cms/wanos/list\\.json$", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject w : all("wanos")) {
                JsonObject banner = new JsonObject();
                for (String f : new String[]{"title", "imgUrl", "brief", "editor"}) banner.add(f, w.get(f));
                JsonArray items = new JsonArray();
                for (JsonElement id : w.getAsJsonArray("musicIds")) {
                    JsonObject t = find("tracks", "musicId", id.getAsString()), o = new JsonObject();
                    if (t == null) continue;
                    o.add("contentId", t.get("musicId"));
                    o.add("guid", t.get("origialVideoId"));
                    o.add("title", t.get("musicName"));
                    o.add("duration", t.get("duration"));
                    items.add(o);
                }
                JsonObject row = new JsonObject();
                row.add("banner", banner);
                row.add("items", items);
                rows.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("data", rows);
            return Response.json(o.toString());
        });
    }

    private void registerVideo() {
        routes.put("^/cms/videodetail\\.json$", r -> {
            String guid = r.paramOr("video", ""), album = r.paramOr("album", "");
            JsonObject v = find("videos", "guid", guid);
            if (v == null && !album.isEmpty()) v = find("videos", "vsetid", album);
            if (v == null) return Response.error(404, "no such video: " + guid);
            String set = str(v, "vsetid");
            JsonArray list = new JsonArray();
            for (JsonObject f : filter(all("videos"), o -> str(o, "vsetid").equals(set))) {
                JsonObject o = new JsonObject();
                o.add("guid", f.get("guid"));
                o.add("id", f.get("guid"));
                o.add("title", f.get("title"));
                o.add("brief", f.get("brief"));
                o.add("image", f.get("image"));
                o.add("vip_flag", f.get("vip_flag"));
                o.addProperty("isVideo", true);
                list.add(o);
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", set);
            a.addProperty("title", str(v, "title"));
            a.addProperty("brief", str(v, "brief"));
            a.addProperty("sc", "NCPA音乐厅");
            a.addProperty("vms_id", set);
            JsonObject o = new JsonObject();
            o.add("album", a);
            for (JsonElement f : list) if (str(f.getAsJsonObject(), "guid").equals(str(v, "guid"))) o.add("video", f);
            o.add("list", list);
            return Response.json(o.toString());
        });
        // The set's related albums (NEWS_VIDEO_BOTTOM_ALBUM_URL): the other sets, each with its film count.
        routes.put("^/cms/videorelated/([^/]+)\\.json$", r -> {
            String set = r.path.replaceAll("^.*/|\\.json$", "");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject v : all("videos")) if (!str(v, "vsetid").equals(set)) counts.merge(str(v, "vsetid"), 1, Integer::sum);
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("related_objects_id", e.getKey());
                o.addProperty("related_title", str(find("videos", "vsetid", e.getKey()), "title"));
                o.addProperty("count", e.getValue());
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Response.json(o.toString());
        });
    }

    // ---- part "mine": the member centre's lists of the signed-in user. Bought goods and gifts are the data
    // file's "purchases" (empty: nothing is paid here), picked by the list's type and its present/order status filters; the
    // order records are the orders made here (all unpaid), by the tab's status ("04" unpaid, "01" paid,
    // "03" closed).
    private void registerMine() {
        routes.put("cmos-facade-server/api/memberBuy/getBuyList", r -> {
            JsonObject q = params(r);
            // gifts sent (6) and received (7) are listed by their giftType, their rows keep the goods' type
            List<JsonObject> rows = filter(all("purchases"), o -> str(o, o.has("giftType") ? "giftType" : "type").equals(p(q, "type"))
                    && is(p(q, "presentStatus"), str(o, "presentStatus")) && is(p(q, "orderStatus"), str(o, "orderStatus")));
            return member(listOf("count", "list", page(rows, toInt(p(q, "page"), 1), toInt(p(q, "size"), 10)), rows.size()));
        });
        routes.put("cmos-facade-server/api/pay/getBuyGoodsRecordList", r -> {
            JsonObject q = params(r);
            List<JsonObject> rows = new ArrayList<>();
            if ("04".equals(p(q, "type"))) {
                synchronized (orders) {
                    for (JsonObject o : orders) rows.add(orderRecord(o));
                }
            }
            return member(listOf("count", "list", page(rows, toInt(p(q, "page"), 1), toInt(p(q, "size"), 16)), rows.size()));
        });
    }

    /** An order made here, as the member centre's order record (OrderNewData): unpaid, its goods by kind, each with the
     *  goodsDesc and num that paying it again sends. */
    private JsonObject orderRecord(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("orderId", order.get("orderId"));
        o.addProperty("orderStatus", 0);
        o.addProperty("orderStatusName", "待支付");
        o.addProperty("orderType", 1);
        o.addProperty("payType", "支付宝");
        o.addProperty("actualAmt", Double.parseDouble(str(order, "amount").isEmpty() ? "0" : str(order, "amount")));
        o.add("createTime", order.get("createTime"));
        JsonObject content = order.getAsJsonObject("cartContentModel");
        for (JsonElement e : content.getAsJsonArray("musicList")) {
            JsonObject g = e.getAsJsonObject(), info = new JsonObject();
            info.add("musicId", g.get("musicId"));
            info.add("goodsName", g.get("musicName"));
            info.add("goodsDesc", g.get("musicName"));
            info.addProperty("num", 1);
            info.add("imgUrl", g.get("imageUrl"));
            o.addProperty("type", 1);
            o.add("payMemberBuyGoodsMusicInfo", info);
        }
        for (JsonElement e : content.getAsJsonArray("musicPackageList")) {
            JsonObject g = e.getAsJsonObject(), info = new JsonObject();
            info.add("musicPackageId", g.get("musicPackageId"));
            info.add("goodsName", g.get("musicPackageName"));
            info.add("goodsDesc", g.get("musicPackageName"));
            info.addProperty("num", 1);
            info.add("imgUrl", g.get("imgUrl"));
            o.addProperty("type", 2);
            o.add("payMemberBuyGoodsMusicPackageInfo", info);
        }
        for (JsonElement e : content.getAsJsonArray("columnList")) {
            JsonObject g = e.getAsJsonObject(), info = new JsonObject();
            if (!g.has("payCardInfoId")) continue;   // a card (GoodsInfo): its name is its goodsDesc
            info.add("goodsName", g.get("goodsDesc"));
            info.add("goodsDesc", g.get("goodsDesc"));
            for (String f : new String[]{"num", "payCardInfoId", "payCardRuleId"}) info.add(f, g.get(f));
            o.add("payMemberBuyGoodsInfo", info);
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String multipartField(Request r, String... names) {
        String body = new String(r.body, StandardCharsets.UTF_8);
        for (String n : names) {
            Matcher m = Pattern.compile("name=\"" + n + "\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(body);
            if (m.find()) return m.group(1);
        }
        return null;
    }

    private static boolean multipartHasFile(Request r) {
        return new String(r.body, StandardCharsets.ISO_8859_1).contains("filename=");
    }
}
