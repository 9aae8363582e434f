/*
 * Abstract base for a table column that holds the label, the source Column used as its key, and a
 * ValueSource2 that decides editability. getRenderer and getEditor first record the table they are
 * given and then call the subclass factory. getRows later reads that table's rows and caches them
 * until reset is called. getSubdescriptors returns the publishers a subclass registered plus the
 * editability source, for callers to observe.
 */
package unnamed;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.NaturalComparator;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.ValidationResult;
import wmt.common.gui.utilities.PortalLookAndFeel;

public abstract class DataColumn implements ColumnDescriptor {
    private final String name;
    private final Column source;
    private final ValueSource2 valueSource;
    private int alignment = 0;
    private boolean selected = false;
    private boolean visible = true;
    private final NaturalComparator comparator = new NaturalComparator();
    private final List publishers = new ArrayList();
    private ViewOptions style = new ViewOptions();
    /**
     * The table last given to getRenderer or getEditor; until one of them runs, getRows returns an
     * empty list.
     */
    private portal.publishers.Table row;
    private List cachedRows;

    protected DataColumn(String name, Column source, boolean editable) {
        // The boolean becomes a constant value source, which the next constructor passes through
        // ConditionSpec.trimValue before it is stored.
        this(name, source, new ConstantValue( CalendarFormatter.toBoolean(editable ), (byte)0 ), (byte)0 );
    }
    
    protected DataColumn(String name, Column source, ValueSource2 valueSource, byte mode) {
        this( name, source, ConditionSpec.trimValue( valueSource ) );
    }

    protected DataColumn(String name, Column source, ValueSource2 valueSource) {
        this.name = name;
        this.source = source;
        this.valueSource = valueSource;
    }

    public final ColumnDescriptor select() {
        selected = true;
        return this;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final Column getKey() {
        return source;
    }

    public final String getLabel() {
        return name;
    }

    public final boolean isEditable() {
        // The source's value is read only when the source reports editable, and it is cast to
        // ConditionSpec, so a value of any other type throws ClassCastException.
        return valueSource.isEditable() && ((ConditionSpec)valueSource.getValue()).isValid() ? true : false;
    }

    public boolean isEditableAt(Object rowKey, int row, int col) {
        return isEditable();
    }
    
    public final int getColumnWidth() {
        return alignment;
    }

    public final ColumnDescriptor withSort(int width, boolean sortable) {
        // The sortable flag is stored in visible and the width in alignment; isSortable and
        // getColumnWidth return them, and the column itself is returned for chaining.
        visible = sortable;
        alignment = width;
        return this;
    }

    /**
     * Sets the width and the sortable flag, as withSort does.
     */
    public final ColumnDescriptor withWidth(int width, boolean sortable) {
        return withSort(width, sortable);
    }

    /**
     * Sets the width and the sortable flag, as withSort does.
     */
    public final ColumnDescriptor setWidth(int width, boolean sortable) {
        return withSort(width, sortable);
    }

    public final boolean isSortable() {
        return visible;
    }

    public Cursor getCursor() {
        return null;
    }

    public final TableCellRenderer getRenderer(portal.publishers.Table array) {
        // The table is stored before the factory runs so that a subclass renderer can call
        // getRows; rows cached earlier stay until reset is called.
        row = array;
        return createRenderer();
    }

    public final TableCellEditor getEditor(portal.publishers.Table array) {
        row = array;
        return createEditor();
    }

    public abstract TableCellRenderer createRenderer();

    public abstract TableCellEditor createEditor();

    public Comparator getComparator() {
        return comparator;
    }

    public Object convert(Object rowKey) {
        return rowKey;
    }

    public portal.publishers.Observable[] getSubdescriptors() {
        // The value source is placed last, so publishers p1 and p2 give [p1, p2, valueSource].
        // With no publishers, toArray fills and returns the one-element items array itself.
        portal.publishers.Observable[] items = {valueSource};
        ArrayList list = new ArrayList(publishers);
        list.addAll(Arrays.asList(items));
        return (portal.publishers.Observable[])list.toArray(items);
    }
    
    public final void addPublisher(portal.publishers.Observable obs) {
        publishers.add(obs);
    }
    
    public static void applyValidation(JComponent source, JComponent target, ValidationResult result) {
        // Only target is changed; a valid result copies source's foreground and leaves any earlier
        // tooltip in place.
        if (! result.isValid() ) {
            target.setForeground( PortalLookAndFeel.getColor("Error") );
            target.setToolTipText(result.getMessage() );
        } else {
            target.setForeground( source.getForeground() );
        }
    }

    public String toString() {
        return name + " -> " + source;
    }

    public final ColumnDescriptor setStyle(ViewOptions newStyle) {
        style = newStyle;
        return this;
    }

    public final ViewOptions getFormatter() {
        return style;
    }

    /**
     * Shown: the style's visible flag, which only the button columns (ActionCell2, TimeTable) set
     * off, does not say whether a column is shown.
     */
    public boolean isHidden() {
        return false;
    }

    public final void reset() {
        cachedRows = null;
    }

    public final List getRows() {
        // Rows are fetched once and cached while the table is available. Otherwise each call
        // returns a new empty list and nothing is cached, so rows appear once the table becomes
        // available. The cached list itself is returned, not a copy.
        if (row != null && row.isAvailable() ) {
            if (cachedRows == null )
                cachedRows = RowMap.getRows(row);
            return cachedRows;
        }
        return new ArrayList();
    }

    public boolean isSelectableAt(Object rowKey, int row, int col) {
        return true;
    }
}
