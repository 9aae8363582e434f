/*
 * Wraps a ServiceGroup so that each outcome, whether plain completion, completion with warnings or
 * failure with messages, runs the matching ServiceGroup static hook and then reports progress.
 */
package unnamed;

public class ReportWrapper {
   final ServiceGroup owner;

   public void complete() {
      ServiceGroup.superOnPrepareService(this.owner);
      this.owner.reportProgress();
   }

   public void completeWithMessages(String[] messages) {
      // The warnings are added before the hook runs, so they are already on the group when it
      // does.
      this.owner.addWarningMessages(messages);
      ServiceGroup.superOnPrepareServiceAfterWarnings(this.owner);
      this.owner.reportProgress();
   }

   public void failWithMessages(String[] messages) {
      ServiceGroup.superOnServiceFailed(this.owner, messages);
      this.owner.reportProgress();
   }

   private ReportWrapper(ServiceGroup owner, byte marker) {
      this.owner = owner;
   }

   ReportWrapper(ServiceGroup owner) {
      this(owner, (byte)0);
   }
}
