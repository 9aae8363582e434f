package portal.config.ethernet.ce;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Turns unknown codes into HoldoverType values.
 */
final class CeItemFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int code) {
      return new HoldoverType(name, code);
   }
}
