package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ServiceComponent;

/**
 * The ring connections model: a service over the ring's wrap configuration at one location (not kept).
 * It depends on the configuration and watches it, so it is valid while the configuration is.
 */
public final class ModelChangeService extends ServiceComponent {

    public ModelChangeService(WrapConfigComponent config, Locatable location, DataSource dataSource) {
        super(dataSource);
        addServiceDependencies(config);
        addMonitoredModel(config);
    }
}
