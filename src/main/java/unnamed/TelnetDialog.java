package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * A dialog that shows the output of a telnet session to an address.
 */
public final class TelnetDialog
{

  private static TelnetDialog instance = null;
  private JDialog dialog = new JDialog(MainFrame.getFrame());
  private InetAddress address;
  Socket socket;
  JTextArea output = new JTextArea();
  OutputStream outStream;
  InputStream inStream;
  StringBuffer buffer = new StringBuffer();
  Timer timer = new Timer(100, new OutputRefresher(this));

  private TelnetDialog(InetAddress address)
  {
    this.dialog.setSize(new Dimension(500, 300));
    this.dialog.getContentPane().add(new JScrollPane(this.output), "Center");
    this.dialog.setLocationRelativeTo(this.dialog.getParent());
    this.output.setEditable(false);

    this.address = address;
    this.timer.setRepeats(false);
    Thread thread = new Thread(new TelnetReader(this));
    thread.start();
  }

  /**
   * Reads the input until the given text has been received.
   * 
   * @param text the text to wait for
   * @throws IOException if the stream ends first
   */
  private void waitFor(String text) throws IOException
  {
    // Look for this text
    int currIdx = 0;
    while (currIdx < text.length())
    {
      char ch = text.charAt(currIdx);
      int num = this.inStream.read();

      if (num == -1)
      {
        throw new IOException();
      }
      this.buffer.append((char) num);
      this.timer.start();
      if (ch == num)
      {
        currIdx += 1;
      }
      else
      {
        currIdx = (num == text.charAt(0)) ? 1 : 0;
      }
    }
  }

  /**
   * Shows the dialog for the address, replacing the one for another address.
   * 
   * @param address the address to connect to
   */
  public static void show(InetAddress address)
  {
    if (TelnetDialog.instance == null)
    {
      instance = new TelnetDialog(address);
    }
    else if (!(address == null ? instance.address == null : address.equals(instance.address)))
    {
      instance.dialog.dispose();
      try
      {
        if (instance.socket != null)
        {
          instance.socket.close();
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      instance = new TelnetDialog(address);
    }
    instance.dialog.setVisible(true);
  }

  /**
   * Logs in on the remote shell and starts the log output.
   */
  static void login(TelnetDialog dialog) throws IOException
  {
    dialog.waitFor("login:");
    dialog.outStream.write("root\r".getBytes());
    dialog.waitFor("Password:");
    dialog.outStream.write("PASSWORD_PLACEHOLDER\r".getBytes());
    dialog.waitFor("# ");
    dialog.outStream.write("log\r".getBytes());
  }

  /**
   * Appends everything read from the input to the buffer until the stream ends.
   */
  static void readOutput(TelnetDialog dialog) throws IOException
  {
    byte[] bytes = new byte[256];
    int read;
    while ((read = dialog.inStream.read(bytes)) != -1)
    {
      for (int i = 0; i < read; i++)
      {
        dialog.buffer.append((char) bytes[i]);
      }
      dialog.timer.start();
    }
  }

  /** The address the dialog's session connects to. */
  static InetAddress getAddress(TelnetDialog dialog)
  {
    return dialog.address;
  }
}
