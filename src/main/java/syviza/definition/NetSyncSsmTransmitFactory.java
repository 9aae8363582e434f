package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes NetSyncSourceSsmTransmit values for numbers that are not predefined.
 */
final class NetSyncSsmTransmitFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new NetSyncSourceSsmTransmit(name, value, new AttributeMapUtil[0]);
   }
}
