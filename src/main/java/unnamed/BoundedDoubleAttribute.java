/*
 * Binds a named double attribute to a protocol integer object. Decoding divides the integer by a
 * scale, and encoding multiplies by the scale and rounds. The value lives in an ObservableValue,
 * which also holds the listeners and the modified state. Decoded and set values are checked
 * against an inclusive range. The public constructor uses the whole finite double span as that
 * range, so only NaN and the infinities fail the check.
 */
package unnamed;

import wmt.common.framework.CompoundValue;
import wmt.common.framework.ErrorDetail;
import syviza.definition.ObjectDef;

public final class BoundedDoubleAttribute
    implements BoundField
{

    /**
     * d is the initial value and d1 the scale; the bounds are set to minus and plus
     * Double.MAX_VALUE.
     */
    public BoundedDoubleAttribute(String s, ObjectDef type, DottedValue dottedvalue, double d, double d1)
    {
        this(s, type, dottedvalue, d, -1.7976931348623157E+308D, 1.7976931348623157E+308D, d1);
    }


    private BoundedDoubleAttribute(String s, ObjectDef type, DottedValue dottedvalue, double d, double d1, double d2, double d3)
    {
        name = s;
        this.type = type;
        kind = dottedvalue;
        minValue = d1;
        maxValue = d2;
        scale = d3;
        managedValue = new ObservableValue(this, Double.class, new Double(d));
    }


    public final void setDaBase(ProtocolObject eccobject)
        throws CompoundValue
    {
        // Asserts only when assertions are enabled; the cast below still fails for a
        // non-IntegerValue.
        assert eccobject.getObjectType().equals(type);
        // With a scale of 10, a raw integer of 250 decodes to 25.0.
        double d = ((IntegerValue)eccobject).getValue() / scale;
        if (!isInRange(d))
        {
            // An out-of-range decode resets the managed value before throwing. The error detail
            // pairs the rejected number with the value read after that reset.
            managedValue.reset();
            ErrorDetail detail = ErrorDetail.of(name, (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(d).append(")").toString(), Double.toString(getValue()));
            throw new CompoundValue("Decode error", detail);
        } else
        {
            managedValue.setRawValue(new Double(d));
            return;
        }
    }


    private boolean isInRange(double d)
    {
        return d >= minValue && d <= maxValue;
    }


    public final ProtocolObject getDaBase(ContextId callcontextid)
    {
        IntegerValue doubleobject;
        (doubleobject = new IntegerValue(callcontextid, type, kind)).setInt((int)Math.round(getValue() * scale));
        return doubleobject;
    }


    public final String getName()
    {
        return name;
    }


    public final void addManagedObjectChangeListener(StateListener2 ystatelistener)
    {
        managedValue.addListener(ystatelistener);
    }


    public final void removeManagedObjectChangeListener(StateListener2 ystatelistener)
    {
        managedValue.removeListener(ystatelistener);
    }


    public final double getValue()
    {
        return ((Double)managedValue.getValue()).doubleValue();
    }


    /**
     * The flag is stored as the managed value's modified state, which isReadOnly reads back.
     */
    public final void setReadOnly(boolean flag)
    {
        managedValue.setModified(flag);
    }


    public final boolean isReadOnly()
    {
        return managedValue.isModified();
    }


    public final void wrote()
    {
        managedValue.commit();
    }


    public final String stringValue()
    {
        return Double.toString(getValue());
    }


    public final Object getObject()
    {
        return new Double(getValue());
    }


    public final void setObject(Object obj)
    {
        BoundedDoubleAttribute boundeddoubleattribute;
        double d;
        // Unlike setDaBase, a rejected value here throws IllegalArgumentException and leaves the
        // managed value as it was; obj must be a Double or the cast fails.
        if (!(boundeddoubleattribute = this).isInRange(d = ((Double)obj).doubleValue()))
        {
            throw new IllegalArgumentException((new StringBuffer()).append("Expected range: ").append(boundeddoubleattribute.minValue).append("-").append(boundeddoubleattribute.maxValue).append(" got: ").append(d).toString());
        } else
        {
            boundeddoubleattribute.managedValue.setValue(new Double(d));
            return;
        }
    }


    public final String toString()
    {
        // Formats as name[kind]=value, using the current managed value.
        return (new StringBuffer()).append(name).append("[").append(kind).append("]=").append(managedValue.getValue()).toString();
    }

    private final ObservableValue managedValue;
    private final String name;
    private final ObjectDef type;
    private final DottedValue kind;
    private final double minValue;
    private final double maxValue;
    private final double scale;
}
