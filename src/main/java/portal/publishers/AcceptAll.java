package portal.publishers;

import unnamed.ObjectFilter;

/**
 * A filter that accepts every candidate.
 */
public final class AcceptAll implements ObjectFilter {
    public final boolean applies(Object candidate) {
        return true;
    }
}
