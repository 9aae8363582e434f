package unnamed;

import portal.publishers.Column;

/**
 * The three columns under which an allocation row of one side of a circuit keeps its end: the
 * first index (primary), the slot (secondary) and the channel type (tertiary).
 */
public final class PublisherTriple {
    public final Column primary;
    public final Column secondary;
    public final Column tertiary;

    public PublisherTriple(Column primary, Column secondary, Column tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
