/*
 * Contract for an indexed, resettable source of raw routes that can be matched against four types.
 */
package unnamed;

public interface SlotHandler {

    void reset();

    int size();

    boolean matches(ItemType first, ItemType second, InterfaceType type, ItemType third);

    RawRouteData getRawRoute(int i);
}
