/*
 * Defines the channel states DOWN (0), UP (1) and DEGRADED (2) as public constants, then builds
 * the EnumTable TYPE over this class with ChannelStatusFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ChannelStatus extends EnumBase {
   public static final ChannelStatus DOWN = new ChannelStatus("DOWN", 0, new AttributeMapUtil[0], (byte)0);
   public static final ChannelStatus UP = new ChannelStatus("UP", 1, new AttributeMapUtil[0], (byte)0);
   public static final ChannelStatus DEGRADED = new ChannelStatus("DEGRADED", 2, new AttributeMapUtil[0], (byte)0);
   /**
    * The constants above are field initializers, and Java runs static initializers in textual
    * order, so all three values exist before the static block builds TYPE.
    */
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new ChannelStatus[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("ChannelStatus", componentType, new ChannelStatusFactory());
   }

   private ChannelStatus(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   ChannelStatus(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
