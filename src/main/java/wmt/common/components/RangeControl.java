package wmt.common.components;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.BigDecimalSpinnerModel;
import unnamed.Catalog;
import unnamed.IntHolder;
import unnamed.ProtectionInfo;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.Location;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ProtectionType;

/**
 * The path losses of the protection of one location, read from the protection catalogue: the
 * primary path's loss is the protection's lower limit and the secondary path's its upper limit.
 * Editing either spinner writes the value back into the protection; a change of the catalogue
 * reads both again.
 */
public final class RangeControl extends AbstractServiceModel implements FormattedDataSource, ChangeListener {
    private final Catalog catalog;

    private final ContextId contextId;

    private final DecimalFormat format = new DecimalFormat("0.0");

    private final BigDecimalSpinnerModel primaryLoss = new BigDecimalSpinnerModel(1);

    private final BigDecimalSpinnerModel secondaryLoss = new BigDecimalSpinnerModel(1);

    public RangeControl(Catalog catalog, Location location, DataSource context) {
        super(context);
        this.catalog = catalog;
        this.contextId = ContextId.forLocation(location);
        addServiceDependencies(catalog);
        addMonitoredModel(catalog);
    }

    public final DecimalFormat getFormat() {
        return format;
    }

    public final BigDecimalSpinnerModel getPrimaryLossModel() {
        return primaryLoss;
    }

    public final BigDecimalSpinnerModel getSecondaryLossModel() {
        return secondaryLoss;
    }

    public final ProtectionInfo getProtectionInfo() {
        return catalog.lookup(contextId);
    }

    /** The protection of the location, NONE while the catalogue has none for it. */
    public final ProtectionType getProtectionType() {
        ProtectionInfo info = getProtectionInfo();
        return info == null ? ProtectionType.NONE : info.getPlan();
    }

    protected final void onPrepareService() {
        readLosses();
        super.onPrepareService();
    }

    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        readLosses();
        notifyModelChangeListeners();
    }

    /** Writes the edited loss into the protection. */
    public final void stateChanged(ChangeEvent event) {
        ProtectionInfo info = getProtectionInfo();
        if (info == null) {
            return;
        }
        if (event.getSource() == primaryLoss) {
            info.setLowerLimit((BigDecimal) primaryLoss.getValue());
        }
        else {
            info.setUpperLimit((BigDecimal) secondaryLoss.getValue());
        }
    }

    /**
     * The listener is detached while the spinners are set, so reading the losses does not write
     * them back.
     */
    private void readLosses() {
        ProtectionInfo info = getProtectionInfo();
        // An unprotected location has no pair, and no losses to read.
        if (info == null || !info.getPlan().isProtected()) {
            return;
        }
        primaryLoss.removeChangeListener(this);
        secondaryLoss.removeChangeListener(this);
        setLoss(primaryLoss, info.getLowerLimit());
        setLoss(secondaryLoss, info.getUpperLimit());
        primaryLoss.addChangeListener(this);
        secondaryLoss.addChangeListener(this);
    }

    private static void setLoss(BigDecimalSpinnerModel model, IntHolder loss) {
        if (loss != null) {
            model.setValue(loss.bigDecimalValue());
        }
    }
}
