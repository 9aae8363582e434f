/*
 * Defines the SNMP user privacy types, codes 1 to 4 (Unknown, None, DES, AES-128), and builds the
 * EnumTable TYPE over this class with SnmpUserPrivTypeFactory; only AES_128 is held in a public
 * field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SnmpUserPrivType extends EnumBase {
   public static final SnmpUserPrivType AES_128;
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // Codes start at 1 here, not at 0, so no value in this list has code 0.
      new SnmpUserPrivType("Unknown", 1, new AttributeMapUtil[0], (byte)0);
      new SnmpUserPrivType("None", 2, new AttributeMapUtil[0], (byte)0);
      new SnmpUserPrivType("DES", 3, new AttributeMapUtil[0], (byte)0);
      AES_128 = new SnmpUserPrivType("AES-128", 4, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new SnmpUserPrivType[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("SnmpUserPrivType", componentType, new SnmpUserPrivTypeFactory());
   }

   /**
    * The byte argument is not read; the empty arrays passed here become empty attribute maps
    * through AttributeMapUtil.merge.
    */
   private SnmpUserPrivType(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   SnmpUserPrivType(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
