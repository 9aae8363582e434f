package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice of item keys, saved under a name (null while it is not saved): which items a view
 * shows. DEFAULT takes every item.
 */
public interface ItemSelection
{
	/** The selection that takes every item and has no name. */
	ItemSelection DEFAULT = new AllItems();

	/** The name the selection is saved under, or null. */
	String getName();

	/** Whether the item with this key is chosen. */
	boolean includes(String key);

	/** Whether every item is chosen, whatever its key. */
	boolean acceptsAll();

	/** The keys chosen, in their order. */
	List getKeys();

	/**
	 * The selection of every item.
	 */
	final class AllItems implements ItemSelection
	{
		public String getName()
		{
			return null;
		}

		public boolean includes(String key)
		{
			return true;
		}

		public boolean acceptsAll()
		{
			return true;
		}

		public List getKeys()
		{
			return new ArrayList();
		}
	}
}
