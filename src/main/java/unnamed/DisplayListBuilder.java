package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Turns the bundle connectables into the list shown to the user: one display port for each
 * connectable, named through the display map, in the bundles' order.
 */
final class DisplayListBuilder implements Evaluator2
{
    private final ValueSource2 bundles;
    private final ValueSource2 displayMap;

    DisplayListBuilder(ValueSource2 bundles, ValueSource2 displayMap)
    {
        this.bundles = bundles;
        this.displayMap = displayMap;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        List list = new ArrayList();
        Map names = (Map) displayMap.getValue();
        for (Iterator i = ((Collection) bundles.getValue()).iterator(); i.hasNext();)
        {
            list.add(PortInfo.makeDisplay(names, (CircuitKey) i.next()));
        }
        return list;
    }
}
