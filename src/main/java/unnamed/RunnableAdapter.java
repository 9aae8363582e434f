/*
 * Lets run be called from any thread by posting an ExitConfirmationTask built with this adapter to
 * the Swing event dispatch thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class RunnableAdapter implements Runnable {
  final DeferredUpdateThread owner;  

  RunnableAdapter( final DeferredUpdateThread owner ) {
    this.owner = owner;
  }

  public final void run() {
    SwingUtilities.invokeLater( new ExitConfirmationTask( this ) );
  }
}
