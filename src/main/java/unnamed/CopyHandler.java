package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.Collection;
import java.util.Iterator;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

/**
 * Copies the rows selected in the circuit table to the clipboard as text, one row a line.
 */
final class CopyHandler implements PublisherRunnable {

    private final CircuitTableView owner;

    private final ValueSource2 selection;

    CopyHandler(CircuitTableView owner, ValueSource2 selection) {
        this.owner = owner;
        this.selection = selection;
    }

    public final PublishedValue2[] getSources() {
        return new PublishedValue2[] { selection };
    }

    public final void run() {
        copy(selection.getValue());
    }

    /**
     * Puts the text of the given selection, a row or a collection of rows, on the clipboard.
     */
    static void copy(Object selected) {
        if (selected == null) {
            return;
        }
        StringBuffer text = new StringBuffer();
        if (selected instanceof Collection) {
            for (Iterator i = ((Collection) selected).iterator(); i.hasNext();) {
                text.append(i.next()).append('\n');
            }
        } else {
            text.append(selected);
        }
        StringSelection contents = new StringSelection(text.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, contents);
    }
}
