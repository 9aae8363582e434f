/*
 * Defines three alarm LED states. Each has a localized name, an int value from 0 to 2 and an icon,
 * and all three are listed in a registry.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

/** Possible statuses for a Led on the alarm panel */
public final class LedStatus extends  EnumBase{
    /**
     * This state has a null icon, unlike ACTIVE and INACTIVE.
     */
    public static final LedStatus UNAVAILABLE = new LedStatus(Messages.ledUnavailable.format(new String[0]), 0, null);
    public static final LedStatus ACTIVE = new LedStatus(Messages.ledActive.format(new String[0]), 1, Icons.ledActive.icon());
    public static final LedStatus INACTIVE = new LedStatus(LocalizedText.ledInactive.format(new String[0]), 2, Icons.ledInactive.icon());

    /**
     * The registry is created after the three constants in static initialization order.
     */
    public static final EnumTable registry =
            new EnumTable(LocalizedText.tributaryLoopbackType.format(new String[0]),
                    LedStatus.class,
                    new EnumEntryFactory()
            );

    LedStatus(String name, int value, Icon icon) {
        super(name, value, icon);
    }

} // End class LedStatus
