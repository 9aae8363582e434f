package unnamed;

/**
 * A label shown for a value: its text (null when the value has none of its own) and the priority
 * that orders it among other labels. Two labels are equal when both match. The kinds of a
 * statistic (counter, rate, gauge, ...) are such labels, their code as the priority.
 */
public final class DisplayLabel {
    final int priority;
    final String text;

    public DisplayLabel(int priority, String text) {
        this.priority = priority;
        this.text = text;
    }

    public final String getName() {
        return text;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DisplayLabel))
            return false;
        DisplayLabel other = (DisplayLabel) obj;
        return priority == other.priority && (text == null ? other.text == null : text.equals(other.text));
    }

    public final int hashCode() {
        return priority * 31 + (text == null ? 0 : text.hashCode());
    }

    public final String toString() {
        return text;
    }
}
