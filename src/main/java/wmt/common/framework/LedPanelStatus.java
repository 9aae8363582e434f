/*
 * A fixed set of LED panel display states for software status, each with a title, an icon file and
 * a description passed to DisplayState. fromMibStatus maps a numeric status code to one of these
 * states. The predicates then sort the states by availability, alarming, criticality and
 * visibility for an activation state. Because the constructor is private, the constants are the
 * only instances, and callers compare states by identity.
 */
package wmt.common.framework;

import unnamed.ActivationState;
import unnamed.LocalizedText;
import unnamed.Messages;

public final class LedPanelStatus extends DisplayState {

    public static final LedPanelStatus GREEN
            = new LedPanelStatus(LocalizedText.softwareOk.join(new String[0]),
                    "led_panel_green.gif",
                    LocalizedText.softwareOkPeriod.join(new String[0]));

    public static final LedPanelStatus COOL_BLUE
            = new LedPanelStatus(LocalizedText.softwareTransferredAwaiting.join(new String[0]),
                    "led_panel_coolblue.gif",
                    LocalizedText.softwarePreloaded.join(new String[0]));

    public static final LedPanelStatus OFF
            = new LedPanelStatus(LocalizedText.transferringSoftware.join(new String[0]),
                    "led_panel_off.gif",
                    LocalizedText.softwareLoading.join(new String[0]));

    public static final LedPanelStatus OFF_ALT
            = new LedPanelStatus(
                    Messages.ledOffAltTitle.join(new String[0]),
                    "led_panel_off.gif",
                    LocalizedText.softwareActivating.join(new String[0]));

    public static final LedPanelStatus RED
            = new LedPanelStatus(LocalizedText.operationFailedUnknownState.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.softwareLoadingUnknownState.join(new String[0]));

    /**
     * This state is private, so outside code can reach it only through fromMibStatus (code 14) or
     * getAllStates.
     */
    private static LedPanelStatus RED_SPECIAL
            = new LedPanelStatus(Messages.ledRedSpecialTitle.join(new String[0]),
                    "led_panel_red.gif",
                    Messages.ledRedSpecialDescription.join(new String[0]));

    public static final LedPanelStatus RED_WARNING
            = new LedPanelStatus(Messages.ledRedWarningTitle.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.softwareVersionIncompatibleModules.join(new String[0]));

    /**
     * This state has the same description as RED_WARNING and differs only in its title; both count
     * as critical and neither counts as alarming.
     */
    public static final LedPanelStatus RED_CRITICAL
            = new LedPanelStatus(Messages.ledRedCriticalTitle.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.softwareVersionIncompatibleModules.join(new String[0]));

    private static LedPanelStatus RED_LATCHED
            = new LedPanelStatus(LocalizedText.rollbackFailedCannotSwitch.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.nodeFailedSwitchOverPrevious.join(new String[0]));

    private static LedPanelStatus RED_MINOR
            = new LedPanelStatus(Messages.ledRedMinorTitle.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.softwareVersionIncompatibleTerminal.join(new String[0]));

    public static final LedPanelStatus ORANGE
            = new LedPanelStatus(Messages.ledOrangeTitle.join(new String[0]),
                    "led_panel_orange.gif",
                    Messages.ledOrangeDescription.join(new String[0]));

    private static LedPanelStatus RED_MAJOR
            = new LedPanelStatus(Messages.ledRedMajorTitle.join(new String[0]),
                    "led_panel_red.gif",
                    LocalizedText.unitFailedSwitchDownloaded.join(new String[0]));

    public static final LedPanelStatus OFF_DISABLED
            = new LedPanelStatus(Messages.ledOffDisabledTitle.join(new String[0]),
                    "led_panel_off.gif",
                    Messages.ledOffDisabledDescription.join(new String[0]));

    public static final LedPanelStatus GREEN_ALT
            = new LedPanelStatus(LocalizedText.softwareAutoManaged.join(new String[0]),
                    "led_panel_green.gif",
                    LocalizedText.softwareAutoManagedPeriod.join(new String[0]));

    /**
     * This state is private and comes only from fromMibStatus (code 4).
     */
    private static LedPanelStatus OFF_LATCHED
            = new LedPanelStatus(LocalizedText.rollbackInProgress.join(new String[0]),
                    "led_panel_off.gif",
                    LocalizedText.softwareRollbackInProgress.join(new String[0]));

    private LedPanelStatus(String name, String icon, String description) {
        super(name, icon, description);
    }

    /** The state's title, as a dialog about the state shows it. */
    public final String getTitle() {
        return getLabel();
    }

    /** The text that describes the state. */
    public final String getText() {
        return getDescription2();
    }

    /** The text shown in place of the state's icon: its title. */
    public final String getAlternate() {
        return getLabel();
    }

    /** A unit can take a software transfer while its state is an active one. */
    public final boolean isAvailable() {
        return isActive();
    }

    /**
     * Several codes share one state: 0, 1 and 3 give OFF; 5 and 6 give RED; 7, 9 and 10 give
     * GREEN; 8 and 17 give COOL_BLUE. Any code outside 0 to 17, negatives included, throws
     * IllegalArgumentException. ORANGE, OFF_DISABLED and GREEN_ALT are never returned here.
     */
    public static LedPanelStatus fromMibStatus(int mibStatus) {
        switch (mibStatus) {
            case 0:
            case 1:
            case 3:
                return OFF;
            case 2:
                return OFF_ALT;
            case 4:
                return OFF_LATCHED;
            case 5:
            case 6:
                return RED;
            case 7:
            case 9:
            case 10:
                return GREEN;
            case 8:
            case 17:
                return COOL_BLUE;
            case 11:
                return RED_WARNING;
            case 12:
                return RED_CRITICAL;
            case 13:
                return RED_MINOR;
            case 14:
                return RED_SPECIAL;
            case 15:
                return RED_MAJOR;
            case 16:
                return RED_LATCHED;
            default:
                throw new IllegalArgumentException(
                        "MIB status value '"
                        + mibStatus
                        + "' not supported");
        }
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting the states.
     */
    protected final DisplayItem[] getAllStates() {
        return new DisplayItem[]{
            GREEN,
            OFF,
            OFF_ALT,
            COOL_BLUE,
            RED,
            RED_SPECIAL,
            RED_WARNING,
            RED_CRITICAL,
            RED_MINOR,
            ORANGE,
            RED_MAJOR,
            RED_LATCHED,
            OFF_DISABLED,
            GREEN_ALT
        };
    }

    /**
     * Only ORANGE, OFF_DISABLED and GREEN_ALT are inactive; isAvailable uses this answer.
     */
    public final boolean isActive() {
        return this != ORANGE && this != OFF_DISABLED && this != GREEN_ALT;
    }

    /**
     * OFF, OFF_ALT, OFF_LATCHED, RED_WARNING and RED_CRITICAL are not alarming, so the two
     * critical states report false here.
     */
    public final boolean isAlarming() {
        return this != OFF && this != RED_CRITICAL && this != RED_WARNING && this != OFF_ALT && this != OFF_LATCHED;
    }

    public final boolean isCritical() {
        return this == RED_CRITICAL || this == RED_WARNING;
    }

    /**
     * For ACTIVATE only COOL_BLUE is visible, and for ROLLBACK only GREEN. Any other activation
     * state, null included, shows every state.
     */
    public final boolean isVisibleFor(ActivationState state) {
        if (state == ActivationState.ACTIVATE) {
            return this == COOL_BLUE;
        }
        if (state == ActivationState.ROLLBACK) {
            return this == GREEN;
        }
        return true;
    }
}
