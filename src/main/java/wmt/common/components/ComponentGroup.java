package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import wmt.common.gui.views.ActivationPanel;

/**
 * The events logged during a timeline period; combining periods joins their events in order.
 */
public final class ComponentGroup implements Model {

	private final ArrayList items;

	public ComponentGroup(final List items) {
		ActivationPanel.assertNotNull(items);
		// A copy, so later changes to the caller's list do not reach this model.
		this.items = new ArrayList(items);
	}

	public boolean isValid() {
		return true;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Zero models gives null and a single model is returned as it is; otherwise the events of all
	 * the models, which must be ComponentGroups, are joined in order.
	 */
	public Model combine(final Model[] models) {
		if (models.length < 1) {
			return null;
		}
		if (models.length < 2) {
			return models[0];
		}
		final ArrayList joined = new ArrayList();
		for (int i = 0; i < models.length; i++) {
			joined.addAll(((ComponentGroup)models[i]).items);
		}
		return new ComponentGroup(joined);
	}
}
