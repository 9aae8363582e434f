package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The status that a report row gives, as the radio encodes it; unknown (0) stands for a report
 * that has no rows yet. TYPE decodes the other codes.
 */
public final class Status extends EnumBase {
   public static final Status unknown = new Status("Unknown", 0);
   public static final EnumTable TYPE = new EnumTable("Status", Status.class, new ValueFactory());

   Status(String name, int value) {
      super(name, value);
   }

   /**
    * Makes a Status for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new Status(name, value);
      }
   }
}
