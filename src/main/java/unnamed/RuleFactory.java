package unnamed;

import java.util.prefs.Preferences;

import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Makes the rules of one kind: from the rows of a settings table, as the default of a unit type,
 * or from stored preferences.
 */
public interface RuleFactory {

    /** The rule that the rows of the given table describe. */
    Rule create(Object table);

    /** The default rule for the given unit type. */
    Object forSpeed(ComponentId unitType);

    /** The rule stored in the given preferences. */
    Object load(Preferences preferences);

    /** The rule that the given table operand currently describes. */
    default Object ruleFor(PublishedValue2 operand) {
        return create(operand);
    }

    /**
     * The rule behind a reference, read when this is called: a table gives the rule of its rows, a
     * unit type its default rule, and any other value the rule made from that value.
     */
    default Object resolve(PublishedValue2 ref) {
        if (ref instanceof Table) {
            return create(ref);
        }
        Object value = ((ValueSource2) ref).getValue();
        if (value instanceof ComponentId) {
            return forSpeed((ComponentId) value);
        }
        return create(value);
    }
}
