/*
 * Chooses the check for a published ValidityFilter: an UnrestrictedCheck when it is licensed,
 * otherwise a FilteredCheck built from its _isValid filter. The evaluate arguments are ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LicenceResultFunction
implements Evaluator2
{

    LicenceResultFunction(ValueSource2 published)
    {
        source = published;
    }

    public Object evaluate(@SuppressWarnings("unused") ValueSource2[] unused)
    {
        ValidityFilter licence = (ValidityFilter)source.getValue();
        if (licence._licenced )
            return new UnrestrictedCheck();

        return new FilteredCheck( ((ValidityFilter)source.getValue())._isValid );
    }

    private ValueSource2 source;
}
