/*
 * Named port speed capabilities, each holding the set of Ethernet duplex and speed modes it
 * allows. The static block builds the instances numbered 0 to 5 and then creates
 * CAPABILITY_FACTORY, an EnumTable over this class. contains answers whether a given mode belongs
 * to a capability.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class PortSpeedCapability extends EnumBase {
   private final HashSet capabilities;
   public static final EnumTable CAPABILITY_FACTORY;
   private static Class arrayElementClass;

   static {
      // Value 0 allows all eight listed modes, and value 1 allows a five-mode subset. Values 2 to
      // 5 all carry the name AUTO_FIXED_GE and differ only in their mode lists, so only the number
      // tells them apart.
      new PortSpeedCapability("ALL", 0, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.autoDuplexSpeed4, EthernetDuplexSpeed.unknownSpeed, EthernetDuplexSpeed.autoDuplexSpeed3, EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.fullDuplexSpeed2, EthernetDuplexSpeed.halfDuplexSpeed2, EthernetDuplexSpeed.fullDuplexSpeed1, EthernetDuplexSpeed.halfDuplexSpeed1});
      new PortSpeedCapability("TRI_SPEED", 1, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.fullDuplexSpeed2, EthernetDuplexSpeed.halfDuplexSpeed2, EthernetDuplexSpeed.fullDuplexSpeed1, EthernetDuplexSpeed.halfDuplexSpeed1});
      new PortSpeedCapability("AUTO_FIXED_GE", 2, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.autoDuplexSpeed3});
      new PortSpeedCapability("AUTO_FIXED_GE", 3, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.autoDuplexSpeed3});
      new PortSpeedCapability("AUTO_FIXED_GE", 4, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.fullDuplexSpeed2});
      new PortSpeedCapability("AUTO_FIXED_GE", 5, new EthernetDuplexSpeed[]{EthernetDuplexSpeed.autoDuplexSpeed4});
      Class elementClass;
      // Caches the Class object in arrayElementClass; the component type of PortSpeedCapability[]
      // is PortSpeedCapability.class itself.
      if((elementClass = arrayElementClass) == null) {
         elementClass = new PortSpeedCapability[0].getClass().getComponentType();
         arrayElementClass = elementClass;
      }

      // The table is built only after all six instances exist.
      CAPABILITY_FACTORY = new EnumTable("PortSpeedDuplexCapablityFactory", elementClass, new UnknownResultFactory());
   }

   protected PortSpeedCapability(String name, int value, EthernetDuplexSpeed... speeds) {
      super(name, value);
      // Duplicate modes collapse in the HashSet, and their order does not matter for contains.
      this.capabilities = new HashSet(Arrays.asList(speeds));
   }

   public final boolean contains(EthernetDuplexSpeed speed) {
      return this.capabilities.contains(speed);
   }
}
