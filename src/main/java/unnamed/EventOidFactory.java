/*
 * Builds the event OIDs for a table of 32 entries, each as the base OID plus a fixed path and the
 * entry number. The entry number is index + 1, so index 0 is entry 1. Status, mode, level and
 * limit share the .3.1.1.<n> branch with last parts 1 to 4. Alarm, extra and threshold use
 * .4.1.<n> with 1, 2 and 3, and the counter uses .4.2.<n>.2.
 */
package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.EventOID;
import wmt.common.sensormodels.ModelUpdateListener;

public final class EventOidFactory extends OidTableModel {
    private final String baseOid;
    private final boolean hasExtra;

    public EventOidFactory(String name, EventOIDResolver resolver, ModelUpdateListener listener, String baseOid, boolean hasExtra, DataSource device) {
	super(name,resolver,listener,device);
	this.baseOid = baseOid;
        this.hasExtra = hasExtra;
	this.setEntryCount(32);
    }

    protected final EventOID getStatusOid(int index) {
        // For example, base B and index 0 give B.3.1.1.1.1.
        return new EventOID(this.baseOid + ".3.1.1." + (index + 1) + ".1");
    }

    protected final EventOID getModeOid(int index) {
        return new EventOID(this.baseOid + ".3.1.1." + (index + 1) + ".2");
    }

    protected final EventOID getLevelOid(int index) {
        return new EventOID(this.baseOid + ".3.1.1." + (index + 1) + ".3");
    }

    protected final EventOID getAlarmOid(int index) {
        return new EventOID(this.baseOid + ".4.1." + (index + 1) + ".1");
    }

    protected final EventOID getThresholdOid(int index) {
        return new EventOID(this.baseOid + ".4.1." + (index + 1) + ".3");
    }

    protected final EventOID getCounterOid(int index) {
        return new EventOID(this.baseOid + ".4.2." + (index + 1) + ".2");
    }

    protected final EventOID getLimitOid(int index) {
        return new EventOID(this.baseOid + ".3.1.1." + (index + 1) + ".4");
    }

    protected final EventOID getExtraOid(int index) {
        // Without the extra branch this returns null, so callers must allow for no OID.
        if (!this.hasExtra) {
            return null;
        }
        return new EventOID(this.baseOid + ".4.1." + (index + 1) + ".2");
    }
}
