package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;
import wmt.common.framework.ModelNode;

/**
 * Dispatches the action named by a chosen menu item's command for the node the menu was built for.
 */
final class CommandForwarder implements ActionListener
{
    private final MenuItemsProvider provider;
    private final ModelNode namespace;

    CommandForwarder(MenuItemsProvider provider, ModelNode namespace)
    {
        this.provider = provider;
        this.namespace = namespace;
    }

    public final void actionPerformed(ActionEvent event)
    {
        ActionDispatcher2.getInstance().dispatch(event.getActionCommand(), namespace, provider);
    }
}
