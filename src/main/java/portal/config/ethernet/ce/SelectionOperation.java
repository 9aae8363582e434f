package portal.config.ethernet.ce;

import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.InvertibleOperation;
import portal.publishers.OptionalValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.ObjectRule;
import unnamed.ComponentId;

/**
 * Selects the name of the rule that applies to the operand.
 */
final class SelectionOperation implements InvertibleOperation {

    private ValueSource2 key;
    private PublishedValue2 operand;
    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param key the key node.
     * @param operand the operand node.
     */
    SelectionOperation(Gev3PortSelector owner, ValueSource2 key, PublishedValue2 operand) {
        this.owner = owner;
        this.key = key;
        this.operand = operand;
    }


    /* @see portal.publishers.InvertibleOperation#getOperands() */
    public PublishedValue2[] getOperands() {
        // The resolver's name list is an operand, so the selection is recomputed when names are
        // added or removed.
        return new PublishedValue2[] {key, operand, owner.resolver.getNames()};
    }


    /* @see portal.publishers.InvertibleOperation#inverse(java.lang.Object) */
    public void inverse(Object value) {
        final String selection = (String) value;

        // Choosing the port name restores the rule stored by operate; if nothing was stored, the
        // operand is left unchanged.
        if (owner.portName.equals(selection)) {
            // when set back to default, re-apply the stored selector
            if (((OptionalValue) owner.selectionValue.getStoredValue()).isNotNull()) {
                ((ObjectRule) ((OptionalValue) owner.selectionValue.getStoredValue()).get()).apply(operand);
            }
        } else {
            // Any other name is applied through the owner using the current key.
            Gev3PortSelector.applyHandler(owner, operand, selection, (ComponentId) key.getValue());
        }
    }


    /* @see portal.publishers.InvertibleOperation#operate() */
    public Object operate() {
        ObjectRule selector;

        final SortedMap handlers;
        // A key with no handlers yields an empty map, so only the resolver's names are tried.
        handlers = (SortedMap) CollectionUtils.getOrDefault(owner.handlerMap, key.getValue(), new TreeMap());

        // walk through all the built-in ones
        for (final String name : (Set<String>) handlers.keySet()) {
            if ((selector = (ObjectRule) handlers.get(name)).applies(operand)) {
                return name;
            }
        }

        // other names
        for (final String name : (List<String>) owner.resolver.getNames().getValue()) {
            if ((selector = (ObjectRule) owner.resolver.getRule((ComponentId) key.getValue(), name)).applies(operand)) {
                return name;
            }
        }

        // no rule applies: keep the operand's own rule
        owner.selectionValue.storeValue(OptionalValue.create(owner.valueSource.ruleFor(operand)));

        return owner.portName;

    }

}
