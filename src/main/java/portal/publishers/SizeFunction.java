package portal.publishers;

import syviza.definition.ObjectDef;

/**
 * The number of characters a text spread over the table's rows can hold: each row keeps up to
 * the object's maximum length, as StringColumn splits it.
 */
final class SizeFunction implements Evaluator2 {
    private final ObjectDef definition;
    private final Table table;

    SizeFunction(ObjectDef definition, Table table) {
        this.definition = definition;
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        return Integer.valueOf(table.getRowCount() * Math.max(1, definition.getMaxLength()));
    }
}
