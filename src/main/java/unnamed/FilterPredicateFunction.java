package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * TRUE while the panel has something to choose from: the display rule has entries and the search
 * rule resolved at least one of them into the bottom panel's list.
 */
final class FilterPredicateFunction implements Evaluator2
{
    private final ConfigPanel3 owner;
    private final ValueSource2 displayRule;

    FilterPredicateFunction(ConfigPanel3 owner, ValueSource2 displayRule)
    {
        this.owner = owner;
        this.displayRule = displayRule;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        List rules = (List) displayRule.getValue();
        List resolved = (List) owner.secondaryValue.getValue();
        return CalendarFormatter.toBoolean(rules != null && !rules.isEmpty()
            && resolved != null && !resolved.isEmpty());
    }
}
