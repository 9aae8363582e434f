/*
 * Holds a single int level, starting at the offset of AddressPage.page0, as a value model that
 * depends on a LinkMonitor and counts as ready only while that monitor is available.
 */
package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.ValueModelService;

    public final class LevelControl extends ValueModelService implements IndexHolder, RowIndexed {
    
    public LevelControl(final DataSource aservice, final LinkMonitor linkMonitor) {
        super(aservice);
        new ContextBinding(context);
        level = AddressPage.page0.getOffset();
        model = linkMonitor;
        addServiceDependencies(model);
    }

    protected final boolean isModelReady() {
       return model.isAvailable();
    }

    public final int getValue() {
        return level;
    }

    public final void setValue(final int value) {
        // only values inside the address page range are accepted
        if (value < 0 || value > AddressPage.getMaxValue().intValue()) {
            throw new IllegalArgumentException();
        }
        if (level != value) {
            level = value;
            fireChanged(true);
        }
    }

    private int level;
    private LinkMonitor model;
}
