/*
 * Builds a form panel with a standard combo box, a protocol selector, a checkbox group, an
 * Ethernet table, and a tributary panel that holds a spinner and the TDM table. The constructor
 * derives all of these from publishers created for the unit scope, binds each widget, lays the
 * widgets out and finally resets the mnemonic manager. getComponent returns the same panel each
 * time. The static validateStandard compares a chosen standard with the TDM line rate of a list of
 * units. It reports a mismatch as an error of ModuleType.NONE, and the combo renderer marks that
 * same key with the invalid icon.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Provider for the panel with the standard selector and the Ethernet and TDM tables.
 */
public final class SettingsPanel4 implements portal.ui.widgets.ComponentProvider {

    /**
     * Message reported when the chosen standard does not fit the unit.
     */
    static final String categoryTitle = LocalizedText.settingIncompatibleRacCapacity.format(new String[0]);
    /**
     * Label mnemonics are bound through this manager while building, and it is reset once the
     * layout is complete.
     */
    private final MnemonicManager gridState;
    private final JPanel contentPanel = new JPanel(new FormLayout());
    /**
     * Table behind the TDM tributary panel; it gets its source and columns in the constructor.
     */
    private final Callback primaryList;
    /**
     * Table behind the Ethernet panel; its extra column depends on showExtra.
     */
    private final Callback secondaryList;
    private final portal.ui.widgets.ComboBoxField dropdown;
    /**
     * Spinner for the number of tributaries; its model comes from availableSections and maxCount.
     */
    private final portal.ui.widgets.SpinnerFieldWidget sectionPanel = new portal.ui.widgets.SpinnerFieldWidget();
    private final portal.ui.widgets.ActionPanel checkboxGroup = new portal.ui.widgets.ActionPanel();
    /**
     * Binds the mod state and link rate streams to the content panel with a callback that does
     * nothing.
     */
    private final portal.ui.widgets.ShowingBinder statusView = new portal.ui.widgets.ShowingBinder();
    private final portal.ui.widgets.ProgressStatusPanel protocolSelector = new portal.ui.widgets.ProgressStatusPanel(Messages.protocolSelectorTitle);
    /**
     * Copy of the constructor flag; it decides whether the Ethernet table gets its extra column.
     */
    private boolean showExtra;

    /**
     * Wraps the source models to build the top level UI.
     *
     * @param showHeaderRaised if true, shows the extra column of the Ethernet table.
     * @param unit the unit the panel is setting up
     */
    public SettingsPanel4(boolean showHeaderRaised, Scope unit) {
        // Created before any widget is built, since later steps bind labels to it and add columns
        // to these tables.
        gridState = new MnemonicManager();
        primaryList = new Callback(null, true, -1);
        secondaryList = new Callback(null, true, 2);

        /* Bind settings panel */
        showExtra = showHeaderRaised;

        // Three source streams from the unit: the maximum of the mod state, the rate of the links
        // and the maximum of the mod active state.
        final portal.publishers.ValueSource2 modStateMap = SensorStreams.forContext(unit.forContext(PortPublisher.MOD_STATE_KEY)).getMax();
        portal.publishers.ValueSource2 links = SensorPublisherSet.create(unit.forContext(PortPublisher.LINKS_KEY)).getRateStream();
        final portal.publishers.ValueSource2 modActive = SensorStreams.forContext(unit.forContext(PortPublisher.MOD_ACTIVE_KEY)).getMax();

        statusView.bindAll(new portal.publishers.Observable[]{modStateMap, links}, contentPanel, new portal.publishers.NoOpCallback());

        // This active channel feeds both the combo selection and the protocol link state below.
        portal.publishers.ValueSource2 activeChannel = SynchChannels.activeChannel(unit);

        /* Set the active main channel */
        portal.publishers.FunctionPublisher table = new portal.publishers.FunctionPublisher(new StandardOption(this, activeChannel, modActive), activeChannel, modActive);
        // The option list is recomputed from modActive and the header flag, then adapted into a
        // list model for the combo.
        portal.publishers.FunctionPublisher sortedKeyValues = new portal.publishers.FunctionPublisher(new StandardOptionsProvider(this, showHeaderRaised, modActive), modActive);
        portal.publishers.ObservableListAdaptor feedback = new portal.publishers.ObservableListAdaptor(sortedKeyValues);
        // The combo takes its label, its option list and the publisher of its selected standard.
        dropdown = new portal.ui.widgets.ComboBoxField(LocalizedText.standardColon.format(new String[0]), feedback, table);
        final ValidatedCellRenderer comboRenderer = new ValidatedCellRenderer();
        final wmt.common.gui.utilities.IconResource icon = wmt.common.gui.utilities.Icons.validMark;
        // Options get the valid icon by default; the ModuleType.NONE key gets the invalid icon
        // instead.
        comboRenderer.setDefaultIcon(icon.getIcon(this, false));
        comboRenderer.putIcon(wmt.common.framework.ModuleType.NONE, wmt.common.gui.utilities.Icons.invalidMark.getIcon(this, false));
        dropdown.getCombo().setRenderer(comboRenderer);

        /* Bind the checkboxes */
        checkboxGroup.bind(CircuitConfigEditor.createPublisher(unit), contentPanel);

        // Service channels come from the mod active key; syncToPortStatus maps them, and
        // RangeAllocator2 is set up with it and the disabled constant.
        portal.publishers.ValueSource2 services = ServiceChannelOperation.create(unit.forContext(PortPublisher.MOD_ACTIVE_KEY));
        portal.publishers.FunctionPublisher syncToPortStatus = new portal.publishers.FunctionPublisher(new UnitProvider(this, services), services);
        RangeAllocator2.create(unit, syncToPortStatus, portal.publishers.ConstantValue.DISABLED);


        /* Connect the protocol selector */
        final portal.publishers.ValueSource2 dcmPortStatus = SynchChannels.filteredChannels(unit, new ValueMatchFilter(wmt.common.framework.InterfaceType.ethernetAndTdm));
        portal.publishers.ValueSource2 modulation = RangeAllocator2.wrapDisplay(unit, syncToPortStatus);
        // The current value of a mapping over modActive, used both for the link state and as the
        // selector's last input.
        portal.publishers.ValueSource2 mod = Mapping.forSource(new portal.publishers.FunctionPublisher(new SingleValueFunction(modActive), modActive)).getCurrent();
        portal.publishers.FunctionPublisher tributaryInProtection = new portal.publishers.FunctionPublisher(new ProtocolLinkState(this, activeChannel, mod), activeChannel, mod);
        protocolSelector.bindLinks(dcmPortStatus, modulation, tributaryInProtection, mod);

        /* Columns of the Ethernet table */
        secondaryList.setTable(PortPublisher.create(unit));
        // Ethernet columns in order: flag, port, state and radio port, all created with false as
        // their last argument.
        secondaryList.addColumn(new IconBooleanColumn(Messages.flagColumnTitle.format(new String[0]), PortPublisher.ANY_FLAG_KEY, false));
        secondaryList.addColumn(new EditableTableCell(Messages.portColumnTitle.format(new String[0]), PortPublisher.PORT_COLUMN, false));
        secondaryList.addColumn(new EditableTableCell(Messages.stateColumnTitle.format(new String[0]), PortPublisher.STATE_COLUMN, false));
        secondaryList.addColumn(new EditableTableCell(LocalizedText.radioPort.format(new String[0]), PortPublisher.RADIO_PORT_COLUMN, false));
        // The extra column is built with the two-argument constructor and then configured with
        // configure(0, false).
        if (showExtra) {
            EditableTableCell column = new EditableTableCell(Messages.extraColumnTitle.format(new String[0]), PortPublisher.EXTRA_COLUMN);
            column.configure(0, false);
            secondaryList.addColumn(column);
        }

        /* Columns of the TDM table */
        primaryList.setTable(CircuitRowPublisher.create(unit));
        // The name column is the only TDM column passed true; the two port columns come from
        // createRow.
        primaryList.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), CircuitRowPublisher.CIRCUIT_NAME, true));
        primaryList.addColumn(createRow(LocalizedText.tributaryPort.format(new String[0]), CircuitRowPublisher.FIRST_PORT));
        primaryList.addColumn(createRow(LocalizedText.radioPort.format(new String[0]), CircuitRowPublisher.SECOND_PORT));

        // enabledInterfaces is fetched twice: one table feeds the allocator for maxCount and the
        // other feeds the remaining size.
        final portal.publishers.MutableTable enabledInterfaces = SynchChannels.enabledInterfaces(unit);
        portal.publishers.OperationScalar maxCount = new portal.publishers.OperationScalar(new RangeAllocator(enabledInterfaces, Publisher.createPricer(unit), SynchChannels.activeChannel(unit)));
        portal.publishers.MutableTable remainingSize = SynchChannels.enabledInterfaces(unit);
        // Two filtered views, on the mod state key and the mod active key, are each wrapped for
        // display and passed on to the sections calculator.
        portal.publishers.ValueSource2 unitLessRoutersVal = RangeAllocator.createFilteredView(unit, PortPublisher.MOD_STATE_KEY);
        portal.publishers.ValueSource2 unitLessRouters = RangeAllocator2.wrapDisplay(unit, RangeAllocator.createFilteredView(unit, PortPublisher.MOD_ACTIVE_KEY));
        portal.publishers.ValueSource2 localHubs = RangeAllocator2.wrapDisplay(unit, unitLessRoutersVal);

        /* Sections still available for the spinner */
        portal.publishers.FunctionPublisher availableSections = new portal.publishers.FunctionPublisher(new RemainingSizeCalculator(unitLessRouters, remainingSize, localHubs), remainingSize, unitLessRouters, localHubs);

        // Only the second and fourth arguments are given: the available sections and the maximum
        // count.
        sectionPanel.bind(null, availableSections, null, maxCount);

        /* Build the tributary panel */
        final JPanel ethernetPanel = new JPanel(new FormLayout());
        // Titled as TDM tributaries; it holds the spinner label at (0, 0), the spinner at (1, 0)
        // and the TDM table at (0, 1), which spans two columns and fills both ways.
        ethernetPanel.setBorder(BorderFactory.createTitledBorder(LocalizedText.tdmTributaries.format(new String[0])));
        sectionPanel.getLabel().setText(LocalizedText.numberOfTributaries.format(new String[0]));
        ethernetPanel.add(sectionPanel.getLabel(), wmt.common.gui.utilities.GridConstraints.at(0, 0, new Insets(6, 6, 6, 6)));
        ethernetPanel.add(sectionPanel.getSpinner(), wmt.common.gui.utilities.GridConstraints.at(1, 0, new Insets(6, 0, 6, 6)));
        ethernetPanel.add(primaryList.getComponent(), new wmt.common.gui.utilities.GridConstraints(0, 1, (byte) 0).span(2, 1).fillBoth().insets(6, 6, 6, 6).build());
        // The pair's _x is the outer panel added to the form, and _y is the inner panel that takes
        // the Ethernet table in its center.
        final Pair transport = PanelFactory.createTitledPanel("Ethernet"); //$NON-NLS-1$
        ((JPanel) transport._y).add(secondaryList.getComponent(), "Center"); //$NON-NLS-1$

        /* Mnemonics for the labels */
        gridState.bindLabel(sectionPanel.getLabel(), 78);
        gridState.bindLabel(dropdown.getLabel(), 83);

        contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        ((JPanel) transport._x).setMinimumSize(new Dimension(100, 130));
        // Form rows: standard label and combo at row 0, protocol selector at (3, 0), checkbox
        // group at (0, 1), Ethernet panel at (0, 2) and tributary panel at (0, 3), each of the
        // last two spanning four columns.
        contentPanel.add(dropdown.getLabel(), new wmt.common.gui.utilities.GridConstraints(0, 0, (byte) 0).insets(6, 6, 6, 6).alignLeft().build());
        contentPanel.add(dropdown.getCombo(), new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).insets(6, 0, 6, 6).build());

        contentPanel.add(protocolSelector.getComponent(), new wmt.common.gui.utilities.GridConstraints(3, 0, (byte) 0).insets(6, 6, 6, 6).fillHorizontal().build());

        contentPanel.add(checkboxGroup.getComponent(), new wmt.common.gui.utilities.GridConstraints(0, 1, (byte) 0).span(0, 1).fillVertical().build());
        contentPanel.add((Component) transport._x, new wmt.common.gui.utilities.GridConstraints(0, 2, (byte) 0).span(4, 1).insets(0, 0, 0, 0).fillHorizontal().build());
        contentPanel.add(ethernetPanel, new wmt.common.gui.utilities.GridConstraints(0, 3, (byte) 0).span(4, 1).fillBoth().build());
        gridState.reset();
    }

    /**
     * Builds a column with false as its flag and configure(0, false), as is done for the extra
     * Ethernet column.
     */
    private static EditableTableCell createRow(String name, portal.publishers.Column column) {
        final EditableTableCell ret = new EditableTableCell(name, column, false);

        ret.configure(0, false);
        return ret;
    }

    public final JComponent getComponent() {
        return contentPanel;
    }

    /**
     * Reports an error when the chosen standard does not fit the TDM unit of the given units.
     */
    static wmt.common.framework.ValidationResult validateStandard(SettingsPanel4 panel, String standard, List units) {
        // Stays UNSPECIFIED when no slot definition matches, and then neither check below fires
        // and the result is empty.
        wmt.common.framework.LineRate unitType = wmt.common.framework.LineRate.UNSPECIFIED;
        wmt.common.framework.ValidationResult result = new wmt.common.framework.ValidationResult();
        SlotDefinition capabilities;
        if ((capabilities = SlotDefinition.getFor(units, ChannelType2.DEFAULT, PortType.tdm)) != null) {
            unitType = capabilities.getUnitForType(PortType.tdm);
        }
        // The two checks cannot both match, so at most one error is added; for example, an
        // ETSI_UNIT line rate with "ANSI" gives one entry of ModuleType.NONE with categoryTitle.
        // The comparison is case-sensitive, and standard is only dereferenced once the line rate
        // matches.
        if (unitType == wmt.common.framework.LineRate.ETSI_UNIT && standard.equals("ANSI")) { //$NON-NLS-1$
            result.add(new wmt.common.framework.TypedName(wmt.common.framework.ModuleType.NONE, categoryTitle));
        }
        if (unitType == wmt.common.framework.LineRate.ANSI_UNIT && standard.equals("ETSI")) { //$NON-NLS-1$
            result.add(new wmt.common.framework.TypedName(wmt.common.framework.ModuleType.NONE, categoryTitle));
        }
        return result;
    }
}
