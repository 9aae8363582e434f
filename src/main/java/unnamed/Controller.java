package unnamed;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.PublisherDialogs;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * An editable table of rows: the table view (a Callback) with Add and Remove buttons under it,
 * shown while the table is editable and has a row factory. Add appends the row that the row
 * factory builds from the rows already there, unless the row
 * matcher finds the same row present; Remove takes out the selected rows and selects the row that
 * follows them. Conditions (Boolean or ConditionSpec values) enable the table and the buttons; the
 * text of the first condition that does not hold is shown below the table.
 */
public final class Controller implements portal.ui.widgets.ComponentProvider {

    /** How the rows are laid out in the view. */
    static final class RowLayout {
        /** A header row stands above the data rows, so view row 1 is data row 0. */
        boolean hasHeaderRow;

        /** The view counts its rows from the header row, as hasHeaderRow. */
        boolean zeroBased;
    }

    /** The rows' key handling and listeners, which getModel and keyHandling both hand out. */
    public final class RowModel {
        /** Two rows this matcher accepts as a pair are the same row; Add refuses a second one. */
        public final void setComparator(PortalFilter2 comparator) {
            matcher = comparator;
        }

        /** Only the rows the filter accepts are shown. */
        public final void addRowListener(PortalFilter2 filter) {
            view.addPortalFilter(filter);
        }

        /** Sources the view follows besides its rows. */
        public final void addDependencies(Observable[] sources) {
            view.addDependencies(sources);
        }
    }

    final RowLayout settings = new RowLayout();

    final RowLayout options = settings;

    private final Callback view;

    private final RowModel model = new RowModel();

    private final JPanel panel = PanelFactory.createBorderPanel();

    private final JPanel buttons = new JPanel();

    private final JButton addButton = new JButton(Messages.ADD.format(new String[0]));

    private final JButton removeButton = new JButton(Messages.remove.format(new String[0]));

    private final ShowingBinder rowsBinder = new ShowingBinder();

    private RowSource rowFactory;

    PortalFilter2 matcher;

    private MutableTable rows;

    private boolean editable = true;

    private ValueSource2 condition = ConstantValue.TRUE;

    private Refreshable3 stateRefresher;

    private Refreshable3 resetUpdater;

    public Controller(RowSource rowFactory, PortalFilter2 matcher, CacheOptions cacheOptions) {
        this.rowFactory = rowFactory;
        this.matcher = matcher;
        this.view = new Callback(cacheOptions);
        addButton.addActionListener(new AddAction(this));
        removeButton.addActionListener(new RemoveAction(this));
        view.addSelectionListener(new SelectionWatcher(this));
        buttons.add(addButton);
        buttons.add(removeButton);
        panel.add(view.getComponent(), BorderLayout.CENTER);
        panel.add(PanelFactory.createWestPanel(buttons), BorderLayout.SOUTH);
        updateButtons();
    }

    public Controller(RowSource rowFactory, PortalFilter2 matcher) {
        this(rowFactory, matcher, CacheOptions.createDefault());
    }

    /** Each new row starts as a copy of the template. */
    public Controller(RowMap template) {
        this(new ConstantActionResult(template), null);
    }

    /** A table without a row factory, whose edits are told to the handler. */
    public Controller(Refreshable3 changeHandler, PortalFilter2 matcher) {
        this((RowSource) null, matcher);
        view.setChangeHandler(changeHandler);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final Callback getView() {
        return view;
    }

    public final JTable getTable() {
        return view.getTable();
    }

    public final RowModel getModel() {
        return model;
    }

    public final RowModel keyHandling() {
        return model;
    }

    // ----- columns

    public final void add(ColumnDescriptor column) {
        view.addColumn(column);
    }

    public final void addColumn(ColumnDescriptor column) {
        view.addColumn(column);
    }

    public final void addColumn(ColumnDescriptor column, int width) {
        view.addColumn(column, width);
    }

    public final void addColumn(ColumnDescriptor column, int width, ValueSource2 condition) {
        view.addColumn(column, width, condition);
    }

    /** A column whose editor checks the values of its cells. */
    public final void addValidator(ColumnDescriptor column) {
        view.addColumn(column);
    }

    public final void setKeyColumn(Column column) {
        view.setKeyColumn(column);
    }

    public final void setIdColumn(Column column) {
        view.setKeyColumn(column);
    }

    /** How the rows are told apart: by their values in the column. */
    public final void setMode(Column column) {
        view.setKeyColumn(column);
    }

    // ----- rows

    /** The rows shown and edited. */
    public final void setPublisher(MutableTable table) {
        rows = table;
        view.setModel(table);
        rebind();
    }

    public final void add(MutableTable table) {
        setPublisher(table);
    }

    public final void setSource(MutableTable table) {
        setPublisher(table);
    }

    public final void setTable(MutableTable table) {
        setPublisher(table);
    }

    public final void bind(MutableTable table, ValueSource2 condition, boolean editable) {
        setPublisher(table);
        setCondition(condition, null, null);
        setEditable(editable);
    }

    public final void bindRows(MutableTable table, ValueSource2 condition) {
        setPublisher(table);
        setCondition(condition, null, null);
    }

    public final void bindTable(MutableTable table, ValueSource2 condition, ValueSource2 check, ValueSource2 visibleRows,
            ObjectFilter rowFilter) {
        setPublisher(table);
        setCondition(condition, check, null);
        view.setVisibleRows(visibleRows);
        view.setRowFilter(rowFilter);
    }

    /** The style object, when it renders cells, renders the rows. */
    public final void setModel(Table table, ValueSource2 condition, ValueSource2 check, ValueSource2 addCheck, Object rowStyle) {
        if (table instanceof MutableTable) {
            setPublisher((MutableTable) table);
        } else {
            view.setModel(table);
        }
        setCondition(condition, check, addCheck);
        if (rowStyle instanceof javax.swing.table.TableCellRenderer) {
            view.setRowRenderer((javax.swing.table.TableCellRenderer) rowStyle);
        }
    }

    /** The view is updated again whenever the source changes. */
    public final void refreshOn(ValueSource2 source) {
        view.addDependencies(new Observable[] { source });
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        view.setEditable(editable);
        updateButtons();
    }

    /** Builds the rows that Add appends. */
    public final void setHandler(RowSource rowFactory) {
        this.rowFactory = rowFactory;
        updateButtons();
    }

    /** Told after the reset updater whenever the rows change. */
    public final void setStateRefresher(Refreshable3 refresher) {
        stateRefresher = refresher;
    }

    /** Told first whenever the rows change. */
    public final void setResetUpdater(Refreshable3 updater) {
        resetUpdater = updater;
    }

    private void setCondition(ValueSource2 enabled, ValueSource2 check, ValueSource2 addCheck) {
        List sources = new ArrayList();
        sources.add(enabled);
        if (check != null) {
            sources.add(check);
        }
        if (addCheck != null) {
            sources.add(addCheck);
        }
        ValueSource2[] all = (ValueSource2[]) sources.toArray(new ValueSource2[0]);
        // no condition (ConstantValue.NONE, no value) leaves the table enabled: a function of it
        // would never have a value, and the table reads no value as disabled
        condition = enabled.isEditable() || !(enabled instanceof ConstantValue) ? (ValueSource2) new FunctionPublisher(new ConditionFlag(enabled), enabled) : ConstantValue.TRUE;
        view.setEnabledSource(condition);
        view.setMessageSource(new FunctionPublisher(new ConditionText(all), all));
        rebind();
    }

    /** Follows the rows and the condition, so that the updaters and buttons follow them. */
    private void rebind() {
        List sources = new ArrayList();
        if (rows != null) {
            sources.add(rows);
        }
        sources.add(condition);
        rowsBinder.bindAll((Observable[]) sources.toArray(new Observable[0]), panel, new RowsChanged(this));
    }

    final void updateButtons() {
        boolean enabled = editable && isTrue(condition);
        addButton.setEnabled(enabled && rows != null);
        removeButton.setEnabled(enabled && rows != null && view.getTable().getSelectedRowCount() > 0);
        buttons.setVisible(editable && rowFactory != null);
    }

    /** Appends the factory's new row, unless the matcher finds the same row already there. */
    final void addRow() {
        if (rows == null || rowFactory == null) {
            return;
        }
        List current = RowMap.getRows(rows);
        RowMap row = rowFactory.buildRows(current);
        if (row == null) {
            return;
        }
        if (matcher != null) {
            for (int i = 0; i < current.size(); i++) {
                if (matcher.accepts(row, (RowMap) current.get(i))) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
        }
        rows.addRow(row);
        view.select(row);
    }

    final void removeRows() {
        if (rows != null) {
            PublisherDialogs.showTask(panel, new SelectRowsAction(this, rows, view), false);
        }
    }

    /**
     * The row to select once the given rows are removed: the first remaining row after them, else
     * the last remaining row before them; null when no row remains.
     */
    final RowMap findFocusRow(int[] removed, MutableTable table) {
        int offset = settings.hasHeaderRow ? 1 : 0;
        boolean[] gone = new boolean[table.getRowCount()];
        int first = gone.length;
        int last = -1;
        for (int i = 0; i < removed.length; i++) {
            int row = removed[i] - offset;
            if (row >= 0 && row < gone.length) {
                gone[row] = true;
                first = Math.min(first, row);
                last = Math.max(last, row);
            }
        }
        for (int row = last + 1; row < gone.length; row++) {
            if (!gone[row]) {
                return new RowMap(table, row);
            }
        }
        for (int row = first - 1; row >= 0; row--) {
            if (!gone[row]) {
                return new RowMap(table, row);
            }
        }
        return null;
    }

    /** The row to select once the given rows are removed, as findFocusRow. */
    final RowMap createRowMap2(int[] removed, MutableTable table) {
        return findFocusRow(removed, table);
    }

    static boolean isTrue(ValueSource2 source) {
        if (source == null || !source.hasValue()) {
            return true;
        }
        Object value = source.getValue();
        if (value instanceof ConditionSpec) {
            return ((ConditionSpec) value).isValid();
        }
        return !Boolean.FALSE.equals(value);
    }

    /** The condition's value as a Boolean: a ConditionSpec by its validity, no value as true. */
    private static final class ConditionFlag implements Evaluator2 {
        private final ValueSource2 source;

        ConditionFlag(ValueSource2 source) {
            this.source = source;
        }

        public final Object evaluate(ValueSource2[] sources) {
            return Boolean.valueOf(isTrue(source));
        }
    }

    /** The text of the first condition that does not hold, or an empty text. */
    private static final class ConditionText implements Evaluator2 {
        private final ValueSource2[] conditions;

        ConditionText(ValueSource2[] conditions) {
            this.conditions = conditions;
        }

        public final Object evaluate(ValueSource2[] sources) {
            for (int i = 0; i < conditions.length; i++) {
                if (conditions[i].hasValue() && conditions[i].getValue() instanceof ConditionSpec) {
                    ConditionSpec spec = (ConditionSpec) conditions[i].getValue();
                    if (!spec.isValid() && spec.hasText()) {
                        return spec.getText();
                    }
                }
            }
            return "";
        }
    }

    /** Tells the updaters of a change of the rows, then updates the buttons. */
    private static final class RowsChanged implements Refreshable3 {
        private final Controller owner;

        RowsChanged(Controller owner) {
            this.owner = owner;
        }

        public final void getSources() {
            // the updaters read the rows shown (resetPortMaps), so the view follows the rows first
            owner.view.update();
            if (owner.resetUpdater != null) {
                owner.resetUpdater.getSources();
            }
            if (owner.stateRefresher != null) {
                owner.stateRefresher.getSources();
            }
            owner.updateButtons();
        }
    }

    /** Remove is enabled only while rows are selected. */
    private static final class SelectionWatcher implements ListSelectionListener {
        private final Controller owner;

        SelectionWatcher(Controller owner) {
            this.owner = owner;
        }

        public final void valueChanged(ListSelectionEvent event) {
            owner.updateButtons();
        }
    }

    private static final class AddAction implements ActionListener {
        private final Controller owner;

        AddAction(Controller owner) {
            this.owner = owner;
        }

        public final void actionPerformed(ActionEvent event) {
            owner.addRow();
        }
    }

    private static final class RemoveAction implements ActionListener {
        private final Controller owner;

        RemoveAction(Controller owner) {
            this.owner = owner;
        }

        public final void actionPerformed(ActionEvent event) {
            owner.removeRows();
        }
    }
}
