/*
 * Computes a Boolean telling whether the second slot definition in a list has any ethernet ports;
 * only the list source given at construction is read, not the argument array.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.ConnectionSize;
import unnamed.PortType;
import unnamed.SlotDefinition;

final class PortCountEvaluator
    implements Evaluator2
{
    PortCountEvaluator(ValueSource2 listSource) {
        super();
        this.listSource = listSource;
    }
    
    public final Object evaluate(ValueSource2 avaluesource2[])
    {
        List list = (List)this.listSource.getValue();
        // Fewer than two entries, including an empty list, means there is no second slot, so the
        // result is false.
        if(list.size() < 2)
            return CalendarFormatter.toBoolean(false);
        ConnectionSize size = ((SlotDefinition)list.get(1)).getSize(PortType.ethernet);
        // A missing ethernet size or a port count of zero both give false.
        return CalendarFormatter.toBoolean(size != null && size.getPortCount() != 0);
    }

    private ValueSource2 listSource;
}
