package portal.publishers;

/**
 * Rows are addressed from zero; which values of row are valid relative to getRowCount is left to
 * implementations.
 */
public interface IndexedSource extends PublishedValue2 {
    /**
     * Gets the value attribute of the IndexedSource object
     *
     * @param row the row
     * @return The value value
     */
    Object getValue(int row);

    /**
     * Writes a value into the given row.
     *
     * @param row   int
     * @param value Object
     * @return whether the value was accepted
     */
    boolean setValue(int row, Object value);

    /**
     * Gets the rowCount attribute of the IndexedSource object
     *
     * @return The rowCount value
     */
    int getRowCount();

    /** The value of a row, as getValue(int). */
    default Object get(int row) { return getValue(row); }

    /** The number of rows, as getRowCount(). */
    default int size() { return getRowCount(); }

    default int getSize() { return getRowCount(); }

    /** Whether rows can be written, as isEditable(). */
    default boolean isWritable() { return isEditable(); }
}
