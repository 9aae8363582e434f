/*
 * Turns a UnitType into display text in two ways: a module label and a device label. Both methods
 * walk an if/else chain from the top and return localized Messages or LocalizedText strings. Only
 * the module label uses the literals Aux and IDU and the status given at construction. Types that
 * match nothing get a default or unknown label.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * A TypeTextProvider only creates descriptive text strings for item types.
 */
public final class TypeTextProvider implements StatusTextProvider {

    /**
     * The status is fixed at construction, so one instance always labels configurable cards the
     * same way.
     */
    public TypeTextProvider(ResourceStatus containerConfigStatus) {
        this.mode = containerConfigStatus;
    }

    public final String getModuleLabel(UnitType itemType,
                                       ContextId instanceId) {
        String moduleLabel;

        // The three controller types share one label. A null type fails every test and reaches the
        // default branch.
        if (itemType != UnitType.MAIN_CONTROLLER && itemType != UnitType.CONTROLLER
            && itemType != UnitType.STANDBY_CONTROLLER) {
            if (itemType == UnitType.LINE_CARD_MODULE) {
                moduleLabel = Messages.lineCardModuleLabel.join(new String[0]);
            } else if (itemType == UnitType.LINE_CARD_EXTENSION) {
                // LINE_CARD_EXTENSION gets the same label as LINE_CARD_MODULE, while LINE_CARD has
                // its own.
                moduleLabel = Messages.lineCardModuleLabel.join(new String[0]);
            } else if (itemType == UnitType.LINE_CARD) {
                moduleLabel = Messages.lineCardLabel.join(new String[0]);
            } else if (itemType == UnitType.CONFIGURABLE_CARD) {

                // Only ACTIVE gives the line-card module label. Any other status, including null,
                // gives the configurable-card label.
                if (this.mode == ResourceStatus.ACTIVE) {
                    moduleLabel = Messages.lineCardModuleLabel.join(new String[0]);
                } else {
                    moduleLabel = Messages.configurableCardLabel.join(new String[0]);
                }
            } else if (itemType != UnitType.AUX
                       && itemType != UnitType.AUX_EXTENSION) {
                if (itemType == UnitType.MODEM) {
                    moduleLabel = Messages.modemModuleLabel.join(new String[0]);
                } else if (itemType != UnitType.SWITCH
                           && itemType != UnitType.SWITCH_MODULE
                           && itemType != UnitType.SWITCH_EXTENSION) {
                    if (itemType == UnitType.IDU) {
                        moduleLabel = "IDU";
                    } else {
                        // Any type not matched above gets the default label. With assertions
                        // enabled, it throws an AssertionError naming the type instead of
                        // returning.
                        moduleLabel = Messages.defaultModuleLabel.join(new String[0]);

                        if (!assertionsDisabled) {
                            throw new AssertionError(
                                               (new StringBuffer(
                                               "What is a ")).append(itemType).append(" anyway?").toString());
                        }
                    }
                } else {
                    moduleLabel = Messages.switchModuleLabel.join(new String[0]);
                }
            } else {
                moduleLabel = "Aux";
            }
        } else {
            moduleLabel = Messages.controllerModuleLabel.join(new String[0]);
        }

        return moduleLabel;
    }

    public final String getDeviceLabel(UnitType itemType) {
        String deviceLabel;

        // Only MAIN_CONTROLLER gets the controller label here. CONTROLLER and STANDBY_CONTROLLER
        // go on to the later tests and end at unknownModule unless isRadio accepts them.
        if (itemType == UnitType.MAIN_CONTROLLER) {
            deviceLabel = Messages.controllerDeviceLabel.join(new String[0]);
        } else if (itemType != UnitType.LINE_CARD
                   && itemType != UnitType.LINE_CARD_MODULE
                   && itemType != UnitType.LINE_CARD_EXTENSION) {
            // isRadio is tested before ODU, SWITCH, IDU, AUX and MODEM, so any type it accepts
            // gets the radio label. A null type throws NullPointerException here.
            if (itemType.isRadio()) {
                deviceLabel = LocalizedText.radioModule.join(new String[0]);
            } else if (itemType == UnitType.ODU) {
                deviceLabel = LocalizedText.outdoorUnitOdu.join(new String[0]);
            } else if (itemType == UnitType.SWITCH) {
                // This matches SWITCH only. SWITCH_MODULE, SWITCH_EXTENSION and AUX_EXTENSION,
                // which share labels in getModuleLabel, reach unknownModule here unless isRadio
                // accepts them.
                deviceLabel = Messages.switchModuleLabel.join(new String[0]);
            } else if (itemType == UnitType.IDU) {
                deviceLabel = Messages.iduDeviceLabel.join(new String[0]);
            } else if (itemType == UnitType.AUX) {
                deviceLabel = Messages.auxDeviceLabel.join(new String[0]);
            } else if (itemType == UnitType.MODEM) {
                deviceLabel = Messages.modemDeviceLabel.join(new String[0]);
            } else {
                deviceLabel =
				            LocalizedText.unknownModule.join(new String[0]);
            }
        } else {
            deviceLabel =
			            Messages.lineCardDeviceLabel.join(new String[0]);
        }

        return deviceLabel;
    }

    private final ResourceStatus mode;
    /**
     * True when assertions are off, so the AssertionError in getModuleLabel is thrown only when
     * assertions are enabled for this class.
     */
    private static boolean assertionsDisabled =
		        !TypeTextProvider.class.desiredAssertionStatus();
}
