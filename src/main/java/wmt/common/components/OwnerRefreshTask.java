/*
 * Reloads a PartnerTypeDialog's partner list from its selected EntryGroup and partner map while
 * partnerBinder is bound, and with null for both otherwise.
 */
package wmt.common.components;

import java.util.Map;

import unnamed.Refreshable3;

final class OwnerRefreshTask implements Refreshable3 {

    public final void getSources() {
        if (owner.partnerBinder.isBound()) {
            owner.refreshPartnerList((EntryGroup) owner.typeSelection.getValue(), (Map) owner.partnerSource.getValue());
        }
        else {
            owner.refreshPartnerList(null, null);
        }
    }

    final private PartnerTypeDialog owner;

    OwnerRefreshTask(PartnerTypeDialog ptd) {
        this.owner = ptd;
    }

}
