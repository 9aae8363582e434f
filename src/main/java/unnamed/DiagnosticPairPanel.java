package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Editor panel for two diagnostic settings of a sensor model. Each side shows a name panel, the current value, a count
 * readout from its count source and the control used to change the setting. A summary view at the top shows both
 * values together with their control states.
 */
public final class DiagnosticPairPanel extends wmt.common.framework.ModelEditor
        implements
            Savable,
            TitledComponent,
            wmt.common.framework.Resettable,
            wmt.common.framework.UserChangeSubscriber {
    /**
     * Controller for the primary setting.
     */
    private wmt.common.framework.SettingController leftState;

    /**
     * Controller for the secondary setting.
     */
    private wmt.common.framework.SettingController rightState;

    /**
     * Panel holding the components of the primary setting.
     */
    private wmt.common.gui.views.ManagedPanel leftPanel = new wmt.common.gui.views.ManagedPanel();

    /**
     * Panel holding the components of the secondary setting.
     */
    private wmt.common.gui.views.ManagedPanel rightPanel = new wmt.common.gui.views.ManagedPanel();

    /**
     * Panel holding the summary view at the top of the content.
     */
    private wmt.common.gui.views.ManagedPanel framePanel = new wmt.common.gui.views.ManagedPanel();

    /**
     * Summary view showing both values with their control states.
     */
    private final RingPathPanel summaryView;

    /**
     * Read-only field showing the current primary value.
     */
    private JTextField leftField = new JTextField();

    /**
     * Read-only field showing the current secondary value.
     */
    private JTextField rightField = new JTextField();

    /**
     * Current secondary value of the sensor model.
     */
    private DiagnosticValue leftValue;

    /**
     * Current primary value of the sensor model.
     */
    private DiagnosticValue rightValue;

    /**
     * Sensor model whose settings are edited.
     */
    private wmt.radiodist.sensormodels.ChartStyleSource sensorModel;

    /**
     * Content panel returned by {@link #getComponent()}.
     */
    private JComponent contentPanel = new wmt.common.gui.views.ManagedPanel();

    /**
     * Settings model supplying the sources and captions of the name panels.
     */
    private SettingsModel settings;

    /**
     * Count source whose count is shown in the left readout.
     */
    private final CountSource leftModel;

    /**
     * Count source whose count is shown in the right readout.
     */
    private final CountSource rightModel;

    /**
     * The title for this component.
     */
    private final String title;

    /**
     * Name panel of the primary setting.
     */
    private NameLabelPanel leftGauge;

    /**
     * Name panel of the secondary setting.
     */
    private NameLabelPanel rightGauge;

    /**
     * Readout of the left count source.
     */
    private JLabel leftHint = new JLabel();

    /**
     * Readout of the right count source.
     */
    private JLabel rightHint = new JLabel();

    /**
     * Caption beside the left readout.
     */
    private JLabel leftLabel;

    /**
     * Caption beside the right readout.
     */
    private JLabel rightLabel;

    /**
     * The session task that sends the user's changes to the terminal.
     */
    private DualValueEditor editor;

    /**
     * Constructs the panel.
     *
     * @param context Context within which this object exists.
     * @param sensorModel The sensor model whose settings are edited.
     * @param settings The settings model for the name panels and the summary view.
     * @param leftModel Count source for the left readout.
     * @param rightModel Count source for the right readout.
     * @param title The title of this component.
     */
    public DiagnosticPairPanel(final wmt.common.framework.DataSource context,
            final wmt.radiodist.sensormodels.ChartStyleSource sensorModel,
            final SettingsModel settings, final CountSource leftModel,
            final CountSource rightModel, final String title) {
        // The context must reach the base editor before any service dependency or monitored model
        // is registered below.
        super(context);

        wmt.common.gui.utilities.ColourScheme t_colours
                = wmt.common.gui.utilities.ColourScheme.panel;
        // The panel colour scheme is applied first so that the scaled foreground and background
        // tones adjust its colours rather than being overwritten by it.
        t_colours.applyTo(this, false);
        wmt.common.gui.utilities.ColourScheme.foregroundTone.applyScaled(this, 0.6f);
        wmt.common.gui.utilities.ColourScheme.backgroundTone.applyScaled(this, 0.6f);

        // Left and right captions are separate label instances because each side enables its own
        // caption independently in onMonitoredModelChange.
        this.leftLabel = new JLabel(MessageStrings.resolutionText
                .join(new String[0]));
        this.rightLabel = new JLabel(MessageStrings.resolutionText
                .join(new String[0]));

        this.settings = settings;
        this.leftModel = leftModel;
        this.rightModel = rightModel;
        this.sensorModel = sensorModel;
        this.title = title;

        // Fields are assigned before this point because the registrations below read them;
        // reordering would register nulls.
        this.addServiceDependencies(this.sensorModel);
        this.addServiceDependencies(this.settings);
        this.addMonitoredModel(this.sensorModel);
        this.addMonitoredModel(this.settings);

        // The count sources are registered with the extra flag, unlike the sensor model and
        // settings model above; their readouts are refreshed on their own change events.
        this.addServiceDependencies(this.leftModel, true);
        this.addServiceDependencies(this.rightModel, true);
        this.addMonitoredModel(this.leftModel);
        this.addMonitoredModel(this.rightModel);

        // The summary view is built from the settings model, so settings must already be assigned.
        this.summaryView = new RingPathPanel(this.settings);

        // Both controllers start from an unset value with DEFAULT as their fallback; saveChanges
        // records a side only after its controller reports a user change.
        final wmt.common.framework.SettingController knob0 = new wmt.common.framework.SettingController(
                this.sensorModel,
                new wmt.common.framework.ControlId(
                        wmt.common.framework.ControlId.RING_CONTROL_PRIMARY),
                DiagnosticValue.createUnset(),
                DiagnosticValue.DEFAULT);
        this.leftState = knob0;

        final wmt.common.framework.SettingController knob1 = new wmt.common.framework.SettingController(
                this.sensorModel,
                new wmt.common.framework.ControlId(
                        wmt.common.framework.ControlId.RING_CONTROL_SECONDARY),
                DiagnosticValue.createUnset(),
                DiagnosticValue.DEFAULT);
        this.rightState = knob1;

        // This editor subscribes to user changes of both controllers, while the shared
        // StateListener below handles their state changes.
        knob0.addUserChangeSubscriber(this);
        knob1.addUserChangeSubscriber(this);

        /*
         * One listener receives the state changes of both controllers.
         */
        final StateListener listener = new StateListener(this);
        knob0.addStateChangeSubscriber(listener);
        knob1.addStateChangeSubscriber(listener);

        // Eight columns fix the preferred width of both value fields so the two sides line up.
        this.leftField.setColumns(8);
        this.rightField.setColumns(8);

        this.leftField.setForeground(Color.BLUE);
        this.rightField.setForeground(Color.BLUE);

        this.leftGauge = new NameLabelPanel(this.settings.getLeftSource(),
                this.settings.getLeftCaption());
        this.rightGauge = new NameLabelPanel(this.settings.getRightSource(),
                this.settings.getRightCaption());

        // The primary controller's view is laid out in leftPanel, which the grid below places in
        // the right-hand column.
        layoutSensorRow(this.leftGauge,
                this.leftField,
                this.leftPanel,
                knob0.getView(),
                MessageStrings.eastName.join(new String[0]),
                'O',
                this.leftHint,
                this.leftLabel,
                LocalizedText.eastStatus.join(new String[0]));
        layoutSensorRow(this.rightGauge,
                this.rightField,
                this.rightPanel,
                knob1.getView(),
                LocalizedText.westPadded.join(new String[0]),
                'L',
                this.rightHint,
                this.rightLabel,
                LocalizedText.westStatus.join(new String[0]));

        this.framePanel.setLayout(new BorderLayout());
        this.framePanel.add(this.summaryView, BorderLayout.CENTER);

        /*
         * The summary spans the top row; the secondary panel goes below it on
         * the left and the primary panel on the right.
         */
        this.contentPanel.setLayout(new FormLayout());
        // The summary spans two columns in the top row and gets a 10 pixel gap below it.
        this.contentPanel
                .add(this.framePanel,
                        new GridLayoutConstraints(
                                0,
                                0,
                                2,
                                1,
                                0,0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE,
                                new java.awt.Insets(0, 0, 10, 0),
                                0,
                                0));
        this.contentPanel
                .add(this.rightPanel,
                        new GridLayoutConstraints(0,
                                1,
                                1,
                                1,
                                0,0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE,
                                new java.awt.Insets(18, 12, 6, 12),
                                0,
                                0));
        // The primary panel has a 24 pixel left inset, wider than the secondary panel's 12, to
        // separate the two columns.
        this.contentPanel
                .add(this.leftPanel,
                        new GridLayoutConstraints(1,
                                1,
                                1,
                                1,
                                0,0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE,
                                new java.awt.Insets(18, 24, 6, 12),
                                0,
                                0));
        // The spacer at column 2, row 3 is the only cell with weight 1.0, so it absorbs spare
        // space and keeps the panels packed at the top left.
        this.contentPanel
                .add(new SpacerPanel(),
                        new GridLayoutConstraints(2,
                                3,
                                1,
                                1,
                                1.0,1.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.BOTH,
                                new java.awt.Insets(0, 0, 0, 0),
                                0,
                                0));

        // Building the controllers and layout must not leave the editor marked as changed.
        setChanged(false);
    }

    /**
     * Told by either controller when the user changes its setting: the editor then holds changes
     * to save.
     */
    public final void userChanged() {
        setChanged(true);
    }

    /**
     * Told by both controllers when their state changes; updates the summary view.
     */
    private static final class StateListener implements wmt.common.framework.StateChangeSubscriber {
        private final DiagnosticPairPanel owner;

        StateListener(final DiagnosticPairPanel owner) {
            this.owner = owner;
        }

        public final void stateChanged() {
            owner.updateDiagnostics();
        }
    }

    /**
     * Resets the editor through resetEditor with its flag set.
     */
    public final void reset() {
        resetEditor(true);
    }

    /**
     * Updates the summary view with the current values and the diagnostic states of both controllers.
     */
    final void updateDiagnostics() {
        // Each controller's diagnostic state is read at call time so the summary reflects the
        // latest control states.
        final wmt.common.framework.ControlTimerState t_left = this.leftState.getDiagnosticState();
        final wmt.common.framework.ControlTimerState t_wt = this.rightState.getDiagnosticState();

        // The summary takes the primary value and state first; rightValue holds the primary style
        // and pairs with the left controller's state here.
        this.summaryView.updatePaths(this.rightValue,
                t_left,
                this.leftValue,
                t_wt);
    }

    /**
     * Records the settings changed by the user into the given recorder. Unchanged settings are not recorded.
     *
     * @param recorder The object in which to save the changes.
     */
    @Override
    public final void saveChanges(final ChangeRecorder recorder) {
        // Only settings the user changed are recorded; an untouched side writes nothing to the
        // recorder.
        if (this.leftState.isUserChanged()) {
            // The primary controller is recorded under the east lock and the secondary under the
            // west lock.
            recorder.visit(
                    LockType.RING_EAST_LOCK,
                    this.leftState.getDiagnosticState().getState(),
                    (DiagnosticValue) this.leftState.getDiagnosticState()
                            .getValue());
        }

        if (this.rightState.isUserChanged()) {
            recorder.visit(
                    LockType.RING_WEST_LOCK,
                    this.rightState.getDiagnosticState().getState(),
                    (DiagnosticValue) this.rightState.getDiagnosticState()
                            .getValue());
        }
    }

    /**
     * Sets the session task that sends the user's changes to the terminal; it is built over the
     * finished panel, so it is set after construction.
     *
     * @param editor The task that sends the changes.
     */
    public final void saveChanges(final DualValueEditor editor) {
        this.editor = editor;
    }

    /**
     * Told by the session task that saves this editor's settings: the user's changes are recorded
     * into it, as {@link #saveChanges(ChangeRecorder)}.
     *
     * @param recorder The task that records the changes.
     */
    public final void onValuesChange(final ChangeRecorder recorder) {
        saveChanges(recorder);
    }

    /**
     * Discards the user changes of both controllers.
     */
    protected final void discardChanges() {
        // Discarding calls the base class applyChanges rather than a discard method, and unlike
        // applyChanges does not refresh the sensor model.
        this.leftState.userChangesDiscarded();
        this.rightState.userChangesDiscarded();
        super.applyChanges();
    }

    /**
     * Applies the user changes of both controllers and refreshes the sensor model.
     */
    protected final void applyChanges() {
        // Controllers are marked applied before the sensor model is refreshed, so the refresh runs
        // after both controllers are updated.
        this.leftState.userChangesApplied();
        this.rightState.userChangesApplied();
        this.sensorModel.refresh();
        super.applyChanges();
    }

    /**
     * Lays out the components of one setting in the given panel.
     *
     * @param gauge The name panel placed in the top row.
     * @param valueField The read-only field showing the current value.
     * @param panel The panel to which the components are added.
     * @param widget The control component of the setting.
     * @param name The name of the setting, used in the label of the control.
     * @param mnemonic Displayed mnemonic of the label of the control.
     * @param hintLabel The count readout.
     * @param captionLabel The caption beside the count readout.
     * @param statusText Text of the label beside the value field.
     */
    private static void layoutSensorRow(final NameLabelPanel gauge,
            final JTextField valueField,
            final wmt.common.gui.views.ManagedPanel panel,
            final Component widget,
            final String name,
            final char mnemonic,
            final JLabel hintLabel,
            final JLabel captionLabel,
            final String statusText) {
        final JLabel statusLabel = new JLabel(statusText);
        statusLabel.setFont(PortalLookAndFeel.getLabelFont());

        final JLabel nameLabel = new JLabel(MessageStrings.sensorPrefix.join(new String[0])
                + " " + name + ":");
        nameLabel.setFont(PortalLookAndFeel.getLabelFont());
        nameLabel.setLabelFor(widget);
        nameLabel.setDisplayedMnemonic(mnemonic);

        // The value field is display only; the control component is the means of changing the
        // setting.
        valueField.setEditable(false);
        valueField.setEnabled(false);

        final String enclosingTip = LocalizedText.ringSideOnlineCountdown
                .join(new String[0]);

        captionLabel.setFont(PortalLookAndFeel.getLabelFont());
        hintLabel.setFont(PortalLookAndFeel.getLabelFont());

        // The readout and its caption share one tooltip so hovering either explains the count.
        hintLabel.setToolTipText(enclosingTip);
        captionLabel.setToolTipText(enclosingTip);

        panel.setLayout(new FormLayout());
        panel.add(gauge,
                new GridLayoutConstraints(0,
                        0,
                        2,
                        1,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(0, 0, 12, 12),
                        0,
                        0));
        panel.add(statusLabel,
                new GridLayoutConstraints(0,
                        1,
                        1,
                        1,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(0, 0, 0, 12),
                        0,
                        0));
        panel.add(valueField,
                new GridLayoutConstraints(1,
                        1,
                        1,
                        1,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(0, 0, 0, 12),
                        0,
                        0));

        // Rows 2 and 3 use anchor WEST for the captions and name label, while other cells use NORTHWEST.
        panel.add(captionLabel,
                new GridLayoutConstraints(0,
                        2,
                        1,
                        1,
                        0,
                        0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(6, 0, 0, 12),
                        0,
                        0));
        panel.add(hintLabel,
                new GridLayoutConstraints(1,
                        2,
                        1,
                        1,
                        0,
                        0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(6, 0, 0, 0),
                        0,
                        0));

        // Name label and control both span three columns starting at columns 0 and 1, so they
        // overlap in the grid.
        panel.add(nameLabel,
                new GridLayoutConstraints(0,
                        3,
                        3,
                        1,
                        0,
                        0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(12, 0, 0, 12),
                        0,
                        0));

        panel.add(widget,
                new GridLayoutConstraints(1,
                        3,
                        3,
                        1,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(12, 0, 0, 0),
                        0,
                        0));
        // The spacer at column 9, row 9 sits beyond every other cell in the grid.
        panel.add(new SpacerPanel(),
                new GridLayoutConstraints(9,
                        9,
                        1,
                        1,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new java.awt.Insets(0, 0, 0, 0),
                        0,
                        0));
    }

    /**
     * @return The content panel of this editor.
     */
    public final JComponent getComponent() {
        return this.contentPanel;
    }

    /**
     * @return The title given in the constructor.
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * Updates the matching readout when a count source changes. When the sensor model changes, the current values are
     * fetched and shown, the readouts are shown or hidden, the summary is updated and the listeners are notified.
     *
     * @param t_event The change event.
     */
    @Override
    protected final void onMonitoredModelChange(
            final wmt.common.framework.ModelChangeEvent t_event) {
        // Events are matched by identity against each monitored source; events from other sources,
        // such as the settings model, are ignored here.
        if (t_event.getSource() == this.leftModel) {
            showReadout(this.leftModel, this.leftHint);
        } else if (t_event.getSource() == this.rightModel) {
            showReadout(this.rightModel, this.rightHint);
        } else if (t_event.getSource() == this.sensorModel) {
            // rightValue takes the primary style and leftValue the secondary, so leftField shows
            // the primary value and rightField the secondary.
            this.rightValue = this.sensorModel.getPrimaryStyle();
            this.leftValue = this.sensorModel.getSecondaryStyle();

            this.leftField.setText(this.rightValue.toString());
            this.rightField.setText(this.leftValue.toString());

            /*
             * The readouts are only shown for values that are set.
             */
            final boolean t_wmt1 = this.rightValue != DiagnosticValue.UNSET;
            final boolean t_wmt2 = this.leftValue != DiagnosticValue.UNSET;

            this.leftHint.setVisible(t_wmt1);
            this.leftLabel.setEnabled(t_wmt1);
            this.rightHint.setVisible(t_wmt2);
            this.rightLabel.setEnabled(t_wmt2);

            // The summary is refreshed before listeners are notified, so they observe the updated
            // view.
            this.updateDiagnostics();
            this.notifyModelChangeListeners();
        }
    }

    /**
     * Shows the formatted count of the given source on the label. If the count cannot be obtained, the label is left
     * unchanged.
     *
     * @param source count source whose count is shown.
     * @param label label to which to apply the readout.
     */
    private static void showReadout(final CountSource source,
            final JLabel label) {
        try {
            // Text and icon are set together only after getCount succeeds, so a failure leaves
            // both as they were.
            label.setText(LabelFormatter.format(source.getCount(), false));
            label.setIcon(null);
        } catch (final wmt.common.framework.ConfigurationException e) {
            // The label keeps its previous text.
        }
    }
}
