package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;

/**
 * Change listener that ignores every change; the owner is not kept.
 */
final class NoOpModelListener
    implements ModelChangeListener
{

  NoOpModelListener(ModelOwner owner)
  {
    this(owner, (byte)0);
  }

  private NoOpModelListener(ModelOwner owner, byte byte0)
  {
  }

  public final void modelChanged(ModelEvent change)
  {
  }
}
