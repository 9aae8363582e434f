/*
 * Polls two objects, the clock source and the clock divider, through an ObjectPoller and copies
 * them into the configurable model's state. The poller is given a ModelUpdateHandler for this
 * model, whose callback runs refreshFromConfig. The rate, enable, start and stop hooks pass
 * straight to the poller.
 */
package wmt.radiodist.sensormodels;

public final class ConfiguredSensorModel extends wmt.common.sensormodels.ConfigurableSensorModel {
    private unnamed.ObjectPoller service;

    public ConfiguredSensorModel(String name, unnamed.PublisherSource publisherSource, wmt.common.framework.Locatable locatable, wmt.common.framework.DataSource context) {
        super(context);
        this.service = null;
        this.service = new unnamed.ObjectPoller(publisherSource, locatable, new syviza.definition.ObjectDef[]{syviza.definition.MibDefinitions.clockSource, syviza.definition.MibDefinitions.clockDivider}, new ModelUpdateHandler(this));
    }

    protected final void onRateChanged(int rate) {
        this.service.setRate(getRate());
    }

    protected final void onEnabledChanged(boolean enabled) {
        this.service.setEnabled(enabled);
    }

    protected final void doStart() {
        this.service.start();
    }

    protected final void doStop() {
        this.service.stop();
    }

    public final void refreshFromConfig() {
        // Until the poller has values, nothing is changed and the model is not started.
        if (!this.service.isAvailable()) {
            return;
        }
        setDirty(false);
        try {
            setClockSource(wmt.common.sensormodels.ClockSource.fromValue(((Number) this.service.getValue(syviza.definition.MibDefinitions.clockSource)).intValue()));
        } catch (Exception e) {
            // a clock source value that cannot be mapped leaves the current one in place
        }
        // This conversion is not guarded, so an exception here leaves the method before start
        // runs.
        setDivider(((Number) this.service.getValue(syviza.definition.MibDefinitions.clockDivider)).intValue());
        start();
        // A change event goes out only when isDaylightTime reports true after the new values are
        // set.
        if (isDaylightTime()) {
            fireChange();
        }
    }
}
