package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The choices behind a dropdown button: a table of choices that the factory builds from the values
 * handed in, and the action run once a choice is picked. The picked row is the mode the action
 * reads; the dropdown is enabled while it has choices.
 */
final class DropdownActions
{
    private final Refreshable3 action;
    private final TableModelFactory factory;
    private final JTable choices = new JTable();
    private final JScrollPane view = new JScrollPane(choices);
    private int mode = -1;

    DropdownActions(Refreshable3 action, TableModelFactory factory)
    {
        this.action = action;
        this.factory = factory;
        choices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        choices.addMouseListener(new PickListener(this));
    }

    /** The table of choices the dropdown shows. */
    public final JComponent getActions()
    {
        return view;
    }

    /** Lists the choices the factory builds from the values. */
    public final void setChoices(Object ports)
    {
        mode = -1;
        choices.setModel(factory.createTableModel(ports));
    }

    /** Picks the choice at the row and runs the action for it. */
    public final void select(int index)
    {
        mode = index;
        action.getSources();
    }

    public final int getMode()
    {
        return mode;
    }

    public final boolean isEnabled()
    {
        return choices.getRowCount() > 0;
    }

    /** Picks the row clicked in the table of choices. */
    static final class PickListener extends MouseAdapter
    {
        private final DropdownActions owner;

        PickListener(DropdownActions owner)
        {
            this.owner = owner;
        }

        public final void mouseClicked(MouseEvent event)
        {
            int row = owner.choices.rowAtPoint(event.getPoint());
            if (row >= 0)
            {
                owner.select(row);
            }
        }
    }
}
