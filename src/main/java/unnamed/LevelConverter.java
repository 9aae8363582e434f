package unnamed;

import portal.publishers.Converter;
import wmt.common.framework.Severity;

/**
 * Reads an alarm severity level from the radio as its Severity; back toward the radio a severity
 * is sent as its level.
 */
final class LevelConverter implements Converter {

    public final Object transform(Object object) {
        if (object == null) {
            return null;
        }
        return Severity.fromLevel(((Number) object).intValue());
    }

    public final Object forward(Object object) {
        if (object == null) {
            return null;
        }
        return new IntHolder(((Severity) object).getLevel());
    }
}
