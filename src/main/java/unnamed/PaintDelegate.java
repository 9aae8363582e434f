/*
 * Forwards drawing and item updates to OverlayRenderer.defaultPainter. After the items are handed
 * over, it makes the second balloon's label visible when there are at least two.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

final class PaintDelegate implements ItemRenderer
{
    public final void draw(final JPanel $borderPanel, final Graphics2D $g2d, final Point $locationInShell,
            final InfoBalloon[] $items, final List $balloonZOrders)
    {
    	OverlayRenderer.defaultPainter.draw($borderPanel, $g2d, $locationInShell, $items, $balloonZOrders);
    }

    public final void setItems(InfoBalloon[] $items)
    {
    	OverlayRenderer.defaultPainter.setItems($items);
        // A null array throws here; with zero or one item, no label is changed.
        if ($items.length > 1)
        {
            $items[1].setLabelVisible(true);
        }
    }

}
