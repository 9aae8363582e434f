/*
 * When the time zone combo's selection changes, encodes the current time in the chosen zone and
 * stores part of that encoding as the panel's value.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import unnamed.ByteArrayKey;
import unnamed.Publisher;
import wmt.common.framework.ZonedDate;

final class ItemChangeHandler implements ItemListener {

    ItemChangeHandler(final TimezonePanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void itemStateChanged(final ItemEvent event) {
        byte[] value = Publisher.encodeDateAndTime(
                new ZonedDate(new Date(), owner.timezoneCombo.getTimeZone()));

        // Only the three bytes at indices 8 to 10 are kept; TimeZoneUpdater decodes the zone from
        // them starting at offset 0.
        value = new byte[] { value[8], value[9], value[10] };
        owner.value.setValue(new ByteArrayKey(value));
    }

    private TimezonePanel owner;
}
