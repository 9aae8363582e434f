/*
 * Defines the two policer scheme values, codes 0 and 1, reached only through the EnumTable TYPE,
 * which is built over this class with PolicerSchemeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PolicerScheme extends EnumBase {
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      new PolicerScheme("sinlge-rate-three-color-marker", 0, new AttributeMapUtil[0], (byte)0);
      new PolicerScheme("two-rate-three-color-marker", 1, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new PolicerScheme[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("PolicerScheme", componentType, new PolicerSchemeFactory());
   }

   /**
    * The byte argument is not read; the empty arrays passed here become empty attribute maps
    * through AttributeMapUtil.merge.
    */
   private PolicerScheme(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   PolicerScheme(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
