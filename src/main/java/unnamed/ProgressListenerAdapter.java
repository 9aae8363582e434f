package unnamed;

import wmt.common.app.ProgressCallback;

/**
 * Hands the progress of a host connection's download on to the connection's own listeners.
 */
final class ProgressListenerAdapter implements ProgressCallback {
   private final HostConnection owner;

   ProgressListenerAdapter(HostConnection owner) {
      this.owner = owner;
   }

   public final void setProgress(int progress) {
      HostConnection.notifyProgress(owner, progress);
   }

   /**
    * The end of the download sets every listener to 100 and finishes it.
    */
   public final void finish() {
      owner.notifyListeners();
   }
}
