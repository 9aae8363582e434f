/*
 * Stores the current values of four sources in the preferences store: target component id, name,
 * description and rule. getSources returns those same four sources.
 */
package portal.config.ethernet.ce;

import portal.publishers.OperationScalar;
import portal.publishers.PublisherRunnable;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.Rule;
import unnamed.ComponentId;
import unnamed.PreferencesStore;

final class ServiceUpdateTask implements PublisherRunnable {
	private PreferencesStore service;
	private ValueSource2 targetSource;
	private OperationScalar nameSource;
	private PublishedValue descSource;
	private ValueSource2 keySource;

	ServiceUpdateTask(PreferencesStore service,
			ValueSource2 targetSource, OperationScalar nameSource,
			PublishedValue descSource, ValueSource2 keySource) {
		this.service = service;
		this.targetSource = targetSource;
		this.nameSource = nameSource;
		this.descSource = descSource;
		this.keySource = keySource;
	}

	@Override
	public void run() {
		// Each value is cast as it is read, so a source holding the wrong type throws
		// ClassCastException before store is called.
		service.store((ComponentId) targetSource
				.getValue(), (String) nameSource
				.getValue(), (String) descSource
				.getValue(), (Rule) keySource
				.getValue());
	}

	@Override
	public PublishedValue2[] getSources() {
		return new PublishedValue2[] { targetSource, keySource,
				descSource, nameSource };
	}
}
