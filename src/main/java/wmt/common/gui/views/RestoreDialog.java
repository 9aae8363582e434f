/*
 * Hosts the restore-configuration flow in a modal dialog: the user picks a backup file, its
 * configuration and version are compared with the current ones in a confirmation dialog, and on
 * approval the file is sent to the server while a progress bar is shown. chooseAndRestore drives
 * the selection and check, and startRestore handles the password and the upload. The static
 * helpers let other code update progress, show errors or report completion. The model fields come
 * from setSettings and must be set before a file is checked, because restoreFile reads them.
 */
package wmt.common.gui.views;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import unnamed.ConfigDiff;
import unnamed.FetchRequest;
import unnamed.FileChoosers;
import unnamed.FormLayout;
import unnamed.HostConnection;
import unnamed.ItemType;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ProbeView;
import unnamed.ProtectionMode2;
import unnamed.Scope;
import unnamed.ModelRegistry2;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;

import wmt.common.app.RestoreFile;
import wmt.common.app.UserInfo;
import wmt.common.components.PasswordPrompt;
import wmt.common.framework.HostProvider;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ServerContext;
import wmt.common.framework.Version;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.ChannelSource2;
import wmt.common.sensormodels.RecordIndex;

public final class RestoreDialog extends ModelPanel
{

    /**
     * The button is created with the close text, but resetStatus below relabels it with the cancel
     * text before the dialog is shown.
     */
    public RestoreDialog(Scope scope)
    {
        layoutHelper = new ValidityGroup();
        statusLabel = new JLabel();
        progressBar = new JProgressBar();
        cancelButton = new JButton(closeText);
        // The dialog is modal and owned by the main frame; this panel becomes its content near the
        // end of the constructor.
        dialogWindow = new JDialog(MainFrame.getFrame(), LocalizedText.restoreConfiguration.join(new String[0]), true);
        owner = scope;
        progressBar.setString(LocalizedText.working.join(new String[0]));
        progressBar.setStringPainted(true);
        // The bar stays hidden until a transfer or an error shows it.
        progressBar.setVisible(false);
        cancelButton.addActionListener(new ActionForwarder2(this));
        cancelButton.setMnemonic(KeyEvent.VK_L);
        statusLabel.setText(LocalizedText.restoreConfigurationLower.join(new String[0]));
        statusLabel.setVerticalAlignment(SwingConstants.TOP);
        statusLabel.setVerticalTextPosition(SwingConstants.TOP);
        setLayout(new FormLayout());
        PortalLookAndFeel.applyStyle(this);
        add(statusLabel, wmt.common.gui.utilities.GridConstraints.create(0, 0, 1, 1, 1.0D, 0.0D, wmt.common.gui.utilities.GridConstraints.NORTHWEST, wmt.common.gui.utilities.GridConstraints.BOTH, new Insets(0, 0, 12, 0)));
        add(progressBar, (new wmt.common.gui.utilities.GridConstraints(0, 2, (byte)0)).fillHorizontal().build());
        add(new SpacerPanel(), (new wmt.common.gui.utilities.GridConstraints(0, 3, (byte)0)).fillBoth().build());
        resetStatus();
        // The way out while a file is chosen; the transfer removes it, its end adds it back.
        add(cancelButton, (new wmt.common.gui.utilities.GridConstraints(0, 4, (byte)0)).withInsets(new Insets(18, 0, 0, 0)).alignRight().build());
        layoutHelper.addComponent(statusLabel);
        layoutHelper.addComponent(progressBar);
        layoutHelper.addComponent(cancelButton);
        // The group starts hidden and then follows the panel's visibility through
        // onVisibilityChanged.
        layoutHelper.setVisible(false);
        // The dialog is hidden only through closeDialog.
        dialogWindow.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialogWindow.getContentPane().add(this);
        dialogWindow.setSize(400, 300);
        // Enter presses the button, and onAction turns that into closeDialog.
        dialogWindow.getRootPane().setDefaultButton(cancelButton);
    }

    public final Window getWindow()
    {
        return dialogWindow;
    }

    /**
     * Returns whether the restore was approved in the ActionHost dialog, which receives the
     * current and file versions and configurations. A missing file is reported before loading. Any
     * failure while loading or comparing is rethrown as an IOException carrying the prefix, the
     * path and the cause's message.
     */
    private boolean restoreFile(RestoreFile backup, File file)
        throws IOException
    {
        if (file != null && !file.exists())
            throw new IOException((new StringBuffer()).append(errorPrefix).append(file.getPath()).append("'. The system cannot find the specified file.").toString());
        try
        {
            backup.load(file);
            ConfigDiff fileConfig = backup.getConfig();
            ConfigDiff currentConfig = loadSettings();
            // Both versions come from the idu record; either one falls back to Version.EMPTY when
            // it cannot be read.
            Version fileVersion = loadRestoreSettings(backup.getVersions());
            Version currentVersion = loadRestoreSettings(sensorModels.getChannelState());
            ActionHost actionhost = new ActionHost(dialogWindow, currentVersion, fileVersion, currentConfig, fileConfig);
            return actionhost.showDialog();
        }
        catch (Exception exception)
        {
            throw new IOException((new StringBuffer()).append(errorPrefix).append(file.getPath()).append(". ").append(exception.getMessage()).toString());
        }
    }

    /**
     * An IllegalArgumentException from the config model yields an empty ConfigDiff, so the
     * comparison still has a current side.
     */
    private ConfigDiff loadSettings()
    {
        try
        {
            return configHolder.getModel();
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            return new ConfigDiff();
        }
    }

    /**
     * Takes the button out for the transfer, puts the file name in the status, and checks the
     * backup header before opening a connection to the server's /restore-config path.
     */
    private void startRestore(RestoreFile backup)
    {
        remove(cancelButton);
        String s = backup.getFile().getName();
        String status = (new StringBuffer()).append(LocalizedText.transferringFile.join(new String[0])).append(s).append(LocalizedText.toTheTerminalQuote.join(new String[0])).toString();
        statusLabel.setText(status);
        statusLabel.setIcon(null);
        progressBar.setVisible(true);
        cancelButton.setText(cancelText);
        try
        {
            PasswordPrompt passwordprompt = new PasswordPrompt();
            // At access level 2, a header that verifyHeader rejects stops the restore with an
            // error before any connection is made. The bar is hidden again because showError shows
            // it.
            if (UserInfo.getInstance().getAccessLevel() == 2 && !passwordprompt.verifyHeader(backup.getHeader()))
            {
                String errorMessage = (new StringBuffer()).append(Messages.unencryptedStart.join(new String[0])).append(" ").append(Messages.unencryptedMiddle.join(new String[0])).append(" ").append(Messages.unencryptedEnd.join(new String[0])).toString();
                showError(errorMessage);
                progressBar.setVisible(false);
                return;
            }
            HostConnection httpconnection = new HostConnection((new StringBuffer()).append(ServerContext.getInstance().getBaseUrl().toString()).append("/restore-config").toString());
            httpconnection.addListener(new RestoreProgressListener(this, backup));
            // A header that verifyHeader accepts needs a password: a dismissed prompt (null)
            // closes the dialog, otherwise the password's bytes and the invalid-password text go
            // to runRestore.
            if (passwordprompt.verifyHeader(backup.getHeader()))
            {
                char apassword[];
                if ((apassword = passwordprompt.promptPassword((new StringBuffer()).append(LocalizedText.encryptPasswordPrompt.join(new String[0])).append(Messages.passwordPromptSuffix.join(new String[0])).toString(), false)) == null)
                {
                    closeDialog();
                } else
                {
                    String failureMessage = "<br>The password you entered for the file is invalid.";
                    // String.getBytes uses the platform default charset, so the bytes of non-ASCII
                    // passwords depend on it.
                    runRestore(backup, httpconnection, (new String(apassword)).getBytes(), failureMessage);
                }
            } else
            {
                String failureMessage = (new StringBuffer()).append(Messages.restoreFailedStart.join(new String[0])).append(" ").append(Messages.restoreFailedMiddle.join(new String[0])).append(" ").append(Messages.restoreFailedEnd.join(new String[0])).toString();
                // Otherwise no password bytes are sent, and the restore-failed text is passed as
                // the failure text.
                runRestore(backup, httpconnection, null, failureMessage);
            }
        }
        catch (Exception exception)
        {
            // Any failure here, including one while building the connection URL, is printed and
            // shown in the dialog with the bar hidden.
            exception.printStackTrace();
            showError(exception.getMessage());
            progressBar.setVisible(false);
        }
    }

    /**
     * Hands the backup, the connection, the password bytes (null when there is none) and the
     * failure text to a new ResponseReader and starts it.
     */
    private void runRestore(RestoreFile backup, HostConnection httpconnection, byte abyte0[], java.lang.String s)
    {
        (new ResponseReader(this, "Restore Radio", backup, httpconnection, abyte0, s)).start();
    }

    /**
     * Reads the version of the idu record; any exception, including a null index or a missing
     * record, gives Version.EMPTY instead.
     */
    private static Version loadRestoreSettings(RecordIndex recordindex)
    {
        try
        {
            return recordindex.getRecord(ContextId.idu).getEntry().getVersion();
        }
        catch (Exception exception)
        {
            return Version.EMPTY;
        }
    }

    /**
     * The three models this panel needs; setSettings fetches each one back by the same key.
     */
    protected final FetchRequest[] createItems()
    {
        return (new FetchRequest[] {
            cbTypeKey, sensorTypeKey, configTypeKey
        });
    }

    /**
     * Must run before a file is checked, because restoreFile reads the configHolder and
     * sensorModels set here.
     */
    public final void setSettings(ModelRegistry2 bundle)
    {
        sessionContext = (HostProvider)bundle.findModel(cbTypeKey);
        sensorModels = (ChannelSource2)bundle.findModel(sensorTypeKey);
        configHolder = (ProbeView)bundle.findModel(configTypeKey);
        subscribe(bundle);
    }

    public final void onModelChanged(ModelChangeNotifier source, ModelEvent change)
    {
        if (source == sessionContext)
        {
            new ItemType(sessionContext.getHost());
        }
    }

    /**
     * Each activation clears any earlier message or progress, then queues ReloadRunnable to run
     * later on the event thread.
     */
    public final void activate()
    {
        super.activate();
        resetStatus();
        SwingUtilities.invokeLater(new ReloadRunnable(this));
    }

    public final void deactivate()
    {
        super.deactivate();
    }

    /**
     * Returns the label, bar and button to the state a new restore starts from, with progress at
     * 0.
     */
    private void resetStatus()
    {
        statusLabel.setText(LocalizedText.selectFileToRestore.join(new String[0]));
        statusLabel.setIcon(null);
        progressBar.setVisible(false);
        progressBar.setValue(0);
        cancelButton.setText(cancelText);
    }

    /**
     * Shows the message as HTML after the error prefix text, with the error icon, and puts the
     * button back labelled close and focused so the user can leave. The bar is made visible here;
     * callers that want it hidden hide it afterwards.
     */
    private void showError(java.lang.String s)
    {
        String html = (new StringBuffer()).append(Messages.errorHtmlStart.join(new String[0])).append(s).append("<html>").toString();
        statusLabel.setText(html);
        IconResource icon = Icons.errorIcon;
        statusLabel.setIcon(icon.getIcon(this, false));
        progressBar.setVisible(true);
        add(cancelButton, (new wmt.common.gui.utilities.GridConstraints(0, 4, (byte)0)).withInsets(new Insets(18, 0, 0, 0)).alignRight().build());
        cancelButton.setText(closeText);
        cancelButton.requestFocus();
    }

    public final void onAction(ActionEvent actionevent)
    {
        if (actionevent.getSource() == cancelButton)
            closeDialog();
    }

    protected final void onVisibilityChanged(boolean flag)
    {
        super.onVisibilityChanged(flag);
        layoutHelper.setVisible(flag);
    }

    /**
     * Only hides the modal dialog; its components are kept.
     */
    final void closeDialog()
    {
        dialogWindow.setVisible(false);
    }

    /**
     * Lets package code reach the private showError.
     */
    static void showError(RestoreDialog dialog, String s)
    {
        dialog.showError(s);
    }

    // Lets the user pick a backup file, checks it and starts the restore
    static void chooseAndRestore(RestoreDialog dialog)
    {
        JFileChooser chooser;
        ExportDialog.configureChooser(chooser = FileChoosers.create(FileType.CONFIGURATION_BACKUP), portal.help.HelpTopic.restoreConfig, dialog.owner);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogTitle(LocalizedText.chooseRestoreFile.join(new String[0]));
        // Cancelling closes the whole dialog.
        if (chooser.showDialog(dialog.dialogWindow, LocalizedText.restoreButton.join(new String[0])) == JFileChooser.CANCEL_OPTION)
        {
            dialog.closeDialog();
            return;
        }
        File selectedFile;
        // The chosen file is remembered through FileChoosers before it is checked.
        FileChoosers.remember(selectedFile = chooser.getSelectedFile());
        RestoreFile backup = new RestoreFile();
        try
        {
            // A false result closes the dialog without any transfer.
            if (dialog.restoreFile(backup, selectedFile))
            {
                dialog.startRestore(backup);
                return;
            }
            dialog.closeDialog();
        }
        catch (Throwable throwable)
        {
            // Anything thrown while checking, such as the IOException from restoreFile, is shown
            // as an error with the bar hidden, and the dialog stays open with its close button.
            dialog.showError(throwable.getMessage());
            dialog.progressBar.setVisible(false);
        }
    }

    /**
     * The shown code keeps the bar's default 0 to 100 range, so a value of 50 shows it half full.
     */
    static void setProgress(RestoreDialog dialog, int value)
    {
        dialog.progressBar.setValue(value);
    }

    /**
     * Ends a transfer: the completion text replaces the status, the bar hides, and the button
     * returns labelled close and focused.
     */
    static void showRestoreComplete(RestoreDialog dialog)
    {
        dialog.statusLabel.setText(Messages.restoreComplete.join(new String[0]));
        dialog.statusLabel.setIcon(null);
        dialog.progressBar.setVisible(false);
        dialog.add(dialog.cancelButton, (new wmt.common.gui.utilities.GridConstraints(0, 4, (byte)0)).withInsets(new Insets(18, 0, 0, 0)).alignRight().build());
        dialog.cancelButton.setText(closeText);
        dialog.cancelButton.requestFocus();
    }

    /**
     * Request keys listed by createItems and looked up in setSettings.
     */
    private static final FetchRequest cbTypeKey;
    private static final FetchRequest sensorTypeKey;
    private static final FetchRequest configTypeKey;
    private HostProvider sessionContext;
    private ProbeView configHolder;
    private ChannelSource2 sensorModels;
    private ValidityGroup layoutHelper;
    /**
     * These components are package-visible and are read by the static helpers above.
     */
    final JLabel statusLabel;
    JProgressBar progressBar;
    final JButton cancelButton;
    final JDialog dialogWindow;
    private static final String cancelText = Messages.cancelLabel.join(new String[0]);
    static final String closeText;
    private static final String errorPrefix = LocalizedText.unableToOpenSelectedFile.join(new String[0]);
    /**
     * The scope passed to the file chooser setup in chooseAndRestore.
     */
    final Scope owner;
    

    /**
     * Builds the three request keys, all with ProtectionMode2.MODE_ONE, and the close label text.
     */
    static 
    {
        cbTypeKey = new FetchRequest(ModelId.targetModel, ProtectionMode2.MODE_ONE);
        sensorTypeKey = new FetchRequest(ModelId.softwareVersionsSensor, ProtectionMode2.MODE_ONE);
        configTypeKey = new FetchRequest(ModelId.terminalIpAddressModel, ProtectionMode2.MODE_ONE);
        closeText = Messages.closeLabel.join(new String[0]);
    }
}
