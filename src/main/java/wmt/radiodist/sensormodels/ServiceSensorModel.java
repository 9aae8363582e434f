/*
 * Polls a service name and type through an ObjectPoller built with a ModelRefreshHandler for this
 * model, and exposes them as a label and a ServiceDescriptor. The rate, enable, start and stop
 * hooks pass to the poller. refreshFromService updates both fields, and it starts the model and
 * fires a change only when values are available.
 */
package wmt.radiodist.sensormodels;

public final class ServiceSensorModel extends wmt.common.framework.ManagedModel implements wmt.common.sensormodels.ProtocolDescriptor {
    final unnamed.ObjectPoller service;
    private String name;
    /**
     * Null until the first refresh with values, and null again whenever values are unavailable.
     */
    unnamed.ServiceDescriptor value;

    public ServiceSensorModel(wmt.common.framework.DataSource context, wmt.common.framework.Locatable locatable, unnamed.PublisherSource publisherSource) {
        super(context);
        this.name = null;
        this.service = new unnamed.ObjectPoller(publisherSource, locatable, new syviza.definition.ObjectDef[]{syviza.definition.MibDefinitions.serviceName, syviza.definition.MibDefinitions.serviceType}, new ModelRefreshHandler(this));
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

    public final unnamed.ServiceDescriptor getDescriptor() {
        return this.value;
    }

    public final String getLabel() {
        return this.name;
    }

    private void setName(String str) {
        // A null name throws here, before the descriptor is touched.
        if (str == null) {
            throw new NullPointerException();
        }
        this.name = str;
    }

    static void refreshFromService(ServiceSensorModel model) {
        if (model.service.isAvailable()) {
            model.setName((String) model.service.getValue(syviza.definition.MibDefinitions.serviceName));
            unnamed.ServiceDescriptor descriptor = unnamed.ServiceDescriptor.fromValue(((unnamed.IntHolder) model.service.getValue(syviza.definition.MibDefinitions.serviceType)).intValue());
            model.value = descriptor;
            model.start();
            model.fireChange();
            return;
        }
        // When values are unavailable, the label shows the not-available message and the
        // descriptor is cleared, but the model is neither started nor notified.
        model.setName(unnamed.Messages.notAvailableLabel.format(new String[0]));
        model.value = null;
    }
}
