package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * createValue builds a new ClockPhaseMode from the given name and number, with an empty attribute
 * array.
 */
final class ClockModeFactory extends UnknownValueFactory
{
            public final EnumBase createValue(final String s, final int value)
            {
                return new ClockPhaseMode(s,value,new AttributeMapUtil[0]);
            }
}
