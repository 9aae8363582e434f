package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * Tributary types of a terminal: None (0), E1 (1), T1 (2), E3 (3) and DS3 (4).
 */
public final class StxnTribType extends EnumBase {
   public static final StxnTribType NONE = new StxnTribType("None", 0);
   public static final StxnTribType E1 = new StxnTribType("E1", 1);
   public static final StxnTribType T1 = new StxnTribType("T1", 2);
   public static final StxnTribType E3 = new StxnTribType("E3", 3);
   public static final StxnTribType DS3 = new StxnTribType("DS3", 4);
   public static final EnumTable TYPE = new EnumTable("StxnTribType", StxnTribType.class, new ValueFactory());

   StxnTribType(String name, int value) {
      super(name, value);
   }

   /**
    * Makes a StxnTribType for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new StxnTribType(name, value);
      }
   }
}
