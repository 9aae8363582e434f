/*
 * Abstract factory base that passes its six collaborators straight to AbstractModelFactory and
 * answers model requests for one model id only, returning null for every other id.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelNode;
import wmt.common.framework.DataSource;
import wmt.common.framework.ValidatedModel;

public abstract class AbstractModelBuilder extends AbstractModelFactory {
    public AbstractModelBuilder(ModelProvider2 context, ResourceState settings, AddressedTarget target, Locatable location, ModelNode node, DataSource validator) {
        super(context, settings, target, location, node, validator);
    }

    protected final ValidatedModel createModel(ModelId type) {
        ModelNode modelNode = null;
        // Identity comparison against the constant: only logicalComponentInfoModel yields a node,
        // taken from getClockId().
        if(type == ModelId.logicalComponentInfoModel) {
            modelNode = getClockId();
        }
        return modelNode;
    }
}
