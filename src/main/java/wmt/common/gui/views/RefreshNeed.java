/*
 * Three fixed constants, needOdu, needStatus and needNothing, with ordinals 0 to 2, built on
 * EnumBase. The static block runs after the constant initializers, so the values array holds all
 * three. It registers a copy of that array with RefreshNeed's class, which it takes from the
 * component type of a RefreshNeed array and caches.
 */
package wmt.common.gui.views;

import unnamed.EnumBase;

public final class RefreshNeed extends EnumBase
{
	public static final RefreshNeed needOdu = new RefreshNeed("needOdu", 0);
	public static final RefreshNeed needStatus = new RefreshNeed("needStatus", 1);
	public static final RefreshNeed needNothing = new RefreshNeed("needNothing", 2);
	private static final RefreshNeed values[];
	private static Class cachedClass; /* synthetic field */

	private RefreshNeed(String name, int ordinal)
	{
		super(name, ordinal);
	}

	static
	{
		values = (new RefreshNeed[] { needOdu, needStatus, needNothing });
		Class class1 = cachedClass;

		if(class1 == null)
		{
			class1 = (cachedClass = (new RefreshNeed[0]).getClass().getComponentType());
		}

		EnumBase.registerValues(values.clone(), class1);
	}
}
