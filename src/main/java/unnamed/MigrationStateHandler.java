package unnamed;

/**
 * Tells the listeners of a circuit migration that the circuit table, the slot values or the
 * protection manager it watches have changed.
 */
final class MigrationStateHandler implements Refreshable3 {
    private final CircuitMigration migration;

    MigrationStateHandler(CircuitMigration migration) {
        this.migration = migration;
    }

    public final void getSources() {
        migration.delegate.notifyListeners();
    }
}
