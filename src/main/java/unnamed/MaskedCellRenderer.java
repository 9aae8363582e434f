/*
 * Renders table cells on behalf of an EditableTableCell owner. Placeholder rows go to the default
 * renderer as an ellipsis. Otherwise the owner's own cell renderer is used when it is set, or else
 * the owner's value model encodes the value for the default renderer. The bold font is applied
 * when requested.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class MaskedCellRenderer extends DefaultTableCellRenderer
{
    public MaskedCellRenderer(final EditableTableCell edit, final boolean boldOnly, final int alignment)
    {
        owner = edit;
        this.boldOnly = boldOnly;
        super.setHorizontalAlignment(alignment);
    }

    /**
     * DefaultTableCellRenderer calls this for each value it renders. It stores the value and sets
     * the fixed mask as the text. The toString call throws for a null value.
     */
    public final void setValue(final Object value)
    {
        this.value = value;
        value.toString();
        setText("******");
    }

    public final Component getTableCellRendererComponent(final JTable table, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int col)
    {
        Component comp;
        
        // The placeholder is compared by identity, so only the shared PLACEHOLDER instance takes
        // this branch.
        if (value == PlaceholderRowTableModel.PLACEHOLDER)
        {
            comp = super.getTableCellRendererComponent(table, "...", isSelected, hasFocus, row, col);
        }
        else
        if (owner.cellRenderer != null)
        {
            comp = owner.cellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        }
        else
        {
            comp = super.getTableCellRendererComponent(table, owner.valueModel.encode(value), isSelected, hasFocus, row, col);
        }
        
        // The bold font is applied to this renderer, not to comp, so it reaches the result only
        // when comp is this renderer, as in the two branches that go through super.
        if (boldOnly)
        {
            PortalLookAndFeel.applyBoldFont(this);
        }
        
        return comp;
    }
    
    
    private Object value;
    private       EditableTableCell    owner;
    private final boolean boldOnly;
}
