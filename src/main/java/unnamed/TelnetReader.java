package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Runs a telnet dialog's session on its own thread: connects to the dialog's address on the telnet
 * port, logs in and appends the shell's output to the dialog until the connection ends. A failure
 * ends the session with the error added to the text shown.
 */
final class TelnetReader implements Runnable {

  /** The well-known telnet port. */
  static final int TELNET_PORT = 23;

  private final TelnetDialog dialog;

  TelnetReader(TelnetDialog dialog) {
    this.dialog = dialog;
  }

  public final void run() {
    try {
      this.dialog.socket = new Socket(TelnetDialog.getAddress(this.dialog), TELNET_PORT);
      this.dialog.inStream = this.dialog.socket.getInputStream();
      this.dialog.outStream = this.dialog.socket.getOutputStream();
      TelnetDialog.login(this.dialog);
      TelnetDialog.readOutput(this.dialog);
    } catch (IOException e) {
      synchronized (this.dialog.buffer) {
        this.dialog.buffer.append('\n').append(e.toString());
      }
      this.dialog.timer.start();
    }
  }
}
