/*
 * Builds a new PortUsageFilter on each evaluation. It uses the map, the scope's framework, and two
 * Boolean flags, all read from their sources at that moment. The dependencies argument is not
 * used.
 */
package portal.config.ethernet.ce;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Scope;

final class PortUsageFilterAssembler implements Evaluator2 {
	private ValueSource2 mapPublisher;
	private Scope settingsSource;
	private ValueSource2 firstFlagPublisher;
	private ValueSource2 secondFlagPublisher;
	private EthernetConfigPanel2 context;

	PortUsageFilterAssembler(EthernetConfigPanel2 context,
			ValueSource2 mapPublisher, Scope settingsSource,
			ValueSource2 firstFlagPublisher, ValueSource2 secondFlagPublisher) {
		this.context = context;
		this.mapPublisher = mapPublisher;
		this.settingsSource = settingsSource;
		this.firstFlagPublisher = firstFlagPublisher;
		this.secondFlagPublisher = secondFlagPublisher;
	}

	@Override
	public Object evaluate(ValueSource2[] dependencies) {
		// Both flag values are cast to Boolean, so a publisher holding another type throws
		// ClassCastException here.
		return new PortUsageFilter(context, (Map) mapPublisher.getValue()
				, settingsSource.getFramework(),
				(Boolean) firstFlagPublisher.getValue(),
				(Boolean) secondFlagPublisher.getValue());
	}
}
