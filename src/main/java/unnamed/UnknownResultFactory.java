package unnamed;

/**
 * Makes a port speed capability for a code that none of the known ones covers: it allows no
 * speed at all.
 */
final class UnknownResultFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new PortSpeedCapability(name, value, new EthernetDuplexSpeed[0]);
    }
}
