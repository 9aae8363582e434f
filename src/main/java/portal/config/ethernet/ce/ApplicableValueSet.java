package portal.config.ethernet.ce;

import java.util.Set;
import java.util.SortedSet;

import unnamed.ReflectionUtil;
import unnamed.Expression;

/**
 * Holder of values with their enabled subset.
 */
public final class ApplicableValueSet implements Expression {

    private final SortedSet _values;
    private final Set _enabled;
    private final boolean _applicable;

    /**
     * Constructor establishing all values.
     * 
     * @param values complete set of values.
     * @param enabled set of enabled values.
     * @param applicable true to enable the component.
     */
    public ApplicableValueSet(SortedSet values, Set enabled, boolean applicable) {
        // The sets are stored as given, so a caller's later changes show through the getters.
        _values = values;
        _enabled = enabled;
        _applicable = applicable;
    }

    /** Compatible equals test. */
    public boolean equals(Object that) {
        // Equality and hash code both come from the fields, so two holders with equal sets and
        // flag are interchangeable as values.
        return ReflectionUtil.fieldsEqual(this, that);
    }

    /** Compatible hashcode computation. */
    public int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    /**
     * Getter for enabled.
     * 
     * @return Returns the enabled.
     */
    public Set getEnabled() {
        return _enabled;
    }

    /**
     * Getter for values.
     * 
     * @return Returns the values.
     */
    public SortedSet getValues() {
        return _values;
    }

    /**
     * Getter for applicable.
     * 
     * @return Returns the applicable.
     */
    public boolean isApplicable() {
        return _applicable;
    }
}
