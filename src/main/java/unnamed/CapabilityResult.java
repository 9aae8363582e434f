/*
 * Immutable holder of a capability flag, a message and a tool tip, whose equals and hashCode are
 * both delegated to ReflectionUtil.
 */
package unnamed;

/**
 * Encapsulates a capability result with a message and an associated tool tip.
 */
public final class CapabilityResult implements Expression {
    /**
     * Set once in the constructor; null message or tool tip values are stored as given.
     */
    private final boolean _capable;
    private final String _message;
    private final String _toolTip;

    public CapabilityResult(boolean capable, String message, String toolTip) {
        _capable = capable;
        _message = message;
        _toolTip = toolTip;
    }

    public final boolean isCapable() {
        return this._capable;
    }

    public final String getMessage() {
        return this._message;
    }

    public final String getToolTip() {
        return this._toolTip;
    }

    public final boolean equals(Object o) {
        return ReflectionUtil.fieldsEqual(this, o);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

}
