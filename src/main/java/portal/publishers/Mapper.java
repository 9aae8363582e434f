/*
 * Single-method interface that maps one object to another.
 */
package portal.publishers;

public interface Mapper {
    public abstract Object map(Object obj);
}
