/*
 * When run, shows a password prompt for encrypting the configuration file and stores the answer in
 * slot 0 of the array supplied at construction. The caller reads that slot after the run, so the
 * array needs at least one element. The fetcher argument is not kept.
 */
package wmt.common.components;

final class PasswordPromptTask implements Runnable {
	private char[][] result;

	PasswordPromptTask(PasswordFetcher paramPasswordFetcher, char[][] paramArrayOfChar) {
		result = paramArrayOfChar;
	}

	public final void run() {
		PasswordPrompt prompt = new PasswordPrompt();

		result[0] = prompt
				.promptPassword(
						"Please provide a password to encrypt the configuration file.<br>You will be required to provide this password when restoring<br>this configuration.",
						true);
	}
}
