/*
 * Accepts only non-null PortInfo objects whose connectable's sub-connectable is not hidden;
 * objects of any other type fail the cast.
 */
package unnamed;

final class ConnectableFilter2 implements ObjectFilter
{

	ConnectableFilter2(ConnectableTablePanel picker)  {	 	}

	public final boolean applies(Object object)
	{
		PortInfo info;

		return ((info = (PortInfo) object) != null && !info.getConnectable().getSubConnectable().isHidden());
	}
}
