/*
 * Builds a label from the localized mode label, a space and the speed label of the Mode held by
 * the first input.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ModelHost;

final class LabelFormatter2 implements Evaluator2 {

    LabelFormatter2(ModelHost host) {
    }

    public final Object evaluate(ValueSource2[] inputs) {
        ValueSource2 source = inputs[0];
        final String cfg = Messages.modeLabel.format(new String[0]);
        final Mode mode = (Mode) source.getValue();

        return cfg + " " + mode.getSpeed().getLabel();

    }
}
