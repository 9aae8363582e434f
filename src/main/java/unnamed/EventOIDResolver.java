/*
 * Service that looks up the alarm definition for an event OID.
 */
package unnamed;

import wmt.common.framework.EventOID;

public interface EventOIDResolver extends wmt.common.framework.ManagedService {
    wmt.common.framework.AlarmDefinition resolve(EventOID eventOID);
}
