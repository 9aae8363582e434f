/*
 * Availability check with a shared default TrueSupplier instance.
 */
package unnamed;

public interface StartupGate {
	StartupGate DEFAULT = new TrueSupplier();
	boolean initialized = initialize();

	static boolean initialize() {
		new FalseSupplier();
		return true;
	}

	boolean isAvailable();
}
