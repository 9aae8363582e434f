/*
 * On an action, passes the editor's selected value, when there is one, to each of the editor's
 * handlers, then stops the cell edit in every case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

final class EditorStopListener
    implements ActionListener
{
    private EditorControls owner;

    EditorStopListener(EditorControls r)
    {
        owner = r;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if(owner.editor.selectedValue != null)
        {
            Handler handler;
            // The update clause runs after the body, so each handler is fetched first and then
            // given the value.
            for(Iterator iterator = owner.editor.handlers.iterator(); iterator.hasNext(); handler.handle(owner.editor.selectedValue))
            {
                handler = (Handler)iterator.next();
            }

        }
        owner.editor.cellEditor.stopCellEditing();
    }

}
