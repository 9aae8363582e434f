/*
 * Size policy reporting a component's minimum size; the constructor always passes 2, whatever int
 * it receives.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

final class MinimumSizeMode extends SizePolicy
{
	MinimumSizeMode(String s, int i)
	{
		super(s, 2);
	}

	public final Dimension computeSize(Component component)
	{
		return component.getMinimumSize();
	}
}
