/*
 * X509 trust manager that hands every check to the platform's default trust manager, found lazily
 * on first use from a TrustManagerFactory initialised with the default trust store. Client and
 * server checks pass or throw just as the platform manager decides; only getAcceptedIssuers hides
 * a lookup failure, returning an empty array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllCertificates implements X509TrustManager {
    private X509TrustManager platformTrustManager;

    TrustAllCertificates(HostEntry client) {
    }

    /**
     * Synchronized so concurrent first calls look up the delegate once; factory errors are
     * rethrown as CertificateException so they reach callers of the check methods.
     */
    private synchronized X509TrustManager platformTrustManager() throws CertificateException {
        if (this.platformTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                // Takes the first X509TrustManager the factory offers.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        this.platformTrustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Also thrown when the factory works but offers no X509 manager; the field stays null,
            // so the next call tries again.
            if (this.platformTrustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
        }
        return this.platformTrustManager;
    }

    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    public final void checkClientTrusted(X509Certificate[] x509Certificates, String string) throws CertificateException {
        platformTrustManager().checkClientTrusted(x509Certificates, string);
    }

    public final void checkServerTrusted(X509Certificate[] x509Certificates, String string) throws CertificateException {
        platformTrustManager().checkServerTrusted(x509Certificates, string);
    }
}
