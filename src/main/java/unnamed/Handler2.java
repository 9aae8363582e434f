package unnamed;

import wmt.common.framework.PropertyKey;
import wmt.common.framework.ProtectionType;

/**
 * Combines two values of the same property into one, as when the values of two sides or two
 * sources are merged.
 */
public interface Handler2 {
    Object combine(PropertyKey key, Object first, Object second);

    /** Combines the values of the two members of a protected pair, keyed by its plan. */
    default Object apply(ProtectionType plan, Object first, Object second) {
        return combine(plan, first, second);
    }
}
