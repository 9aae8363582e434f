package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Combines two values by taking the smaller one.
 */
public final class MinCombiner implements Handler2 {

    /**
     * The state argument is ignored.
     */
    public final Object combine(final PropertyKey state, final Object a, final Object b) {

        final IntHolder ia = (IntHolder) a;
        final IntHolder ib = (IntHolder) b;

        return IntHolder.min(ia, ib);
    }
}
