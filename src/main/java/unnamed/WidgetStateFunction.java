package unnamed;

import wmt.common.framework.UnitType;

/**
 * Accepts the units that make a channel label of a module panel look online: the radio units,
 * and the port units too when the panel shows ports.
 */
final class WidgetStateFunction implements ObjectFilter
{
    private final boolean includePorts;

    WidgetStateFunction(WidgetPanel owner, boolean includePorts)
    {
        this.includePorts = includePorts;
    }

    public final boolean applies(Object candidate)
    {
        if (!(candidate instanceof UnitType))
            return false;
        UnitType unit = (UnitType) candidate;
        return unit.isRadio() || (includePorts && unit.isPort());
    }
}
