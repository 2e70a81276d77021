/*
 * Holds static settings: the API base URL, an activation key and the updates URL, the two URLs
 * read once from system properties at class load. When a PEM path property is set, the static
 * initializer also installs a process-wide HTTPS socket factory that accepts the system's trusted
 * certificates plus that one. fetchBootstrap appends a path directly to mApiUrl, so any
 * replacement value needs a trailing slash.
 */
package com.renvavo.nextvproject.RTX;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class mConfig {
    /** Household server; the system property {@code ipflix.apiUrl} points a run or test at another one. */
    public static String mApiUrl = System.getProperty("ipflix.apiUrl", "https://server.example/");
    public static String mActivationKey = "";
    /** Release-notes host; the system property {@code ipflix.updatesUrl} points a run or test at another one. */
    public static String mUpdatesUrl = System.getProperty("ipflix.updatesUrl", "https://updates.example/");

    static {
        // Runs once on class load; an unusable certificate throws IllegalStateException, which
        // surfaces as ExceptionInInitializerError and leaves the class unusable.
        trustCertificate(System.getProperty("ipflix.trustPem"));
    }

    /**
     * Only when the system property {@code ipflix.trustPem} names a PEM certificate (runs and tests against a
     * stand-in with a self-signed certificate): HTTPS connections also trust that certificate, besides the
     * system's. Without the property nothing changes.
     */
    private static void trustCertificate(String pemPath) {
        // Null or empty means nothing is installed.
        if (pemPath == null || pemPath.isEmpty()) return;
        try (InputStream input = new FileInputStream(pemPath)) {
            final X509Certificate certificate = (X509Certificate)
                CertificateFactory.getInstance("X.509").generateCertificate(input);
            final KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls creates an empty store that then holds only the one certificate.
            store.load(null, null);
            store.setCertificateEntry("ipflix-trusted", certificate);
            final X509TrustManager extra = trustManager(store);
            // A null store makes the factory use the platform's default trust anchors.
            final X509TrustManager system = trustManager(null);
            final X509TrustManager combined = new X509TrustManager() {
                @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Client checks use only the system trust.
                    system.checkClientTrusted(chain, authType);
                }
                @Override public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    try {
                        // The system check runs first; only when it rejects does the extra
                        // certificate get its turn, and if that also fails its exception
                        // propagates.
                        system.checkServerTrusted(chain, authType);
                    } catch (CertificateException notSystem) {
                        extra.checkServerTrusted(chain, authType);
                    }
                }
                @Override public X509Certificate[] getAcceptedIssuers() {
                    final X509Certificate[] issuers = system.getAcceptedIssuers();
                    // The copy gains one slot for the extra certificate: 150 system issuers become
                    // 151, with this certificate last.
                    final X509Certificate[] all = java.util.Arrays.copyOf(issuers, issuers.length + 1);
                    all[issuers.length] = certificate;
                    return all;
                }
            };
            final SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{combined}, null);
            // Applies to every HttpsURLConnection created afterwards in the process.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            // Any failure is reported together with the path that was tried.
            throw new IllegalStateException("Unusable certificate in ipflix.trustPem: " + pemPath, e);
        }
    }

    /**
     * Returns the first X509TrustManager the default-algorithm factory gives for the store, and
     * throws when there is none.
     */
    private static X509TrustManager trustManager(KeyStore store) throws Exception {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        for (TrustManager manager : factory.getTrustManagers())
            if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
        throw new IllegalStateException("No X509TrustManager");
    }
}
