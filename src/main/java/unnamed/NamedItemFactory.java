package unnamed;

/**
 * A factory that creates named items from a name and a code.
 *
 */
final class NamedItemFactory extends UnknownValueFactory {

    // UnknownValueFactory

    /**
     * Creates a named item.
     *
     * @param   metadata  The name of the value.
     * @param   code    The code of the value.
     *
     * @return  a new named item.
     */
    public final EnumBase createValue(String metadata, int code) {

        // Every call returns a new item built from the name and code.
        return new SlotStatus(metadata, code);

    }
} // class NamedItemFactory
