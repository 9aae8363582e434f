/*
 * Evaluator that reads an Interval from value, takes the range selected by isTx, and narrows it by
 * the source's IntHolder converted to BigDecimal; the operand array is not read. getChildren and
 * getDescription expose both inputs as labelled nodes for a tree view.
 */
package unnamed;

final class RangeGetter implements TreeNode, portal.publishers.Evaluator2
{
	RangeGetter(final portal.publishers.ValueSource2 source, final boolean isTx, final portal.publishers.ValueSource2 value) {
		super();
		this.source = source;
		this.isTx = isTx;
		this.value = value;
	}
	
	public final Object[] getChildren() {
		return new Object[] {
				new NamedNode("val", this.value),
				new NamedNode(LocalizedText.offset.format(new String[0]), this.source)
		};
	}
	
	public final String getDescription() {
		return "GetRange isTx =" + this.isTx;
	}
	
	public final Object evaluate(final portal.publishers.ValueSource2[] array) {
		// Throws ClassCastException when value is not an Interval or source is not an IntHolder.
		return ((Interval)this.value.getValue()).getRange(this.isTx).narrow(((IntHolder)this.source.getValue()).bigDecimalValue());
	}
	
	private final portal.publishers.ValueSource2 source;
	private final boolean isTx;
	private final portal.publishers.ValueSource2 value;
}
