package unnamed;

/**
 * The state of a task that was not run at all.
 */
public final class SkipStatus extends EnumBase implements NamedItem
{
    public static final SkipStatus SKIPPED = new SkipStatus("Skipped", 0);

    private SkipStatus(String name, int code)
    {
        super(name, code);
    }

    public String getDescription()
    {
        return getDisplay();
    }
}
