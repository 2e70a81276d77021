/*
 * Builds a scrollable settings screen in code with two tabs: the downloaded videos on this device,
 * or profiles, household pairing, playback and update settings. The tab state lives in
 * downloadsMode, and each tab click or refresh rebuilds the whole view through render. Network
 * calls run on SyncClient.WORK, and their results or errors come back to the main thread through
 * handler before any dialog or toast is shown. Pairing turns a six-digit code into a token, stores
 * it, then checks it with a profiles request before the profile picker opens.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Screen for profiles, device pairing, settings and the videos downloaded on this device.
 */
public final class LibraryActivity extends Activity {
    /**
     * Bound to the main looper so that work posted from the background executor can safely touch
     * views, dialogs and toasts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout content;
    /**
     * Starts from the "downloads" intent extra, defaulting to false, and is then flipped by the
     * tab buttons; render reads it on every rebuild.
     */
    private boolean downloadsMode;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadsMode = getIntent().getBooleanExtra("downloads", false);
        render();
    }

    /**
     * Each call throws away the previous view tree and replaces content, so addLabel and addButton
     * must only run after content is reassigned here; the refresh buttons simply call this again.
     */
    public void render() {
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.rgb(9, 15, 32));
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 24);
        scroll.addView(content);
        setContentView(scroll);
        addLabel("Lumyplay · Profils et téléchargements", 26);
        addLabel("Profil : " + SyncClient.prefs(this).getString("profile_name", "Cet appareil"), 18);
        LinearLayout tabs = new LinearLayout(this);
        content.addView(tabs);
        for (String label : new String[]{"Profils et réglages", "Téléchargements"}) {
            Button tab = new Button(this); tab.setText(label); UiStyle.tab(tab);
            // A tab is selected when the mode matches its label; for example with downloadsMode
            // false, "Profils et réglages" gives false == false, so that tab is selected.
            tab.setSelected(downloadsMode == label.equals("Téléchargements"));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tab.setOnClickListener(view -> { downloadsMode = label.equals("Téléchargements"); render(); });
        }
        // The downloads tab shows only the saved videos and navigation, then returns before any of
        // the household or settings controls are added.
        if (downloadsMode) {
            addLabel(NetworkState.online(this) ? "Vidéos enregistrées sur cet appareil"
                    : "Hors connexion · vos vidéos restent disponibles", 16);
            OfflineDownloads.list(this, content);
            addButton("Choisir un profil", () -> openProfilePicker(false));
            addButton("Actualiser", this::render);
            addButton("Retour", this::finish);
            return;
        }
        // The household link and leave actions appear only once a token is paired.
        if (SyncClient.paired(this)) {
            addButton("Appareils du foyer sur le site", () -> {
                try { startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://household.example/compte#appareils"))); }
                catch (Exception e) { showToast("Ouvrez Mon foyer sur household.example depuis votre navigateur."); }
            });
            addButton("Quitter le foyer", () ->
                    UiStyle.show(new AlertDialog.Builder(this).setTitle("Quitter le foyer ?")
                    .setMessage("Cet appareil sera déconnecté. Ses accès et téléchargements locaux ne seront plus disponibles. Les profils et playlists restent dans votre foyer. Lumyplay redémarrera sur l’association.")
                    .setNegativeButton("Annuler", null)
                    .setPositiveButton("Quitter", (dialog, which) -> SyncClient.WORK.execute(() -> {
                        // Leaving runs on the worker thread; only a failure is reported here,
                        // posted back to the main thread for the toast.
                        try { SyncClient.leave(LibraryActivity.this); }
                        catch (Exception e) { handler.post(() -> showToast("Déconnexion impossible. Vérifiez votre connexion puis réessayez.")); }
                    }))));
        }
        addButton("Choisir un profil", () -> openProfilePicker(false));
        addButton("Créer un profil", () -> showInputDialog("Nom du profil", false,
                name -> syncProfiles(name)));
        // The label is fixed from the pairing state at render time, and the click checks the state
        // again to choose between issuing a code and entering one.
        addButton(SyncClient.paired(this) ? "Associer un autre appareil" : "Associer cet appareil", () -> {
            if (SyncClient.paired(this)) {
                SyncClient.WORK.execute(() -> {
                    try {
                        // An already paired device asks the server for a new code and shows it in
                        // a dialog once the request returns.
                        JSONObject response = SyncClient.request(this, "POST", "pairing/code", new JSONObject());
                        handler.post(() -> UiStyle.show(new AlertDialog.Builder(this)
                                .setTitle("Code d’association")
                                .setMessage(response.optString("code") + "\n\n" +
                                        "À saisir sur l’autre appareil dans Associer cet appareil. Valable 5 minutes, une seule utilisation.")
                                .setPositiveButton("Fermer", null)));
                    } catch (Exception e) { handler.post(() -> showToast(SyncClient.errorMessage(e))); }
                });
            } else showInputDialog("Code d’association (6 chiffres) ou code privé du foyer", true, token ->
                SyncClient.WORK.execute(() -> {
                    try {
                        String value = token.trim();
                        // Exactly six digits are redeemed for a token, while any other input is
                        // used as the token itself.
                        if (value.matches("[0-9]{6}")) {
                            JSONObject response = SyncClient.request(this, "POST", "pairing/redeem",
                                    new JSONObject().put("code", value));
                            value = response.getString("token");
                        }
                        // Shorter values are rejected by throwing, which reaches the outer catch
                        // and is shown through SyncClient.errorMessage.
                        if (value.length() < 32) throw new IllegalArgumentException();
                        String previous = SyncClient.prefs(this).getString("token", "");
                        // commit writes synchronously, so the new token is stored before the
                        // verification request below runs.
                        SyncClient.prefs(this).edit().putString("token", value).commit();
                        try {
                            // The response is ignored; this request only checks that the stored
                            // token is accepted.
                            SyncClient.request(this, "GET", "profiles", null);
                        } catch (Exception e) {
                            // Restore the previous token unless the household has been left meanwhile.
                            if (SyncClient.prefs(this).contains("token"))
                                SyncClient.prefs(this).edit().putString("token", previous).commit();
                            // Rethrowing after the rollback lets the outer catch show the error
                            // instead of opening the picker.
                            throw e;
                        }
                        handler.post(() -> openProfilePicker(false));
                    } catch (Exception e) { handler.post(() -> showToast(SyncClient.errorMessage(e))); }
                }));
        });
        addLabel(SyncClient.paired(this)
                ? "Pour connecter une autre Fire TV ou un téléphone : choisissez Associer un autre appareil, puis saisissez le code à 6 chiffres sur le nouvel appareil. Il est valable 5 minutes."
                : "Le code à 6 chiffres s’affiche sur un appareil déjà associé : Profils et téléchargements → Associer un autre appareil. Aucun appareil associé ? Obtenez un code depuis Mon foyer sur household.example.", 14);
        // The Wi-Fi options are left out on televisions; video downloads default to Wi-Fi only,
        // while update downloads default to off.
        if (!isTelevision(this)) {
            CheckBox wifiOnly = new CheckBox(this); wifiOnly.setTextColor(Color.WHITE);
            wifiOnly.setText("Vidéos : télécharger en Wi-Fi uniquement");
            wifiOnly.setChecked(SyncClient.prefs(this).getBoolean("wifi_only", true));
            wifiOnly.setOnCheckedChangeListener((button, checked) -> SyncClient.prefs(this).edit()
                    .putBoolean("wifi_only", checked).apply());
            UiStyle.button(wifiOnly); content.addView(wifiOnly);
            CheckBox updateWifiOnly = new CheckBox(this);
            updateWifiOnly.setText("Mises à jour : télécharger en Wi-Fi uniquement");
            updateWifiOnly.setChecked(SyncClient.prefs(this).getBoolean("update_wifi_only", false));
            updateWifiOnly.setOnCheckedChangeListener((button, checked) -> SyncClient.prefs(this).edit()
                    .putBoolean("update_wifi_only", checked).apply());
            UiStyle.button(updateWifiOnly); content.addView(updateWifiOnly);
        }
        // The picker receives render as its callback, so the delay shown in this label is
        // refreshed after a choice.
        addButton("Épisode suivant : " + ResumeBanner.delayLabel(this), () ->
                ResumeBanner.showDelayPicker(this, this::render));
        addButton("Synchroniser les playlists de ce profil",
                () -> ProfileLoadingActivity.open(this, false, true));
        addButton("Envoyer un diagnostic", () -> Diagnostics.offer(this));
        addButton("Nouveautés de cette version", () -> Changelog.show(this, true));
        addButton("Vérifier les mises à jour Lumyplay", () -> ReleaseManager.check(this, true));
        // The settings tab also ends with the list of downloads, so it repeats what the downloads
        // tab shows.
        addLabel("Téléchargements sur cet appareil", 22);
        OfflineDownloads.list(this, content);
        addButton("Actualiser", this::render);
        addButton("Retour", this::finish);
    }

    private void addLabel(String text, int size) {
        TextView label = new TextView(this); label.setText(text); label.setTextSize(size);
        label.setTextColor(Color.WHITE); label.setPadding(0, 12, 0, 12); content.addView(label);
    }

    /**
     * Layout params -1 and -2 make the button full width and wrap-content high; turning off focus
     * in touch mode lets the first tap fire the click.
     */
    private void addButton(String text, Runnable action) {
        Button button = new Button(this); button.setText(text);
        button.setFocusableInTouchMode(false);
        UiStyle.button(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, 6, 0, 6); content.addView(button, params);
        button.setOnClickListener(view -> action.run());
    }

    private interface InputCallback { void run(String value); }

    /**
     * The positive button gets its listener only once the dialog is shown, which replaces the
     * builder's default dismiss, so empty or blank input leaves the dialog open.
     */
    private void showInputDialog(String title, boolean secret, InputCallback callback) {
        EditText input = new EditText(this); input.setSingleLine(true);
        input.setInputType(secret ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("Valider", null).setNegativeButton("Annuler", null).create();
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> {
                    String value = input.getText().toString().trim();
                    // The callback receives the trimmed text, and only after the dialog has been
                    // dismissed.
                    if (!value.isEmpty()) { dialog.dismiss(); callback.run(value); }
                }));
        UiStyle.show(dialog);
    }

    /**
     * CLEAR_TOP together with finish keeps this screen out of the back stack once the picker is
     * open.
     */
    private void openProfilePicker(boolean update) {
        startActivity(new Intent(this, ProfilePickerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * A null name fetches the profiles, and any other name creates that profile; both store the
     * returned profiles array as JSON before the picker opens.
     */
    private void syncProfiles(String createName) {
        if (!SyncClient.paired(this)) {
            showToast("Associez d’abord cet appareil à votre foyer pour partager les profils.");
            return;
        }
        SyncClient.WORK.execute(() -> {
            try {
                JSONObject response = SyncClient.request(this, createName == null ? "GET" : "POST", "profiles",
                        createName == null ? null : new JSONObject().put("name", createName));
                String profiles = response.getJSONArray("profiles").toString();
                SyncClient.prefs(this).edit().putString("profiles", profiles).commit();
                handler.post(() -> onProfilesSynced(profiles));
            } catch (Exception e) {
                handler.post(() -> {
                    // On failure the cached list, if one exists, still opens the picker after the
                    // error toast.
                    String cached = SyncClient.prefs(this).getString("profiles", null);
                    showToast(SyncClient.errorMessage(e));
                    if (cached != null) onProfilesSynced(cached);
                });
            }
        });
    }

    private void onProfilesSynced(String profilesJson) {
        // Guarded so that a callback arriving after the screen has closed does not launch another
        // activity.
        if (!isFinishing()) openProfilePicker(false);
    }

    private void showToast(String message) {
        if (!isFinishing()) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns false when the system service is unavailable, otherwise true only in television UI
     * mode.
     */
    public static boolean isTelevision(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
