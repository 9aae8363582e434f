package unnamed;

/**
 * Builds the content of a panel: it names the models to load, and makes the view from them once
 * they are loaded.
 */
public interface ItemProvider2
{
	FetchRequest[] getItems();

	ItemView createItem(ItemRepository repository);
}
