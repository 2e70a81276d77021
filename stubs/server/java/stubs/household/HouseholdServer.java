// Stand-in for the household sync server (sync API, bootstrap, version.json and assets, changelog) over HTTPS, used by runs and tests on this machine.
package stubs.household;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubs.household.Wire.obj;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubs.household.Wire.Failure;
import stubs.household.Wire.Reply;

/**
 * HTTPS on 127.0.0.1 with a self-signed certificate made at start (SAN 127.0.0.1 and localhost); its PEM is written
 * to {@link #certFile()} so that a run or test can trust it through a setting.
 *
 * <ul>
 * <li>{@code /api/sync/...}: the household protocol (see {@link SyncApi}).</li>
 * <li>{@code GET /api/bootstrap}: one server, the provider stand-in's base URL; no branding.</li>
 * <li>{@code GET /version.json}, {@code GET /assets/ipflix.apk} (Bearer token needed), {@code GET /assets/intro.mp4}.</li>
 * <li>{@code GET /api/changelog/android/{versionCode}}: what the updates host serves.</li>
 * <li>{@code POST /admin/household} (loopback only): creates a household and answers
 * {"household","code","invitation"}; "code" is the private household code a device can paste as its first token
 * (it is then swapped for a device token), "invitation" can be redeemed once. {@code POST /admin/invitation}
 * {"household"} issues another invitation.</li>
 * </ul>
 *
 * {@code main [port (default 8443)] [provider base URL (default: system property stubs.provider.url, else
 * http://127.0.0.1:8080/)] [certificate PEM path]} starts it, creates one household and prints its code and invitation.
 */
public final class HouseholdServer {
    public static final String PACKAGE_NAME = "com.zalsavia.ipflix";

    /** A created household: its id, its private code (a first token) and a single-use invitation. */
    public record Enrollment(String household, String code, String invitation) {
    }

    private final SyncApi sync = new SyncApi();
    private final HttpsServer server;
    private final ExecutorService executor;
    private final Path certFile;
    private final String providerBaseUrl;
    private final byte[] intro = introVideo();
    private volatile Release release;

    private record Release(long versionCode, boolean enabled, byte[] apk) {
    }

    private HouseholdServer(HttpsServer server, ExecutorService executor, Path certFile, String providerBaseUrl) {
        this.server = server;
        this.executor = executor;
        this.certFile = certFile;
        this.providerBaseUrl = providerBaseUrl;
        release(Long.getLong("stubs.household.versionCode", 2),
                Boolean.parseBoolean(System.getProperty("stubs.household.updatesEnabled", "true")));
    }

    public static HouseholdServer start(int port, String providerBaseUrl) throws IOException {
        return start(port, providerBaseUrl, null);
    }

    /** Starts on 127.0.0.1:port (0 = a free port); certPem null = a temp file; providerBaseUrl null = stubs.provider.url. */
    public static HouseholdServer start(int port, String providerBaseUrl, Path certPem) throws IOException {
        Path dir = Files.createTempDirectory("household-stand-in");
        Path keystore = dir.resolve("server.p12");
        char[] password = Wire.hex(16).toCharArray();
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "household", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1, O=Household stand-in", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-keystore", keystore.toString(), "-storetype", "PKCS12",
                "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        try {
            String output = new String(keytool.getInputStream().readAllBytes(), UTF_8);
            if (keytool.waitFor() != 0)
                throw new IOException("keytool failed: " + output);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore.toFile())) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            Path pem = certPem != null ? certPem : dir.resolve("household-cert.pem");
            Files.writeString(pem, "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes(UTF_8)).encodeToString(store.getCertificate("household").getEncoded())
                    + "\n-----END CERTIFICATE-----\n");
            Files.delete(keystore);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            ExecutorService executor = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "household-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            https.setExecutor(executor);
            String provider = providerBaseUrl != null ? providerBaseUrl : System.getProperty("stubs.provider.url", "http://127.0.0.1:8080/");
            HouseholdServer result = new HouseholdServer(https, executor, pem, provider);
            https.createContext("/", result::serve);
            https.start();
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot start the household stand-in", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Path certFile() {
        return certFile;
    }

    /** The value for the app's API URL setting: https://127.0.0.1:port/ */
    public String baseUrl() {
        return "https://127.0.0.1:" + port() + "/";
    }

    public Enrollment createHousehold() {
        Household household = sync.create();
        return new Enrollment(household.id, household.privateCode, sync.invite(household.id));
    }

    public String invite(String householdId) {
        return sync.invite(householdId);
    }

    /** Sets what version.json announces and rebuilds the APK asset (a small zip, not an installable package). */
    public void release(long versionCode, boolean updatesEnabled) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stand-in-release.txt"));
            zip.write(("package=" + PACKAGE_NAME + "\nversionCode=" + versionCode + "\n").getBytes(UTF_8));
            zip.closeEntry();
            zip.finish();
            release = new Release(versionCode, updatesEnabled, bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the server's clock forward (pairing codes, invitations and stream holds expire by it). */
    public void advanceClock(long millis) {
        sync.advanceClock(millis);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) {
        try (exchange) {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (Failure failure) {
                reply = new Reply(failure.status, obj("error", failure.getMessage()));
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                reply = new Reply(400, obj("error", "malformed request"));
            }
            if (reply != null)
                send(exchange, reply.status(), "application/json; charset=utf-8", reply.body().toString().getBytes(UTF_8));
        } catch (Exception e) {
            System.err.println("household stand-in: " + exchange.getRequestURI() + ": " + e);
        }
    }

    /** Answers a JSON reply, or null when the response was already sent (assets). */
    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        bearer = bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7).trim() : "";
        if (path.startsWith("/api/sync/")) {
            String[] parts = path.substring("/api/sync/".length()).split("/", -1);
            return sync.handle(method, parts, body(exchange), bearer, exchange.getRequestHeaders().getFirst("X-IPFLIX-Device"));
        }
        Release current = release;
        String route = method + " " + path;
        if (route.equals("GET /api/bootstrap"))
            return Reply.ok(obj("schema_version", 1, "servers", Wire.array(List.of(obj("name", "Fournisseur local", "url", providerBaseUrl))),
                    "branding", JsonNull.INSTANCE));
        if (route.equals("GET /version.json")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "https://" + (host != null ? host : "127.0.0.1:" + port()) + "/assets/";
            return Reply.ok(obj("schema_version", 1, "package_name", PACKAGE_NAME, "version_code", current.versionCode,
                    "version_name", "stand-in " + current.versionCode, "updates_enabled", current.enabled,
                    "apk", asset(base + "ipflix.apk", current.apk), "intro", asset(base + "intro.mp4", intro)));
        }
        if (route.equals("GET /assets/ipflix.apk")) {
            if (!sync.knows(bearer))
                throw new Failure(401, "unknown token");
            send(exchange, 200, "application/vnd.android.package-archive", current.apk);
            return null;
        }
        if (route.equals("GET /assets/intro.mp4")) {
            send(exchange, 200, "video/mp4", intro);
            return null;
        }
        if (route.matches("GET /api/changelog/android/[1-9][0-9]{0,9}")) {
            long versionCode = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
            return Reply.ok(obj("version_code", versionCode, "platform", "android", "title", "Version " + versionCode,
                    "body", "Notes de la version " + versionCode + " (serveur local de test).\n- Synchronisation du foyer\n- Corrections diverses"));
        }
        if (path.startsWith("/admin/")) {
            if (!method.equals("POST") || !exchange.getRemoteAddress().getAddress().isLoopbackAddress())
                throw new Failure(404, "no such endpoint");
            if (path.equals("/admin/household")) {
                Enrollment created = createHousehold();
                return Reply.ok(obj("household", created.household(), "code", created.code(), "invitation", created.invitation()));
            }
            if (path.equals("/admin/invitation"))
                return Reply.ok(obj("invitation", sync.invite(Wire.str(body(exchange), "household"))));
        }
        throw new Failure(404, "no such endpoint");
    }

    private static JsonObject asset(String url, byte[] data) {
        try {
            return obj("url", url, "size_bytes", data.length, "sha256", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] data = exchange.getRequestBody().readNBytes((1 << 20) + 1);
        if (data.length > 1 << 20)
            throw new Failure(413, "body too large");
        String text = new String(data, UTF_8).trim();
        if (text.isEmpty())
            return new JsonObject();
        var parsed = JsonParser.parseString(text);
        if (!parsed.isJsonObject())
            throw new Failure(400, "a JSON object is expected");
        return parsed.getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** A placeholder MP4 of one second without tracks: an ftyp box and a moov box holding only mvhd. */
    private static byte[] introVideo() {
        ByteBuffer box = ByteBuffer.allocate(24 + 8 + 108);
        box.putInt(24).put("ftypisom".getBytes(UTF_8)).putInt(512).put("isommp41".getBytes(UTF_8));
        box.putInt(8 + 108).put("moov".getBytes(UTF_8)).putInt(108).put("mvhd".getBytes(UTF_8));
        box.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int value : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000})
            box.putInt(value);
        return box.put(new byte[24]).putInt(1).array();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        HouseholdServer server = start(port, args.length > 1 ? args[1] : null, args.length > 2 ? Path.of(args[2]) : null);
        Enrollment enrollment = server.createHousehold();
        System.out.println("household stand-in: " + server.baseUrl());
        System.out.println("certificate: " + server.certFile());
        System.out.println("household: " + enrollment.household());
        System.out.println("private code (first token): " + enrollment.code());
        System.out.println("invitation: " + enrollment.invitation());
        Thread.currentThread().join();
    }
}
