/*
 * Filter over pairs of a ValueTable and a Column. It keeps the channel column only if the table's
 * applicable channel slots contain 0. The port, primary and secondary port columns are kept only
 * if the applicable port slots contain 0, 1 and 2 respectively.
 */
package portal.ui.widgets;

import java.util.Set;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ValueHolder3;

final class PortSlotFilter
    implements ObjectFilter
{

    public final boolean applies(Object obj)
    {
        Pair pair = (Pair)obj;
        if(((portal.publishers.Column)pair._y).equals(ports.channel()))
        {
            // For example, a table whose applicable port slots are {1} keeps portPrimary but drops
            // port and portSecondary. The set read from the table must not be null.
            return ((Set)((portal.publishers.ValueTable)pair._x).getValue(ports.applicableChannelSlots())).contains(ValueHolder3.boxInt(0));
        }
        if(((portal.publishers.Column)pair._y).equals(ports.port()))
        {
            return ((Set)((portal.publishers.ValueTable)pair._x).getValue(ports.applicablePortSlots())).contains(ValueHolder3.boxInt(0));
        }
        if(((portal.publishers.Column)pair._y).equals(ports.portPrimary()))
        {
            return ((Set)((portal.publishers.ValueTable)pair._x).getValue(ports.applicablePortSlots())).contains(ValueHolder3.boxInt(1));
        }
        if(((portal.publishers.Column)pair._y).equals(ports.portSecondary()))
        {
            return ((Set)((portal.publishers.ValueTable)pair._x).getValue(ports.applicablePortSlots())).contains(ValueHolder3.boxInt(2));
        } else
        {
            // Columns other than these four always pass the filter.
            return true;
        }
    }

    private PortsAndChannels ports;

    PortSlotFilter(PortSelectionWidget portselectionwidget, PortsAndChannels portsandchannels)
    {
        ports = portsandchannels;
    }
}
