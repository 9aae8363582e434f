package wmt.common.gui.views;

import java.awt.Color;
import java.math.BigDecimal;

import unnamed.IntHolder;

/**
 * The bar of the shaping panel's category row: the total allocated from the start of the bar
 * against the licensed rate, which setRange keeps current. It cannot be dragged.
 */
final class BarRenderer extends BarCell
{
    BarRenderer(IntHolder amount, IntHolder scale, int height, int inset, int markerWidth,
        Color circuitColor, Color capacityColor, Color unlicensedCapacityColor, Color unlicensedCircuitColor,
        Color excessColor, Color backgroundColor, Color borderColor)
    {
        super(IntHolder.ZERO, IntHolder.ZERO, scale, IntHolder.ZERO, IntHolder.ZERO, amount,
            BigDecimal.ZERO, null, null, 0, false, height, inset, markerWidth, circuitColor, capacityColor,
            unlicensedCapacityColor, unlicensedCircuitColor, excessColor, backgroundColor, borderColor);
    }
}
