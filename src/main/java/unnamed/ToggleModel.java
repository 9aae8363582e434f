package unnamed;

/**
 * The state of an on/off setting as a screen shows it: whether it is shown, can be changed and is
 * on, and how a failure of it is detected.
 */
public class ToggleModel {
    private boolean visible = true;
    private boolean editable = true;
    private boolean selected;
    private FailureDetection failureDetection;

    /** Whether the setting is shown; every index shares the one visibility. */
    public final boolean isVisible(int index) {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Whether the setting can be used: it is shown and may be changed. */
    public final boolean isEnabled() {
        return visible && editable;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final FailureDetection getFailureDetection() {
        return failureDetection;
    }

    public final void setFailureDetection(FailureDetection failureDetection) {
        this.failureDetection = failureDetection;
    }
}
