/*
 * Builds a modal reset-confirmation dialog for one module: a header with the module name, icon and
 * an optional checkbox, above a card area that holds a "preReset" card (warning text with OK and
 * confirm buttons) and a "postReset" card (scrollable details, status line, progress bar and a
 * toggle button). setModule must run before startReset, because startReset reads the stored
 * module's device. startReset switches to the progress card and hands the device and the checkbox
 * state to controller.model.reset. While the dialog is showing, refreshState copies the model's
 * status, details, pending and busy flags into the widgets. dismiss cancels a reset that is still
 * pending before it closes the window.
 */
package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.EscapeCloseDialog;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.MainFrame;
import unnamed.PortInfo;
import unnamed.SpacerPanel;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 *  <code>ResetDialog</code> is a confirmation dialog for resetting a module.
 */
final class ResetDialog extends EscapeCloseDialog
{
    /**
     * Set by setModule and read by startReset; it is null until setModule runs.
     */
    PortInfo module;


    /**
     * Shown only on the postReset card; refreshState ties its visibility to the model's busy flag.
     */
    final JProgressBar progressBar = new JProgressBar();

    private final WrappedTextPanel messageLabel = new WrappedTextPanel();

    private final JTextArea detailText = new JTextArea();

    private final WrappedTextPanel statusLabel =
        new WrappedTextPanel();

    /**
     * Registered as the root pane's default button, so pressing Enter fires its ReloadListener;
     * startReset disables it once the reset begins.
     */
    final JButton okButton = new JButton(LocalizedText.ok.format(new String[0]));

    private final JButton confirmButton =
        new JButton(Messages.confirm.format(new String[0]));

    private final JButton toggleButton =
        new JButton(Messages.details.format(new String[0]));

    private final JPanel preResetPanel = new ManagedPanel(new FormLayout());

    private final JPanel postResetPanel = new ManagedPanel(new FormLayout());

    private final JLabel headerLabel = new JLabel();

    /**
     * Its selection is passed as the second argument to controller.model.reset. It is added to the
     * header only when the user role is not 2, yet startReset reads and disables it in either
     * case.
     */
    final JCheckBox rebootCheckBox =
        new JCheckBox(LocalizedText.quickResetSmallerHelpdesk.format(new String[0]));

    private final JPanel headerPanel = new JPanel(new FormLayout());

    /**
     * Switches between the two cards by the names "preReset" and "postReset"; the constructor
     * shows "preReset" and startReset shows "postReset".
     */
    final CardLayout cardLayout = new CardLayout();

    final JPanel cardPanel = new JPanel( cardLayout);

    private JScrollPane detailScroll;

    /**
     * Gives access to controller.model, which refreshState, dismiss and startReset all use.
     */
    DetailPanel controller;

    /**
     *  Constructor for the ResetDialog object
     *
     *@param  controller  the panel that owns the reset
     */
    public ResetDialog(final DetailPanel controller)
    {
        super(MainFrame.getFrame(), LocalizedText.softwareReset.format(new String[0]), true);
        this.controller = controller;
        setResizable(false);
        getRootPane().setDefaultButton(okButton);
        // The confirm and toggle buttons share one ApplyListener, and OK gets a separate
        // ReloadListener; each receives this dialog and the controller.
        ApplyListener applyListener = new ApplyListener( this, controller);
        confirmButton.addActionListener(applyListener);
        toggleButton.addActionListener(applyListener);
        okButton.addActionListener(new ReloadListener( this, controller));
        messageLabel.setFont(PortalLookAndFeel.getTextFont());
        detailText.setFont(PortalLookAndFeel.getTextFont());
        statusLabel.setFont(PortalLookAndFeel.getTextFont());
        // Role 2 sees only the alternate warning and leaves detailText empty; every other role
        // gets a warning and detail text built around the product name.
        if (wmt.common.app.UserInfo.getInstance().getRole() == 2)
            messageLabel.setText(LocalizedText.resettingModuleWarningAlt.format(new String[0]));
        else
        {
            messageLabel.setText(LocalizedText.resettingModuleWarning.format(new String[0])+" "+AppInfo.getProductName()+LocalizedText.willAutoDownloadHelpdesk.format(new String[0]));
            detailText.setText(AppInfo.getProductName()+Messages.moduleSuffix.format(new String[0])+" "+LocalizedText.mayCancelDuringDownload.format(new String[0]));
        }
        // Indeterminate mode because the reset reports no measurable progress here.
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(200, 12));
        // The detail area can take keyboard focus but is read-only and transparent, so it reads as
        // a label that can still be scrolled.
        detailText.setFocusable(true);
        detailText.setWrapStyleWord(true);
        detailText.setLineWrap(true);
        detailText.setOpaque(false);
        detailText.setEditable(false);
        setSize(450, 280);
        preResetPanel.setBorder(
            BorderFactory.createEmptyBorder(12, 12, 12, 12));
        cardPanel.add(preResetPanel, "preReset");
        preResetPanel.add(messageLabel, new GridLayoutConstraints(0, 1, 3, 1,
            0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        preResetPanel.add(new SpacerPanel(), new GridLayoutConstraints(0, 2, 1, 1,
            1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        preResetPanel.add(okButton, new GridLayoutConstraints(1, 2, 1, 1, 0.0,
            0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
            new Insets(18, 0, 0, 12), 0, 0));
        preResetPanel.add(confirmButton, new GridLayoutConstraints(2, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
            new Insets(18, 0, 0, 0), 0, 0));
        postResetPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        cardPanel.add(postResetPanel, "postReset");
        detailScroll = new JScrollPane(detailText);
        detailScroll.setBorder(null);
        // A small preferred viewport keeps the details from setting the dialog size; the fill
        // weights on the next add let the area grow to whatever space is left.
        detailScroll.getViewport().setPreferredSize(new Dimension(50, 50));
        postResetPanel.add(detailScroll, new GridLayoutConstraints(0, 1, 2, 1, 1.0,
            1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        postResetPanel.add(statusLabel, new GridLayoutConstraints(0, 3, 2, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(12, 0, 0, 0), 0, 0));
        postResetPanel.add(progressBar, new GridLayoutConstraints(0, 4, 1, 1, 1.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(12, 0, 0, 0), 0, 0));
        postResetPanel.add( new SpacerPanel(), new GridLayoutConstraints(0, 4, 1, 1, 1.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        postResetPanel.add(toggleButton, new GridLayoutConstraints(1, 4, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(12, 12, 0, 0), 0, 0));
        // The dialog always opens on the confirmation card; only startReset moves it on.
        cardLayout.show(cardPanel, "preReset");
        WindowUtils.prepare(this);
        headerPanel.add(headerLabel, new GridLayoutConstraints(1, 1, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        // The checkbox row is skipped for role 2, which matches the shorter warning text chosen
        // earlier for that role.
        if (wmt.common.app.UserInfo.getInstance().getRole() != 2)
        {
            headerPanel.add( rebootCheckBox, new GridLayoutConstraints(1,
                2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        }
        headerPanel.add(new SpacerPanel(), new GridLayoutConstraints(2,
            0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().setLayout(new FormLayout());
        getContentPane().add(headerPanel, new GridLayoutConstraints(0, 0, 1, 1,
            1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(12, 12, 0, 18), 0, 0));
        getContentPane().add(cardPanel, new GridLayoutConstraints(0, 1, 1, 1, 1.0,
            1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    }


    /**
     *  Sets the module attribute of the ResetDialog object and shows the
     *  dialog.
     *
     *@param  module  The new module value
     */
    public final void setModule(final PortInfo module)
    {
        // The header wording depends on the device: a single-module device shows the module type's
        // display name, otherwise the module id and the type name are joined with " - ".
        this.module = module;
        if (module.getConnectable().getDevice().isSingleModule())
            headerLabel.setText(LocalizedText.resetting.format(new String[0])+" "+module.getModuleType().getDisplayName());
        else
            headerLabel.setText(
                LocalizedText.resetting.format(new String[0])+" "+
                module.getId()+" - "+module.getModuleType().getName());
        headerLabel.setIcon(module.getModuleType().getIcon());
        show();
    }


    /**
     *  Updates the status, details and buttons from the reset state.
     */
    public final void refreshState()
    {
        // Model updates that arrive before the dialog is shown or after it has closed change
        // nothing.
        if (!isShowing())
            return;

        statusLabel.setIcon(controller.model.getStatusIcon());
        statusLabel.setText(controller.model.getStatusText());
        // Detail text is replaced only when the model has some, so the text set in the constructor
        // stays visible until then.
        if (controller.model.getDetailText().length() > 0)
            detailText.setText(controller.model.getDetailText());
        // The toggle reads "confirm" while the model reports a pending reset and "details"
        // otherwise.
        toggleButton.setText(controller.model.isPending() ?
            Messages.confirm.format(new String[0]) : Messages.details.format(new String[0]));
        progressBar.setVisible(controller.model.isBusy());
        toggleButton.requestFocusInWindow();
    }

    /**
     *  Cancels a pending reset and closes the dialog.
     */
    protected final void dismiss()
    {
        // Cancels a reset that is still pending, so closing the dialog by Escape or dismissal does
        // not leave it waiting.
        if (controller.model.isPending())
            controller.model.cancel();
        super.dismiss();
        dispose();
    }


    /**
     *  Switches to the progress card and starts the reset.
     */
    void startReset()
    {
        cardLayout.show(cardPanel, "postReset");
        okButton.setEnabled(false);
        progressBar.setVisible(true);
        rebootCheckBox.setEnabled(false);
        // Passes the module's device and the checkbox state; the UI changes above are made first,
        // so the dialog already shows the progress card when the model starts reporting.
        controller.model.reset(module.getConnectable().getDevice(), rebootCheckBox.isSelected());
    }
}
