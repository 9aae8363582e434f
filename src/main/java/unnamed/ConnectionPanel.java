/*
 * Builds the per-slot panel and menu toggles for the PrbsMode generator, analyser and loopback
 * settings found in a Scope. Three CompositePublishers wrap the select, selected and bandwidth
 * data views. Each is keyed to the slot number and, for ports, to the primary source, and they are
 * cross-linked with zero defaults. The constructor collects the published sources for getItems and
 * creates ToggleMenuEntry items whose enabled state comes from ConflictRules. It also stacks three
 * LabeledPanel rows in the FormLayout panel that getComponent returns.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.PrbsMode;

public final class ConnectionPanel
	implements ComponentProvider
{
	private final portal.ui.widgets.CheckBoxField header;
	/**
	 * Sources exposed by getItems: the three composites and the count source, plus the primary
	 * source for non-port slots.
	 */
	private final Collection sources;
	private portal.ui.widgets.RadioSelector statusLabel;
	private JPanel panel;
	private final List controls;
	private final List labels;

	public ConnectionPanel(Slot slot, Scope scope, portal.publishers.ValueSource2 source)
	{
		header = new portal.ui.widgets.CheckBoxField(MessageText.headerLabel.join(new String[0]), (String)null);
		sources = new ArrayList();
		statusLabel = new portal.ui.widgets.RadioSelector("", PrbsMode.prbsMode);
		panel = new JPanel(new FormLayout());
		controls = new ArrayList();
		labels = new ArrayList();
		portal.publishers.RadioPublishedScalar selectChoices = (portal.publishers.RadioPublishedScalar)scope.queryAll(MibDefinitions.selectEllipsisObject);
		portal.publishers.RadioPublishedScalar selectMode = (portal.publishers.RadioPublishedScalar)scope.queryAll(MibDefinitions.selectedObject);
		portal.publishers.RadioPublishedScalar bandwidthChoices = (portal.publishers.RadioPublishedScalar)scope.queryAll(MibDefinitions.selectedBandwidthObject);
		portal.publishers.ValueSource2 prbs = scope.queryCount(MibDefinitions.statusObject);
		// forward wraps the select choices, backward the selected mode, and bandwidth the selected
		// bandwidth view.
		CompositePublisher forward = new CompositePublisher(selectChoices);
		CompositePublisher backward = new CompositePublisher(selectMode);
		CompositePublisher bandwidth = new CompositePublisher(bandwidthChoices);
		portal.publishers.ValueSource primary = (portal.publishers.ValueSource)scope.queryCount(MibDefinitions.primaryObject);
		portal.publishers.ValueSource select = (portal.publishers.ValueSource)scope.queryCount(MibDefinitions.selectObject);
		// On a port slot every composite is also bound to the primary source with
		// prbsOnSwitchPort; otherwise primary drives statusLabel instead.
		if(slot.isPort())
			setDefault(primary, PrbsMode.prbsOnSwitchPort, forward, backward, bandwidth);
		else
		{
			statusLabel.bind(primary, portal.publishers.ConstantValue.EMPTY);
			sources.add(primary);
		}
		// Keys all three composites on the select source with this slot's number.
		setCurrentNumber(slot, select, forward, backward, bandwidth);
		// Bandwidth binds to the other two views with zero, and they in turn bind to bandwidth
		// with zero, linking the three composites.
		bandwidth.addBinding(selectChoices, IntHolder.ZERO);
		bandwidth.addBinding(selectMode, IntHolder.ZERO);
		setDefault(bandwidth, IntHolder.ZERO, forward, backward);
		sources.add(forward);
		sources.add(backward);
		sources.add(bandwidth);
		sources.add(prbs);
		header.bind(prbs);
		// Both bindings read primary, one paired with forward and one with backward. They feed the
		// toggles and the first two rows.
		ValueBinding primaryBinding = new ValueBinding(primary, forward, false);
		ValueBinding selectedBinding = new ValueBinding(primary, backward, false);
		OptionValue loopbackOption = new OptionValue(bandwidth, "Loopback", OptionValue.DEFAULT);
		addToggle(LocalizedText.prbsGenerator.join(new String[0]), primaryBinding, PrbsMode.prbsOnSwitchPort, ConflictRules.excludeConflicts(scope, ConditionalCheck.of(primaryBinding, PrbsMode.prbsOnSwitchPort, selectChoices), MibDefinitions.selectEllipsisObject, slot), source);
		addToggle(LocalizedText.prbsAnalyser.join(new String[0]), selectedBinding, PrbsMode.prbsOnSwitchPort, ConflictRules.excludeConflicts(scope, ConditionalCheck.of(selectedBinding, PrbsMode.prbsOnSwitchPort, selectMode), MibDefinitions.selectedObject, slot), source);
		// Only channel slots get the FPGA variants; every slot gets the switch-port pair and
		// Loopback.
		if(slot.isChannel())
		{
			addToggle(LocalizedText.prbsGeneratorFpga.join(new String[0]), primaryBinding, PrbsMode.prbsOnFpgaPort, ConflictRules.excludeConflicts(scope, ConditionalCheck.of(primaryBinding, PrbsMode.prbsOnFpgaPort, selectChoices), MibDefinitions.selectEllipsisObject, slot), source);
			addToggle(LocalizedText.prbsAnalyserFpga.join(new String[0]), selectedBinding, PrbsMode.prbsOnFpgaPort, ConflictRules.excludeConflicts(scope, ConditionalCheck.of(selectedBinding, PrbsMode.prbsOnFpgaPort, selectMode), MibDefinitions.selectedObject, slot), source);
		}
		// Loopback passes a null mode, and its enabled state is checked against the bandwidth
		// composite and its view.
		addToggle("Loopback", loopbackOption, null, ConflictRules.excludeConflicts(scope, ConditionalCheck.of(bandwidth, bandwidthChoices), MibDefinitions.selectedBandwidthObject, slot), source);
		LabeledPanel firstRow = new LabeledPanel(new JLabel(MessageText.primaryLabel.join(new String[0])), this.panel, primaryBinding, MessageText.primaryHint.join(new String[0]));
		LabeledPanel secondRow = new LabeledPanel(new JLabel(MessageText.secondaryLabel.join(new String[0])), this.panel, selectedBinding, MessageText.secondaryHint.join(new String[0]));
		portal.ui.widgets.LabelWidget f9Label = new portal.ui.widgets.LabelWidget(scope.queryRaw(MibDefinitions.selectedModuleF9Object), new BooleanStatusText(this));
		portal.ui.widgets.LabelWidget clickLabel = new portal.ui.widgets.LabelWidget(scope.queryRaw(MibDefinitions.selectedClickSendObject), new CountLabelFormatter(this));
		// The second row also shows the F9 and click-send labels, formatted by BooleanStatusText
		// and CountLabelFormatter.
		secondRow.addComponent(f9Label.getComponent());
		secondRow.addComponent(clickLabel.getComponent());
		LabeledPanel loopbackRow = new LabeledPanel(new JLabel(), this.panel, loopbackOption, "Loopback");
		this.panel.add(firstRow.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 0, (byte)0)).withDefaults().build());
		this.panel.add(secondRow.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 1, (byte)0)).withDefaults().build());
		this.panel.add(loopbackRow.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 2, (byte)0)).withDefaults().build());
	}

	/**
	 * Each toggle adds its menu item to controls (returned by getRows) and its value to labels
	 * (returned by getColumns), so both lists stay index-aligned.
	 */
	private void addToggle(String label, ConfigurableValue2 configurable, PrbsMode mode, portal.publishers.ValueSource2 enabled, portal.publishers.ValueSource2 visible)
	{
		ToggleMenuEntry entry = new ToggleMenuEntry(label, configurable, enabled, visible, mode, null);
		controls.add(entry.getMenuItem());
		labels.add(entry.getValue());
	}

	private static void setCurrentNumber(Slot slot, portal.publishers.ValueSource binding, CompositePublisher... publishers)
	{
		for(int i = 0; i < publishers.length; i++)
			publishers[i].setCurrent(binding, new IntHolder(slot.getNumber()));

	}

	/**
	 * Adds the same binding and value pair to every given composite.
	 */
	private static void setDefault(portal.publishers.ValueSource binding, Object value, CompositePublisher... publishers)
	{
		for(int i = 0; i < publishers.length; i++)
			publishers[i].addBinding(binding, value);

	}

	public final Collection getItems()
	{
		return sources;
	}

	public final Component getComponent()
	{
		return panel;
	}

	public final List getRows()
	{
		return controls;
	}

	public final List getColumns()
	{
		return labels;
	}
}
