package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes FeatureLicense values for numbers that are not predefined.
 */
final class FeatureCertifBitFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new FeatureLicense(name, value, new AttributeMapUtil[0]);
   }
}
