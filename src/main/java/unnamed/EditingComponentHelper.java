/*
 * Ties one component to a ValidityGroup. updateState enables the component only when this helper's
 * flag and the group's enabled and visible flags are all true. stopEditing ends any edit in
 * progress: a Callback2 component is run, and a JTable has its active cell editor stopped.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class EditingComponentHelper {
	
    private final Component component;
    private boolean enabled;
    private ValidityGroup owner;
    
    public EditingComponentHelper(ValidityGroup group, Component component) {
       this.owner = group;
       this.enabled = true;
       ContextValidator.requireNonNull(component);
       this.component = component;
    }

    public final void setEnabled(boolean enabled) {
       this.enabled = enabled;
    }
    
    public final void updateState() {
       // setEnabled only stores the flag, so a change shows on the component only at the next
       // updateState.
       boolean ee = this.enabled && this.owner.enabled && this.owner.visible;
       ValidityGroup.applyEnabled(this.component, ee);
    }

    public final void stopEditing() {
       if (this.component instanceof Callback2) {
          ((Callback2) this.component).run();
          return;
       }
       else
       if (this.component instanceof JTable) {
          TableCellEditor editor = ((JTable) this.component).getCellEditor();
          // getCellEditor returns null when no cell is being edited, and then there is nothing to
          // stop.
          if (editor != null) {
             editor.stopCellEditing();
          }
       }
    }
    
 }
