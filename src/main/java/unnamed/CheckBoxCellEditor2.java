/*
 * Edits table cells with a check box centered in the cell, relying on DefaultCellEditor to read
 * the box's selection back as the edited value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public final class CheckBoxCellEditor2 extends DefaultCellEditor
{

    private final JCheckBox checkBox;

    public CheckBoxCellEditor2()
    {
        super(new JCheckBox());
        checkBox = (JCheckBox)editorComponent;
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public final Component getTableCellEditorComponent(JTable table, Object obj, boolean flag, int i, int j)
    {
        // A null or non-Boolean cell value is replaced with BooleanBox.box(false) before the
        // delegate sees it, so the check box is never set from another type.
        if(!(obj instanceof Boolean))
            obj = BooleanBox.box(false);
        return super.getTableCellEditorComponent(table, obj, flag, i, j);
    }
}
