/*
 * Size policy reporting a component's preferred size; the constructor always passes 0, whatever
 * int it receives.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

final class PreferredSizeMode extends SizePolicy
{
	PreferredSizeMode(String s, int i)
	{
		super(s, 0);
	}

	public final Dimension computeSize(Component component)
	{
		return component.getPreferredSize();
	}
}
