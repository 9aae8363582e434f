package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Combines two values of the same property into one, as when the values of two sides or two
 * sources are merged.
 */
public interface Handler2 {
    Object combine(PropertyKey key, Object first, Object second);
}
