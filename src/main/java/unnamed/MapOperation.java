/*
 * Invertible operation producing a NameMap for one context. The map holds CHANNEL_1 → "AP" only
 * while the scope's chooser publisher reports MODE_A; otherwise it is empty. inverse does nothing.
 * Two operations are equal when they have the same class and the same context id instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class MapOperation implements portal.publishers.InvertibleOperation
{
	public MapOperation(final Scope scope) {
		super();
		this.model = scope.getContext().getContextId();
		this.operand = VlanChooser.buildChooser(scope);
	}
	
	public final void inverse(final Object o) {
	}
	
	public final Object operate() {
		final Map<ChannelType2, String> hashMap = new HashMap<ChannelType2, String>();
		if (this.operand.getValue() == ProtectionMode.MODE_A) {
			hashMap.put(ChannelType2.CHANNEL_1, "AP");
		}
		return new NameMap(hashMap);
	}
	
	public final portal.publishers.PublishedValue2[] getOperands() {
		return new portal.publishers.PublishedValue2[] { this.operand };
	}
	
	public final boolean equals(final Object o) {
		// Context ids are compared by reference, not with equals.
		return o != null && o.getClass() == this.getClass() && ((MapOperation)o).model == this.model;
	}
	
	public final int hashCode() {
		return this.model.hashCode();
	}
	
	private final wmt.common.framework.ContextId model;
	private portal.publishers.ValueSource2 operand;
}
