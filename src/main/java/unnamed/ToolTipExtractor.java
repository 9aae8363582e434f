package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;

/**
 * Gives the tool tip of the bundle's operation: its error text as html, one message a line, or
 * null while it has no errors.
 */
final class ToolTipExtractor implements portal.publishers.Evaluator2
{
    private final PublisherBundle owner;

    ToolTipExtractor(PublisherBundle owner)
    {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        if (sources.length == 0)
        {
            return null;
        }
        ErrorList state = sources[0].getState();
        return state != null && state.hasErrors() ? "<html>" + StringUtils2.toHtml(state.joinMessages()) + "</html>" : null;
    }
}
