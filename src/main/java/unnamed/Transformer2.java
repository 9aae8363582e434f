/*
 * Single-method callback that maps one object to another. The rules on types and null are left to
 * implementations.
 */
package unnamed;

public interface Transformer2 {
    public Object transform(Object initial);
}
