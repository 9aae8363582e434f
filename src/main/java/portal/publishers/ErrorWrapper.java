package portal.publishers;

import unnamed.Expression;
import unnamed.ReflectionUtil;

/**
 * Wraps an exception and exposes its message.
 */
public final class ErrorWrapper implements Expression, ErrorInfo {

    /**
     * Creates an ErrorWrapper
     * @param e the wrapped exception
     */
    public ErrorWrapper(Exception e) {
        // The exception is kept as given; getMessage may return null if the exception carries no
        // message.
        _e = e;
    }

    private final Exception _e;

    public final boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final Object getMessage() {
        return _e.getMessage();
    }
}
