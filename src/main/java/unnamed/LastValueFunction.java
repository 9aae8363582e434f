/*
 * Gives the highest mapped index for the ring the scope belongs to, or 0 if there is none.
 */
package unnamed;

import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

final class LastValueFunction implements Evaluator2 {
    private Scope owner;
    private SlotProtectionManager resolver;
    private ValueSource2 mapSource;


    LastValueFunction(Scope scope, SlotProtectionManager pm, ValueSource2 connectionMap) {
        this.owner = scope;
        this.resolver = pm;
        this.mapSource = connectionMap;
    }

    public final Object evaluate(ValueSource2[] args) {
        ContextId framework = this.owner.getFramework();
        // A context that is not itself a ring is replaced by the first key of its protection info,
        // but only when that info is enabled.
        if (!framework.isRing()) {
            ProtectionInfo info;
            if ((info = this.resolver.getProtectionInfoByChild2(framework)).isEnabled()) {
                framework = info.getFirstKey();
            }
        }

        if (framework.isRing()) {
            CircuitFilter key = new CircuitFilter(framework, InterfaceType.ethernetAndTdm, ChannelType2.ETH_TDM);
            Map mapByFilter = (Map)this.mapSource.getValue();
            SortedSet mappedNodes;
            // The set is sorted, so last() is its largest element; for {2, 5, 9} the result is 9.
            // A missing or empty set falls through to 0.
            if ((mappedNodes = (SortedSet)mapByFilter.get(key)) != null && mappedNodes.size() > 0) {
                return (Integer)mappedNodes.last();
            }
        }

        return ValueHolder3.boxInt(0);
    }


}
