/*
 * Drives the phone screens under Robolectric against the household server that Stubs starts. The
 * splash must open the profile picker with the provider's server in its list. Pairing with a
 * household code must store a device token and allow only one profile per name. A playlist held by
 * another device must refuse the phone's reservation until it is released. An announced update
 * must be reported as current, or downloaded and then refused. Stubs start once through standIns,
 * each test first fakes a validated connection, and await and answer move the main looper and
 * dialogs on between steps.
 */
package com.zalsavia.ipflix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.renvavo.nextvproject.RTX.UI.SplashRTX;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import stubs.Stubs;
import stubs.household.HouseholdServer;

/**
 * The phone flow against the household stand-in: splash and server list (J25), pairing and profiles (J26),
 * one screen per subscription (J31).
 * Robolectric's Conscrypt is off so that the stand-in's TLS, served from this JVM, and the app's meet.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhoneFlowTest {
    /**
     * Shared with PhoneJobsTest through standIns, so both classes talk to one set of servers.
     */
    private static Stubs stubs;

    /**
     * The stand-ins of the phone tests, started once: the app keeps the household address and its
     * certificate in static fields, which Robolectric's sandbox shares between the test classes.
     */
    static synchronized Stubs standIns() throws Exception {
        // Servers start only on the first call; later calls from either class reuse them and the
        // properties set here, which is why the method is synchronized.
        if (stubs == null) {
            stubs = Stubs.start();
            // The API and update addresses both point at the household server, and ipflix.trustPem
            // hands the app that server's certificate file.
            System.setProperty("ipflix.apiUrl", stubs.household.baseUrl());
            System.setProperty("ipflix.updatesUrl", stubs.household.baseUrl());
            System.setProperty("ipflix.trustPem", stubs.household.certFile().toString());
        }
        return stubs;
    }

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns();
    }

    @Before
    public void online() {
        // Marks the active network as having validated internet access, so the app sees itself
        // online; it runs before each test because Robolectric resets shadow state between tests.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        ProfileStorage.initialize(app);
    }

    /**
     * Checks done up to 300 times, sleeping 50 ms and running pending main-looper tasks between
     * checks, so background work gets about 15 seconds; the final assertion fails the test if done
     * is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks the view tree depth-first and adds every TextView to into, returning that same list;
     * Buttons and EditTexts are TextViews, so they are collected too.
     */
    static List<TextView> texts(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    /**
     * Returns the first Button whose label starts with prefix and throws AssertionError when there
     * is none, which the pairing test turns into false while it waits for a button.
     */
    private static Button button(ProfilePickerActivity picker, String prefix) {
        for (TextView view : texts(picker.getWindow().getDecorView(), new ArrayList<>()))
            if (view instanceof Button && view.getText().toString().startsWith(prefix)) return (Button) view;
        throw new AssertionError("no button " + prefix);
    }

    /**
     * Idles the looper so the dialog opened by the last click exists, types text into its first
     * EditText and presses its positive button; the latest dialog must be an AlertDialog with an
     * input field.
     */
    private static void answer(String text) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        texts(dialog.getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(view -> view instanceof EditText).findFirst().get().setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void splashLoadsTheServerListThenOpensTheProfilePicker() throws Exception {
        SplashRTX splash = Robolectric.buildActivity(SplashRTX.class).setup().get();
        // Waits until the splash has started another activity, then checks that it is the profile
        // picker and that the server named "Fournisseur local" resolves to the provider URL from
        // Stubs.
        await(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(ProfilePickerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stubs.providerUrl(), SplashRTX.rtxrebrand.getDNSUrlByDNSName("Fournisseur local"));
    }

    @Test
    public void pairsWithTheHouseholdCodeAndCreatesProfiles() throws Exception {
        // Creates a household on the server; its code is what the user types into the pairing
        // dialog.
        HouseholdServer.Enrollment household = stubs.household.createHousehold();
        ProfilePickerActivity picker = Robolectric.buildActivity(ProfilePickerActivity.class).setup().get();
        button(picker, "Associer cet appareil").performClick();
        answer(household.code());
        // Pairing counts as done once the stored token starts with "device."; the empty default
        // keeps startsWith from failing before any token is saved.
        await(() -> SyncClient.prefs(picker).getString("token", "").startsWith("device."));

        // The create-profile button appears only after pairing, so the AssertionError from button
        // is read as "not yet".
        await(() -> { try { button(picker, "Créer un profil"); return true; } catch (AssertionError e) { return false; } });
        button(picker, "Créer un profil").performClick();
        answer("Alice");
        await(() -> texts(picker.getWindow().getDecorView(), new ArrayList<>()).stream()
                .anyMatch(view -> view.getText().toString().endsWith("Alice")));

        // A second profile named Alice must be turned down: the test waits for a toast, then
        // checks that the server still lists one profile.
        button(picker, "Créer un profil").performClick();
        answer("Alice");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, SyncClient.request(picker, "GET", "profiles", null).getJSONArray("profiles").length());
    }

    /** A request of another device of the household, straight to the stand-in. */
    private static JSONObject otherDevice(String token, String path, JSONObject body) throws Exception {
        // Posts body as JSON to api/sync/path with the other device's bearer token, straight to
        // the household server rather than through SyncClient, and parses the reply; baseUrl must
        // end with a slash, and getInputStream throws IOException on an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(stubs.household.baseUrl() + "api/sync/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void refusesASecondScreenOnTheSamePlaylist() throws Exception {
        HouseholdServer.Enrollment household = stubs.household.createHousehold();
        Application app = RuntimeEnvironment.getApplication();
        // The household code itself is saved as the app's token before the app creates profile Bob
        // with it.
        SyncClient.prefs(app).edit().putString("token", household.code()).commit();
        String profile = SyncClient.request(app, "POST", "profiles", new JSONObject().put("name", "Bob"))
                .getJSONArray("profiles").getJSONObject(0).getString("id");
        // Registers a second device with the household code and keeps that device's token.
        String tv = otherDevice(household.code(), "device", new JSONObject()).getString("token");
        // The second device acquires profile/p1 first with a 32-hex-digit operation id, and the
        // server must grant it.
        JSONObject watching = new JSONObject().put("operation", "0123456789abcdef0123456789abcdef")
                .put("action", "acquire").put("purpose", "play").put("device", "Fire TV");
        assertTrue(otherDevice(tv, "stream/" + profile + "/p1", watching).getBoolean("granted"));

        // The phone's reservation of the same profile and playlist must then fail with an
        // IOException saying the subscription is already in use.
        StreamGuard.Reservation phone = new StreamGuard.Reservation(app, profile, "p1", "play");
        IOException refused = assertThrows(IOException.class, phone::acquire);
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Abonnement déjà utilisé sur"));

        // The release reuses the same body and operation id; afterwards a new phone reservation
        // must acquire, pass check and close without error.
        otherDevice(tv, "stream/" + profile + "/p1", watching.put("action", "release"));
        StreamGuard.Reservation again = new StreamGuard.Reservation(app, profile, "p1", "play");
        again.acquire();
        again.check();
        again.close();
    }

    /** J32: the update the server announces is downloaded and checked; a file that is not a newer build signed alike is refused. */
    @Test
    public void downloadsTheAnnouncedUpdateAndRefusesAnUnsignedPackage() throws Exception {
        HouseholdServer.Enrollment household = stubs.household.createHousehold();
        Application app = RuntimeEnvironment.getApplication();
        SyncClient.prefs(app).edit().putString("token", household.code()).commit();
        ProfilePickerActivity picker = Robolectric.buildActivity(ProfilePickerActivity.class).setup().get();
        // installed is the app's own version code; the server first announces that same version
        // and then installed + 1.
        long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();

        // Announcing the installed version must end on the up-to-date toast.
        stubs.household.release(installed, true);
        ReleaseManager.check(picker, true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Lumyplay est à jour"));

        // Clears toasts so the next await sees only the toast from the second check.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS); // past the one-minute cache of version.json
        // With a newer version announced, the check must end on the "Mise à jour indisponible"
        // toast, while the downloaded package is left at updates/ipflix.apk under the files
        // directory.
        stubs.household.release(installed + 1, true);
        ReleaseManager.check(picker, true);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Mise à jour indisponible"));
        assertTrue(new java.io.File(app.getFilesDir(), "updates/ipflix.apk").isFile());
    }
}
