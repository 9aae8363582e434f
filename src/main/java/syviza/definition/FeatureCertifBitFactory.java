package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes FeatureCertifBit values for numbers that are not predefined.
 */
final class FeatureCertifBitFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new FeatureCertifBit(name, value, new AttributeMapUtil[0]);
   }
}
