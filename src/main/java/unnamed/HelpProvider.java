/*
 * Describes a labelled UI component that can be bound to a window controller and screen, enabled
 * or disabled, refreshed, reset, and asked for its help topic.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.TrackerListener;

public interface HelpProvider {
   String getLabel();

   Component getComponent();

   void setTarget(TrackerListener target);

   void refresh();

   void setEnabledState(boolean enabled);

   void reset();

   void bind(WindowController controller, ScreenIdentifier screen);

   void bindModel(WindowController controller);

   HelpTopic getHelpTopic();

   /** The key the screen is registered under. */
   String getName();

   String getKey();

   /** Starts the screen, telling the listener of the loading of its models. */
   void setModel(TrackerListener listener);

   /** Shows the screen through the controller, for the given screen. */
   void setObserver(WindowController controller, ScreenIdentifier screen);

   /** Shows the screen through the controller, with no screen given. */
   void setObserverOnly(WindowController controller);

   /** Shows the screen in the main window. */
   void show(MainFrame frame, ScreenIdentifier screen);

   void setActive(boolean active);

   /** While locked the screen takes no edits. */
   void setLocked(boolean locked);

   void refreshAll();

   /** Ends the editing of any table cell, so that the value typed is kept. */
   void stopEditing();
}
