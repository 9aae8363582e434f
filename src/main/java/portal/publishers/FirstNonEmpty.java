package portal.publishers;

import unnamed.Refreshable3;

/**
 * Chooses the first part of a composite table that holds rows, or the first part that holds a
 * value when all are empty, and tells the composite's listeners.
 */
final class FirstNonEmpty implements Refreshable3 {
    private final CompositeTable owner;
    private final Table[] parts;

    FirstNonEmpty(CompositeTable owner, Table[] parts) {
        this.owner = owner;
        this.parts = parts;
    }

    public final void getSources() {
        Table chosen = null;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEditable())
                continue;
            if (parts[i].getRowCount() > 0) {
                chosen = parts[i];
                break;
            }
            if (chosen == null)
                chosen = parts[i];
        }
        owner.chosen = chosen;
        if (chosen == null) {
            owner.inner.clear();
        } else {
            // A new value each time, so a change inside the chosen part is heard too.
            owner.inner.matches(new Object[] { chosen });
        }
    }
}
