package unnamed;

/**
 * Gives the row that a new route of an interface settings panel starts with: the default address,
 * mask and next hop. Rows are immutable, so the one default row serves every new route.
 */
final class NewRouteRowFactory implements ValueSupplier {
    /** The panel is not kept: the default row is the same for every panel. */
    NewRouteRowFactory(InterfaceSettingsPanel panel) {
    }

    public final Object get() {
        return InterfaceSettingsPanel.ResolverSupport.DEFAULT;
    }
}
