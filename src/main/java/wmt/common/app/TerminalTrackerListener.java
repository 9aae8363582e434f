/*
 * Hands tracker events of types 2 to 5 to a TrackerEventTask on a new, named thread, so the
 * listener returns at once. Events of other types are ignored.
 */
package wmt.common.app;

import unnamed.Messages;

final class TerminalTrackerListener implements wmt.common.framework.TrackerListener {

   TerminalTrackerListener(Terminal p_terminal) {
      terminal = p_terminal;
   }
   
   public final void trackerEventArrived(wmt.common.framework.TrackerEvent p_event) {
      if (p_event.getType() == 2
            || p_event.getType() == 3
            || p_event.getType() == 4
            || p_event.getType() == 5
         )
      {
         Thread t = new Thread(new TrackerEventTask(this),
               Messages.TRACKER_THREAD_NAME.format(new String[0]));
         t.start();
      }
   }
   
   final Terminal terminal;
   
}
