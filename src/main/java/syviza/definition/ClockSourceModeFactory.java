/*
 * Builds ClockSourceMode values from a name and number; ClockSourceMode hands it to its TYPE
 * table.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ClockSourceModeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new ClockSourceMode(s, i, new AttributeMapUtil[0]);
    }
}
