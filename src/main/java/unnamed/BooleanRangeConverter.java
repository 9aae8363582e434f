/*
 * Maps an alarm level to a Boolean and back: true when the level is above zero and below the high
 * level. On the way back, true stores the medium level and false stores the low level.
 */
package unnamed;

import portal.publishers.Converter;

final class BooleanRangeConverter implements Converter {
    public final Object transform(Object value) {
        int rawLevel = ((IntHolder) value).intValue();
        return CalendarFormatter.toBoolean(rawLevel > 0 && rawLevel < AlarmLevel.high.getLevel());
    }

    public final Object forward(Object data) {
        return new IntHolder(((Boolean) data).booleanValue() ? (double) AlarmLevel.medium.getLevel() : (double) AlarmLevel.low.getLevel());
    }
}
