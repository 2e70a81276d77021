// Stand-in for com.google.firebase:firebase-auth (not served here): the signed-in account of a sign-in
// answer {uid, email, idToken, refreshToken, expiresIn}; getIdToken refreshes through POST {base}/token/refresh.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private volatile String idToken;
    private volatile String refreshToken;
    private volatile long expiresAtMillis;

    FirebaseUser(FirebaseAuth auth, JsonObject session) {
        this.auth = auth;
        this.uid = session.get("uid").getAsString();
        this.email = session.has("email") && !session.get("email").isJsonNull() ? session.get("email").getAsString() : null;
        update(session);
    }

    private void update(JsonObject session) {
        idToken = session.get("idToken").getAsString();
        refreshToken = session.get("refreshToken").getAsString();
        long seconds = session.has("expiresIn") ? session.get("expiresIn").getAsLong() : 3600;
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The provider of the account system, always "firebase" for a user. */
    public String getProviderId() {
        return "firebase";
    }

    /** The current ID token; a new one from the server when forced or within a minute of expiry. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!forceRefresh && System.currentTimeMillis() < expiresAtMillis - 60_000) {
            return Tasks.forResult(new GetTokenResult(idToken));
        }
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", refreshToken);
        return auth.call("/token/refresh", body, session -> {
            update(session);
            return new GetTokenResult(idToken);
        });
    }
}
