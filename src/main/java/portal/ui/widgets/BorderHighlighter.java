/*
 * Binds a component to a set of published values and sets its border from their combined state.
 * Any error wins over a warning, and warnings count only when the highlighter was built with
 * yellowEnabled. bind stores the target and values before it registers an OwnerRefresher through
 * ShowingBinder, so the refresh step updateBorder can read both.
 */
package portal.ui.widgets;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public final class BorderHighlighter
{
  public BorderHighlighter()
  {
    // The default is red-only highlighting: warnings never change the border.
    this(false);
  }
  
  public BorderHighlighter(boolean yellowEnabled)
  {
    this.yellowEnabled = yellowEnabled;
  }
  
  public final void bind(JComponent component, portal.publishers.PublishedValue2... values)
  {
    target = component;
    items = values;
    helper.bindAll(values, component, new OwnerRefresher(this));
  }
  
  // Red border on any error, yellow on a warning (if enabled), otherwise an empty border.
  static void updateBorder(BorderHighlighter highlighter)
  {
    boolean hasError = false;
    boolean hasWarning = false;
    for (portal.publishers.PublishedValue2 value : highlighter.items)
    {
      if (value.getStatus().isError()) {
        hasError = true;
      }
      if ((highlighter.yellowEnabled) && (value.isWarning())) {
        hasWarning = true;
      }
    }
    if (hasError) {
      highlighter.target.setBorder(BorderFactory.createLineBorder(Color.RED, 1));
    } else if (hasWarning) {
      highlighter.target.setBorder(BorderFactory.createLineBorder(Color.YELLOW, 1));
    } else {
      // A 1-pixel empty border gives the same insets as the 1-pixel line borders, so the component
      // keeps its size when the highlight clears.
      highlighter.target.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
  }
  
  final boolean yellowEnabled;
  private final ShowingBinder helper = new ShowingBinder();
  JComponent target;
  portal.publishers.PublishedValue2[] items;
}
