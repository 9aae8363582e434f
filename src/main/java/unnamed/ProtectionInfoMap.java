/*
 * Wraps a map of protection info objects so callers never get null. A lookup by key, or by a
 * contained scope, that finds nothing returns a new ProtectionInfo built with a null argument. The
 * map is held as given, so changes made through the caller's reference show in getInfo and in both
 * lookups.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.ContextId;

/**
 * A means to find the ProtectionInfo object instantiations based on protection module.
 */
public final
class ProtectionInfoMap
  implements Expression
{
  public ProtectionInfoMap( Map infoMap )
  {
    _infoMap = infoMap;
  }
  
  /**
   * Returns all protection info in the mapping.
   * @return protection info
   */
  public final Collection getInfo()
  {
    return _infoMap.values();
  }

  /**
   * Returns the protection info that contains the given scope.
   * @param scope scope to look for
   * @return matching protection info, or an empty one if none matches
   */
  public final NodeQuery getProtectionInfoByChild( ContextId scope )
  {
    // A null scope fails at once, even when the map is empty.
    if ( scope == null )
    {
      throw new NullPointerException();
    }
    
    // The map's iteration order decides which entry is returned when more than one contains the
    // scope.
    for( Iterator it = _infoMap.values().iterator(); it.hasNext(); )
    {
      NodeQuery info = (NodeQuery)it.next();
      if ( info.contains( scope ) )
      {
        return info;
      }
    }
    return makeNotNull( null );
  }
  
  /**
   * Returns the protection info mapped to the given scope.
   * @param scope key of the mapping
   * @return protection info, or an empty one if none is mapped
   */
  public final NodeQuery getProtectionInfo( ContextId scope )
  {
    return makeNotNull( ( NodeQuery )_infoMap.get( scope ) );
  }

  private NodeQuery makeNotNull(NodeQuery info)
  {
    // Each miss builds a new fallback object, so two misses never return the same instance.
    if(info==null)
    {
      info= new ProtectionInfo(null);
    }
    return info;
  }

  public final int hashCode()
  {
    // Hash and equality are both computed by ReflectionUtil and must stay in step.
    return ReflectionUtil.computeHashCode( this );
  }

  public final boolean equals( Object o )
  {
    return ReflectionUtil.fieldsEqual( this, o );
  }
  
  private final Map _infoMap;
}
