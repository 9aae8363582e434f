package portal.config.ethernet.ce;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Turns unknown codes into ModeOption values.
 */
final class CeItemFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int code) {
      return new ModeOption(name, code);
   }
}
