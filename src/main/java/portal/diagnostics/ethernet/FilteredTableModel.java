/*
 * Table model over Ethernet address-table entries that keeps every loaded entry in one list and
 * shows a filtered copy through a DefaultListModel. loadRows parses each byte-array row of an
 * IndexedSource into entries, and setFilter picks entries by VLAN id, MAC string, adapter or
 * setting. Every change to the shown rows ends in notifyListeners, which hands a
 * TableModelNotifier to the registered listeners. The chosen filter type and values are kept so
 * that loadRows and refreshRows can apply them again to new data. Row counts and cell values come
 * from the shown list, not the loaded one.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import portal.publishers.IndexedSource;

import unnamed.ByteArrayKey;
import unnamed.ComponentId;
import unnamed.EthernetPortInfo;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModeKind;
import unnamed.PriorityBucketMap;
import unnamed.Slot;

public final class FilteredTableModel implements TableModel {

	/**
	 * Every loaded entry, in load order; the filters read this list and never change it.
	 */
	private List rows;
    /**
     * The entries currently shown; getRowCount and getValueAt read only this.
     */
    private DefaultListModel listModel;
    private boolean filtered;
    /**
     * The order matches the column indexes 0 to 3 that getValueAt handles.
     */
    private final static String[] COLUMN_NAMES = {
      LocalizedText.vlanId.format(new String[0]), Messages.macAddressColumn.format(new String[0]),
      LocalizedText.portList.format(new String[0]), Messages.settingsColumn.format(new String[0])
    };
    private PriorityBucketMap listeners;
    private FieldKind filterType;
    private Object[] filterValues;
	
	public FilteredTableModel() {
		// PORT_MODE is the type setFilter treats as no filter.
		filterType = FieldKind.PORT_MODE;

        rows = new ArrayList();
        listModel = new DefaultListModel();
        filtered = false;
        listeners = new PriorityBucketMap();
        filterValues = null;
        // With no rows loaded yet, this shows an empty list.
        resetFilter();
        
        listModel.addListDataListener(new EmptyListDataListener(this));
	}

	/**
	 * The type and values are stored before any branch runs, even when filterNow is false or the
	 * type is rejected, so a later reapply uses them.
	 */
	public final void setFilter(FieldKind filterType, Object[] selectedIds, boolean filterNow) {
		this.filterType = filterType;
        filterValues = selectedIds;
        
        if (!filterNow) {
        	// Shows every loaded row and clears the filtered flag.
        	resetFilter();

        // Filter by VLAN Id
        } else if (filterType.equals(FieldKind.PORT_CONFIG)) {
	        int[] typedArray = new int[selectedIds.length];
	        for (int i = 0; i < typedArray.length; i++) {
	            // Each value must be an Integer; a null element fails when unboxed.
	            typedArray[i] = (Integer)selectedIds[i];
	        }
	        filtered = true;
	        List l = new ArrayList();
	        for (int i = 0; i < rows.size(); i++) {
	            EthernetPortInfo info = (EthernetPortInfo)rows.get(i);
	            for (int j = 0; j < typedArray.length; j++) {
	                // A row is added once per matching id, so a duplicated id lists that row
	                // twice.
	                if (info.getDeviceId() == typedArray[j])
	                    l.add(info);
	            }
	        }
	        setDisplayedRows((EthernetPortInfo[])l.toArray(new EthernetPortInfo[0]));

        // Filter by MAC address
        } else if (filterType.equals(FieldKind.ADAPTER_KEY)) {
	        MacAddress[] typedArray = new MacAddress[selectedIds.length];
	        for (int i = 0; i < typedArray.length; i++) {
	            typedArray[i] = (MacAddress)selectedIds[i];
	        }
	        filtered = true;
	        // Only the first selected address is used; an empty selection throws
	        // ArrayIndexOutOfBoundsException here.
	        String s = typedArray[0].toHexString();
	        // A 17-character string is matched whole against each row's MAC string; any other
	        // length is used as a prefix.
	        if (s.length() == 17) {
	            // When nothing matches, the display is emptied rather than left as it was.
	            if (!selectExact(s))
	                setDisplayedRows(new EthernetPortInfo[0]);
	        } else {
	            if (!selectByPrefix(s)) {
	                setDisplayedRows(new EthernetPortInfo[0]);
	            }
	        }

        // Filter by adapter
        } else if (filterType.equals(FieldKind.PORT_ID)) {
	        Slot[] typedArray = new Slot[selectedIds.length];
	        for (int i = 0; i < typedArray.length; i++) {
	            typedArray[i] = (Slot)selectedIds[i];
	        }
	        // An empty selection keeps every row, as matchesAnyOption returns true for it.
	        filterByOptions(typedArray);

        // Filter by Setting
        } else if (filterType.equals(FieldKind.CHANNEL_ID)) {
	        ModeKind[] typedArray = new ModeKind[selectedIds.length];
	        for (int i = 0; i < typedArray.length; i++) {
	            typedArray[i] = (ModeKind)selectedIds[i];
	        }
	        filterByCategory(typedArray);

        // No Filter
        } else if (filterType.equals(FieldKind.PORT_MODE)) {
            resetFilter();

        // Invalid filter ID
        } else {
	        throw new IllegalArgumentException("Unknow Filter Type - " +filterType.getName());
        }
    }
    
    private void filterByCategory(ModeKind[] filterSettings) {
        filtered = true;
        List l = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            EthernetPortInfo info = (EthernetPortInfo)rows.get(i);
            for (int k = 0; k < filterSettings.length; k++) {
                // A row whose settings are null throws NullPointerException here.
                if (info.getSettings().equals(filterSettings[k]))
                    l.add(info);
            }
        }
        setDisplayedRows((EthernetPortInfo[])l.toArray(new EthernetPortInfo[0]));
    }

    /**
     * Counts loaded rows, not shown ones; getRowCount gives the shown count.
     */
    public final int getSize() {
        return rows.size();
    }

	/**
	 * Copies every loaded row, in order, into the display; with no rows, the display becomes
	 * empty.
	 */
	private void resetFilter() {
		filtered = false;
        int row = rows.size()-1;
        if (row < getSize()) {
        	int rowNum = row + 1;
	        EthernetPortInfo[] resetList = new EthernetPortInfo[rowNum];
	        for (int i = 0; i < rowNum; i++)
	            resetList[i] = (EthernetPortInfo)rows.get(i);
	        setDisplayedRows(resetList);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Shows only the first row whose MAC string equals the text; returns false without touching
     * the display when none does.
     */
    private boolean selectExact(String mac) {
        for (int i = 0; i < getSize(); i++) {
            EthernetPortInfo info = (EthernetPortInfo)rows.get(i);
            if (info.getMacString().equals(mac)) {
                EthernetPortInfo[] row = new EthernetPortInfo[1];
                row[0] = (EthernetPortInfo)rows.get(i);
                setDisplayedRows(row);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows every row whose MAC string starts with the prefix; when none does, the display is left
     * as it was and false is returned.
     */
    private boolean selectByPrefix(String prefix) {
        boolean found = false;
        List l = new ArrayList();
        for (int i = 0; i < getSize(); i++) {
        	EthernetPortInfo info = (EthernetPortInfo)rows.get(i);
            if (info.getMacString().startsWith(prefix)) {
                found = true;
                l.add(info);
            }
        }

        if (found)
            setDisplayedRows(((EthernetPortInfo[])l.toArray(new EthernetPortInfo[0])));
        
        return found;
    }

	// At empty array, filter out no EthernetPortInfo
	// At non-empty array, filter in according to at least one option.
	private void filterByOptions(Slot[] activeAdapters) {
        filtered = true;
        List l = new ArrayList();
        EthernetPortInfo[] ethernetInfo = (EthernetPortInfo[])rows.toArray(new EthernetPortInfo[0]);
        boolean matched;
        for (int i = 0; i < ethernetInfo.length; i++) {
            if (matched = matchesAnyOption(activeAdapters, ethernetInfo[i])) {
                l.add(ethernetInfo[i]);
            }
        }
        if (l.isEmpty()) {
        	setDisplayedRows(new EthernetPortInfo[0]);
        } else {
        	setDisplayedRows((EthernetPortInfo[])l.toArray(new EthernetPortInfo[0]));
        }
    }

	/**
	 * Example: selection [A, B] and a row with adapters [B, C] gives true through B; an empty
	 * selection gives true for every row.
	 */
	private boolean matchesAnyOption(Slot[] activeAdapters, EthernetPortInfo info) {
		boolean isEmpty = (activeAdapters.length == 0);
		boolean found = false;
		if (isEmpty) {
			found = true;
		} else {
			for (int i = 0; i < activeAdapters.length; i++) {
				Slot portId = activeAdapters[i];
	            Slot[] adapterModels = info.getAdapters();
	            boolean contains = false;
	            for (int j = 0; j < adapterModels.length; j++) {
	                if (adapterModels[j].equals(portId)) {
	                    contains = true;
	                    break;
	                }
	            }
	            if (contains)
	            	found = true;
			}
		}
        return found;
    }

    private void setDisplayedRows(EthernetPortInfo[] rows) {
        // Each removal and addition also raises list events for the list model's own listener;
        // table listeners are notified once, at the end.
        listModel.removeAllElements();
        for (int i = 0; i < rows.length; i++) {
            listModel.addElement(rows[i]);
        }
        notifyListeners();
    }

    /**
     * Shows the loaded rows again, through the current filter when one is on.
     */
    public final void refreshRows() {
        // Reapplies the stored filter type and values to the full loaded list, or shows every
        // loaded row when no filter is on.
        if (filtered)
            setFilter(filterType, filterValues, true);
        else
            setDisplayedRows((EthernetPortInfo[])rows.toArray(new EthernetPortInfo[0]));
    }

    public final boolean isFiltered() {
        return filtered;
    }

    public final int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    public final int getRowCount() {
        return listModel.size();
    }

    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    private static Class columnClass = null;

    public final Class getColumnClass(int columnIndex) {
    	// The static cache holds Object.class, the component type of Object[], so every column
    	// reports Object.
    	Class returnClass = columnClass;
    	if (columnClass == null) {
    		returnClass = new Object[0].getClass().getComponentType();
    		columnClass = returnClass;
    	}
        return returnClass;
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        // A row index past the shown rows gives null, as does a column index above 3; a negative
        // row index fails in the list model.
        if (rowIndex >= listModel.size())
            return null;
        EthernetPortInfo info = (EthernetPortInfo)listModel.get(rowIndex);
        if (columnIndex == 0)
            return String.valueOf(info.getDeviceId());
        if (columnIndex == 1)
            return info.getMacString();
        if (columnIndex == 2)
            return EthernetPortInfo.describeAdapters(info.getAdapters());
        if (columnIndex == 3)
            return info.getSettings();
        return null;
    }

    public final void setValueAt(Object obj, int row, int col) {
        throw new IllegalArgumentException();
    }

    public final String getColumnName(int column) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return COLUMN_NAMES[column];
    }

    public final void addTableModelListener(TableModelListener l) {
        listeners.add(0, l);
    }

    public final void removeTableModelListener(TableModelListener l) {
        listeners.remove2(l);
    }

	// Notifies the registered table model listeners.
    public final void notifyListeners() {
    	PriorityBucketMap l = listeners;
        // Each call builds a fresh notifier for this model.
        l.forEachSafe(new TableModelNotifier(this));
    }

    public final void loadRows(IndexedSource gatewayTableView) {
        
        // An available source with rows clears only the loaded list, so the old display stays
        // until the first parsed row replaces it. An unavailable or empty source clears both lists
        // and notifies listeners at once.
        if (gatewayTableView.isAvailable()) {
        	int listSize = gatewayTableView.getRowCount();
            if (listSize != 0)
                rows.clear();
            else
                clearAll();
        } else {
            clearAll();
        }

        for (int i = 0; i < gatewayTableView.getRowCount(); i++) {
        	ByteArrayKey data = (ByteArrayKey)gatewayTableView.getValue(i);
            // A null or unparsable row ends loading; only when it is the first row is everything
            // cleared, so rows loaded before it stay.
            if (data == null) {
                if (i == 0)
                    clearAll();
                break;
            }
            // Each source row is parsed as DAC_GE data and may yield several entries.
            AddressTableParser parser = new AddressTableParser(data.getBytes(), ComponentId.DAC_GE);
            if (parser.isEmpty()) {
                if (i == 0)
                    clearAll();
                break;
            }
            EthernetPortInfo[] infos = parser.getEntries();
            for (int j = 0; j < infos.length; j++) {
                rows.add(infos[j]);
            }
            // The display is rebuilt and listeners notified after every source row, not once at
            // the end.
            if (filtered)
                setFilter(filterType,filterValues, true);
            else
                setDisplayedRows((EthernetPortInfo[])rows.toArray(new EthernetPortInfo[0]));
        }
    }

    public final void clearAll() {
        // The filter type, values and flag are kept, so the next load applies the same filter.
        listModel.clear();
        rows.clear();
        notifyListeners();
    }
}
