/*
 * Evaluator that builds a list of PortInfo entries, one for each component whose detected type is
 * supported. Once the dependency context accepts the factories source, each component's context
 * becomes a CircuitKey with fixed defaults, and two values required from the context under keys 1
 * and 2 for that context fill the PortInfo's text fields. A component in a child context is
 * reported with its parent's component but keeps its own context in the key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.ValueSource2;
import wmt.common.app.AppException;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.Origin;

public final class DetectedComponentPublisher implements Evaluator {
    private Factories source;
    private Scope serviceModel;

    public DetectedComponentPublisher(Factories factories, Scope scope) {
        this.source = factories;
        this.serviceModel = scope;
    }

    /**
     * Value 1 is required through the mapping's first part and value 2 through its second, then
     * PortInfo gets value 2 before value 1; both must hold Strings or the casts throw.
     */
    private static void addComponentEntry(Scope scope, DependencyContext i, List list, ComponentInfo componentInfo, ContextId contextId) throws AppException {
        CircuitKey circuitKey = new CircuitKey(InterfaceType.ANY, contextId, ChannelType2.UNMAPPED, componentInfo.getDetectedComponentType(), PortKind.ethernetAndTdm, 1L, Origin.DETECTED);
        Mapping mapping = Mapping.of(scope.withFramework(contextId));
        ValueSource2 valueSource1 = (ValueSource2) i.require(Pair.create(ValueHolder3.boxInt(1), contextId), mapping.getFirst());
        ValueSource2 valueSource2 = (ValueSource2) i.require(Pair.create(ValueHolder3.boxInt(2), contextId), mapping.getSecond());
        list.add(new PortInfo(circuitKey, "", (String) valueSource2.getValue(), (String) valueSource1.getValue(), null, false));
    }

    public final Object evaluate(DependencyContext i) throws AppException {
        // When addAndCheck returns false the result is null, not an empty list.
        if (i.addAndCheck(this.source)) {
            ArrayList list = new ArrayList();
            for (ComponentInfo component : (List<ComponentInfo>) this.source.getComponents()) {
                ComponentInfo candidate;
                if ((candidate = component).getDetectedComponentType().isSupported()) {
                    ContextId contextId;
                    if ((contextId = candidate.getContextId()).hasParent()) {
                        // child contexts are reported with their parent's component
                        addComponentEntry(this.serviceModel, i, list, this.source.getEntry(contextId.getParent().getName()).getComponent(), contextId);
                    } else {
                        addComponentEntry(this.serviceModel, i, list, candidate, contextId);
                    }
                }
            }
            return list;
        }
        return null;
    }
}
