/*
 * Passes rate, enabled, start and stop calls on to a set of PollingControllers. The last rate and
 * enabled values are remembered and applied to each controller as it is added, so controllers
 * added late match the earlier ones. reset stops and forgets every controller but keeps the
 * remembered settings.
 */
package wmt.common.framework;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wmt.radiodist.sensormodels.PollingController;

public final class ModelBroadcaster {
	private Set models;
	private boolean enabled;
	private int rate;
	
	public ModelBroadcaster() {
		models = new HashSet();
	}
	
	public final void setRate(int rate) {
		this.rate = rate;
		
		for (Iterator it = models.iterator(); it.hasNext();) {
			PollingController controller;
			(controller = (PollingController)it.next()).setIndex(rate);
		}

	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;

		for (Iterator it = models.iterator(); it.hasNext();) {
			PollingController controller;
			(controller = (PollingController)it.next()).setEnabled(enabled);
		}

	}

	public final void start() {		
		for (Iterator it = models.iterator(); it.hasNext();) {
			PollingController controller;
			(controller = (PollingController)it.next()).start();
		}
	}

	public final void stop() {
		for (Iterator it = models.iterator(); it.hasNext();) {
			PollingController controller;
			(controller = (PollingController)it.next()).stop();
		}
	}
	
	public final void reset() {
		stop();
		models.clear();
	}

	public final void addModel(PollingController modelProvider2) {
		modelProvider2.setEnabled(enabled);
		modelProvider2.setIndex(rate);
		// The set keeps a controller equal to one already held only once, though the settings
		// above were still applied to it.
		models.add(modelProvider2);
	}
}
