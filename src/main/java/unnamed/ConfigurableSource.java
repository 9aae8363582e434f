/*
 * Source contract that adds a label, an item list, a regex match test and an enabled flag, and
 * shares one default preference loader.
 */
package unnamed;

import java.util.List;

public interface ConfigurableSource extends BaseSource
{
	PreferenceLoader DEFAULT = new DefaultPreferenceLoader();

	String getLabel();

	List getItems();

	boolean matches(String regex);

	boolean isEnabled();
}
