/*
 * Reportable error for a MIB value or code whose encoding is not supported. The superclass message
 * is always the fixed text, and the detailed message is built by whichever constructor runs.
 */
package unnamed;

import wmt.common.framework.CommonBase;
import wmt.common.framework.MessageReport;
import wmt.common.framework.ReportableException;

public final class UnsupportedMibEncodingException extends ReportableException {
   private String message;
   private final String encodingName;

   public UnsupportedMibEncodingException(IntegerValue value, String encodingName) {
      super("Unknown MIB encoding");
      this.encodingName = encodingName;
      this.message = value.getName() + " is using an unsupported " + this.encodingName + " (" + value.getValue() + ")";
   }

   public UnsupportedMibEncodingException(int code, String encodingName) {
      super("Unknown MIB encoding");
      this.encodingName = encodingName;
      this.message = " unsupported " + this.encodingName + " (" + code + ")";
   }

   /**
    * Produces the report text "Unknown model", a space, the detailed message and a final period.
    */
   public final MessageReport toFault() {
      return new CommonBase("Unknown model" + " " + this.message + ".");
   }
}
