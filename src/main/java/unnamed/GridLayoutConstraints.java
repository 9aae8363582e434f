/*
 * Holds one cell's placement for the form layout: grid position, span, weights, anchor, fill,
 * insets and internal padding. The fields are public and mutable, and clone copies the insets so
 * that a copy can change without affecting the original.
 */
package unnamed;

import java.awt.Insets;
import java.io.Serializable;

public final class GridLayoutConstraints
    implements Serializable, Cloneable
{

    public GridLayoutConstraints()
    {
        // The defaults are no set cell (-1), a span of one cell, no weight, and zero insets and
        // padding.
        gridX = -1;
        gridY = -1;
        gridWidth = 1;
        gridHeight = 1;
        weightX = 0.0D;
        weightY = 0.0D;
        anchor = 10;
        fill = 0;
        insets = new Insets(0, 0, 0, 0);
        ipadX = 0;
        ipadY = 0;
    }

    /**
     * Stores each argument as given. The insets object is kept, not copied, so later changes to it
     * show through.
     */
    public GridLayoutConstraints(int gridX, int gridY, int gridWidth, int gridHeight, double weightX, double weightY, 
            int anchor, int fill, Insets insets, int ipadX, int ipadY)
    {
        this.gridX = gridX;
        this.gridY = gridY;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.fill = fill;
        this.ipadX = ipadX;
        this.ipadY = ipadY;
        this.insets = insets;
        this.anchor = anchor;
        this.weightX = weightX;
        this.weightY = weightY;
    }

    public final Object clone()
    {
        try
        {
            GridLayoutConstraints gridlayoutconstraints;
            (gridlayoutconstraints = (GridLayoutConstraints)super.clone()).insets = (Insets)insets.clone();
            return gridlayoutconstraints;
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            throw new InternalError();
        }
    }

    public int gridX;
    public int gridY;
    public int gridWidth;
    public int gridHeight;
    public double weightX;
    public double weightY;
    public int anchor;
    public int fill;
    public Insets insets;
    public int ipadX;
    public int ipadY;
    int reserved1;
    int reserved2;
    int reserved3;
    int reserved4;
    int reserved5;
    int reserved6;
}
