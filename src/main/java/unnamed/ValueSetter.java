/*
 * Applier that passes each applied value, cast to Boolean, to the target source's matches; a
 * non-Boolean value throws ClassCastException, and the array argument is ignored.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.ValueSource2;

    final class ValueSetter implements Applier {

    ValueSetter(final ValueSource2 source) {
        target = source;
    }

    @Override
    public final void apply(final Object value, final ValueSource2[] ddarray) {
        target.matches((Boolean) value);
    }

    private ValueSource2 target;
}
