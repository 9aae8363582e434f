/*
 * Combo box that skips items whose ConditionSpec in the owner's selected map is invalid when its
 * selection changes.
 */
package portal.ui.widgets;

import java.util.Map;

import javax.swing.JComboBox;

import unnamed.ConditionSpec;

final class FilteredComboBox extends JComboBox
{

    public final void setSelectedIndex(int i)
    {
        if(owner.selectedSource.get() != null && ((portal.publishers.ValueSource2)owner.selectedSource.get()).isEditable())
        {
            Map map = (Map)((portal.publishers.ValueSource2)owner.selectedSource.get()).getValue();
            // An empty map sets no constraints, so the requested index is applied unchanged. Items
            // with no entry in the map count as valid.
            if(map.isEmpty())
            {
                super.setSelectedIndex(i);
                return;
            }
            // skip invalid entries in the direction of travel
            int j = getSelectedIndex();
            // The step is -1 when moving up or staying put, and +1 when moving down. For example,
            // moving from index 2 to 3 with item 3 invalid and item 4 valid selects index 4.
            int k = j >= i ? -1 : 1;
            Object obj;
            for(obj = getItemAt(i); obj != null && map.get(obj) != null && !((ConditionSpec)map.get(obj)).isValid() && i >= 0; obj = getItemAt(i))
            {
                i += k;
            }

            // When the walk runs past either end, getItemAt returns null and the current selection
            // is left as it is.
            if(obj != null)
            {
                super.setSelectedIndex(i);
            }
        } else
        {
            super.setSelectedIndex(i);
        }
    }

    private ComboBoxField owner;

    FilteredComboBox(ComboBoxField comboboxfield)
    {
        owner = comboboxfield;
    }
}
