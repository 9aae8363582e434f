package unnamed;

/**
 * Factory creating a value object from a name and a number.
 */
final class ObjectFactory2 extends UnknownValueFactory {
    /**
     * Create a value object for the given name and number.
     * 
     * @param name the name of the value
     * @param value the numeric value
     * @return a wrapper around the name and value
     */
    @Override
	public final EnumBase createValue(final String name, final int value) {
        // Every name and number pair gets a new PortMode; no instances are cached or shared.
        return new PortMode(name, value);
    }
}
