/*
 * Builds a setup panel from one SignalRouter model: a layout combo bound to the model's selection
 * and rows, then an alarms table and an outputs table, each in its own titled panel. Each table
 * panel gets a ShowingBinder over its model table, with an updater tied to that panel. The two
 * tables share the condition and report column factories and differ in the condition choices
 * offered.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.Table;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.Severity;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;

/**
 * A setup page with a layout chooser, an alarms table and an outputs table.
 */
public final class SettingsPanel2 implements PanelProvider
{
	private final ManagedPanel panel = new ManagedPanel();

	public SettingsPanel2(PublisherSource publisher, HierarchyNode hierarchyNode) {

		final SignalRouter model = new SignalRouter(publisher, hierarchyNode);

		final ComboBoxField capabilityChooser
				= new ComboBoxField(
						LocalizedText.layoutColon.join(new String[0]),
						model.getSelection(),
						model.getRows());

		final Table alarmsTable = model.getActiveTable();
		final Table outputTable = model.getSortedTable();

		final JPanel alarmsPanel;
		final Callback alarms = new Callback(alarmsTable, CacheOptions.createHidden());
		EditableTableCell alarm;
		alarm = new EditableTableCell(Messages.alarmColumn.join(new String[0]), PackedRecordSource.disabledFlagA, false);
		alarm.setWidth(80, false);
		alarms.addColumn(alarm);
		final EditableTableCell label = new EditableTableCell(Messages.nameColumn.join(new String[0]),
				MibDefinitions.eventName, true, 32);
		label.setWidth(100, true);
		alarms.addColumn(label);
		// Severity choices are offered in the order WARNING, MINOR, MAJOR, CRITICAL.
		final ChoiceCellEditor severity = new ChoiceCellEditor(Messages.severityColumn.join(new String[0]),
				SignalRouter.labelColumn,
				new Object[] { Severity.WARNING, Severity.MINOR,
						Severity.MAJOR, Severity.CRITICAL});
		severity.setWidth(0, false);
		alarms.addColumn(severity);
		// Alarms offer asserted and deasserted as conditions, while outputs offer active and
		// inactive.
		alarms.addColumn(createChoice(new Object[]{AlarmState.assertedState, AlarmState.deassertedState}));
		alarms.addColumn(createColumn());
		alarmsPanel = PanelFactory.createOpaqueCenterPanel(alarms.getComponent());
		alarmsPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.alarmsTitle.join(new String[0])));

		final JPanel outputPanel;
		final Callback outputs = new Callback(outputTable, CacheOptions.createHidden());
		EditableTableCell relay;
		relay = new EditableTableCell(Messages.relayColumn.join(new String[0]), PackedRecordSource.disabledFlagB, false);
		relay.setWidth(80, false);
		outputs.addColumn(relay);
		final EditableTableCell output = new EditableTableCell(Messages.nameColumn.join(new String[0]),
				MibDefinitions.eventName, true, 20);
		output.setWidth(100, true);
		outputs.addColumn(output);
		outputs.addColumn(createChoice(new Object[]{AlarmIoConditionType.ACTIVE, AlarmIoConditionType.INACTIVE}));
		outputs.addColumn(createColumn());
		outputPanel = PanelFactory.createOpaqueCenterPanel(outputs.getComponent());
		outputPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.outputsTitle.join(new String[0])));

		// Both binders are tied to the outer panel. The model's active table drives the alarms
		// panel, and the sorted table drives the outputs panel.
		new ShowingBinder().bind(model.getActiveTable(), panel,
				new ComponentVisibilityUpdater(this, model, alarmsPanel));
		new ShowingBinder().bind(model.getSortedTable(), panel,
				new VisibilityUpdater2(this, model, outputPanel));

		// Grid rows are: 0 the chooser, 1 alarms, 2 outputs, and 3 a spacer. The spacer alone
		// stretches vertically and takes the spare height.
		panel.setLayout(new FormLayout());
		// The chooser has no bottom inset, so it sits directly above the alarms panel's top inset.
		panel.add(capabilityChooser.getComponent(), new GridConstraints(0, 0, (byte) 0).insets(12, 12, 0, 12).build());
		panel.add(alarmsPanel, new GridConstraints(0, 1, (byte) 0).insets(12, 12, 12, 12).fill().stretchX().build());
		panel.add(outputPanel, new GridConstraints(0, 2, (byte) 0).insets(12, 12, 12, 12).fill().stretchX().build());
		panel.add(new SpacerPanel(), new GridConstraints(0, 3, (byte) 0).stretchY().build());
	}

	/**
	 * Builds the report column on currentColumn, 120 wide, with the look and feel's cell renderer.
	 * A new column is built for each table.
	 */
	private static EditableTableCell createColumn() {
		final EditableTableCell reportToCloud = new EditableTableCell(
				Messages.reportColumn.join(new String[0]),
				SignalRouter.currentColumn,
				false);
		reportToCloud.setWidth(120, false);
		reportToCloud.setRenderer(PortalLookAndFeel.getCellRenderer());
		return reportToCloud;
	}

	/**
	 * Builds the condition column on activeColumn with the given choices, also 120 wide.
	 */
	private static ChoiceCellEditor createChoice(Object[] choices) {
		final ChoiceCellEditor onCloud = new ChoiceCellEditor(
				Messages.conditionColumn.join(new String[0]),
				SignalRouter.activeColumn,
				choices);
		onCloud.setWidth(120, false);
		return onCloud;
	}

	public final JPanel getPanel() {
		return panel;
	}
}
