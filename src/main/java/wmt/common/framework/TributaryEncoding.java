package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * Line encodings of a tributary: None (0), HDB3 (1), AMI (2) and B8ZS (3). DEFAULT, code -1, is
 * none of the radio's: it stands for the encoding the radio picks, and fills rows whose encoding
 * is not allowed.
 */
public final class TributaryEncoding extends EnumBase {
   public static final TributaryEncoding NONE = new TributaryEncoding("None", 0);
   public static final TributaryEncoding HDB3 = new TributaryEncoding("HDB3", 1);
   public static final TributaryEncoding AMI = new TributaryEncoding("AMI", 2);
   public static final TributaryEncoding B8ZS = new TributaryEncoding("B8ZS", 3);
   public static final TributaryEncoding DEFAULT = new TributaryEncoding("Default", -1);
   public static final EnumTable TYPE = new EnumTable("TributaryEncoding", TributaryEncoding.class, new ValueFactory());

   TributaryEncoding(String name, int value) {
      super(name, value);
   }

   /**
    * Makes a TributaryEncoding for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new TributaryEncoding(name, value);
      }
   }
}
