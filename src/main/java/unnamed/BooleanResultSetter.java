package unnamed;

final
class BooleanResultSetter
    implements Refreshable3
{
    private final Boolean[] results;
    private final boolean value;

    private BooleanResultSetter (final DownloadTask downloadTask, final Boolean[] results, final boolean value, final byte b2)
    {
        super();
        this.results = results;
        this.value = value;
    }

    public final
    void refresh()
    {
        // Writes the result and wakes one thread waiting on the same array; the array itself is
        // the lock.
        synchronized (results)
        {
            results[0] = CalendarFormatter.toBoolean (value);
            results.notify();
        }
    }

    BooleanResultSetter (final DownloadTask downloadTask0, final Boolean[] array, final boolean b)
    {
        this (downloadTask0, array, b, (byte) 0);
    }

    /**
     * Called when the watched value changes: writes the result as refresh does.
     */
    public final
    void getSources()
    {
        refresh();
    }
}
