/*
 * Evaluator that returns null unless slot protection is enabled for its context. When it is, the
 * evaluator resolves the resource request in both the second and the third key of the protection
 * info, and returns a KeyedOperation over the two results with the request's keep-alive flag.
 * Protection info is read on each evaluation, and vars are ignored.
 */
package portal.publishers;

import unnamed.PublisherSource;
import unnamed.ProtectionInfo;
import unnamed.ResourceRequest;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;

final class RowLookupOperator implements Evaluator2 {
    private SlotProtectionManager manager;
    private ContextId contextId;
    private PublisherSource source;
    private ResourceRequest request;

    RowLookupOperator(SlotProtectionManager pm, ContextId id, PublisherSource ps, ResourceRequest rr) {
        manager = pm;
        contextId = id;
        source = ps;
        request = rr;
    }

    public final Object evaluate(ValueSource2[] vars) {
        ProtectionInfo info = manager.getProtectionInfo2(contextId);
        if(!info.isEnabled()) return null;

        ResourceRequest slotReq = request.withContext(info.getSecondKey());
        ValueSource2 ownerInst = source.resolveQuery(slotReq);
        ResourceRequest idReq = request.withContext(info.getThirdKey());
        ValueSource2 ownerId = source.resolveQuery(idReq);
        return new KeyedOperation(info, request, request.isKeepAlive(), ownerInst, ownerId);
    }
}
