package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelNode;

/**
 * The model factory of a radio unit: it builds the modem, protection and diagnostics models and
 * sensors that every radio has, as its base does.
 */
public final class SensorComponentFactory extends ComponentFactory9 {
    public SensorComponentFactory(ModelProvider2 modelProvider, ResourceState resourceState,
            AddressedTarget target, Locatable locatable, ModelNode node, DataSource context) {
        super(modelProvider, resourceState, target, locatable, node, context);
    }
}
