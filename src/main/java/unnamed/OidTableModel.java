package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.DisplayStatus;
import wmt.common.framework.EventOID;
import wmt.common.sensormodels.ModelUpdateListener;

/**
 * A table of event entries of one device: each entry has the event OIDs of its status, mode,
 * level, alarm, threshold, counter, limit and an optional extra object, which a subclass builds
 * from the entry's index. The resolver gives the events behind the OIDs and the listener hears of
 * their updates; each entry's indicator set (its index) holds its status: degraded while the
 * event of its status OID is active, else normal.
 */
public abstract class OidTableModel extends AlarmEventMonitor {
    private int entryCount;

    protected OidTableModel(String name, EventOIDResolver resolver, ModelUpdateListener listener, DataSource device) {
        super(name, resolver, listener, device);
    }

    /** Sets how many entries the table has; their indexes run from 0. */
    protected final void setEntryCount(int count) {
        entryCount = count;
    }

    protected final void initialize() {
        for (int i = 0; i < entryCount; i++) {
            addIndicator(i, DisplayStatus.DEGRADED, createAlarmHandler(getStatusOid(i), false));
            addIndicator(i, DisplayStatus.NORMAL, createAlarmHandler(getStatusOid(i), true));
        }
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
