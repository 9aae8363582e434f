package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * One channel's entry in a sensor set's list of per-channel outputs; a channel past the end of
 * the list reads the set's average. Editing the entry writes a new list with that entry replaced.
 */
public final class OutputSlot implements Operation {
    private final int index;
    private final OperationScalar outputs;
    private final ValueSource2 average;

    OutputSlot(int index, OperationScalar outputs, ValueSource2 average) {
        this.index = index;
        this.outputs = outputs;
        this.average = average;
    }

    public final Object operate() {
        final List values = (List)outputs.getValue();
        if (values != null && index < values.size())
            return values.get(index);
        return average.getValue();
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { outputs, average };
    }

    public final void inverse(Object edited) {
        final List values = (List)outputs.getValue();
        if (values == null || index >= values.size())
            return;
        final List copy = new ArrayList(values);
        copy.set(index, edited);
        outputs.matches(copy);
    }
}
