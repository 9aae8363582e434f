package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs when a telnet dialog's timer fires: shows all text read so far and scrolls to its end.
 */
final class OutputRefresher implements ActionListener {
  private final TelnetDialog dialog;

  OutputRefresher(TelnetDialog dialog) {
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent event) {
    // The reader thread appends to the buffer, so it is read under its lock.
    final String text;
    synchronized (dialog.buffer) {
      text = dialog.buffer.toString();
    }
    dialog.output.setText(text);
    dialog.output.setCaretPosition(text.length());
  }
}
