package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Operation that collects the values of its operands into a composite filter.
 *
 * @see portal.publishers.Evaluator2
 */
public class OperandListOperation implements portal.publishers.Evaluator2 {
    /**
     * Value sources whose values make up the composite filter.
     */
    private portal.publishers.ValueSource2[] operands;

    OperandListOperation(
            final portal.publishers.ValueSource2[] operands) {

        this.operands = operands;
    }

    /**
     * Collects the values of the operands given at construction into a
     * <code>CompositeFilter</code>.
     *
     * @param ints Not used.
     *
     * @return Composite filter of the operand values.
     */
    public final Object evaluate(final portal.publishers.ValueSource2[] ints) {
        final List filters = new ArrayList();

        // Operand values are read in array order at each evaluation, so the filter reflects their
        // current values.
        for (final portal.publishers.ValueSource2 operand : this.operands) {
            filters.add(operand.getValue());
        }

        return new CompositeFilter(filters);
    }

    public OperandListOperation() {
    }

    /**
     * Parses a comma separated string into a List of integers. Entries that
     * are not integers are skipped.
     *
     * @param string Comma separated string of integers
     * @return a List of Integers
     */
    public static List parseIntList(final String string) {
        // A null string throws NullPointerException. Blank or padded entries such as " 2" fail
        // Integer.valueOf and are skipped.
        final ArrayList list = new ArrayList();

        for (final String element : string.split(",")) {
            try {
                list.add(Integer.valueOf(element));
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

}
