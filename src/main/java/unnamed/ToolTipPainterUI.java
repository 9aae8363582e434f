package unnamed;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * Tool tip UI that paints the tip through {@link HtmlToolTip}.
 */
final class ToolTipPainterUI extends MetalToolTipUI
{
  private IconProvider2 painter;

  /**
   * Create a tool tip UI.
   */
  public ToolTipPainterUI()
  {
    // With no painter the tip is laid out with a null painter.
    painter = null;
  }

  /**
   * Create a tool tip UI.
   */
  public ToolTipPainterUI(IconProvider2 painter)
  {
    this.painter = painter;
  }

  public void paint(Graphics g, JComponent comp)
  {
    // Text colour comes from the component's foreground before layout paints the tip.
    g.setColor(comp.getForeground());
    HtmlToolTip.layoutTip(g, comp, painter);
  }
}
