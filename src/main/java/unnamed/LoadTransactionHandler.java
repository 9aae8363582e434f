/*
 * Handles the result of a SessionController's load-start transaction. A result only counts if it
 * came from the owner's current connection and has code 0. In that case the handler reads the
 * connection's transaction state and either fails the session, starts a paused watcher or defers a
 * task. Every other outcome fails the session with a localized message pair.
 */
package unnamed;

final class LoadTransactionHandler implements PortEventListener {
   private SessionController owner;

   private LoadTransactionHandler(SessionController owner, byte marker) {
      this.owner = owner;
   }

   public final void onEvent(ResultEvent event) {
      (new StringBuffer()).append(SessionController.getAddress(this.owner)).append(": load start transaction arrived.").toString();
      // A null connection or an event from another source leads to the source-mismatch failure.
      if (this.owner.connection != null && this.owner.connection.equals(event.getSource())) {
         // Any non-zero code means the load failed.
         if (event.getCode() == 0) {
            Transaction transaction;
            // A transaction state that reports ready sends the session to failure with the
            // command-failed message.
            if ((transaction = this.owner.connection.getState()).isReady()) {
               SessionController.fail(this.owner, new String[]{LocalizedText.softwareFailureColon.join(new String[0]), MessageStrings.commandFailed.join(new String[0])});
               (new StringBuffer()).append(MessageStrings.transactionErrorPrefix.join(new String[0])).append(" ").append(transaction.describeEntries()).toString();
            } else if (this.owner.owner.getState() == ActivationState.ACTIVATE) {
               SessionController.startPausedWatcher(this.owner);
            } else {
               SessionController.startDeferredTask(this.owner);
            }
         } else {
            SessionController.fail(this.owner, new String[]{LocalizedText.softwareFailureColon.join(new String[0]), MessageStrings.loadFailed.join(new String[0])});
         }
      } else {
         SessionController.fail(this.owner, new String[]{LocalizedText.softwareFailureColon.join(new String[0]), MessageStrings.sourceMismatch.join(new String[0])});
      }

   }

   LoadTransactionHandler(SessionController owner) {
      this(owner, (byte)0);
   }
}
