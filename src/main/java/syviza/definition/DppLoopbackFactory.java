/*
 * Creates a DppLoopback from the given name and code through its package-level constructor, with
 * an empty attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class DppLoopbackFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new DppLoopback(name, value, new AttributeMapUtil[0]);
   }
}
