/*
 * Size policy reporting a component's maximum size; the constructor always passes 3, whatever int
 * it receives.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

final class MaximumSizeMode extends SizePolicy
{
	MaximumSizeMode(String s, int i)
	{
		super(s, 3);
	}

	public final Dimension computeSize(Component component)
	{
		return component.getMaximumSize();
	}
}
