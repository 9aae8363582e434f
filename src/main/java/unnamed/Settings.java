package unnamed;

import java.util.List;
import java.util.prefs.Preferences;

/**
 * A named group of settings that checks text typed for it, saves itself into preferences and
 * lists its items.
 */
public interface Settings
{
	boolean isValid(String text);

	void save(Preferences preferences);

	String getName();

	boolean isEnabled();

	List getItems();
}
