/*
 * Turns an action event into a dispatcher action, using the event's ID as the row from which the
 * bindings table's action name and argument are read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRouter implements ActionListener
{
    private final portal.publishers.Table bindings;

    private ActionRouter(final portal.publishers.Table table)
    {
        super();
        this.bindings = table;
    }

    public final void actionPerformed(final ActionEvent event)
    {
        if (!this.bindings.isReady())
        {
            return;
        }

        final int id = event.getID();
        final String value;
        // Rows whose action name is the empty string are ignored.
        if ((value = (String)this.bindings.getValue(id, RadioPublisherProvider.KEY)).equals(""))
        {
            return;
        }

        ActionDispatcher2.getInstance()
                        .fireAction(value,
                                 this.bindings.getValue(id,
                                                        AllActiveAlarmsModel.KEY),
                                 this);
    }

    /**
     * The toolbar section argument is not used; only the table is kept.
     */
    ActionRouter(final ToolbarTablePanel toolbarSection,
                 final portal.publishers.Table table)
    {
        this(table);
    }
}
