// Stand-in for the IPTV provider panel (Xtream Codes player_api, streams, XMLTV, timeshift, and the OneStream b2c API), used by runs and tests on this machine.
package stubs.provider;

import static stubs.provider.Stub.epoch;
import static stubs.provider.Stub.map;
import static stubs.provider.Stub.num;
import static stubs.provider.Stub.objects;
import static stubs.provider.Stub.str;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Xtream Codes: GET /player_api.php?username&password[&action=...], /live|movie|series/{user}/{pass}/{id}.{ext},
 * /xmltv.php, /streaming/timeshift.php. OneStream: /play/b2c/v1/user-info and /play/b2c/v1/content/...
 * Generated PNGs for icons and covers under /images/{name}. Data: catalog.json and accounts.json, read per request.
 */
public final class XtreamServer {
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private final HttpExchange ex;
    private final JsonObject cat, accounts;
    private final Map<String, String> q;
    private final ZoneId zone;
    private final String host, port, base;

    private XtreamServer(HttpExchange ex) throws IOException {
        this.ex = ex;
        cat = Stub.read("catalog.json");
        accounts = Stub.read("accounts.json");
        q = Stub.query(ex);
        zone = ZoneId.of(cat.has("timezone") ? str(cat, "timezone") : "UTC");
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null || h.isBlank()) h = "127.0.0.1:" + ex.getLocalAddress().getPort();
        int colon = h.lastIndexOf(':');
        host = colon < 0 ? h : h.substring(0, colon);
        port = colon < 0 ? "80" : h.substring(colon + 1);
        base = "http://" + h;
    }

    public static HttpServer start(int port) throws IOException {
        return Stub.serve(port, ex -> new XtreamServer(ex).route());
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 25461);
        System.out.println("provider panel stand-in on http://127.0.0.1:" + s.getAddress().getPort());
    }

    private void route() throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/");
        if (path.equals("/player_api.php")) playerApi();
        else if (path.equals("/xmltv.php")) xmltv();
        else if (path.equals("/streaming/timeshift.php")) timeshift();
        else if (path.startsWith("/play/b2c/v1/")) oneStream(path.substring("/play/b2c/v1/".length()));
        else if (seg.length == 3 && seg[1].equals("images"))
            Stub.send(ex, 200, "image/png", seg[2].startsWith("backdrop") ? Stub.png(seg[2], 480, 270) : Stub.png(seg[2], 240, 360));
        else if (seg.length == 5 && List.of("live", "movie", "series").contains(seg[1])) stream(seg[1], seg[2], seg[3], seg[4]);
        else Stub.text(ex, 404, "text/plain", "not found");
    }

    // ---- data

    private JsonObject account(String user, String pass) {
        return objects(accounts, "accounts").stream()
                .filter(a -> str(a, "username").equals(user) && str(a, "password").equals(pass)).findFirst().orElse(null);
    }

    private static boolean active(JsonObject a) {
        return str(a, "exp_date") == null || Instant.parse(str(a, "exp_date")).isAfter(Instant.now());
    }

    private static List<String> formats(JsonObject a) {
        List<String> f = new ArrayList<>();
        a.getAsJsonArray("allowed_output_formats").forEach(e -> f.add(e.getAsString()));
        return f;
    }

    private JsonObject find(String kind, String id) {
        return objects(cat, kind).stream().filter(o -> String.valueOf(num(o, "id")).equals(id)).findFirst().orElse(null);
    }

    private JsonObject episode(String id) {
        return objects(cat, "series").stream().flatMap(s -> objects(s, "seasons").stream()).flatMap(se -> objects(se, "episodes").stream())
                .filter(e -> String.valueOf(num(e, "id")).equals(id)).findFirst().orElse(null);
    }

    /** Items of a kind, optionally only those of one category; num is the 1-based position in the data. */
    private List<Object> list(String kind, String categoryId, Function<JsonObject, Map<String, Object>> shape) {
        List<Object> out = new ArrayList<>();
        List<JsonObject> items = objects(cat, kind);
        for (int i = 0; i < items.size(); i++) {
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(String.valueOf(num(items.get(i), "category")))) continue;
            Map<String, Object> m = map("num", i + 1);
            m.putAll(shape.apply(items.get(i)));
            out.add(m);
        }
        return out;
    }

    private interface EpisodeShape { Object apply(long season, int index, JsonObject episode); }

    /** Episodes keyed by season number; episode_num is the 1-based position in the season. */
    private static Map<String, Object> episodes(JsonObject series, EpisodeShape shape) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (JsonObject se : objects(series, "seasons")) {
            List<JsonObject> eps = objects(se, "episodes");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < eps.size(); i++) list.add(shape.apply(num(se, "season"), i + 1, eps.get(i)));
            out.put(String.valueOf(num(se, "season")), list);
        }
        return out;
    }

    private String img(String name) { return base + "/images/" + name; }

    private static String hms(long secs) { return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60); }

    private static double rating(JsonObject o) { return o.get("rating").getAsDouble(); }

    // ---- Xtream Codes player_api.php: ids are numbers, other numbers mostly strings, dates epoch seconds, as panels send them

    /**
     * Wrong credentials: the login call answers 200 with the login's shape and "auth":0 (what the app checks), and
     * any action answers 401 with {"user_info":{"auth":0}}, as a panel that refuses the line does.
     */
    private void playerApi() throws IOException {
        JsonObject a = account(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (a == null) {
            Stub.json(ex, action.isEmpty() ? 200 : 401, action.isEmpty()
                    ? map("user_info", map("username", q.get("username"), "password", q.get("password"), "auth", 0), "server_info", serverInfo())
                    : map("user_info", map("auth", 0)));
            return;
        }
        String catId = q.get("category_id");
        // Only these actions are answered, and the EPG actions a real panel's player_api also
        // offers, such as get_short_epg and get_simple_data_table, fall to the default below and
        // get an empty array instead of programme listings.
        Object body = switch (action) {
            case "" -> login(a);
            case "get_live_categories", "get_vod_categories", "get_series_categories" -> objects(cat.getAsJsonObject("categories"),
                    action.split("_")[1]).stream().map(c -> (Object) map("category_id", String.valueOf(num(c, "id")),
                    "category_name", str(c, "name"), "parent_id", 0)).toList();
            case "get_live_streams" -> list("live", catId, this::xtLive);
            case "get_vod_streams" -> list("vod", catId, this::xtVod);
            case "get_series" -> list("series", catId, this::xtSeries);
            case "get_vod_info" -> vodInfo(find("vod", q.get("vod_id")));
            case "get_series_info" -> seriesInfo(find("series", q.get("series_id")));
            default -> List.of(); // unknown actions: an empty array, as panels do
        };
        Stub.json(ex, 200, body);
    }

    private Object login(JsonObject a) {
        return map("user_info", map("username", str(a, "username"), "password", str(a, "password"), "message", "",
                        "auth", 1, "status", active(a) ? "Active" : "Expired",
                        "exp_date", str(a, "exp_date") == null ? null : String.valueOf(epoch(str(a, "exp_date"))),
                        "is_trial", String.valueOf(num(a, "is_trial")), "active_cons", "0",
                        "created_at", String.valueOf(epoch(str(a, "created_at"))),
                        "max_connections", String.valueOf(num(a, "max_connections")), "allowed_output_formats", formats(a)),
                "server_info", serverInfo());
    }

    /** No TLS here: https_port repeats the port and server_protocol is always http. */
    private Object serverInfo() {
        ZonedDateTime now = ZonedDateTime.now(zone);
        return map("url", host, "port", port, "https_port", port, "server_protocol", "http", "rtmp_port", "",
                "timezone", zone.getId(), "timestamp_now", now.toEpochSecond(),
                "time_now", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    private Map<String, Object> xtLive(JsonObject c) {
        long days = num(c, "archive_days");
        return map("name", str(c, "name"), "stream_type", "live", "stream_id", num(c, "id"), "stream_icon", img(str(c, "icon")),
                "epg_channel_id", str(c, "epg_id"), "added", String.valueOf(epoch(str(c, "added"))), "is_adult", "0",
                "category_id", String.valueOf(num(c, "category")), "custom_sid", "", "tv_archive", days > 0 ? 1 : 0,
                "direct_source", "", "tv_archive_duration", days);
    }

    private Map<String, Object> xtVod(JsonObject v) {
        return map("name", str(v, "name"), "stream_type", "movie", "stream_id", num(v, "id"), "stream_icon", img(str(v, "image")),
                "rating", String.valueOf(rating(v)), "rating_5based", rating(v) / 2, "added", String.valueOf(epoch(str(v, "added"))),
                "is_adult", "0", "category_id", String.valueOf(num(v, "category")), "container_extension", str(v, "ext"),
                "tmdb_id", String.valueOf(num(v, "tmdb_id")), "custom_sid", "", "direct_source", "");
    }

    private Map<String, Object> xtSeries(JsonObject s) {
        return map("name", str(s, "name"), "series_id", num(s, "id"), "cover", img(str(s, "cover")), "plot", str(s, "plot"),
                "cast", str(s, "cast"), "director", str(s, "director"), "genre", str(s, "genre"),
                "releaseDate", str(s, "release_date"), "last_modified", String.valueOf(epoch(str(s, "last_modified"))),
                "rating", String.valueOf(rating(s)), "rating_5based", rating(s) / 2, "backdrop_path", List.of(img(str(s, "backdrop"))),
                "youtube_trailer", str(s, "trailer"), "episode_run_time", String.valueOf(num(s, "episode_run_time")),
                "category_id", String.valueOf(num(s, "category")), "tmdb_id", String.valueOf(num(s, "tmdb_id")));
    }

    /** Unknown ids answer 200 with empty arrays in place of the objects, which the app rejects. */
    private Object vodInfo(JsonObject v) {
        if (v == null) return map("info", List.of(), "movie_data", List.of());
        return map("info", map("tmdb_id", String.valueOf(num(v, "tmdb_id")), "name", str(v, "name"),
                        "movie_image", img(str(v, "image")), "cover_big", img(str(v, "image")),
                        "backdrop_path", List.of(img(str(v, "backdrop"))), "youtube_trailer", str(v, "trailer"),
                        "genre", str(v, "genre"), "plot", str(v, "plot"), "cast", str(v, "cast"), "director", str(v, "director"),
                        "rating", String.valueOf(rating(v)), "releasedate", str(v, "release_date"),
                        "duration_secs", num(v, "duration_secs"), "duration", hms(num(v, "duration_secs"))),
                "movie_data", map("stream_id", num(v, "id"), "name", str(v, "name"), "added", String.valueOf(epoch(str(v, "added"))),
                        "category_id", String.valueOf(num(v, "category")), "container_extension", str(v, "ext"),
                        "custom_sid", "", "direct_source", ""));
    }

    private Object seriesInfo(JsonObject s) {
        if (s == null) return map("seasons", List.of(), "info", List.of(), "episodes", List.of());
        Map<String, Object> info = xtSeries(s);
        info.put("movie_image", img(str(s, "cover")));
        List<Object> seasons = objects(s, "seasons").stream().map(se -> (Object) map("season_number", num(se, "season"),
                "name", "Season " + num(se, "season"), "episode_count", objects(se, "episodes").size(), "cover", img(str(s, "cover")))).toList();
        return map("seasons", seasons, "info", info, "episodes", episodes(s, (n, i, e) -> map("id", String.valueOf(num(e, "id")),
                "episode_num", i, "title", String.format("%s - S%02dE%02d - %s", str(s, "name"), n, i, str(e, "title")),
                "container_extension", str(e, "ext"), "info", map("releasedate", str(e, "release_date"), "plot", str(e, "plot"),
                        "duration_secs", num(e, "duration_secs"), "duration", hms(num(e, "duration_secs")), "movie_image", img(str(s, "cover"))),
                "custom_sid", "", "added", String.valueOf(epoch(str(e, "added"))), "season", n, "direct_source", "")));
    }

    // ---- streams, XMLTV, timeshift

    /** 403 for wrong credentials, an expired account, or a live format the account does not allow; 404 for unknown ids. */
    private void stream(String kind, String user, String pass, String file) throws IOException {
        JsonObject a = account(user, pass);
        if (a == null || !active(a)) { Stub.text(ex, 403, "text/plain", "forbidden"); return; }
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot), ext = dot < 0 ? null : file.substring(dot + 1);
        JsonObject item = kind.equals("live") ? find("live", id) : kind.equals("movie") ? find("vod", id) : episode(id);
        if (item == null) { Stub.text(ex, 404, "text/plain", "no such stream"); return; }
        if (ext == null) ext = kind.equals("live") ? "ts" : str(item, "ext");
        if (kind.equals("live") && !formats(a).isEmpty() && !formats(a).contains(ext)) { Stub.text(ex, 403, "text/plain", "format not allowed"); return; }
        if (ext.equals("m3u8")) // a one-segment HLS playlist pointing at the .ts of the same stream
            Stub.text(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.080,\n/" + kind + "/" + user + "/" + pass + "/" + id + ".ts\n#EXT-X-ENDLIST\n");
        // the same generated payload for every item: .ts as MPEG-TS, any other extension as MP4
        else if (ext.equals("ts")) Stub.ranged(ex, "video/mp2t", Media.TS);
        else Stub.ranged(ex, "video/mp4", Media.MP4);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Channels, then each channel's schedule repeated from local midnight to the next midnight of today in the
     * panel's zone, times written in UTC. Wrong credentials: 401 with an empty body.
     */
    private void xmltv() throws IOException {
        if (account(q.get("username"), q.get("password")) == null) { Stub.send(ex, 401, null, new byte[0]); return; }
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n"
                + "<tv generator-info-name=\"provider stand-in\">\n");
        for (JsonObject c : objects(cat, "live"))
            x.append("  <channel id=\"").append(esc(str(c, "epg_id"))).append("\"><display-name>").append(esc(str(c, "name")))
             .append("</display-name><icon src=\"").append(esc(img(str(c, "icon")))).append("\"/></channel>\n");
        LocalDate today = LocalDate.now(zone);
        for (JsonObject c : objects(cat, "live")) {
            List<JsonObject> slots = objects(c, "schedule");
            ZonedDateTime t = today.atStartOfDay(zone), end = today.plusDays(1).atStartOfDay(zone);
            for (int i = 0; t.isBefore(end); i++) {
                JsonObject s = slots.get(i % slots.size());
                ZonedDateTime stop = t.plusMinutes(Math.max(1, num(s, "minutes")));
                if (stop.isAfter(end)) stop = end;
                x.append("  <programme start=\"").append(XMLTV.format(t.withZoneSameInstant(ZoneOffset.UTC)))
                 .append("\" stop=\"").append(XMLTV.format(stop.withZoneSameInstant(ZoneOffset.UTC)))
                 .append("\" channel=\"").append(esc(str(c, "epg_id"))).append("\"><title>").append(esc(str(s, "title")))
                 .append("</title><desc>").append(esc(str(s, "desc"))).append("</desc></programme>\n");
                t = stop;
            }
        }
        Stub.text(ex, 200, "application/xml", x.append("</tv>\n").toString());
    }

    /**
     * start is local time in the panel's zone. 403 bad credentials or expired account, 400 missing/bad stream, start
     * or duration, 404 unknown stream, channel without archive, or a start outside the archive window.
     */
    private void timeshift() throws IOException {
        JsonObject a = account(q.get("username"), q.get("password"));
        if (a == null || !active(a)) { Stub.text(ex, 403, "text/plain", "forbidden"); return; }
        Instant start;
        try {
            start = LocalDateTime.parse(q.getOrDefault("start", ""), SHIFT).atZone(zone).toInstant();
            Long.parseLong(q.getOrDefault("stream", ""));
            if (Integer.parseInt(q.getOrDefault("duration", "")) <= 0) throw new NumberFormatException("duration <= 0");
        } catch (DateTimeParseException | NumberFormatException e) {
            Stub.text(ex, 400, "text/plain", "bad request: " + e.getMessage());
            return;
        }
        JsonObject c = find("live", q.get("stream"));
        long days = c == null ? 0 : num(c, "archive_days");
        Instant now = Instant.now();
        // Outside these checks, the start and duration values make no difference to what is
        // returned. Every accepted request gets the same short generated TS clip, unlike a real
        // panel, which returns the recorded stretch of that channel for the requested window.
        if (days <= 0 || start.isAfter(now) || start.isBefore(now.minusSeconds(days * 86400))) Stub.text(ex, 404, "text/plain", "not in archive");
        else Stub.ranged(ex, "video/mp2t", Media.TS);
    }

    // ---- OneStream /play/b2c/v1/: ids are strings, dates ISO-8601, lists inside a root object

    /**
     * Any non-empty Authorization value is accepted (no code in the app obtains the token) and the content is served
     * as the first account sees it; 401 without the header, 404 for unknown paths or ids.
     */
    private void oneStream(String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isBlank()) { Stub.json(ex, 401, map("message", "Unauthorized")); return; }
        JsonObject a = objects(accounts, "accounts").get(0);
        String[] p = path.split("/");
        JsonObject item = p.length == 3 && p[0].equals("content") && List.of("vod", "series").contains(p[1]) ? find(p[1], p[2]) : null;
        Object body = null;
        if (path.equals("user-info")) {
            body = map("user_info", map("username", str(a, "username"), "status", active(a) ? "Active" : "Expired",
                            "expire_at", str(a, "exp_date") == null ? "" : str(a, "exp_date"), "allowed_output_formats", formats(a)),
                    "server_info", map("timezone", zone.getId()));
        } else if (p.length == 2 && p[0].equals("content") && List.of("live", "vod", "series").contains(p[1])) {
            List<Object> items = list(p[1], null, p[1].equals("live") ? this::osLive : p[1].equals("vod") ? v -> osVod(v, a) : this::osSeries);
            body = map("total", items.size(), "items", items);
        } else if (item != null && p[1].equals("vod")) {
            Map<String, Object> v = osVod(item, a);
            body = map("info", map("movie_image", img(str(item, "image")), "tmdb_id", num(item, "tmdb_id"),
                            "backdrop", img(str(item, "backdrop")), "youtube_trailer", str(item, "trailer"), "genre", str(item, "genre"),
                            "plot", str(item, "plot"), "cast", str(item, "cast"), "rating", rating(item), "director", str(item, "director"),
                            "release_date", str(item, "release_date"), "backdrop_path", List.of(img(str(item, "backdrop"))),
                            "duration_secs", num(item, "duration_secs"), "duration", hms(num(item, "duration_secs")),
                            "is_adult", 0, "categories", v.get("categories")),
                    "vod", map("stream_id", v.get("stream_id"), "name", str(item, "name"), "added", v.get("added"), "links", v.get("links")));
        } else if (item != null) {
            JsonObject s = item;
            Map<String, Object> info = osSeries(s);
            info.remove("series_id");
            // "case" is what the app reads for the cast (sic); "cast" is sent as well.
            body = map("info", info, "episodes", episodes(s, (n, i, e) -> map("id", String.valueOf(num(e, "id")), "tmdb_id", null,
                    "episode_num", i, "title", str(e, "title"), "added", str(e, "added"),
                    "info", map("movie_image", img(str(s, "cover")), "releaseDate", str(e, "release_date"), "youtube_trailer", "",
                            "plot", str(e, "plot"), "cast", str(s, "cast"), "case", str(s, "cast"), "rating", rating(s),
                            "rating_5based", rating(s) / 2, "director", str(s, "director"),
                            "duration_secs", num(e, "duration_secs"), "duration", hms(num(e, "duration_secs"))),
                    "links", links(a, "series", num(e, "id"), str(e, "ext")), "season", n)));
        }
        if (body == null) Stub.json(ex, 404, map("message", "Not found"));
        else Stub.json(ex, 200, body);
    }

    /** One link per format, pointing at this panel's stream paths with the account's credentials. */
    private Map<String, Object> links(JsonObject a, String kind, long id, String ext) {
        return map(ext, base + "/" + kind + "/" + str(a, "username") + "/" + str(a, "password") + "/" + id + "." + ext);
    }

    /** tv_archive_duration is in hours here (days in the Xtream answers). */
    private Map<String, Object> osLive(JsonObject c) {
        long days = num(c, "archive_days");
        return map("name", str(c, "name"), "stream_type", "live", "stream_id", String.valueOf(num(c, "id")),
                "stream_icon", img(str(c, "icon")), "epg_channel_id", str(c, "epg_id"), "created_at", str(c, "added"),
                "is_adult", 0, "categories", List.of(num(c, "category")), "tv_archive", days > 0 ? 1 : 0,
                "tv_archive_id", String.valueOf(num(c, "id")), "tv_archive_duration", days * 24);
    }

    private Map<String, Object> osVod(JsonObject v, JsonObject a) {
        return map("name", str(v, "name"), "stream_type", "movie", "stream_id", String.valueOf(num(v, "id")),
                "tmdb_id", num(v, "tmdb_id"), "stream_icon", img(str(v, "image")), "rating", rating(v), "rating_5based", rating(v) / 2,
                "added", str(v, "added"), "is_adult", 0, "categories", List.of(num(v, "category")),
                "links", links(a, "movie", num(v, "id"), str(v, "ext")));
    }

    private Map<String, Object> osSeries(JsonObject s) {
        return map("name", str(s, "name"), "series_id", String.valueOf(num(s, "id")), "tmdb_id", num(s, "tmdb_id"),
                "cover", img(str(s, "cover")), "youtube_trailer", str(s, "trailer"), "genre", str(s, "genre"),
                "release_date", str(s, "release_date"), "plot", str(s, "plot"), "cast", str(s, "cast"), "rating", rating(s),
                "rating_5based", rating(s) / 2, "director", str(s, "director"), "backdrop_path", List.of(img(str(s, "backdrop"))),
                "last_modified", str(s, "last_modified"), "episode_run_time", num(s, "episode_run_time"),
                "categories", List.of(num(s, "category")));
    }
}
