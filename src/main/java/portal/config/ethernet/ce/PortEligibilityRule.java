/*
 * Decides whether the current port key may be offered. The result is false when the key equals the
 * popup's selectedKey, or when the option map for the popup's current value already contains the
 * key. A missing map counts as no conflict.
 */
package portal.config.ethernet.ce;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

final class PortEligibilityRule implements Evaluator2 {
	private OperationScalar portKeySource;
	private CeEditPopup channelConfig;

	PortEligibilityRule(CeEditPopup channelConfig,
			OperationScalar portKeySource) {
		this.channelConfig = channelConfig;
		this.portKeySource = portKeySource;
	}

	@Override
	public Object evaluate(ValueSource2[] sources) {
		Map policers;
		return CalendarFormatter
				.toBoolean(
						(!this.channelConfig.selectedKey
										.equals(this.portKeySource
												.getValue()))
								&& ((policers = (Map<Object, Object>) this.channelConfig.cellEditor
										.getOptions().get(this.channelConfig.valueSource
												.getValue())) == null || (!policers
										.containsKey(this.portKeySource
												.getValue()))));
	}
}
