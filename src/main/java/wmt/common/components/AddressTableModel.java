/*
 * Presents the items of a ProbeView as table rows, with columns for the item, its value, default,
 * enabled flag, selection mode and, when the settings are read-only, a toolbar flag. getValueAt2
 * and setValueAt turn a cell into a settings call on the SortableRecord held in column 0. Rows are
 * rebuilt on prepare and on changes of any monitored model except the Provider, whose changes only
 * rebind the view. setVisible toggles an editable flag. Turning it on caches row values and
 * removes their items from settings, and turning it off writes the cache back.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.CheckTooltipRenderer;
import unnamed.ChoiceOptions;
import unnamed.ContextValidator;
import unnamed.Expression;
import unnamed.FeatureSupport;
import unnamed.InterfaceAddressingModel;
import unnamed.InterfaceType;
import unnamed.ItemType;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ProbeView;
import unnamed.Provider;
import unnamed.RipMode;
import unnamed.Selection;
import unnamed.SortableRecord;
import unnamed.TableViewModel;
import unnamed.ToggleableObject;
import unnamed.ToolbarMode;
import unnamed.ValidatedWrapper;
import unnamed.ValueMatcher;

import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceModel;

public final class AddressTableModel extends ServiceModel implements TableViewModel, ButtonPanelInterface 
{

    /**
     * A Provider change only alters the values bound into the view, so the rows are kept; any
     * other monitored model triggers a rebuild from settings.getItems() before the rebind.
     */
    protected void onMonitoredModelChange(ModelChangeEvent evt) {
        if (evt.getSource() == dataSource) {
            refreshBindings();
            notifyModelChangeListeners();
        }
        else {
            rebuildRows();
            refreshBindings();
            notifyModelChangeListeners();
        }
    }

    /**
     * False from construction until onPrepareService, and false again after onCancelService.
     */
    public boolean isModelValid() {
        return modelValid;
    }

    public boolean isVisible() {
        return editable;
    }

    /**
     * When the flag already matches, only the refresh and notification at the end run. The row
     * edits happen with coalescing on, and it is switched off only after the active flag and
     * selection are restored.
     */
    public void setVisible(boolean visible) {
        if (editable != visible) {
            editable = visible;
            setCoalesceModelChanges(true);
            if (editable) {
                // Indexed by table row; slot 0 stays null because the first row is never cached or
                // removed.
                savedRows = new Object[getTableModel().getRowCount()];
                for (int row = 0; row < getTableModel().getRowCount(); row++) {
                    if (row == 0) {
                        savedRows[row] = null;
                        continue;
                    }
                    // Every column is cached through getValueAt2, so slot 0 holds the row's
                    // SortableRecord, which the restore path compares with the current row.
                    Object cacheRow[] = new Object[getTableModel().getColumnCount()];
                    for (int col = 0; col < getTableModel().getColumnCount(); col++) {
                        cacheRow[col] = getValueAt2(row, col);
                    }

                    savedRows[row] = cacheRow;
                    // Only settings loses each item; the table rows are not rebuilt here.
                    SortableRecord item = (SortableRecord)tableModel.getCellValue(row, 0);
                    settings.removeItem(item);
                }

            }
            else {
                ItemType nodes = null;
                for (int row = 0; row < getTableModel().getRowCount(); row++) {
                    if (row == 0) {
                        nodes = (ItemType)getTableModel().getValueAt(row, 1);
                    }
                }

                for (int row = 0; row < getTableModel().getRowCount(); row++) {
                    if (row == 0) {
                        continue;
                    }
                    // Cached values go back only to a row that still holds the same SortableRecord
                    // at the same index, and only into editable cells; any other row keeps its
                    // current values.
                    if (savedRows != null && row < savedRows.length
                            && ((Object[])savedRows[row])[0].equals(tableModel.getCellValue(row, 0))) {
                        Object cacheRow[] = (Object[])savedRows[row];
                        for (int col = 0; col < getTableModel().getColumnCount(); col++) {
                            if (getTableModel().isCellEditable(row, col)) {
                                setValueAt(cacheRow[col], row, col);
                            }
                        }

                    }
                    ItemType addr;
                    if ((addr = (ItemType)getTableModel().getValueAt(row, 1)).equals(ItemType.parse("0.0.0.0")) && nodes != null) {
                        setValueAt(nodes, row, 1);
                    }
                }

                savedRows = null;
            }
            // Both directions end by putting back the active flag and selection captured in
            // onPrepareService.
            settings.setActive(autoMode);
            settings.setSelection(defaultMode);
            setCoalesceModelChanges(false);
        }
        tableModel.refresh();
        notifyModelChangeListeners();
    }

    /**
     * Primary and secondary both address the settings item found for InterfaceType.ROW_1: primary
     * is its value, as in column 1, and secondary is its default, as in column 2.
     */
    public ItemType getPrimaryButton() {
        return settings.getValueOf(settings.findItem(InterfaceType.ROW_1));
    }

    public void setPrimaryButton(ItemType addr) {
        ContextValidator.requireNonNull(addr);
        settings.setValueOf(settings.findItem(InterfaceType.ROW_1), addr);
    }

    public ItemType getSecondaryButton() {
        return settings.getDefaultOf(settings.findItem(InterfaceType.ROW_1));
    }

    public void setSecondaryButton(ItemType addr) {
        ContextValidator.requireNonNull(addr);
        settings.setDefaultOf(settings.findItem(InterfaceType.ROW_1), addr);
    }

    public boolean isEnabled() {
        return settings.isVisible();
    }

    public void setEnabled(boolean enabled) {
        settings.setActive(enabled);
    }

    public RipMode getModel() {
        return settings.getSelection();
    }

    public void setModel(RipMode mode) {
        ContextValidator.requireNonNull(mode);
        settings.setSelection(mode);
    }

    public boolean isDefault() {
        return connection.isValue();
    }

    public void setDefaultVisible(boolean visible) {
        connection.setValue(visible);
    }

    protected void onPrepareService() {
        // Rows are rebuilt first because the scan below reads them.
        rebuildRows();
        boolean customAddr = false;
        for (int row = 0; row < getTableModel().getRowCount(); row++) {
            if (row == 0) {               
                continue;
            }
            ItemType addr;
            if (!(addr = (ItemType)getValueAt2(row, 1)).equals(ItemType.parse("0.0.0.0"))) {
                customAddr = true;
                break;
            }
        }

        // Editable starts on only when no such row exists and settings reports failure, is
        // selected and is locked, so a single non-first row with its own value forces it off.
        // Dropping savedRows keeps an older cache from being restored.
        editable = !customAddr && settings.reportFailure() && settings.isSelected() && settings.isLocked();
        savedRows = null;
        tableModel.selectRow(0);
        modelValid = true;
        // autoMode and defaultMode are the values setVisible writes back into settings; with
        // nothing selected, the mode falls back to RipMode.DEFAULT.
        autoMode = settings.reportFailure() && settings.isVisible();
        if (settings.isSelected()) {
            defaultMode = settings.getSelection();
        }
        else {
            defaultMode = RipMode.DEFAULT;
        }
        view.setPrimary(dataSource.getPrimary());
        view.setComboModel(new DefaultComboBoxModel(Selection.valuesOf(Selection.class)));
        view.setSecondary(dataSource.getSecondary());
        super.onPrepareService();
    }

    protected void onCancelService() {
        modelValid = false;
        super.onCancelService();
    }

    /**
     * Column 0 and any unlisted index return the row's SortableRecord. Column 1 is its value, 2
     * its default, 3 whether settings holds it, 4 its mode, and 5 whether the settings toolbar is
     * ToolbarMode.ENABLED, which is the same for every row.
     */
    protected Object getValueAt2(int row, int col) {
        tableModel.setCellSize(row, col);
        SortableRecord node = (SortableRecord)tableModel.getCellValue(row, 0);
        switch (col) {
            case 1: 
                return settings.getValueOf(node);

            case 3: 
                return new Boolean(settings.hasItem(node));

            case 2: 
                return settings.getDefaultOf(node);

            case 4: 
                return settings.getSelectionOf(node);

            case 5: 
                return new Boolean(settings.getToolbar().equals(ToolbarMode.ENABLED));
        }
        return node;
    }

    /**
     * Columns 1 to 4 write back what getValueAt2 reads, with column 3 enabling or disabling the
     * item. Column 0 or an unknown index throws IllegalArgumentException, and a value of the wrong
     * type fails its cast.
     */
    protected void setValueAt(Object val, int row, int col) {
        tableModel.setCellSize(row, col);
        SortableRecord node = (SortableRecord)tableModel.getCellValue(row, 0);
        switch (col) {
            case 1: 
                settings.setValueOf(node, (ItemType)val);
                return;

            case 3: 
                settings.setItemEnabled(node, ((Boolean)val).booleanValue());
                return;

            case 2: 
                settings.setDefaultOf(node, (ItemType)val);
                return;

            case 4: 
                settings.setItemSelection(node, (RipMode)val);
                return;

            case 5: 
                ((Boolean)val).booleanValue();
                return;
        }
        throw new IllegalArgumentException("Value not editable!");
    }

    /**
     * When true, rows are built six cells wide and the constructor adds a sixth column; otherwise
     * rows have five cells.
     */
    private boolean isAdvanced() {
        return settings.isReadOnly();
    }

    public Component getComponent() {
        return view;
    }

    private void refreshBindings() {
        view.setPrimary(dataSource.getPrimary());
        view.setModified(settings.isModified());
        view.setSecondary(dataSource.getSecondary());
    }

    /**
     * Each row stores only its record in column 0 and null elsewhere; getValueAt2 reads the other
     * columns from settings instead.
     */
    private void rebuildRows() {
        SortableRecord cms[] = settings.getItems();
        tableModel.clearRows();
        for (int i = 0; i < cms.length; i++) {
            SortableRecord item = cms[i];
            // An item whose payload is InterfaceType.ROW_10 is skipped while rules.isAvailable()
            // is false.
            if (!rules.isAvailable() && item.getPayload() == InterfaceType.ROW_10) {
                continue;
            }
            if (isAdvanced()) {
                tableModel.setRowValues(new Object[] {
                    item, null, null, null, null, null
                });
            }
            else {
                tableModel.setRowValues(new Object[] {
                    item, null, null, null, null
                });
            }
        }

        tableModel.refresh();
    }

    public TableModel getTableModel() {
        return tableModel.getTableModel();
    }

    public ListSelectionModel getSelectionModel() {
        return tableModel.getSelectionModel();
    }

    public boolean isColumnVisible(int col) {
        return tableModel.isRowValid(col);
    }

    public Expression getColumnInfo(int col) {
        return tableModel.getRow(col);
    }

    private boolean autoMode;

    /**
     * Per-row cache filled when editing turns on; null after prepare and after editing turns off.
     */
    private Object savedRows[];

    final private ProbeView settings;

    final Provider dataSource;

    final private CheckedFieldRow view;

    private boolean editable;

    private boolean modelValid;

    private RipMode defaultMode;

    final private TableView tableModel;

    final private FeatureSupport rules;

    final private ToggleableObject connection;

    public AddressTableModel(DataSource context, ProbeView settings, ToggleableObject connection, FeatureSupport rules, Provider dataSource) {
        super(context);
        // The element check below covers settings, connection, rules and dataSource but not
        // context, and runs before any of them is stored.
        view = new CheckedFieldRow(this);
        editable = true;
        savedRows = null;
        modelValid = false;
        autoMode = false;
        defaultMode = RipMode.DEFAULT;
        ContextValidator.requireNonNullElements(
            new Object[] {
                settings, connection, rules, dataSource
            });
        tableModel = TableModelFactory.create(new ValueModelAdapter(this));
        this.settings = settings;
        this.dataSource = dataSource;
        this.connection = connection;
        this.rules = rules;
        // The selection model comes from the wrapper, so tableModel must exist first; only one row
        // can be selected.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addServiceDependencies(this.settings);
        addServiceDependencies(this.dataSource);
        addServiceDependencies(this.connection);
        addServiceDependencies(this.rules);
        addMonitoredModel(this.settings);
        addMonitoredModel(this.dataSource);
        addMonitoredModel(this.connection);
        // The terminal type decides whether the second channel (ROW_10) is listed; it is read
        // again after each Send, so a change of it rebuilds the rows too.
        addMonitoredModel(this.rules);
        // Columns are added in the index order that getValueAt2 and setValueAt use; only the
        // first, the record column, is added with false and no third argument.
        tableModel.addRow(Messages.interfaceHeader.format(new String[0]), false, null);
        tableModel.addRow(Messages.addressHeader.format(new String[0]), true, new ValidatedWrapper(ValueMatcher.ALL));
        tableModel.addRow(LocalizedText.subnetMaskPadded.format(new String[0]), true, new ValidatedWrapper(ValueMatcher.ANY));
        tableModel.addRow(Messages.enabledHeader.format(new String[0]), true, new CheckTooltipRenderer(Messages.checkedLabel.format(new String[0]), Messages.uncheckedLabel.format(new String[0])));
        tableModel.addRow(LocalizedText.ripModePadded.format(new String[0]), true, new ChoiceOptions(InterfaceAddressingModel.getAddressModes()));
        if (isAdvanced()) {
            tableModel.addRow(Messages.advancedHeader.format(new String[0]), true, new CheckTooltipRenderer(Messages.checkedLabel.format(new String[0]), Messages.uncheckedLabel.format(new String[0])));
        }
    }

}
