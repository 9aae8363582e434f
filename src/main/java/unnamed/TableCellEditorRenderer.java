package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

public final
class TableCellEditorRenderer extends DataColumn
{
    final IntBox holder;
    private final ComboBoxCellEditor editor;
    private final ComboCellRenderer renderer;
    private Observable sources[];

    /**
     * Column edits through a combo box; the holder starts at 0 and the collector is added before
     * sources is set to the value source.
     */
    public TableCellEditorRenderer (
        final String name, final Column column, final ValueSource2 valueSource, final boolean editable,
        final IndexResolver indexResolver)
    {
        super (name, column, true);
        holder = new IntBox (ValueHolder3.boxInt (0));
        sources = new Observable[0];
        final IndexedValueList indexedValues = new IndexedValueList (this, indexResolver);
        renderer = new ComboCellRenderer (indexedValues, true);
        final ComboBoxHolder comboBoxHolder = new ComboBoxHolder();
        editor = new ComboBoxCellEditor (
            SharedInstances.firstHolder.combine (SharedInstances.secondHolder, CalendarFormatter.toBoolean (true)),
            new ComboBoxValidator(),
            new NumericComboEditor (new HolderAdapter (holder), comboBoxHolder, holder));
        editor.addCollector (new LimitedOperandCollector (this, valueSource, indexedValues));
        sources = new Observable[] { valueSource };
    }

    public final
    TableCellRenderer createRenderer()
    {
        return renderer;
    }

    public final
    TableCellEditor createEditor()
    {
        return editor;
    }

    /**
     * Adds the value source to the parent's descriptors so it is tracked with the column.
     */
    @Override
    public final
    Observable[] getSubdescriptors()
    {
        return (Observable[]) CollectionUtils.concatArrays (super.getSubdescriptors(), sources);
    }
}
