/*
 * Tests each PublisherBinding by passing a Pair of its publisher and its source's key to the
 * wrapped filter.
 */
package unnamed;

final class FilterAdapter implements ObjectFilter {
    private ObjectFilter delegate;

    FilterAdapter(Callback owner, ObjectFilter delegate) {
        this.delegate = delegate;
    }

    public final boolean applies(Object object) {
        PublisherBinding binding = (PublisherBinding)object;
        return delegate.applies(new Pair(binding.getPublisher(), binding.getSource().getKey()));
    }
}
