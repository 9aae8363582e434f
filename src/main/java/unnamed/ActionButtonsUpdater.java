package unnamed;

import javax.swing.JButton;
import javax.swing.JTable;

import portal.publishers.PublishedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.DropdownWidget;

/**
 * Enables the action controls of a circuit table from the bound rows, the table's selection and
 * the lock source (ConfigEditPanel.buildPublishers, true while the circuits are being edited
 * elsewhere): while it is locked or not known every control is off, as the rows' cells
 * (EnabledPredicate2) and the panel (StateUpdater) are; otherwise up and down
 * need a selection that can move that way, remove needs a selection, select needs any row, and
 * the load and insert menus follow their actions. The selection flag tells whether any row is
 * selected.
 */
final class ActionButtonsUpdater implements Refreshable3
{
	private final ConnectableTablePanel owner;
	private final CircuitPanel controller;
	private final Callback table;
	private final ValueSource2 valid;
	private final DropdownWidget loadMenu;
	private final JButton downButton;
	private final JButton removeButton;
	private final JButton upButton;
	private final JButton selectButton;
	private final DropdownWidget insertMenu;
	private final DropdownActions loadActions;
	private final DropdownActions insertActions;
	private final PublishedValue selection;
	private Table source;

	ActionButtonsUpdater(ConnectableTablePanel owner, CircuitPanel controller, Callback table, ValueSource2 valid,
		DropdownWidget loadMenu, JButton downButton, JButton removeButton, JButton upButton, JButton selectButton,
		DropdownWidget insertMenu, DropdownActions loadActions, DropdownActions insertActions, PublishedValue selection)
	{
		this.owner = owner;
		this.controller = controller;
		this.table = table;
		this.valid = valid;
		this.loadMenu = loadMenu;
		this.downButton = downButton;
		this.removeButton = removeButton;
		this.upButton = upButton;
		this.selectButton = selectButton;
		this.insertMenu = insertMenu;
		this.loadActions = loadActions;
		this.insertActions = insertActions;
		this.selection = selection;
	}

	/** The rows the controls act on; the next refresh reads them. */
	final void setSource(Table source)
	{
		this.source = source;
	}

	public final void getSources()
	{
		boolean enabled = source != null && valid.hasValue() && Boolean.FALSE.equals(valid.getValue());
		int rows = enabled ? source.rowCount() : 0;
		JTable view = table.getTable();
		int[] selected = enabled ? view.getSelectedRows() : new int[0];
		boolean anySelected = selected.length > 0 && selected[selected.length - 1] < rows;

		upButton.setEnabled(anySelected && selected[0] > 0);
		downButton.setEnabled(anySelected && selected[selected.length - 1] < rows - 1);
		removeButton.setEnabled(anySelected);
		selectButton.setEnabled(enabled && rows > 0);
		loadMenu.setEnabledState(enabled && loadActions.isEnabled());
		insertMenu.setEnabledState(enabled && insertActions.isEnabled());
		selection.set(CalendarFormatter.toBoolean(anySelected));
	}
}
