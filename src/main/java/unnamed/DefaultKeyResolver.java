package unnamed;

/**
 * Resolves a component entry to its key, the context id of the component; any other value is its
 * own key.
 */
final class DefaultKeyResolver implements Mapper {

    public final Object apply(Object input) {
        if (input instanceof ComponentInfo) {
            return ((ComponentInfo) input).getContextId();
        }
        return input;
    }
}
