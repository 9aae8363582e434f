/*
 * Handles the result of an abort transaction for a SessionController and decides whether the
 * session retries, reconnects, waits or fails. onEvent first checks that the event came from the
 * owner's current connection and carries code 0; otherwise it fails the session. When the
 * transaction is ready, statuses 66, 71 or 13 count as timeouts that reconnect after a delay until
 * the owner's retry count passes 2, and any other status fails with a debug dump. When it is not
 * ready, the integer in its first entry selects cancel, load-idle or failure handling.
 */
package unnamed;

final class AbortResponseHandler implements PortEventListener {
  
  private AbortResponseHandler(SessionController controller, byte unused) {
    this.owner = controller;
  }

  public final void onEvent(ResultEvent event) {
    // trace message, built but never output
    (new StringBuffer()).append(SessionController.getAddress(this.owner)).append(": abort transaction arrived.").toString();
	// An event from any other source, or one arriving while the connection is null, fails the
	// session with the foreign-source message in the outer else.
	if ((this.owner.connection != null) && (this.owner.connection.equals(event.getSource()))) {
		// Only code 0 goes on; any other code fails the session with the abort-response error
		// message.
		if (event.getCode() == 0) {
			Transaction transaction;
			if ((transaction = this.owner.connection.getState()).isReady()) {
				if ((transaction.checkStatus(66)) || (transaction.checkStatus(71)) || (transaction.checkStatus(13))) {
					// The count is kept on the shared SessionController, so it builds up across
					// events: from 0, the first two timeouts bring it to 1 and 2 and reconnect
					// after a delay, and the third makes it 3, above 2, and fails the session.
					this.owner.retryCount++;
					(new StringBuffer()).append(SessionController.getAddress(this.owner)).append(": ignoring timeout. Count =").append(this.owner.retryCount).toString();
					if (this.owner.retryCount > 2)
						SessionController.fail(this.owner, new String[] { LocalizedText.softwareFailureColon.format(new String[0]), LocalizedText.radioNoResponse.format(new String[0]) });
					else
						SessionController.reconnectAfterDelay(this.owner);
				}
				else {
					(new StringBuffer()).append(SessionController.getAddress(this.owner)).append(": abort request failed.").toString();
					// The failure text adds the radio address, the model name and the
					// transaction's entry description to help diagnosis.
					SessionController.fail(this.owner, new String[] { LocalizedText.softwareFailureColon.format(new String[0]), LocalizedText.transactionProblemsOccurred.format(new String[0]), "\n", new StringBuffer().append(LocalizedText.radioAddressColon.format(new String[0])).append(" ").append(this.owner.owner.address.getAddress().toString()).toString(), "Debug Values:", "\n", new StringBuffer().append("Model -").append(this.owner.owner.getName()).toString(), transaction.describeEntries(), "\n" });
				}
			}
			else {
				Object[] entries;
				// A non-ready transaction is read as carrying the abort result, so its first entry
				// is cast to IntegerValue; an empty entry array or another type throws here.
				IntegerValue abortValue = (IntegerValue)(entries = transaction.getEntries())[0];
				int i = abortValue.getValue(); 
				(new StringBuffer()).append(SessionController.getAddress(this.owner)).append(": abort value -").append(i).toString();
				// A cancel code reconnects after a delay and returns at once, so the checks below
				// are skipped.
				if (i == ActivationState.CANCEL.getCode()) {
					SessionController.reconnectAfterDelay(this.owner);
					return;
				}
				if (i == ActivationState.LOAD_IDLE.getCode()) {
					// For load idle, a running owner reconnects at once; otherwise
					// startTimeoutWatcher is called on the owner.
					if (this.owner.running)
						this.owner.reconnect();
					else
						SessionController.startTimeoutWatcher(this.owner);
				}
				else
					SessionController.fail(this.owner, new String[] { LocalizedText.softwareFailureColon.format(new String[0]), LocalizedText.nodeNotWorkingCommit.format(new String[0]), new StringBuffer().append(LocalizedText.targetColonAlt.format(new String[0])).append(" ").append(this.owner.owner.address).toString(), LocalizedText.valuesColon.format(new String[0]), new StringBuffer().append("abortResponse -").append(i).toString() });
			}
		}
		else {
			SessionController.fail(this.owner, new String[] { LocalizedText.softwareFailureColon.format(new String[0]), Messages.abortResponseError.format(new String[0]) });
		}
	}
	else {
		SessionController.fail(this.owner, new String[] { LocalizedText.softwareFailureColon.format(new String[0]), Messages.foreignEventSource.format(new String[0]) });
	}
  }

  /**
   * Delegates to the private constructor, which keeps only the controller.
   */
  AbortResponseHandler(SessionController controller) {
    this(controller, (byte) 0);
  }
  
  /**
   * The session whose connection, retry count and running flag this handler reads and updates.
   */
  private SessionController owner;
}
