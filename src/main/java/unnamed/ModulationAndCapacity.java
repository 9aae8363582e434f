/*
 * An immutable value of modulation, capacity and standard, with equals and hashCode delegated to
 * ReflectionUtil. Its methods derive new instances: one without capacity, one with the generic
 * capacity for the standard, and one with the standard made unknown.
 */
package unnamed;

import wmt.common.framework.StandardType;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class ModulationAndCapacity
    implements Expression
{

    public ModulationAndCapacity(ModulationType modulationtype, StandardType standardtype, CapacityType capacity)
    {
        _standard = standardtype;
        // With assertions enabled, a null modulation or a null capacity throws AssertionError. The
        // standard is stored before the check and is not tested.
        if(!assertionsDisabled && (modulationtype == null || capacity == null) && (modulationtype == null || capacity == null))
            throw new AssertionError();
        else
        {
            _modulation = modulationtype;
            _capacity = capacity;
            return;
        }
    }

    /**
     * This form uses the unknown standard and no capacity.
     */
    private ModulationAndCapacity(ModulationType modulationtype)
    {
        this(modulationtype, StandardType.unknown, CapacityType.none);
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public final ModulationAndCapacity getInstanceWithoutCapacity()
    {
        return new ModulationAndCapacity(_modulation);
    }

    /**
     * ETSI gets the ETSI generic capacity, and every other standard, unknown included, gets the
     * ANSI one.
     */
    public final ModulationAndCapacity getInstanceWithGenericCapacity()
    {
        if(_standard == StandardType.etsi)
            return new ModulationAndCapacity(_modulation, _standard, CapacityType.genericEtsi);
        else
            return new ModulationAndCapacity(_modulation, _standard, CapacityType.genericAnsi);
    }

    /**
     * Gives "(m/c/s)", where m, c and s are the string forms of the modulation, capacity and
     * standard in that order.
     */
    public final String toString()
    {
        return (new StringBuilder()).append("(").append(_modulation).append("/").append(_capacity).append("/").append(_standard).append(")").toString();
    }

    /**
     * Keeps the modulation and capacity and resets only the standard.
     */
    public final ModulationAndCapacity makeUnknown()
    {
        return new ModulationAndCapacity(_modulation, StandardType.unknown, _capacity);
    }

    private final ModulationType _modulation;
    private final CapacityType _capacity;
    private final StandardType _standard;
    private static final boolean assertionsDisabled;
    private static Class modulationClass;

    static 
    {
        assertionsDisabled = !(modulationClass == null ? modulationClass = new ModulationAndCapacity[0].getClass().getComponentType() : modulationClass).desiredAssertionStatus();
    }
}
