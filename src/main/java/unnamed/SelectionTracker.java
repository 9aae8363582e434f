/*
 * Records three separate sets of ints, for selected, visited and marked values, plus a change
 * counter. Adding a value only records it and never touches the counter, which moves only through
 * incrementChangeCount. Nothing here removes a value, so each set only grows.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

final class SelectionTracker {
    /**
     * A TreeSet keeps its values sorted and stores duplicates once, so adding the same value twice
     * leaves one entry.
     */
    private final Set selected = new TreeSet();
    private final Set visited = new TreeSet();
    private final Set marked = new TreeSet();
    private int changeCount = 0;

    private SelectionTracker(StatusIcon icon, byte unused) {
    }

    public final void addSelected(int selectedValue) {
        this.selected.add(new Integer(selectedValue));
    }

    public final void addVisited(int visitedValue) {
        this.visited.add(new Integer(visitedValue));
    }

    public final void addMarked(int markedValue) {
        this.marked.add(new Integer(markedValue));
    }

    public final void incrementChangeCount() {
        this.changeCount++;
    }

    public final boolean isSelected(int selectedValue) {
        return this.selected.contains(new Integer(selectedValue));
    }

    public final boolean isVisited(int visitedValue) {
        return this.visited.contains(new Integer(visitedValue));
    }

    public final boolean isMarked(int markedValue) {
        return this.marked.contains(new Integer(markedValue));
    }

    public final int getChangeCount() {
        return this.changeCount;
    }

    SelectionTracker(StatusIcon icon) {
        this(icon, (byte) 0);
    }
}
