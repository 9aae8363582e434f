package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

/**
 * The grid-bag layout the forms and panels are built on, with short names for the cell sizes and
 * origin of the last layout.
 */
public class FormLayout extends GridBagLayout
{
    public FormLayout()
    {
        super();
    }

    /**
     * The column widths and row heights of the last layout: {widths, heights}.
     */
    public int[][] getCellSizes()
    {
        return getLayoutDimensions();
    }

    /**
     * As getCellSizes: element 0 holds the column widths.
     */
    public int[][] getColumnWidths()
    {
        return getLayoutDimensions();
    }

    /**
     * The top left corner of the grid in the container after the last layout.
     */
    public Point getOrigin()
    {
        return getLayoutOrigin();
    }

    /**
     * Takes the forms' own GridLayoutConstraints, field for field, as grid-bag constraints.
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof GridLayoutConstraints)
        {
            GridLayoutConstraints c = (GridLayoutConstraints) constraints;
            constraints = new GridBagConstraints(c.gridX, c.gridY, c.gridWidth, c.gridHeight, c.weightX, c.weightY,
                c.anchor, c.fill, c.insets, c.ipadX, c.ipadY);
        }
        super.addLayoutComponent(comp, constraints);
    }
}
