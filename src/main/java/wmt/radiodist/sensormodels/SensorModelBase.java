/*
 * Base for models that read a table of instances through a PollingSensorModel and keep one
 * supplied model per instance read. The poller calls back through ModelCallback. populate asks the
 * subclass's createModel for a fresh model only to list its fields. applyValues builds another
 * model for the reply's instance, copies each value into the matching field and appends the model
 * to the list that getModels returns. doStart refreshes the poller once, and not again until
 * doStop.
 */
package wmt.radiodist.sensormodels;

public abstract class SensorModelBase extends wmt.common.framework.ManagedModel implements ModelCallback {
    private final PollingSensorModel poller;
    /**
     * Grows by one on every applyValues; nothing in this class removes entries.
     */
    private final java.util.List models;
    private boolean started;

    public SensorModelBase(wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, int interval, unnamed.ManagedIntegerField boundedIntegerValue, BucketFactory bucketFactory) {
        super(context);
        this.models = new java.util.ArrayList();
        this.started = false;
        this.poller = new PollingSensorModel(this, getDispatcher(), addressedTarget, locatable, interval, boundedIntegerValue, bucketFactory);
    }

    protected final void onRateChanged(int rate) {
    }

    protected final void onEnabledChanged(boolean enabled) {
    }

    protected final void doStart() {
        if (!this.started) {
            this.poller.refresh();
            this.started = true;
        }
    }

    protected final void doStop() {
        this.poller.stop();
        this.started = false;
    }

    protected abstract unnamed.ValueSupplier3 createModel(unnamed.DottedValue dottedValue);

    protected final java.util.List getModels() {
        return this.models;
    }

    public final void populate(unnamed.Transaction transaction, unnamed.DottedValue dottedValue) {
        unnamed.BoundField[] fields = createModel(dottedValue).getValue().getFields();
        for (int i = 0; i < fields.length; i++) {
            // Each field's request is built for the poller's current position.
            transaction.addEntry(fields[i].getDaBase(this.poller.getPosition()));
        }
    }

    public final void populateDefaults(unnamed.Transaction transaction) {
    }

    public final void applyValues(Object[] values) {
        // The instance is taken from the reply values themselves.
        unnamed.ValueSupplier3 model = createModel(unnamed.ProtocolObjects.instanceOf(values));
        unnamed.BindingSet bindings = model.getValue();
        unnamed.BoundField[] fields = bindings.getFields();
        // The reply must hold exactly one value per field, in field order.
        assert fields.length == values.length;
        // The finally block ends the update even if a field throws something other than
        // ValueException.
        bindings.beginUpdate();
        try {
            for (int i = 0; i < fields.length; i++) {
                unnamed.BoundField boundField = fields[i];
                try {
                    boundField.setDaBase((unnamed.ProtocolObject) values[i]);
                } catch (wmt.common.framework.ValueException e) {
                    if (boundField.isReadOnly()) {
                        e.printStackTrace();
                    }
                }
            }
            this.models.add(model);
        } finally {
            bindings.endUpdate();
        }
    }

    public final unnamed.DottedValue filter(unnamed.DottedValue dottedValue, Object[] values) {
        // Instances pass through unchanged.
        return dottedValue;
    }

    public final void resume() {
        start();
    }
}
