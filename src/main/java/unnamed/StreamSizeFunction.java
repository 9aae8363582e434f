package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Adds up the slot sizes of a stream's list into one SlotDefinition: the total size the stream's
 * slots offer for each port type.
 */
final class StreamSizeFunction implements Evaluator2 {

    private SensorStreams owner;

    StreamSizeFunction(SensorStreams owner) {
        this.owner = owner;
    }

    public Object evaluate(ValueSource2[] params) {
        SlotDefinition total = new SlotDefinition();
        Iterator i = ((List) this.owner.maxStream.getValue()).iterator();
        while (i.hasNext()) {
            total = total.sum((SlotDefinition) i.next());
        }
        return total;
    }
}
