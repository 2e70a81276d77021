/*
 * Runs the profile picker screen, which is built entirely in code. render() rebuilds the whole
 * view each time, from profiles(), which reads the household profile list cached in SyncClient
 * preferences under "profiles". Network calls (list or create profiles, redeem a pairing code,
 * issue a code, leave) run on SyncClient.WORK and post their results back to the main-thread
 * handler. Each success rewrites the cache and then calls render() again. The choosing flag lets
 * only one profile choice through until the activity resumes.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hub of the phone flow, opened after the splash: choose or create a household profile, pair this device
 * (6-digit code or private household code), show a code for another device, leave the household. A device
 * that is not paired has only the "local" profile. Started with the extra "profile_switch" (the process was
 * restarted for a profile switch), it goes on with the profile already chosen.
 */
public final class ProfilePickerActivity extends Activity {
    /**
     * Parallel to AVATAR_EMOJI: the avatar id at index i is shown as the emoji at the same index.
     */
    private static final String[] AVATAR_IDS = {"fox", "cat", "panda", "bear", "rabbit", "owl", "rocket", "popcorn"};
    private static final String[] AVATAR_EMOJI = {"🦊", "🐱", "🐼", "🐻", "🐰", "🦉", "🚀", "🍿"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout content;
    /**
     * Set by choose() and cleared in onResume, so a double tap cannot select twice, but a return
     * to this screen allows a new choice.
     */
    private boolean choosing;

    private interface InputCallback { void run(String value); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the layout first, so the content view exists even when a profile is chosen
        // straight away below.
        render();
        // The switch shortcut runs only on a fresh start and not on recreation, and only if the
        // saved profile id is still in the list. Otherwise the screen stays open.
        if (savedInstanceState == null && getIntent().getBooleanExtra("profile_switch", false)) {
            String id = SyncClient.profile(this);
            for (String[] profile : profiles()) {
                if (profile[0].equals(id)) {
                    choose(profile[0], profile[1]);
                    return;
                }
            }
        }
        // A paired device reloads the household's profiles from the server and re-renders when
        // they arrive.
        if (SyncClient.paired(this)) refreshProfiles(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        choosing = false;
    }

    /** The profiles offered: {id, name, avatar}. */
    private List<String[]> profiles() {
        List<String[]> result = new ArrayList<>();
        if (!SyncClient.paired(this)) {
            result.add(new String[]{"local", "Cet appareil", "initial"});
            return result;
        }
        try {
            JSONArray rows = new JSONArray(SyncClient.prefs(this).getString("profiles", "[]"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String id = row.optString("id");
                // Profile databases are named after the id, which must be 24 lowercase hex digits.
                if (id.matches("[a-f0-9]{24}"))
                    result.add(new String[]{id, row.optString("name", "Profil"), row.optString("avatar", "initial")});
            }
        } catch (Exception ignored) {
            // A damaged cache shows no profile until the next refresh.
        }
        return result;
    }

    private static String avatar(String name, String avatar) {
        for (int i = 0; i < AVATAR_IDS.length; i++) if (AVATAR_IDS[i].equals(avatar)) return AVATAR_EMOJI[i];
        // Without a known avatar id, the first letter of the name is used in upper case: "salon"
        // gives "S", and an empty name gives "?".
        return name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private void render() {
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.rgb(9, 15, 32));
        // Each call replaces content with a fresh layout, so the helpers below always add to the
        // newly shown screen.
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 24);
        scroll.addView(content);
        setContentView(scroll);
        boolean paired = SyncClient.paired(this);
        addLabel("Lumyplay · Qui regarde ?", 26);
        if (!paired && SyncClient.prefs(this).getBoolean("household_left", false))
            addLabel("Cet appareil n’est plus associé à un foyer. Associez-le de nouveau pour retrouver vos profils.", 16);
        String current = SyncClient.profile(this);
        Button focus = null;
        List<String[]> profiles = profiles();
        for (String[] profile : profiles) {
            Button button = addButton(avatar(profile[1], profile[2]) + "  " + profile[1]
                    + (profile[0].equals(current) ? " · profil actuel" : ""), () -> choose(profile[0], profile[1]));
            // Focus goes to the first profile button, unless a button for the current profile
            // appears, which then takes it.
            if (focus == null || profile[0].equals(current)) focus = button;
        }
        if (paired && profiles.isEmpty()) addLabel("Aucun profil dans ce foyer pour le moment. Créez le premier profil.", 16);
        addButton("Créer un profil", () -> showInputDialog("Nom du profil", false, this::createProfile));
        if (paired) {
            addButton("Associer un autre appareil", this::showPairingCode);
            addButton("Quitter le foyer", this::confirmLeave);
        } else {
            addButton("Associer cet appareil", () -> showInputDialog(
                    "Code d’association (6 chiffres) ou code privé du foyer", true, this::pair));
            addLabel("Le code à 6 chiffres s’affiche sur un appareil déjà associé : Profils et téléchargements → Associer un autre appareil.", 14);
        }
        addButton("Profils et téléchargements", () -> startActivity(new Intent(this, LibraryActivity.class)));
        addButton("Téléchargements", () -> startActivity(new Intent(this, LibraryActivity.class).putExtra("downloads", true)));
        if (focus != null) focus.requestFocus();
    }

    private void addLabel(String text, int size) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, 12, 0, 12);
        content.addView(label);
    }

    private Button addButton(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        // With touch-mode focus off, the first tap on a touch screen triggers the click instead of
        // only focusing the button.
        button.setFocusableInTouchMode(false);
        UiStyle.button(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 6, 0, 6);
        content.addView(button, params);
        button.setOnClickListener(view -> action.run());
        return button;
    }

    private void showInputDialog(String title, boolean secret, InputCallback callback) {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setInputType(secret ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("Valider", null).setNegativeButton("Annuler", null).create();
        // The click listener is attached once the dialog is shown, replacing the builder's null
        // listener. An empty or blank entry then leaves the dialog open instead of closing it.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String value = input.getText().toString().trim();
            if (!value.isEmpty()) {
                dialog.dismiss();
                callback.run(value);
            }
        }));
        UiStyle.show(dialog);
    }

    private void showToast(String message) {
        if (!isFinishing()) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void choose(String id, String name) {
        if (choosing) return;
        choosing = true;
        ProfileStorage.select(this, id, name);
    }

    /** Reloads the household's profiles (createName null) or creates one, then shows them. */
    private void refreshProfiles(String createName) {
        // Runs off the main thread. Creating a profile is a POST with the name, and reloading is a
        // GET. Both answer with the full "profiles" array.
        SyncClient.WORK.execute(() -> {
            try {
                JSONObject response = SyncClient.request(this, createName == null ? "GET" : "POST", "profiles",
                        createName == null ? null : new JSONObject().put("name", createName));
                // commit() writes synchronously, so the render() posted next already reads the new
                // list through profiles().
                SyncClient.prefs(this).edit().putString("profiles", response.getJSONArray("profiles").toString()).commit();
                // The activity may have finished while the request ran. In that case nothing is
                // redrawn.
                handler.post(() -> { if (!isFinishing()) render(); });
            } catch (Exception e) {
                handler.post(() -> showToast(SyncClient.errorMessage(e)));
            }
        });
    }

    private void createProfile(String name) {
        if (!SyncClient.paired(this)) {
            showToast("Associez d’abord cet appareil à votre foyer pour partager les profils.");
            return;
        }
        refreshProfiles(name);
    }

    /** Pairs with a 6-digit code (exchanged for a token) or a private household code used as the token. */
    private void pair(String entered) {
        SyncClient.WORK.execute(() -> {
            try {
                String value = entered.trim();
                // A 6-digit entry is redeemed on the server for the household token. Any other
                // entry is taken as the token itself.
                if (value.matches("[0-9]{6}")) {
                    value = SyncClient.request(this, "POST", "pairing/redeem", new JSONObject().put("code", value))
                            .getString("token");
                }
                // Any resulting value under 32 characters is rejected, and the catch below turns
                // this into the "enter the full code" message.
                if (value.length() < 32) throw new IllegalArgumentException();
                String previous = SyncClient.prefs(this).getString("token", "");
                // The new token is stored before the profiles request, and the earlier value is
                // put back if that request fails.
                SyncClient.prefs(this).edit().putString("token", value).commit();
                JSONObject response;
                try {
                    response = SyncClient.request(this, "GET", "profiles", null);
                } catch (Exception e) {
                    // Restore the previous token unless the household has been left meanwhile.
                    if (SyncClient.prefs(this).contains("token"))
                        SyncClient.prefs(this).edit().putString("token", previous).commit();
                    throw e;
                }
                // Pairing is confirmed only after the household's profile list has been fetched
                // and cached.
                SyncClient.prefs(this).edit().putString("profiles", response.getJSONArray("profiles").toString()).commit();
                handler.post(() -> {
                    if (isFinishing()) return;
                    showToast("Appareil associé à votre foyer.");
                    render();
                });
            } catch (Exception e) {
                handler.post(() -> showToast(e instanceof IllegalArgumentException
                        ? "Saisissez le code à 6 chiffres ou le code privé complet du foyer." : SyncClient.errorMessage(e)));
            }
        });
    }

    private void showPairingCode() {
        SyncClient.WORK.execute(() -> {
            try {
                // The server issues the code. The dialog shows the "code" field of the response,
                // or an empty line when the field is missing.
                JSONObject response = SyncClient.request(this, "POST", "pairing/code", new JSONObject());
                handler.post(() -> {
                    if (!isFinishing()) UiStyle.show(new AlertDialog.Builder(this)
                            .setTitle("Code d’association")
                            .setMessage(response.optString("code") + "\n\n"
                                    + "À saisir sur l’autre appareil dans Associer cet appareil. Valable 5 minutes, une seule utilisation.")
                            .setPositiveButton("Fermer", null));
                });
            } catch (Exception e) {
                handler.post(() -> showToast(SyncClient.errorMessage(e)));
            }
        });
    }

    private void confirmLeave() {
        UiStyle.show(new AlertDialog.Builder(this).setTitle("Quitter le foyer ?")
                .setMessage("Cet appareil sera déconnecté. Ses accès et téléchargements locaux ne seront plus disponibles. Les profils et playlists restent dans votre foyer. Lumyplay redémarrera sur l’association.")
                .setNegativeButton("Annuler", null)
                .setPositiveButton("Quitter", (dialog, which) -> SyncClient.WORK.execute(() -> {
                    try {
                        // Only a failure is reported here. The success path shows nothing from
                        // this screen.
                        SyncClient.leave(this);
                    } catch (Exception e) {
                        handler.post(() -> showToast("Déconnexion impossible. Vérifiez votre connexion puis réessayez."));
                    }
                })));
    }
}
