package portal.publishers;

/**
 * A plain named column used as a key into tables.
 */
public class BasicColumn extends NamedColumn {
    public BasicColumn(boolean editable) {
        super(editable);
    }

    public BasicColumn(String name, boolean editable) {
        super(name, editable);
    }
}
