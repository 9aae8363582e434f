/*
 * Maps alias columns to the columns they stand for; resolve returns the mapped column, or the
 * given column itself when it is no alias.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ColumnAliases 
{
  private final Map aliases = new HashMap();

  public final portal.publishers.Column resolve(portal.publishers.Column column) 
  {
    portal.publishers.Column referenced = (portal.publishers.Column) aliases.get(column);
    if (referenced == null)
      return column;
      
    return referenced;
  }

  /**
   * Keyed by alias, so adding the same alias again replaces its target.
   */
  public final void addAlias(portal.publishers.Column column, portal.publishers.Column aliasName) 
  {
    aliases.put(aliasName, column);
  }
}
