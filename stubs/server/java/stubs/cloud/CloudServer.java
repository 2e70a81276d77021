// Stand-in for the app's account, sign-in, cloud sync and app-update (GitHub releases API) backends, used by runs and tests on this machine.
package stubs.cloud;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One HTTP port (JDK HttpServer) for the account/sign-in backend, the cloud sync REST under
 * /cloud and the GitHub-releases-shaped update check. The STOMP pairing server runs on its own
 * port (StompServer), as the app reaches it on another host; main starts both. Requests are
 * served one at a time under a lock, state is in memory and lost at stop.
 */
public final class CloudServer {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private record Req(String method, String path, Map<String, String> query, com.sun.net.httpserver.Headers headers,
                       String body, String base) {
        String header(String name) {
            return headers.getFirst(name);
        }
    }

    private record Reply(int status, String type, byte[] body, String location) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null);
        }

        /**
         * Error bodies here are {"error": message}. GitHub's API puts the text of an error in a
         * "message" field instead, so a client reading GitHub errors finds nothing under that name
         * on a 404 from this server.
         */
        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return json(status, o);
        }

        static Reply text(int status, String type, String s) {
            return new Reply(status, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Accounts accounts;
    private final Map<String, JsonObject> signInSessions = new HashMap<>();
    private JsonObject release;
    private byte[] apk;

    private CloudServer(int port, Path dataDir) throws IOException {
        accounts = new Accounts(dataDir.resolve("accounts.json"));
        Path rel = dataDir.resolve("release.json");
        setRelease(Files.exists(rel) ? JsonParser.parseString(Files.readString(rel)).getAsJsonObject() : new JsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data in stubs/data/cloud. */
    public static CloudServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    /** Starts with accounts.json (and optional release.json) from dataDir. */
    public static CloudServer start(int port, Path dataDir) throws IOException {
        return new CloudServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Args: [cloud port, default 8090] [STOMP pairing port, default 8080]. */
    public static void main(String[] args) throws IOException {
        CloudServer cloud = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        StompServer stomp = StompServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("cloud stand-in on " + cloud.baseUrl() + ", STOMP pairing on ws://127.0.0.1:" + stomp.port() + "/qr");
    }

    /** stubs/data/cloud under the system property stubs.cloud.data, or found upward from the working directory. */
    static Path defaultDataDir() {
        String prop = System.getProperty("stubs.cloud.data");
        if (prop != null) return Path.of(prop);
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            for (Path c : List.of(p.resolve("stubs/data/cloud"), p.resolve("main/stubs/data/cloud"))) {
                if (Files.exists(c.resolve("accounts.json"))) return c;
            }
        }
        throw new IllegalStateException("stubs/data/cloud/accounts.json not found; set -Dstubs.cloud.data");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath(),
                    parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    "http://" + (host != null ? host : "127.0.0.1:" + port()));
            synchronized (this) {
                reply = route(req);
            }
        } catch (IllegalArgumentException | IllegalStateException | UnsupportedOperationException e) {
            reply = Reply.error(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.error(500, e.toString());
        }
        if (reply.location() != null) ex.getResponseHeaders().set("Location", reply.location());
        if (reply.type() != null) ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(Req r) {
        String p = r.path().replaceAll("/+$", "");
        String m = r.method();
        if (p.startsWith("/cloud/")) return cloud(r, p.substring("/cloud".length()));
        // Any owner and repository name match here, so every repository gets the same release,
        // where GitHub answers 404 for a repository that does not exist. The list also holds this
        // one release, while GitHub lists every release of the repository, newest first and paged.
        if (p.matches("/repos/[^/]+/[^/]+/releases(/latest)?") && m.equals("GET")) {
            JsonObject rel = releaseJson(r.base());
            if (p.endsWith("/latest")) return Reply.json(200, rel);
            JsonArray list = new JsonArray();
            list.add(rel);
            return Reply.json(200, list);
        }
        if (p.startsWith("/downloads/") && m.equals("GET")) return download(p.substring("/downloads/".length()));
        return switch (m + " " + p) {
            case "POST /signin" -> signIn(r);
            case "POST /signin/token" -> tokenSignIn(r);
            case "POST /signin/session" -> Reply.json(200, newSignInSession(r.base()));
            case "GET /signin/qr" -> qrPage(r);
            case "GET /signin/done" -> Reply.text(200, "text/html", page("Signed in",
                    "<p>Signed in. You can go back to the TV.</p>"));
            case "POST /token/refresh" -> refresh(r);
            case "GET /token/verify" -> verify(r);
            case "GET /auth/status" -> authStatus(r);
            case "POST /admin/release" -> adminRelease(r);
            default -> p.startsWith("/signin/session/") && m.equals("GET")
                    ? signInState(p.substring("/signin/session/".length()))
                    : Reply.error(404, "no route " + m + " " + r.path());
        };
    }

    // ---- sign-in and account backend ----

    /** POST /signin, JSON or form: {email, password, session?} -> {uid, email, idToken, refreshToken, expiresIn, claims}. */
    private Reply signIn(Req r) {
        Map<String, String> f = fields(r);
        String email = f.get("email"), password = f.get("password"), code = f.get("session");
        if (email == null || password == null) return Reply.error(400, "MISSING_EMAIL_OR_PASSWORD");
        Accounts.Account a = accounts.signIn(email.trim(), password);
        if (a == null) return Reply.error(400, "INVALID_LOGIN_CREDENTIALS");
        JsonObject s = accounts.session(a);
        if (code != null && !code.isBlank()) {
            JsonObject session = signInSessions.get(code);
            if (session == null) return Reply.error(404, "unknown session " + code);
            session.addProperty("status", "done");
            s.entrySet().forEach(e -> session.add(e.getKey(), e.getValue()));
        }
        if (!isJson(r) && code != null && !code.isBlank()) {
            return new Reply(303, null, new byte[0], "/signin/done?session=" + enc(code) + "&uid=" + enc(a.uid));
        }
        return Reply.json(200, s);
    }

    /** POST /signin/token {token}: a sign-in answer for the account of a valid ID token (custom-token sign-in). */
    private Reply tokenSignIn(Req r) {
        Accounts.Account a = accounts.verify(fields(r).get("token"));
        return a == null ? Reply.error(400, "INVALID_CUSTOM_TOKEN") : Reply.json(200, accounts.session(a));
    }

    private JsonObject newSignInSession(String base) {
        String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        JsonObject s = new JsonObject();
        s.addProperty("session", code);
        s.addProperty("status", "pending");
        s.addProperty("pageUrl", base + "/signin/qr?session=" + code);
        s.addProperty("pollUrl", base + "/signin/session/" + code);
        signInSessions.put(code, s);
        return s.deepCopy();
    }

    /** GET /signin/session/{code}: {session, status: pending|done, pageUrl, pollUrl} plus the sign-in answer once done. */
    private Reply signInState(String code) {
        JsonObject s = signInSessions.get(code);
        return s == null ? Reply.error(404, "unknown session " + code) : Reply.json(200, s);
    }

    /**
     * GET /signin/qr[?session=CODE]: the web sign-in page. Without a session one is made and the
     * browser is redirected to the page's own URL with it. The page posts the form to /signin with
     * the session, polls /signin/session/CODE (so a sign-in on another device ends it too) and then
     * goes to /signin/done?session=CODE&uid=..&idToken=.., which a WebViewClient can catch.
     */
    private Reply qrPage(Req r) {
        String code = r.query().get("session");
        if (code == null) {
            String url = newSignInSession(r.base()).get("pageUrl").getAsString();
            return new Reply(302, null, new byte[0], url);
        }
        JsonObject s = signInSessions.get(code);
        if (s == null) return Reply.text(404, "text/html", page("Sign in", "<p>Unknown or old code.</p>"));
        String body = """
                <p>Code <b>%CODE%</b>. On another device you can open <code>%URL%</code></p>
                <form id="f"><input name="email" type="email" placeholder="E-mail" required>
                <input name="password" type="password" placeholder="Password" required>
                <button>Sign in</button></form><p id="m"></p>
                <script>
                const code = '%CODE%', m = document.getElementById('m');
                function done(j) { location.href = '/signin/done?session=' + code + '&uid=' + encodeURIComponent(j.uid)
                  + '&idToken=' + encodeURIComponent(j.idToken); }
                document.getElementById('f').onsubmit = async e => {
                  e.preventDefault();
                  const d = Object.fromEntries(new FormData(e.target)); d.session = code;
                  const r = await fetch('/signin', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(d)});
                  const j = await r.json();
                  if (r.ok) done(j); else m.textContent = j.error || 'Sign-in failed';
                };
                (async function poll() {
                  try { const j = await (await fetch('/signin/session/' + code)).json(); if (j.status === 'done') return done(j); } catch (x) {}
                  setTimeout(poll, 2000);
                })();
                </script>""";
        return Reply.text(200, "text/html", page("Sign in", body.replace("%CODE%", esc(code))
                .replace("%URL%", esc(s.get("pageUrl").getAsString()))));
    }

    /** POST /token/refresh {refreshToken} -> a new sign-in answer with the account's current claims. */
    private Reply refresh(Req r) {
        Accounts.Account a = accounts.byRefreshToken(fields(r).get("refreshToken"));
        return a == null ? Reply.error(401, "INVALID_REFRESH_TOKEN") : Reply.json(200, accounts.session(a));
    }

    /** GET /token/verify with the Bearer ID token -> {uid, email, claims} or 401. */
    private Reply verify(Req r) {
        Accounts.Account a = accounts.bearer(r.header("Authorization"));
        if (a == null) return Reply.error(401, "INVALID_ID_TOKEN");
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("email", a.email);
        o.add("claims", a.claims.deepCopy());
        return Reply.json(200, o);
    }

    /** GET /auth/status -> {authorization, purchases: []}; the rule is Accounts.authorization. */
    private Reply authStatus(Req r) {
        Accounts.Account a = accountOf(r);
        JsonObject o = new JsonObject();
        o.addProperty("authorization", Accounts.authorization(a, r.header("X-Device-Id")));
        o.add("purchases", new JsonArray());
        return Reply.json(200, o);
    }

    /** The token's account, after recording the device from the X-Device-* headers. */
    private Accounts.Account accountOf(Req r) {
        Accounts.Account a = accounts.bearer(r.header("Authorization"));
        accounts.seen(a, r.header("X-Device-Id"), r.header("X-Device-Name"), r.header("X-Platform"));
        return a;
    }

    // ---- cloud sync REST ----

    private Reply cloud(Req r, String p) {
        Accounts.Account a = accountOf(r);
        if (r.method().equals("GET") && p.equals("/liveUpdate")) {
            return Reply.text(200, "text/plain", String.valueOf(a != null ? a.liveUpdate : accounts.liveUpdate));
        }
        if (a == null) return Reply.error(401, "missing or invalid Bearer ID token");
        // The toggle is how a user turns sync back on, so it is answered while sync is off.
        if (!a.syncEnabled() && !p.equals("/toggle")) return Reply.error(403, "sync is disabled for this account (sync_enabled=false)");
        SyncStore s = a.sync;
        switch (r.method() + " " + p) {
            case "GET /user" -> { }
            case "PUT /playback" -> s.merge(SyncStore.Kind.PENDING, SyncStore.items(body(r)));
            case "PATCH /favorites" -> s.merge(SyncStore.Kind.FAVORITES, SyncStore.items(body(r)));
            case "PATCH /groups" -> s.merge(SyncStore.Kind.GROUPS, SyncStore.items(body(r)));
            case "PUT /playlists" -> s.merge(SyncStore.Kind.PLAYLISTS, SyncStore.items(body(r)));
            case "PUT /toggle" -> {
                String enabled = r.query().get("enabled");
                if (!"true".equals(enabled) && !"false".equals(enabled)) return Reply.error(400, "enabled=true|false");
                // The app reads the toggle back from the ID token's sync_enabled claim (SyncTokenLoader).
                a.claims.addProperty("sync_enabled", enabled);
                a.claims.addProperty("cloud_member", Boolean.parseBoolean(enabled));
            }
            default -> {
                if (!r.method().equals("DELETE") || !p.startsWith("/playlists/")) {
                    return Reply.error(404, "no route " + r.method() + " /cloud" + p);
                }
                s.deletePlaylist(URLDecoder.decode(p.substring("/playlists/".length()), StandardCharsets.UTF_8),
                        "true".equals(r.query().get("onlyDisable")));
            }
        }
        return Reply.json(200, s.user(a));
    }

    // ---- app updates (GitHub releases shape) ----

    /**
     * A release: GitHub's fields (tag_name, name, body = notes, published_at, assets[] with name,
     * content_type, size, browser_download_url) plus a top-level versionCode; the
     * output-metadata.json asset carries versionCode too, in the build tools' metadata shape.
     */
    private JsonObject releaseJson(String base) {
        int code = release.get("versionCode").getAsInt();
        String tag = "v" + release.get("versionName").getAsString();
        JsonObject o = new JsonObject();
        // The id repeats the versionCode. On GitHub a release id is its own number and has nothing
        // to do with the app's version.
        o.addProperty("id", code);
        o.addProperty("tag_name", tag);
        o.addProperty("name", release.get("versionName").getAsString());
        o.addProperty("body", release.get("notes").getAsString());
        o.addProperty("draft", false);
        o.addProperty("prerelease", false);
        o.addProperty("published_at", release.get("published").getAsString());
        // This points back at this server, which has no route for it, so following it gives the
        // 404 from route's default branch. GitHub's html_url is the release's own web page.
        o.addProperty("html_url", base + "/releases/tag/" + tag);
        o.addProperty("versionCode", code);
        JsonArray assets = new JsonArray();
        assets.add(asset(base, 1, "app-release.apk", APK_TYPE, apk.length));
        assets.add(asset(base, 2, "output-metadata.json", "application/json", metadata().length));
        o.add("assets", assets);
        return o;
    }

    private static JsonObject asset(String base, int id, String name, String type, int size) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("content_type", type);
        a.addProperty("state", "uploaded");
        a.addProperty("size", size);
        // Here download() answers this URL with the bytes and status 200. GitHub answers its
        // browser_download_url with a redirect to the file's storage, so a client that does not
        // follow redirects behaves differently against the two.
        a.addProperty("browser_download_url", base + "/downloads/" + name);
        return a;
    }

    private byte[] metadata() {
        JsonObject e = new JsonObject();
        e.addProperty("type", "SINGLE");
        e.addProperty("versionCode", release.get("versionCode").getAsInt());
        e.addProperty("versionName", release.get("versionName").getAsString());
        e.addProperty("outputFile", "app-release.apk");
        JsonArray elements = new JsonArray();
        elements.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("version", 3);
        o.add("elements", elements);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Reply download(String name) {
        return switch (name) {
            case "app-release.apk" -> new Reply(200, APK_TYPE, apk, null);
            case "output-metadata.json" -> new Reply(200, "application/json", metadata(), null);
            default -> Reply.error(404, "no asset " + name);
        };
    }

    /** POST /admin/release, JSON or query: {versionCode?, versionName?, notes?} -> the new release. */
    private Reply adminRelease(Req r) {
        // This endpoint asks for no token, and each call replaces the one release rather than
        // adding another. GitHub creates a release through POST on the repository's releases and
        // needs an authenticated user with push access.
        JsonObject next = release.deepCopy();
        next.remove("published");
        Map<String, String> f = fields(r);
        for (String k : List.of("versionCode", "versionName", "notes")) if (f.containsKey(k)) next.addProperty(k, f.get(k));
        setRelease(next);
        return Reply.json(200, releaseJson(r.base()));
    }

    /** Fills defaults and builds the APK asset: a small zip naming the version. */
    private void setRelease(JsonObject r) {
        if (!r.has("versionCode")) r.addProperty("versionCode", 40030100);
        r.addProperty("versionCode", Integer.parseInt(r.get("versionCode").getAsString()));
        if (!r.has("versionName")) r.addProperty("versionName", "4.3.1");
        if (!r.has("notes")) r.addProperty("notes", "Stand-in release");
        if (!r.has("published")) r.addProperty("published", Instant.now().toString());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stub-release.txt"));
            zip.write(("Stand-in update package, versionCode " + r.get("versionCode") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        release = r;
        apk = bytes.toByteArray();
    }

    // ---- helpers ----

    private static boolean isJson(Req r) {
        String t = r.header("Content-Type");
        return t == null ? r.body().trim().startsWith("{") : t.contains("json");
    }

    private static JsonElement body(Req r) {
        if (r.body().isBlank()) throw new IllegalArgumentException("empty body");
        return JsonParser.parseString(r.body());
    }

    /** Fields of a JSON object or form body, query parameters underneath. */
    private static Map<String, String> fields(Req r) {
        Map<String, String> f = new LinkedHashMap<>(r.query());
        if (r.body().isBlank()) return f;
        if (isJson(r)) {
            body(r).getAsJsonObject().entrySet().forEach(e ->
                    f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        } else {
            f.putAll(parseQuery(r.body()));
        }
        return f;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;background:#111;color:#eee;max-width:30em;"
                + "margin:2em auto;padding:0 1em}input,button{display:block;box-sizing:border-box;width:100%;margin:.5em 0;"
                + "padding:.6em;font-size:1em}code{color:#8cf;word-break:break-all}</style></head><body><h2>" + esc(title)
                + "</h2>" + body + "</body></html>";
    }
}
