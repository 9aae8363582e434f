package portal.publishers;

/**
 * Implementations include RowChangeSet and ErrorWrapper.
 */
public interface ErrorInfo {
    /**
     * Gets the message attribute of the ErrorInfo object.
     *
     * @return The message value.
     */
    Object getMessage();
}
