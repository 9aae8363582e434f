package portal.publishers;

/**
 * A table that also accepts string input.
 */
public interface TableView extends StringSetter, Table {
    /** The following add one line of text, as set(String). */
    default void addIssue(String issue) { set(issue); }

    default void addMessage(String message) { set(message); }

    default void addError(String error) { set(error); }

    /** Writes one cell, as setValue(int, Column, Object). */
    default boolean setValueAt(int rowIndex, Column column, Object value) { return setValue(rowIndex, column, value); }

    /** The number of rows, as getRowCount(). */
    default int rowCount() { return getRowCount(); }

    /** The cell in the given row and column, as getValue(int, Column). */
    default Object getValueAt(int rowIndex, Column column) { return getValue(rowIndex, column); }

    /** Whether the table can be read, as isEditable(). */
    default boolean hasValue() { return isEditable(); }

    /** The error state, as getState(). */
    default ErrorList getErrors() { return getState(); }
}
