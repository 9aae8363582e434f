package unnamed;

/**
 * Descriptor of one column of an ArrayTableModel: its name, whether its cells may be edited,
 * whether it is shown and the expression that renders a visible column.
 */
final class ArrayTableColumn
{
    String name;
    boolean enabled;
    boolean visible;
    Expression settings;
}
