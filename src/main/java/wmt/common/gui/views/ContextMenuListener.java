package wmt.common.gui.views;

import java.awt.event.MouseEvent;

import unnamed.ClickTarget;
import wmt.common.framework.ModelNode;

/**
 * A listener for context menu requests and clicks on model nodes.
 */
public interface ContextMenuListener
{
    public abstract void showContextMenu( MouseEvent mouseevent, ModelNode entityID, ClickTarget languageResource );

    public abstract void handleClick( MouseEvent mouseevent, ModelNode entityID );
}
