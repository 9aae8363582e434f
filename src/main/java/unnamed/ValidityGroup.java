/*
 * Applies one enabled state and one visible state to a set of components, each wrapped in an
 * EditingComponentHelper whose updateState brings it in line with the group. The enabled state is
 * derived from three flags, valid, active and editable, unless setEnabled overrides it directly;
 * visibility is set on its own. With auto-update on, every flag change reaches all components at
 * once.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JScrollPane;

public final class ValidityGroup
{

    public ValidityGroup()
    {
        components = new HashMap();
        enabled = true;
        visible = true;
    }

    public final void addComponent(Component component)
    {
        ContextValidator.requireNonNull(component);
        // The duplicate check runs only with assertions enabled; without them a second add
        // replaces the earlier helper.
        assert !components.containsKey(component) : "This component is already in this validity group!";
        EditingComponentHelper editingcomponenthelper = new EditingComponentHelper(this, component);
        // The new component takes the group's current state at once, even with auto-update off.
        editingcomponenthelper.updateState();
        components.put(component, editingcomponenthelper);
    }

    /** Same as addComponent. */
    public final void add(Component component)
    {
        addComponent(component);
    }

    /**
     * The group is enabled while it is valid, active and editable; each of the three is set
     * on its own.
     */
    public final void setValid(boolean flag)
    {
        valid = flag;
        applyFlags();
    }

    public final void setActive(boolean flag)
    {
        active = flag;
        applyFlags();
    }

    public final void setEditable(boolean flag)
    {
        editable = flag;
        applyFlags();
    }

    /** Back to valid, active, editable and shown. */
    public final void reset()
    {
        valid = true;
        active = true;
        editable = true;
        visible = true;
        applyFlags();
    }

    /** Without automatic updates, flag changes reach the components only on refresh. */
    public final void setAutoUpdate(boolean flag)
    {
        autoUpdate = flag;
    }

    /** Applies the group's flags to every component now. */
    public final void refresh()
    {
        forceUpdate();
    }

    private void applyFlags()
    {
        // E.g. valid true, active true and editable false give enabled false.
        enabled = valid && active && editable;
        updateAll();
    }

    public final void setVisible(boolean enable)
    {
        visible = enable;
        updateAll();
    }

    public final void setEnabled(boolean enable)
    {
        // Overrides the derived value until setValid, setActive, setEditable or reset recomputes
        // it.
        enabled = enable;
        updateAll();
    }

    public final void setEnabledFor(Component component, boolean enable)
    {
        // Unknown components are rejected with IllegalArgumentException; a known one is updated at
        // once whatever the auto-update setting.
        if(components.containsKey(component))
        {
            EditingComponentHelper editingcomponenthelper = (EditingComponentHelper)components.get(component);
            editingcomponenthelper.setEnabled(enable);
            editingcomponenthelper.updateState();
        } else
        {
            throw new IllegalArgumentException((new StringBuffer()).append("Component not found: ").append(component).toString());
        }
    }

    public static void applyEnabled(Component component, boolean enable)
    {
        // For a scroll pane the viewport and column header are also shown or hidden using the
        // enabled value, with null parts skipped by applyVisible.
        component.setEnabled(enable);
        if(component instanceof JScrollPane)
        {
            JScrollPane jscrollpane = (JScrollPane)component;
            applyVisible(jscrollpane.getViewport(), enable);
            applyVisible(jscrollpane.getColumnHeader(), enable);
        }
    }

    private static void applyVisible(Component component, boolean visible1)
    {
        if(component != null)
            component.setVisible(visible1);
    }

    public final void refreshAll()
    {
        ArrayList arraylist = new ArrayList(components.values());
        EditingComponentHelper editingcomponenthelper;
        // Stops editing in each helper, over a copy of the values; it does not call updateState.
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); editingcomponenthelper.stopEditing())
            editingcomponenthelper = (EditingComponentHelper)iterator.next();

    }

    private void updateAll()
    {
        if(autoUpdate)
            forceUpdate();
    }

    private void forceUpdate()
    {
        // Iterates over a copy of the helpers, calling updateState on each.
        ArrayList arraylist = new ArrayList(components.values());
        EditingComponentHelper editingcomponenthelper;
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); editingcomponenthelper.updateState())
            editingcomponenthelper = (EditingComponentHelper)iterator.next();

    }

    private final Map components;
    boolean enabled;
    boolean visible;
    /**
     * Starting true means a new group is enabled until one of the three flags is cleared.
     */
    private boolean valid = true;
    private boolean active = true;
    private boolean editable = true;
    private boolean autoUpdate = true;
}
