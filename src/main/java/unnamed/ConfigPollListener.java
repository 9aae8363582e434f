/*
 * Handles a poll reply by picking the owner's next step through execute. Only a reply whose source
 * equals the owner's pending request, carrying code 0, can lead to steps 7, 8 or 9. Every other
 * path ends with execute(0).
 */
package unnamed;

final class ConfigPollListener implements PortEventListener {
   private StatusOwner owner;

   ConfigPollListener(StatusOwner owner) {
      this.owner = owner;
   }

   public final void onEvent(ResultEvent event) {
      LocalizedText.switchPollReplyArrived.format(new String[0]);
      // Replies from any other source, or arriving with no pending request, go straight to
      // execute(0).
      if(this.owner.getPendingRequest() != null && this.owner.getPendingRequest().equals(event.getSource())) {
         if(event.getCode() == 0) {
            Transaction transaction;
            if(!(transaction = this.owner.getPendingRequest().getTransaction()).isReady()) {
               // The switch value is read from the first transaction entry, which must be an
               // IntegerValue.
               int switchValue = ((IntegerValue)transaction.getEntries()[0]).getValue();
               new StringBuffer().append("Config poll switch value -").append(switchValue).toString();
               // The switch value 1 or 2 maps to step 7, 3 to 8 and 4 to 9; anything else maps to
               // 0.
               switch(switchValue) {
               case 1:
               case 2:
                  this.owner.execute(7);
                  return;
               case 3:
                  this.owner.execute(8);
                  return;
               case 4:
                  this.owner.execute(9);
                  return;
               default:
                  this.owner.execute(0);
                  return;
               }
            }

            // Status 66 returns early with step 0. Otherwise the entries are described and control
            // falls through to the execute(0) below.
            if(transaction.checkStatus(66)) {
               LocalizedText.switchPollReplyTimeout.format(new String[0]);
               this.owner.execute(0);
               return;
            }

            LocalizedText.switchPollReplyProblems.format(new String[0]);
            transaction.describeEntries();
         }

         this.owner.execute(0);
      } else {
         this.owner.execute(0);
      }
   }
}
