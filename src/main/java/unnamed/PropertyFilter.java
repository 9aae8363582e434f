/*
 * Converts a row's port setting and link speed columns to and from one ArgumentPair cell value.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.PortSetting;

final class PropertyFilter
    implements CellEvaluator
{

    PropertyFilter()
    {
        super();
    }

    public final boolean assign(ValueTable context, Object value)
    {
        ArgumentPair pair = (ArgumentPair)value;
        boolean changed = context.setValue(MibDefinitions.portSetting, pair.getSetting());
        // setValue runs before the ||, so the speed is written even after the setting changed;
        // true when either setValue returns true.
        return context.setValue(MibDefinitions.linkSpeed, pair.getSpeed()) || changed;
    }

    public final Object evaluate(ValueTable context)
    {
        PortSetting args = (PortSetting)context.getValue(MibDefinitions.portSetting);
        LinkSpeed port = (LinkSpeed)context.getValue(MibDefinitions.linkSpeed);
        return ArgumentPair.create(args, port);
    }
}
