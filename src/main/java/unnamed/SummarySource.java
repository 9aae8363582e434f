package unnamed;

import portal.publishers.ValueSource2;

/**
 * The summary a control panel shows at the right of a context's row: the context's detail text.
 */
final class SummarySource {

    private SummarySource() {
    }

    static ValueSource2 forContext(Scope scope) {
        return Mapping.forContext(scope).getDetailSource();
    }
}
