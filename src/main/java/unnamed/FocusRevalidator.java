/*
 * Focus listener for a ValidatedField: gaining focus revalidates the field and losing focus calls
 * restoreDisplay; the focus events themselves are not inspected.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusRevalidator implements FocusListener {
    public void focusGained(FocusEvent source) {
        ValidatedField.updateValidity(owner);
    }

    public void focusLost(FocusEvent source) {
        ValidatedField.commitOrRevert(owner);
    }

    private ValidatedField owner;

    FocusRevalidator(ValidatedField owner) {
        super();
        this.owner = owner;
    }
}
