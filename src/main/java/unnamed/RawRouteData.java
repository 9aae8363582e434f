package unnamed;

/**
 * One static route as the device's route table indexes it: the destination address (the origin
 * of the index), the destination mask, the interface the route goes out on (its route key) and
 * the next hop it goes via. Equal when all four are equal.
 */
public final class RawRouteData {
    private final ItemType origin;
    private final ItemType destination;
    private final InterfaceType routeKey;
    private final ItemType via;

    public RawRouteData(ItemType origin, ItemType destination, InterfaceType routeKey, ItemType via) {
        this.origin = origin;
        this.destination = destination;
        this.routeKey = routeKey;
        this.via = via;
    }

    /** The destination address, the first part of the row index. */
    public final ItemType getOrigin() {
        return origin;
    }

    /** The destination mask, the second part of the row index. */
    public final ItemType getDestination() {
        return destination;
    }

    /** The interface the route leaves by. */
    public final InterfaceType getRouteKey() {
        return routeKey;
    }

    /** The next hop, the last part of the row index. */
    public final ItemType getVia() {
        return via;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof RawRouteData))
            return false;
        RawRouteData other = (RawRouteData) o;
        return same(origin, other.origin) && same(destination, other.destination)
            && same(routeKey, other.routeKey) && same(via, other.via);
    }

    public final int hashCode() {
        int h = origin == null ? 0 : origin.hashCode();
        h = h * 31 + (destination == null ? 0 : destination.hashCode());
        h = h * 31 + (routeKey == null ? 0 : routeKey.hashCode());
        return h * 31 + (via == null ? 0 : via.hashCode());
    }

    public final String toString() {
        return origin + "/" + destination + " via " + via + " (" + routeKey + ")";
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
