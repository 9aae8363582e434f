/*
 * Pairs a scope with a ScopeKey key so the pair can serve as a lookup key. The shared flag counts
 * toward equality and hash only when the scope is a ring or protection scope. equals and hashCode
 * test the same condition, so equal instances always get equal hashes.
 */
package unnamed;

import wmt.common.framework.ContextId;

/**
 * Key that combines a scope with another key.
 */
public final 
class Invocation 
{

  public Invocation( ContextId scope, boolean shared, ScopeKey key )
  {
    this.scope = scope;
    this.shared = shared;   
    this.key = key;
  }
  
  public final boolean equals( Object o )
  {
    // The class check, rather than instanceof, makes only exact Invocation instances comparable.
    if ( o == null || o.getClass() != getClass() )  return false;
    Invocation other = ( Invocation ) o;    
    if ( ! ContextValidator.equalsNullSafe( scope, other.scope ) )    return false;    
    if ( ! ContextValidator.equalsNullSafe( key, other.key ) )    return false;    
    // For any other scope, two keys that differ only in shared are equal.
    if ( scope != null  && scope.isRingOrProtection() )
    {
      if ( shared != other.shared )
      {
        return false;
      }      
    }
    return true;
  }

  public final int hashCode()
  {
    int hash = 0;
    {
      hash = scope == null ? 0 : scope.hashCode();
      hash = hash * 31 + ( key == null ? 0 : key.hashCode() );
      // Only a true shared flag changes the hash, e.g. hash h becomes h*31+1. A false flag leaves
      // h unchanged, which matches the equals rule above.
      if ( scope != null && scope.isRingOrProtection() )
      {
        if ( shared )
        {
          hash  = hash * 31 + 1;
        }
      }
    }
    
    return hash;
  }

  public final String toString()
  {
    StringBuffer buf = new StringBuffer();
    // shared does not appear in the text, so two unequal keys can print alike.
    buf.append( "ScopedKey(" ).append( scope )
      .append( "," ).append( key ).append( ")" );
    return buf.toString();
  }

  private final ContextId scope;
  private final ScopeKey key;
  private final boolean shared;
}
