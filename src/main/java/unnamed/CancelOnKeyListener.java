package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CancelOnKeyListener extends KeyAdapter {
  CancelOnKeyListener(CancelableWorker cancelableworker) {
    owner = cancelableworker;
  }

  public final void keyPressed(KeyEvent event) {
    owner.worker.cancel();
  }

  private CancelableWorker owner;
}
