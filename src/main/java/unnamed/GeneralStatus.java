package unnamed;

/**
 * The states a task passes through before it stops running.
 */
public final class GeneralStatus extends EnumBase implements NamedItem
{
    public static final GeneralStatus INITIAL = new GeneralStatus("Initial", 0);
    public static final GeneralStatus STARTED = new GeneralStatus("Started", 1);
    public static final GeneralStatus QUEUED = new GeneralStatus("Queued", 2);
    public static final GeneralStatus PAUSED = new GeneralStatus("Paused", 3);
    public static final GeneralStatus RESUMED = new GeneralStatus("Resumed", 4);
    public static final GeneralStatus PENDING = new GeneralStatus("Pending", 5);
    public static final GeneralStatus STOPPED = new GeneralStatus("Stopped", 6);
    public static final GeneralStatus RUNNING = new GeneralStatus("Running", 7);

    private GeneralStatus(String name, int code)
    {
        super(name, code);
    }

    public String getDescription()
    {
        return getDisplay();
    }
}
