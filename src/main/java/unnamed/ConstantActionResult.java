/*
 * Row source that ignores its input list and returns the RowMap given at construction, the same
 * instance on every call.
 */
package unnamed;

import java.util.List;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.RowMap;

public final class ConstantActionResult
implements RowSource {
    private final RowMap result;

    public ConstantActionResult(RowMap result) {
        this.result = result;
    }

    @Override
    public final RowMap buildRows(List list) {
        return this.result;
    }
}
