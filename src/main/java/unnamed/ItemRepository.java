package unnamed;

/**
 * Hands out the models a panel asked for, once they are loaded, each by the request that named it.
 */
public interface ItemRepository {

	/** The model loaded for the request. */
	Object fetch(FetchRequest request);
}
