/*
 * Labels the rate value and ignores its members: a value strictly between 0 and 1 reads "<1 Mbps",
 * and anything else, including 0, goes through the default suffix format.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class RateCapLabelFormatter implements Evaluator2 {

    private ValueSource2 rate;

    RateCapLabelFormatter(TrafficPanel owner, ValueSource2 BW) {
        super();
        this.rate = BW;
    }

    public Object evaluate(ValueSource2[] members) {
        if (((IntHolder) this.rate.getValue()).floatValue() < 1 && ((IntHolder) this.rate.getValue()).floatValue() > 0) {
            return "<1 Mbps";
        } else {
            return SuffixFormat.defaultFormat.format((Number) this.rate.getValue());
        }
    }

}
