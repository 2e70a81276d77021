// Stand-in for com.google.firebase:firebase-auth (not served here). E-mail/password and token sign-in against the
// sign-in server named by the system property stubs.signin.url (POST {base}/signin, {base}/signin/token, {base}/token/refresh);
// with no such setting every call fails with a FirebaseAuthException. The session lives in memory for the
// process; network calls run on a background thread and complete the returned Task there.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class FirebaseAuth {
    /** Called on the main thread when the signed-in user changes, and once when registered. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** The system property holding the sign-in server's base URL. */
    public static final String URL_PROPERTY = "stubs.signin.url";

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-auth");
        t.setDaemon(true);
        return t;
    });
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return call("/signin", body, this::signedIn);
    }

    /** Signs in with a token the sign-in server issued (POST {base}/signin/token), such as the web sign-in hands over. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return call("/signin/token", body, this::signedIn);
    }

    /** Makes the user of a sign-in answer the current one. */
    private AuthResult signedIn(JsonObject session) {
        FirebaseUser user = new FirebaseUser(this, session);
        currentUser = user;
        notifyListeners();
        return () -> user;
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        onMain(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener l : listeners) onMain(() -> l.onAuthStateChanged(this));
    }

    private static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    /** POSTs body to {base}{path} on the background thread; the Task gets onAnswer(answer) or a FirebaseAuthException. */
    <T> Task<T> call(String path, JsonObject body, Function<JsonObject, T> onAnswer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(onAnswer.apply(post(path, body)));
            } catch (FirebaseAuthException e) {
                source.setException(e);
            } catch (IOException | RuntimeException e) {
                source.setException(new FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", String.valueOf(e)));
            }
        });
        return source.getTask();
    }

    private static JsonObject post(String path, JsonObject body) throws IOException, FirebaseAuthException {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            throw new FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED",
                    "No sign-in server set (system property " + URL_PROPERTY + ")");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base.trim().replaceAll("/+$", "") + path).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setConnectTimeout(15_000);
            c.setReadTimeout(15_000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            String text = readAll(code < 400 ? c.getInputStream() : c.getErrorStream());
            JsonObject answer;
            try {
                JsonElement e = JsonParser.parseString(text);
                answer = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                answer = new JsonObject();
            }
            if (code / 100 != 2) {
                String error = answer.has("error") ? answer.get("error").getAsString() : "HTTP_" + code;
                throw new FirebaseAuthException("ERROR_" + error, "Sign-in server answered " + code + ": " + error);
            }
            return answer;
        } finally {
            c.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
