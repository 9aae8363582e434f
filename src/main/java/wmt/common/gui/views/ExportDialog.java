/*
 * Modal backup dialog driven by a ViewPanel model. activate clears the status and queues a
 * RefreshTask on the event thread. chooseFile asks for a target file and passes its path to
 * model.saveTo, or hides the dialog when the user cancels or refuses to overwrite. Model events
 * and becoming visible both run updateState. While isSelected is true it shows a progress bar and
 * a Cancel label; otherwise it hides the dialog on success or shows a failure or stopped message.
 * The one button, and deactivate, reset the model.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import portal.help.HelpTopic;

import unnamed.FileChoosers;
import unnamed.LocalizedText;
import unnamed.FormLayout;
import unnamed.ModelPanel;
import unnamed.SpacerPanel;
import unnamed.ModelId;
import unnamed.MainFrame;
import unnamed.Scope;
import unnamed.FetchRequest;
import unnamed.Messages;
import unnamed.ProtectionMode2;
import unnamed.ValidityGroup;
import unnamed.ViewPanel;
import unnamed.ModelRegistry2;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ExportDialog extends ModelPanel
{
    // fields -----------------------------------------------------------------

    private final JFileChooser chooser = new JFileChooser();
    /**
     * Set by setSettings; updateState, deactivate, onButtonClick and chooseFile all read it, so
     * setSettings must run first.
     */
    ViewPanel model;
    private ValidityGroup binder = new ValidityGroup();
    private final JLabel statusLabel = new JLabel();
    /**
     * Indeterminate and hidden at first; updateState shows it only while the model is busy.
     */
    private JProgressBar progressBar = new JProgressBar();
    private final JButton actionButton = new JButton(Messages.closeLabel.join());
    /**
     * Modal, so showing it blocks the caller until hideDialog hides it again.
     */
    final JDialog dialog = new JDialog
        (MainFrame.getFrame(), Messages.backupTitle.join(), true);
    final Scope owner;

    // keys -------------------------------------------------------------------

    private static final FetchRequest modelKey = new FetchRequest(
        ModelId.backupViewModel, ProtectionMode2.MODE_ONE);

    // constructors -----------------------------------------------------------

    public ExportDialog(Scope owner)
    {
        // initialize fields
        this.owner = owner;

        // prepare file chooser
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // initialize components
        //
        progressBar.setString(LocalizedText.working.join());
        progressBar.setStringPainted(true);
        progressBar.setVisible(false);
        progressBar.setIndeterminate(true);
        //
        actionButton.addActionListener
            (new ForwardingActionListener2(this));
        // Alt+L presses the button, which reads Close or Cancel depending on state.
        actionButton.setMnemonic(KeyEvent.VK_L);
        //
        statusLabel.setText(Messages.backupIntro.join());
        statusLabel.setVerticalAlignment(SwingConstants.TOP);
        statusLabel.setVerticalTextPosition(SwingConstants.TOP);

        // prepare dialog
        setLayout(new FormLayout());
        PortalLookAndFeel.applyDefaults(this);
        add(statusLabel, GridConstraints.create(0, 0,
            1, 1, 1, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 12, 0)));
        // Rows 0, 2, 3 and 4 are used; the weighted spacer in row 3 takes the spare height, so the
        // button sits at the bottom right.
        add(progressBar, new GridConstraints(0, 2).fillHorizontal().build());
        add(new SpacerPanel(), new GridConstraints(0, 3).fillBoth().build());
        add(actionButton, new GridConstraints(0, 4).insets(new Insets(18, 0, 0, 0)).anchorEast().build());

        // update controls
        clearStatus();

        // initialize binder
        binder.addComponent(statusLabel);
        binder.addComponent(progressBar);
        binder.addComponent(actionButton);
        // Hidden until onVisibilityChanged shows the components along with the panel.
        binder.setVisible(false);

        // prepare dialog
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.getContentPane().add(this);
        dialog.setSize(400, 200);
        // Enter activates the Close/Cancel button.
        dialog.getRootPane().setDefaultButton(actionButton);
    }

    // methods ----------------------------------------------------------------

    public final Window getWindow()
    {
        return dialog;
    }

    protected final FetchRequest[] createItems()
    {
        // A new one-element array on each call.
        return new FetchRequest[] { modelKey };
    }

    public final void setSettings(ModelRegistry2 models)
    {
        // extract control model object
        model = (ViewPanel)models.findModel
            (modelKey);

        // bind control model object
        subscribe(models);
    }

    public final void onModelChanged(ModelChangeNotifier changed, ModelEvent aspect)
    {
        // Events from any other notifier are ignored.
        if (changed == model)
            updateState();
    }

    protected final void onVisibilityChanged(boolean visible)
    {
        super.onVisibilityChanged(visible);
        binder.setVisible(visible);
        // Refreshes only when shown; hiding leaves the labels as they were.
        if (visible) updateState();
    }

    public final void activate()
    {
        super.activate();
        clearStatus();
        // invokeLater defers RefreshTask until the current event has been handled, after the
        // status text has been cleared.
        SwingUtilities.invokeLater(new RefreshTask
            (this));
    }

    public final void deactivate()
    {
        super.deactivate();
        // Resets the model after the superclass deactivates, so the next activation starts from a
        // fresh model state.
        model.reset();
    }

    private void updateState()
    {
        // Cases: busy shows the running text; not busy and valid hides the dialog; editable shows
        // the failure text with the model's label and an icon; otherwise it shows the stopped
        // text.
        boolean busy = model.isSelected();
        progressBar.setVisible(busy);
        actionButton.setText(busy ? Messages.cancelLabel.join() : Messages.closeLabel.join());
        if (busy)
        {
            statusLabel.setText(Messages.backupRunning.join());
            statusLabel.setIcon(null);
        }
        else
        {
            // Moves focus to the button whenever the model is idle, so Enter or the mnemonic acts
            // on it.
            actionButton.requestFocus();
            if (model.isValid())
                hideDialog();
            else if (model.isEditable())
            {
                String text = Messages.backupFailed.join() + model.getLabel() + "</html>";
                statusLabel.setText(text);
                statusLabel.setIcon(Icons.statusIcon.getIcon(this, false));
            }
            else
            {
                statusLabel.setText(Messages.backupStopped.join());
                statusLabel.setIcon(null);
            }
        }

    }

    private void clearStatus()
    {
        statusLabel.setText(LocalizedText.selectFileForBackup.join());
        statusLabel.setIcon(null);
    }

    public final void onButtonClick(ActionEvent ev)
    {
        // While busy the button reads Cancel, and Close otherwise; either way the model is reset
        // before the dialog hides.
        if (ev.getSource() == actionButton)
        {
            model.reset();
            hideDialog();
        }
    }

    public static void configureChooser(JFileChooser chooser, HelpTopic topic, Scope owner)
    {
        // Makes F1 inside the chooser open help for the given topic through a HelpActionListener.
        WindowUtils.bindKey(chooser, KeyEvent.VK_F1, new HelpActionListener
            (owner, topic));
    }

    // package protected methods ----------------------------------------------

    final void hideDialog()
    {
        dialog.setVisible(false);
    }

    /**
     * The chooser comes from the model's file type, and the chosen file gets that type's extension
     * through withExtension. Cancelling the chooser or declining the overwrite prompt hides the
     * dialog without saving. Otherwise prepareForWrite runs before saveTo receives the path.
     */
    final void chooseFile(Scope scope)
    {
        // ask for the target file
        FileType type = model.getFileType();
        JFileChooser fileChooser = FileChoosers.createChooser(type);
        configureChooser(fileChooser, HelpTopic.backupFile, scope);
        fileChooser.setDialogTitle(LocalizedText.backupFileTitle.join());
        if (fileChooser.showSaveDialog(dialog) != JFileChooser.APPROVE_OPTION)
        {
            hideDialog();
            return;
        }

        // start writing unless the file is refused
        File file = FileChoosers.withExtension(fileChooser.getSelectedFile(), type.getExtension());
        if (!FileChoosers.confirmOverwrite(file))
        {
            hideDialog();
            return;
        }
        FileChoosers.prepareForWrite(file);
        model.saveTo(file.getPath());
    }

    /** Asks for the backup file once the dialog is shown. */
    static void chooseFile(ExportDialog dialog, Scope scope)
    {
        // Static entry point that forwards to the instance method on the given dialog.
        dialog.chooseFile(scope);
    }
}
