package unnamed;

/**
 * Makes the value a component's slot starts with.
 */
public interface SlotFactory {

    Object create(ComponentId id);
}
