package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

/**
 * Lays its children out side by side in one row, the layout options' spacing apart; a null child
 * leaves its cell empty. The row reports the row index it was given.
 */
public final class CellRow
    implements ViewContainer
{

    public CellRow(HierarchyNode hierarchynode, ViewContainer aviewcontainer[], int rowIndex, LayoutOptions layoutoptions)
    {
        rowPanel = new JPanel(new FormLayout());
        editorPanel = new JPanel(new BorderLayout());
        node = hierarchynode;
        children = aviewcontainer;
        row = rowIndex;
        options = layoutoptions;
        rowPanel.setOpaque(false);
        editorPanel.setOpaque(false);
        arrange(Side.RIGHT);
    }

    public final JComponent getComponent()
    {
        return rowPanel;
    }

    public final int getColumnIndex()
    {
        return 0;
    }

    public final int getRowIndex()
    {
        return row;
    }

    /**
     * Puts each child in the next column; the first column has no gap before it.
     */
    public final void arrange(Side side)
    {
        rowPanel.removeAll();
        for(int i = 0; i < children.length; i++)
        {
            JComponent cell = children[i] != null ? children[i].getComponent() : new SpacerPanel();
            rowPanel.add(cell, new GridLayoutConstraints(i, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, i != 0 ? options.getSpacing() : 0, 0, 0), 0, 0));
        }
    }

    public final void alignTo(Side side)
    {
    }

    public final void setActive(boolean flag)
    {
    }

    public final void setExpanded(boolean flag)
    {
    }

    /**
     * The editor panel is not added to the row, so the editor is not shown by this container.
     */
    public final void setEditor(JComponent jcomponent)
    {
        editorPanel.removeAll();
        editorPanel.add(jcomponent, "Center");
    }

    public final void addMouseHandler(MouseAdapter clickadapter2)
    {
        rowPanel.addMouseListener(clickadapter2);
        rowPanel.addMouseMotionListener(clickadapter2);
        ColorBinder.setCursorOrDefer(rowPanel, LayoutOptions.getCursor());
    }

    public final void removeMouseHandler(MouseAdapter clickadapter2)
    {
        rowPanel.removeMouseListener(clickadapter2);
        rowPanel.removeMouseMotionListener(clickadapter2);
    }

    public final NameLabelPanel getRenderer()
    {
        return null;
    }

    public final ViewContainer getParent()
    {
        return null;
    }

    public final ValueSource2 getValueSource()
    {
        return new ConstantValue(new HashMap());
    }

    /**
     * Every attribute is applied to this row and then passed to every child that is there.
     */
    public final void configure(HierarchyNode hierarchynode, Context context, InterfaceType attributes[])
    {
        for(int j = 0; j < attributes.length; j++)
        {
            options.getBehavior().connect(context, this, hierarchynode, attributes[j], node);
        }
        for(int l = 0; l < children.length; l++)
        {
            if(children[l] != null)
                children[l].configure(hierarchynode, context, attributes);
        }
    }

    public final JComponent getHeaderComponent()
    {
        return null;
    }

    private final ViewContainer children[];
    private final LayoutOptions options;
    private final JPanel rowPanel;
    private final JPanel editorPanel;
    private final HierarchyNode node;
    private final int row;
}
