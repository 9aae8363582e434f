package unnamed;

import java.awt.Graphics;

import javax.swing.JScrollPane;

import wmt.common.gui.utilities.DisabledPainter;
import wmt.common.gui.utilities.DelegatedComponent;

/**
 * JScrollPane whose enabling and painting go through a delegate. */
public final class DelegatingScrollPane
    extends JScrollPane
    implements DelegatedComponent {

  /** Delegate for enabling and painting. */
  private DisabledPainter delegate;

  /** Constructs an empty scroll pane. */
  public DelegatingScrollPane() {
    super();
    // Enabling and painting go through this delegate, which calls back into the Internal methods
    // to reach the JScrollPane behaviour.
    delegate = new DisabledPainter(this, DisabledPainter.VEILED);
  }

  /** Passes the enabled state to the delegate. */
  public final void setEnabled(final boolean f) {
    // Overridden so that every enable change goes through the delegate.
    delegate.setEnabled(f);
  }

  /** Sets the enabled state of this pane directly. */
  public final void setEnabledInternal(final boolean jg) {
    super.setEnabled(jg);
  }

  /** Paints through the delegate. */
  public final void paint(final Graphics wt) {
    // Overridden so that every paint goes through the delegate.
    delegate.paint(wt);
  }

  /** Paints this pane directly. */
  public final void paintInternal(final Graphics wt) {
    super.paint(wt);
  }
}
