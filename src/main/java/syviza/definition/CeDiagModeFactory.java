/*
 * Creates a CeDiagMode from a name and code through its package-level constructor, with no
 * attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class CeDiagModeFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new CeDiagMode(name, value, new AttributeMapUtil[0]);
   }
}
