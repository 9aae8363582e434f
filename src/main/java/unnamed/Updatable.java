package unnamed;

/**
 * Something that brings itself up to date when told to, as a preference change is applied.
 */
public interface Updatable {

	void update();
}
