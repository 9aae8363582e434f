/*
 * When the panel's value is available, decodes a time zone from its bytes starting at offset 0 and
 * sets the combo's calendar to the current time in that zone; otherwise the combo is left
 * unchanged.
 */
package portal.ui.widgets;

import java.util.Date;
import java.util.TimeZone;

import unnamed.ByteArrayKey;
import unnamed.Publisher;
import unnamed.Refreshable3;
import wmt.common.framework.ZonedDate;

final class TimeZoneUpdater implements Refreshable3 {

    TimeZoneUpdater(final TimezonePanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void getSources() {
        if (owner.value.isAvailable()) {
            byte[] value = ((ByteArrayKey) owner.value.getValue()).getBytes();
            TimeZone zone = Publisher.decodeTimeZone(value, 0);

            owner.timezoneCombo.setCalendar(new ZonedDate(new Date(), zone).toCalendar());
        }
    }

    private TimezonePanel owner;
}
