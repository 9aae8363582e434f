package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Builds the slot mapping for the list of links that the publisher currently holds, so the
 * mapping is rebuilt whenever the list changes.
 */
final class ModelFactory3 implements Evaluator2 {
    private final boolean flag;
    private final ValueSource2 links;
    private final Evaluator3 resolver;
    private final ItemLookup extractor;
    private final Scope scope;

    ModelFactory3(boolean flag, ValueSource2 links, Evaluator3 resolver, ItemLookup extractor, Scope scope) {
        this.flag = flag;
        this.links = links;
        this.resolver = resolver;
        this.extractor = extractor;
        this.scope = scope;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return new SlotMapping(flag, (List) links.getValue(), resolver, extractor, scope);
    }
}
