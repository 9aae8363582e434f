/*
 * Evaluator that returns null unless protection is enabled for its context. When it is, the
 * evaluator takes two models from the provider, one for the scope moved to the protection info's
 * second key and one for its third key, and builds a KeyedOperation over them, keyed by the
 * provider's class, without keep-alive. A second key that is not a slot is only reported on
 * standard output, and evaluation continues.
 */
package portal.publishers;

import unnamed.ModelProvider;
import unnamed.ProtectionInfo;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;

final class MergeScalarOperator implements Evaluator2 {
    private SlotProtectionManager manager;
    private ContextId contextId;
    private ModelProvider provider;
    private Scope scope;

    MergeScalarOperator(SlotProtectionManager pm, ContextId id, ModelProvider prov, Scope scope0) {
        manager = pm;
        contextId = id;
        provider = prov;
        scope = scope0;
    }

    public final Object evaluate(ValueSource2[] vars) {
        ProtectionInfo info = manager.getProtectionInfo2(contextId);
        if(!info.isEnabled()) return null;

        ContextId context = info.getSecondKey();
        if(!context.isSlot()) {
            System.out.println("MergeScalar.create(...).new CombinedScalarOperator<ComplexOperator<Type>>() {...}::operate");
        }

        Scope scope1 = scope.withFramework(context);
        ValueSource2 ownerInst = provider.provideModel(scope1);
        Scope scope2 = scope.withFramework(info.getThirdKey());
        ValueSource2 ownerId = provider.provideModel(scope2);
        return new KeyedOperation(info, provider.getClass(), false, ownerInst, ownerId);
    }
}
