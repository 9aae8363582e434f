package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes GeDppStateMode values for numbers that are not predefined.
 */
final class GeDppStateModeFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new GeDppStateMode(name, value, new AttributeMapUtil[0]);
   }
}
