/*
 * Refresh step for a label's text colour: an available source supplies the Color, otherwise the
 * label turns light gray.
 */
package portal.ui.widgets;

import java.awt.Color;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class ForegroundUpdater
  implements Refreshable3
{
  ForegroundUpdater(LabelWidget widget, ValueSource2 value)
  {
    this.owner = widget;
    this.valueSource = value;
  }

  public final void getSources() {
    // When available, the source's value must be a Color or the cast throws.
    if (this.valueSource.isEditable())
      this.owner.valueLabel.setForeground((Color)this.valueSource.getValue());
    else
      this.owner.valueLabel.setForeground(Color.LIGHT_GRAY);
  }

  private ValueSource2 valueSource;
  private LabelWidget owner;
}
