/*
 * Builds a five-column table whose rows a ContextRowBuilder produces lazily from the addresses in
 * the trap destination table.
 */
package unnamed;

public final class StatusPublisherFactory
{
    /**
     * Unlike the last two, the first three columns are not final.
     */
    public static portal.publishers.Column flagOne = new portal.publishers.NamedColumn(false);
    public static portal.publishers.Column flagTwo = new portal.publishers.NamedColumn(false);
    public static portal.publishers.Column flagThree = new portal.publishers.NamedColumn(false);
    public static final portal.publishers.Column flagFour = new portal.publishers.NamedColumn(false);
    public static final portal.publishers.Column flagFive = new portal.publishers.NamedColumn(false);

    public static portal.publishers.Table createStatusPublisher(Scope scope)
    {
        Scope root;
        // Trap destinations are read from the wrapped root scope, and the builder receives both
        // that root and the original scope.
        portal.publishers.Table trapDestinations = portal.config.networking.TrapDestinationsSource.create(root = scope.rootScope().wrapManager());
        portal.publishers.RowList2 addresses = new portal.publishers.RowList2(trapDestinations, syviza.definition.ObjectIds.ipConfigAdEntAddress);
        Factories factories = Factories.forScope(scope);
        ContextRowBuilder builder = new ContextRowBuilder(factories, addresses, root, scope);
        // Columns stay in this order, flagOne through flagFive.
        return new portal.publishers.ListTable(new portal.publishers.Column[] {
            flagOne, flagTwo, flagThree, flagFour, flagFive
        }, new portal.publishers.LazyPublisher(builder));
    }

}
