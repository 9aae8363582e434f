/*
 * Logical component of type AUX_HEAD with no channels. Its channel queries and setSecondary work
 * only while Java assertions are off. Then they return zero or null, or pass setSecondary to the
 * parent. With assertions on, each throws AssertionError.
 */
package wmt.common.framework;

import unnamed.ViewFactory2;
import unnamed.InterfaceType;
import unnamed.Scope;
import unnamed.ModelProvider2;

public final class LogicalAuxHeadComponent extends AbstractLogicalComponent implements NamedConfigurable
{
	private static Class auxHeadComponentClass;
	private static final boolean assertionsDisabled;

	static
	{
		// The cache field is still null when this runs, so it always ends up holding this class,
		// and the flag follows the assertion setting asked for it.
		Class c = auxHeadComponentClass;
		if (c == null)
		{
			c = new LogicalAuxHeadComponent[0].getClass().getComponentType();
			auxHeadComponentClass = c;
		}
		assertionsDisabled = !c.desiredAssertionStatus();
	}

	public LogicalAuxHeadComponent(String id, AddressedTarget localTarget,
	                               ViewFactory2 viewFactory,
	                               ModelProvider2 modelProvider,
	                               Scope scope)
	{
		super(id, localTarget, viewFactory, modelProvider, scope);
	}

	public final void setSecondary(Location secondary, ModelNode host)
	{
		//noinspection ConstantConditions
		if (assertionsDisabled)
		{
			super.setSecondary(secondary, host);
		}
		else
		{
			throw new AssertionError();
		}
	}

	public final UnitType getType()
	{
		return UnitType.AUX_HEAD;
	}

	public final int getTotalChannelCount()
	{
		//noinspection ConstantConditions
		if (assertionsDisabled)
		{
			return 0;
		}
		throw new AssertionError();
	}

	public final InterfaceType getChannelInterfaceType(int index)
	{
		//noinspection ConstantConditions
		if (assertionsDisabled)
		{
			return null;
		}
		throw new AssertionError();
	}

	public final String getChannelName(int index)
	{
		//noinspection ConstantConditions
		if (assertionsDisabled)
		{
			return null;
		}
		throw new AssertionError();
	}
}
