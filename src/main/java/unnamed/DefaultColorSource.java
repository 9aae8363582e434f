package unnamed;

/**
 * The colours and legend used where an entry gives none of its own: the defaults that the colour
 * source and legend interfaces give.
 */
final class DefaultColorSource implements ColorSource, LegendView {
}
