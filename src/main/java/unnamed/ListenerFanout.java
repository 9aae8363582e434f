/*
 * Forwards one mouse event to every handler in a list, in list order, with the same context, event
 * and target.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A handler that forwards an event to a number of other handlers.
 */
public final class ListenerFanout implements MouseActionHandler {
  /**
   * The handlers to forward events to.
   */
  private List listeners = new ArrayList();

  /**
   * {@inheritDoc}
   */
  public void handleMouse(Expression contextModel, MouseEvent e, ClickTarget target) {
    // An exception thrown by one handler stops the loop, so later handlers don't see the event.
    for (Iterator handlerIt = listeners.iterator(); handlerIt.hasNext();) {
      MouseActionHandler handler = (MouseActionHandler) handlerIt.next();
      handler.handleMouse(contextModel, e, target);
    }
  }
}
