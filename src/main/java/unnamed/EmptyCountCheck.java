/*
 * Startup gate that reports itself available only while the given sequence holds no entries. The
 * owning view is not kept.
 */
package unnamed;

import portal.publishers.Sequence;

final class EmptyCountCheck
    implements StartupGate {

  private Sequence counter;

  EmptyCountCheck(SntpSettingsView owner, Sequence counter) {
    this.counter = counter;
  }

  public final boolean isAvailable() {
    if (counter.getCount() == 0) {
      return true;
    }
    return false;
  }
}
