// Stand-in for the account and sign-in backend's user store (accounts, ID tokens, devices), used by runs and tests on this machine.
package stubs.cloud;

import com.google.gson.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.*;
import java.util.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts read from accounts.json, kept in memory. ID tokens are JWT-shaped
 * (base64url header.payload.signature, HS256 with a key made at start, so tokens die with the
 * process); the payload carries uid, e-mail, iat/exp and the account's claims at top level, so a
 * client can read the claims without checking the signature. Not thread-safe: callers lock.
 */
final class Accounts {
    record Device(String id, String name, String platform) { }

    static final class Account {
        final String uid;
        final String email;
        final String password;
        final JsonObject claims;
        final int deviceLimit;
        final boolean liveUpdate;
        final List<Device> devices = new ArrayList<>();
        final SyncStore sync = new SyncStore();

        Account(JsonObject o) {
            uid = o.get("uid").getAsString();
            email = o.get("email").getAsString();
            password = o.get("password").getAsString();
            claims = o.has("claims") ? o.getAsJsonObject("claims") : new JsonObject();
            deviceLimit = o.has("deviceLimit") ? o.get("deviceLimit").getAsInt() : 0;
            liveUpdate = o.has("liveUpdate") && o.get("liveUpdate").getAsBoolean();
            if (o.has("devices")) {
                for (JsonElement d : o.getAsJsonArray("devices")) {
                    JsonObject j = d.getAsJsonObject();
                    devices.add(new Device(j.get("id").getAsString(), j.get("name").getAsString(),
                            j.get("platform").getAsString()));
                }
            }
        }

        boolean syncEnabled() {
            return !(claims.has("sync_enabled") && "false".equals(claims.get("sync_enabled").getAsString()));
        }
    }

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private final Map<String, Account> byUid = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final byte[] key = new byte[32];
    final boolean liveUpdate;
    final long tokenSeconds;

    Accounts(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        liveUpdate = root.has("liveUpdate") && root.get("liveUpdate").getAsBoolean();
        tokenSeconds = root.has("tokenLifetimeSeconds") ? root.get("tokenLifetimeSeconds").getAsLong() : 3600;
        for (JsonElement e : root.getAsJsonArray("accounts")) {
            Account a = new Account(e.getAsJsonObject());
            byUid.put(a.uid, a);
        }
        new SecureRandom().nextBytes(key);
    }

    /** The account for this e-mail (case-insensitive) and password, or null. */
    Account signIn(String email, String password) {
        for (Account a : byUid.values()) {
            if (a.email.equalsIgnoreCase(email)) return a.password.equals(password) ? a : null;
        }
        return null;
    }

    /** A new ID token carrying the account's current claims. */
    String idToken(Account a) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject p = new JsonObject();
        p.addProperty("iss", "stubs.cloud");
        p.addProperty("aud", "stubs.cloud");
        p.addProperty("sub", a.uid);
        p.addProperty("user_id", a.uid);
        p.addProperty("email", a.email);
        p.addProperty("iat", now);
        p.addProperty("exp", now + tokenSeconds);
        a.claims.entrySet().forEach(c -> p.add(c.getKey(), c.getValue()));
        String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(p.toString());
        return signed + "." + B64.encodeToString(hmac(signed));
    }

    String refreshToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(t, a.uid);
        return t;
    }

    Account byRefreshToken(String token) {
        return token == null ? null : byUid.get(refreshTokens.get(token));
    }

    /** The account of a well-signed, unexpired ID token, or null. */
    Account verify(String token) {
        try {
            String[] parts = token == null ? new String[0] : token.split("\\.", -1);
            if (parts.length != 3) return null;
            byte[] sig = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(sig, hmac(parts[0] + "." + parts[1]))) return null;
            JsonObject p = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (p.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return byUid.get(p.get("sub").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The account of an "Authorization: Bearer <id token>" header, or null ("Bearer null" included). */
    Account bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? verify(header.substring(7).trim()) : null;
    }

    /** Records a device seen with this account's token (new ids are appended, oldest first). */
    void seen(Account a, String id, String name, String platform) {
        if (a == null || id == null || id.isBlank()) return;
        for (int i = 0; i < a.devices.size(); i++) {
            Device d = a.devices.get(i);
            if (d.id().equals(id)) {
                a.devices.set(i, new Device(id, name == null ? d.name() : name, platform == null ? d.platform() : platform));
                return;
            }
        }
        a.devices.add(new Device(id, name == null ? id : name, platform == null ? "Unknown" : platform));
    }

    /**
     * The rule of GET /auth/status. Premium is never bought here (the billing stand-in answers
     * unpaid, so purchases stay empty); it comes only from the account's deviceLimit:
     * - NotAuthorized: no valid ID token (missing, "Bearer null", bad signature, expired), or an
     *   account whose deviceLimit is 0;
     * - DeviceAuthorized: the device id is among the first deviceLimit devices the account has
     *   registered (a device registers on its first authenticated call, see seen());
     * - DeviceNotAuthorized: a valid token but no device id, or every slot taken by older devices.
     */
    static String authorization(Account a, String deviceId) {
        if (a == null || a.deviceLimit <= 0) return "NotAuthorized";
        for (int i = 0; i < a.devices.size() && i < a.deviceLimit; i++) {
            if (a.devices.get(i).id().equals(deviceId)) return "DeviceAuthorized";
        }
        return "DeviceNotAuthorized";
    }

    /** The sign-in answer: {uid, email, idToken, refreshToken, expiresIn, claims}. */
    JsonObject session(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("email", a.email);
        o.addProperty("idToken", idToken(a));
        o.addProperty("refreshToken", refreshToken(a));
        o.addProperty("expiresIn", tokenSeconds);
        o.add("claims", a.claims.deepCopy());
        return o;
    }

    private static String b64(String s) {
        return B64.encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
