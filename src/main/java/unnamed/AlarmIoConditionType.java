/*
 * Defines two alarm I/O condition constants, ACTIVE with ordinal 1 and INACTIVE with ordinal 2,
 * each labelled with joined localized text, and registers the type in an enum table.
 */
package unnamed;

public final class AlarmIoConditionType extends EnumBase
{
    private static Class classCache;


    protected AlarmIoConditionType(String label, int ordinal)
    {
        super(label, ordinal);
    }


    public static final AlarmIoConditionType ACTIVE = new AlarmIoConditionType(LocalizedText.portGroup.join(), 1);
    public static final AlarmIoConditionType INACTIVE = new AlarmIoConditionType(LocalizedText.ethernetProtectionPort.join(), 2);
    /**
     * The class object is taken from an empty array's component type and cached in classCache on
     * first use.
     */
    public static final EnumTable alarmIoCondition =
        new EnumTable("alarmIoCondition",
                      classCache != null?
                      classCache: (classCache = (new AlarmIoConditionType[0]).getClass().getComponentType()),
               new EntryFactory2());
}
