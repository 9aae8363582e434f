package unnamed;

/**
 * Handles the reply to a session task's initial (write) request: an error status is reported
 * through the task's failure warnings, a failed exchange through its request warning, and either
 * way the task then finishes.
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
			if (result.isReady())
				AbstractSessionTask.access$900(this.owner, result);
		} else {
			AbstractSessionTask.access$1500(this.owner);
		}
		this.owner.finish();
	}
}
