/*
 * Rebuilds a PartnerTypeDialog's types list from a selection source and the dialog's partner map.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.ValueSource2;

import unnamed.TypeEntry;
import unnamed.Refreshable3;

final class SelectionRefreshTask implements Refreshable3 {

    public final void getSources() {
        // When both values are present, the selection is passed through TypeEntry.strip and the
        // labels are refreshed after the list. Otherwise the list is rebuilt from an empty list
        // and map, and the labels are left alone.
        if (selection.hasValue() && owner.partnerSource.hasValue()) {
            owner.refreshTypesList(TypeEntry.strip((Collection) selection.getValue()),
                                        (Map) owner.partnerSource.getValue());
            owner.refreshLabels();
        }
        else {
            owner.refreshTypesList(new ArrayList(), new HashMap());
        }
    }

    final private PartnerTypeDialog owner;

    final private ValueSource2 selection;

    SelectionRefreshTask(PartnerTypeDialog dlg, ValueSource2 vs) {
        this.owner = dlg;
        this.selection = vs;
    }

}
