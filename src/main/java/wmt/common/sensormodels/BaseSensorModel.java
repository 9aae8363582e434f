package wmt.common.sensormodels;

import unnamed.MacAddress;
import unnamed.RowIndexed;

import wmt.common.framework.ManagedModel;

/**
 * Base class for sensor models which keep a state value.
 */
public abstract class BaseSensorModel extends ManagedModel implements SensorStateSource {

    /**
     * Stores the "state" of this sensor.
     */
    private MacAddress state = new MacAddress(RowIndexed.DEFAULT_BYTES);

    /**
     * Constructor
     *
     * @param uiPie the service context
     */
    public BaseSensorModel(wmt.common.framework.DataSource uiPie) {
        super(uiPie);
    }

    /**
     * Template method which starts up the sensor's initialization process.
     */
    protected void doStart() {
        // Listeners are told of the change before start runs; subclasses overriding doStart should
        // keep this order.
        fireChange();
        start();
    }

    /**
     * Template method which initiates the sensor's stopping process.
     */
    protected void doStop() {
        // no implementation, but subclasses may override
    }

    /**
     * Template method which propagates a new change rate to subclasses.
     */
    protected void onRateChanged(final int newRate) {
        // no implementation, but subclasses may override
    }

    /**
     * Template method which propagates an "enabled" state change to subclasses.
     */
    protected void onEnabledChanged(final boolean enabled) {
        // no implementation, but subclasses may override
    }

    /**
     * Sets the sensor's state value.
     */
    public final void setState(MacAddress newState) {
        // Stored as given, with no null check and no change notification.
        this.state = newState;
    }

    /**
     * Returns the sensor's state value.
     */
    public final MacAddress getState() {
        return state;
    }
}
