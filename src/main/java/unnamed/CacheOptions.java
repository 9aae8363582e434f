/*
 * Immutable cache settings: a label, a depth, a size limit and six flags, plus a private locked
 * flag. Three factories create the starting values, and the with-methods return a changed copy
 * instead of changing the current one. Every factory starts readable, not writable, enabled,
 * sticky, depth 0, limit 0 and unlocked. createDefault is visible with no label, createHidden is
 * not visible with no label, and withName is not visible with the given label.
 */
package unnamed;

public final class CacheOptions {
    final boolean readable;
    final boolean writable;
    final boolean visible;
    final int limit;
    final boolean flagged;
    final String label;
    final int depth;
    final boolean enabled;
    final boolean sticky;
    private boolean locked;

    public CacheOptions(String label, boolean readable, boolean writable, boolean visible, boolean enabled, int version, boolean permanent, boolean customizable) {
        // Public callers can't set limit or locked here: they start at 0 and false.
        this(label, readable, writable, visible, enabled, version, permanent, 0, customizable, false);
    }

    /**
     * Parameters land in fields with other names: version goes to depth, permanent to sticky, size
     * to limit and customizable to flagged.
     */
    private CacheOptions(String label, boolean readable, boolean writable, boolean visible, boolean enabled, int version, boolean permanent, int size, boolean customizable, boolean locked) {
        this.label = label;
        this.readable = readable;
        this.writable = writable;
        this.visible = visible;
        this.enabled = enabled;
        this.depth = version;
        this.sticky = permanent;
        this.limit = size;
        this.flagged = customizable;
        this.locked = locked;
    }

    public static CacheOptions createDefault() {
        return new CacheOptions(null, true, false, true, true, 0, true, false);
    }

    public static CacheOptions createHidden() {
        return new CacheOptions(null, true, false, false, true, 0, true, false);
    }

    public static CacheOptions withName(String portalState) {
        return new CacheOptions(portalState, true, false, false, true, 0, true, false);
    }

    public final CacheOptions withoutSticky() {
        // Built through the public constructor, so limit goes back to 0 and locked to false. The
        // other with-methods carry both values over.
        return new CacheOptions(label, readable, writable, visible, enabled, depth, false, flagged);
    }

    public final CacheOptions withWritable() {
        return new CacheOptions(label, readable, true, visible, enabled, depth, sticky, limit, flagged, locked);
    }

    public final CacheOptions withLimit(int size) {
        return new CacheOptions(label, readable, writable, visible, enabled, depth, sticky, size, flagged, locked);
    }

    public final CacheOptions withFlag() {
        return new CacheOptions(label, readable, writable, visible, enabled, depth, sticky, limit, true, locked);
    }
}
