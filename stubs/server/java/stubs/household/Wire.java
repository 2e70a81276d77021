// Stand-in for the household sync server: JSON, reply and token helpers, used by runs and tests on this machine.
package stubs.household;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HexFormat;

final class Wire {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Wire() {
    }

    /** A reply: HTTP status and JSON body. */
    record Reply(int status, JsonObject body) {
        static Reply ok(JsonObject body) {
            return new Reply(200, body);
        }
    }

    /** Ends a request with an error status and {"error": message}. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Builds an object from key/value pairs; values go through Gson, JSON elements are kept as they are. */
    static JsonObject obj(Object... pairs) {
        JsonObject result = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2)
            result.add((String) pairs[i], pairs[i + 1] instanceof JsonElement element ? element.deepCopy() : GSON.toJsonTree(pairs[i + 1]));
        return result;
    }

    static JsonArray array(Collection<JsonObject> items) {
        JsonArray result = new JsonArray();
        items.forEach(item -> result.add(item.deepCopy()));
        return result;
    }

    /** A required string member, or 400. */
    static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString())
            throw new Failure(400, "missing or invalid " + key);
        return value.getAsString();
    }

    /** A numeric member (fallback when absent), or 400 when it is not a number. */
    static long num(JsonObject body, String key, long fallback) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull())
            return fallback;
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber())
            throw new Failure(400, "invalid " + key);
        return value.getAsLong();
    }

    static String hex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return HexFormat.of().formatHex(data);
    }

    static String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++)
            out.append(RANDOM.nextInt(10));
        return out.toString();
    }
}
