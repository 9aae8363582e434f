/*
 * Orders ModulationType values by ascending code and offers a lookup from an int value to a
 * ModulationType through EnumBase.
 */
package unnamed;

import java.util.Comparator;

import syviza.definition.ModulationType;

public final class ProtocolItemComparator implements Comparator
{
    private static Class componentType;

    /**
     * The element class of a ModulationType array is ModulationType itself; it is computed once
     * and cached in a static field.
     */
    public static ModulationType getProtocolItem(int value) {
        Class type = componentType;
        if(componentType == null) {
            componentType = type = (new ModulationType[0]).getClass().getComponentType();
        }

        return (ModulationType)EnumBase.forValue(type, value);
    }

    public final int compare(Object first, Object second)
    {
        ModulationType left = (ModulationType) first;
        ModulationType right = (ModulationType) second;
        // The sign of the difference sets the order; this holds while the two codes differ by less
        // than the int range.
        return left.getCode() - right.getCode();
    }
}
