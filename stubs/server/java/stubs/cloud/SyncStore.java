// Stand-in for the cloud sync service's per-user store (playlists, favourites, playback, groups), used by runs and tests on this machine.
package stubs.cloud;

import com.google.gson.*;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.*;

/**
 * Keeps what one user uploads, keyed per kind, and answers it back in the User shape. An upload
 * replaces the stored item with the same key unless the stored one is newer (by its date field:
 * an ISO-8601 instant string, or epoch milliseconds). Not thread-safe: callers lock.
 */
final class SyncStore {
    enum Kind {
        PLAYLISTS("playlists", "updated", "id"),
        FAVORITES("favorites", "date", "type", "playlist", "contentId"),
        PENDING("pending", "date", "type", "playlist", "contentId", "episodeId"),
        GROUPS("groups", "lastModificationDate", "id");

        final String field;
        final String date;
        final String[] keys;

        Kind(String field, String date, String... keys) {
            this.field = field;
            this.date = date;
            this.keys = keys;
        }
    }

    private final Map<Kind, Map<String, JsonObject>> items = new EnumMap<>(Kind.class);

    SyncStore() {
        for (Kind k : Kind.values()) items.put(k, new LinkedHashMap<>());
    }

    /** Stores the items; throws IllegalArgumentException when one lacks a key field. */
    void merge(Kind kind, List<JsonObject> list) {
        Map<String, JsonObject> stored = items.get(kind);
        for (JsonObject item : list) {
            StringBuilder key = new StringBuilder();
            for (String k : kind.keys) {
                if (!item.has(k) || item.get(k).isJsonNull()) {
                    throw new IllegalArgumentException(kind.field + " item without " + k + ": " + item);
                }
                key.append(item.get(k).getAsString()).append('|');
            }
            JsonObject old = stored.get(key.toString());
            if (old != null && millis(old.get(kind.date)) > millis(item.get(kind.date))) continue;
            JsonObject copy = item.deepCopy();
            if (kind == Kind.PLAYLISTS) {
                if (old != null && old.has("created")) copy.add("created", old.get("created"));
                copy.addProperty("disabled", false);
            }
            stored.put(key.toString(), copy);
        }
    }

    /** Deletes a playlist with its favourites and playback, or only marks it disabled. */
    void deletePlaylist(String id, boolean onlyDisable) {
        JsonObject p = items.get(Kind.PLAYLISTS).get(id + "|");
        if (onlyDisable) {
            if (p != null) p.addProperty("disabled", true);
            return;
        }
        items.get(Kind.PLAYLISTS).remove(id + "|");
        for (Kind k : new Kind[] {Kind.FAVORITES, Kind.PENDING}) {
            items.get(k).values().removeIf(o -> id.equals(o.get("playlist").getAsString()));
        }
    }

    /** The User shape: {id, email, cloudEnabled, devices, playlists, favorites, pending, groups}. */
    JsonObject user(Accounts.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.uid);
        u.addProperty("email", a.email);
        u.addProperty("cloudEnabled", a.claims.has("cloud_member") && a.claims.get("cloud_member").getAsBoolean());
        u.add("devices", new Gson().toJsonTree(a.devices));
        for (Kind k : Kind.values()) {
            JsonArray arr = new JsonArray();
            items.get(k).values().forEach(o -> arr.add(o.deepCopy()));
            u.add(k.field, arr);
        }
        return u;
    }

    /**
     * The items of an upload body: UpdateData<T> is taken as {"items": [T...]}; a bare array, an
     * object whose first array field holds the items, or one bare item object are accepted too.
     */
    static List<JsonObject> items(JsonElement body) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = null;
        if (body != null && body.isJsonArray()) arr = body.getAsJsonArray();
        else if (body != null && body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            if (o.has("items") && o.get("items").isJsonArray()) arr = o.getAsJsonArray("items");
            for (var e : o.entrySet()) if (arr == null && e.getValue().isJsonArray()) arr = e.getValue().getAsJsonArray();
            if (arr == null) out.add(o);
        } else throw new IllegalArgumentException("expected a JSON object or array");
        if (arr != null) {
            for (JsonElement e : arr) {
                if (!e.isJsonObject()) throw new IllegalArgumentException("expected objects, got " + e);
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        try {
            return Instant.parse(e.getAsString()).toEpochMilli();
        } catch (DateTimeParseException | UnsupportedOperationException | IllegalStateException x) {
            return 0;
        }
    }
}
