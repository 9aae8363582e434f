package unnamed;

/**
 * Builds the content of a panel: it names the models to load, and makes the view for a selection
 * once they are loaded.
 */
public interface ItemProvider2
{
	FetchRequest[] getItems();

	ItemView createItem(ItemSelection selection);
}
