package wmt.common.gui.views;

import unnamed.IntPairTest;

/**
 * Colour rule of the static route table: a cell passes while the routing model allows the value
 * it holds, so an illegal address is drawn in red.
 */
final class SelectionFilter implements IntPairTest
{
    private final StaticRoutingPanel owner;

    SelectionFilter(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    /**
     * The renderer passes the column first and the row second; the model takes them the other way
     * round. Every cell passes until the routing model is bound.
     */
    public final boolean test(int column, int row)
    {
        return owner.routingModel == null || owner.routingModel.isAllowed(row, column);
    }
}
