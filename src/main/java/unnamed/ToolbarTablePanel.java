/*
 * Builds a status panel listing active alarms followed by radio publisher rows, shown as a
 * three-column table inside a ManagedPanel. The alarm model is filtered, wrapped by a
 * LatestRowsProvider and overlaid so the primary and secondary columns come from the alarm state.
 * The two sources are concatenated and keyed by the id column before feeding the table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.CombinedTable;
import portal.publishers.OverrideTable;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ColumnAccessor2;
import wmt.common.gui.views.ManagedPanel;

public final class ToolbarTablePanel implements PanelProvider
{

	private final Scope model;
	private ManagedPanel panel = new ManagedPanel(new BorderLayout());

	public ToolbarTablePanel(Scope _model)
	{
		super();
		model = _model;

		ConcatenatedTable table;
		{
			CombinedTable statusTable;
			{
				CombinedTable alarms;
				AllActiveAlarmsModel alarms2;
				{
					alarms = new CombinedTable(new LatestRowsProvider(TableFactory.create(
							alarms2 = new AllActiveAlarmsModel(model),
							new AlarmDefinitionFilter(this))));
				}
				OverrideTable overrideTable;
				{
					overrideTable = new OverrideTable(alarms);
					// Primary column values are converted from the alarm state; the secondary
					// column reads the state through a name extractor.
					overrideTable.putConverted(RadioPublisherProvider.primaryColumn,
							AllActiveAlarmsModel.stateColumn,new AlarmCircuitAccessor(this));
					overrideTable.putOverride(RadioPublisherProvider.secondaryColumn,
							new ColumnAccessor2(AllActiveAlarmsModel.stateColumn,new NameExtractor(this)));
				}
				table = new ConcatenatedTable(new Table[] {
						overrideTable,
						RadioPublisherProvider.create(this.model) });

				statusTable = new CombinedTable(new ColumnSetup(_model,table,
						AllActiveAlarmsModel.idColumn));
			}

			ActionRouter router = new ActionRouter(this,statusTable);

			// This local panel shadows the field, which is reached through this.panel.
			Callback panel = new Callback(null,true,-1);
			EditableTableCell blankCell = new EditableTableCell(fw.recover.join(),
					ColumnSetup.blankColumn,false);
			blankCell.setColumnWidth(10,false);
			panel.addColumn(blankCell);
			panel.addColumn(new EditableTableCell(fw.radioPadded.join(),
					RadioPublisherProvider.secondaryColumn,false));
			panel.addColumn(new HtmlLinkColumn(fw.raising.join(),
					AllActiveAlarmsModel.labelColumn,router));
			panel
					.getComponent()
					.setPreferredSize(new Dimension(10, 70));
			// Selection and focus are off, so the table only displays rows while the link column
			// still routes clicks through the router.
			panel.getTable().setRowSelectionAllowed(false);
			panel.getTable().setFocusable(false);
			panel.setSource(statusTable);
			this.panel.add(panel.getComponent(), BorderLayout.CENTER);
		}
	}

	public final JPanel getPanel()
	{
		return panel;
	}
}
