package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.StatusScope;

/**
 * An immutable map of scopes to status levels.
 */
public final class ScopedMap {

    //
    // Instance attributes
    //

    /** The scopes and their status levels. */
    private final Map byScope = new HashMap();

    //
    // Construction
    //

    /**
     * Constructs an instance.
     * @param   primaryLevel  The status for the primary scope.
     * @param   secondaryLevel  The status for the secondary scope.
     * @param   tertiaryLevel  The status for the tertiary scope.
     */
    public ScopedMap(StatusLevel primaryLevel, StatusLevel secondaryLevel, StatusLevel tertiaryLevel) {

        // There are exactly three entries, one per scope. A scope not in the map returns null from
        // get.
        byScope.put(StatusScope.PRIMARY, primaryLevel);
        byScope.put(StatusScope.SECONDARY, secondaryLevel);
        byScope.put(StatusScope.TERTIARY, tertiaryLevel);

    } // ctor

    /**
     * Constructs an instance with all three statuses the same.
     *
     * @param   level  The status of all scopes.
     */
    public ScopedMap(StatusLevel level) {

        // All three scopes share the same level instance.
        this(level, level, level);

    } // ctor

    //
    // Local methods
    //

    /**
     * Returns the status level of a scope.
     *
     * @param   type  key into the map
     *
     * @return  The status level of the scope.
     */
    public final StatusLevel get(StatusScope type) {

        return (StatusLevel) byScope.get(type);

    }
} // class ScopedMap
