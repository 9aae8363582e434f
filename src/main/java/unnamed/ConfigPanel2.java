/*
 * Shows the remote entries of a scope, queried as id, name and state, in a sortable table with a
 * name column and an editable id column, placed at the west of a border-layout panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.TableView;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public class ConfigPanel2 
				implements PanelProvider 
{

	private SortableTable table;
	private JPanel panel;

	/**
	 * Leaves the table and panel unset, so getPanel returns null for an instance built this way.
	 */
	public ConfigPanel2(){
	}


	/**
	 * Wraps a startup condition in a NegatedCondition.
	 */
	public static StartupGate negate(StartupGate condition) {
		return new NegatedCondition(condition);
	}

	/**
	 * @param scope
	 */
	public ConfigPanel2(Scope scope) {

		panel = new ManagedPanel(new BorderLayout());

		TableView rows =
			scope.queryList(
				new ObjectDef[] { MibDefinitions.REMOTE_ENTRY_ID, MibDefinitions.REMOTE_ENTRY_NAME,
						MibDefinitions.REMOTE_ENTRY_STATE });

		table = new SortableTable(null,
				rows, true,
				-1, true, true);
		table.addColumn(new RenderedColumn2(
				LocalizedText.REMOTE_NAME_HEADER.format(new String[] {
			}), MibDefinitions.REMOTE_ENTRY_NAME));
		table.addColumn(new EditableTableCell(
				LocalizedText.REMOTE_ID_HEADER.format(new String[] {
			}), MibDefinitions.REMOTE_ENTRY_ID));
		table.setSortColumn(1);
		panel.add(table.getComponent(), BorderLayout.WEST);
		
	}

	public JPanel getPanel() {
		return panel;
	}
}
