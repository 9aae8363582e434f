/*
 * Scope key that identifies an entry by a Class. Equality and the hash code both delegate to that
 * class.
 */
package unnamed;

public final class ClassKey
extends ScopeKey
{
    private final Class keyClass;
    
    public ClassKey(Class parentKey)
    {
        keyClass = parentKey;
    }

    public final int hashCode()
    {
        return keyClass.hashCode();
    }

    public final String toString()
    {
        return "ClassKey(" + keyClass.getName() + ")";
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        // Keys of any other ScopeKey type never equal a ClassKey, even when they name the same
        // class.
        if (obj.getClass() != getClass())
            return false;
        else
            return keyClass.equals((((ClassKey)obj)).keyClass);
    }

}
