package unnamed;

import portal.publishers.Applier;
import portal.publishers.ValueSource2;

/**
 * Writes a value set on a computed boolean publisher to every one of its operands that accepts
 * writes.
 */
final class BooleanValueSetter implements Applier {
    public final void apply(Object value, ValueSource2[] sources) {
        Boolean flag = (Boolean) value;
        for (int i = 0; i < sources.length; i++) {
            if (sources[i].isEditable()) {
                sources[i].setValue(flag);
            }
        }
    }
}
