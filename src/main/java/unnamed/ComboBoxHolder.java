/*
 * Holds a ComboBoxCellEditor and hands out its combo box; setTarget must run before getComboBox,
 * or the null field throws.
 */
package unnamed;

import javax.swing.JComboBox;

public final class ComboBoxHolder {
    private ComboBoxCellEditor model;

    public final JComboBox getComboBox() {
        return model.getComboBox();
    }

    public final void setTarget(ComboBoxCellEditor target) {
        this.model = target;
    }

}
