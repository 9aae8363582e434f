/*
 * Formats the long value of the held source with the default-locale NumberFormat and ignores the
 * arguments it is given.
 */
package unnamed;

// Formats the numeric value of a source.
final class LongFormatFunction implements portal.publishers.Evaluator2
{

    private portal.publishers.ValueSource2 valuePublisher;

    LongFormatFunction(portal.publishers.ValueSource2 dd)
    {
        valuePublisher = dd;
    }

    public final java.lang.Object evaluate(portal.publishers.ValueSource2 aobj[])
    {
        // The source's value must be an IntHolder, or the cast fails.
        IntHolder longdata = (IntHolder)valuePublisher.getValue();
        return java.text.NumberFormat.getInstance().format(longdata.longValue());
    }
}
