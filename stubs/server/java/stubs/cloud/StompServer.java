// Stand-in for the QR playlist pairing server (STOMP 1.2 over a WebSocket at /qr, plus a send form), used by runs and tests on this machine.
package stubs.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A hand-written HTTP/1.1 + RFC 6455 server on one port:
 * - GET /qr with Upgrade: websocket: STOMP 1.2 (1.1 accepted) in text frames: CONNECT/STOMP ->
 *   CONNECTED (heart-beat 0,0; the client's EOL heart-beats are skipped), SUBSCRIBE/UNSUBSCRIBE,
 *   SEND (relayed to the destination), DISCONNECT, receipts; each published body goes to every
 *   subscriber of its destination in a MESSAGE frame;
 * - GET /qr/send[?code=CODE]: an HTML form; POST /qr/send[?code=CODE], form or JSON, fields code,
 *   name, and url or server + username + password: sends the playlist
 *   {"name","url","server","username","password"} to /topic/CODE, url being
 *   server/player_api.php?username=..&password=.. (Xtream). A message that finds no subscriber is
 *   kept (the latest per topic) and delivered to the next one.
 */
public final class StompServer {
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket socket;
    private final Map<String, Set<Sub>> topics = new ConcurrentHashMap<>();
    private final Map<String, String> waiting = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private record Sub(Conn conn, String id) { }

    private StompServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "stomp-accept");
        t.setDaemon(false);
        t.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StompServer start(int port) throws IOException {
        return new StompServer(port);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
        topics.values().forEach(s -> s.forEach(sub -> sub.conn().close()));
    }

    /** Args: [port, default 8080]. */
    public static void main(String[] args) throws IOException {
        StompServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("STOMP pairing stand-in on ws://127.0.0.1:" + s.port() + "/qr, form at http://127.0.0.1:" + s.port() + "/qr/send");
    }

    /** Sends a body to every subscriber of the destination; with none it waits for the next. Returns the count reached. */
    public int publish(String destination, String body) {
        int n = 0;
        for (Sub sub : topics.getOrDefault(destination, Set.of())) {
            if (sub.conn().message(sub.id(), destination, body, ids.incrementAndGet())) n++;
        }
        if (n == 0) waiting.put(destination, body);
        return n;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "stomp-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] start = lines[0].split(" ");
            Map<String, String> h = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) h.put(lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[i].substring(c + 1).trim());
            }
            URI uri = URI.create(start[1]);
            String path = uri.getPath().replaceAll("/+$", "");
            if (path.equals("/qr") && "websocket".equalsIgnoreCase(h.get("upgrade"))) {
                upgrade(s, h);
                return;
            }
            int len = Integer.parseInt(h.getOrDefault("content-length", "0"));
            String body = new String(in.readNBytes(len), StandardCharsets.UTF_8);
            String[] reply = http(start[0], path, CloudServer.parseQuery(uri.getRawQuery()), h, body);
            byte[] bytes = reply[2].getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + reply[0] + "\r\nContent-Type: " + reply[1] + "; charset=utf-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // a client that went away or sent garbage: drop the connection
        }
    }

    /** Answers plain HTTP: {status line, content type, body}. */
    private String[] http(String method, String path, Map<String, String> query, Map<String, String> h, String body) {
        if (!path.equals("/qr/send")) return new String[] {"404 Not Found", "text/plain", "no route " + method + " " + path};
        if (method.equals("GET")) {
            String code = CloudServer.esc(query.getOrDefault("code", ""));
            return new String[] {"200 OK", "text/html", CloudServer.page("Send a playlist to the TV",
                    "<form method=\"post\" action=\"/qr/send\"><input name=\"code\" placeholder=\"Code on the TV\" value=\""
                            + code + "\" required><input name=\"name\" placeholder=\"Playlist name\" value=\"My playlist\">"
                            + "<input name=\"server\" placeholder=\"http://host:port\" required><input name=\"username\" "
                            + "placeholder=\"Username\" required><input name=\"password\" placeholder=\"Password\" required>"
                            + "<button>Send</button></form>")};
        }
        if (!method.equals("POST")) return new String[] {"405 Method Not Allowed", "text/plain", "GET or POST"};
        Map<String, String> f = new LinkedHashMap<>(query);
        if (body.trim().startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> f.put(e.getKey(), e.getValue().getAsString()));
        } else {
            f.putAll(CloudServer.parseQuery(body.trim()));
        }
        JsonObject out = new JsonObject();
        String code = f.getOrDefault("code", "").trim().toUpperCase(Locale.ROOT);
        JsonObject playlist = playlist(f);
        if (!code.matches("[A-Z0-9]{1,16}") || playlist == null) {
            out.addProperty("error", "need code and either url (with username and password) or server, username, password");
            return new String[] {"400 Bad Request", "application/json", out.toString()};
        }
        String destination = "/topic/" + code;
        int n = publish(destination, playlist.toString());
        out.addProperty("destination", destination);
        out.addProperty("delivered", n);
        out.addProperty("queued", n == 0);
        out.add("message", playlist);
        return new String[] {"200 OK", "application/json", out.toString()};
    }

    /** The pairing message, or null when the fields are incomplete. */
    private static JsonObject playlist(Map<String, String> f) {
        String url = f.get("url"), server = f.get("server"), user = f.get("username"), pass = f.get("password");
        if (url != null && !url.isBlank()) {
            URI u = URI.create(url.trim());
            Map<String, String> q = CloudServer.parseQuery(u.getRawQuery());
            server = u.getScheme() + "://" + u.getRawAuthority();
            user = q.get("username");
            pass = q.get("password");
        }
        if (server == null || user == null || pass == null || user.isBlank() || !server.matches("(?i)https?://[^/?#]+.*")) return null;
        server = server.trim().replaceAll("/+$", "");
        if (url == null || url.isBlank()) {
            url = server + "/player_api.php?username=" + CloudServer.enc(user) + "&password=" + CloudServer.enc(pass);
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", f.getOrDefault("name", "").isBlank() ? "QR playlist" : f.get("name").trim());
        o.addProperty("url", url.trim());
        o.addProperty("server", server);
        o.addProperty("username", user);
        o.addProperty("password", pass);
        return o;
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c, state = 0;
        while ((c = in.read()) >= 0) {
            b.write(c);
            state = (c == '\r' && state % 2 == 0) || (c == '\n' && state % 2 == 1) ? state + 1 : (c == '\r' ? 1 : 0);
            if (state == 4) return b.toString(StandardCharsets.ISO_8859_1);
            if (b.size() > 16384) return null;
        }
        return null;
    }

    private void upgrade(Socket s, Map<String, String> h) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((h.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String protocol = "";
        for (String p : h.getOrDefault("sec-websocket-protocol", "").split(",")) {
            if (protocol.isEmpty() && p.trim().matches("v1[0-2]\\.stomp")) protocol = "Sec-WebSocket-Protocol: " + p.trim() + "\r\n";
        }
        Conn conn = new Conn(s);
        conn.raw(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n" + protocol + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        try {
            conn.run();
        } finally {
            topics.values().forEach(set -> set.removeIf(sub -> sub.conn() == conn));
        }
    }

    /** One WebSocket connection speaking STOMP. */
    private final class Conn {
        private final Socket s;
        private final OutputStream out;
        private final StringBuilder pending = new StringBuilder();

        Conn(Socket s) throws IOException {
            this.s = s;
            this.out = s.getOutputStream();
        }

        void run() throws IOException {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (readByte(in) << 8) | readByte(in);
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | readByte(in);
                }
                if (len > (1 << 20)) return;
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (data.length < len) return;
                for (int i = 0; mask != null && i < data.length; i++) data[i] ^= mask[i % 4];
                switch (opcode) {
                    case 0x8 -> {
                        frame(0x8, data);
                        return;
                    }
                    case 0x9 -> frame(0xA, data);
                    case 0xA -> { }
                    default -> {
                        message.write(data);
                        if ((b0 & 0x80) != 0) {
                            if (!stomp(message.toString(StandardCharsets.UTF_8))) return;
                            message.reset();
                        }
                    }
                }
            }
        }

        /** Handles the frames in one text message; false to close. */
        private boolean stomp(String text) throws IOException {
            pending.append(text);
            int nul;
            while ((nul = pending.indexOf("\0")) >= 0) {
                String f = pending.substring(0, nul).replaceFirst("^[\r\n]+", "");
                pending.delete(0, nul + 1);
                if (!f.isEmpty() && !frame(f)) return false;
            }
            if (pending.toString().isBlank()) pending.setLength(0);
            return true;
        }

        private boolean frame(String f) throws IOException {
            int sep = f.indexOf("\n\n"), sepLen = 2;
            int crlf = f.indexOf("\r\n\r\n");
            if (crlf >= 0 && (sep < 0 || crlf < sep)) {
                sep = crlf;
                sepLen = 4;
            }
            String headPart = sep < 0 ? f : f.substring(0, sep), body = sep < 0 ? "" : f.substring(sep + sepLen);
            String[] lines = headPart.split("\r?\n");
            String command = lines[0].trim();
            Map<String, String> h = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) h.putIfAbsent(unescape(lines[i].substring(0, c)), unescape(lines[i].substring(c + 1)));
            }
            switch (command) {
                case "CONNECT", "STOMP" -> send("CONNECTED", Map.of("version",
                        h.getOrDefault("accept-version", "1.2").contains("1.2") ? "1.2" : "1.1",
                        "heart-beat", "0,0", "server", "stubs.cloud/1"), "");
                case "SUBSCRIBE" -> {
                    String dest = h.get("destination"), id = h.getOrDefault("id", "0");
                    if (dest == null) return error("SUBSCRIBE without destination");
                    topics.computeIfAbsent(dest, k -> ConcurrentHashMap.newKeySet()).add(new Sub(this, id));
                    String queued = waiting.remove(dest);
                    if (queued != null) message(id, dest, queued, ids.incrementAndGet());
                }
                case "UNSUBSCRIBE" -> topics.values().forEach(set -> set.remove(new Sub(this, h.getOrDefault("id", "0"))));
                case "SEND" -> {
                    if (h.get("destination") == null) return error("SEND without destination");
                    publish(h.get("destination"), body);
                }
                case "DISCONNECT" -> {
                    receipt(h);
                    return false;
                }
                default -> {
                    return error("unsupported command " + command);
                }
            }
            receipt(h);
            return true;
        }

        private void receipt(Map<String, String> h) throws IOException {
            if (h.containsKey("receipt")) send("RECEIPT", Map.of("receipt-id", h.get("receipt")), "");
        }

        private boolean error(String message) throws IOException {
            send("ERROR", Map.of("message", message), "");
            return false;
        }

        boolean message(String subscription, String destination, String body, long id) {
            try {
                Map<String, String> h = new LinkedHashMap<>();
                h.put("destination", destination);
                h.put("subscription", subscription);
                h.put("message-id", String.valueOf(id));
                h.put("content-type", "application/json");
                h.put("content-length", String.valueOf(body.getBytes(StandardCharsets.UTF_8).length));
                send("MESSAGE", h, body);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private void send(String command, Map<String, String> headers, String body) throws IOException {
            StringBuilder b = new StringBuilder(command).append('\n');
            headers.forEach((k, v) -> b.append(escape(k)).append(':').append(escape(v)).append('\n'));
            b.append('\n').append(body).append('\0');
            frame(0x1, b.toString().getBytes(StandardCharsets.UTF_8));
        }

        private synchronized void frame(int opcode, byte[] data) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(0x80 | opcode);
            if (data.length < 126) b.write(data.length);
            else if (data.length < 65536) {
                b.write(126);
                b.write(data.length >> 8);
                b.write(data.length & 0xff);
            } else {
                b.write(127);
                for (int i = 7; i >= 0; i--) b.write((int) ((long) data.length >> (8 * i)) & 0xff);
            }
            b.write(data);
            raw(b.toByteArray());
        }

        synchronized void raw(byte[] bytes) throws IOException {
            out.write(bytes);
            out.flush();
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        return b;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        return s.replace("\\r", "\r").replace("\\n", "\n").replace("\\c", ":").replace("\\\\", "\\");
    }
}
