package unnamed;

/**
 * Makes the value a component's slot starts with.
 */
public interface SlotFactory {

    Object create(ComponentId id);

    /** The value made from the rows a user edited. */
    Object create(portal.publishers.Table table);
}
