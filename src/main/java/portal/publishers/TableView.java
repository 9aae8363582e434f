package portal.publishers;

/**
 * A table that also accepts string input.
 */
public interface TableView extends StringSetter, Table {
}
