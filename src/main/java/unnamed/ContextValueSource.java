/*
 * Adapts a ModelWrapper to ValueSource2: each read takes the wrapper's current ValidatedModel and
 * derives the value through the FetchOptions converter, giving null when there is no model.
 * Visibility comes from VisibilityModel.isShown, while listeners, editability and activity go
 * straight to the wrapper.
 */
package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.VisibilityModel;

public final class ContextValueSource implements DescribedNode, ValueSource2 {
    private final ModelWrapper source;
    private final FetchOptions converter;

    public ContextValueSource(ModelWrapper source, FetchOptions converter) {
        this.source = source;
        this.converter = converter;
    }

    public final Object getValue() {
        ValidatedModel model;
        if ((model = (ValidatedModel)source.getValue()) != null) {
            return converter.getValue(model);
        }
        return null;
    }

    /**
     * Writing is not supported: with a model present this throws, and with none it returns false.
     */
    public final boolean matches(Object obj) {
        ValidatedModel model;
        if ((model = (ValidatedModel)source.getValue()) != null) {
            throw new UnsupportedOperationException("Unsupported Operation Set");
        }
        return false;
    }

    public final boolean isEditable() {
        return source.isEditable();
    }

    public final boolean isVisible() {
        ValidatedModel model;
        // False when there is no model, or when the model is not a VisibilityModel.
        if ((model = (ValidatedModel)source.getValue()) != null) {
            if(model instanceof VisibilityModel) {
                return ((VisibilityModel)model).isShown();
            }
            return false;
        }
        return false;
    }

    /**
     * Never reports errors, whatever the wrapper's state.
     */
    public final ErrorList getState() {
        return ErrorList.EMPTY;
    }

    public final void attach(Refreshable3 listener) {
        source.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        source.detach(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }

    public final String getDescription() {
        return null;
    }

    /**
     * Exposes converter, then source, as child nodes; getDescription gives null, so the node has
     * no description of its own.
     */
    public final Object[] getChildren() {
        return (new Object[]{converter, source});
    }
}
