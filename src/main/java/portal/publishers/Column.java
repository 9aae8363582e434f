/*
 * A table column that only reports whether its cells may be edited.
 */
package portal.publishers;

public interface Column {
    boolean isEditable();
}
