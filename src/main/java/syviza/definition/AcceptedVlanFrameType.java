/*
 * Defines the accepted VLAN frame type values, codes 0 to 2, and builds the EnumTable TYPE over
 * this class with AcceptedVlanFrameTypeFactory once the class initializes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class AcceptedVlanFrameType extends EnumBase {
   public static final AcceptedVlanFrameType ONLY_TAGGED;
   public static final AcceptedVlanFrameType ALL;
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // Code 0 is created here but is held in no field of this class.
      new AcceptedVlanFrameType("Only Untagged", 0, new AttributeMapUtil[0], (byte)0);
      ONLY_TAGGED = new AcceptedVlanFrameType("Only Tagged", 1, new AttributeMapUtil[0], (byte)0);
      ALL = new AcceptedVlanFrameType("All", 2, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new AcceptedVlanFrameType[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("AcceptedVlanFrameType", componentType, new AcceptedVlanFrameTypeFactory());
   }

   /**
    * The byte argument is not read; the empty attribute arrays passed in this class become empty
    * maps through AttributeMapUtil.merge.
    */
   private AcceptedVlanFrameType(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   AcceptedVlanFrameType(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
