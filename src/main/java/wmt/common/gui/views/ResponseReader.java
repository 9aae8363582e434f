package wmt.common.gui.views;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.SwingUtilities;

import unnamed.HostConnection;
import wmt.common.app.RestoreFile;

/**
 * Sends a backup file to the terminal on its own thread, with the file's password when it is
 * encrypted, and reports the end of the restore, or the failure message, in the restore dialog.
 */
final class ResponseReader extends Thread
{
    private final RestoreDialog dialog;
    private final RestoreFile backup;
    private final HostConnection connection;
    private final byte[] password;
    private final String failureMessage;

    ResponseReader(RestoreDialog dialog, String name, RestoreFile backup, HostConnection connection,
        byte[] password, String failureMessage)
    {
        super(name);
        this.dialog = dialog;
        this.backup = backup;
        this.connection = connection;
        this.password = password;
        this.failureMessage = failureMessage;
    }

    public final void run()
    {
        String reply;
        try
        {
            byte[] data = readFile(backup.getFile());
            InputStream secret = password == null ? null : new ByteArrayInputStream(password);
            reply = connection.sendBytes(data, secret);
        }
        catch (IOException exception)
        {
            reply = null;
        }
        final boolean done = reply != null;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (done)
                    RestoreDialog.showRestoreComplete(dialog);
                else
                {
                    // As startRestore does after its own error: the message, Close and no progress.
                    RestoreDialog.showError(dialog, failureMessage);
                    dialog.progressBar.setVisible(false);
                }
            }
        });
    }

    private static byte[] readFile(File file) throws IOException
    {
        InputStream in = new FileInputStream(file);
        try
        {
            byte[] data = new byte[(int)file.length()];
            int read = 0;
            while (read < data.length)
            {
                int count = in.read(data, read, data.length - read);
                if (count < 0)
                    break;
                read += count;
            }
            return data;
        }
        finally
        {
            in.close();
        }
    }
}
