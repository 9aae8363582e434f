package portal.publishers;

/**
 * Helpers that turn tables into single published values.
 */
public final class PublisherUtil {
    private PublisherUtil() {
    }

    /**
     * The first row's value in the column, kept by a publisher that follows the table.
     */
    public static ValueSource2 wrapCached(Table table, Column column) {
        return ColumnPublisher.publishValue(table, column, null);
    }
}
