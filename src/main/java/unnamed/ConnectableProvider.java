/*
 * Evaluates to the connectable of the PortInfo held by the owner panel's enabled publisher; the
 * inputs array is ignored.
 */
package unnamed;

final class ConnectableProvider implements portal.publishers.Evaluator2
{
    private ConnectableTablePanel owner;

    ConnectableProvider(ConnectableTablePanel owner)
    {
        super();
        this.owner = owner;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] inputs)
    {
        return ((PortInfo) owner.enabledPublisher.getValue()).getConnectable();
    }
}
