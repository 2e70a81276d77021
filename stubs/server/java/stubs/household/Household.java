// Stand-in for the household sync server: one household's profiles, playlists, progress, history and stream holds in memory, used by runs and tests on this machine.
package stubs.household;

import static stubs.household.Wire.array;
import static stubs.household.Wire.num;
import static stubs.household.Wire.obj;
import static stubs.household.Wire.str;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.household.Wire.Failure;
import stubs.household.Wire.Reply;

final class Household {
    /** The client parses updated_at with "yyyy-MM-dd'T'HH:mm:ssXXX": no fraction, offset as ±hh:mm. */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx", Locale.ROOT);
    private static final Set<String> AVATARS = Set.of("initial", "fox", "cat", "panda", "bear", "rabbit", "owl", "rocket", "popcorn");
    static final long HOLD_MS = 45_000;

    final String id;
    final String privateCode;
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> playlists = new HashMap<>();
    private final Map<String, JsonObject> progress = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> history = new HashMap<>();
    private final Map<String, Hold> holds = new HashMap<>();
    private final List<JsonObject> diagnostics = new ArrayList<>();

    private record Hold(String operation, String device, long renewedAt) {
    }

    Household(String id, String privateCode) {
        this.id = id;
        this.privateCode = privateCode;
    }

    JsonObject profiles() {
        return obj("profiles", array(profiles.values()));
    }

    /** POST profiles {"name"}: 400 for an empty, too long or already used name (case-insensitive). */
    JsonObject addProfile(JsonObject body) {
        String name = str(body, "name").trim();
        if (name.isEmpty() || name.length() > 40)
            throw new Failure(400, "invalid name");
        if (profiles.values().stream().anyMatch(p -> p.get("name").getAsString().equalsIgnoreCase(name)))
            throw new Failure(400, "name used");
        String avatar = body.has("avatar") ? str(body, "avatar") : "initial";
        if (!AVATARS.contains(avatar) && !(avatar.startsWith("data:image/jpeg;base64,") && avatar.length() < 33_000))
            avatar = "initial";
        String profileId = Wire.hex(12);
        profiles.put(profileId, obj("id", profileId, "name", name, "avatar", avatar));
        return profiles();
    }

    private void requireProfile(String pid) {
        if (!profiles.containsKey(pid))
            throw new Failure(404, "unknown profile");
    }

    private Map<String, JsonObject> playlistsOf(String pid) {
        requireProfile(pid);
        return playlists.computeIfAbsent(pid, key -> new LinkedHashMap<>());
    }

    JsonObject playlists(String pid) {
        return obj("playlists", array(playlistsOf(pid).values()));
    }

    /** PUT playlists/{pid}/{id}: accepted when base_revision is the current revision (0 when new), else 409 {"conflict":true}. */
    Reply putPlaylist(String pid, String playlistId, JsonObject body) {
        Map<String, JsonObject> list = playlistsOf(pid);
        String name = str(body, "name"), url = str(body, "url");
        if (!url.matches("https?://\\S+"))
            throw new Failure(400, "invalid url");
        JsonObject current = list.get(playlistId);
        long revision = current == null ? 0 : current.get("revision").getAsLong();
        if (num(body, "base_revision", 0) != revision)
            return new Reply(409, current == null ? obj("conflict", true) : obj("conflict", true, "playlist", current));
        String type = body.has("type") ? str(body, "type") : "xtream";
        JsonObject item = obj("id", playlistId, "name", name, "url", url, "type", type, "revision", revision + 1);
        list.put(playlistId, item);
        return Reply.ok(obj("playlist", item, "conflict", false));
    }

    private JsonObject progressOf(String pid, String media) {
        requireProfile(pid);
        if (!media.matches("[a-f0-9]{64}"))
            throw new Failure(400, "media must be a sha256");
        JsonObject value = progress.get(pid + "/" + media);
        return value != null ? value
                : obj("position_ms", 0, "duration_ms", 0, "revision", 0, "updated_at", stamp(0));
    }

    JsonObject progress(String pid, String media) {
        return obj("progress", progressOf(pid, media));
    }

    /** PUT progress: a stale base_revision gives 409 with the current "progress" and "conflict":true. */
    Reply putProgress(String pid, String media, JsonObject body, long now) {
        JsonObject current = progressOf(pid, media);
        long revision = current.get("revision").getAsLong();
        if (num(body, "base_revision", 0) != revision)
            return new Reply(409, obj("progress", current, "conflict", true));
        long duration = Math.max(0, num(body, "duration_ms", 0));
        long position = Math.max(0, num(body, "position_ms", 0));
        JsonObject value = obj("position_ms", position, "duration_ms", duration, "revision", revision + 1, "updated_at", stamp(now));
        progress.put(pid + "/" + media, value);
        return Reply.ok(obj("progress", value, "conflict", false));
    }

    private static String stamp(long millis) {
        return STAMP.format(Instant.ofEpochSecond(millis / 1000).atZone(ZoneId.systemDefault()));
    }

    private Map<String, JsonObject> historyOf(String pid) {
        requireProfile(pid);
        return history.computeIfAbsent(pid, key -> new LinkedHashMap<>());
    }

    JsonObject history(String pid) {
        return obj("history", array(historyOf(pid).values()));
    }

    /** PUT history/{pid}: keyed by kind:internal_id; the entry with the higher date_ms wins and is returned. */
    JsonObject putHistory(String pid, JsonObject body) {
        String kind = str(body, "kind"), internalId = str(body, "internal_id");
        if (!kind.equals("movie") && !kind.equals("episode") || internalId.isEmpty())
            throw new Failure(400, "invalid history entry");
        JsonObject entry = obj("kind", kind, "internal_id", internalId,
                "position_ms", num(body, "position_ms", 0), "duration_ms", num(body, "duration_ms", 0),
                "date_ms", num(body, "date_ms", 0), "deleted", body.has("deleted") && body.get("deleted").getAsBoolean());
        if (kind.equals("episode"))
            entry.addProperty("series_id", str(body, "series_id"));
        Map<String, JsonObject> entries = historyOf(pid);
        String key = kind + ":" + internalId;
        JsonObject existing = entries.get(key);
        if (existing == null || entry.get("date_ms").getAsLong() > existing.get("date_ms").getAsLong())
            entries.put(key, existing = entry);
        return obj("entry", existing);
    }

    /**
     * POST stream/{pid}/{playlistId}: one holder (operation id) per subscription. The subscription is the playlist
     * URL when the playlist is known for that profile, else the pair pid/playlistId. A hold lapses 45 s after its last
     * acquire/renew.
     */
    JsonObject stream(String pid, String playlistId, JsonObject body, String label, long now) {
        JsonObject playlist = playlistsOf(pid).get(playlistId);
        String key = playlist != null ? playlist.get("url").getAsString() : pid + "/" + playlistId;
        String operation = str(body, "operation"), action = str(body, "action");
        if (label == null || label.isBlank())
            label = body.has("device") ? str(body, "device") : "un appareil";
        if (!operation.matches("[a-f0-9]{32}"))
            throw new Failure(400, "invalid operation");
        Hold hold = holds.get(key);
        if (hold != null && now - hold.renewedAt > HOLD_MS)
            holds.remove(key, hold);
        hold = holds.get(key);
        boolean mine = hold != null && hold.operation.equals(operation);
        switch (action) {
            case "acquire", "renew" -> {
                if (mine || hold == null && action.equals("acquire")) {
                    holds.put(key, new Hold(operation, mine ? hold.device : label, now));
                    return obj("granted", true, "device", mine ? hold.device : label);
                }
                return obj("granted", false, "device", hold == null ? "" : hold.device);
            }
            case "release" -> {
                if (mine)
                    holds.remove(key);
                return obj("granted", false, "device", "", "released", mine);
            }
            default -> throw new Failure(400, "invalid action");
        }
    }

    /** POST diagnostics: keeps the report and answers a reference (also under the key "" the current client reads). */
    JsonObject diagnostics(JsonObject body, long now) {
        if (body.has("events") && !body.get("events").isJsonArray())
            throw new Failure(400, "invalid events");
        String reference = "D" + Long.toString(now / 1000, 36).toUpperCase(Locale.ROOT) + "-" + Wire.hex(2).toUpperCase(Locale.ROOT);
        diagnostics.add(obj("reference", reference, "received_ms", now, "report", body));
        return obj("reference", reference, "", reference);
    }
}
