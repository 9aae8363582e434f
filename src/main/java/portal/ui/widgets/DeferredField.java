/*
 * Shows a ValueSource2 in a label that starts disabled with the text "...". A ShowingBinder ties
 * the source to the label through a LabelUpdater2 that is given this field and the source. The
 * public constructor ends in the private one with a PassThroughFormat and no tooltip.
 */
package portal.ui.widgets;

import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import unnamed.Messages;
import unnamed.PassThroughFormat;

public final class DeferredField implements ComponentProvider {
  final JLabel label = new JLabel();
  private final ShowingBinder registry = new ShowingBinder();
  final Format format;

  public DeferredField(ValueSource2 source) {
    // The cast selects the private String constructor rather than the public ValueSource2 one.
    this((String) null);
    registry.bind(source, label, new LabelUpdater2(this, source));
  }

  private DeferredField(String s) {
    this(new PassThroughFormat(), null);
  }

  private DeferredField(Format format, String tooltip) {
    this.format = format;
    label.setName(Messages.deferredLabelName.join(new String[0]));
    label.setToolTipText(tooltip);
    showPlaceholder();
  }

  public final JComponent getComponent() {
    return label;
  }

  final void showPlaceholder() {
    label.setEnabled(false);
    label.setText("...");
  }
}
