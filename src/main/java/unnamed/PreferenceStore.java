/*
 * Holds a Preferences node, a PreferenceLoader and a public map from component ids to sorted maps
 * filled by putMap, where a later put for the same id replaces the earlier map. Each
 * createSettings call builds a new PreferencesStore from the node and the loader only.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.prefs.Preferences;

public final class PreferenceStore
{
	private final Preferences preferences;
  private final PreferenceLoader context;
  public final Map mapsByKey = new HashMap();
	
	public PreferenceStore(final Preferences pPreferences, final PreferenceLoader pContext)
	{
		this.preferences = pPreferences;
		this.context = pContext;
	}
	
	public final void putMap(final ComponentId pM, final SortedMap pToMap)
	{
		this.mapsByKey.put(pM, pToMap);
	}
	
	public final PreferencesStore createSettings()
	{
		return new PreferencesStore(this.preferences, this.context);
	}
}
