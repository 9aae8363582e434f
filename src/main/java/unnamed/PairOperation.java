/*
 * Links two sources through a frame. operate reads the first source's value as a Mode, passes that
 * Mode's frame to matches on the second source and returns the frame. inverse passes a given frame
 * straight to the second source. getOperands lists both sources, first and then second.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.Frame;

final class PairOperation implements Operation {
    private ValueSource2 first;
    private ValueSource2 second;

    PairOperation(ValueSource2 firstSource, ValueSource2 secondSource) {
        this.first = firstSource;
        this.second = secondSource;
    }

    public final void inverse(Object value) {
        Frame frame = (Frame)value;
        this.second.matches(frame);
    }

    public final Object operate() {
        Frame frame = ((Mode)this.first.getValue()).getFrame();
        this.second.matches(frame);
        return frame;
    }

    public final PublishedValue2[] getOperands() {
	return new ValueSource2[] {this.first,this.second};
    }
}
