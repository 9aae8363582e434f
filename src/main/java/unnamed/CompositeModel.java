/*
 * Monitoring model that joins a config model and an item provider behind PortModeSelection: config
 * reads and writes go to configModel, sub-items come from subModels, and a change in configModel
 * is re-announced to this model's own listeners. Both collaborators are registered as service
 * dependencies, but only configModel is monitored, so a change in subModels alone does not reach
 * onMonitoredModelChange.
 */
package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.MonitoringModel;

public final class CompositeModel extends MonitoringModel implements PortModeSelection {
    private final ConfigModel configModel;
    private ItemProvider subModels;

    public CompositeModel(DataSource manager, ConfigModel configModel, ItemProvider subModels) {
        super(manager);
        // Runs before any field is set or dependency registered.
        ContextValidator.requireNonNullElements(new Object[] {configModel, subModels});
        this.configModel = configModel;
        this.subModels = subModels;
        addServiceDependencies(this.configModel);
        addServiceDependencies(this.subModels);
        addMonitoredModel(this.configModel);
    }

    @Override
    public final void setConfig(PortMode config) { configModel.setConfig(config); }

    @Override
    public final PortMode getConfig() { return configModel.getConfig(); }

    @Override
    public final PortMode[] getSubItems() { return subModels.getItems(); }

    @Override
    protected final void onMonitoredModelChange(ModelEvent m) {
        notifyModelChangeListeners();
    }
}
