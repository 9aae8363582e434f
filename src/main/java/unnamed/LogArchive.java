/*
 * Exports the application logs as a zip archive named after the application. writeTo builds the
 * whole archive in memory and then copies the bytes to the caller's stream. start only notifies
 * model change listeners. isReady, isEmpty and isEnabled always return false, and getName3 returns
 * null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

public final class LogArchive extends wmt.common.framework.MonitoringService implements DataExporter {

  public LogArchive(wmt.common.framework.DataSource source) {
    super(source);
  }

  public final void start() {
    this.notifyModelChangeListeners();
  }

  public final void finish() {
  }

  public final boolean isReady() {
    return false;
  }

  public final boolean isEmpty() {
    return false;
  }

  public final String getName3() {
    return null;
  }

  public final void writeTo(OutputStream out) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    ZipOutputStream zip;
    wmt.common.app.LogBundler.writeLogs(zip = new ZipOutputStream(buffer));
    // Closing finishes the zip's trailing entries before the buffer is read; reading the bytes
    // earlier would give an incomplete archive.
    zip.close();
    out.write(buffer.toByteArray());
  }

  public final String getPath() {
    return wmt.common.app.AppInfo.getApplicationName() + " logs.zip";
  }

  public final boolean isEnabled() {
    return false;
  }
}
