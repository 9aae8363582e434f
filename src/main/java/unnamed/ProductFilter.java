/*
 * Accepts every CircuitKey while filtering is off; while it is on, rejects those whose details are
 * marked excluded.
 */
package unnamed;

final class ProductFilter implements ObjectFilter
{

    ProductFilter(boolean filterEnabled)
    {
        super();
        this.filterEnabled = filterEnabled;
    }

    public final boolean applies(Object candidate)
    {
        CircuitKey key = (CircuitKey)candidate;
        return !filterEnabled || !key.getDetails().isExcluded();
    }

    private boolean filterEnabled;
}
