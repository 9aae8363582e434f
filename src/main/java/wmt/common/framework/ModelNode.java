package wmt.common.framework;

import unnamed.ModelProvider2;

/**
 * A node of the model tree that is comparable and can be located, validated and identified.
 */
public interface ModelNode extends Comparable, ModelProvider2, Locatable, ValidatedModel, AlarmComponent, Identified {
	void setParent(ModelNode parentNode);
	void setOwnedModelChangeListener(ModelChangeListener listener);
	void resetServices();
	boolean containsContext(ContextId modelContext);
}
