/*
 * Model change listener that ignores both its owner and every event it receives.
 */
package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.DataSource;

final class NoOpModelListener
    implements ModelChangeListener
{

  NoOpModelListener(DataSource owner)
  {
    this(owner, (byte)0);
  }

  private NoOpModelListener(DataSource owner, byte byte0)
  {
  }

  public final void modelChanged(ModelEvent change)
  {
  }
}
