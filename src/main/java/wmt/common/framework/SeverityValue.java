package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

/**
 * The severity of an alarm as a history row holds it, with the text and the image path that an
 * alarm report shows for it. Codes follow Severity's levels, 1 critical to 7 indeterminate.
 */
public final class SeverityValue extends EnumBase {
   public static final SeverityValue CRITICAL = new SeverityValue("Critical", 1, Icons.criticalAlarm);
   public static final SeverityValue MAJOR = new SeverityValue("Major", 2, Icons.majorAlarm);
   public static final SeverityValue MINOR = new SeverityValue("Minor", 3, Icons.minorAlarm);
   public static final SeverityValue WARNING = new SeverityValue("Warning", 4, Icons.warningAlarm);
   public static final SeverityValue INFORMATIONAL = new SeverityValue("Informational", 5, Icons.infoIcon);
   public static final SeverityValue CLEARED = new SeverityValue("Cleared", 6, Icons.clearedIcon);
   public static final SeverityValue INDETERMINATE = new SeverityValue("Indeterminate", 7, Icons.indeterminateAlarm);
   public static final EnumTable TYPE = new EnumTable("SeverityValue", SeverityValue.class, new ValueFactory());

   private final IconResource image;

   SeverityValue(String name, int value, IconResource image) {
      super(name, value);
      this.image = image;
   }

   /** The image resource name of this severity. */
   public final String getIconPath() {
      return image.getIconName();
   }

   /**
    * Makes a SeverityValue, drawn as unknown, for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new SeverityValue(name, value, Icons.UNKNOWN);
      }
   }
}
