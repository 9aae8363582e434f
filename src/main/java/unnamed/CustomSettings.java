package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import wmt.common.app.AppPreferences;

/**
 * Moves the user's custom settings (the preferences' custom node) to and from a file.
 */
public final class CustomSettings
{
    private CustomSettings()
    {
    }

    public static void exportTo(File file)
    {
        try
        {
            OutputStream out = new FileOutputStream(file);
            try
            {
                AppPreferences.getCustomNode().exportSubtree(out);
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception e)
        {
            showError(e);
        }
    }

    public static void importFrom(File file)
    {
        try
        {
            InputStream in = new FileInputStream(file);
            try
            {
                Preferences.importPreferences(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            showError(e);
        }
    }

    private static void showError(Exception e)
    {
        ErrorReporter.printError(e);
        JOptionPane.showMessageDialog(MainFrame.getFrame(), e.getMessage(), Messages.SETTINGS_FILE_DESCRIPTION.format(new String[0]),
            JOptionPane.ERROR_MESSAGE);
    }
}
