/*
 * Menu action that launches its stored item type through Launcher when fired; the ConnectionMenus
 * argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.Launcher;

final class OpenActionListener
    implements ActionListener
{

    OpenActionListener(ConnectionMenus connectionmenus, ItemType itemtype)
    {
        target = itemtype;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        Launcher.launch(target);
    }

    private ItemType target;
}
