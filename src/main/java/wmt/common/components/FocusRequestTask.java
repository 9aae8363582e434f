/*
 * When run, asks the adapter's field to take focus within its window.
 */
package wmt.common.components;

final class FocusRequestTask implements Runnable {
	private PasswordFocusAdapter adapter;

	FocusRequestTask(PasswordFocusAdapter paramFocusRequestAdapter) {
		adapter = paramFocusRequestAdapter;
	}

	public final void run() {
		adapter.field.requestFocusInWindow();
	}
}
