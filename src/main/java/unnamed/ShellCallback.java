package unnamed;

import wmt.common.app.ProgressCallback;

/**
 * Forwards progress notifications to the event thread.
 */
final class ShellCallback implements ProgressCallback {

  final HostConnection owner;

  ShellCallback(HostConnection owner){
    this.owner = owner;
  }

  public final void setProgress(int percent){
    // Each task receives this callback, whose package-visible owner field leads to the connection,
    // and the percent is passed on unchanged.
    HostConnection.runOnEventThread(new RefreshTask6 (this, percent));
  }

  public final void finish() {
    HostConnection.runOnEventThread(new ShutdownTask2(this));
  }

}
