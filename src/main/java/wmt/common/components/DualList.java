/*
 * Keeps private copies of a route list and a label list and hands out fresh copies. combine merges
 * several instances by joining their lists in array order.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import wmt.common.gui.views.ActivationPanel;

public final class DualList implements Model {

	private ArrayList routes = null;
	private ArrayList labels = null;
	
	public static final ComponentFactory nullFactory = new NullFactory();

	/**
	 * Creates a new DualList.
	 */
	public DualList(final List routes, final List labels) {
		super();
		ActivationPanel.assertNotNull(routes);
		ActivationPanel.assertNotNull(labels);
		
		// Copying both lists means later changes to the caller's lists do not reach this object.
		this.routes = new ArrayList(routes);
		this.labels = new ArrayList(labels);
	}
	
	public boolean isValid() {
		return true;
	}

	/**
	 * An empty array gives null, and a one-element array returns that same element unchanged.
	 * Longer arrays must hold only DualList instances, or the casts throw ClassCastException.
	 */
	public Model combine(final Model[] models) {
		final int sz = models.length;
		if (sz < 1) {
			return null;
		}
		else if (sz < 2) {
			return models[0];
		}
		
		final DualList model = (DualList)models[0];
		final ArrayList routes = new ArrayList();
		final ArrayList labels = new ArrayList();
		
		new ArrayList();
		new ArrayList();
		
		routes.addAll(model.routes);
		labels.addAll(model.labels);

		// Appends in array order, e.g. routes [r1] then [r2, r3] give [r1, r2, r3].
		for (int i = 1; i < sz; i++) {
			final DualList next = (DualList)models[i];
			
			routes.addAll(next.routes);
			
			labels.addAll(next.labels);
		}
		
		return new DualList(routes, labels);
	}
	
	/**
	 * @return The route ordinals of this route set.
	 */
	public List getRoutes() {
		final ArrayList temp = new ArrayList();
		temp.addAll(this.routes);
		return temp;
	}
	
	/**
	 * @return The routeLabels for this route set.
	 */
	public List getLabels() {
		final ArrayList temp = new ArrayList();
		temp.addAll(this.labels);
		return temp;
	}
	
} // End of DualList.
