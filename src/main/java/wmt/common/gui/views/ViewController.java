package wmt.common.gui.views;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import portal.publishers.Table;
import unnamed.ActivationState;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.Refreshable3;
import unnamed.ValidityGroup;
import unnamed.WindowController2;

import wmt.common.components.FileDocument;
import wmt.common.components.SettingsException;
import wmt.common.framework.LedPanelStatus;

/**
 * The action strip of the software loading screen: the choice of action (load and activate,
 * load only, rollback), the chosen software pack with a browse button, start and cancel buttons,
 * and a force button that is active while the loaded version table flags a critical status.
 */
final class ViewController extends JPanel
{
    private static final String BROWSE = "Browse";

    final FileChooserPanel chooserPanel;
    private final WindowController2 windowController;
    /** The version table whose flags are scanned for a critical status. */
    Table flagSource;
    /** The last critical status found in the flags; the force button applies it. */
    LedPanelStatus selectedStatus;
    /** Holds the force button; active while a critical status is flagged. */
    final ValidityGroup statusPanel = new ValidityGroup();

    private final JRadioButton loadAndActivate = new JRadioButton(FileChooserPanel.HEADER_TEXT);
    private final JRadioButton loadOnly = new JRadioButton(FileChooserPanel.SAVE_LABEL);
    private final JRadioButton rollback = new JRadioButton(FileChooserPanel.OPEN_LABEL);
    private final JLabel fileLabel = new JLabel();
    private final JButton browseButton = new JButton(Messages.browse.join(new String[0]));
    private final JButton startButton = new JButton(LocalizedText.startSoftwareDownload.join(new String[0]));
    private final JButton cancelButton = new JButton(Messages.cancelLabel.join(new String[0]));
    private final JButton forceButton = new JButton();
    private final Refreshable3 refresher;
    private final Refreshable3 selectionListener = new SelectionUpdateCallback(this);

    ViewController(FileChooserPanel chooserPanel, WindowController2 windowController)
    {
        super(new GridLayout(0, 1));
        this.chooserPanel = chooserPanel;
        this.windowController = windowController;
        refresher = new RefreshCallback2(this, chooserPanel);
        ButtonGroup actions = new ButtonGroup();
        addAction(actions, loadAndActivate, ActivationState.LOAD_AND_ACTIVATE);
        addAction(actions, loadOnly, ActivationState.LOAD);
        addAction(actions, rollback, ActivationState.ROLLBACK);
        browseButton.setActionCommand(BROWSE);
        browseButton.addActionListener(new EventForwardListener(this, chooserPanel));
        startButton.setToolTipText(LocalizedText.startSelectedAction.join(new String[0]));
        startButton.addActionListener(new CollapseActionListener(this, chooserPanel));
        cancelButton.addActionListener(new ActionForwardListener2(this, chooserPanel));
        forceButton.addActionListener(new ConditionalActionListener(this, chooserPanel));
        statusPanel.addComponent(forceButton);
        statusPanel.setActive(false);

        add(new JLabel(FileChooserPanel.TITLE));
        add(loadAndActivate);
        add(loadOnly);
        add(rollback);
        JPanel file = new JPanel();
        file.add(new JLabel(FileChooserPanel.SUBHEADER_TEXT));
        file.add(fileLabel);
        file.add(browseButton);
        add(file);
        JPanel buttons = new JPanel();
        buttons.add(startButton);
        buttons.add(cancelButton);
        buttons.add(forceButton);
        add(buttons);
    }

    private void addAction(ButtonGroup group, JRadioButton button, ActivationState state)
    {
        group.add(button);
        button.setActionCommand(state.toString());
        button.addActionListener(new EventForwardListener(this, chooserPanel));
        button.addChangeListener(new ChangeRefreshListener(this, chooserPanel));
    }

    /** Follows the version table: its changes refresh the view and the flagged status. */
    final void setPublisher(Table table)
    {
        if (flagSource == table)
            return;
        if (flagSource != null)
            flagSource.detach(refresher);
        flagSource = table;
        if (table != null)
        {
            table.attach(refresher);
            refresher.getSources();
        }
    }

    /** Shows the document's action, file and what it allows now. */
    final void updateButtons()
    {
        FileDocument document = chooserPanel.model3;
        if (document == null)
            return;
        ActivationState state = document.getState();
        loadAndActivate.setSelected(state == ActivationState.LOAD_AND_ACTIVATE);
        loadOnly.setSelected(state == ActivationState.LOAD);
        rollback.setSelected(state == ActivationState.ROLLBACK);
        startButton.setEnabled(document.isReadable());
        cancelButton.setEnabled(document.isWritable());
        refreshPanel();
    }

    /** The file can be chosen only for an action that transfers software. */
    final void refreshPanel()
    {
        FileDocument document = chooserPanel.model3;
        boolean loads = loadAndActivate.isSelected() || loadOnly.isSelected();
        browseButton.setEnabled(loads);
        fileLabel.setEnabled(loads);
        if (document != null)
            fileLabel.setText(document.getName6());
    }

    final void refreshView()
    {
        updateButtons();
    }

    /** Scans the flags again and names the force button after the status found. */
    final void refreshSelection()
    {
        selectionListener.getSources();
        forceButton.setText(selectedStatus == null ? "" : String.valueOf(selectedStatus));
    }

    /** A document with changes of its own that a new start would overwrite. */
    static boolean isDirty(ViewController controller)
    {
        return controller.chooserPanel.model3 != null && controller.chooserPanel.model3.isModified();
    }

    /** The terminal shows its pending message, so it decides itself whether the start goes ahead. */
    static boolean isLocked(ViewController controller)
    {
        return controller.windowController != null && controller.windowController.isShown();
    }

    /** Browse chooses the software pack; a choice of action is handed to the document. */
    static void onAction(ViewController controller, ActionEvent event)
    {
        FileDocument document = controller.chooserPanel.model3;
        if (document == null)
            return;
        String command = event.getActionCommand();
        if (BROWSE.equals(command))
        {
            JFileChooser chooser = controller.chooserPanel.fileChooser;
            if (chooser.showDialog(controller, FileChooserPanel.optionLabels[0]) != JFileChooser.APPROVE_OPTION)
                return;
            File file = chooser.getSelectedFile();
            try
            {
                document.load(file);
            }
            catch (SettingsException e)
            {
                JOptionPane.showMessageDialog(controller, e.getMessage(), file.getName(), JOptionPane.ERROR_MESSAGE);
            }
        }
        else if (ActivationState.LOAD_AND_ACTIVATE.toString().equals(command))
            document.setData(ActivationState.LOAD_AND_ACTIVATE);
        else if (ActivationState.LOAD.toString().equals(command))
            document.setData(ActivationState.LOAD);
        else if (ActivationState.ROLLBACK.toString().equals(command))
            document.setData(ActivationState.ROLLBACK);
        controller.updateButtons();
    }
}
