/*
 * Combines a parent ValidityFilter with a second published value. A licensed parent is returned as
 * it is. Otherwise a copy is returned whose second argument is whether the parent's _isValid check
 * applies to the other value.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LicenceMergeFunction
implements Evaluator2
{

    LicenceMergeFunction(ValueSource2 parent,
            ValueSource2 other)
    {
        this.pub1 = parent;
        this.pub2 = other;
    }

    public final Object evaluate(ValueSource2 sources[])
    {
        ValidityFilter lic = (ValidityFilter)pub1.getValue();
        if( lic._licenced )
        	return lic;
        return new ValidityFilter(lic._licenced,
        		lic._isValid.applies(pub2.getValue()),
                lic._enabled,
                lic._reason,
                lic._isValid);
    }

    private ValueSource2 pub1,
                        pub2;
}
