package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts every certificate chain; the host connection only uses it to set up
 * an SSL context from which it reads the default cipher suites.
 */
final class PermissiveTrustManager implements X509TrustManager {

   public final void checkClientTrusted(X509Certificate[] chain, String authType) {
   }

   public final void checkServerTrusted(X509Certificate[] chain, String authType) {
   }

   public final X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
   }
}
