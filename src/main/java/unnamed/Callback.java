package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import portal.publishers.Column;
import portal.publishers.IndexedRow;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.ObjectDef;

/**
 * A table view bound to a published table. Its columns are described by ColumnDescriptors, some
 * with a fixed or preferred width and some shown only while a condition holds; cell filters,
 * given the pair of a row and a column key, blank a cell or make it read-only; the rows can be
 * sorted by clicking a column header. While the view is showing it follows the table, its columns'
 * sources and any extra sources, and publishes the rows it shows and the rows that are selected.
 */
public class Callback implements portal.ui.widgets.ComponentProvider
{
    /** the Swing table that shows the rows */
    final JTable table;
    /** the Swing model over the published table and the shown columns */
    final TableModel tableModel;
    /** tells when the set of shown columns changed */
    final StructureTracker structureTracker;
    /** gives the table's columns their renderers, editors and widths */
    ColumnAdjuster columnAdjuster;
    /** the header colour while the table is enabled */
    final Color headerColor;
    /** the table the columns' renderers and editors are made for */
    Table editorContext;

    private final JPanel panel = new JPanel(new BorderLayout());
    private final JScrollPane scrollPane;
    private final JLabel messageLabel = new JLabel();
    private final ShowingBinder binder = new ShowingBinder();
    private final boolean scrolled;

    private final List columns = new ArrayList();
    private final List extraSources = new ArrayList();
    private final List cellFilters = new ArrayList();
    private final List editFilters = new ArrayList();
    private final List rowFilters = new ArrayList();
    private final List rowMapFilters = new ArrayList();
    private final List rowValueFilters = new ArrayList();
    private final List matchers = new ArrayList();
    private final List validators = new ArrayList();
    private final List actionListeners = new ArrayList();

    /** the rows shown, as their row maps; and the selected ones */
    private final PublishedValue shownRows = new PublishedValue(Collections.EMPTY_LIST);
    private final PublishedValue selectedRows = new PublishedValue(Collections.EMPTY_LIST);

    private Table model;
    /** the model row of each shown row */
    private int[] rowIndex = new int[0];
    private int sortColumn = -1;
    private boolean descending;
    private boolean sortable;
    private boolean editable;
    private Column keyColumn;
    private Column restrictedColumn;
    private Column groupColumn;
    private ValueSource2 enabledSource;
    private ValueSource2 messageSource;
    private ValueSource2 visibleRowsSource;
    private Refreshable3 changeHandler;
    /** what follows the enabled source and the columns' structure */
    private Refreshable3 enabledListener;
    private final Refreshable3 structureListener = new TableStructureListener(this);
    private Refreshable3 editHandler;
    private javax.swing.table.TableCellRenderer rowRenderer;
    private boolean updating;

    public Callback()
    {
        this(null, null, true, -1, true, true, CacheOptions.createDefault());
    }

    public Callback(Table model)
    {
        this(null, model, true, -1, true, true, CacheOptions.createDefault());
    }

    public Callback(CacheOptions options)
    {
        this(null, null, true, -1, true, true, options);
    }

    public Callback(Table model, CacheOptions options)
    {
        this(null, model, true, -1, true, true, options);
    }

    public Callback(String title, boolean scrolled, int visibleRows)
    {
        this(title, null, scrolled, visibleRows, true, true, CacheOptions.createDefault());
    }

    public Callback(String title, Table model, boolean scrolled, int visibleRows)
    {
        this(title, model, scrolled, visibleRows, true, true, CacheOptions.createDefault());
    }

    public Callback(String title, Table model, boolean scrolled, int visibleRows, boolean sortable,
        boolean editable)
    {
        this(title, model, scrolled, visibleRows, sortable, editable, CacheOptions.createDefault());
    }

    /**
     * The view of the model with the given title (a titled border when not null); a scrolled view
     * shows the table in a scroll pane as high as the visible rows (when above 0), otherwise the
     * table stands with its header on top.
     */
    private Callback(String title, Table model, boolean scrolled, int visibleRows, boolean sortable,
        boolean editable, CacheOptions options)
    {
        this.scrolled = scrolled;
        this.sortable = sortable;
        tableModel = new TableModel(this);
        structureTracker = new StructureTracker(this);
        columnAdjuster = new ColumnAdjuster(this);
        table = new JTable(tableModel);
        setEditable(editable);
        table.setAutoCreateColumnsFromModel(true);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().addMouseListener(new ColumnHeaderClickListener(this));
        table.getSelectionModel().addListSelectionListener(new SelectionPublisher(this));
        headerColor = table.getTableHeader().getForeground();
        if (options.label != null)
        {
            table.setName(options.label);
        }
        if (scrolled)
        {
            scrollPane = new JScrollPane(table);
            panel.add(scrollPane, BorderLayout.CENTER);
        }
        else
        {
            scrollPane = new JScrollPane();
            panel.add(table.getTableHeader(), BorderLayout.NORTH);
            panel.add(table, BorderLayout.CENTER);
        }
        messageLabel.setVisible(false);
        panel.add(messageLabel, BorderLayout.SOUTH);
        if (title != null)
        {
            panel.setBorder(BorderFactory.createTitledBorder(title));
        }
        setViewportRows(visibleRows);
        setModel(model);
    }

    /**
     * Calls the editor's current value out through the column's formatter, for the column being
     * edited.
     */
    static Object renderEditorValue(Callback callback, TableCellEditor editor, ViewOptions formatter)
    {
        Object value = editor.getCellEditorValue();
        return formatter == null ? value : formatter.render(callback.table.getEditingColumn(), value);
    }

    // ----- columns

    public final void addColumn(ColumnDescriptor column)
    {
        addEntry(column, column.getColumnWidth(), null, false, false);
    }

    public final void addColumn(ColumnDescriptor column, int width)
    {
        addEntry(column, width, null, false, false);
    }

    public final void addColumn(ColumnDescriptor column, int width, ValueSource2 condition)
    {
        addEntry(column, width, condition, false, false);
    }

    public final void add(ColumnDescriptor column)
    {
        addColumn(column);
    }

    public final void add(ColumnDescriptor column, int width, ValueSource2 condition)
    {
        addColumn(column, width, condition);
    }

    public final void addCell(ColumnDescriptor column)
    {
        addColumn(column);
    }

    public final void addRow(ColumnDescriptor column)
    {
        addColumn(column);
    }

    /** A column shown only while the condition's value is true. */
    public final void addConditionalColumn(ColumnDescriptor column, int width, ValueSource2 condition)
    {
        addEntry(column, width, condition, false, false);
    }

    /** A column of the given source's value, shown while that value is not empty. */
    public final void addSourcedColumn(ColumnDescriptor column, int width, ValueSource2 source)
    {
        addEntry(column, width, source, false, false);
    }

    /** A column that keeps its width, shown while the condition's value is true. */
    public final void addFixedColumn(ColumnDescriptor column, int width, ValueSource2 condition)
    {
        addEntry(column, width, condition, true, false);
    }

    /** A column that starts at its width, shown while the condition's value is true. */
    public final void addSizedColumn(ColumnDescriptor column, int width, ValueSource2 condition)
    {
        addEntry(column, width, condition, false, false);
    }

    /** A column as wide as its widest cell. */
    public final void addAutoSizedColumn(ColumnDescriptor column)
    {
        addEntry(column, column.getColumnWidth(), null, false, true);
    }

    private void addEntry(ColumnDescriptor column, int width, ValueSource2 condition, boolean fixed,
        boolean autoSized)
    {
        columns.add(new Entry(column, width, condition, fixed, autoSized));
        bind();
        update();
    }

    // ----- model

    public final void setModel(Table model)
    {
        this.model = model;
        editorContext = model;
        bind();
        update();
    }

    /** Attaches the table, as setModel. */
    public final void add(Table model)
    {
        setModel(model);
    }

    /** Attaches the table, as setModel. */
    public final void addColumn(Table model)
    {
        setModel(model);
    }

    /** A column that the filters read without showing it, as addSource. */
    public final void addColumn(Column column)
    {
        addSource(column);
    }

    /** Shows as many rows as the source's number, as setVisibleRows. */
    public final void addColumn(ValueSource2 visibleRows)
    {
        setVisibleRows(visibleRows);
    }

    public final void setTable(Table model)
    {
        setModel(model);
    }

    public final void setSource(Table model)
    {
        setModel(model);
    }

    public final void setRows(Table model)
    {
        setModel(model);
    }

    public final void setData(Table model)
    {
        setModel(model);
    }

    public final void setModule(Table model)
    {
        setModel(model);
    }

    public final void setColumns(Table model)
    {
        setModel(model);
    }

    public final Table getSource()
    {
        return model;
    }

    /** Names the table after the object its rows hold. */
    public final void setDefinition(ObjectDef definition)
    {
        table.setName(definition.getName());
    }

    /** Rows are found again by this column's value after the table changes. */
    public final void setKeyColumn(Column keyColumn)
    {
        this.keyColumn = keyColumn;
    }

    /** Rows whose value in this column is true cannot be edited. */
    public final void setRestrictedColumn(Column restrictedColumn)
    {
        this.restrictedColumn = restrictedColumn;
        update();
    }

    /** Rows with the same value in this column are kept together, in the order they come. */
    public final void setGroupColumn(Column groupColumn)
    {
        this.groupColumn = groupColumn;
        update();
    }

    // ----- filters and handlers

    /** Cells the filter rejects, given the pair of row and column key, are shown empty. */
    public final void setFilter(ObjectFilter filter)
    {
        cellFilters.add(filter);
        update();
    }

    public final void addFilter(ObjectFilter filter)
    {
        setFilter(filter);
    }

    public final void addExtraFilter(ObjectFilter filter)
    {
        setFilter(filter);
    }

    public final void setCellFilter(ObjectFilter filter)
    {
        setFilter(filter);
    }

    public final void setRowFilter(ObjectFilter filter)
    {
        setFilter(filter);
    }

    public final void setRowVisibility(ObjectFilter filter)
    {
        setFilter(filter);
    }

    /** Cells the filter rejects, given the pair of row and column key, cannot be edited. */
    public final void setEditFilter(ObjectFilter filter)
    {
        editFilters.add(filter);
    }

    public final void setEditAction(ObjectFilter filter)
    {
        setEditFilter(filter);
    }

    public final void setEditListener(ObjectFilter filter)
    {
        setEditFilter(filter);
    }

    public final void setEditablePredicate(ObjectFilter filter)
    {
        setEditFilter(filter);
    }

    public final void setRowEnabler(ObjectFilter filter)
    {
        setEditFilter(filter);
    }

    /** Cells the filter rejects, given the pair of row and column key, are shown empty. */
    public final void setApplicabilityFilter(ObjectFilter filter)
    {
        setFilter(filter);
    }

    /** Cells the filter rejects, given the pair of row and column key, cannot be edited. */
    public final void setRowHandler(ObjectFilter filter)
    {
        setEditFilter(filter);
    }

    /** Only the rows the filter accepts, given each row as a row map, are shown. */
    public final void setRowSource(ObjectFilter filter)
    {
        rowMapFilters.add(filter);
        update();
    }

    /** Only the rows the filter accepts, given each row as a value table, are shown. */
    public final void setRowFactory(ObjectFilter filter)
    {
        rowValueFilters.add(filter);
        update();
    }

    /**
     * A row is found again, after the table changes or when it is selected, where the matcher
     * finds its value in a shown column to match.
     */
    public final void addMatcher(CellMatcher matcher)
    {
        matchers.add(matcher);
    }

    /** As addMatcher: a row is found again where the predicate finds a column's values the same. */
    public final void setRowPredicate(ColumnValuePredicate predicate)
    {
        matchers.add(predicate);
    }

    /** The rows are shown again when the source's value changes. */
    public final void setRowEquality(ValueSource2 source)
    {
        addDependencies(new Observable[] { source });
    }

    /**
     * A column other columns read: every column of the table comes with its rows already, so
     * it needs nothing more.
     */
    public final void addSource(Column column)
    {
    }

    /** Only the rows the filter accepts are shown. */
    public final void addPortalFilter(PortalFilter2 filter)
    {
        rowFilters.add(filter);
        update();
    }

    /** Checks each edit; an edit with problems is refused and the problems shown. */
    public final void add(RowValidator validator)
    {
        validators.add(validator);
    }

    public final void setChangeHandler(Refreshable3 handler)
    {
        changeHandler = handler;
    }

    public final void setEditHandler(Refreshable3 handler)
    {
        editHandler = handler;
    }

    public final void addActionListener(ActionListener listener)
    {
        actionListeners.add(listener);
    }

    public final void addSelectionListener(ListSelectionListener listener)
    {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    /** The popup's mouse listener follows the clicks on the table. */
    public final void addPopup(java.awt.event.MouseListener popup)
    {
        table.addMouseListener(popup);
    }

    /** The key listener follows the keys typed in the table. */
    public final void addKeyBindings(java.awt.event.KeyListener keys)
    {
        table.addKeyListener(keys);
    }

    /** The renderer draws the cells of the columns that have no renderer of their own. */
    public final void setRowRenderer(javax.swing.table.TableCellRenderer renderer)
    {
        rowRenderer = renderer;
        if (columnAdjuster != null)
        {
            columnAdjuster.adjust();
        }
    }

    /** Whether typing in a cell starts its edit; each column's own conditions say whether a cell can be edited. */
    public final void setEditable(boolean editable)
    {
        this.editable = editable;
        table.putClientProperty("JTable.autoStartsEdit", Boolean.valueOf(editable));
    }

    /** Sets one part of the table up, as the feature gives it: key column, restricted column or rows. */
    final void addFeature(CustomValuePanel.CustomPortColumns.Feature feature)
    {
        feature.install(this);
    }

    /** The table is enabled while the source's value is true. */
    public final void setEnabledSource(ValueSource2 source)
    {
        enabledSource = source;
        enabledListener = new TableEnableListener(this, source);
        bind();
    }

    /** The source's value, when there is one, is shown below the table. */
    public final void setMessageSource(ValueSource2 source)
    {
        messageSource = source;
        bind();
    }

    /** The scroll pane shows as many rows as the source's value. */
    public final void setVisibleRows(ValueSource2 source)
    {
        visibleRowsSource = source;
        bind();
    }

    /** Sources the view follows besides its table and columns. */
    public final void addDependencies(Observable[] sources)
    {
        extraSources.addAll(Arrays.asList(sources));
        bind();
    }

    public final void addRefreshSources(Observable[] sources)
    {
        addDependencies(sources);
    }

    public final void addExtraPublisher(Observable source)
    {
        addDependencies(new Observable[] { source });
    }

    // ----- sorting

    public final int getSortColumn()
    {
        return sortColumn;
    }

    public final void setSortColumn(int column)
    {
        if (sortable)
        {
            sortColumn = column;
        }
    }

    public final boolean isDescending()
    {
        return descending;
    }

    public final void setDescending(boolean descending)
    {
        this.descending = descending;
    }

    public final void setSortable(boolean sortable)
    {
        this.sortable = sortable;
        if (!sortable)
        {
            sortColumn = -1;
        }
    }

    public final void sortBy(int column)
    {
        sortColumn = column;
        refresh();
    }

    // ----- rows and selection

    /** The rows shown, in the order shown, as row maps. */
    public final List getRows()
    {
        return (List) shownRows.getValue();
    }

    public final List getItems()
    {
        return getRows();
    }

    /** The rows shown, as a list of row maps that changes with the table and its filters. */
    public final ValueSource2 getFilterPublisher()
    {
        return shownRows;
    }

    /** The selected rows, as a list of row maps. */
    public final ValueSource2 getSelectionSource()
    {
        return selectedRows;
    }

    public final ValueSource2 getSelectionValue()
    {
        return selectedRows;
    }

    public final ValueSource2 getSelection()
    {
        return selectedRows;
    }

    /** Selects the shown row that matches the row map, and scrolls to it. */
    public final void select(RowMap row)
    {
        int index = indexOf(row);
        if (index >= 0)
        {
            table.getSelectionModel().setSelectionInterval(index, index);
            scrollToRow(index);
        }
    }

    public final void accept(RowMap row)
    {
        select(row);
    }

    public final void onRowsBuilt(RowMap row)
    {
        select(row);
    }

    public final void scrollToRow(int row)
    {
        if (row >= 0 && row < table.getRowCount())
        {
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    /**
     * Whether the shown row holds a value in both columns.
     */
    public final boolean containsRow(int row, ObjectDef first, ObjectDef second)
    {
        if (model == null || row < 0 || row >= rowIndex.length)
        {
            return false;
        }
        return model.getValue(rowIndex[row], first) != null
            && model.getValue(rowIndex[row], second) != null;
    }

    // ----- components

    public final JComponent getComponent()
    {
        return panel;
    }

    public final JComponent getControls()
    {
        return panel;
    }

    public final JComponent getView()
    {
        return scrolled ? (JComponent) scrollPane : panel;
    }

    public final JScrollPane getScrollPane()
    {
        return scrollPane;
    }

    public final JTable getTable()
    {
        return table;
    }

    public final JTable getJTable()
    {
        return table;
    }

    public final javax.swing.table.TableModel getTableModel()
    {
        return tableModel;
    }

    public final ListSelectionModel getSelectionModel()
    {
        return table.getSelectionModel();
    }

    // ----- refreshing

    public final void init()
    {
        update();
    }

    public final void initialize()
    {
        update();
    }

    public final void finish()
    {
        update();
    }

    public final void reload()
    {
        update();
    }

    /** Sorts, filters and shows the rows again. */
    public final void refresh()
    {
        update();
    }

    /** Drops the columns, so that they can be added anew. */
    public final void clear()
    {
        columns.clear();
        bind();
        update();
    }

    /** Follows the table, the columns' sources and the extra sources while the view is showing. */
    private void bind()
    {
        List sources = new ArrayList(extraSources);
        if (model != null)
        {
            sources.add(model);
        }
        for (int i = 0; i < columns.size(); i++)
        {
            Entry entry = (Entry) columns.get(i);
            sources.addAll(Arrays.asList(entry.column.getSubdescriptors()));
            if (entry.condition != null)
            {
                sources.add(entry.condition);
            }
        }
        if (enabledSource != null)
        {
            sources.add(enabledSource);
        }
        if (messageSource != null)
        {
            sources.add(messageSource);
        }
        if (visibleRowsSource != null)
        {
            sources.add(visibleRowsSource);
        }
        binder.unbind();
        binder.bindAll((Observable[]) sources.toArray(new Observable[0]), panel, new Updater(this));
    }

    /** Shows the table as it is now: the columns, the rows and the selection. */
    final void update()
    {
        if (updating)
        {
            return;
        }
        updating = true;
        try
        {
            List selected = (List) selectedRows.getValue();
            editorContext = model;
            structureListener.getSources();
            rowIndex = sortedRows();
            List rows = new ArrayList();
            for (int i = 0; i < rowIndex.length; i++)
            {
                rows.add(new RowMap(model, rowIndex[i]));
            }
            shownRows.update(rows);
            tableModel.fireTableDataChanged();
            for (int i = 0; i < selected.size(); i++)
            {
                int index = indexOf((RowMap) selected.get(i));
                if (index >= 0)
                {
                    table.getSelectionModel().addSelectionInterval(index, index);
                }
            }
            updateState();
        }
        finally
        {
            updating = false;
        }
        publishSelection();
        if (changeHandler != null)
        {
            changeHandler.getSources();
        }
    }

    private void updateState()
    {
        if (enabledListener != null)
        {
            enabledListener.getSources();
        }
        if (messageSource != null)
        {
            Object message = messageSource.hasValue() ? messageSource.getValue() : null;
            messageLabel.setText(message == null ? "" : message.toString());
            messageLabel.setVisible(message != null && message.toString().length() > 0);
        }
        if (visibleRowsSource != null && visibleRowsSource.hasValue()
            && visibleRowsSource.getValue() instanceof Number)
        {
            setViewportRows(((Number) visibleRowsSource.getValue()).intValue());
        }
    }

    private void setViewportRows(int rows)
    {
        if (rows > 0)
        {
            table.setPreferredScrollableViewportSize(new Dimension(
                table.getPreferredScrollableViewportSize().width, rows * table.getRowHeight()));
        }
    }

    /** The model rows that pass the row filters, sorted by the group column and the sort column; none while the model cannot be read. */
    private int[] sortedRows()
    {
        List rows = new ArrayList();
        int count = model == null || !model.isEditable() ? 0 : model.getRowCount();
        for (int i = 0; i < count; i++)
        {
            if (acceptsRow(i))
            {
                rows.add(Integer.valueOf(i));
            }
        }
        Entry sortEntry = sortColumn >= 0 && sortColumn < structureTracker.shown.size()
            ? (Entry) structureTracker.shown.get(sortColumn) : null;
        if (sortEntry != null || groupColumn != null)
        {
            Collections.sort(rows, new RowComparator(this, sortEntry));
        }
        int[] result = new int[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) rows.get(i)).intValue();
        }
        return result;
    }

    private boolean acceptsRow(int row)
    {
        for (int i = 0; i < rowValueFilters.size(); i++)
        {
            if (!((ObjectFilter) rowValueFilters.get(i)).applies(new IndexedRow(model, row)))
            {
                return false;
            }
        }
        if (rowFilters.isEmpty() && rowMapFilters.isEmpty())
        {
            return true;
        }
        RowMap map = new RowMap(model, row);
        for (int i = 0; i < rowMapFilters.size(); i++)
        {
            if (!((ObjectFilter) rowMapFilters.get(i)).applies(map))
            {
                return false;
            }
        }
        for (int i = 0; i < rowFilters.size(); i++)
        {
            PortalFilter2 filter = (PortalFilter2) rowFilters.get(i);
            if (!filter.isEmpty() && !filter.accepts(map))
            {
                return false;
            }
        }
        return true;
    }

    /** The shown row that matches the row map: by the key column when set, else by its values. */
    private int indexOf(RowMap row)
    {
        for (int i = 0; i < rowIndex.length; i++)
        {
            if (rowIndex[i] >= model.getRowCount())
            {
                // shown before rows were taken out, and not in the table now
                continue;
            }
            if (keyColumn != null)
            {
                Object key = model.getValue(rowIndex[i], keyColumn);
                if (key != null && key.equals(row.get(keyColumn)))
                {
                    return i;
                }
            }
            else if (matchers.isEmpty() ? row.equals(new RowMap(model, rowIndex[i]))
                : matches(row, rowIndex[i]))
            {
                return i;
            }
        }
        return -1;
    }

    /** Whether a matcher matches a shown column's values in the row map and in the model row. */
    private boolean matches(RowMap row, int modelRow)
    {
        for (int c = 0; c < structureTracker.shown.size(); c++)
        {
            ColumnDescriptor column = ((Entry) structureTracker.shown.get(c)).column;
            Object condition = row.get(column.getKey());
            Object value = model.getValue(modelRow, column.getKey());
            for (int i = 0; i < matchers.size(); i++)
            {
                Object matcher = matchers.get(i);
                if (matcher instanceof CellMatcher
                    ? ((CellMatcher) matcher).matches(column, condition, value)
                    : ((ColumnValuePredicate) matcher).accept(column, condition, value))
                {
                    return true;
                }
            }
        }
        return false;
    }

    final void publishSelection()
    {
        if (updating)
        {
            return;
        }
        int[] selected = table.getSelectedRows();
        List rows = new ArrayList();
        for (int i = 0; i < selected.length; i++)
        {
            if (selected[i] < rowIndex.length)
            {
                rows.add(new RowMap(model, rowIndex[selected[i]]));
            }
        }
        if (!rows.equals(selectedRows.getValue()))
        {
            selectedRows.update(rows);
        }
    }

    final ValueTable rowAt(int row)
    {
        return new IndexedRow(model, rowIndex[row]);
    }

    final Entry shownEntry(int column)
    {
        return (Entry) structureTracker.shown.get(column);
    }

    /** Whether every cell filter accepts the cell. */
    final boolean appliesTo(List filters, ValueTable row, Column key)
    {
        Pair cell = new Pair(row, key);
        for (int i = 0; i < filters.size(); i++)
        {
            if (!((ObjectFilter) filters.get(i)).applies(cell))
            {
                return false;
            }
        }
        return true;
    }

    final Object valueAt(int row, int column)
    {
        Entry entry = shownEntry(column);
        ValueTable values = rowAt(row);
        if (!appliesTo(cellFilters, values, entry.column.getKey()))
        {
            return null;
        }
        // The raw cell value: the column's renderer converts it for display (convert is not the
        // display form of every column: a choice column's gives its widest option).
        return values.getValue(entry.column.getKey());
    }

    final boolean isEditableAt(int row, int column)
    {
        Entry entry = shownEntry(column);
        if (!table.isEnabled() || !entry.column.isEditable())
        {
            return false;
        }
        ValueTable values = rowAt(row);
        if (restrictedColumn != null && Boolean.TRUE.equals(values.getValue(restrictedColumn)))
        {
            return false;
        }
        return entry.column.isEditableAt(values.getValue(entry.column.getKey()), row, column)
            && appliesTo(cellFilters, values, entry.column.getKey())
            && appliesTo(editFilters, values, entry.column.getKey());
    }

    /** Writes an edit into the table, unless a validator finds a problem with it. */
    final void setValueAt(Object value, int row, int column)
    {
        Entry entry = shownEntry(column);
        int modelRow = rowIndex[row];
        Object old = model.getValue(modelRow, entry.column.getKey());
        TransactionManager.beginTransaction();
        try
        {
            model.setValue(modelRow, entry.column.getKey(), value);
            for (int i = 0; i < validators.size(); i++)
            {
                wmt.common.framework.ValidationResult result =
                    ((RowValidator) validators.get(i)).validate(model, modelRow + 1, row);
                if (!result.isValid())
                {
                    model.setValue(modelRow, entry.column.getKey(), old);
                    messageLabel.setText(result.getMessage());
                    messageLabel.setVisible(true);
                    return;
                }
            }
        }
        finally
        {
            TransactionManager.endTransaction();
        }
        if (editHandler != null)
        {
            editHandler.getSources();
        }
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "edit");
        for (int i = 0; i < actionListeners.size(); i++)
        {
            ((ActionListener) actionListeners.get(i)).actionPerformed(event);
        }
    }

    /**
     * A column of the view: its descriptor, its width, the condition that shows it (none: always
     * shown), and whether it keeps its width or fits its widest cell.
     */
    static final class Entry
    {
        final ColumnDescriptor column;
        final int width;
        final ValueSource2 condition;
        final boolean fixed;
        final boolean autoSized;

        Entry(ColumnDescriptor column, int width, ValueSource2 condition, boolean fixed,
            boolean autoSized)
        {
            this.column = column;
            this.width = width;
            this.condition = condition;
            this.fixed = fixed;
            this.autoSized = autoSized;
        }

        /** Shown unless hidden, or while its condition holds: true, or a value that is not empty. */
        final boolean isShown()
        {
            if (column.isHidden())
            {
                return false;
            }
            if (condition == null)
            {
                return true;
            }
            if (!condition.hasValue())
            {
                return false;
            }
            Object value = condition.getValue();
            if (value instanceof Boolean)
            {
                return ((Boolean) value).booleanValue();
            }
            if (value instanceof java.util.Collection)
            {
                return !((java.util.Collection) value).isEmpty();
            }
            return value != null;
        }
    }

    /** Keeps the columns shown; hasChanged takes them anew and tells whether they changed. */
    static final class StructureTracker
    {
        private final Callback owner;
        List shown = new ArrayList();

        StructureTracker(Callback owner)
        {
            this.owner = owner;
        }

        final boolean hasChanged()
        {
            List now = new ArrayList();
            for (int i = 0; i < owner.columns.size(); i++)
            {
                Entry entry = (Entry) owner.columns.get(i);
                if (entry.isShown())
                {
                    now.add(entry);
                }
            }
            if (now.equals(shown))
            {
                return false;
            }
            shown = now;
            if (owner.sortColumn >= shown.size())
            {
                owner.sortColumn = -1;
            }
            return true;
        }
    }

    /** Gives each table column its renderer, editor and width, from its descriptor. */
    static final class ColumnAdjuster
    {
        private final Callback owner;

        ColumnAdjuster(Callback owner)
        {
            this.owner = owner;
        }

        final void adjust()
        {
            for (int i = 0; i < owner.table.getColumnCount(); i++)
            {
                TableColumn column = owner.table.getColumnModel().getColumn(i);
                Entry entry = owner.shownEntry(column.getModelIndex());
                javax.swing.table.TableCellRenderer own = entry.column.getRenderer(owner.editorContext);
                column.setCellRenderer(own != null ? own : owner.rowRenderer);
                column.setCellEditor(entry.column.getEditor(owner.editorContext));
                int width = entry.width;
                if (entry.autoSized)
                {
                    width = Math.max(width, widest(column));
                }
                if (width > 0)
                {
                    column.setPreferredWidth(width);
                    if (entry.fixed)
                    {
                        column.setMinWidth(width);
                        column.setMaxWidth(width);
                    }
                }
            }
        }

        private int widest(TableColumn column)
        {
            int width = 0;
            for (int row = 0; row < owner.table.getRowCount(); row++)
            {
                Component cell = owner.table.prepareRenderer(
                    owner.table.getCellRenderer(row, column.getModelIndex()), row,
                    owner.table.convertColumnIndexToView(column.getModelIndex()));
                width = Math.max(width, cell.getPreferredSize().width + 4);
            }
            return width;
        }
    }

    /** The Swing model: the shown rows and columns of the view. */
    static final class TableModel extends AbstractTableModel
    {
        private final Callback owner;

        TableModel(Callback owner)
        {
            this.owner = owner;
        }

        public final int getRowCount()
        {
            return owner.rowIndex.length;
        }

        public final int getColumnCount()
        {
            return owner.structureTracker == null ? 0 : owner.structureTracker.shown.size();
        }

        public final String getColumnName(int column)
        {
            return owner.shownEntry(column).column.getLabel();
        }

        public final Object getValueAt(int row, int column)
        {
            return owner.valueAt(row, column);
        }

        public final boolean isCellEditable(int row, int column)
        {
            return owner.isEditableAt(row, column);
        }

        public final void setValueAt(Object value, int row, int column)
        {
            owner.setValueAt(value, row, column);
        }
    }

    /** Orders model rows by the group column, then by the sort column and direction. */
    static final class RowComparator implements Comparator
    {
        private final Callback owner;
        private final Entry sortEntry;

        RowComparator(Callback owner, Entry sortEntry)
        {
            this.owner = owner;
            this.sortEntry = sortEntry;
        }

        public final int compare(Object first, Object second)
        {
            int a = ((Integer) first).intValue();
            int b = ((Integer) second).intValue();
            if (owner.groupColumn != null)
            {
                int result = compareValues(owner.model.getValue(a, owner.groupColumn),
                    owner.model.getValue(b, owner.groupColumn), null);
                if (result != 0)
                {
                    return result;
                }
            }
            if (sortEntry == null)
            {
                return a - b;
            }
            Column key = sortEntry.column.getKey();
            int result = compareValues(owner.model.getValue(a, key), owner.model.getValue(b, key),
                sortEntry.column.getComparator());
            return owner.descending ? -result : result;
        }

        private static int compareValues(Object a, Object b, Comparator comparator)
        {
            if (a == null || b == null)
            {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            if (comparator != null)
            {
                return comparator.compare(a, b);
            }
            if (a instanceof Comparable && a.getClass().isInstance(b))
            {
                return ((Comparable) a).compareTo(b);
            }
            return a.toString().compareTo(b.toString());
        }
    }

    /** Shows the table again when one of the sources it follows changes. */
    static final class Updater implements Refreshable3
    {
        private final Callback owner;

        Updater(Callback owner)
        {
            this.owner = owner;
        }

        public final void getSources()
        {
            owner.update();
        }
    }

    /** Publishes the selected rows when the table's selection changes. */
    static final class SelectionPublisher implements ListSelectionListener
    {
        private final Callback owner;

        SelectionPublisher(Callback owner)
        {
            this.owner = owner;
        }

        public final void valueChanged(ListSelectionEvent event)
        {
            if (!event.getValueIsAdjusting())
            {
                owner.publishSelection();
            }
        }
    }
}
