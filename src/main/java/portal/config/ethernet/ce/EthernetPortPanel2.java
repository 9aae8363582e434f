/*
 * Swing form for Ethernet port settings: a policy table beside a channel selector, a port selector
 * with a limit spinner and Apply button, and four option checkboxes. The constructor only lays out
 * components and registers the two policy rows. populate(scope) must run before the panel shows
 * live data: it binds every widget to publishers from the scope's base. The two static columns tie
 * the table rows added in the constructor to the builder rules added in populate. The Apply button
 * and checkboxes are enabled only from derived publishers, so their state follows data changes
 * without explicit listeners.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;
import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.publishers.RowList2;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.PortSelectionWidget;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;

import unnamed.BooleanInverter;
import unnamed.CalendarFormatter;
import unnamed.ConditionHelper;
import unnamed.LocalizedText;
import unnamed.FormLayout;
import unnamed.Filters;
import unnamed.DependentTable;
import unnamed.SpacerPanel;
import unnamed.LogicalAnd;
import unnamed.Scope;
import unnamed.PanelFactory;
import unnamed.Messages;
import unnamed.EqualityFunction;
import unnamed.ValidityFilter;
import unnamed.ValueHolder3;

import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.MibDefinitions;
import syviza.definition.PolicySlot;

public final class EthernetPortPanel2 implements ComponentProvider { 
	/**
	 * Shared column keys: the same instance is passed to policyTable.addRow and to
	 * rowBuilder.addRule, which is what links a displayed row to its rule.
	 */
	private static final Column zeroPolicy = new NamedColumn(true);
    static final Column onePolicy = new NamedColumn(true);
    private final JPanel panel = new JPanel(new FormLayout());
    private final BufferProfileEditor policyTable = new BufferProfileEditor();
    private final EthernetSelectorPanel channelModel = new EthernetSelectorPanel();
    private final PortSelectionWidget portSelection = new PortSelectionWidget(false);
    private final SpinnerFieldWidget spinnerField = new SpinnerFieldWidget(Messages.LIMIT_VALUE_LABEL, null, 0);
    private final CheckBoxField primaryDependentCheckBox = new CheckBoxField(Messages.PRIMARY_DEPENDENT_OPTION.format(new String[0]), (String)null);
    private final CheckBoxField primaryCheckBox = new CheckBoxField(Messages.PRIMARY_OPTION.format(new String[0]), (String)null);
    private final CheckBoxField secondaryCheckBox = new CheckBoxField(Messages.SECONDARY_OPTION.format(new String[0]), (String)null);
    private final CheckBoxField combinedDependentCheckBox = new CheckBoxField(Messages.COMBINED_DEPENDENT_OPTION.format(new String[0]), (String)null);
    private final ActionButton actionButton = new ActionButton(Messages.APPLY_BUTTON, '\0');
    private final JLabel label;
    private final HierarchyWatcher watcher = new HierarchyWatcher();
    private final JPanel flowPanel;
    private final ShowingBinder showingBinder = new ShowingBinder();

    public EthernetPortPanel2() {
    	// Rows must be registered before the table component is fetched and laid out below.
    	this.policyTable.addRow(Messages.ZERO_POLICY_TITLE, zeroPolicy, PolicySlot.ZERO, LocalizedText.protection);
    	this.policyTable.addRow(Messages.ONE_POLICY_TITLE, onePolicy, PolicySlot.ONE, Messages.ONE_POLICY_HINT);

    	// Each section puts its label at first grid coordinate 0 and its content at 1; the second
    	// coordinate picks the section: 0 for policy, 1 for ports, 2 for options.
    	this.panel.add(BufferProfileEditor.createTitleLabel(), (new GridConstraints(0, 0, (byte)0)).anchorNorthWest().padded(false, false, true, true).build());

    	JComponent dataPanel = PanelFactory.createNorthPanel(this.policyTable.getComponent());
    	JComponent channel = channelModel.getComponent();

    	JPanel panel = PanelFactory.createBorderPanel();
    	panel.add(dataPanel, "West");
    	panel.add(channel, "Center");
    	this.panel.add(panel, (new GridConstraints(1, 0, (byte)0)).span(2, 1).fillHorizontal().growX().anchorNorthWest().padded(false, true, true, false).build());
    	this.label = new JLabel(Messages.PORT_LABEL.join());
    	this.panel.add(this.label, (new GridConstraints(0, 1, (byte)0)).anchorNorthWest().padded(false, false, true, true).build());
    	// Swing removes a component from its old parent when it is added to another, so once the
    	// flow panel below is built the port selector is shown only inside it.
    	this.panel.add(this.portSelection.getComponent(), (new GridConstraints(1, 1, (byte)0)).anchorNorthWest().padded(false, false, true, true).build());
      
    	JPanel flowPanel = PanelFactory.createFlowPanel(new Component[] { this.portSelection.getComponent(), this.spinnerField.getLabel(), this.spinnerField.getField(), this.actionButton.getComponent() });
    	this.flowPanel=flowPanel;
    	this.panel.add(this.flowPanel, (new GridConstraints(1, 1, (byte)0)).anchorNorthWest().fillHorizontal().padded(false, false, true, true).build());
    	this.panel.add(new JLabel(Messages.OPTIONS_LABEL.join()), (new GridConstraints(0, 2, (byte)0)).anchorNorthWest().padded(false, false, true, true).build());

    	this.panel.add(PanelFactory.createVerticalPanel(new JComponent[] { this.combinedDependentCheckBox.getComponent(), this.secondaryCheckBox.getComponent(), this.primaryCheckBox.getComponent(), this.primaryDependentCheckBox.getComponent() }),
    			(new GridConstraints(1, 2, (byte)0)).anchorNorthWest().fillHorizontal().padded(false, false, true, false).build());
    	// The spacer's growBoth soaks up spare space so the real sections stay packed toward the
    	// north-west.
    	this.panel.add(new SpacerPanel(), new GridConstraints(3, 4, (byte)0).growBoth().build());
    	this.panel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
    	this.portSelection.onTimeoutChanged(20);
    	this.spinnerField.setPreferredWidth(4);
	}
    
    

    public final void populate(Scope scope) {
	    	
	    	// The row table and the member list come from the scope passed in; the later record
	    	// tables use scope.base().
	    	Table rowTable = PortConfigFactory.createRowTable(scope);
	    	RowList2 memberList = PortConfigFactory.createMemberSource(scope);
	      
	    	PortRowBuilder rowBuilder;
	    	(rowBuilder = new PortRowBuilder(rowTable, memberList, PortConfigFactory.DEFAULT_COLUMN)).addRule(PolicySlot.ZERO, zeroPolicy, ValueHolder3.boxInt(2), false, true);
	    	rowBuilder.addRule(PolicySlot.ONE, onePolicy, null, true, false);
	    	CombinedTable combinedTable = new CombinedTable(rowBuilder);
	
	    	this.policyTable.refresh(combinedTable, memberList);
	    	// The channel selector is bound to the original scope, not to its base.
	    	this.channelModel.bind(scope);
	    	
	    	Scope baseScope;
	    	DependentTable portRecords = PortTables.portRecords(baseScope = scope.base());
	    	DependentTable channelRecords = PortTables.channelRecords(baseScope);
	    	DependentTable memberRecords = PortTables.memberRecords(baseScope);
	    	DependentTable policyRecords = PortPolicyTable.buildRecordSet(baseScope);
	    
	    	// The observables of all four record tables are tied to this panel through the showing
	    	// binder, with a callback that does nothing.
	    	this.showingBinder.bind(new Observable[] { portRecords.observable(), channelRecords.observable(), memberRecords.observable(), policyRecords.observable() }, this.panel, new NoOpCallback());
	    
	    	// Visibility is the PORT_SELECTION_VISIBLE source filtered against boolean true; the
	    	// watcher gets the panel with the flow panel and port label as exclusions.
	    	FilteredPublisher visibility = new FilteredPublisher(baseScope.source(MibDefinitions.PORT_SELECTION_VISIBLE), CalendarFormatter.toBoolean(true));
	    	this.watcher.watchExcluding(visibility, this.panel, this.flowPanel, this.label);
	    
	    	FunctionPublisher policyAvailable;
	    	// policyAvailable is recomputed from combinedTable by NonZeroValueCheck;
	    	// availabilityReason picks between an empty string and the policy-unavailable message
	    	// on that result.
	    	ValueSource2 availabilityReason = SwitchPublisher.ofValues(policyAvailable = new FunctionPublisher(new NonZeroValueCheck(this, combinedTable), combinedTable), "", Messages.POLICY_UNAVAILABLE.format(new String[0]));
	    	ValueSource2 primaryEnabled = baseScope.source(MibDefinitions.PRIMARY_ENABLE);
	    	// The condition is policyAvailable and not primaryEnabled; it picks between the
	    	// primary-dependent message and availabilityReason, so the unavailability text still
	    	// applies in the other cases.
	    	ValueSource2 primaryDependentReason = SwitchPublisher.create(LogicalAnd.and3(policyAvailable, BooleanInverter.inverted(primaryEnabled)), Messages.PRIMARY_DEPENDENT_REASON.combine(new ValueSource2[0]), availabilityReason);

	    	ValueSource2 secondaryEnabled = baseScope.source(MibDefinitions.SECONDARY_ENABLE);
	    	// Same pattern as the primary reason, but the condition uses the combination of
	    	// primary and secondary enablement.
	    	ValueSource2 combinedDependentReason = SwitchPublisher.create(LogicalAnd.and3(policyAvailable, BooleanInverter.inverted(ConditionHelper.combine(primaryEnabled, secondaryEnabled))), Messages.COMBINED_DEPENDENT_REASON.combine(new ValueSource2[0]), availabilityReason);

	    	// primaryActive serves twice below: as the enablement of the dependent checkbox and as
	    	// the lazy gate on its value.
	    	ValueSource2 primaryActive = LogicalAnd.and3(policyAvailable, primaryEnabled);
	    	// The shown value is PRIMARY_DEPENDENT gated by primaryActive, so the box reads false
	    	// whenever the primary option is off or policy is unavailable.
	    	this.primaryDependentCheckBox.bindAll(LogicalAnd.andLazy(baseScope.source(MibDefinitions.PRIMARY_DEPENDENT), primaryActive), primaryActive, primaryDependentReason, false);
	    	this.primaryCheckBox.bindAll(primaryEnabled, policyAvailable, availabilityReason, false);
	    	this.secondaryCheckBox.bindAll(secondaryEnabled, policyAvailable, availabilityReason, false);
	    	// Unlike the primary case, combinedActive is built with LogicalAnd.and rather than
	    	// and3.
	    	ValueSource2 combinedActive = LogicalAnd.and(policyAvailable, ConditionHelper.combine(primaryEnabled, secondaryEnabled));
	    	this.combinedDependentCheckBox.bindAll(LogicalAnd.andLazy(baseScope.source(MibDefinitions.COMBINED_DEPENDENT), combinedActive), combinedActive, combinedDependentReason, false);
	      
	    	ValueSource2 selectedPorts = PortTables.selectedPorts(baseScope);
	    	CePortAndChannelTable.PortKeyTable portKeyTable = PortTables.portKeyTable(baseScope);
	    	ValueSource2 selectionState = PortTables.portSelectionState(baseScope);
	    	// selectedPorts is passed for two parameters, so the widget reads and writes the same
	    	// source.
	    	this.portSelection.bind(baseScope, selectedPorts, selectedPorts, selectionState, ValidityFilter.createTrue(""));
	      
	    	ValueSource2 rangeValue = PortRangeConfig.createValueSource(baseScope, true);
	    	ValueSource2 selectedValue = FunctionPublisher.of(new PortGroupBuilder(this, portKeyTable, selectedPorts, selectionState), selectionState, portKeyTable, selectedPorts);
	    	// Apply is enabled when selectionState passes the inverted filter and the unprotected
	    	// groups of the selection and the stored range differ; if both build equal groups,
	    	// allOf is true, its inversion false, and the button stays disabled.
	    	ValueSource2 applyEnabled = LogicalAnd.and3(Filters.wrapFilterInverted(selectionState), BooleanInverter.inverted(EqualityFunction.allOf(new ValueSource2[] { buildPortValue(selectedValue, portKeyTable), buildPortValue(rangeValue, portKeyTable) })));
	    	this.actionButton.bindCommandWithDefault(new UpdateTask(this, rangeValue, selectedValue), applyEnabled);
	    	// The spinner is bound to the LIMIT_VALUE source, with the constant string "255" in
	    	// its second slot.
	    	this.spinnerField.bind(null, ConstantValue.of("255"), null, baseScope.source(MibDefinitions.LIMIT_VALUE));
	}

	  /**
	   * Wraps source in a FunctionPublisher whose inputs are the source and the key table, so the
	   * unprotected group is rebuilt when either changes.
	   */
	  private ValueSource2 buildPortValue(ValueSource2 source, CePortAndChannelTable.PortKeyTable portKeyTable)
	  {
	    return FunctionPublisher.of(new UnprotectedGroupBuilder(this, portKeyTable, source), source, portKeyTable);
	  }
	  
	  public final JComponent getComponent()
	  {
	    return this.panel;
	  }
	}
