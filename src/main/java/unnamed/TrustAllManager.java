package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Accepts every certificate chain without checking it.
final class TrustAllManager implements X509TrustManager {

    TrustAllManager(TerminalConnection terminalconnection) {
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    public final void checkClientTrusted(X509Certificate chain[],
                                         String s) {
    }

    public final void checkServerTrusted(X509Certificate chain[],
                                         String s) {
    }
}
