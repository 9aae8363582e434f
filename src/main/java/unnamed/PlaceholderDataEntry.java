/*
 * A Callback built with null and default arguments; every constructor parameter is ignored.
 */
package unnamed;

final class PlaceholderDataEntry extends Callback
{

	PlaceholderDataEntry(SettingsPanel8 filterobj, String s, portal.publishers.Table basicservicenodes, boolean i, int j)
	{
		super(null, null, false, 0);
	}
}
