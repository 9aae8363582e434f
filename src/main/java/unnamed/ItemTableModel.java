/*
 * Read-only Swing table model over the ProductTablePanel's items. Column 0 shows each
 * ValueDescriptor accepted by the listing's filter, and each further column stands for one enabled
 * SourceItem, whose publisher gives the cell value. A header row goes before the first item of
 * each group name. The row layout is recomputed from the filter on every call, and a row number is
 * turned into an item position by subtracting the header rows above it. refresh notifies the
 * registered table listeners and tells them whether the enabled column names changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ItemFilter;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class ItemTableModel implements TableModel {
    private ProductTablePanel config;
    private final PriorityBucketMap listeners;
    /**
     * Row count as of the last refresh; it is set after the listeners are notified, so during
     * notification it still holds the previous count.
     */
    int rowCount;
    /**
     * Enabled column names seen at the last refresh; null before the first refresh, which
     * therefore always counts as a column change.
     */
    private ArrayList cachedColumns;

    private static Class cellClass;
    private static Class itemClass;

    public ItemTableModel(ProductTablePanel panel) {
        this.config = panel;
        this.listeners = new PriorityBucketMap();
        this.cachedColumns = null;
        this.rowCount = 0;
    }

    public final void refresh() {
        boolean columnsChanged = false;
        if (this.cachedColumns == null || !this.cachedColumns.equals(this.getVisibleColumnNames())) {
            this.cachedColumns = new ArrayList();
            this.cachedColumns.addAll(this.getVisibleColumnNames());
            columnsChanged = true;
        }

        this.listeners.forEachSafe(new TableModelNotifier(this, columnsChanged));
        this.rowCount = this.getRowCount();
    }

    public final int getColumnCount() {
        SourceItem[] entries = ProductTablePanel.allEntries(this.config.items);
        int hidden = 0;
        int length = entries.length;

        for (int index = 0; index < length; ++index) {
            SourceItem entry;
            if (!(entry = entries[index]).isEnabled()) {
                ++hidden;
            }
        }

        // One item column plus one per enabled entry: 4 entries with 1 disabled give 4 columns.
        return 1 + entries.length - hidden;
    }

    private ArrayList getVisibleColumnNames() {
        SourceItem[] entries = ProductTablePanel.allEntries(this.config.items);
        ArrayList names = new ArrayList();
        int length = entries.length;

        for (int index = 0; index < length; ++index) {
            SourceItem entry;
            if ((entry = entries[index]).isEnabled()) {
                names.add(entry.getName());
            }
        }

        return names;
    }

    public final int getRowCount() {
        int itemCount = this.collectVisibleItems().length;
        // Each visible item takes a row, and each group takes one more header row above its items.
        return itemCount + this.computeSortedKeys().size();
    }

    final boolean isRowHeader(int row) {
        return this.computeSortedKeys().contains(IntBox.boxInt(row));
    }

    /**
     * Subtracts the header rows before the given row: with headers at 0 and 3, row 4 maps to item
     * 2 and row 1 to item 0.
     */
    private int toSourceIndex(int row) {
        return row - this.computeSortedKeys().headSet(IntBox.boxInt(row)).size();
    }

    // Rows that start a new group; each group gets one header row before its items.
    private SortedSet computeSortedKeys() {
        // Trace with items a and b in group g1 and c in group g2: headers go to rows 0 and 3, and
        // the items to rows 1, 2 and 4. A group name met again after another group gets no second
        // header, since seenGroups remembers it.
        TreeSet seenGroups = new TreeSet();
        TreeSet headerRows = new TreeSet();
        ItemFilter filter = this.config.listing.getFilter();
        int row = 0;
        PerfSourceGroup[] groups;
        int groupCount = (groups = this.config.items).length;

        for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
            PerfSourceGroup group;
            ValueDescriptor[] descriptors;
            int descriptorCount = (descriptors = (group = groups[groupIndex]).getDescriptors()).length;

            for (int index = 0; index < descriptorCount; ++index) {
                ValueDescriptor descriptor = descriptors[index];
                if (filter.accepts(descriptor.getName())) {
                    String groupName = ProductTablePanel.callDescribeValue(this.config, descriptor);
                    if (!seenGroups.contains(groupName)) {
                        headerRows.add(IntBox.boxInt(row));
                        seenGroups.add(groupName);
                        ++row;
                    }

                    ++row;
                }
            }
        }

        return headerRows;
    }

    private ValueDescriptor[] collectVisibleItems() {
        ArrayList visible = new ArrayList();
        ItemFilter filter = this.config.listing.getFilter();
        PerfSourceGroup[] groups;
        int groupCount = (groups = this.config.items).length;

        for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
            PerfSourceGroup group;
            ValueDescriptor[] descriptors;
            int descriptorCount = (descriptors = (group = groups[groupIndex]).getDescriptors()).length;

            for (int index = 0; index < descriptorCount; ++index) {
                ValueDescriptor descriptor = descriptors[index];
                if (filter.accepts(descriptor.getName())) {
                    visible.add(descriptor);
                }
            }
        }

        return (ValueDescriptor[]) visible.toArray(new ValueDescriptor[0]);
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final Class getColumnClass(int column) {
        if (column == 0) {
            // Column classes are looked up once and kept in static fields: ValueDescriptor for
            // column 0, IntHolder for all others.
            Class type = itemClass;
            if (type == null) {
                itemClass = type = (new ValueDescriptor[0]).getClass()
                        .getComponentType();
            }

            return type;
        } else {
            Class type = cellClass;
            if (type == null) {
                cellClass = type = (new IntHolder[0]).getClass()
                        .getComponentType();
            }

            return type;
        }
    }

    public final Object getValueAt(int row, int column) {
        if (this.isRowHeader(row)) {
            // A header row shows, in column 0 only, the text of the item right below it.
            return column == 0 ? this.getItem(row + 1).getText() : null;
        } else {
            ValueDescriptor item = this.getItem(row);
            if (column == 0) {
                return item;
            } else {
                SourceItem[] entries = ProductTablePanel.allEntries(this.config.items);
                int option;
                // A column past the last enabled entry gives an empty constant instead of a
                // publisher.
                return (option = this.toOptionIndex(column)) < entries.length
                        ? entries[option].getPublisher(item) : portal.publishers.ConstantValue.EMPTY;
            }
        }
    }

    // Maps a table column to the index of the matching visible entry.
    private int toOptionIndex(int column) {
        int remaining = column - 1;
        int index;
        SourceItem[] entries;
        // Counts down one per enabled entry, then skips disabled ones, stopping on the enabled
        // entry the column maps to. With entries enabled, disabled, enabled, column 2 starts with
        // 1 remaining, uses it up on entry 0, skips entry 1 and returns 2. A column beyond the
        // enabled entries returns an index at or past the end.
        for (index = 0, entries = ProductTablePanel.allEntries(this.config.items); remaining != 0
                || index < entries.length
                && !entries[index].isEnabled(); ++index) {
            if (index >= entries.length) {
                return index;
            }

            if (entries[index].isEnabled()) {
                --remaining;
            }
        }

        return index;
    }

    public final ValueDescriptor getItem(int row) {
        // A header row resolves to the item just below it, the first of its group.
        return this.isRowHeader(row)
                ? this.collectVisibleItems()[this.toSourceIndex(row + 1)]
                : this.collectVisibleItems()[this.toSourceIndex(row)];
    }

    public final void setValueAt(Object value, int row, int column) {
        throw new UnsupportedOperationException();
    }

    public final String getColumnName(int column) {
        return column == 0 ? Messages.itemColumnTitle.format(new String[0])
                : ProductTablePanel.allEntries(this.config.items)[this
                        .toOptionIndex(column)].getName();
    }

    public final void addTableModelListener(
            TableModelListener listener) {
        this.listeners.add(0, listener);
    }

    public final void removeTableModelListener(
            TableModelListener listener) {
        this.listeners.removeListener(listener);
    }

    public final ColoredLabelSource getCellRenderer(int row, int column) {
        SourceItem[] entries = ProductTablePanel.allEntries(this.config.items);
        int option;
        // A column past the enabled entries falls back to a default color source.
        return (option = this.toOptionIndex(column)) < entries.length
                ? entries[option].getProcessor(this.getItem(row))
                : new DefaultColorSource();
    }
}
