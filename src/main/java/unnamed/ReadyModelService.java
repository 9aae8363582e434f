/*
 * Service with an enabled flag that is recomputed from the location model's status when the
 * service is prepared, and that is reported as false while that model is unavailable. The
 * constructor checks both arguments with ContextValidator, registers the location model as a
 * dependency and starts the flag at true until the first preparation.
 */
package unnamed;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ModelService;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.PhysicalModelProvider;

    public final class ReadyModelService extends ModelService implements ToggleCheck {

    public ReadyModelService(final DataSource aservice,final PhysicalLocation modelid, final PhysicalModelProvider natuaIMapModel) {
        super(aservice);
        enabled = true;
        ContextValidator.requireNonNull(modelid, natuaIMapModel);
        config = modelid;
        model = natuaIMapModel;
        addServiceDependencies(model);
    }
    
    @Override
    public final boolean isEnabled() {
        // Availability is checked first on each call, so the cached flag matters only while the
        // model is available.
        if (!isModelValid()) {
            return false;
        }
        return enabled;
    }

    protected final void onPrepareService() {
        super.onPrepareService();
        try {
            enabled = model.getLocationModel(config) == StatusLevel.FAILED;
        } catch (final Exception _ex) {
            // Any exception from the status query sets the flag to false instead of propagating.
            enabled = false;
        }
    }

    /** Records the location model as a model this service depends on. */
    private void addServiceDependencies(final PhysicalModelProvider provider) {
        addModel(provider);
    }

    /** The location model is valid while it is available. */
    public boolean isModelValid() {
        return model.isServiceAvailable();
    }

    private final PhysicalLocation config;
    private final PhysicalModelProvider model;
    private boolean enabled;
}
