/*
 * Publisher task whose only source is the protection manager; when run, it commits the protection
 * info for its context if that info is enabled.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import wmt.common.framework.ContextId;

public final class RefreshTask2 implements PublisherRunnable {
   private final SlotProtectionManager task;
   private final ContextId context;

   public RefreshTask2(ContextId context, SlotProtectionManager task) {
      super();
      this.context = context;
      this.task = task;
   }

   public final PublishedValue2[] getSources() {
      return new PublishedValue2[]{this.task};
   }

   public final void run() {
      ProtectionInfo info = this.task.getProtectionInfo2(this.context);
      // Info that is not enabled is left uncommitted; for the commit the info is looked up again
      // for the same context.
      if(info.isEnabled()) {
         this.task.getProtectionInfo2(this.context).commit();
      }

   }
}
