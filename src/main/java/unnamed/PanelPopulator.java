/*
 * Callback that fills a component from a preference node.
 */
package unnamed;

import java.awt.Component;

public interface PanelPopulator {

    void populate(Component component, PreferenceNode entity);
}
