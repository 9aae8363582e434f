/*
 * Enumerated severity levels registered with an EnumTable descriptor. Seven instances are built,
 * with values 0 through 5 and -1. Only four of them are kept in fields: low (0), medium (3), high
 * (4) and unset (-1).
 */
package unnamed;

public final class Severity extends EnumBase
{

    public Severity(String s, int i)
    {
        super(s, i);
    }

    public static final EnumTable descriptor;
    public static final Severity low;
    public static final Severity medium;
    public static final Severity high;
    public static final Severity unset;

    static
    {
        // The descriptor is built first, so it exists before any Severity is constructed.
        descriptor = new EnumTable(LocalizedText.slot6Nms.join(new String[0]), Severity.class, new SeverityEnumFactory());
        low = new Severity(LocalizedText.noCreation.join(new String[0]), 0);
        new Severity(LocalizedText.outHighPriority.join(new String[0]), 1);
        new Severity(Messages.unableToLaunchExecutable.join(new String[0]), 2);
        medium = new Severity(LocalizedText.broadcastAddressSubLayer.join(new String[0]), 3);
        high = new Severity(Messages.unLocked.join(new String[0]), 4);
        new Severity(LocalizedText.outUnicastFrames.join(new String[0]), 5);
        unset = new Severity(LocalizedText.tcFrame.join(new String[0]), -1);
    }
}
