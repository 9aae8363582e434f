package unnamed;

/**
 * Picks the singular or plural form of a unit name to go after a count.
 */
final class Plurals {
    private Plurals() {
    }

    /**
     * Returns the name as given for a count of one, and with an "s" added for any other count.
     */
    static String pluralize(long count, String name) {
        return count == 1 ? name : name + "s";
    }
}
