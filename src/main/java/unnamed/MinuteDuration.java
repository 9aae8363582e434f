/*
 * Value object for a duration in minutes with an optional recommended suffix, formatted for
 * display and compared by both fields.
 */
package unnamed;

public final class MinuteDuration {
    int minutes;
    private boolean showLabel;

    public MinuteDuration(final int minutes, final boolean showLabel) {
        this.minutes = minutes;
        this.showLabel = showLabel;
    }

    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        // Whole hours print as hours: 120 gives 2 with the pluralized hour unit. Otherwise the raw
        // count prints, so 90 gives 90 with the minute unit. A value of 0 takes the
        // hour branch.
        if(this.minutes % 60 == 0) {
            final int hours = this.minutes / 60;
            buffer.append(hours).append(Plurals.pluralize(hours, Messages.hourUnit.format(new String[0])));

        } else {
            buffer.append(this.minutes).append(Plurals.pluralize(this.minutes, Messages.minutesUnit.format(new String[0])));

        }

        if(this.showLabel) {
            buffer.append(" (")
                    .append(LocalizedText.recommended.format(new String[0])).
                    append(')');

        }

        return buffer.toString();
    }

    public final boolean equals(final Object o) {
        return this == o || o != null && this.getClass() == o.getClass() && this.showLabel == ((MinuteDuration) o).showLabel && this.minutes == ((MinuteDuration) o).minutes;
    }

    public final int hashCode() {
        // Equal objects share minutes and flag, so their hashes match.
        return this.minutes * 29 + (this.showLabel ? 1 : 0);
    }

}
