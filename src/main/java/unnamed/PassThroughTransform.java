/*
 * Lookup that ignores the index and returns the given data unchanged.
 */
package unnamed;

public final class PassThroughTransform
        implements ValueLookup {
    public final Object lookup(InterfaceType data,
                               String index) {
        return data;
    }
}
