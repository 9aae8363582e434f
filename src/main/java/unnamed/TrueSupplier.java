/*
 * Startup gate that always reports itself available.
 */
package unnamed;

final class TrueSupplier
implements StartupGate {
    TrueSupplier() {
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
