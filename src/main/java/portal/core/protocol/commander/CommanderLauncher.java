/*
 * Starts the commander once: a background thread serves commands read from standard input and
 * writes their results to standard output, for as long as the input lasts.
 */
package portal.core.protocol.commander;

public final class CommanderLauncher implements Runnable {

	private static Thread thread = null;

	private CommanderLauncher() {
	}

	/**
	 * A commander already running is left as it is.
	 */
	public static synchronized void launch() {
		if (thread != null && thread.isAlive()) {
			return;
		}
		thread = new Thread(new CommanderLauncher(), "Commander");
		thread.setDaemon(true);
		thread.start();
	}

	public final void run() {
		new CommandProcessor(System.in, System.out);
	}
}
