/*
 * Builds a new ExclusionFilter from the list that listPublisher holds at the moment of each
 * evaluation. The dependencies argument is not read.
 */
package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ListAssembler implements Evaluator2 {
	private ValueSource2 listPublisher;
	private EthernetConfigPanel2 context;

	ListAssembler(EthernetConfigPanel2 context,
			ValueSource2 listPublisher) {
		this.context = context;
		this.listPublisher = listPublisher;
	}

	@Override
	public Object evaluate(ValueSource2[] dependencies) {
		return new ExclusionFilter(context, (List) listPublisher
				.getValue());
	}
}
