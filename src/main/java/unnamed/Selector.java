package unnamed;

/**
 * Picks what a combined publisher fetches within a section of a list; the combiner reads it from
 * the selector source together with the section.
 */
public interface Selector {
}
