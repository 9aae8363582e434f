package wmt.common.sensormodels;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ManagedService;

/**
 * Service exposing its parameters along with change listener registration.
 */
public interface ObservableParameters extends ManagedService {

    /**
     * Returns all the parameters represented by this model.
     */
    public DataSource[] getParameters();

    /**
     * Adds the given listener to this model.
     */
    public void addListener(ModelChangeListener listener);

    /**
     * Removes the given listener from this model.
     */
    public void removeListener(ModelChangeListener listener);
}
