package wmt.common.gui.utilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Collects the tables of a screen, each under the name of the item it shows; subclasses act on
 * each table as it is registered.
 */
public class TableRegistry
{
	private final List tables = new ArrayList();
	private final List names = new ArrayList();

	public void register(JTable table, String name)
	{
		tables.add(table);
		names.add(name);
		registered(table, name);
	}

	/** Called for each table as it comes in; nothing more by default. */
	protected void registered(JTable table, String name)
	{
	}

	public int getCount() { return tables.size(); }

	public JTable getTable(int index) { return (JTable)tables.get(index); }

	public String getName(int index) { return (String)names.get(index); }
}
