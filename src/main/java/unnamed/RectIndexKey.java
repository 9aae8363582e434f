package unnamed;

import java.awt.Rectangle;

/**
 * Key for storing rectangles that have an integer index
 * associated with them.
 */
public final class RectIndexKey
{
  /** The boundaries of this key */
  public final Rectangle bounds;

  /** The index associated with this key. */
  public final int index;

  /**
   * Create a new key.
   *
   * @param  index  The numeric index associated with this key.
   * @param bounds  The boundaries of this key.
   */
  public RectIndexKey(int index, Rectangle bounds)
  {
    this.bounds = bounds;
    this.index = index;
  }

  /**
   * Instance are considered equal if they have the same index
   * and bounds.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof RectIndexKey)
    {
      RectIndexKey other = (RectIndexKey)obj;
      // Rectangle.equals compares position and size.
      if (bounds.equals(other.bounds) && (index == other.index))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Hash code consistent with equals, based on index and bounds.
   */
  public int hashCode()
  {
    return bounds.hashCode() * 31 + index;
  }
}
