package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * Line impedances of a tributary: None (0), 75 Ohm (1), 120 Ohm (2) and 100 Ohm (3). DEFAULT,
 * code -1, is none of the radio's: it stands for the impedance the radio picks, and fills rows
 * whose impedance is not allowed.
 */
public final class TributaryImpedance extends EnumBase {
   public static final TributaryImpedance NONE = new TributaryImpedance("None", 0);
   public static final TributaryImpedance OHM_75 = new TributaryImpedance("75 Ohm", 1);
   public static final TributaryImpedance OHM_120 = new TributaryImpedance("120 Ohm", 2);
   public static final TributaryImpedance OHM_100 = new TributaryImpedance("100 Ohm", 3);
   public static final TributaryImpedance DEFAULT = new TributaryImpedance("Default", -1);
   public static final EnumTable TYPE = new EnumTable("TributaryImpedance", TributaryImpedance.class, new ValueFactory());

   TributaryImpedance(String name, int value) {
      super(name, value);
   }

   /**
    * Makes a TributaryImpedance for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new TributaryImpedance(name, value);
      }
   }
}
