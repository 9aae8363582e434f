/*
 * Turns a published ValidityFilter into a ConditionSpec: false with the filter's reason when it is
 * disabled, otherwise true with no reason. The evaluate arguments are ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EnabledCheckFunction
        implements Evaluator2
{

    EnabledCheckFunction(ValueSource2 published)
    {
        source = published;
    }

    public Object evaluate(@SuppressWarnings("unused") ValueSource2[] unused)
    {
        ValidityFilter licensed = (ValidityFilter)source.getValue();
        if (licensed.isEnabled() == false)
        {
            // The source is read again here, so the reason comes from its value at this moment.
            return new ConditionSpec( false, ((ValidityFilter)source.getValue()).getReason());
        }

        return new ConditionSpec( true, null );
    }

    private ValueSource2 source;
}
