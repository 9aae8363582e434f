/*
 * A refreshable, time-zone-aware value model whose value is a ZonedDate.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ZonedDate;
import wmt.common.framework.Refreshable2;
import wmt.common.framework.ValueModel;

public abstract interface DateAndTimeValueInterface extends ValueModel, Refreshable2, TimeZoneAware {

    ZonedDate getDateAndTime();
}
