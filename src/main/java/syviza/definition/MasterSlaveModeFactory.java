package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Builds MasterSlaveMode values for numbers that are not predefined, with no attributes.
 */
final class MasterSlaveModeFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new MasterSlaveMode(name, value, new AttributeMapUtil[0]);
   }
}
