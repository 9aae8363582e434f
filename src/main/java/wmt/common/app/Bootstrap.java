package wmt.common.app;

/**
 * Installs the common application environment before any window is built: IPv4 sockets for
 * the terminal's IPv4 addresses, and a handler that prints what a thread leaves uncaught.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void install() {
        System.setProperty("java.net.preferIPv4Stack", "true");
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtPrinter());
    }

    /** Prints an uncaught exception with the name of its thread. */
    static final class UncaughtPrinter implements Thread.UncaughtExceptionHandler {
        public final void uncaughtException(Thread thread, Throwable e) {
            System.err.println("Uncaught in " + thread.getName() + ":");
            e.printStackTrace();
        }
    }
}
