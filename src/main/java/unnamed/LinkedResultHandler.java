package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Combines the linked results of the two sides of a protected pair: a link counts as linked when
 * both sides report it, so the two values are the same and the first side's value is kept.
 */
final class LinkedResultHandler implements Handler2 {

    public final Object combine(PropertyKey key, Object first, Object second) {
        return first != null ? first : second;
    }
}
