package unnamed;

/**
 * Gives the component that shows a value, such as a row panel for a slot.
 */
public interface RendererProvider {
	Object render(Object o);
}
