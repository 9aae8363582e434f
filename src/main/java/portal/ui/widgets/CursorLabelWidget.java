/*
 * Wraps a LabelWidget that shows a hand cursor and reacts to clicks through ClickOpenHandler. The
 * value-taking constructor first runs that setup, then binds the label to the value passed through
 * HtmlUnderlineFormatter.
 */
package portal.ui.widgets;

import java.awt.Cursor;

import javax.swing.JComponent;

import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;

import unnamed.ColorBinder;

public final class CursorLabelWidget
  implements ComponentProvider
{
  public final JComponent getComponent()
  {
    return this.widget.getComponent();
  }
  /**
   * Shows a hand cursor over the label and opens on click.
   */
  public CursorLabelWidget() {
    this.widget = new LabelWidget();
    ColorBinder.setCursorOrDefer(this.widget.getComponent(), new Cursor(Cursor.HAND_CURSOR));
    this.widget.getComponent().addMouseListener(new ClickOpenHandler(this));
  }

  public CursorLabelWidget(ValueSource2 value) {
    this();
    // The converted source is kept in the package-visible valueSource field as well as bound to
    // the label.
    this.valueSource = new ConvertedValue(value, new HtmlUnderlineFormatter(this));
    this.widget.bind(this.valueSource);
  }

  private LabelWidget widget;
  ValueSource2 valueSource;
}
