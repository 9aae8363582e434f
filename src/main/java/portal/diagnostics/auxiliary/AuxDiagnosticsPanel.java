/*
 * Builds the Swing panel for auxiliary port diagnostics. Columns from the auxiliary config table
 * and the loopback diagnostics table are combined with active-alarm events into one composite
 * table, and a Callback wraps that table as the visible grid. Columns appear in the order they are
 * added here. The installed AuxLoopbackFilter reads this panel's columns field, so that field must
 * be set before the filter runs.
 */
package portal.diagnostics.auxiliary;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.config.auxcard.AuxPluginColumns;
import portal.config.auxcard.AuxTableModel;
import portal.publishers.CompositeTable2;
import portal.publishers.Table;

import unnamed.ActiveAlarmsTable;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ChoiceCellEditor;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.EnumerationSetRenderer;
import unnamed.RowCountPublishers;
import unnamed.EventOidTable;
import unnamed.EventRowsPublisher;
import unnamed.LedStatus;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.MultiLineHeaderRenderer;
import unnamed.PanelProvider;
import unnamed.RenderedColumn;
import unnamed.Scope;
import unnamed.TimeTable;

import wmt.common.framework.FrameworkConstants;

public final class AuxDiagnosticsPanel implements PanelProvider {

	private final JPanel rootPanel = new JPanel(new BorderLayout());
	private Callback table;
	private AuxPluginColumns pluginColumns;
	/**
	 * This field is package-visible because AuxLoopbackFilter compares changed columns against it.
	 */
	AuxDiagnosticsColumns columns;

	public AuxDiagnosticsPanel(Scope scope) {
		this.pluginColumns = AuxTableModel.create(scope);
		this.columns = AuxDiagnosticsTable.createColumns(scope);
		EventOidTable eventTable_ = EventOidTable.INSTANCE;
		// Builds the alarm event table from this scope's active alarms, and its flagOne column
		// feeds the status column added last.
		Table eventTable = EventRowsPublisher.create(RowCountPublishers.wrapC(columns),
				new ActiveAlarmsTable(scope, (byte) 0), eventTable_, EventRowsPublisher.flagOne);
		CompositeTable2 compositeTable = new CompositeTable2(eventTable, columns, pluginColumns);
		table = new Callback(compositeTable, CacheOptions.createHidden().withFlag());

		TimeTable durationColumn;
		// These are the choices in the loopback-type editor, drawn with their icons by
		// AuxIconCellRenderer.
		LedStatus[] options = new LedStatus[] { LedStatus.UNAVAILABLE, LedStatus.ACTIVE, LedStatus.INACTIVE };

		this.table.addColumn(new DecimalColumnEditor(LocalizedText.portPadded.join(new String[0]), this.columns
				.port()), 10);
		this.table.addColumn(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), this.pluginColumns
				.portName(), false));
		this.table.addColumn(new ChoiceCellEditor(Messages.TRIB.join(new String[0]), this.columns.loopBackType(),
				options, new AuxIconCellRenderer(this)), 50);
		// The change flag and radio duration are added before the duration column, which takes
		// both as inputs.
		this.table.addColumn(this.columns.loopbackDurationChanged());
		this.table.addColumn(this.columns.radioLoopbackDuration());
		durationColumn = new TimeTable(LocalizedText.loopbackDuration.join(new String[0]),
				this.columns.loopbackDuration(), this.columns.loopbackDurationChanged(), this.columns
						.radioLoopbackDuration());
		this.table.addColumn(durationColumn, 105);
		this.table.addColumn(new RenderedColumn(LocalizedText.statusPadded.join(new String[0]),
				EventRowsPublisher.flagOne, new EnumerationSetRenderer(FrameworkConstants.ICON_SIZE, 1)), 10);
		MultiLineHeaderRenderer.install(this.table.getJTable());
		this.table.setFilter(new AuxLoopbackFilter(this));
		this.rootPanel.add(this.table.getComponent(), "Center");
	}

	public final JPanel getPanel() {
		return this.rootPanel;
	}

}
