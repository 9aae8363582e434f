package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.EventOID;
import wmt.common.framework.MonitoringService;
import wmt.common.sensormodels.ModelUpdateListener;

/**
 * A table of event entries of one device: each entry has the event OIDs of its status, mode,
 * level, alarm, threshold, counter, limit and an optional extra object, which a subclass builds
 * from the entry's index. The resolver gives the events behind the OIDs and the listener hears of
 * their updates; the table is a service of the device that waits for both.
 */
public abstract class OidTableModel extends MonitoringService {
    private final String name;
    private final EventOIDResolver resolver;
    private final ModelUpdateListener listener;
    private final DataSource device;
    private int entryCount;

    protected OidTableModel(String name, EventOIDResolver resolver, ModelUpdateListener listener, DataSource device) {
        super(device);
        this.name = name;
        this.resolver = resolver;
        this.listener = listener;
        this.device = device;
        addServiceDependencies(resolver, listener);
    }

    /** Sets how many entries the table has; their indexes run from 0. */
    protected final void setEntryCount(int count) {
        entryCount = count;
    }

    protected abstract EventOID getStatusOid(int index);

    protected abstract EventOID getModeOid(int index);

    protected abstract EventOID getLevelOid(int index);

    protected abstract EventOID getAlarmOid(int index);

    protected abstract EventOID getThresholdOid(int index);

    protected abstract EventOID getCounterOid(int index);

    protected abstract EventOID getLimitOid(int index);

    /** May give null where the entries have no extra object. */
    protected abstract EventOID getExtraOid(int index);
}
