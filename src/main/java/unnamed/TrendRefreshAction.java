package unnamed;

/**
 * Rebuilds the trend periods of its source whenever one of the source's inputs changes.
 */
final class TrendRefreshAction implements Refreshable3 {
    private final TrendSource source;

    TrendRefreshAction(TrendSource source) {
        this.source = source;
    }

    public final void getSources() {
        TrendSource.rebuildRows(source);
    }
}
