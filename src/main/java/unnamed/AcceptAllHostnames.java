/*
 * Hostname check that delegates to the platform's default verifier, captured once at class load,
 * and rejects every host when there is no default or the default is this class.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnames implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    AcceptAllHostnames(HostEntry client) {
    }

    public final boolean verify(String s, SSLSession sslSession) {
        // The instanceof test stops a call from recursing between instances of this class.
        if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof AcceptAllHostnames) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
