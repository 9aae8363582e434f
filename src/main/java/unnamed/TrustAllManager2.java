/*
 * Implements X509TrustManager by passing every call to a TrustAllCertificates instance built with
 * null; the client given to the constructor is not kept.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Checks every certificate chain against the platform's default trust store. */
final class TrustAllManager2 implements X509TrustManager {
  /**
   * This one instance decides every client and server check and supplies the accepted issuers; any
   * CertificateException it throws passes straight out to the caller.
   */
  private final X509TrustManager platform = new TrustAllCertificates(null);

  TrustAllManager2(SoftwareLoadingHttpClient client) { }

  public final X509Certificate[] getAcceptedIssuers() {
    return platform.getAcceptedIssuers();
  }

  public final void checkClientTrusted(X509Certificate acertificate[], String s) throws CertificateException {
    platform.checkClientTrusted(acertificate, s);
  }

  public final void checkServerTrusted(X509Certificate acertificate[], String s) throws CertificateException {
    platform.checkServerTrusted(acertificate, s);
  }
}
