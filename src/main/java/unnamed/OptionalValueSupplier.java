/*
 * Evaluator that returns the owning binding's primary enum value, or null when the secondary value
 * holds 0; it never reads the sources argument.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class OptionalValueSupplier implements Evaluator2
{
    private ValueBinding owner;
    
    
    
    OptionalValueSupplier(final ValueBinding choiceBinding)
    {
        owner = choiceBinding;
    }




    public final Object evaluate(final ValueSource2[] sources)
    {
        Object value;
        // secondary must hold an IntHolder; a value of another type fails the cast, and a null
        // value throws when intValue is called.
        final int optionN = ((IntHolder)owner.secondary.getValue()).intValue();
        
        //if secondary is 0 then there is no value, otherwise use the primary
        if (optionN == 0)
        {
            value = null;
        }
        else
        {
            // primary must hold an EnumBase, or the cast throws.
            value = (EnumBase)owner.primary.getValue();
        }
        
        return value;
    }
}
