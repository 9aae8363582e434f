/*
 * Adapts a PublisherRunnable to the table and filter-supplier interfaces by delegating sources and
 * run to it. It uses the task's own filter when the task supplies one, else an accept-all filter.
 */
package portal.publishers;

import unnamed.AcceptAllFilter;
import unnamed.ObjectFilter;

public final class TableTask implements PublishedTable, FilterSupplier {

    final private PublisherRunnable task;

    public TableTask(PublisherRunnable task) {
        this.task = task;
    }

    public final PublishedValue2[] getSources() {
        return task.getSources();
    }

    public final void run() {
        task.run();
    }

    /**
     * The offset counts all sources, editable or not, while getLength counts only editable ones; 4
     * sources with 1 editable give offset 4 and length 1.
     */
    public final int getOffset() {
        return task.getSources().length;
    }

    public final int getLength() {
        int sz = 0;
        for (PublishedValue2 source : getSources()) {
            if (source.isEditable()) {
                sz++;
            }
        }
        return sz;
    }

    public final String getLabel() {
        return null;
    }

    public final void reset() {
    }

    public final ObjectFilter createFilter() {
        if (task instanceof FilterSupplier) {
            return ((FilterSupplier) task).createFilter();
        } else {
            return new AcceptAllFilter();
        }
    }

}
