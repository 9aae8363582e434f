package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A module's panel (the protection screen's slot views) leads with the slot's control column: its
 * icon, its name label and its status, as ControlPanel builds them.
 */
public class ModulePanelTest {

    @Test
    public void aModulePanelLeadsWithTheSlotsControlColumn() throws Exception {
        final Container[] built = new Container[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Scope slot = new Scope(new AppWiring().host, wmt.common.framework.ContextId.slot1);
                built[0] = new ModulePanel(slot, new LayoutOptions()).getComponent();
            }
        });
        Component icon = find(built[0], "iconLabel");
        assertNotNull("the slot's icon", icon);
        Container column = icon.getParent();
        int names = 0;
        for (int i = 0; i < column.getComponentCount(); i++) {
            if (column.getComponent(i) instanceof NameLabelPanel) {
                names++;
            }
        }
        assertEquals("the slot's name label sits beside its icon", 1, names);
    }

    private static Component find(Container container, String name) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
