package unnamed;

/**
 * The kind of a terminal as it reports it (TERMINAL_KIND): PRIMARY, code 1, for a terminal of
 * type A, and SECONDARY, code 2, for the other kind, which a terminal is taken to be until its
 * kind is read.
 */
public final class DisplayOption extends EnumBase
{
    public static final DisplayOption PRIMARY = new DisplayOption("Type A", 1);

    public static final DisplayOption SECONDARY = new DisplayOption("Type B", 2);

    private DisplayOption(String name, int code)
    {
        super(name, code);
    }
}
