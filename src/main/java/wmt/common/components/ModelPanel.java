/*
 * Service model that exposes a ToggleModel through ToggleModelInterface. Visibility, editability,
 * selection, enabled state and the failure-detection model are all read and written straight
 * through to it. The constructor registers the toggle model both as a service dependency and as a
 * monitored model. Its changes therefore arrive in onMonitoredModelChange, which passes them on to
 * this model's own change listeners.
 */
package wmt.common.components;

import unnamed.ContextValidator;
import unnamed.FailureDetection;
import unnamed.ToggleModel;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelEvent;

public final class ModelPanel
    extends AbstractServiceModel
    implements ToggleModelInterface {
    private ToggleModel toggleModel = null;

    public ModelPanel(DataSource context, ToggleModel toggleModel) {
        super(context);
        // Checks the toggle model before it is stored or registered, because every accessor below
        // dereferences it.
        ContextValidator.requireNonNull(new Object[]{toggleModel});
        this.toggleModel = toggleModel;
        addServiceDependencies(this.toggleModel);
        addMonitoredModel(this.toggleModel);
    }

    public final boolean isVisible() {
        return this.toggleModel.isVisible(0);
    }

    public final void setVisible(boolean visible) {
        this.toggleModel.setVisible(visible);
    }

    public final boolean isEditable() {
        return this.toggleModel.isEditable();
    }

    public final void setEditable(boolean editable) {
        this.toggleModel.setEditable(editable);
    }

    public final boolean isSelected() {
        return this.toggleModel.isSelected();
    }

    public final boolean isEnabled() {
        return this.toggleModel.isEnabled();
    }

    public final void setSelected(boolean selected) {
        this.toggleModel.setSelected(selected);
    }

    /**
     * The event is not inspected, so each change in the toggle model produces exactly one
     * notification.
     */
    protected final void onMonitoredModelChange(ModelEvent model) {
        notifyModelChangeListeners();
    }

    public final FailureDetection getModel() {
        return this.toggleModel.getFailureDetection();
    }

    public final void setModel(FailureDetection failureDetection) {
        this.toggleModel.setFailureDetection(failureDetection);
    }
}
