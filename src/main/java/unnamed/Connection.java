package unnamed;

import wmt.common.framework.ContextId;

/**
 * A link between two contexts of the terminal, with no direction: the same two ends in either
 * order make an equal connection.
 */
final class Connection
{
  private final ContextId first;
  private final ContextId second;

  Connection(ContextId first, ContextId second)
  {
    this.first = first;
    this.second = second;
  }

  /**
   * Returns the end at the other side from the given one, or null when the given context is not an
   * end of this connection.
   */
  final ContextId other(ContextId end)
  {
    if (first.equals(end))
    {
      return second;
    }
    if (second.equals(end))
    {
      return first;
    }
    return null;
  }

  public final boolean equals(Object obj)
  {
    if (!(obj instanceof Connection))
    {
      return false;
    }
    Connection c = (Connection) obj;
    return (first.equals(c.first) && second.equals(c.second))
      || (first.equals(c.second) && second.equals(c.first));
  }

  public final int hashCode()
  {
    return first.hashCode() + second.hashCode();
  }

  public final String toString()
  {
    return first + " - " + second;
  }
}
