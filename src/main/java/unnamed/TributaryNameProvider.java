/*
 * Cell evaluator that renders a row's tributaries as one comma-separated string, each formatted
 * with the localized tributary word, or gives a fixed message when there are none; assign always
 * returns false.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class TributaryNameProvider implements CellEvaluator {
    public final boolean assign(ValueTable table, Object obj) {
        return false;
    }

    public final Object evaluate(ValueTable table) {
        KeyField[] fields = TribTableView.buildFields((String) table.getValue(MibDefinitions.TRIBUTARY_LIST), (ByteArrayKey) table.getValue(MibDefinitions.TRIBUTARY_KEY));
        String temp = "";
        // A null field array and an empty one both give the same "No Tributaries selected!"
        // message.
        if (fields != null) {
            if (fields.length == 0) {
                return "No Tributaries selected!";
            }
            for (int i = 0; i < fields.length; i++) {
                String seperator = "";
                // The comma goes after every field except the last, so formatted fields A, B and C
                // give "A,B,C" with no spaces.
                if (i < fields.length - 1) {
                    seperator = ",";
                }
                temp = new StringBuffer().append(temp).append(fields[i].format(false, LocalizedText.tributary.format(new String[0]))).append(seperator).toString();
            }
            return temp;
        }
        return "No Tributaries selected!";
    }
}
