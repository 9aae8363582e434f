package unnamed;

/**
 * Picks the units that the source's description names: those whose status is worth reporting.
 */
final class DescriptionFilter implements ObjectFilter {

    private final FilterableSource owner;

    DescriptionFilter(FilterableSource owner) {
        this.owner = owner;
    }

    public final boolean applies(Object status) {
        return ((StatusLevel) status).isReportable();
    }
}
