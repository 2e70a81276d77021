/*
 * Turns a JSON bootstrap document into an immutable list of servers plus an optional background
 * image URL, and rejects the whole document at the first invalid value. parse checks the schema
 * version, then walks the servers array. It builds Server values and uses a name set to catch
 * duplicates, then reads the optional branding object. Every URL goes through validateUrl, which
 * demands https for the background but allows http or https for servers. Validation failures are
 * reported as JSONException.
 */
package com.zalsavia.ipflix.bootstrap;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BootstrapConfig
 *
 * Validated representation of the bootstrap configuration.
 */
public final class BootstrapConfig {
    /**
     * Name is trimmed and unique within one config. The url has passed validateUrl with plain http
     * allowed.
     */
    public static final class Server {
        public final String name;
        public final String url;

        /** Creates a module-private value from validated configuration data. */
        Server(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    public final List<Server> servers;
    public final String backgroundUrl;

    /** Creates a module-private value from validated configuration data. */
    private BootstrapConfig(List<Server> servers, String backgroundUrl) {
        // Only parse calls this constructor and never exposes its list, so the unmodifiable view
        // makes servers effectively read-only.
        this.servers = Collections.unmodifiableList(servers);
        this.backgroundUrl = backgroundUrl;
    }

    public static BootstrapConfig parse(String text) throws JSONException {
        JSONObject root = new JSONObject(text);
        // get throws when the key is absent. The equals check needs an integer 1, so a string "1"
        // is rejected.
        Object schemaVersion = root.get("schema_version");
        if (!Integer.valueOf(1).equals(schemaVersion)) {
            throw new JSONException("Unsupported schema");
        }
        JSONArray serverValues = root.getJSONArray("servers");
        // Accepts between 1 and 50 entries inclusive.
        if (serverValues.length() == 0 || serverValues.length() > 50) {
            throw new JSONException("No configured servers or too many servers");
        }
        List<Server> servers = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (int index = 0; index < serverValues.length(); index++) {
            JSONObject server = serverValues.getJSONObject(index);
            Object rawName = server.get("name");
            Object rawUrl = server.get("url");
            // instanceof also rejects numbers and JSON null values.
            if (!(rawName instanceof String) || !(rawUrl instanceof String)) {
                throw new JSONException("Invalid server");
            }
            // Only the name is trimmed. A url with surrounding spaces reaches the URI constructor
            // unchanged and fails there.
            String name = ((String) rawName).trim();
            String url = (String) rawUrl;
            // The duplicate check runs on the trimmed name, so "A" and " A " collide.
            if (name.isEmpty() || name.length() > 100 || name.contains("\n")
                    || name.contains("\r") || !names.add(name)) {
                throw new JSONException("Invalid or duplicate server name");
            }
            validateUrl(url, false);
            servers.add(new Server(name, url));
        }
        JSONObject branding = root.optJSONObject("branding");
        // optJSONObject gives null for a missing key, JSON null or a non-object, while isNull is
        // true only for the first two. Only a present non-object value, such as a string, is
        // rejected here.
        if (!root.isNull("branding") && branding == null) {
            throw new JSONException("Invalid branding");
        }
        String backgroundUrl = null;
        // A missing or null background_url leaves backgroundUrl null.
        if (branding != null && !branding.isNull("background_url")) {
            Object rawBackground = branding.get("background_url");
            if (!(rawBackground instanceof String)) {
                throw new JSONException("Invalid background URL");
            }
            backgroundUrl = (String) rawBackground;
            validateUrl(backgroundUrl, true);
        }
        return new BootstrapConfig(servers, backgroundUrl);
    }

    /** Validates a URL; when https is set, only the https scheme is accepted. */
    public static void validateUrl(String raw, boolean https) throws JSONException {
        try {
            URI uri = new URI(raw);
            String scheme = uri.getScheme();
            // A null host rejects relative or opaque URIs such as "mailto:x". Port -1 means no
            // port was given. The length limit counts characters of the raw string.
            if (raw.length() > 2048 || uri.getHost() == null || uri.getUserInfo() != null
                    || uri.getFragment() != null || uri.getQuery() != null
                    || uri.getPort() < -1 || uri.getPort() > 65535
                    || !("https".equals(scheme) || (!https && "http".equals(scheme)))) {
                // Caught just below together with URISyntaxException, so every rejection becomes
                // the same JSONException.
                throw new Exception("Invalid endpoint");
            }
        } catch (Exception exception) { throw new JSONException("Invalid endpoint URL"); }
    }
}
