package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Whether the DPP channel is present: the mode check (third source) must hold and the channel
 * table (first source) must have rows.
 */
final class ContextPresenceFunction implements Evaluator2 {

    public final Object evaluate(ValueSource2[] sources) {
        if (!Boolean.TRUE.equals(sources[2].getValue())) {
            return Boolean.FALSE;
        }
        Object table = sources[0].getValue();
        return Boolean.valueOf(table instanceof Table && ((Table) table).getRowCount() > 0);
    }
}
