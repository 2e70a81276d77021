/*
 * Checks BootstrapConfig.parse against JSON documents built by config. A valid document must keep
 * its servers in order, with names trimmed, and an optional background URL. Each malformed variant
 * must raise JSONException instead of yielding a config.
 */
package com.zalsavia.ipflix.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone splash's server list (J25): what api/bootstrap may hand the app. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapConfigTest {
    /**
     * Wraps the server objects and the branding value in a schema_version 1 document; passing ""
     * gives an empty servers array, and passing "null" gives a JSON null branding.
     */
    private static String config(String servers, String branding) {
        return "{\"schema_version\":1,\"servers\":[" + servers + "],\"branding\":" + branding + "}";
    }

    @Test
    public void keepsServersInOrderAndTheBackground() throws JSONException {
        BootstrapConfig parsed = BootstrapConfig.parse(config(
                "{\"name\":\" Main \",\"url\":\"http://127.0.0.1:25461\"},{\"name\":\"Backup\",\"url\":\"https://127.0.0.1:8443/x\"}",
                "{\"background_url\":\"https://127.0.0.1:8443/bg.png\"}"));
        // The name " Main " is expected back as "Main", and the second server's URL keeps its path
        // unchanged.
        assertEquals(2, parsed.servers.size());
        assertEquals("Main", parsed.servers.get(0).name);
        assertEquals("https://127.0.0.1:8443/x", parsed.servers.get(1).url);
        assertEquals("https://127.0.0.1:8443/bg.png", parsed.backgroundUrl);
        // With branding null, parsing must still succeed and backgroundUrl must be null.
        assertNull(BootstrapConfig.parse(config("{\"name\":\"A\",\"url\":\"http://h\"}", "null")).backgroundUrl);
    }

    @Test
    public void refusesWhatTheSplashMustNotUse() {
        String ok = "{\"name\":\"A\",\"url\":\"http://h\"}";
        // The refused cases, in order: no schema_version, schema_version 2, no servers, the same
        // server twice, a URL with a query, an ftp URL, a plain http background, and branding that
        // is a string rather than an object.
        assertThrows(JSONException.class, () -> BootstrapConfig.parse("{\"servers\":[" + ok + "]}"));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse("{\"schema_version\":2,\"servers\":[" + ok + "]}"));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config("", "null")));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config(ok + "," + ok, "null")));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config("{\"name\":\"A\",\"url\":\"http://h/?u=1\"}", "null")));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config("{\"name\":\"A\",\"url\":\"ftp://h\"}", "null")));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config(ok, "{\"background_url\":\"http://h/bg\"}")));
        assertThrows(JSONException.class, () -> BootstrapConfig.parse(config(ok, "\"x\"")));
    }
}
