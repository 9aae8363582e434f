package portal.ui.widgets;

import unnamed.Refreshable3;

final class TimeZoneUpdater2 implements Refreshable3 {
    private TimeOfDayWidget owner;

    TimeZoneUpdater2(TimeOfDayWidget owner) {
        this.owner = owner;
    }

    /**
     * Keeps the start date's date value but uses the end date's time zone.
     */
    public final void getSources() {
        // Update the date model based on the bound date values. Produce a
        // zoned date with a date value drawn from the start date and
        // a zone drawn from the end date.
        // Set the appropriate time zone for the spinner
        if (owner.startValue.hasValue() && owner.endValue.hasValue()) {
            owner.panel.setEnabled(true);
            try {
                wmt.common.framework.ZonedDate zonedDate = new wmt.common.framework.ZonedDate(
                        (wmt.common.framework.ZonedDate) owner.startValue.getValue(),
                        ((wmt.common.framework.ZonedDate) owner.endValue
                                .getValue()).getTimeZone());
                // The model and format are only updated on an actual change, to avoid redundant
                // refresh events.
                if (!owner.timeModel.getDate().equals(zonedDate)) {
                    owner.spinnerEditor.getFormat().setTimeZone(
                            zonedDate.getTimeZone());
                    owner.timeModel.setDateHolder(zonedDate);
                }
            } catch (ClassCastException exc) {
                // values of another type are ignored
            }
        } else {
            owner.panel.setEnabled(false);
        }
    }

}
