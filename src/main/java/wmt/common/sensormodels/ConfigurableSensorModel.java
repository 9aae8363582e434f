package wmt.common.sensormodels;

import unnamed.ContextValidator;

import wmt.common.framework.ManagedModel;

/***
 * Base class for a sensor which supports switchable time of day clocks
 */
public class ConfigurableSensorModel extends ManagedModel implements ChannelSource {

    /**
     * Set only when a setter actually changes a value; subclasses read it through isDaylightTime
     * and clear it with setDirty.
     */
    private boolean dirty = false;
    /**
     * Starts as NONE, which setClockSource rejects, so NONE here means no source has been chosen
     * yet.
     */
    private ClockSource clockSource = ClockSource.NONE;
    private int divider = 0;

    /**
     * Constructor
     *
     * @param uiPie   the service context
     */
    public ConfigurableSensorModel(wmt.common.framework.DataSource uiPie) {
        super(uiPie);
    }

    /**
     * Returns the time of day clock source
     */
    public final ClockSource getSource() {
        return clockSource;
    }

    /**
     * Returns the divider used for the selected clock source
     */
    public final int getChannel() {
        return divider;
    }

    /**
     * Sets the timeOfDay Clock Source
     */
    public final void setClockSource(ClockSource clockSource) {
        // A null source fails here; NONE is refused next, so once set the source is always PRIMARY
        // or SECONDARY.
        ContextValidator.requireNonNull(clockSource);
        if (clockSource == ClockSource.NONE) {
            throw new IllegalArgumentException();
        }
        // Setting the same source again leaves the pending-changes flag untouched.
        if (!clockSource.equals(this.clockSource)) {
            this.clockSource = clockSource;
            this.dirty = true;
        }
    }

    /**
     * Sets the clock divider
     */
    public final void setDivider(int divider) {
        // Any int is accepted; only a different value marks the model dirty.
        if (this.divider != divider) {
            this.divider = divider;
            this.dirty = true;
        }
    }

    protected void doStart() {
        // Listeners are notified before start runs.
        fireChange();
        start();
    }

    protected void doStop() {
    }

    protected void onRateChanged(int newRate) {
    }

    protected void onEnabledChanged(boolean enabled) {
    }

    /**
     * Returns true if the model has pending changes.
     */
    protected final boolean isDaylightTime() {
        return dirty;
    }

    /**
     * Sets the pending changes flag.
     */
    protected final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
