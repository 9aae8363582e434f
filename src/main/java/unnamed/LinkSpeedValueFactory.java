package unnamed;

/**
 * Makes the link speed for an encoding that none of the LinkSpeed constants covers; its speed is
 * not known.
 */
final class LinkSpeedValueFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new LinkSpeed(name, value, 0);
    }
}
