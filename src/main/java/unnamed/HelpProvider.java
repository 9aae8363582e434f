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
}
