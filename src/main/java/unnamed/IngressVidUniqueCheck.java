/*
 * Evaluator that wraps the current list of ingress VIDs from its source in a uniqueness check,
 * whose message is built from the INGRESS_VID descriptor text.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class IngressVidUniqueCheck implements Evaluator2 {
    private ValueSource2 source;

    IngressVidUniqueCheck(ValueSource2 source) {
        this.source = source;
    }

        public final Object evaluate(ValueSource2[] values) {
        List vids = (List) this.source.getValue();
        return new UniqueValuesCheck(vids, new StringBuffer().append(ConfigParameter.INGRESS_VID.getDescriptorText()).append(" must be Unigue").toString());
    }
}
