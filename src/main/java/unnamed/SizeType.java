package unnamed;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Which size of a component a layout reads: its minimum or its preferred size.
 */
public final class SizeType
{
  public static final SizeType min = new SizeType(false);
  public static final SizeType preferred = new SizeType(true);

  private final boolean isPreferred;

  private SizeType(boolean isPreferred)
  {
    this.isPreferred = isPreferred;
  }

  public Dimension sizeOf(Component c)
  {
    return isPreferred ? c.getPreferredSize() : c.getMinimumSize();
  }
}
