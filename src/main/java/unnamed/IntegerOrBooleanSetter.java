/*
 * An integer value whose setter takes an Integer or a Boolean and stores 1 for true or for the
 * integer 1, and 2 otherwise.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class IntegerOrBooleanSetter extends IntegerValue
{
    // Fields

    private static Class integerClass;

    // Constructors

    IntegerOrBooleanSetter(ContextId context, ObjectDef descriptor,
            DottedValue dotted)
    {
        super( context, descriptor, dotted );
    }

    // Methods

    public void setValue(Object obj)
    {
        Class arrayClass = obj.getClass();

        // The Integer class is found once through an array's component type and then cached in a
        // static field.
        Class integerCls = integerClass;
        if (integerCls == null)
        {
            integerCls = new Integer[0].getClass().getComponentType();
            integerClass = integerCls;
        }

        if (arrayClass.equals( integerCls ))
        {
            // The Integer is reparsed from its string form, so 1 stores 1 while 0 or 3 store 2.
            Integer i = Integer.valueOf( obj.toString() );
            setInt( (i.intValue() == 1) ? 1 : 2 );
        }
        else
        {
            Boolean b = (Boolean) obj;
            setInt( b.booleanValue() ? 1 : 2 );
        }
    }
}
