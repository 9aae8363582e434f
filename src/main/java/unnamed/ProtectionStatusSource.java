package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Switches the traffic of one protected pair back to its primary path: while the pairing is
 * enabled and the secondary path is online, the pair's primary and secondary are swapped.
 */
public final class ProtectionStatusSource implements PublisherRunnable {
   private final ContextId context;
   private final SlotProtectionManager manager;
   private final ValueSource2 path;

   public ProtectionStatusSource(ContextId context, SlotProtectionManager manager, ValueSource2 path) {
      this.context = context;
      this.manager = manager;
      this.path = path;
   }

   public final PublishedValue2[] getSources() {
      return new PublishedValue2[]{this.manager, this.path};
   }

   public final void run() {
      ProtectionInfo info = this.manager.getProtectionInfo2(this.context);
      Object online = this.path.getValue();
      if(info.isEnabled() && online instanceof IntHolder && ((IntHolder)online).intValue() != 0) {
         info.commit();
      }
   }
}
