package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ContextSide;
import wmt.common.framework.StatusScope;
import wmt.common.framework.StatusTag;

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

    /**
     * Returns the status level that a status tag of the unit names: DEFAULT the unit's own (the
     * primary scope), SECONDARY and TERTIARY its a and b sides.
     */
    public final StatusLevel getState(StatusTag tag) {

        if (tag == StatusTag.SECONDARY) {
            return get(StatusScope.SECONDARY);
        }
        if (tag == StatusTag.TERTIARY) {
            return get(StatusScope.TERTIARY);
        }
        return get(StatusScope.PRIMARY);

    }

    /**
     * Returns the statuses of one side of the unit, as a map whose scopes all hold that side's
     * level: side a is the secondary scope, side b the tertiary one, any other side the unit's own.
     */
    public final ScopedMap find(ContextSide side) {

        if (side == ContextSide.A) {
            return new ScopedMap(get(StatusScope.SECONDARY));
        }
        if (side == ContextSide.B) {
            return new ScopedMap(get(StatusScope.TERTIARY));
        }
        return new ScopedMap(get(StatusScope.PRIMARY));

    }

    /**
     * Whether the primary status is one the unit takes part in: known and not skipped.
     */
    public final boolean isEnabled() {

        StatusLevel level = get(StatusScope.PRIMARY);
        return level != null && level != StatusLevel.SKIPPED;

    }
} // class ScopedMap
