package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONObject;

/**
 * Where the encrypted downloads are kept (no-backup storage) and the device-bound key that protects them
 * (AES-256-GCM in the Android Keystore, never exported). Also reached as OfflineMediaStore.
 */
final class DownloadStorage {
    private static final String KEY_ALIAS = "ipflix-downloads";

    private DownloadStorage() {}

    /** The downloads directory, created when missing; null when it cannot be created. */
    static File directory(Context context) {
        File directory = new File(context.getNoBackupFilesDir(), "downloads");
        if (!directory.isDirectory() && !directory.mkdirs()) return null;
        return directory;
    }

    /** The file of a download record, accepted only inside the downloads directory. */
    static File verifyFile(Context context, JSONObject record) throws IOException {
        File directory = directory(context);
        String path = record.optString("file", "");
        if (directory == null || path.isEmpty()) throw new IOException("Téléchargement introuvable.");
        File file = new File(path).getCanonicalFile();
        File parent = file.getParentFile();
        if (parent == null || !parent.equals(directory.getCanonicalFile()) || !file.getName().endsWith(".ipfx"))
            throw new IOException("Emplacement de téléchargement refusé.");
        return file;
    }

    /** The Keystore key of the downloads, generated on first use. */
    static synchronized SecretKey getOrCreateKey() throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        Key existing = store.getKey(KEY_ALIAS, null);
        if (existing instanceof SecretKey) return (SecretKey) existing;
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
