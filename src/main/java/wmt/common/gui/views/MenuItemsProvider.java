/*
 * Builds one JMenuItem per action name, labelled by looking the name up in the ActionDispatcher2
 * instance. The name is used as the action command, and all items share one CommandForwarder bound
 * to the given namespace. The first name is the default item: it keeps its font while the others
 * are set to plain. applyDefault dispatches that default action directly.
 */
package wmt.common.gui.views;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import unnamed.ActionDispatcher2;
import unnamed.ComponentProvider2;
import unnamed.PublisherFactory2;
import unnamed.Scope;
import wmt.common.framework.ModelNode;

public final class MenuItemsProvider implements ComponentProvider2 {
    private final String[] items;

    private String defaultItem;

    public MenuItemsProvider(Scope p, String[] items, boolean nonrepeatable) {
        this.items = items;
        // The first entry is the default, so an empty array throws ArrayIndexOutOfBoundsException
        // here.
        defaultItem = items[0];
        PublisherFactory2.createPublisher(p);
    }

    public final JComponent[] getComponents(ModelNode namespace) {
        CommandForwarder dispatcher = new CommandForwarder(this, namespace);
        List components = new ArrayList();
        for (int i = 0; i < items.length; i++) {
            String prototypeName = items[i];
            JMenuItem child = new JMenuItem();
            child.setText(ActionDispatcher2.getInstance().lookup(prototypeName).getLabel());
            child.setActionCommand(prototypeName);
            child.addActionListener(dispatcher);
            // This compares references, so only the same String object as items[0] keeps the
            // default font. An equal but separate string would be made plain.
            if (prototypeName != defaultItem)
                child.setFont(child.getFont().deriveFont(Font.PLAIN));
            components.add(child);
        }
        return (JComponent[]) components.toArray(new JComponent[components.size()]);
    }

    /**
     * Runs the default action through the dispatcher without any menu item being chosen.
     */
    public final void applyDefault(ModelNode namespace) {
        ActionDispatcher2.getInstance().dispatch(defaultItem, namespace, this);
    }
}
