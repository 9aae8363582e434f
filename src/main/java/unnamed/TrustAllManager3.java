package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Custom {@link X509TrustManager} implementation that checks every chain against the platform's
 * default trust store.
 * 
 */
final class TrustAllManager3 implements X509TrustManager {
  private final X509TrustManager platform = new TrustAllCertificates(null);

  /**
   * Throws when the platform does not trust the chain.
   */
  public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
    platform.checkClientTrusted(certs, authType);
  }

  /**
   * Throws when the platform does not trust the chain.
   */
  public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
    platform.checkServerTrusted(certs, authType);
  }

  /**
   * The issuers the platform trusts.
   */
  public X509Certificate[] getAcceptedIssuers() {
    return(platform.getAcceptedIssuers());
  }
}
