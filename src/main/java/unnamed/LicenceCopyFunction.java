/*
 * Republishes the source's ValidityFilter as a new filter with the same licensed, enabled and
 * reason values, its second constructor argument forced to true and an AcceptAllFilter as its
 * check.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LicenceCopyFunction
implements Evaluator2
{

    LicenceCopyFunction(ValueSource2 published)
    {
        source = published;
    }

    @SuppressWarnings("unused")
    public final Object evaluate(ValueSource2[] sources)
    {
        ValidityFilter prev = (ValidityFilter)source.getValue();
        ValidityFilter switched = new ValidityFilter( prev._licenced, true,
        		prev._enabled, prev._reason, new AcceptAllFilter() );
        return switched;
    }

    private ValueSource2 source;

}
