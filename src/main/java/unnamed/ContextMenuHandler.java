/*
 * A mouse handler for a Host. A left double-click fires the "ConfEditCircuits" action unless the
 * host's state is locked. A right-button release shows the host's menu items in a popup at the
 * pointer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

final class ContextMenuHandler extends MouseAdapter{

  private ContextMenuHandler(Host owner, byte nib){
    super();
    this.owner = owner;
  }
  
  public final void mouseReleased(MouseEvent mouseevent){
    // A click count of 2 or more means a triple click fires
    // the action again.
    if(mouseevent.getButton() == MouseEvent.BUTTON1 && mouseevent.getClickCount() >= 2){
      if(!owner.state.isLocked()){
        ActionDispatcher2.getInstance().fireAction("ConfEditCircuits", null, this);
      }
    }else if(mouseevent.getButton() == MouseEvent.BUTTON3
        && owner.menuItems.size() > 0){
      JPopupMenu jpopupmenu = new JPopupMenu();
      // The same items go into a new menu each time; Swing's add takes an item out of any earlier
      // parent.
      for(JMenuItem item : (List<JMenuItem>)owner.menuItems) jpopupmenu.add(item);
      jpopupmenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
    }
  }
  
  private Host owner;
  
  ContextMenuHandler(Host item){
    this(item, (byte)0);
  }
}
