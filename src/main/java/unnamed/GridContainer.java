/*
 * Lays out child view containers in a two-column form grid on one panel and passes configuration
 * on to the children. arrange rebuilds the grid from scratch: with an odd number of children the
 * first one spans the top row, and the rest fill the two columns row by row beneath it. configure
 * connects each attribute through the layout options' behavior before configuring every child with
 * the same arguments.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

public final class GridContainer
    implements ViewContainer
{

    public GridContainer(HierarchyNode hierarchynode, LayoutOptions layoutoptions, ViewContainer aviewcontainer[])
    {
        gridPanel = new JPanel(new FormLayout());
        editorPanel = new JPanel(new BorderLayout());
        node = hierarchynode;
        children = aviewcontainer;
        options = layoutoptions;
        gridPanel.setOpaque(false);
        editorPanel.setOpaque(false);
        // The grid is laid out once at construction. The side only passes the assertion and does
        // not change the placement.
        arrange(Side.RIGHT);
    }

    public final JComponent getComponent()
    {
        return gridPanel;
    }

    public final int getColumnIndex()
    {
        return 0;
    }

    public final int getRowIndex()
    {
        return 0;
    }

    public final void arrange(Side side)
    {
        // With assertions enabled, any side other than LEFT or RIGHT throws AssertionError.
        if(!assertionsDisabled && side != Side.LEFT && side != Side.RIGHT)
            throw new AssertionError();
        // Clearing first lets arrange be called again without adding components twice.
        gridPanel.removeAll();
        // An odd first child spans both columns of the top row.
        int i = children.length & 1;
        if(i == 1)
            addCell(children[0], 0, 0, 2, 1);
        // Five children put child 0 across row 0, children 1 and 2 in row 1, and children 3 and 4
        // in row 2. Four children start at row 1 and leave row 0 empty.
        for(int j = 0; j < children.length - i; j++)
        {
            ViewContainer viewcontainer;
            JComponent jcomponent;
            (jcomponent = (viewcontainer = children[i + j]).getComponent()).setPreferredSize(new Dimension(150, jcomponent.getPreferredSize().height));
            // j & 1 picks the column and j / 2 + 1 the row beneath the spanning row.
            addCell(viewcontainer, j & 1, j / 2 + 1, 1, 1);
        }

    }

    /**
     * Places a child at the given column and row with the given column span, full weight both
     * ways, and filling its cell from the top left.
     */
    private void addCell(ViewContainer viewcontainer, int i, int j, int k, int l)
    {
        // A 2-pixel gap is added on top and left except
        // in the first row and column.
        gridPanel.add(viewcontainer.getComponent(), new GridLayoutConstraints(i, j, k, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(j != 0 ? 2 : 0, i != 0 ? 2 : 0, 0, 0), 0, 0));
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
     * Replaces any earlier editor in the centre of the editor panel.
     */
    public final void setEditor(JComponent jcomponent)
    {
        editorPanel.removeAll();
        editorPanel.add(jcomponent, "Center");
    }

    /**
     * One adapter serves both clicks and motion. The layout options' cursor is set through
     * ColorBinder.setCursorOrDefer.
     */
    public final void addMouseHandler(MouseAdapter clickadapter2)
    {
        gridPanel.addMouseListener(clickadapter2);
        gridPanel.addMouseMotionListener(clickadapter2);
        ColorBinder.setCursorOrDefer(gridPanel, LayoutOptions.getCursor());
    }

    /**
     * Removes the listeners that addMouseHandler added and leaves the cursor as it is.
     */
    public final void removeMouseHandler(MouseAdapter clickadapter2)
    {
        gridPanel.removeMouseListener(clickadapter2);
        gridPanel.removeMouseMotionListener(clickadapter2);
    }

    public final NameLabelPanel getRenderer()
    {
        return null;
    }

    public final ViewContainer getParent()
    {
        return null;
    }

    /**
     * Each call returns a new constant value holding an empty map.
     */
    public final ValueSource2 getValueSource()
    {
        return new ConstantValue(new HashMap());
    }

    /**
     * Every attribute is connected with this container's own node before the children are
     * configured. The children receive the caller's node.
     */
    public final void configure(HierarchyNode hierarchynode, Context context, InterfaceType attributes[])
    {
        int i = attributes.length;
        for(int j = 0; j < i; j++)
        {
            InterfaceType attribute = attributes[j];
            options.getBehavior().connect(context, this, hierarchynode, attribute, node);
        }

        ViewContainer aviewcontainer[];
        int k = (aviewcontainer = children).length;
        for(int l = 0; l < k; l++)
        {
            ViewContainer viewcontainer = aviewcontainer[l];
            viewcontainer.configure(hierarchynode, context, attributes);
        }

    }

    public final JComponent getHeaderComponent()
    {
        return null;
    }

    private final ViewContainer children[];
    private final LayoutOptions options;
    private final JPanel gridPanel;
    private final JPanel editorPanel;
    private final HierarchyNode node;
    /**
     * Set once when the class loads, from this class's desired assertion status, so the check in
     * arrange runs only when assertions are enabled.
     */
    private static boolean assertionsDisabled;
    private static Class containerClass;

    static 
    {
        assertionsDisabled = !(containerClass == null ? containerClass = new GridContainer[0].getClass().getComponentType() : containerClass).desiredAssertionStatus();
    }
}
