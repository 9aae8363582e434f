/*
 * Builds a Swing form with a test-mode selector, a BER-mode selector, a duration selector, a timer
 * check box with a time-of-day panel, and a status label. The constructor only creates and lays
 * out these widgets. bindModel must run afterwards to give each selector its fixed choices, its
 * value and its flag, all derived from the lower and upper limit publishers found in the given
 * scope. The upper limit is kept in currentPublisher and shared by several helper operations, and
 * setSelectorsVisible hides or shows both mode selectors together with their header.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.Definitions;

public final class SettingsPanel12
{
    private JPanel panel;

    /**
     * Package-visible, like testModeSelector and headerLabel, so the static setSelectorsVisible
     * and other code in this package can reach it; it has no choices until bindModel hands it
     * berModes.
     */
    portal.ui.widgets.ComboBoxField berModeSelector = new portal.ui.widgets.ComboBoxField(LocalizedText.unwrapCriteriaColon.format());

    portal.ui.widgets.ComboBoxField testModeSelector = new portal.ui.widgets.ComboBoxField(LocalizedText.wrapCriteriaColon.format());

    private portal.ui.widgets.ComboBoxField timeoutSelector = new portal.ui.widgets.ComboBoxField(Messages.durationLabel.format());

    /**
     * Fixed choice list for testModeSelector, wrapped in a ConstantValue by bindModel; it lines up
     * position by position with berModes (NORMAL with normal, BER_10_6 with ber10x6), and both
     * renderers give each pair the same standard and sensitive-BER texts.
     */
    private static TestMode[] testModes = {
        TestMode.NORMAL, TestMode.BER_10_6
    };

    private static BerMode[] berModes = {
        BerMode.normal, BerMode.ber10x6
    };

    /**
     * Timer check box; bindModel binds it to toggleView, the same value that also drives
     * toggleWidget.
     */
    private portal.ui.widgets.CheckBoxField labelledWidget = new portal.ui.widgets.CheckBoxField(Messages.timerCheckBoxLabel.format(),
                                                                                         CharacterCache.valueOf('l'));

    /**
     * Time-of-day panel, final unlike the other widgets; both its value and its second binding are
     * supplied in bindModel.
     */
    private final portal.ui.widgets.TimePanel toggleWidget = new portal.ui.widgets.TimePanel(LocalizedText.timeOfDayTimer,
                                                                                            'e');

    /**
     * Static text placed to the right of the time panel; the constructor switches it to the look
     * and feel's secondary font.
     */
    private JLabel statusLabel = new JLabel(LocalizedText.radioTime24Hr.format());

    /**
     * Holds the header label created in the constructor, so setSelectorsVisible can show or hide
     * it together with the two mode selectors.
     */
    JLabel headerLabel;

    /**
     * Upper-limit publisher taken from the scope in bindModel; it stays null until then.
     */
    private portal.publishers.ValueSource2 currentPublisher;

    /**
     * Used once, at the end of bindModel, to tie the scope's mapping source to this panel with a
     * ToggleTask.
     */
    private final portal.ui.widgets.ShowingBinder refreshTrigger = new portal.ui.widgets.ShowingBinder();

    /**
     * Fixed choices for timeoutSelector; only the 300 entry is built with true, and 300 is also
     * the number bindModel passes to the ValueMatchOperation on the scope's timeout.
     */
    private static MinuteDuration[] timeouts = {
        new MinuteDuration(10, false), new MinuteDuration(60, false), new MinuteDuration(300, true), new MinuteDuration(600, false)
    };

    public SettingsPanel12()
    {
        // The layout goes into a FormPanel; every add below pairs a component with a
        // GridLayoutConstraints whose Insets use the java.awt order top, left, bottom, right.
        final FormLayout layout = new FormLayout();
        this.panel = new wmt.common.gui.views.ManagedPanel(layout);

        // Each renderer swaps the plain enum value for a NamedValue2 with a localized name and the
        // value's own text; test modes use getDescription and BER modes use getLabel, while both
        // map their normal entry to the standard text and their BER entry to the sensitive-BER
        // text.
        final OverridingCellRenderer testModeRenderer;
        (testModeRenderer = new OverridingCellRenderer()).addDisplayOverride(TestMode.NORMAL,
                                                                                          new NamedValue2(LocalizedText.standard.format(),
                                                                                                        TestMode.NORMAL.getDescription()));
        testModeRenderer.addDisplayOverride(TestMode.BER_10_6,
                                                              new NamedValue2(LocalizedText.sensitiveBer.format(),
                                                                            TestMode.BER_10_6.getDescription()));

        final OverridingCellRenderer berModeRenderer;
        (berModeRenderer = new OverridingCellRenderer()).addDisplayOverride(BerMode.normal,
                                                             new NamedValue2(LocalizedText.standard.format(),
                                                                           BerMode.normal.getLabel()));
        berModeRenderer.addDisplayOverride(BerMode.ber10x6,
                                                         new NamedValue2(LocalizedText.sensitiveBer.format(),
                                                                       BerMode.ber10x6.getLabel()));

        // Both combos are made non-opaque; only the BER selector gets a selection listener, and
        // that listener is built with this panel.
        this.testModeSelector.setCellRenderer(testModeRenderer);
        this.testModeSelector.getCombo().setOpaque(false);
        this.testModeSelector.setMnemonic('w');
        this.berModeSelector.setCellRenderer(berModeRenderer);
        this.berModeSelector.getCombo().setOpaque(false);
        this.berModeSelector.addSelectionListener(new ActionHandler3(this));
        this.berModeSelector.setMnemonic('u');

        // The header label is built as a local and only then stored in headerLabel.
        final JLabel label;
        (label = new JLabel()).setText(LocalizedText.ringWrapSettingsColon.format());

        final JLabel timingLabel;
        (timingLabel = new JLabel()).setText(LocalizedText.unwrapTimingColon.format());
        timingLabel.setDisplayedMnemonic('e');
        this.statusLabel.setFont(PortalLookAndFeel.getSecondaryFont());
        this.headerLabel = label;

        // Header at grid position (0, 0) spanning two cells, with 12 pixels of space below it
        // before the mode rows.
        this.panel.add(this.headerLabel,
                       new GridLayoutConstraints(0,
                                             0,
                                             2,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0,
                                                        0,
                                                        12,
                                                        0),
                                             0,
                                             0));
        // The test-mode label and combo share second coordinate 1; 6 pixels separate the label
        // from the combo, and 12 on the combo's right hold it away from the timing block.
        this.panel.add(this.testModeSelector.getLabel(),
                       new GridLayoutConstraints(0,
                                             1,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0,
                                                        0,
                                                        1,
                                                        6),
                                             0,
                                             0));
        this.panel.add(this.testModeSelector.getCombo(),
                       new GridLayoutConstraints(1,
                                             1,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0,
                                                        0,
                                                        1,
                                                        12),
                                             0,
                                             0));
        // The BER row repeats that pattern at second coordinate 2, but it adds the selector's
        // getPanel rather than its bare combo and has no 1-pixel bottom inset.
        this.panel.add(this.berModeSelector.getLabel(),
                       new GridLayoutConstraints(0,
                                             2,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0,
                                                        0,
                                                        0,
                                                        6),
                                             0,
                                             0));
        this.panel.add(this.berModeSelector.getPanel(),
                       new GridLayoutConstraints(1,
                                             2,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0,
                                                        0,
                                                        0,
                                                        12),
                                             0,
                                             0));
        // The timing block starts at first coordinate 2 and spans three cells for its heading, the
        // duration panel and the check box; the heading again gets 12 pixels below.
        this.panel.add(timingLabel,
                       new GridLayoutConstraints(2,
                                             0,
                                             3,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,
                                             new Insets(0,
                                                        0,
                                                        12,
                                                        0),
                                             0,
                                             0));
        this.panel.add(this.timeoutSelector.getPanel(),
                       new GridLayoutConstraints(2,
                                             1,
                                             3,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,
                                             new Insets(0,
                                                        0,
                                                        0,
                                                        0),
                                             0,
                                             0));
        this.panel.add(this.labelledWidget.getComponent(),
                       new GridLayoutConstraints(2,
                                             2,
                                             3,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,
                                             new Insets(0,
                                                        0,
                                                        0,
                                                        0),
                                             0,
                                             0));
        // The time row indents its label by 24 pixels, then the time field and statusLabel follow
        // at first coordinates 3 and 4 with 12 and 6 pixels of leading space.
        this.panel.add(this.toggleWidget.getLabel(),
                       new GridLayoutConstraints(2,
                                             3,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,
                                             new Insets(0,
                                                        24,
                                                        0,
                                                        0),
                                             0,
                                             0));
        this.panel.add(this.toggleWidget.getComponent(),
                       new GridLayoutConstraints(3,
                                             3,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0,
                                                        12,
                                                        0,
                                                        0),
                                             0,
                                             0));
        this.panel.add(this.statusLabel,
                       new GridLayoutConstraints(4,
                                             3,
                                             1,
                                             1,
                                             0.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0,
                                                        6,
                                                        0,
                                                        0),
                                             0,
                                             0));
        // The spacer is the only component given a nonzero weight argument (1.0) and sits past
        // every other component, at (5, 4).
        this.panel.add(new SpacerPanel(),
                       new GridLayoutConstraints(5,
                                             4,
                                             1,
                                             1,
                                             1.0,
                                             0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,
                                             new Insets(0,
                                                        0,
                                                        0,
                                                        0),
                                             0,
                                             0));
    }

    /**
     * Must be called after the constructor; the panel's visibility follows the framework's feature
     * flag as it stands at the moment of this call.
     */
    public final void bindModel(final Scope scope)
    {
        this.panel.setVisible(scope.getFramework().isFeatureEnabled());

        final portal.publishers.ValueSource2 lower = scope.queryFirst(Definitions.lowerLimit);
        final portal.publishers.ValueSource2 upper = scope.queryFirst(Definitions.upperLimit);
        // Assigned before any helper is built, because the helpers below capture currentPublisher
        // when they are constructed; moving this line later would hand them null.
        this.currentPublisher = upper;

        // pairValue combines the upper and lower limits through PairOperation2 and is shared: it
        // is the test-mode selector's value, an input to the BER selector's flag and an input to
        // toggleView.
        final portal.publishers.OperationScalar pairValue = new portal.publishers.OperationScalar(new PairOperation2(this,
                                                                                                                   upper,
                                                                                                                   lower));
        // The test-mode flag's FunctionPublisher lists currentPublisher after its function, the
        // same publisher that NotDisabledSupplier was built with.
        this.testModeSelector.setSourceWithFlag(new portal.publishers.ConstantValue(Arrays.asList(SettingsPanel12.testModes)),
                                       pairValue,
                                       new portal.publishers.FunctionPublisher(new NotDisabledSupplier(this,
                                                                                                this.currentPublisher),
                                                                      this.currentPublisher));
        // The duration selector gets no flag; its value compares the scope's timeout publisher
        // with 300.
        this.timeoutSelector.setSource(new portal.publishers.ConstantValue(Arrays.asList(SettingsPanel12.timeouts)),
                                       new portal.publishers.OperationScalar(new ValueMatchOperation(scope.queryFirst(Definitions.timeout),
                                                                                             300)));
        // The BER mode value comes from StateToggleOperation over the upper limit alone, while its
        // flag reads both the upper limit and pairValue, which are listed again as the
        // FunctionPublisher's inputs.
        this.berModeSelector.setSourceWithFlag(new portal.publishers.ConstantValue(Arrays.asList(SettingsPanel12.berModes)),
                                       new portal.publishers.OperationScalar(new StateToggleOperation(this,
                                                                                               this.currentPublisher)),
                                       new portal.publishers.FunctionPublisher(new AndNotEqualFunction(this,
                                                                                                this.currentPublisher,
                                                                                                pairValue),
                                                                      this.currentPublisher,
                                                                      pairValue));

        // Two standalone published values are given the default modes through matches;
        // BooleanToggleOperation then receives them together with the upper limit and pairValue.
        final portal.publishers.PublishedValue berModeDefault = new portal.publishers.PublishedValue();
        final portal.publishers.PublishedValue testModeDefault = new portal.publishers.PublishedValue();
        berModeDefault.matches(BerMode.normal);
        testModeDefault.matches(TestMode.NORMAL);
        final portal.publishers.OperationScalar toggleView = new portal.publishers.OperationScalar(new BooleanToggleOperation(this,
                                                                                                                   this.currentPublisher,
                                                                                                                   pairValue,
                                                                                                                   berModeDefault,
                                                                                                                   testModeDefault));
        // toggleView is shared: it drives the check box and is the second binding of the time
        // panel, whose first value pairs the scope's timer time with its time source.
        this.labelledWidget.bind(toggleView);
        this.toggleWidget.bindValue(new portal.publishers.OperationScalar(new PairScalarEvaluator(scope.queryFirst(Definitions.timerTime),
                                                                                        TimeSourceLookup.of(scope))),
                                    toggleView);
        // The mapping source is fetched once, so ToggleTask is built with the same source that is
        // bound to the binder.
        final portal.publishers.ValueSource2 mappingSource = Mapping.of(scope).getValueSource();
        this.refreshTrigger.bind(mappingSource,
                                 this.panel,
                                 new ToggleTask(this,
                                             mappingSource));
    }

    /**
     * Returns the form panel field itself; its widgets carry no data until bindModel has run.
     */
    public final JComponent getPanel()
    {
        return this.panel;
    }

    /**
     * Shows or hides both mode selectors and the header label.
     */
    static void setSelectorsVisible(final SettingsPanel12 settingsPanel,
                                    final boolean visible)
    {
        // Only the two mode selectors and the header change; the timing block and the status label
        // keep their visibility.
        settingsPanel.testModeSelector.setVisible(visible);
        settingsPanel.berModeSelector.setVisible(visible);
        settingsPanel.headerLabel.setVisible(visible);
    }

    /**
     * Enables or disables the whole form: its managed panel passes the state on to every widget.
     */
    static void updateEnabled(final SettingsPanel12 settingsPanel,
                              final boolean enabled)
    {
        settingsPanel.panel.setEnabled(enabled);
    }

    /**
     * The time source a timer's time is read against: the terminal's clock.
     */
    static final class TimeSourceLookup
    {
        private TimeSourceLookup()
        {
        }

        /** The terminal's clock, as a ZonedDate. */
        static portal.publishers.ValueSource2 of(Scope scope)
        {
            return new portal.publishers.ConvertedValue(scope.queryFirst(syviza.definition.MibDefinitions.clockDateTime),
                                                        new DateAndTime());
        }
    }

    /** A date and time as the terminal holds it (its bytes) and as a ZonedDate. */
    static final class DateAndTime implements portal.publishers.Converter
    {
        public final Object transform(Object value)
        {
            return Publisher.decodeDateAndTime(value instanceof ByteArrayKey ? ((ByteArrayKey)value).getBytes() : (byte[])value);
        }

        public final Object forward(Object value)
        {
            return Publisher.encodeDateAndTime((wmt.common.framework.ZonedDate)value);
        }
    }
}
