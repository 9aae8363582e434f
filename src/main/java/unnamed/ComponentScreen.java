package unnamed;

import java.awt.Component;

import javax.swing.JComponent;

import portal.help.HelpTopic;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/** A menu screen for any user interface component. */
public final class ComponentScreen extends MenuItemGroup {

    //--------------------------------------------------------------------------
    // Attributes - Instance
    //--------------------------------------------------------------------------

    private boolean hasTitle;

private CompositeEditor owner;
final FlagSet listener;
/** The screen's component, as the editor lays it out. */
final View view;

    //--------------------------------------------------------------------------
    // Construction
    //--------------------------------------------------------------------------

    /** Creates new screen object, with specified configuration. */
    public ComponentScreen(CompositeEditor owner, Component component, Marker index,
            TaskHandle taskHandle, DataHandler[] items, boolean hasTitle,
        FlagSet listener,
            HelpTopic helpContext, HelpEntry... helpIds) {

        // The component's class name goes into the screen name, so the component must be non-null.
        super("ComponentScreen[" + component.getClass().getName() + "]",
            HelpLabel.COMPONENT, component,
            index, taskHandle, items, helpContext, helpIds);
this.owner = owner;
this.hasTitle = hasTitle;
this.listener = listener;
this.view = new View(component);

    }

    /** The help entries the window shows while this screen is the active one. */
    public final HelpEntry[] getState() {
        return getHelpItems();
    }

    //--------------------------------------------------------------------------
    // MenuItemGroup - Overrides
    //--------------------------------------------------------------------------

    protected final ModelNode createCallbacks() {
// A known current key overrides the callbacks from the superclass.
if(owner.currentKey != null && CompositeEditor.hasScreenFor(owner, owner.currentKey)) {
    return owner.context.nodeFor(owner.currentKey.getContextId());
}


            ModelNode result;

        // The superclass result is returned even when it is null.
        if ((result = super.createCallbacks()) == null) {
            owner.context.nodeFor(ContextId.terminal);
        }

        return result;

    } // createCallbacks

    /** A screen's component: whether it draws a border of its own. */
    static final class View {
        private final Component component;

        View(Component component) {
            this.component = component;
        }

        boolean isBordered() {
            return component instanceof JComponent && ((JComponent) component).getBorder() != null;
        }
    }

} // class ComponentScreen
