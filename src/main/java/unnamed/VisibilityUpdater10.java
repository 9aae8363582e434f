/*
 * Refresh hook that shows or hides the status label's inner component from a boolean condition
 * each time getSources runs.
 */
package unnamed;

/**
 * Shows the label only while the condition is valid and true.
 */
final class VisibilityUpdater10 implements Refreshable3 {
    private portal.publishers.ValueSource2 condition;
    private StatusLabel target;

    VisibilityUpdater10(StatusLabel label, portal.publishers.ValueSource2 cond) {
        this.target = label;
        this.condition = cond;
    }

    public final void getSources() {
        // An invalid condition hides the label without reading its value; a valid one must hold a
        // Boolean.
        boolean operational = condition.isValid() && (Boolean) condition.getValue();
        target.label.setVisible(operational);
    }
}
