/*
 * Exercises the library screen, the download service and SliderButton's touch handling under
 * Robolectric, using the servers that PhoneFlowTest.standIns starts. network fakes a validated
 * Wi-Fi or cellular connection. interruptedDownload writes a download record for a newly paired
 * profile straight into SyncClient's preferences. resumeFromTheList resumes that download from the
 * downloads list and runs the started MediaDownloadService until it is no longer active.
 * DeviceKeyStore supplies the AndroidKeyStore provider that the encrypted download test needs; it
 * is registered only for that test and removed afterwards.
 */
package com.zalsavia.ipflix.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalsavia.ipflix.mobile.PhoneFlowTest.await;
import static com.zalsavia.ipflix.mobile.PhoneFlowTest.texts;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ui.Direction;
import fr.selleren.atv.ui.views.SliderButton;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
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
import stubs.Stubs;

/**
 * The phone layer's own screens and services against the stand-ins: "Profils et téléchargements" (J28),
 * offline downloads (J30) and touch controls (J33).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhoneJobsTest {
    /**
     * The same Stubs instance as PhoneFlowTest, since standIns starts the servers at most once per
     * JVM.
     */
    private static Stubs stubs;

    @BeforeClass
    public static void startStandIns() throws Exception {
        stubs = PhoneFlowTest.standIns();
    }

    /** An active validated network, on Wi-Fi or on a metered mobile network. */
    private static void network(int transport) {
        // Unlike PhoneFlowTest.online, this also sets a transport type, so each test can choose
        // between Wi-Fi and a cellular network.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(transport);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Returns the first text view, in depth-first order, whose text starts with prefix, and fails
     * the test when none does.
     */
    private static TextView find(LibraryActivity screen, String prefix) {
        for (TextView view : texts(screen.getWindow().getDecorView(), new ArrayList<>()))
            if (view.getText().toString().startsWith(prefix)) return view;
        throw new AssertionError("nothing shows " + prefix);
    }

    /**
     * Each call opens a new LibraryActivity; the tests pass true for the downloads list and false
     * for the options screen.
     */
    private static LibraryActivity library(boolean downloads) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class).putExtra("downloads", downloads);
        return Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
    }

    /** J28: the Wi-Fi-only and next-episode options are saved and shown again when the screen is opened anew. */
    @Test
    public void libraryOptionsAreSavedAndShownAgain() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        LibraryActivity screen = library(false);
        CheckBox wifiOnly = (CheckBox) find(screen, "Vidéos : télécharger en Wi-Fi uniquement");
        // Wi-Fi only starts checked and the next-episode delay starts at 10 seconds; the click
        // unchecks the box, and list position 3 of the delay dialog is expected to be 30 seconds.
        assertTrue(wifiOnly.isChecked());
        wifiOnly.performClick();
        assertEquals("Épisode suivant : après 10 secondes", find(screen, "Épisode suivant").getText().toString());
        find(screen, "Épisode suivant").performClick();
        AlertDialog delays = (AlertDialog) ShadowDialog.getLatestDialog();
        delays.getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("Épisode suivant : après 30 secondes", find(screen, "Épisode suivant").getText().toString());

        // A second instance of the screen must read the saved values back: Wi-Fi only off and the
        // 30-second delay.
        LibraryActivity again = library(false);
        assertFalse(((CheckBox) find(again, "Vidéos : télécharger en Wi-Fi uniquement")).isChecked());
        assertEquals("Épisode suivant : après 30 secondes", find(again, "Épisode suivant").getText().toString());
    }

    /**
     * A download of a movie of the provider stand-in, interrupted, as the player's offer and then the download service
     * leave it for a paired profile (the VOD player that offers downloads is not in the build); returns its key.
     */
    private static String interruptedDownload() throws Exception {
        // Pairs the app with a new household, creates profile Alice and selects it. It then saves
        // a record under download:<profile>:movie:201, marked encrypted, managed and interrupted,
        // whose file lies in DownloadStorage's directory and whose source is the movie on the
        // provider server.
        Application app = RuntimeEnvironment.getApplication();
        SyncClient.prefs(app).edit().putString("token", stubs.household.createHousehold().code()).commit();
        String profile = SyncClient.request(app, "POST", "profiles", new JSONObject().put("name", "Alice"))
                .getJSONArray("profiles").getJSONObject(0).getString("id");
        SyncClient.prefs(app).edit().putString("profile", profile).commit();
        String key = "download:" + profile + ":movie:201";
        JSONObject record = new JSONObject().put("encrypted", true).put("managed", true).put("status", "interrupted")
                .put("error", "Téléchargement interrompu. Vous pouvez le reprendre.")
                .put("profile", profile).put("media", "movie:201").put("title", "Harbour of Glass").put("kind", "movie")
                .put("file", new File(DownloadStorage.directory(app), "harbour.ipfx").getPath())
                .put("source", stubs.providerUrl() + "movie/user1/pass1/201.mp4").put("playlist", "p1");
        SyncClient.prefs(app).edit().putString(key, record.toString()).commit();
        return key;
    }

    /**
     * Reads a download record back from the preferences; a missing key gives an empty object, so a
     * later getString throws JSONException.
     */
    private static JSONObject state(String key) throws Exception {
        return new JSONObject(SyncClient.prefs(RuntimeEnvironment.getApplication()).getString(key, "{}"));
    }

    /** "Reprendre le téléchargement" on the download's row of the downloads list, then the service it starts, to its end. */
    private static void resumeFromTheList(String key) throws Exception {
        // Taps the interrupted row, picks the first item of the dialog it opens and checks that
        // MediaDownloadService was started. Robolectric only records that intent, so the service
        // is built and started here with start id 1, and the test waits until it no longer reports
        // the key as active.
        find(library(true), "Harbour of Glass · Téléchargement interrompu").performClick();
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MediaDownloadService.class, started).create().startCommand(0, 1);
        await(() -> !MediaDownloadService.active(key));
    }

    /**
     * The phone's Android Keystore, which Robolectric does not emulate ("AndroidKeyStore not found"): AES keys
     * generated by alias, kept in memory and handed back by the KeyStore. The app's own code does the rest.
     */
    private static final class DeviceKeyStore extends Provider {
        /**
         * One map shared by the generator and the store, so a key generated under an alias is the
         * one the KeyStore later returns.
         */
        final Map<String, Key> keys = new ConcurrentHashMap<>();

        /**
         * Registers a KeyStore type named AndroidKeyStore and an AES KeyGenerator; newInstance is
         * overridden, so the empty class names are never used to load a class.
         */
        DeviceKeyStore() {
            super("AndroidKeyStore", "1", "device keystore");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                @Override public Object newInstance(Object parameter) { return new Store(); }
            });
            putService(new Service(this, "KeyGenerator", "AES", "", null, null) {
                @Override public Object newInstance(Object parameter) { return new Generator(); }
            });
        }

        /**
         * Only the parameter-spec init is supported, and its spec must be a KeyGenParameterSpec
         * whose alias names the key. Each generateKey makes a fresh random 32-byte (256-bit) AES
         * key and replaces any key already under that alias; without an init, the null alias makes
         * ConcurrentHashMap throw.
         */
        final class Generator extends KeyGeneratorSpi {
            private String alias;
            @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(int size, SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        /**
         * Holds only secret keys from the shared map: certificate queries answer null or false,
         * getKey ignores the password, load does nothing, and store is unsupported.
         */
        final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
            @Override public void engineLoad(InputStream stream, char[] password) {}
        }
    }

    /** J30: an interrupted download resumed from the downloads list is fetched again from the provider and kept encrypted. */
    @Test
    public void resumedDownloadIsStoredEncrypted() throws Exception {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // Added before the download so the app can create and later fetch its download key, and
        // removed in finally so later tests in the JVM find no AndroidKeyStore.
        Security.addProvider(new DeviceKeyStore());
        try {
            String key = interruptedDownload();
            resumeFromTheList(key);
            assertEquals("ready", state(key).getString("status"));

            byte[] original;
            // The clear bytes are fetched again from the record's source URL to compare against
            // the decrypted file.
            try (InputStream in = new URL(state(key).getString("source")).openStream()) { original = in.readAllBytes(); }
            File file = new File(state(key).getString("file"));
            // ISO-8859-1 maps each byte to one char, so "ftyp", the MP4 file-type box, shows up
            // only if plain MP4 bytes were stored.
            assertFalse(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("ftyp"));
            // Opened with the key from DownloadStorage, the reader must return exactly the
            // original bytes; the length is cast to int, which is enough for this small file.
            try (EncryptedVideoFile.EncryptedReader reader = new EncryptedVideoFile.EncryptedReader(file, DownloadStorage.getOrCreateKey())) {
                byte[] clear = new byte[(int) reader.getLength()];
                reader.read(0, clear, 0, clear.length);
                assertArrayEquals(original, clear);
            }
            // The downloads list must then show the title with the offline-available label at its
            // end.
            assertTrue(find(library(true), "Harbour of Glass").getText().toString().endsWith("Disponible hors connexion"));
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    /** J30: with "Wi-Fi only" (the default), a download resumed on a metered network waits for Wi-Fi and stores nothing. */
    @Test
    public void wifiOnlyDownloadWaitsOnAMeteredNetwork() throws Exception {
        // No key provider is added here; on a cellular network the record must stay interrupted
        // with the waiting-for-Wi-Fi message, no .part file may appear next to the target, and the
        // list row must end with the same notice.
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        String key = interruptedDownload();
        resumeFromTheList(key);
        assertEquals("interrupted", state(key).getString("status"));
        assertEquals("Téléchargement en attente du Wi-Fi.", state(key).getString("error"));
        assertFalse(new File(state(key).getString("file") + ".part").exists());
        assertTrue(find(library(true), "Harbour of Glass").getText().toString().endsWith("en attente du Wi-Fi."));
    }

    /** J33: on a phone, a tap on a D-pad driven button acts as the D-pad by where it lands; a swipe is no tap. */
    @Test
    public void tapOnASliderButtonActsAsTheDpad() {
        LibraryActivity host = library(false);
        // A 300 by 100 slider sits in a 600 by 200 frame that is measured and laid out explicitly,
        // so its size is known before any touch.
        SliderButton slider = new SliderButton(host, null);
        List<Direction> directions = new ArrayList<>();
        slider.setOnEvent(direction -> { directions.add(direction); return kotlin.Unit.INSTANCE; });
        FrameLayout frame = new FrameLayout(host);
        frame.addView(slider, new FrameLayout.LayoutParams(300, 100));
        host.setContentView(frame);
        frame.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 600, 200);

        // All touches land at y 50. A tap at x 280, in the right part of the 300-wide slider,
        // gives Right; a tap at x 20 gives Left; a press at 20 lifted at 200 moves 180 pixels and
        // gives nothing. The slider must also have taken focus.
        touch(slider, 280, 280);
        touch(slider, 20, 20);
        touch(slider, 20, 200);
        assertEquals(List.of(Direction.Right, Direction.Left), directions);
        assertTrue(slider.hasFocus());
    }

    /**
     * Sends a down and then an up 50 ms later, both at y 50, with the up at upX; equal x values
     * make a tap, and different ones a swipe.
     */
    private static void touch(View view, float downX, float upX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, upX, 50, 0));
    }
}
