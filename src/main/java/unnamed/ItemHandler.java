package unnamed;

/**
 * Acts on a terminal's address, such as opening a session to it.
 */
public interface ItemHandler {

	void handle(ItemType address);
}
