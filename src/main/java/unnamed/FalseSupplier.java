/*
 * Startup gate that always reports itself unavailable.
 */
package unnamed;

final class FalseSupplier
implements StartupGate {
    FalseSupplier() {
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
