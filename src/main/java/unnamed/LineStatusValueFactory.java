package unnamed;

/**
 * Makes the line state for an encoding that none of the LineStatus constants covers.
 */
final class LineStatusValueFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new LineStatus(value, name);
    }
}
