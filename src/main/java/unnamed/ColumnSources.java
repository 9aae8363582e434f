package unnamed;

/**
 * The owner that a ProxyFactory column source is created for.
 */
final class ColumnSources {
}
