package unnamed;

/**
 * Marker whose text is an ellipsis.
 */
final class EllipsisMarker
{

    @Override
    public final String toString()
    {
        // The ellipsis text is the only thing this marker provides.
        return "...";
    }
}
