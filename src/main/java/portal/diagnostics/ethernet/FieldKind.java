/*
 * Defines a fixed set of five typed fields, each with a localized name and description and an
 * element class. The static block resolves each class through an array's component type and caches
 * it. The private constructor means these five constants are the only instances, and value
 * equality covers all three attributes.
 */
package portal.diagnostics.ethernet;

import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModeKind;
import unnamed.Slot;

public final class FieldKind {
    public static final FieldKind PORT_MODE;
    public static final FieldKind PORT_CONFIG;
    public static final FieldKind ADAPTER_KEY;
    public static final FieldKind PORT_ID;
    public static final FieldKind CHANNEL_ID;
    // Element classes, cached on first lookup
    private static Class macAddressClass;
    private static Class slotClass;
    private static Class integerClass;
    private static Class modeKindClass;
    private final String name;
    private final String description;
    private Class type;

    static {
        String portModeName = LocalizedText.noFilter.join();
        String portModeDescription = LocalizedText.endToEndDppDown.join();
        // The first Integer lookup computes Integer.class and caches it; PORT_CONFIG below reuses
        // the cached value.
        Class portModeType = integerClass;
        if (portModeType == null) {
            portModeType = new Integer[0].getClass().getComponentType();
            integerClass = portModeType;
        }
        PORT_MODE = new FieldKind(portModeName, portModeDescription, portModeType);
        String portConfigName = LocalizedText.vlanId.join();
        String portConfigDescription = LocalizedText.addressedToBroadcast.join();
        Class portConfigType = integerClass;
        if (portConfigType == null) {
            portConfigType = new Integer[0].getClass().getComponentType();
            integerClass = portConfigType;
        }
        PORT_CONFIG = new FieldKind(portConfigName, portConfigDescription, portConfigType);
        String adapterKeyName = Messages.minus48vOduSupply.join();
        String adapterKeyDescription = LocalizedText.tableFilteredRow.join();
        Class adapterKeyType = macAddressClass;
        if (adapterKeyType == null) {
            // An empty array's component type is the element class, so this yields
            // MacAddress.class.
            adapterKeyType = new MacAddress[0].getClass().getComponentType();
            macAddressClass = adapterKeyType;
        }
        ADAPTER_KEY = new FieldKind(adapterKeyName, adapterKeyDescription, adapterKeyType);
        String portIdName = LocalizedText.portList.join();
        String portIdDescription = LocalizedText.tableCannotContainMoreEntries.join();
        Class portIdType = slotClass;
        if (portIdType == null) {
            portIdType = new Slot[0].getClass().getComponentType();
            slotClass = portIdType;
        }
        PORT_ID = new FieldKind(portIdName, portIdDescription, portIdType);
        String channelIdName = LocalizedText.radiusUpper.join();
        String channelIdDescription = LocalizedText.tableNotSynchronized.join();
        Class channelIdType = modeKindClass;
        if (channelIdType == null) {
            channelIdType = new ModeKind[0].getClass().getComponentType();
            modeKindClass = channelIdType;
        }
        CHANNEL_ID = new FieldKind(channelIdName, channelIdDescription, channelIdType);
    }

    private FieldKind(String name, String description, Class type) {
        this.name = name;
        this.description = description;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        // Displays by localized name, so a list of FieldKinds shows readable labels.
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, and type, description and name are each matched with null
        // meaning equal only to null.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FieldKind fieldKind = (FieldKind) obj;
        if (this.type != null) {
            if (!this.type.equals(fieldKind.type)) {
                return false;
            }
        } else if (fieldKind.type != null) {
            return false;
        }
        if (this.description != null) {
            if (!this.description.equals(fieldKind.description)) {
                return false;
            }
        } else if (fieldKind.description != null) {
            return false;
        }
        if (this.name != null) {
            if (!this.name.equals(fieldKind.name)) {
                return false;
            }
        } else if (fieldKind.name != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the same three fields as equals; with all three null the hash is 0.
        return (((this.name != null ? this.name.hashCode() : 0) * 31) + (this.description != null ? this.description.hashCode() : 0)) * 31
                + (this.type != null ? this.type.hashCode() : 0);
    }
}
