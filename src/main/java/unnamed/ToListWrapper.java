/*
 * Wraps a BridgeFactory: create asks the delegate for an operation at the given scope and wraps it
 * in a ListWrapperOperator. toString shows the delegate's text inside toList(...).
 */
package unnamed;

final class ToListWrapper implements BridgeFactory
{
    private final BridgeFactory delegate;

    /**
     * The byte is ignored; the package constructor passes 0.
     */
    private ToListWrapper(BridgeFactory delegate, byte marker)
    {
        this.delegate = delegate;
    }

    public final portal.publishers.Operation create(Scope location)
    {
        portal.publishers.Operation source = delegate.create(location);
        return new ListWrapperOperator(this, source);
    }

    public final String toString() {
        StringBuffer buffer = new StringBuffer().append("toList(").append(delegate);
        return buffer.append(")").toString();
    }

    ToListWrapper(BridgeFactory delegate) {
        this(delegate, (byte) 0);
    }
}
