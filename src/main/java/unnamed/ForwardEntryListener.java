package unnamed;

import portal.publishers.ValueSource2;

/**
 * Told after a write to one source of a publisher pair: the other source's current value is
 * written again, so the two values of the pair always go to the terminal together.
 */
final class ForwardEntryListener implements Refreshable3
{
    private final PublisherPair2 owner;
    private final ValueSource2 other;

    ForwardEntryListener(PublisherPair2 owner, ValueSource2 other)
    {
        this.owner = owner;
        this.other = other;
    }

    public final void getSources()
    {
        if (other.hasValue())
            other.matches(other.getValue());
    }
}
