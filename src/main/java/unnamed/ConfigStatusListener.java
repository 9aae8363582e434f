/*
 * Handles a configStatus poll reply by picking the owner's next step through execute, the way
 * ConfigPollListener does for the switch poll. Only a reply whose source equals the owner's
 * pending request, carrying code 0, can lead to steps 10 (done), 11 (still busy) or 12 (failed).
 * Every other path ends with execute(0), which polls again.
 */
package unnamed;

final class ConfigStatusListener implements PortEventListener {
   private StatusOwner owner;

   ConfigStatusListener(StatusOwner owner) {
      this.owner = owner;
   }

   public final void onEvent(ResultEvent event) {
      if(this.owner.getResult() != null && this.owner.getResult().equals(event.getSource())) {
         if(event.getCode() == 0) {
            Transaction transaction;
            if(!(transaction = this.owner.getResult().getTransaction()).isReady()) {
               // The status is read from the first transaction entry, which must be an
               // IntegerValue: 0 is done, 1 still busy, any other value failed.
               int status = ((IntegerValue)transaction.getEntries()[0]).getValue();
               switch(status) {
               case 0:
                  this.owner.execute(10);
                  return;
               case 1:
                  this.owner.execute(11);
                  return;
               default:
                  this.owner.execute(12);
                  return;
               }
            }
            transaction.describeEntries();
         }
         this.owner.execute(0);
      } else {
         this.owner.execute(0);
      }
   }
}
