/*
 * Reads and writes a map from items to values spread across several contexts, as one invertible
 * operation. The constructor builds one Mapping per context id. operate asks the key extractor for
 * each mapping's items and the resolver for their values, and merges the non-null results into one
 * sorted map. inverse sends each value of such a map back through the mapping its key resolves to.
 * getOperands lists the sources both helpers depend on, and build wraps a ModelFactory3 into a
 * scalar value published in the terminal framework scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.FunctionPublisher;
import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ScalarStrategy;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

public final class SlotMapping implements InvertibleOperation {
    /**
     * Reads a value for each item and mapping, writes values back in inverse, and supplies part of
     * the operand sources.
     */
    private final Evaluator3 resolver;

    /**
     * Finds the items of each mapping, maps an item back to its context id, and supplies the rest
     * of the operand sources.
     */
    private final ItemLookup keyExtractor;

    /**
     * Read only by equals and hashCode, so two instances over equal lists are equal whatever their
     * helpers.
     */
    private List items;

    /**
     * Maps context id to Mapping; it is filled once, in the constructor.
     */
    private HashMap entries;

    public SlotMapping(final boolean flag, final List list,
            final Evaluator3 source,
            final ItemLookup builder, final Scope scope) {
        this.items = list;
        this.resolver = source;
        this.keyExtractor = builder;
        this.entries = new HashMap();
        // Each node's kind gets a mapping over the scope in that node's context. With flag set,
        // every descendant that is not an ODU also gets one over the scope's framework for that
        // id. A later put for the same id replaces the earlier mapping.
        for (final HierarchyNode contextLink : (List<HierarchyNode>) list) {
            this.entries.put(contextLink.getKind(),
                    Mapping.of(scope
                            .withContext(contextLink)));
            if (flag) {
                for (final ContextId contextId : (Collection<ContextId>) contextLink
                        .getDescendants()) {
                    if (!contextId.isOdu()) {
                        this.entries.put(contextId, Mapping
                                .of(scope
                                        .withFramework(contextId)));
                    }
                }
            }
        }
    }

    /**
     * Implements value equality semantics.
     */
    public final boolean equals(final Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            return this.items.equals(((SlotMapping) o).items);
        }
        return false;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public static ValueSource2 build(
            final Scope scope,
            final ItemLookup builder, final Evaluator3 source,
            final boolean flag, final ScopeKey key) {

        // The same publisher is both the FunctionPublisher's input and an argument to
        // ModelFactory3. The result is published under key in the terminal framework scope.
        final ValueSource2 publisher = PublisherFactory2.createPublisher(scope);
        return (ValueSource2) scope
                .withFramework(ContextId.terminal)
                .publish(
                        new ScalarStrategy(
                                new FunctionPublisher(
                                        publisher,
                                        new ModelFactory3(
                                                flag,
                                                publisher,
                                                source,
                                                builder, scope))),
                        key);
    }

    /**
     * Writes each non-null value of the given map back through the resolver, using the mapping
     * that keyExtractor.resolve picks for its key. Keys with no mapping or a null value are
     * skipped. The resolver's result is read once before the loop and passed to every evaluate
     * call.
     */
    public final void inverse(final Object o) {
        final Map map = (Map) o;
        final Object result = this.resolver.getResult();
        final Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final Mapping mapping = (Mapping) this.entries
                    .get(this.keyExtractor.resolve(next));
            final Object value = map.get(next);
            if (mapping != null && value != null) {
                this.resolver.evaluate(next, mapping, value, result);
            }
        }
    }

    /**
     * Collects the items the key extractor finds for each mapping and context id, keeping only
     * those whose resolved value is not null. The TreeMap sorts by item, so the items must be
     * mutually comparable. When two contexts yield the same item, the one iterated later wins, and
     * HashMap iteration order is unspecified.
     */
    public final Object operate() {
        final SortedMap map = new TreeMap();
        final Iterator iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            final ContextId contextId = (ContextId) iterator.next();
            final Mapping mapping = (Mapping) this.entries.get(contextId);
            final Iterator iterator2 = this.keyExtractor.collectionForFilter(mapping,
                    contextId).iterator();
            while (iterator2.hasNext()) {
                final Object next;
                final Object value;
                if ((value = this.resolver.resolve(next = iterator2.next(),
                        mapping)) != null) {
                    map.put(next, value);
                }
            }
        }
        return map;
    }

    /**
     * Gathers, from every mapping, the key extractor's sources and then the resolver's. toArray
     * into a ValueSource2 array throws ArrayStoreException if any element is not a ValueSource2.
     */
    public final PublishedValue2[] getOperands() {
        final ArrayList list = new ArrayList();
        final Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            final Mapping mapping;
            list.addAll(this.keyExtractor
                    .collectionFor(mapping = (Mapping) iterator
                            .next()));
            list.addAll(this.resolver.getItems(mapping));
        }
        return (ValueSource2[]) list
                .toArray(new ValueSource2[0]);
    }
}
