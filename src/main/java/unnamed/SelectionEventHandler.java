/*
 * Handles the reply to the switch write. A reply whose source equals the owner's pending request,
 * carrying code 0 and a transaction that went through, leads to step 6 (the switch is done and the
 * terminal is connected again); every other path ends with execute(0).
 */
package unnamed;

final class SelectionEventHandler implements PortEventListener {
   private StatusOwner owner;

   SelectionEventHandler(StatusOwner owner) {
      this.owner = owner;
   }

   public final void onEvent(ResultEvent event) {
      LocalizedText.switchReplyArrived.format(new String[0]);
      if(this.owner.getPendingRequest() != null && this.owner.getPendingRequest().equals(event.getSource())) {
         if(event.getCode() == 0) {
            Transaction transaction;
            if(!(transaction = this.owner.getPendingRequest().getTransaction()).isReady()) {
               this.owner.execute(6);
               return;
            }

            if(!transaction.checkStatus(66)) {
               LocalizedText.switchReplyProblems.format(new String[0]);
               transaction.describeEntries();
            }
         }
      }
      this.owner.execute(0);
   }
}
