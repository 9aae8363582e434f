package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ErrorList;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;

/**
 * Binds a choice to the value that holds it (primary) and the time that puts it in force
 * (secondary, in seconds; -1 always): the choice reads as none while the time is zero; the editor
 * sets the time (setBound), then choosing a value writes it, choosing none (a NONE of code 0)
 * sets the time to zero. A read-only binding writes nothing.
 */
public final class ValueBinding implements ConfigurableValue2
{
    final ValueSource2 primary;
    final ValueSource2 secondary;
    /** The choice in force, or none while the switch is off. */
    final FunctionPublisher combined;
    private final boolean readOnly;
    private IntHolder bound;
    private boolean modified;

    public ValueBinding(ValueSource2 primary, ValueSource2 secondary, boolean readOnly)
    {
        ContextValidator.requireNonNull(primary, secondary);
        this.primary = primary;
        this.secondary = secondary;
        this.readOnly = readOnly;
        this.combined = new FunctionPublisher(new ValueSource2[] { primary, secondary }, new OptionalValueSupplier(this));
    }

    /**
     * Binds the key's primary (state) and secondary (switch) objects as the source serves them.
     */
    public ValueBinding(ConnectionKey2 key, PublisherSource source)
    {
        this(source.resolveQuery(key.getPrimaryConnection()), source.resolveQuery(key.getSecondaryConnection()), false);
    }

    /** The choice in force, or the given value while the switch is off. */
    public static FunctionPublisher valueFor(ValueBinding binding, Object none)
    {
        return new FunctionPublisher(new ValueSource2[] { binding.combined, binding.secondary }, new ChoiceOrNone(none));
    }

    /**
     * The rows of the state object and the other objects, with two columns added: value holds one
     * while the row's state is on and zero while it is off, enabled holds one in every row.
     */
    public static Table create(Scope scope, ObjectDef state, Column value, Column enabled, ObjectDef... others)
    {
        ObjectDef[] fields = new ObjectDef[others.length + 1];
        fields[0] = state;
        System.arraycopy(others, 0, fields, 1, others.length);
        return new CombinedTable(new StateRows(scope.getTable(fields), state, value, enabled));
    }

    /** The choice in force as a published value. */
    public final ValueSource2 getAggregate()
    {
        return combined;
    }

    /** The chosen value, whether or not the switch puts it in force. */
    public final Object getCurrentValue()
    {
        return primary.isEditable() ? primary.getValue() : null;
    }

    /** The switch value that a write of the current choice leaves. */
    public final Object getWriteValue()
    {
        return secondary.isEditable() ? secondary.getValue() : IntHolder.ZERO;
    }

    public final Object getValue()
    {
        return combined.isEditable() ? combined.getValue() : null;
    }

    public final void setValue(Object value)
    {
        if (readOnly)
            return;
        modified = true;
        if (isNone(value))
        {
            secondary.matches(IntHolder.ZERO);
            return;
        }
        primary.matches(value);
    }

    /** No choice: nothing, zero, or a choice whose code is 0 (the NONE of its kind). */
    private static boolean isNone(Object value)
    {
        if (value instanceof IntHolder)
            return ((IntHolder)value).intValue() == 0;
        if (value instanceof EnumBase)
            return ((EnumBase)value).getCode() == 0;
        return value == null;
    }

    public final IntHolder getLowerBound()
    {
        return IntHolder.ZERO;
    }

    public final IntHolder getUpperBound()
    {
        return bound != null ? bound : IntHolder.ONE;
    }

    /** The time the choice holds for, which puts it in force. */
    public final void setBound(IntHolder boundary)
    {
        bound = boundary;
        if (readOnly)
            return;
        modified = true;
        secondary.matches(boundary);
    }

    public final boolean isModified()
    {
        return modified;
    }

    public final boolean hasValue()
    {
        return isEditable();
    }

    public final boolean isAvailable()
    {
        return isEditable();
    }

    public final boolean isValid()
    {
        return isEditable() && !getState().hasErrors();
    }

    public final IntHolder getNumber()
    {
        Object value = getWriteValue();
        return value instanceof IntHolder ? (IntHolder)value : IntHolder.ZERO;
    }

    public final IntHolder getMode()
    {
        return getNumber();
    }

    public final IntHolder getModifier()
    {
        return IntHolder.ONE;
    }

    public final IntHolder getSelectedIndex()
    {
        return getNumber();
    }

    /** A binding offers no default option: its choice reads as none while the switch is zero. */
    public final boolean hasDefault()
    {
        return false;
    }

    /** The switch's time, as the selected index: non-zero while the choice is in force, so the editor shows it. */
    public final IntHolder getDefaultIndex()
    {
        return getNumber();
    }

    public final boolean isEditable()
    {
        return primary.isEditable() && secondary.isEditable();
    }

    public final boolean isVisible()
    {
        return primary.isVisible() || secondary.isVisible();
    }

    public final ErrorList getState()
    {
        return combined.getState();
    }

    /** Its objects too: while the time is zero the choice stays none as they are read, and tells no one. */
    public final void attach(Refreshable3 listener)
    {
        combined.attach(listener);
        primary.attach(listener);
        secondary.attach(listener);
    }

    public final void detach(Refreshable3 listener)
    {
        combined.detach(listener);
        primary.detach(listener);
        secondary.detach(listener);
    }

    public final boolean isActive()
    {
        return combined.isActive();
    }

    public final String toString()
    {
        return String.valueOf(getValue());
    }

    /** The first source's value, or the none value while the second source (the switch) is zero. */
    static final class ChoiceOrNone implements Evaluator2
    {
        private final Object none;

        ChoiceOrNone(Object none)
        {
            this.none = none;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            Object value = sources[0].isEditable() ? sources[0].getValue() : null;
            Object on = sources[1].getValue();
            if (value == null || !(on instanceof IntHolder) || ((IntHolder)on).intValue() == 0)
                return none;
            return value;
        }
    }

    /** The rows of a table with the state's on/off value and a constant one added as columns. */
    static final class StateRows implements RowSource
    {
        private final Table table;
        private final ObjectDef state;
        private final Column value;
        private final Column enabled;

        StateRows(Table table, ObjectDef state, Column value, Column enabled)
        {
            this.table = table;
            this.state = state;
            this.value = value;
            this.enabled = enabled;
        }

        public final Column[] getColumns3()
        {
            return NamedColumn.concat(table.getColumns(), new Column[] { value, enabled });
        }

        public final List getRows2()
        {
            List rows = new ArrayList();
            if (!table.isEditable())
                return rows;
            for (int i = 0; i < table.getRowCount(); i++)
            {
                Object cell = table.getValue(i, state);
                boolean on = cell instanceof IntHolder && ((IntHolder)cell).intValue() != 0;
                rows.add(new RowMap(table, i).set(value, on ? IntHolder.ONE : IntHolder.ZERO).set(enabled, IntHolder.ONE));
            }
            return rows;
        }

        /** Edits of the table's own editable columns are written back to its rows. */
        public final List filterRows(List rows)
        {
            Column[] columns = table.getColumns();
            for (int i = 0; i < rows.size() && i < table.getRowCount(); i++)
            {
                RowMap row = (RowMap)rows.get(i);
                for (int c = 0; c < columns.length; c++)
                {
                    Object cell = row.get(columns[c]);
                    if (columns[c].isEditable() && !ContextValidator.equalsNullSafe(cell, table.getValue(i, columns[c])))
                        table.setValue(i, columns[c], cell);
                }
            }
            return null;
        }

        public final Observable[] getChildSources()
        {
            return new Observable[] { table };
        }

        public final Integer getCount()
        {
            return null;
        }
    }
}
