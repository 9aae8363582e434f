/*
 * Captures the capacity and modulation values read from a value table at construction. equals and
 * hashCode compare fields reflectively, so two keys match when both captured values match.
 */
package unnamed;

import portal.publishers.ValueTable;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

final class ModulationCapacityKey implements Expression
{
	final CapacityType _maxCapacity;
	private final ModulationType _maxModulation;

	public ModulationCapacityKey(ValueTable state)
	{
		_maxCapacity = (CapacityType) state.getValue(BufferPool.PUBLIC_PUBLISHER);
		_maxModulation = (ModulationType) state.getValue(BufferPool.ENABLED_PUBLISHER);
	}

	public final boolean equals(Object object)
	{
		return ReflectionUtil.fieldsEqual(this, object);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

}
