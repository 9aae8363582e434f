package unnamed;

import wmt.common.framework.UnitType;

/**
 * The type of adapter a slot reports (its detected and expected type): the kind of unit it is,
 * whether it is an engineering adapter, which reports a status of its own for each side, and the
 * profile of its sides. Encodings that no constant covers are made by the TYPE table's factory.
 */
public final class AdapterType extends EnumBase
{
    /**
     * An empty slot (code 0). Its unit stays UnitType.NONE, not EMPTY: the program's
     * FilterableSource leaves a slot out of the alarm contexts only when its unit is NONE, so an
     * EMPTY slot gets an alarm table that never fills and the Terminal Summary's alarms are
     * never read (TerminalSummaryTest). Hence Software Management lists the empty slot.
     */
    public static final AdapterType NONE;
    /** The plug-in cards whose settings are the plug-in view's panels (PluginSetupTask). */
    public static final AdapterType GEV3;
    public static final AdapterType DAC_SMX;
    public static final AdapterType AUX_CARD;
    /** A radio access card; its ODU is the unit cabled to it, at the slot's ODU location. */
    public static final AdapterType RAC;
    /** Modules whose settings are the Plug-ins screen's own entries (ScreenFactory): an NCM's
     * (service, PPP and multilink PPP), a TDM module's tributaries, an alarm I/O module's. */
    public static final AdapterType NCM;
    public static final AdapterType TDM;
    public static final AdapterType ALARM_IO;
    public static final EnumTable TYPE;

    static
    {
        NONE = new AdapterType("None", 0, UnitType.NONE, false, Profile.SYMMETRIC);
        GEV3 = new AdapterType("GEv3", 1, UnitType.GEV3, false, Profile.SYMMETRIC);
        DAC_SMX = new AdapterType("DAC SMX", 2, UnitType.DAC_SMX, false, Profile.SYMMETRIC);
        AUX_CARD = new AdapterType("AUX card", 3, UnitType.AUX_CARD, false, Profile.SYMMETRIC);
        RAC = new AdapterType("RAC", 4, UnitType.RAC, false, Profile.SYMMETRIC);
        NCM = new AdapterType("NCM", 5, UnitType.PLUGIN, false, Profile.SYMMETRIC);
        TDM = new AdapterType("TDM", 6, UnitType.IO, false, Profile.SYMMETRIC);
        ALARM_IO = new AdapterType("Alarm I/O", 7, UnitType.ALARM, false, Profile.SYMMETRIC);
        TYPE = new EnumTable("AdapterType", AdapterType.class, new Factory());
    }

    private final UnitType unitType;
    private final boolean engineering;
    private final Profile profile;

    AdapterType(String name, int code, UnitType unitType, boolean engineering, Profile profile)
    {
        super(name, code);
        this.unitType = unitType;
        this.engineering = engineering;
        this.profile = profile;
    }

    /** The adapter type with the encoding; an encoding that no constant covers gets a value of its own. */
    public static AdapterType fromValue(int code)
    {
        return (AdapterType)TYPE.lookupOrFallback(code);
    }

    /** The kind of unit the adapter is. */
    public UnitType getUnitType()
    {
        return unitType;
    }

    /** Whether the adapter reports a separate status for each side. */
    public boolean isEngineering()
    {
        return engineering;
    }

    /** Whether the adapter has ends of its own, side A and side B, each with a state: as isEngineering. */
    public boolean hasEndpoints()
    {
        return isEngineering();
    }

    public Profile getProfile()
    {
        return profile;
    }

    /**
     * How the two sides of an adapter relate: an asymmetric adapter's sides may differ, so its
     * overall state follows the side that differs.
     */
    public static final class Profile
    {
        public static final Profile SYMMETRIC = new Profile(false);
        public static final Profile ASYMMETRIC = new Profile(true);

        private final boolean asymmetric;

        private Profile(boolean asymmetric)
        {
            this.asymmetric = asymmetric;
        }

        public boolean isAsymmetric()
        {
            return asymmetric;
        }
    }

    /** Makes an AdapterType of an unknown unit for an encoding outside the constants. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new AdapterType(name, value, UnitType.INVALID, false, Profile.SYMMETRIC);
        }
    }
}
