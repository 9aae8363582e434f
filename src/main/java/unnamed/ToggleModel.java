package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.ManagedBase;

/**
 * The state of an on/off setting as a screen shows it: whether it is shown, can be changed and is
 * on, and how a failure of it is detected. It lives as a service in a data source's context and
 * tells its model-change listeners when any of these changes.
 */
public class ToggleModel extends ManagedBase {
    private boolean visible = true;
    private boolean editable = true;
    private boolean selected;
    private FailureDetection failureDetection;

    public ToggleModel(DataSource context) {
        super(context);
    }

    /** Whether the setting is shown; every index shares the one visibility. */
    public final boolean isVisible(int index) {
        return visible;
    }

    public final void setVisible(boolean visible) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        notifyChanged(changed);
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditable(boolean editable) {
        boolean changed = this.editable != editable;
        this.editable = editable;
        notifyChanged(changed);
    }

    /** Whether the setting can be used: it is shown and may be changed. */
    public final boolean isEnabled() {
        return visible && editable;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        boolean changed = this.selected != selected;
        this.selected = selected;
        notifyChanged(changed);
    }

    public final FailureDetection getFailureDetection() {
        return failureDetection;
    }

    public final void setFailureDetection(FailureDetection failureDetection) {
        boolean changed = this.failureDetection != failureDetection;
        this.failureDetection = failureDetection;
        notifyChanged(changed);
    }
}
