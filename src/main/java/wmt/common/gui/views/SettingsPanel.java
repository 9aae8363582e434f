/*
 * Builds a preferences form of checkbox rows and two buttons whose states mirror flags held by
 * AppPreferences. The constructor creates the controls, puts them all in a ValidityGroup that
 * stays hidden until the view is activated, attaches one shared SourceListener to every row and to
 * the apply and help buttons, lays them out one grid row each and then calls loadValues. Clicks
 * reach storeSetting, which writes the matching preference by comparing the event source with each
 * control. loadValues, refreshPathField and reload pull state back from AppPreferences, and the
 * browser-override row also decides whether its path field and browse button are visible.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import unnamed.BoundView;
import unnamed.BrowserSupport;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LabeledCheckBox;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import unnamed.StateHolder;

import wmt.common.app.AppInfo;
import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceSource;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Separators;

public final class SettingsPanel
    extends BoundView
{
    /**
     * Gathers every control so that setActive can show or hide them together and refresh can
     * refresh them together; a control left out of the group is not touched by either call.
     */
    private final ValidityGroup fieldLayout = new ValidityGroup();    
    /**
     * Read-only display of the stored browser override path; refreshPathField sets its text and
     * shows it only while pathRow is ticked.
     */
    private final JTextField pathField = new JTextField();
    /**
     * '...' button beside pathField; refreshPathField shows and hides it together with pathField.
     */
    private final JButton browseButton = new JButton("...");
    
    public SettingsPanel() {
        // Form layout with a 12-pixel empty border on every side.
        this.setLayout(new FormLayout());
        this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        // create form rows
        pathRow = new LabeledCheckBox();
        portRow = new LabeledCheckBox();
        userRow = new LabeledCheckBox();
        timeoutRow = new LabeledCheckBox();
        retryRow = new LabeledCheckBox();
        hostRow = new LabeledCheckBox();
        speedRow = new LabeledCheckBox();
        protocolRow = new LabeledCheckBox();
        modeRow = new LabeledCheckBox();
        // applyButton clears the stored set and helpButton shows help; neither has its own
        // handler, since both go through the shared listener to storeSetting.
        applyButton = new JButton();
        helpButton = new JButton();

        // intro text
        final WrappedTextPanel textPanel = new WrappedTextPanel();
        // The intro joins localized fragments around the product name, which appears twice, each
        // format call getting an empty argument array; the shape is intro + ' ' + product + '. ' +
        // second part + ' ' + product + sessions text.
        textPanel.setIcon(Icons.introIcon.getIcon(this, false));
        textPanel.setText(
                LocalizedText.preferenceSettingsIntro.format(new String[0])
                + " "
                + AppInfo.getProductName()
                + ". "
                + Messages.introSecondPart.format(new String[0])
                + " "
                + AppInfo.getProductName()
                + LocalizedText.sessionsPeriod.format(new String[0]));
        textPanel.setFont(PortalLookAndFeel.getTextFont());

        // Every control, including the footer separator, joins the group; one added here but left
        // out of the grid would still be switched by the group, and one left out of the group
        // would ignore setActive.
        ValidityGroup validityGroup = this.fieldLayout;
        validityGroup.addComponent(this.pathField);
        validityGroup.addComponent(this.browseButton);
        validityGroup.addComponent(this.pathRow);
        validityGroup.addComponent(this.portRow);
        validityGroup.addComponent(this.userRow);
        validityGroup.addComponent(this.retryRow);
        validityGroup.addComponent(this.hostRow);
        validityGroup.addComponent(this.timeoutRow);
        validityGroup.addComponent(this.helpButton);
        validityGroup.addComponent(this.footer);
        validityGroup.addComponent(this.speedRow);
        validityGroup.addComponent(this.protocolRow);
        validityGroup.addComponent(this.modeRow);
        validityGroup.addComponent(this.applyButton);

        // Starts hidden so none of the controls show until setActive(true) makes the group
        // visible.
        validityGroup.setVisible(false);
        validityGroup.setAutoUpdate(true);
        // One listener serves every row and button; storeSetting tells them apart by event source.
        SourceListener sourceListner = new SourceListener(this);
        // The browse button has its own RefreshListener instead of the shared listener, so
        // storeSetting never receives its clicks and has no branch for it.
        this.browseButton.addActionListener(new RefreshListener(this));

        // -- initialize labeled rows 
        
        this.pathField.setEditable(false);
        this.browseButton.setMargin(new Insets(0, 0, 0, 0));
        // Each row gets its localized label and the shared listener; the preference a row controls
        // is set by its label and its key in loadValues and storeSetting, not by its field name,
        // e.g. portRow holds the hide-warning-dialog flag.
        this.pathRow.setText(Messages.browserOverrideOption.format(new String[0]));
        this.pathRow.addActionListener(sourceListner);
        this.portRow.setText(Messages.hideWarningDialogOption.format(new String[0]));
        this.portRow.addActionListener(sourceListner);
        this.userRow.setText(Messages.hideCloseConfirmationOption.format(new String[0]));
        this.userRow.addActionListener(sourceListner);
        this.retryRow.setText(LocalizedText.showModemProfilesOption.format(new String[0]));
        this.retryRow.addActionListener(sourceListner);
        this.speedRow.setText(Messages.hideHelpVersionWarningsOption.format(new String[0]));
        this.speedRow.addActionListener(sourceListner);
        this.modeRow.setText(Messages.hideMultiUsersOption.format(new String[0]));
        this.modeRow.addActionListener(sourceListner);
        this.protocolRow.setText(Messages.hideCommitOccurredOption.format(new String[0]));
        this.protocolRow.addActionListener(sourceListner);
        this.applyButton.setText(LocalizedText.clearStoredButton.format(new String[0]));
        this.applyButton.addActionListener(sourceListner);
        this.hostRow.setText(LocalizedText.advancedDiagnosticsOption.format(new String[0]));
        this.hostRow.addActionListener(sourceListner);
        this.timeoutRow.setText(Messages.controlTimerAutoSelectOption.format(new String[0]));
        this.timeoutRow.addActionListener(sourceListner);
        this.helpButton.setText(LocalizedText.helpButtonText.format(new String[0]));
        this.helpButton.setIcon(
                Icons.helpIcon.getIcon(this, false));
        this.helpButton.addActionListener(sourceListner);

        // add components to layout
        int row = 0;

        // Intro text spans four columns of row 0 with a 12-pixel gap below; row then moves to 1
        // for the first control.
        this.add(textPanel, 
            new GridLayoutConstraints(
                    0, 
                    row, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.HORIZONTAL, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        row++;
        // The browser-override row, with its path field and browse button, is only laid out when
        // BrowserSupport reports availability; then it uses row 1 and timeoutRow lands on row 2,
        // otherwise timeoutRow takes row 1.
        if(BrowserSupport.isAvailable())
        {
                this.add(this.pathRow, 
                    new GridLayoutConstraints(
                            0, 
                            row, 
                            1, 
                            1, 
                            0.0D, 
                            0.0D, 
                            GridBagConstraints.NORTHWEST, 
                            GridBagConstraints.NONE, 
                            new Insets(0, 0, 12, 6), 
                            0, 
                            0));
                // Only the path field has a horizontal weight of 1.0, so it takes up any spare
                // width in this row.
                this.add(this.pathField, 
                    new GridLayoutConstraints(
                            1, 
                            row, 
                            1, 
                            1, 
                            1.0D, 
                            0.0D, 
                            GridBagConstraints.CENTER, 
                            GridBagConstraints.HORIZONTAL, 
                            new Insets(0, 0, 12, 6), 
                            0, 
                            0));
                // The row++ here closes the override row, so the next control starts on a fresh
                // grid row; the button starts at column 2 and spans four columns.
                this.add(this.browseButton, 
                    new GridLayoutConstraints(
                            2, 
                            row++, 
                            4, 
                            1, 
                            0.0D, 
                            0.0D, 
                            GridBagConstraints.CENTER, 
                            GridBagConstraints.NONE, 
                            new Insets(0, 0, 12, 0), 
                            0, 
                            0));
        }
        
        // Each remaining control fills its own full-width row, shown in the order timeout, port,
        // user, retry, host, speed, mode, protocol, apply, footer, which is not the order used for
        // the group above.
        this.add(this.timeoutRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.portRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.userRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.retryRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.hostRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.speedRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.modeRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.protocolRow, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        this.add(this.applyButton, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 12, 0), 
                    0, 
                    0));
        // The footer also gets a 12-pixel top inset, which sets the separator apart from the apply
        // button above it.
        this.add(this.footer, 
            new GridLayoutConstraints(
                    0, 
                    row++, 
                    4, 
                    1, 
                    0.0D, 
                    0.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(12, 0, 12, 0), 
                    0, 
                    0));
        // catch-all layout filler
        this.add(new SpacerPanel(), 
            new GridLayoutConstraints(
                    10, 
                    row + 4, 
                    1, 
                    1, 
                    1.0D, 
                    1.0D, 
                    GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.NONE, 
                    new Insets(0, 0, 0, 0), 
                    0, 
                    0));

        // Fills every control from AppPreferences once the layout is done, so the form opens
        // showing the stored state.
        this.loadValues();
        
        // reload values whenever the current model source changes while showing
        new portal.ui.widgets.ShowingBinder().bind(new PreferenceSource(), this, new CallbackAdapter(this));
    }
    
    /**
     * The base activation runs first, then the whole control group is shown or hidden to match the
     * flag.
     */
    protected final void setActive(boolean flag)
    {
        super.setActive(flag);
        fieldLayout.setVisible(flag);
    }
    
    /**
     * Refreshes every control in the group; it does not reread AppPreferences, which only
     * loadValues does, also when reload calls it.
     */
    public final void refresh()
    {
        fieldLayout.refreshAll();
    }

    /**
     * Opens a file dialog; choosing a file stores its absolute path as the browser override, while
     * cancelling leaves the previous value alone. pathRow is then re-ticked or unticked from
     * hasBrowserOverride, so when no override was stored, cancelling after ticking the box unticks
     * it again.
     */
    final void chooseFile() {
        JFileChooser filesystemUtil = new JFileChooser();
        filesystemUtil.showOpenDialog(this);
        File file = filesystemUtil.getSelectedFile();
        if(file != null)
            AppPreferences.setBrowserOverride(file.getAbsolutePath());
        pathRow.setSelected(AppPreferences.hasBrowserOverride());
    }
    
    /**
     * Copies each stored flag into its row, enables the apply button only when the stored set is
     * non-empty so there is something to clear, and sets pathRow before refreshPathField because
     * that method reads the checkbox.
     */
    final void loadValues() {
        pathRow.setSelected(AppPreferences.hasBrowserOverride());
        refreshPathField();
        portRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.HIDE_WARNING_DIALOG));
        userRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG));
        retryRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.SHOW_MODEM_PROFILES));
        hostRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE));
        timeoutRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.CONTROL_TIMER_AUTO_SELECT));
        speedRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.HIDE_HELP_VERSION_WARNINGS));
        protocolRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.HIDE_COMMIT_OCCURRED));
        modeRow.setSelected(AppPreferences.isSettingOn(PreferenceKey.HIDE_MULTI_USERS));
        applyButton.setEnabled(!AppPreferences.isStoredSetEmpty());
    }

    /**
     * Returns a new empty array on each call, so this panel declares no fetch requests.
     */
    protected final FetchRequest[] descriptors()
    {
        return new FetchRequest[0];
    }

    /**
     * Passes the state holder straight to completeBinding with no other setup.
     */
    public final void bind(StateHolder viewstate)
    {
        completeBinding(viewstate);
    }

    /**
     * Model events are ignored; the panel's values come only from AppPreferences through
     * loadValues and reload.
     */
    public final void onModelChanged(ModelChangeNotifier modelchangenotifier, ModelEvent modelchange)
    {
    }

    /**
     * Rereads every preference into the controls.
     */
    protected final void reload()
    {
        loadValues();
    }

    /**
     * The text is always refreshed, but the field and browse button show only while pathRow is
     * ticked; e.g. when unticked both are hidden even if a path is still stored.
     */
    final void refreshPathField()
    {
        boolean flag = pathRow.isSelected();
        pathField.setText(AppPreferences.getBrowserOverride());
        pathField.setVisible(flag);
        browseButton.setVisible(flag);
    }

    // stores the setting belonging to the control that fired the event
    static void storeSetting(SettingsPanel panel, Object source)
    {
        // Each branch compares the source by identity, writes that control's checked state under
        // its own key and returns; a source that matches no control changes nothing.
        if(source == panel.portRow)
        {
            AppPreferences.setSetting(PreferenceKey.HIDE_WARNING_DIALOG, panel.portRow.isSelected());
            return;
        }
        if(source == panel.userRow)
        {
            AppPreferences.setSetting(PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG, panel.userRow.isSelected());
            return;
        }
        if(source == panel.timeoutRow)
        {
            AppPreferences.setSetting(PreferenceKey.CONTROL_TIMER_AUTO_SELECT, panel.timeoutRow.isSelected());
            return;
        }
        if(source == panel.retryRow)
        {
            AppPreferences.setSetting(PreferenceKey.SHOW_MODEM_PROFILES, panel.retryRow.isSelected());
            return;
        }
        if(source == panel.hostRow)
        {
            AppPreferences.setSetting(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE, panel.hostRow.isSelected());
            return;
        }
        if(source == panel.speedRow)
        {
            AppPreferences.setSetting(PreferenceKey.HIDE_HELP_VERSION_WARNINGS, panel.speedRow.isSelected());
            return;
        }
        if(source == panel.protocolRow)
        {
            AppPreferences.setSetting(PreferenceKey.HIDE_COMMIT_OCCURRED, panel.protocolRow.isSelected());
            return;
        }
        if(source == panel.modeRow)
        {
            AppPreferences.setSetting(PreferenceKey.HIDE_MULTI_USERS, panel.modeRow.isSelected());
            return;
        }
        // The apply button clears the stored set instead of writing a flag; its enabled state is
        // only updated again when loadValues runs.
        if(source == panel.applyButton)
        {
            AppPreferences.clearStoredSet();
            return;
        }
        // The help button reads no state and just asks AppPreferences to show help.
        if(source == panel.helpButton)
        {
            AppPreferences.showHelp();
            return;
        }
        // Unticking pathRow stores an empty override and ticking it opens the file chooser; in
        // both cases the path field and browse button are then re-synced with the checkbox.
        if(source == panel.pathRow)
        {
            if(!panel.pathRow.isSelected())
                AppPreferences.setBrowserOverride("");
            else
                panel.chooseFile();
            panel.refreshPathField();
        }
    }

    /**
     * The controls are package-visible finals so that storeSetting, which receives the panel, can
     * compare event sources with them.
     */
    final LabeledCheckBox pathRow;
    final LabeledCheckBox portRow;
    final LabeledCheckBox userRow;
    final LabeledCheckBox timeoutRow;
    final LabeledCheckBox retryRow;
    final LabeledCheckBox hostRow;
    final LabeledCheckBox speedRow;
    final LabeledCheckBox protocolRow;
    final LabeledCheckBox modeRow;
    final JButton applyButton;
    final JButton helpButton;
    /**
     * Separator that is both a group member and the last laid-out row, sitting below the apply
     * button.
     */
    private JComponent footer = Separators.create();
}
