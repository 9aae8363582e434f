package wmt.common.components;

/**
 * When run, passes a fixed message to the fetcher's listener through onText, saying the report
 * file could not be retrieved from the node.
 */
final class ReportErrorTask implements Runnable {
	private PasswordFetcher fetcher;

	ReportErrorTask(PasswordFetcher paramPasswordFetcher) {
		fetcher = paramPasswordFetcher;
	}

	public final void run() {
		fetcher.listener.onText("Unable to retrieve report file from the node.");
	}
}
