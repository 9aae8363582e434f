package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Custom {@link X509TrustManager} implementation that allows everything.
 * 
 */
final class TrustAllManager3 implements X509TrustManager {

  /**
   * Does nothing.
   */
  public void checkClientTrusted(X509Certificate[] certs, String authType) {}

  /**
   * Does nothing.
   */
  public void checkServerTrusted(X509Certificate[] certs, String authType) {}

  /**
   * Simply returns <code>null</code>.
   */
  public X509Certificate[] getAcceptedIssuers() {
    return(null);
  }
}
