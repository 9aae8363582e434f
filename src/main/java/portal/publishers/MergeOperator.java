/*
 * Evaluator that builds a KeyedOperation for a field query, shaped by the slot protection of its
 * context. With protection enabled, the query is resolved in both the second and the third key of
 * the protection info, and both tables become operands, with the query's keep-alive flag.
 * Otherwise the query is resolved as given, keep-alive is false and the second operand is null.
 * Protection info is read on each evaluation.
 */
package portal.publishers;

import unnamed.FieldQuery;
import unnamed.ProtectionInfo;
import unnamed.PublisherSource;
import unnamed.RowSetOperation;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;

final class MergeOperator implements Evaluator2 {
    private SlotProtectionManager manager;
    private ContextId contextId;
    private PublisherSource source;
    private FieldQuery query;

    MergeOperator(SlotProtectionManager pm, ContextId id, PublisherSource ps, FieldQuery rr) {
        manager = pm;
        contextId = id;
        source = ps;
        query = rr;
    }

    public final Object evaluate(ValueSource2[] vars) {
        ProtectionInfo info = manager.getProtectionInfo2(contextId);
        if(info.isEnabled()) {
            FieldQuery q1 = query.forContext(info.getSecondKey());
            TableView ownerInst = source.resolveTable(q1);
            FieldQuery q2 = query.forContext(info.getThirdKey());
            TableView ownerId = source.resolveTable(q2);
            return new KeyedOperation(info, query, query.isKeepAlive(), RowSetOperation.ofOperand(ownerInst), RowSetOperation.ofOperand(ownerId));
        } else {
            TableView operand = source.resolveTable(query);
            return new KeyedOperation(info, query, false, RowSetOperation.ofOperand(operand), null);
        }
    }
}
