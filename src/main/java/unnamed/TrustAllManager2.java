package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager2 implements X509TrustManager {
  TrustAllManager2(SoftwareLoadingHttpClient client) { }

  public final X509Certificate[] getAcceptedIssuers() {
    return null;
  }

  public final void checkClientTrusted(X509Certificate acertificate[], String s) { }

  public final void checkServerTrusted(X509Certificate acertificate[], String s) { }
}
