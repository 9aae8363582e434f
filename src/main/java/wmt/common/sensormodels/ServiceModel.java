/*
 * A sensor model whose only component model is one CompositeKey, built at construction from
 * RadioType.SERVICE with fixed capacity and modulation pairs and registered when the model starts.
 */
package wmt.common.sensormodels;

import unnamed.CompositeKey;

import wmt.common.framework.EntityManager;
import wmt.common.framework.RadioType;

import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class ServiceModel extends SensorModelBase {
    private CompositeKey dataSource;

    public ServiceModel(wmt.common.framework.DataSource parent, EntityManager manager) {
        super(parent, manager);
        this.dataSource = new CompositeKey(RadioType.SERVICE, true, CapacityType.HIGH_RATE,
                ModulationType.QAM_512, CapacityType.LOW_RATE, ModulationType.FSK_16);
    }

    protected final void doStart() {
        // Registers the key before super.doStart() runs.
        setComponentModels(new CompositeKey[]{this.dataSource});

        super.doStart();
    }

    protected final void onEnabledChanged(boolean enabled) {
    }

    public final boolean stopRunning() {
        return true;
    }

    public final CapacityType getChannelMode() {
        // No channel mode is given; callers receive null.
        return null;
    }
}
