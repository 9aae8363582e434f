package unnamed;

/**
 * Marker type for values that stand for a range between two bounds; it adds no members.
 */
public
interface Range {}
