package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.CountSource;
import unnamed.PublisherSource;
import unnamed.BindingSet;
import unnamed.ModelTableController;
import unnamed.DottedValue;
import unnamed.ManagedIntegerField;

import wmt.common.framework.Locatable;
import wmt.common.framework.ConfigurationException;

import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

/**
 * SlotModel
 */
public final class SlotModel extends ModelTableController implements CountSource {

    /**
     * The listener calls back into this model whenever a bound value changes.
     */
    private BindingSet holder = new BindingSet(new SlotChangeListener(this));

    private static final String primaryKey = LocalizedText.primarySlotKey.format(new String[0]);

    private static final String secondaryKey = LocalizedText.secondarySlotKey.format(new String[0]);

    private static final ObjectDef primaryProperty = MibDefinitions.primarySlotCount;

    private static final ObjectDef secondaryProperty = MibDefinitions.secondarySlotCount;

    final ManagedIntegerField valueSource;

    /**
     * Stores the last value seen at the device.
     */
    int lastValue = -1;

    /**
     * Constructor
     *
     * @param primary  'true' if primary key is desired
     */
    public SlotModel(wmt.common.framework.DataSource uiPie, PublisherSource reification, Locatable boundaryArtist, boolean primary) {
        super(uiPie, reification, boundaryArtist, null);

        if (primary) {
            // Both variants bind at index 0 with 0 as the bound given.
            this.valueSource = new ManagedIntegerField(primaryKey, primaryProperty, new DottedValue(0), 0);
        } else {
            this.valueSource = new ManagedIntegerField(secondaryKey, secondaryProperty, new DottedValue(0), 0);
        }
        this.holder.add(valueSource);
        setModel(this.holder);
    }

    /**
     * Refuses to read the count before the device has delivered a valid one.
     */
    private void checkModelValid() throws ConfigurationException {
        if (!isModelValid()) {
            throw new ConfigurationException(getName() + " has no valid count");
        }
    }

    /**
     * get the count; values from 7 upward are shifted up by one
     *
     * @throws ConfigurationException
     */
    public final int getCount() throws ConfigurationException {
        // Throws ConfigurationException before any read if the model is not valid.
        this.checkModelValid();

        int count = this.valueSource.get();
        // The device count skips 7: device 6 gives 6, device 7 gives 8, device 8 gives 9.
        if (count >= 7) {
            count++;
        }
        return count;
    }

    /**
     * Notifies the listeners when the device value differs from the last one seen.
     */
    final void updateLastValue() {
        // Compares the raw device value, not the shifted count.
        final int val = valueSource.get();
        if (val != lastValue) {
            lastValue = val;
            notifyModelChangeListeners();
        }
    }
}
