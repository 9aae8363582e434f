package wmt.common.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import portal.help.HelpVersionChecker;
import portal.help.HtmlHelpSubsystem;

import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.ObjectBinding;
import unnamed.Scope;

import wmt.common.framework.EventOID;

/**
 * The application-wide services the screens look up: the on-line help, built once over the help
 * set installed beside the program, and the preferences the screens keep their settings in.
 */
public final class AppServices
{
    /** The folder of the help set, under the folder the program runs in. */
    private static final String HELP_FOLDER = "help";

    /** The file of the help set that names its version. */
    private static final String VERSION_FILE = "version.txt";

    private static HelpSubsystem helpSubsystem;

    /** The session the help was built for. */
    private static Object helpSession;

    private AppServices()
    {
    }

    /**
     * The help of the scope's terminal, built once for each session. Without an installed help
     * set, a help that says so; a caller with no scope gets the help of the last session, or that
     * one.
     */
    public static synchronized HelpSubsystem getHelpSubsystem(final Scope scope)
    {
        final File helpPath = new File(System.getProperty("user.dir"), HELP_FOLDER);
        if (!new File(helpPath, "en").isDirectory())
        {
            return new MissingHelpSubsystem();
        }
        if (scope != null && scope.getSession() != helpSession)
        {
            helpSession = scope.getSession();
            helpSubsystem = new HtmlHelpSubsystem(helpPath, MainFrame.getInstance(),
                new ObjectBinding(scope),
                new HelpVersionChecker(readVersion(helpPath), AppInfo.getVersion()));
        }
        return helpSubsystem != null ? helpSubsystem : new MissingHelpSubsystem();
    }

    /** The preferences node the screens keep their schedules in. */
    public static Preferences preferences()
    {
        return AppPreferences.getScheduleNode();
    }

    /** The first line of the help set's version file, or null when there is none. */
    private static String readVersion(final File helpPath)
    {
        final File file = new File(helpPath, VERSION_FILE);
        if (!file.isFile())
        {
            return null;
        }
        try
        {
            final BufferedReader reader = new BufferedReader(new FileReader(file));
            try
            {
                final String line = reader.readLine();
                return line == null ? null : line.trim();
            }
            finally
            {
                reader.close();
            }
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /** The help while no help set is installed: it has no topics and says so when asked. */
    static final class MissingHelpSubsystem implements HelpSubsystem
    {
        public final boolean doesHelpSetExist()
        {
            return false;
        }

        public final boolean doesTopicIdExist(final EventOID oid)
        {
            return false;
        }

        public final void showEventOID(final EventOID oid)
        {
            showWarningMessage();
        }

        public final void showManualTopic(final String topicId)
        {
            showWarningMessage();
        }

        public final void showWarningMessage()
        {
            JOptionPane.showMessageDialog(MainFrame.getInstance(),
                Messages.noHelpText.format(new String[0]), AppInfo.getPortalName(),
                JOptionPane.WARNING_MESSAGE);
        }
    }
}
