/*
 * Holds one long-valued parameter in an ObservableValue and checks values against an inclusive
 * range before storing them. Values decoded from a ProtocolObject enter through setDaBase as raw
 * values, while edits enter through setValue. getDaBase builds a LongIntegerDataItem carrying the
 * current value back out. Listeners, the read-only flag and commit-after-write are forwarded to
 * the holder. stringValue formats the value with a replaceable Format, which starts as a
 * DecimalFormat.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

import wmt.common.framework.CompoundValue;
import wmt.common.framework.ErrorDetail;
import syviza.definition.ObjectDef;

public final class LongRangeParameter
    implements BoundField, FormattedField
{
    private final ObservableValue valueHolder;
    private final String name;
    private final ObjectDef type;
    private final DottedValue context;
    private final long minValue;
    private final long maxValue;
    private Format format;
    private static boolean assertionsDisabled;
    private static Class longClass;
    private static Class componentClass;

    static 
    {
        // The class object is cached lazily, and its assertion status is read once, so the
        // assertion check in setDaBase runs only when assertions are enabled for this class.
        Class c = LongRangeParameter.componentClass;
        if(c == null)
        {
            componentClass = 
            c = (new LongRangeParameter[0]).getClass().getComponentType();
        }
        assertionsDisabled = !c.desiredAssertionStatus();
    }

    public LongRangeParameter(String name, ObjectDef type, DottedValue key)
    {
        // Instances start at 0, with bounds Long.MIN_VALUE and Long.MAX_VALUE passed down the
        // chain, so every long is in range.
        this(name, type, key, 0L);
    }

    private LongRangeParameter(String name, ObjectDef type, DottedValue key, long v)
    {
        this(name, type, key, 0L, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    private LongRangeParameter(String name, ObjectDef type, DottedValue key, long v, long minValue, long maxValue)
    {
        format = new DecimalFormat();
        this.name = name;
        this.type = type;
        context = key;
        this.minValue = minValue;
        this.maxValue = maxValue;
        Class longClass;
        // The Long class object is cached in a static field and used as the holder's value type.
        if((longClass = LongRangeParameter.longClass) == null)
        {
            longClass = new Long[0].getClass().getComponentType();
            LongRangeParameter.longClass = longClass;
        }
        this.valueHolder = new ObservableValue(this, longClass, new Long(v));
    }

    public final void setDaBase(ProtocolObject object)
        throws CompoundValue
    {
        if(!assertionsDisabled && !object.getObjectType().equals(type))
        {
            throw new AssertionError();
        }
        // The object must be a LongIntegerDataItem; any other type throws ClassCastException.
        long v = ((LongIntegerDataItem)object).getValue();
        if(!isInRange(v))
        {
            // The holder is reset before the error is built, so the detail reports the value after
            // the reset as the current value, next to the rejected one.
            valueHolder.reset();
            ErrorDetail problem = ErrorDetail.create(name, (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(v).append(")").toString(), Long.toString(getValue()));
            throw new CompoundValue("Decode error", problem);
        } else
        {
            valueHolder.setRawValue(new Long(v));
            return;
        }
    }

    private boolean isInRange(long v)
    {
        // Both bounds are inclusive.
        return v >= minValue && v <= maxValue;
    }

    public final ProtocolObject getDaBase(ContextId context)
    {
        // The argument context is passed first. The key given at construction, held in the field
        // of the same name, is passed as the item's last argument.
        LongIntegerDataItem npo = new LongIntegerDataItem(context, type, this.context);
        npo.setLong(getValue());
        return npo;
    }

    public final String getName()
    {
        return name;
    }

    public final void addManagedObjectChangeListener(StateListener2 listener)
    {
        valueHolder.addListener(listener);
    }

    public final void removeManagedObjectChangeListener(StateListener2 listener)
    {
        valueHolder.removeListener(listener);
    }

    public final long getValue()
    {
        return ((Long)valueHolder.getValue()).longValue();
    }

    public final void setValue(long v)
    {
        if(!isInRange(v))
        {
            // For example, with a range of 0 to 10 and v=12, the message reads "Expected range:
            // 0-10 got: 12".
            throw new IllegalArgumentException((new StringBuffer()).append("Expected range: ").append(minValue).append("-").append(maxValue).append(" got: ").append(v).toString());
        } else
        {
            valueHolder.setValue(new Long(v));
            return;
        }
    }

    public final void setReadOnly(boolean readOnly)
    {
        valueHolder.setModified(readOnly);
    }

    public final boolean isReadOnly()
    {
        return valueHolder.isModified();
    }

    public final void wrote()
    {
        valueHolder.commit();
    }

    public final String stringValue()
    {
        return format.format(getObject());
    }

    public final Object getObject()
    {
        return new Long(getValue());
    }

    public final void setObject(Object object)
    {
        setValue(((Long)object).longValue());
    }

    public final String toString()
    {
        // For example, name "gain", key k and value 5 give "gain[k]=5".
        return (new StringBuffer()).append(name).append("[").append(context).append("]=").append(valueHolder.getValue()).toString();
    }

    public final Format getFormat()
    {
        return format;
    }

    public final void setFormat(Format f)
    {
        format = f;
    }

}
