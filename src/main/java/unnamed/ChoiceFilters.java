package unnamed;

import java.util.Collections;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

/**
 * Filters of the choices that a choice field or cell editor offers.
 */
final class ChoiceFilters
{
    private ChoiceFilters()
    {
    }

    /**
     * Publishes the list of choices that the source publishes, less the given choice.
     */
    static ValueSource2 excluding(ValueSource2 choices, Object excluded)
    {
        return Filters.without(choices, new ConstantValue(Collections.singletonList(excluded)));
    }
}
