/*
 * Size policy reporting a component's current size; the constructor always passes 1, whatever int
 * it receives.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

final class ActualSizeMode extends SizePolicy
{
	ActualSizeMode(String s, int i)
	{
		super(s, 1);
	}

	public final Dimension computeSize(Component component)
	{
		return component.getSize();
	}
}
