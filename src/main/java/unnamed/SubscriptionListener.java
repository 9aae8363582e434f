/*
 * Handles the result of a session task's request. On code 0 with every expected entry present, it
 * hands the entries to the task, then resubmits or dispatches unless the task is aborted;
 * otherwise it reports a failure or a warning and finishes the task.
 */
package unnamed;

final class SubscriptionListener
	implements PortEventListener {

	private AbstractSessionTask owner;

	/**
	 * @param owner
	 */
	SubscriptionListener(
		AbstractSessionTask owner) {

		super();

		this.owner = owner;

	}

	public final void onEvent(ResultEvent evt) {

		Transaction attempts;

		if (evt.getCode() == 0) {

			// every expected entry must be in the result.
			if (!(attempts =
				evt.getResult())
					.allEntriesMatch(
					this.owner.fieldIndexes)) {

				AbstractSessionTask.reportFailure(this.owner, attempts);

				owner.finish();

			} else {

				owner.onResults(
					attempts.getEntries());

				if (AbstractSessionTask.needsResubmit(this.owner)
					&& !this.owner.aborted) {

					AbstractSessionTask.resubmitRequest(this.owner);

				} else if (
					!this.owner.aborted) {

					AbstractSessionTask.dispatch(this.owner, true);

				}

			}

		} else {

			AbstractSessionTask.addRequestWarning(owner);

			owner.finish();

		}

	}

}
