/*
 * Named column whose isDeletable always returns false.
 */
package unnamed;

import portal.publishers.NamedColumn;

final class NonDeletableEntry extends NamedColumn {
    NonDeletableEntry(String name, boolean resizable) {
        super(name, false);
    }

    public final boolean isDeletable() {
        return false;
    }
}
