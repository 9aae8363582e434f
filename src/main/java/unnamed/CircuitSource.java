package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * The circuits of the terminal by end: each end of a TDM or Ethernet and TDM circuit gives the
 * circuit filter of its context and connectable, and each filter gets the contexts of both ends
 * of every circuit on it. Ends without a valid context are left out.
 */
final class CircuitSource {
    private CircuitSource() {
    }

    static ValueSource2 create(Scope scope) {
        MutableTable circuits = ContextFactory.createSession(scope);
        return new FunctionPublisher(new EndsFunction(circuits), circuits);
    }

    private static boolean isEnd(Object context) {
        return context instanceof ContextId && context != ContextId.invalid;
    }

    /** Gathers the end contexts of each circuit filter from the circuit rows. */
    private static final class EndsFunction implements Evaluator2 {
        private final MutableTable circuits;

        EndsFunction(MutableTable circuits) {
            this.circuits = circuits;
        }

        public final Object evaluate(ValueSource2[] sources) {
            Map result = new HashMap();
            for (int row = 0; row < circuits.getRowCount(); row++) {
                Object type = circuits.getValue(row, ContextFactory.context3);
                if (type != InterfaceType.ethernetAndTdm && type != InterfaceType.tdm) {
                    continue;
                }
                Set ends = new HashSet();
                PublisherTriple[] bindings = ContextFactory.contextBindings;
                for (int k = 0; k < bindings.length; k++) {
                    Object context = circuits.getValue(row, bindings[k].secondary);
                    if (isEnd(context)) {
                        ends.add(context);
                    }
                }
                for (int k = 0; k < bindings.length; k++) {
                    Object context = circuits.getValue(row, bindings[k].secondary);
                    if (isEnd(context)) {
                        CircuitFilter filter = new CircuitFilter((ContextId) context,
                                InterfaceType.ethernetAndTdm,
                                (ChannelType2) circuits.getValue(row, bindings[k].tertiary));
                        ((Set) CollectionUtils.putIfAbsent(result, filter, new HashSet())).addAll(ends);
                    }
                }
            }
            return result;
        }
    }
}
