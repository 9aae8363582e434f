/*
 * Handles the reply to a save poll by picking the owner's next step through execute. Only a reply
 * whose source equals the owner's pending request, carrying code 0, can lead to steps 3, 4 or 5:
 * a save still running (1 or 2) polls again, a finished save (3) goes on to the switch and a
 * failed save (4) ends the sequence. Every other path ends with execute(0).
 */
package unnamed;

final class LoginHandler implements PortEventListener {
   private StatusOwner owner;

   LoginHandler(StatusOwner owner) {
      this.owner = owner;
   }

   public final void onEvent(ResultEvent event) {
      LocalizedText.savePollReplyArrived.format(new String[0]);
      if(this.owner.getPendingRequest() != null && this.owner.getPendingRequest().equals(event.getSource())) {
         if(event.getCode() == 0) {
            Transaction transaction;
            if(!(transaction = this.owner.getPendingRequest().getTransaction()).isReady()) {
               int saveValue = ((IntegerValue)transaction.getEntries()[0]).getValue();
               switch(saveValue) {
               case 1:
               case 2:
                  this.owner.execute(3);
                  return;
               case 3:
                  this.owner.execute(5);
                  return;
               case 4:
                  this.owner.execute(4);
                  return;
               default:
                  this.owner.execute(0);
                  return;
               }
            }

            if(transaction.checkStatus(66)) {
               LocalizedText.savePollReplyTimeout.format(new String[0]);
               this.owner.execute(0);
               return;
            }

            LocalizedText.savePollReplyProblems.format(new String[0]);
            transaction.describeEntries();
         }
      }
      this.owner.execute(0);
   }
}
