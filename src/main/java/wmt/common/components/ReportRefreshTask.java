/*
 * When run, reports a failure to the fetcher's listener.
 */
package wmt.common.components;

final class ReportRefreshTask implements Runnable {
	private PasswordFetcher fetcher;

	ReportRefreshTask(PasswordFetcher paramPasswordFetcher) {
		fetcher = paramPasswordFetcher;
	}

	public final void run() {
		fetcher.listener.onFailure();
	}
}
