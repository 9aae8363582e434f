package unnamed;

/**
 * Immutable value for an SNMP-style response status: a numeric code plus a detail flag. Equality
 * and hashing use both fields. A code of zero means success. toString gives a short form. describe
 * maps codes 0 to 18, 32 to 34 and 64 to 72 to texts, and any other code to an unknown-error text
 * that carries the number.
 */
public final class SnmpErrorStatus {
   /**
    * Zero is success; every other value counts as an error in isError.
    */
   private final short status;
   /**
    * Feeds isClosed, isFinal, hasDetailText and the session-terminated wording in toString.
    */
   private final boolean hasDetail;

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         SnmpErrorStatus that = (SnmpErrorStatus)other;
         if (this.status != that.status) {
            return false;
         } else {
            return this.hasDetail == that.hasDetail;
         }
      } else {
         return false;
      }
   }

   /**
    * Uses the same fields as equals: status 5 with detail gives 5 * 31 + 1 = 156.
    */
   public final int hashCode() {
      int statusHash = this.status;
      byte detailHash;
      if (!this.hasDetail) {
         detailHash = 0;
      } else {
         detailHash = 1;
      }

      return statusHash * 31 + detailHash;
   }

   public SnmpErrorStatus(short status, boolean hasDetail) {
      this.status = status;
      this.hasDetail = hasDetail;
   }

   public final boolean isError() {
      return this.status != 0;
   }

   public final boolean hasDetailText() {
      return this.hasDetail;
   }

   /**
    * True when no error code is set.
    */
   public final boolean isSuccess() {
      return !this.isError();
   }

   /**
    * True when the terminal ended the session with this response.
    */
   public final boolean isClosed() {
      return this.hasDetail;
   }

   /**
    * True when the response ends the request: an error, or the session's last response.
    */
   public final boolean isFinal() {
      return this.isError() || this.hasDetail;
   }

   public final boolean isNoSuchName() {
      // Code 33 is the value that describe also reports as no-such-instance.
      return this.status == 33;
   }

   /**
    * Status 0 without detail gives "OK", status 5 without detail gives "ERROR:5", and with detail
    * the session-terminated text is appended; code 33 always returns the no-such-instance text.
    */
   public final String toString() {
      if (this.isError()) {
         if (this.isNoSuchName()) {
            return LocalizedText.noSuchInstance.join(new String[0]);
         } else {
            return !this.hasDetail ? (new StringBuffer()).append("ERROR:").append(this.status).toString() : (new StringBuffer()).append("ERROR:").append(this.status).append(LocalizedText.sessionTerminatedComma.join(new String[0])).toString();
         }
      } else {
         return !this.hasDetail ? "OK" : LocalizedText.okSessionTerminated.join(new String[0]);
      }
   }

   public final boolean hasStatus(short value) {
      return this.status == value;
   }

   public final short getStatus() {
      return this.status;
   }

   public final String describe() {
      // Codes 0 to 18 follow the SNMP error-status numbering, from noError through
      // inconsistentName.
      switch(this.status) {
      case 0:
         return LocalizedText.noError.join(new String[0]);
      case 1:
         return LocalizedText.tooBig.join(new String[0]);
      case 2:
         return LocalizedText.noSuchName.join(new String[0]);
      case 3:
         return MessageStrings.badValue.join(new String[0]);
      case 4:
         return LocalizedText.readOnlyLower.join(new String[0]);
      case 5:
         return MessageStrings.genErr.join(new String[0]);
      case 6:
         return LocalizedText.noAccess.join(new String[0]);
      case 7:
         return LocalizedText.wrongType.join(new String[0]);
      case 8:
         return LocalizedText.wrongLength.join(new String[0]);
      case 9:
         return LocalizedText.wrongEncoding.join(new String[0]);
      case 10:
         return LocalizedText.wrongValue.join(new String[0]);
      case 11:
         return LocalizedText.noCreation.join(new String[0]);
      case 12:
         return MessageStrings.inconsistentValue.join(new String[0]);
      case 13:
         return LocalizedText.resourceUnavailable.join(new String[0]);
      case 14:
         return MessageStrings.commitFailed.join(new String[0]);
      case 15:
         return LocalizedText.undoFailed.join(new String[0]);
      case 16:
         return MessageStrings.authorizationError.join(new String[0]);
      case 17:
         return LocalizedText.notWritable.join(new String[0]);
      case 18:
         return MessageStrings.inconsistentName.join(new String[0]);
      case 32:
         return LocalizedText.noSuchObject.join(new String[0]);
      case 33:
         return LocalizedText.noSuchInstanceLower.join(new String[0]);
      case 34:
         return "End of MIB view";
      case 64:
         return MessageStrings.handlerTableFull.join(new String[0]);
      case 65:
         return "Handler table error";
      case 66:
         return LocalizedText.timeOut.join(new String[0]);
      case 67:
         return MessageStrings.notHandled.join(new String[0]);
      case 68:
         return LocalizedText.unknownContext.join(new String[0]);
      case 69:
         return MessageStrings.invalidTableEntry.join(new String[0]);
      case 70:
         return MessageStrings.tableLocked.join(new String[0]);
      case 71:
         return LocalizedText.sessionTerminated.join(new String[0]);
      case 72:
         return MessageStrings.unexpectedResponse.join(new String[0]);
      default:
         // Status 99, for example, gives the unknown-error text followed by "99)".
         return (new StringBuffer()).append(LocalizedText.unknownErrorNumber.join(new String[0])).append(this.status).append(")").toString();
      }
   }
}
