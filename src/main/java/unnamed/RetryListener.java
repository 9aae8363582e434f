package unnamed;

/**
 * Handles each reply to a session task's initial (write) requests: an error status is reported
 * through the task's failure warnings and a failed exchange through its request warning, either
 * ending the task; a reply that went through asks the task for its next step (onReply), which
 * sends the next rows or finishes it.
 */
final class RetryListener
	implements PortEventListener {

	private AbstractSessionTask owner;

	RetryListener(AbstractSessionTask owner) {
		this.owner = owner;
	}

	public final void onEvent(ResultEvent evt) {
		if (evt.getCode() == 0) {
			Transaction result = evt.getResult();
			if (!result.isReady()) {
				AbstractSessionTask.dispatch(this.owner, false);
				return;
			}
			AbstractSessionTask.reportFailure(this.owner, result);
		} else {
			AbstractSessionTask.addRequestWarning(this.owner);
		}
		this.owner.finish();
	}
}
