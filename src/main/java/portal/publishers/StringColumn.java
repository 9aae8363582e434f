package portal.publishers;

import syviza.definition.ObjectDef;

/**
 * One text held in pieces over the rows of a table column: the result joins the pieces in row
 * order, and an edited text is cut into pieces of the object's maximum length, one a row, the rows
 * left over getting an empty piece.
 */
final class StringColumn implements Operation {
    private final Table table;
    private final ObjectDef definition;

    StringColumn(Table table, ObjectDef definition) {
        this.table = table;
        this.definition = definition;
    }

    public final Object operate() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < table.getRowCount(); i++) {
            Object piece = table.getValue(i, definition);
            if (piece != null)
                text.append(piece);
        }
        return text.toString();
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { table };
    }

    public final void inverse(Object edited) {
        String text = (String)edited;
        int size = Math.max(1, definition.getMaxLength());
        for (int i = 0; i < table.getRowCount(); i++) {
            int start = Math.min(text.length(), i * size);
            int end = Math.min(text.length(), start + size);
            table.setValue(i, definition, text.substring(start, end));
        }
    }
}
