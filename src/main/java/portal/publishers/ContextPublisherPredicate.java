package portal.publishers;

import unnamed.ComponentInfo;
import unnamed.ObjectFilter;

/**
 * Accepts the components whose contexts have publishers: those that are there, not ghosted.
 */
final class ContextPublisherPredicate implements ObjectFilter {
    public final boolean applies(Object candidate) {
        return !((ComponentInfo) candidate).isGhosted();
    }
}
