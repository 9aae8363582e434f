/*
 * Ties a fixed state index to an action. Each action event, whatever it carries, runs the state
 * machine's execute with the index given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexActionListener
    implements ActionListener
{
    public void actionPerformed(ActionEvent actionevent)
    {
        owner.execute(newStateIndex);
    }

    IndexActionListener(ConnectionStateMachine connectionstatemachine, int newStateIndex)
    {
        owner = connectionstatemachine;
        this.newStateIndex = newStateIndex;
    }

    private int newStateIndex;
    private ConnectionStateMachine owner;
}
