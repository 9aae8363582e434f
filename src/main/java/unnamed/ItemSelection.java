package unnamed;

import java.util.List;

/**
 * A choice of item keys, saved under a name (null while it is not saved): which items a view
 * shows. DEFAULT takes every item.
 */
public interface ItemSelection
{
	/**
	 * The selection that takes every item: the none entry, which a name not kept gives, so that
	 * ItemPickerDialog shows it as none again.
	 */
	ItemSelection DEFAULT = new NullSettings();

	/** The name the selection is saved under, "" for the none entry, or null. */
	String getName();

	/** Whether the item with this key is chosen. */
	boolean includes(String key);

	/** Whether every item is chosen, whatever its key. */
	boolean acceptsAll();

	/** The keys chosen, in their order. */
	List getKeys();
}
