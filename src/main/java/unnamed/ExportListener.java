package unnamed;

/**
 * Told of each change of the table a CSV export reads: the export finishes once the table is
 * complete.
 */
final class ExportListener implements Refreshable3
{
    private final CsvExporter owner;

    ExportListener(CsvExporter owner)
    {
        this.owner = owner;
    }

    public final void getSources()
    {
        owner.updateListener();
    }
}
