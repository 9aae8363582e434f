/*
 * Logical component for an Ethernet head whose type depends on isProtected, giving
 * PROTECTED_ETHERNET_HEAD for a protected unit and ETHERNET_HEAD otherwise. It reports zero
 * channels whether assertions are on or off. Its per-channel getters return null with assertions
 * off and throw AssertionError with them on.
 */
package wmt.common.framework;

import unnamed.ViewFactory2;
import unnamed.InterfaceType;
import unnamed.Scope;
import unnamed.ModelProvider2;

public final class LogicalEthernetHeadComponent extends AbstractLogicalComponent
{
	private static Class ethernetHeadComponentClass;
	private static final boolean assertionsDisabled;

	static
	{
		// The cache is null here, so the flag always comes from this class's own assertion
		// setting.
		Class c = ethernetHeadComponentClass;
		if (c == null)
		{
			c = new LogicalEthernetHeadComponent[0].getClass().getComponentType();
			ethernetHeadComponentClass = c;
		}
		assertionsDisabled = !c.desiredAssertionStatus();
	}

	public LogicalEthernetHeadComponent(String id, AddressedTarget localTarget,
	                                    ViewFactory2 viewFactory,
	                                    ModelProvider2 modelProvider,
	                                    Scope scope)
	{
		super(id, localTarget, viewFactory, modelProvider, scope);
	}

	public final UnitType getType()
	{
		if (isProtected())
		{
			return UnitType.PROTECTED_ETHERNET_HEAD;
		}
		else
		{
			return UnitType.ETHERNET_HEAD;
		}
	}

	public final int getTotalChannelCount()
	{
		return 0;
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
