package wmt.common.framework;

import unnamed.IntHolder;
import portal.publishers.Converter;

final class SeverityConverter implements Converter {

    /**
     * Method: convert
     * @param d object to convert
     */
    public final Object transform(Object d) {
        // The argument must be an IntHolder, or a ClassCastException is thrown; revert is the
        // inverse and expects a Severity.
        return Severity.fromLevel(((IntHolder) d).intValue());
    }

    /**
     * Method: revert
     * @param d object to revert
     */
    public final Object forward(Object d) {
        // A new holder is built on every call, so callers never share it.
        return new IntHolder(((Severity) d).getLevel());
    }
}
