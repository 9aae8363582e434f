/*
 * Service that gives the source's value while the source is editable and a fixed fallback
 * otherwise; the source is registered as an item of the base service.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.AlarmComponent;
import wmt.common.framework.DataSource;

public final class FallbackValue extends ServiceBase {
    private final ValueSource2 source;
    private final Object fallback;

    public FallbackValue(DataSource owner, AlarmComponent type, ValueSource2 source, Object fallbackValue) {
        super(owner, type);
        this.source = source;
        this.fallback = fallbackValue;
        super.addItems(source);
    }

    public final Object reportFailure() {
        if (source.isEditable()) {
            return source.getValue();
        }
        return fallback;
    }
}
