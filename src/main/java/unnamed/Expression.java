package unnamed;

/**
 * Marker type for expression nodes; it adds no members.
 */
public
interface Expression {}
