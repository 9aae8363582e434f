/*
 * Writes the layout state of a component tree into user preferences. saveTree chooses one node
 * from the owner class, the container class and the container's name, or its class name when
 * unnamed. saveChildren then walks the tree depth-first and gives each component a running index.
 * For each index a PreferenceNode is cleared and every registered PanelPopulator, by default only
 * DividerPersistence, writes that component's values into it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.Collection;
import java.util.Vector;
import java.util.prefs.Preferences;

import wmt.common.app.AppPreferences;

public final class ComponentPreferences
{
    /**
     * Static and shared by all calls; the static block registers DividerPersistence before first
     * use.
     */
    private static Collection listeners = new Vector();

    static
    {
        listeners.add(new DividerPersistence());
    }

    public static void saveTree(Container container, Class ownerClass)
    {
        String name;
        // Unnamed containers fall back to their class's simple name, so two unnamed containers of
        // one class share a node.
        if((name = container.getName()) == null)
        {
            name = ClassUtils.getSimpleName(container.getClass());
        }

        saveChildren(container, AppPreferences.root().node(Messages.rootNode.format(new String[0])).node(ClassUtils.getSimpleName(ownerClass)).node(Messages.layoutNode.format(new String[0])).node(ClassUtils.getSimpleName(container.getClass())).node(name), 0);
    }

    // Numbers the container and its descendants depth-first; returns the next free index.
    private static int saveChildren(Container container, Preferences preferences, int index)
    {
        // Example: a container with children label, panel holding a button, and field is saved as
        // container 0, label 1, panel 2, button 3, field 4, and 5 is returned.
        saveComponent(preferences, index, container);
        int next = index + 1;
        Component[] children;
        int length = (children = container.getComponents()).length;

        for(int i = 0; i < length; ++i)
        {
            Component child;
            // Every Swing JComponent is a Container, so Swing children recurse here; only plain
            // AWT non-containers take the else branch.
            if((child = children[i]) instanceof Container)
            {
                next = saveChildren((Container)child, preferences, next);
            }
            else
            {
                saveComponent(preferences, next++, child);
            }
        }

        return next;
    }

    private static void saveComponent(Preferences preferences, int index, Component component)
    {
        PreferenceNode node;
        (node = new PreferenceNode(preferences, index, component.getClass(), component.getName())).clearStaleNode();

        // Each populator sees the freshly cleared node, so values from an earlier save under the
        // same index do not linger unless rewritten.
        for(PanelPopulator populator : (Collection<PanelPopulator>) listeners)
        {
            populator.populate(component, node);
        }

    }
}
