package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the mode panel and its port table are usable: only while the port table's state is the
 * mode that is selected. The two inputs are the table's mode and state sources, in that order;
 * either one unset counts as no match.
 */
final class StateMatchFunction implements Evaluator2
{
    StateMatchFunction(ModeSelectionPanel panel, PortTableFactory portTable)
    {
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        Object mode = sources[0].hasValue() ? sources[0].getValue() : null;
        Object state = sources[1].hasValue() ? sources[1].getValue() : null;
        return Boolean.valueOf(mode != null && mode.equals(state));
    }
}
