/*
 * Value object for a position given by a row, a column, an AuxParityType kind and a sort index,
 * with equality, hashing, a natural ordering and a localized text form. equals and hashCode use
 * all four fields. compareTo orders by row, then column, then the kind's name, then the sort index.
 */
package unnamed;

public final class GridLocation implements Comparable {
    private final int row;
    private final int column;
    private final AuxParityType kind;
    private final int index;

    public GridLocation(int rowIndex, int columnIndex, AuxParityType auxParityType, int sortOrder) {
        ContextValidator.requireNonNegative(rowIndex, 0);
        ContextValidator.requireNonNegative(columnIndex, 0);
        ContextValidator.requireNonNull(auxParityType);
        ContextValidator.requireNonNegative(sortOrder, 0);
        row = rowIndex;
        column = columnIndex;
        kind = auxParityType;
        index = sortOrder;
    }

    public final int getRow() {
        return row;
    }

    public final int getColumn() {
        return column;
    }

    public final AuxParityType getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(row);
        stringBuffer.append(" " + LocalizedText.stop.join() + ", ");
        stringBuffer.append(column);
        stringBuffer.append(" " + Messages.powerUnit.join() + ", ");
        // The kind's toString is lowercased using the default locale.
        stringBuffer.append(kind.toString().toLowerCase());
        return stringBuffer.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GridLocation)) {
            return false;
        }

        GridLocation other = (GridLocation) obj;

        if (this.column != other.column) {
            return false;
        }

        if (index != other.index) {
            return false;
        }

        if (row != other.row) {
            return false;
        }

        if (!kind.equals(other.kind)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Example: row 1, column 2, index 3 and a kind hash h give ((30 * 29 + 2) * 29 + h) * 29 +
        // 3, which is (25288 + h) * 29 + 3.
        return result = (((29 + row) * 29 + column) * 29 + kind.hashCode()) * 29 + index;
    }

    @Override
    public final int compareTo(Object obj) {
        int result;

        if (!(obj instanceof GridLocation)) {
            // Any object that is not a GridLocation, including null, sorts after this one.
            result = -1;
        } else {
            GridLocation other = (GridLocation) obj;
            result = row - other.row;

            if (result == 0) {
                result = column - other.column;
            }

            if (result == 0) {
                // Kinds are compared by getName() with String.compareTo, so ties on row and column
                // fall back to case-sensitive alphabetical order of the kind names.
                result = kind.getName().compareTo(other.kind.getName());
            }

            if (result == 0) {
                result = index - other.index;
            }
        }

        return result;
    }
}
