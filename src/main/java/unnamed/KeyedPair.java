/*
 * Pairs a key string with a value string. Equality, hash and ordering all depend on the key alone,
 * so two pairs with the same key but different values are equal.
 */
package unnamed;

public final class KeyedPair implements Comparable
{
   private final String key;
   private final String value;
   public KeyedPair( String key, String value )
   {
      this.key = key;
      this.value = value;
   }
   
   public boolean equals( Object o2 )
   {
      if ( o2 == null || o2.getClass() != getClass() )
      {
         return false;
      }
      else
      {
         KeyedPair k = (KeyedPair) o2;
         return key.equals( k.key );
      }
   }
   
   public int hashCode()
   {
      return key.hashCode();
   }
   
   public String getKey()
   {
      return key;
   }
   
   public String getValue()
   {
      return value;
   }
   
   public int compareTo( Object o )
   {
      // Casts without a check, so comparing against anything other than a KeyedPair throws
      // ClassCastException.
      return key.compareTo( ((KeyedPair)o).key );
   }
}
