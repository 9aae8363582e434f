package unnamed;

import portal.publishers.Converter;
import wmt.common.framework.UnitType;

/**
 * Shows a slot's adapter type column as the kind of unit the adapter is, and maps a unit type back
 * to the first adapter type of that unit. A slot that reports no adapter shows UnitType.NONE.
 */
final class ActiveValueAdapter implements Converter
{
	public final Object transform(Object value)
	{
		if (value instanceof AdapterType)
		{
			return ((AdapterType)value).getUnitType();
		}
		if (value instanceof IntHolder)
		{
			return AdapterType.fromValue(((IntHolder)value).intValue()).getUnitType();
		}
		return UnitType.NONE;
	}

	public final Object forward(Object value)
	{
		EnumBase[] types = EnumBase.valuesOf(AdapterType.class);
		for (int i = 0; i < types.length; i++)
		{
			if (((AdapterType)types[i]).getUnitType() == value)
			{
				return types[i];
			}
		}
		return AdapterType.NONE;
	}
}
