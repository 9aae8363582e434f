/*
 * Maps event OIDs and topic ids to HTML pages under the help base path and shows them through a
 * background display thread. An event OID gets a prefix and is looked up in an OID-to-topic XML
 * mapping; a found topic goes to showManualTopic. showManualTopic stores the id in _displayId and
 * notifies _signal for HelpDisplayThread. Requests are dropped until the terminal type is
 * available. The constructor starts the thread, registers a TerminalTypeListener and checks the
 * type once; the listener is removed when the type arrives. Missing topics are reported through
 * RedirectErrorDialog on the event thread, which can redirect to a fallback topic.
 */
package portal.help;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import unnamed.LocalizedText;
import unnamed.ObjectBinding;
import unnamed.Refreshable3;
import unnamed.Messages;
import unnamed.ResourceState;

import wmt.common.app.ContextSenstiveHelpID;
import wmt.common.app.HelpSubsystem;
import wmt.common.framework.EventOID;

public final class HtmlHelpSubsystem implements HelpSubsystem {
    /**
     * Resolves to separator, en, separator, OIDToHelpMapping.xml and is appended to the raw base
     * path. For example, base /help gives /help/en/OIDToHelpMapping.xml, the same en folder that
     * holds the pages.
     */
    private static final String ALARM_XML_PATH = new StringBuffer().append(File.separator).append("en").append(File.separator).append("OIDToHelpMapping.xml").toString();
    /**
     * getTopicId puts this prefix in front of every OID before the mapping lookup.
     */
    private static final String OID_TO_HELP_OID_START = ".1.3.6.1.4.1.2509.";
    private static final String INU_OID = "7.3.";
    private static final String IDU_OID = "7.4.";
    /**
     * Fallback topic offered when an alarm OID has no mapped topic.
     */
    private static final String ALARM_BASE_ID = "EclipseAlarms";
    /**
     * HelpDisplayThread offers the same literal as its fallback topic when a page is missing.
     */
    private static final String PORTAL_MANUAL_ID = "EUPC01PortalIntroduction";
    private File _oidtoTopicIdXmlFile;
    private final File _helpBasePath;
    final JFrame _mainFrame;
    /**
     * The topic currently requested. It is null until the first accepted request and is written
     * only while holding _signal.
     */
    String _displayId = null;
    /**
     * Monitor shared with HelpDisplayThread for handing over topic ids.
     */
    final Object _signal = new Object();
    private HelpVersionChecker _versionChecker;
    /**
     * Stays null until the terminal type binding is available; while null, showManualTopic drops
     * requests.
     */
    private ResourceState _terminalType;
    /**
     * Topic ids starting with this prefix, in any case, can be swapped for a terminal-specific
     * prefix in getDisplayFile.
     */
    private static final String STANDARD_HELP_PREFIX = "EU";

    public HtmlHelpSubsystem(File helpBasePath, JFrame mainFrame, ObjectBinding terminalType, HelpVersionChecker versionChecker) {
        // _helpBasePath points at the en folder, while the mapping file path below is built from
        // the raw base path plus ALARM_XML_PATH.
        _helpBasePath = new File(helpBasePath, "en");
        _mainFrame = mainFrame;
        _oidtoTopicIdXmlFile = new File(new StringBuffer().append(helpBasePath).append(ALARM_XML_PATH).toString());
        _versionChecker = versionChecker;
        // The thread can start before the terminal type is known, because it only waits on _signal
        // until a topic arrives.
        startDisplayThread();
        TerminalTypeListener listener = new TerminalTypeListener(this, terminalType);
        terminalType.addListener(listener);
        // The listener is added before this direct check, so the type is picked up whether it is
        // already available or arrives later.
        terminalTypeDiscovered(terminalType, listener);
    }

    /**
     * Stores the protection tree once the binding is available and unregisters the listener so
     * this happens once; if a topic is pending, the display thread is woken.
     */
    final void terminalTypeDiscovered(ObjectBinding terminalType, Refreshable3 listener) {

        if (terminalType.isAvailable()) {
            this._terminalType = terminalType.getProtectionTree();
            terminalType.removeListener(listener);
            if (this._displayId != null) {
                Object object = this._signal;
                synchronized (object) {
                    this._signal.notify();
                    return;
                }
            }
        }
    }

    /**
     * Adds IDU_OID or INU_OID in front of the OID's dot string, then delegates to the one-argument
     * form.
     */
    public final void showEventOID(boolean isIdu, EventOID oid) {
        if (isIdu) {
            StringBuffer stringBuffer = new StringBuffer().append(IDU_OID);
            String string = oid.getDotString();
            this.showEventOID(new EventOID(stringBuffer.append(string).toString()));
        } else {
            StringBuffer stringBuffer = new StringBuffer().append(INU_OID);
            String string = oid.getDotString();
            this.showEventOID(new EventOID(stringBuffer.append(string).toString()));
        }
    }

    /**
     * Warns once about a wrong help install, then looks up the topic. A mapped topic goes to
     * showManualTopic; an unmapped one offers the EclipseAlarms topic through a redirect dialog.
     */
    public final void showEventOID(EventOID oid) {
        this._versionChecker.warnOnceIfWrongHelpInstalled(this._mainFrame);
        HelpTopicId id;
        if ((id = this.getTopicId(oid)).isPresent()) {
            this.showManualTopic(id.getTopic());
        } else {
            StringBuffer stringBuffer = new StringBuffer().append(Messages.alarmTopicMissingText.format(new String[0]));
            String string = stringBuffer.append(LocalizedText.helpOutOfDateVersion.format(new String[0])).append(Messages.helpMessageSuffix.format(new String[0])).toString();
            this.showRedirectError(string, ALARM_BASE_ID);
        }
    }

    /**
     * Queued on the Swing event thread because callers such as HelpDisplayThread run on other
     * threads.
     */
    final void showRedirectError(String message, String topicId) {

        SwingUtilities.invokeLater(new RedirectErrorDialog(this, message, topicId));
    }

    public final boolean doesTopicIdExist(EventOID oid) {
        HelpTopicId id;
        return (id = this.getTopicId(oid)).isPresent();
    }

    /**
     * Applies the same IDU/INU prefixing as showEventOID but only reports whether a topic exists,
     * without showing it.
     */
    public final boolean doesTopicIdExist(EventOID oid, boolean isIdu) {

        if (isIdu) {
            StringBuffer stringBuffer = new StringBuffer().append(IDU_OID);
            String string = oid.getDotString();
            return this.getTopicId(new EventOID(stringBuffer.append(string).toString())).isPresent();
        }
        StringBuffer stringBuffer = new StringBuffer().append(INU_OID);
        String string = oid.getDotString();
        return this.getTopicId(new EventOID(stringBuffer.append(string).toString())).isPresent();
    }

    /**
     * Fetches the mapping instance for the XML file on every call and looks up the fully prefixed
     * OID; the result is absent when the returned id is empty.
     */
    private HelpTopicId getTopicId(EventOID oid) {
        ContextSenstiveHelpID instance = ContextSenstiveHelpID.instance(this._oidtoTopicIdXmlFile);
        StringBuffer stringBuffer = new StringBuffer().append(OID_TO_HELP_OID_START);
        String string = oid.getDotString();
        return new HelpTopicId(this, instance.getHelpID(stringBuffer.append(string).toString()));
    }

    /**
     * Requests made before the terminal type is known are dropped, not queued.
     */
    public final void showManualTopic(String topicId) {

        this._versionChecker.warnOnceIfWrongHelpInstalled(this._mainFrame);
        if (this._terminalType != null) {
            Object object = this._signal;
            synchronized (object) {
                // If two requests arrive before the display thread wakes, the later id overwrites
                // the earlier one and only the later page is shown.
                this._displayId = topicId;
                this._signal.notify();
                return;
            }
        }
    }

    private void startDisplayThread() {
        HelpDisplayThread helpDisplayThread = new HelpDisplayThread(this);
        Thread thread = new Thread(helpDisplayThread, Messages.helpThreadName.format(new String[0]));
        thread.start();
    }

    // Prefers the terminal-specific page and falls back to the standard one.
    final File getDisplayFile() {
        // Example: help prefix XY and id EUAB01 give XYAB01.html under the en folder. If that file
        // is absent, or the prefix is empty, the result is the base path, a separator and
        // EUAB01.html.
        String string = this._terminalType.getState().getHelpPrefix();
        if (string.length() > 0) {
            if (this._displayId != null) {
                // The prefix test ignores case, but the remainder after the first two characters
                // keeps its original case.
                if (this._displayId.toUpperCase().startsWith(STANDARD_HELP_PREFIX)) {
                    StringBuffer stringBuffer = new StringBuffer().append(string);
                    String string2 = this._displayId.substring(STANDARD_HELP_PREFIX.length());
                    String string3 = stringBuffer.append(string2).toString();
                    File file;
                    File file2 = this._helpBasePath;
                    StringBuffer stringBuffer2 = new StringBuffer().append(this.createUrlForVersion(string3));
                    file = new File(file2, stringBuffer2.toString());
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        }
        StringBuffer stringBuffer = new StringBuffer().append(this._helpBasePath);
        String string4 = File.separator;
        String string5 = this.createUrlForVersion(this._displayId);
        return new File(stringBuffer.append(string4).append(string5).toString());
    }

    /**
     * Appends .html to the id; for example, EUAB01 becomes EUAB01.html.
     */
    private String createUrlForVersion(String helpBookOid) {

        StringBuffer stringBuffer = new StringBuffer().append(helpBookOid);
        StringBuffer stringBuffer2 = stringBuffer.append(".html");
        return stringBuffer2.toString();
    }

    /**
     * Builds an undecorated 200x120 dialog centered on the main frame, holding a title, a
     * please-wait label and an indeterminate progress bar. The dialog is modeless by default, so
     * show returns at once and dispose closes it right after.
     */
    final void startupHelpSystem() {

        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        JDialog dialog = new JDialog(this._mainFrame, Messages.helpStartingTitle.format(new String[0]));
        JLabel label = new JLabel(Messages.helpStartingTitle.format(new String[0]));
        JLabel label2 = new JLabel(LocalizedText.pleaseWait.format(new String[0]));
        label2.setFont(new Font(Messages.dialogFontName.format(new String[0]), Font.PLAIN, 11));
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 2));
        panel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        panel.add(label2, new GridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        panel.add(progressBar, new GridBagConstraints(0, 2, 1, 1, 1.0d, 0.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 12, 12), 0, 0));
        Container container = dialog.getContentPane();
        container.setLayout(new BorderLayout());
        container.add(panel, "Center");
        dialog.setUndecorated(true);
        dialog.setSize(200, 120);
        dialog.setLocationRelativeTo(this._mainFrame);
        dialog.show();
        dialog.dispose();
    }

    /**
     * Only the assertion runs, so with assertions disabled the call does nothing.
     */
    public final void showWarningMessage() {

        assert false : "I'm a real help subsystem. Why do you want to show this warning message?";
    }

    /**
     * Always reports that a help set exists.
     */
    public final boolean doesHelpSetExist() {
        return true;
    }

}
