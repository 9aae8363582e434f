package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.BG;
import unnamed.ChoiceOptions;
import unnamed.ContextValidator;
import unnamed.Expression;
import unnamed.InterfaceType;
import unnamed.ItemType;
import unnamed.FeatureSupport;
import unnamed.RouteData;
import unnamed.DataTable2;
import unnamed.SortableRecord;
import unnamed.ValidatedWrapper;
import unnamed.ValueMatcher;
import unnamed.fw;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;

/**
 * A model for editing routing tables.
 * 
 */
public final class RouteEditorModel extends AbstractServiceModel implements ControlActions {

	/** The underlying data model. */
	private final DataTable2 model;
	
	/** State flag. */
	private boolean modelValid = false;
	
	/** The table model to use. */
	private TableView tableAdapter = TableModelFactory.create(new ReadWriteModelAdapter(this));
	
	/** The local copy of the route data. */
	private RouteData clipboardRoute = null;
	
	/** The route to generate defaults. */
	private FeatureSupport routeSource = null;
	
	/** Set to suppress event notifications. */
	private boolean suppressNotify;

    /**
     * Creates a new RouteEditorModel object.
     * @param service The service to initialize with.
     * @param model The data model on which to monitor changes.
     * @param route The reference for generating default routes.
     */
	public RouteEditorModel(final DataSource service, final DataTable2 model, final FeatureSupport route) {
		super(service);
		ContextValidator.requireNonNull(model, route);
		
		this.model = model;
		this.routeSource = route;
		// Routes are edited one at a time, so only a single row can be selected.
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addServiceDependencies(this.model);
		addServiceDependencies(this.routeSource);
		addMonitoredModel(this.model);
	}
	
	/**
	 * @return Whether the model has valid data to show.
	 */
	public boolean isModelValid() {
		return this.modelValid;
	}

	public void start() {
		this.model.getCount();
		
		// Make sure we have selected a row (while hiding the last,
		// empty row when destination is undefined).
		adjustSelection();
	}
	
	public void stop() {
		final int row = this.tableAdapter.getSelectedRow();
		if (row != -1 && row < this.model.getLength()) {
			this.model.getRecord(row);
			this.tableAdapter.selectRow(row);
			
			// Make sure we have selected a row (while hiding the last,
			// empty row when destination is undefined).
			adjustSelection();
		}
	}

	/**
	 * Makes sure we have selected a row (while hiding the last,
	 * empty row when destination is undefined).
	 */
	private void adjustSelection() {
		boolean selectRow = 	getSelectionModel().isSelectionEmpty() ||
						   		this.tableAdapter.getSelectedRow() >= this.model.getLength();
		
		if (selectRow) {
			if (this.model.getLength() > 0) {
				// Falls back to the last record.
				this.tableAdapter.selectRow(this.model.getLength() - 1);
			}
			else {
				getSelectionModel().clearSelection();
			}
		}
	}
	
	/**
	 * Takes the selected route out of the data table and keeps
	 * it as the route to paste.
	 */
	public void reset() {
		// Suppresses notifications while the selection is being adjusted, so listeners hear
		// exactly one change, at the end.
		this.suppressNotify = true;
		final int row = this.tableAdapter.getSelectedRow();
		if (row != -1 && row < this.model.getLength()) {
			final RouteData route = this.model.getRecord(row);
			if (route != null) {
				this.clipboardRoute = route;
			}
			this.tableAdapter.selectRow(row);
		}

		// Make sure we have selected a row (while hiding the last,
		// empty row when destination is undefined).
		adjustSelection();
		
		this.suppressNotify = false;
		notifyChanged();
	}
	
	/**
	 * Keeps a copy of the selected route as the route to paste.
	 */
	public void clear() {
		final int row = this.tableAdapter.getSelectedRow();
		if (row != -1 && row < this.model.getLength()) {
			// Takes a snapshot of the row's four values, so later edits to the table do not change
			// the copy.
			this.clipboardRoute = new RouteData(	this.model.getItem(row),
													this.model.getElement(row),
													this.model.getCommand(row),
													this.model.getValue(row));
		}
		this.tableAdapter.refresh();
		notifyChanged();
	}
	
	/**
	 * @return Whether there is a copy of the route that the
	 * {@link #refresh} method can paste into the data table.
	 */
	public boolean isActive() {
		return (this.clipboardRoute != null);
	}
	
	/**
	 * Pastes a copy of the route back into the data table.
	 */
	public void refresh() {
		// Callers should check isActive first.
		if (this.clipboardRoute == null) {
			throw new IllegalStateException("There is no route to paste!");
		}
		
		// Write the copied route into the row returned by the model.
		setCoalesceModelChanges(true);
		// The row index is whatever getCount returns for the model.
		final int index = this.model.getCount();
		this.model.setItem(index, this.clipboardRoute.getDestination());
		this.model.insertItem(index, this.clipboardRoute.getMask());
		this.model.setCommand(index, this.clipboardRoute.getInterface());
		this.model.replaceItem(index, this.clipboardRoute.getNextHop());
		setCoalesceModelChanges(false);
		
		adjustSelection();
	}

	public boolean isColumnVisible(final int col) {
		return this.tableAdapter.isRowValid(col);
	}
	
	public Expression getColumnInfo(final int col) {
		// Column 2 holds the interface choices. Unless the route source allows all interfaces,
		// ROW_10 is taken out of them.
		if (col == 2) {
			SortableRecord[] protocols = this.model.getCommands();
			if (this.routeSource.isAvailable() == false) {
				List protocolsCopy = new ArrayList();
				for (int i = 0; i < protocols.length; i++) {
					if ((protocols[i].getPayload() != InterfaceType.ROW_10)) {
						protocolsCopy.add(protocols[i]);
					}
				}
				protocols = (SortableRecord[])protocolsCopy.toArray(new SortableRecord[protocolsCopy.size()]);
			}
			return new ChoiceOptions(protocols);
		}
		return this.tableAdapter.getRow(col);
	}

	/**
	 * Checks whether the field in the specified row / column has a legal value.
	 * @param row The row to check.
	 * @param col The column to check.
	 * @return Whether the user should be allowed an entry in the field.
	 */
	public boolean isAllowed(final int row, final int col) {
		final ItemType destination = (ItemType)getTableModel().getValueAt(row, 0);
		final ItemType mask = (ItemType)getTableModel().getValueAt(row, 1);
		final ItemType nextHop = (ItemType)getTableModel().getValueAt(row, 3);
		final SortableRecord protocol = (SortableRecord)getTableModel().getValueAt(row, 2);

		// Default routes cannot be edited.
		if (new RouteData(destination, mask, protocol, nextHop).isDefaultRoute()) {
			return false;
		}
		else if (col == 0) {
			return destination.isValid();
		}
		else if (col == 1) {
			return mask.isValidMaskFor(destination);
		}
		else if (col == 3) {
			return nextHop.isValidHopFor(this.model.getSecondary(row), this.model.getTertiary(row), this.model.getItem(row));
		}
		else if (col == 4) {
			// Column 4 is true only when destination and mask are valid; for rows of the default
			// kind the next hop must also be valid for the destination.
			final boolean forwardEnabled = 	getRowKind(row).isDefault() ?
											nextHop.isValidHopFor(this.model.getSecondary(row), this.model.getTertiary(row), destination) :
											true;
			return destination.isValid() && mask.isValidMaskFor(destination) && forwardEnabled;
		}
		else {
			return false;
		}
	}

	protected Object getCellValue(final int row, final int col) {
		switch (col) {
			case 0:
				return this.model.getItem(row);
			case 1:
				return this.model.getElement(row);
			case 2:
				return this.model.getCommand(row);
			case 3:
				return this.model.getValue(row);
			case 4:
				// Column 4 is computed and cannot be set; setValueAt rejects it.
				return new Boolean(isAllowed(row, col));
			default:
				throw new IndexOutOfBoundsException();
		}
	}

	protected void setValueAt(final Object value, final int row, final int col) {
		switch (col) {
			case 0:
				// Columns 0 and 3 are parsed with RouteAddress.parse, while column 1 uses the
				// constructor.
				this.model.setItem(row, ItemType.parse(value.toString()));
				break;
			case 1:
				this.model.insertItem(row, new ItemType(value.toString()));
				break;
			case 2:
				this.model.setCommand(row, (SortableRecord)value);
				break;
			case 3:
				this.model.replaceItem(row, ItemType.parse(value.toString()));
				break;
			default:
				throw new IndexOutOfBoundsException();
		}
	}

	protected void onPrepareService() {
		this.tableAdapter.reset();
		
		// Rows 0 to 4 here must stay in line with the column numbers used by getCellValue,
		// setValueAt and isAllowed.
		this.tableAdapter.addRow(fw.jA.a(new String[0]), true, new ValidatedWrapper(ValueMatcher.ALL));
		this.tableAdapter.addRow(BG.oz.a(new String[0]), true, new ValidatedWrapper(ValueMatcher.ANY));
		this.tableAdapter.addRow(fw.tz.a(new String[0]), true, new ChoiceOptions(new SortableRecord[]{}));
		this.tableAdapter.addRow(BG.u.a(new String[0]), true, new ValidatedWrapper(ValueMatcher.ALL));
		// The last column is not editable and has no editor.
		this.tableAdapter.addRow(BG.by.a(new String[0]), false, null);
		
		// Make sure we have selected a row (while hiding the last,
		// empty row when destination is undefined).
		this.tableAdapter.selectRow(0);
		adjustSelection();
		this.modelValid = true;
		super.onPrepareService();
	}
	
	protected void onCancelService() {
		this.modelValid = false;
		super.onCancelService();
	}

	/**
	 * Notifies {@link javax.swing.event.ChangeListener ChangeListeners}
	 * registered with this object that the model has changed.
	 */
	private void notifyChanged() {
		if (this.suppressNotify == false) {
			notifyModelChangeListeners();
		}
	}

	protected void onMonitoredModelChange(final ModelChangeEvent evt) {
		if (evt.getSource() == this.model) {
			if (this.model.getLength() != getTableModel().getRowCount()) {
				// Rebuild the table rows to match the length of the model.
				this.tableAdapter.clearRows();
				for (int i = 0, k = this.model.getLength(); i < k; i++) {
					this.tableAdapter.setRowValues(new Object[]{null, null, null, null, null});
				}
				this.tableAdapter.refresh();
			}
			this.tableAdapter.refresh();
			notifyChanged();
		}
	}
	
	public TableModel getTableModel() {
		return this.tableAdapter.getTableModel();
	}

	public ListSelectionModel getSelectionModel() {
		return this.tableAdapter.getSelectionModel();
	}
	
	/**
	 * @param row The row of the route.
	 * @return The interface type of the route in the specified row.
	 */
	final	InterfaceType getRowKind(final int row) {
			return this.model.getAttribute(row);
	}
	
} // End of RouteEditorModel.
