/*
 * Swing action that passes one fixed argument to a listener each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HandlerAction extends AbstractAction
{

  public HandlerAction(String s, ObjectListener objectlistener, Object obj)
  {
    // "Name" is the string value of Action.NAME, so s becomes the text of the button or menu item.
    putValue("Name", s);
    handler = objectlistener;
    argument = obj;
  }

  public HandlerAction(String s, ObjectListener objectlistener, Object obj, int i)
  {
    this(s, objectlistener, obj);
    // "MnemonicKey" is Action.MNEMONIC_KEY; the key code is boxed because Swing expects an Integer
    // there.
    putValue("MnemonicKey", new Integer(i));
  }

  public final void actionPerformed(ActionEvent actionevent)
  {
    handler.onValue(argument);
  }

  private final ObjectListener handler;
  private final Object argument;
}
