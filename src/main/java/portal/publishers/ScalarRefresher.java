/*
 * On each refresh, pushes the owner's column value into its binding when the value is non-null.
 * Otherwise it clears the binding, first notifying listeners when the binding is not editable but
 * the row source is.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ScalarRefresher implements Refreshable3 {

    private PublishedTableScalar owner;

    ScalarRefresher(PublishedTableScalar p) {
        owner = p;
    }

    public final void getSources() {
        final Object o;
        o = owner.columnSource.isEditable() ? owner.columnSource.getValue(owner.column) : null;
        if (o != null) {
            owner.binding.matches(o);
        } else {
            if (!owner.binding.isEditable() && owner.columnSource.isEditable()) {
                owner.binding.notifyListeners();
            }
            owner.binding.clear();
        }
    }

}
