/*
 * Supplies a zoned date for its scope: the value of the scope's time source when that source is
 * editable, and otherwise the current JVM time in the default time zone.
 */
package unnamed;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import portal.publishers.ValueSource2;
import wmt.common.framework.DataSource;
import wmt.common.framework.ZonedDate;

public final class CurrentTimeModel extends ServiceBase implements
																	ContextProvider {
	private final ValueSource2 timeSource;

	public CurrentTimeModel(final DataSource context, final Scope scope) {
		super(context, null);
		timeSource = SettingsPanel12.TimeSourceLookup.of(scope);
		// Registering the time source with the base service lets its changes reach this model.
		addItems(timeSource);
	}

	public final ZonedDate reportFailure() {
		// When the source is not editable, its value is ignored.
		if (timeSource.isEditable())
			return (ZonedDate) timeSource.getValue();
		return new ZonedDate(GregorianCalendar.getInstance()
												.getTime(), TimeZone.getDefault());
	}
}
