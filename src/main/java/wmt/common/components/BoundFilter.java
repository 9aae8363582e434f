package wmt.common.components;

import unnamed.HierarchyNode;
import unnamed.ObjectFilter;

import wmt.common.framework.ContextId;

/**
 * Lets through the units of the partner type dialog's own context and of the partner that is
 * selected in it, so the protection panel shows the pair being made.
 */
final class BoundFilter implements ObjectFilter {
    private final PartnerTypeDialog dialog;

    private final ContextId currentUser;

    BoundFilter(PartnerTypeDialog dialog, ContextId currentUser) {
        this.dialog = dialog;
        this.currentUser = currentUser;
    }

    public final boolean applies(Object candidate) {
        ContextId contextId = ((HierarchyNode) candidate).getContextId();
        if (currentUser.equals(contextId)) {
            return true;
        }
        Object partner = dialog.partnerSelection.getRawValue();
        return partner != null && partner.equals(contextId);
    }
}
