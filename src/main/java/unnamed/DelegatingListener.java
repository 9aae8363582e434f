/*
 * Forwards each getSources call to the exporter's updateListener.
 */
package unnamed;

final class DelegatingListener implements Refreshable3
{
    private CsvExporter target;

    DelegatingListener(final CsvExporter target)
    {
        super();
        this.target = target;
    }

    public final void getSources()
    {
        this.target.updateListener();
    }
}
