package unnamed;

import java.util.List;

import wmt.common.framework.ValidatedModel;

/**
 * Supplies models by index or id, with alternate providers per protection mode.
 */
public interface ModelProvider2
{
	List getModels(int index);

	void addAlternateModelProvider(ProtectionMode2 protectionMode2, ModelProvider2 modelProvider2);

	void clearAlternateModelProviders();

	/**
	 * The meaning of the flag depends on the implementation.
	 */
	ValidatedModel getModel(ModelId modelId, ProtectionMode2 protectionMode2, boolean flag);
}
