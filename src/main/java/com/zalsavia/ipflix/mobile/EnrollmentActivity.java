package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import org.json.JSONObject;

/**
 * EnrollmentActivity
 *
 * Redeems an invitation link to pair this device.
 */
public final class EnrollmentActivity extends Activity {
    /** Opens the profile picker and closes this screen. */
    private void openProfilePicker() {
        startActivity(new Intent(this, ProfilePickerActivity.class));
        // Finishing removes this screen, so going back does not return to the pairing prompt.
        finish();
    }

    /** Exchanges the invitation for a token and stores it. */
    private void redeemInvitation(String invitation) {
        SyncClient.WORK.execute(() -> {
            try {
                JSONObject body = new JSONObject().put("invitation", invitation);
                String token = SyncClient.request(this, "POST", "invitation/redeem", body).getString("token");
                // commit writes synchronously and returns false on failure. Such a failure, a
                // token shorter than 32 characters or a reply without "token" all lead to the same
                // error dialog.
                if (token.length() < 32 || !SyncClient.prefs(this).edit().putString("token", token).commit()) {
                    throw new IllegalStateException();
                }
                runOnUiThread(this::openProfilePicker);
            } catch (Exception ignored) {
                runOnUiThread(() -> {
                    // Skipped if the screen is already closing. Both the button and cancelling
                    // finish the activity.
                    if (!isFinishing()) UiStyle.show(new AlertDialog.Builder(this)
                        .setTitle("Association indisponible")
                        .setMessage("L’invitation a expiré, a été révoquée ou le serveur est indisponible. Réessayez depuis votre lien personnel.")
                        .setPositiveButton("Fermer", (dialog, which) -> finish())
                        .setOnCancelListener(dialog -> finish()));
                });
            }
        });
    }

    @Override
    /** Validates the invitation link and asks the user to confirm pairing. */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE prevents screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Uri intentUri = getIntent().getData();
        String fragment = intentUri == null ? null : intentUri.getFragment();
        // The whole fragment must be "token=" followed by 32 lowercase hex characters, a dot and
        // 64 more. Any other link closes the screen silently.
        if (intentUri == null || !"ipflix".equals(intentUri.getScheme()) || !"associer".equals(intentUri.getHost())
                || fragment == null || !fragment.matches("token=[a-f0-9]{32}\\.[a-f0-9]{64}")) {
            finish();
            return;
        }
        AlertDialog.Builder dialog;
        DialogInterface.OnCancelListener cancel;
        // Pairing state is checked before the invitation is used, so an existing token is never
        // overwritten from here.
        if (SyncClient.paired(this)) {
            dialog = new AlertDialog.Builder(this).setTitle("Appareil déjà associé")
                    .setMessage("Ce lien ne remplace pas le foyer déjà enregistré sur cet appareil.")
                    .setPositiveButton("Continuer", (unused, ignored) -> openProfilePicker());
            cancel = unused -> finish();
        } else {
            // Strips the 6-character "token=" prefix, leaving the 97-character invitation.
            String invitation = fragment.substring(6);
            dialog = new AlertDialog.Builder(this).setTitle("Rejoindre votre foyer préparé ?")
                    .setMessage("Streamora récupérera les profils et les playlists du foyer de cette invitation.")
                    .setNegativeButton("Annuler", (unused, ignored) -> finish())
                    .setPositiveButton("Associer", (unused, ignored) -> redeemInvitation(invitation));
            cancel = unused -> finish();
        }
        // Cancelling either dialog finishes the activity.
        UiStyle.show(dialog.setOnCancelListener(cancel));
    }
}
