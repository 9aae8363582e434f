package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of chart rows, such as the Rx or Tx rows of a traffic chart; a section without
 * a title has an empty one.
 */
public final class ChartSection {
    private final String title;
    private final List rows = new ArrayList();

    public ChartSection(String title) {
        this.title = title;
    }

    public ChartSection() {
        this("");
    }

    public final void addRow(ChannelSpec row) {
        this.rows.add(row);
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The rows in the order they were added.
     */
    public final List getRows() {
        return this.rows;
    }
}
