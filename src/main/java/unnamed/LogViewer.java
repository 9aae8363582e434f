package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the connection log file in a window over the main window.
 */
public final class LogViewer
{
    private LogViewer()
    {
    }

    public static void show(File logFile)
    {
        String text;
        try
        {
            text = read(logFile);
        }
        catch (IOException e)
        {
            JOptionPane.showMessageDialog(MainFrame.getFrame(), e.getMessage(), logFile.getName(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        JTextArea area = new JTextArea(text, 30, 90);
        area.setEditable(false);
        JDialog dialog = new JDialog(MainFrame.getFrame(), logFile.getPath(), false);
        dialog.getContentPane().add(new JScrollPane(area));
        dialog.pack();
        dialog.setLocationRelativeTo(MainFrame.getFrame());
        dialog.setVisible(true);
    }

    private static String read(File file) throws IOException
    {
        StringBuffer text = new StringBuffer();
        InputStream in = new FileInputStream(file);
        try
        {
            Reader reader = new InputStreamReader(in, "UTF-8");
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) > 0)
            {
                text.append(buffer, 0, n);
            }
        }
        finally
        {
            in.close();
        }
        return text.toString();
    }
}
