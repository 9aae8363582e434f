package unnamed;

/**
 * Identifies one row of the SNMP user table by its instance.
 */
final class UserRowKey {
    private final DottedValue instance;

    UserRowKey(DottedValue instance) {
        this.instance = instance;
    }

    final DottedValue getInstance() {
        return instance;
    }
}
