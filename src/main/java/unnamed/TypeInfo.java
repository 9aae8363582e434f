package unnamed;

/**
 * The kind of an invoke request that a scope hands to its publisher source (see KeyedValue).
 * Two type infos of the same class stand for the same request, so fresh instances match a
 * cached one.
 */
public abstract class TypeInfo {

    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass();
    }

    public int hashCode() {
        return this.getClass().getName().hashCode();
    }
}
