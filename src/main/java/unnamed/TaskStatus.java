package unnamed;

/**
 * How a task that has stopped running ended.
 */
public final class TaskStatus extends EnumBase implements NamedItem
{
    public static final TaskStatus DONE = new TaskStatus("Done", 0);
    public static final TaskStatus ABORTED = new TaskStatus("Aborted", 1);
    public static final TaskStatus CANCELED = new TaskStatus("Canceled", 2);
    public static final TaskStatus FAILED = new TaskStatus("Failed", 3);
    public static final TaskStatus TIMED_OUT = new TaskStatus("Timed Out", 4);

    private TaskStatus(String name, int code)
    {
        super(name, code);
    }

    public String getDescription()
    {
        return getDisplay();
    }
}
