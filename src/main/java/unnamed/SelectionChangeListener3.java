/*
 * Calls updateForeground on the target spinner after each state change, but only once the target's
 * edited flag is set.
 */
package unnamed;

final class SelectionChangeListener3 implements javax.swing.event.ChangeListener {

    private ValidatingSpinner target;

    SelectionChangeListener3(ValidatingSpinner target) {
        this.target = target;
    }

    public final void stateChanged(javax.swing.event.ChangeEvent event) {
        if(target.edited) {
            target.updateForeground();
        }
    }
}
