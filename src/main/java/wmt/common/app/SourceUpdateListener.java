package wmt.common.app;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;
import unnamed.Scope;

/**
 * Follows the source of a unit with monitored parts while it is in use: each time its value
 * changes, the main window is repainted, so the unit's state shown in the tree follows it.
 */
final class SourceUpdateListener
  implements Refreshable3
{
  private final ScreenFactory factory;
  private final ValueSource2 source;

  /** The scope argument is not kept; the source is already built for it. */
  SourceUpdateListener(ScreenFactory factory, ValueSource2 source, Scope scope)
  {
    this.factory = factory;
    this.source = source;
  }

  public final void getSources()
  {
    // Only a value that is there is shown; an unavailable one keeps the last state drawn.
    if (source.isAvailable())
    {
      factory.owner.repaint();
    }
  }
}
