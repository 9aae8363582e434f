/*
 * Defines a fixed set of holdover choices as EnumBase instances, each with a localized name and an
 * integer code: -1 for disabled, 0 and 10. TYPE is the EnumTable for the class and is built with a
 * CeItemFactory.
 */
package portal.config.ethernet.ce;

import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;

import unnamed.Messages;
import unnamed.EnumBase;
import unnamed.EnumTable;

public final class HoldoverType extends EnumBase {
    public static final EnumTable TYPE;
    public static final HoldoverType DISABLED;
    public static final HoldoverType ZERO;
    public static final HoldoverType TEN;
    private static Class componentClass;

    static {
        Class componentClass_HoldoverType;
        if ((componentClass_HoldoverType = componentClass) == null) {
            // Gets HoldoverType.class through an array's component type and caches it in
            // componentClass.
            componentClass_HoldoverType = (new HoldoverType[0]).getClass().getComponentType();
            componentClass = componentClass_HoldoverType;
        }

        // TYPE is created before the constants that follow it.
        TYPE = new EnumTable("HoldoverType", componentClass_HoldoverType, new CeItemFactory());
        DISABLED = new HoldoverType(Messages.holdoverDisabled.format(new String[0]), -1);
        ZERO = new HoldoverType(Messages.holdoverZero.format(new String[0]), 0);
        TEN = new HoldoverType(Messages.holdoverTen.format(new String[0]), 10);
    }

    protected HoldoverType(String name, int holdoverMinutes) {
        super(name, holdoverMinutes);
    }

    public static ValueSource2 wrapDataSource(ValueSource2 ds) {
        // Wraps the given source in a ModeToggle operation exposed as an OperationScalar.
        return new OperationScalar(new ModeToggle(ds));
    }
}
