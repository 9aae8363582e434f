/*
 * A low/high/total sample whose fields are set only in the constructor; combine merges several
 * samples into one summary.
 */
package wmt.common.components;

import unnamed.LabelFormatter;

public final class HighLowValue
    implements TimelineHighLowValueInterface, Model 
{

    /**
     * vs needs at least one element, and vs[0] seeds the fold: lowest low, highest high, mean of
     * the totals, and valid only if all are valid. For example, (1,5,10,valid) and
     * (2,8,20,invalid) give (1,8,15,invalid).
     */
    public Model combine(Model vs[]) {
        HighLowValue data = (HighLowValue)vs[0];
        boolean iFullChunk = data.valid;
        double dLow = data.low;
        double dHigh = data.high;
        double dPortsDataChunk = data.total;
        for (int i = 1; i < vs.length; i++) {
            HighLowValue data2 = (HighLowValue)vs[i];
            dLow = Math.min(dLow, data2.low);
            dHigh = Math.max(dHigh, data2.high);
            dPortsDataChunk += data2.total;
            iFullChunk &= data2.valid;
        }

        return new HighLowValue(dLow, dHigh, dPortsDataChunk / (double)vs.length, iFullChunk, iFullChunk);
    }

    public boolean isValid() {
        return valid;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    public double getTotal() {
        return total;
    }

    public HighLowValue(double low, double high, double total, boolean delta, boolean valid) {

        this.low = low;
        this.high = high;
        this.total = total;
        // The sample is valid only when both delta and valid are true; combine passes its result
        // as both, which leaves it unchanged.
        this.valid = delta && valid;
    }

    final static public ComponentFactory FORMATTER;

    static {
        new LabelFormatter("0.00E0", 1e-13);
        FORMATTER = new ThresholdRangeFactory();
    }

    private double low;

    private double high;

    private double total;

    private boolean valid;

}
