/*
 * Formats the builder's outputC with the default suffix format and puts "index/" in front when the
 * index value is zero or more; a negative index leaves the bare rate.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class RateLabelFormatter implements Evaluator2 {
    private ValueSource2 index;
    private LinkPublisherBuilder rateSource;

    RateLabelFormatter(LinkPublisherBuilder rateSource, ValueSource2 index) {
        this.rateSource = rateSource;
        this.index = index;
    }

    public Object evaluate(ValueSource2[] members) {
        String label = SuffixFormat.defaultFormat.format((Number) this.rateSource.outputC.getValue());
                
        int index = ((IntHolder) this.index.getValue()).intValue();
        if (index >= 0) {
            label = index + "/" + label;
        }

        return label;
    }
}
