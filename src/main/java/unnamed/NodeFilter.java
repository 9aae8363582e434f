/*
 * Accepts a value, cast to StatusLevel, only when it reports complete.
 */
package unnamed;

final class NodeFilter implements ObjectFilter {
    NodeFilter(FilterableSource source){

    }

    public final boolean applies(Object value) {
        return ((StatusLevel) value).isComplete();
    }
}
