package unnamed;

import portal.publishers.Column;
import portal.publishers.IntEquality;
import portal.publishers.NamedColumn;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDefinitions;

/**
 * The values a slot's view model is built from: the slot's state flag, whether the view's node is
 * enabled, and the chooser selection of the view's node; and the selection column of row tables.
 */
public final class Model {

    /** The column of a row's selection: TRUE where the row is selected. */
    public static final Column SELECTED = new NamedColumn("selected", true);

    /** The selection column, as SELECTED. */
    public static final Column selected = SELECTED;

    private Model() {
    }

    /**
     * The state of the slot in the view: its flag, which the view's publisher pair already reads
     * at the slot's row; writing it writes the flag.
     */
    public static ValueSource2 stateOf(final PublisherSource source, final HierarchyNode node,
            final ValueSource2 flag, final Slot slot) {
        return flag;
    }

    /** The operand a condition reads for the slot's flag: the slot's state, as stateOf. */
    public static ValueSource2 operandFor(final PublisherSource source, final HierarchyNode node,
            final ValueSource2 flag, final Slot slot) {
        return stateOf(source, node, flag, slot);
    }

    /** Whether the scope's node is enabled: its enabled state, 1 for true and 0 for false. */
    public static ValueSource2 enabledOf(final Scope scope) {
        return IntEquality.wrap(scope.queryFirst(ObjectDefinitions.enabledState));
    }

    /** The chooser selection of the scope's node, as the chooser rows hold it. */
    public static ValueSource2 selectionOf(final Scope scope) {
        return scope.queryFirst(MibDefinitions.CHOOSER_SELECTION);
    }
}
