package unnamed;

import portal.publishers.Column;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Publishes the value that a column holds in every row of a table, or the
 * fallback when the rows differ or the table is empty. Setting the value
 * writes it to every row.
 *
 */
public final class AllEqualPublisher implements Operation {

	private final Object fallback;
	private final Table source;
	private final Column context;

	/**
	 * @param source
	 * @param context
	 * @param fallback
	 */
	public static ValueSource2 create(
		Table source,
		Column context,
		Object fallback) {

		return new OperationScalar(
			new AllEqualPublisher(
				source,
				context,
				fallback));

	}

	private AllEqualPublisher(
		Table source,
		Column context,
		Object fallback) {

		this.source = source;
		this.context = context;
		this.fallback = fallback;

	}

	public final PublishedValue2[] getOperands() {

		return new PublishedValue2[] { this.source };

	}

	/**
	 * Writes the same value into every row; an empty table is left unchanged.
	 */
	public final void inverse(Object value) {

		for(int i=0;i<source.getRowCount();i++){
			
			source.setValue(i, context, value);
			
		}

	}

	/**
	 * Uses the first row as the reference, so a single-row table always publishes its value.
	 */
	public final Object operate() {
		
		if ( source.getRowCount() > 0 ) {
			
			Object value = source.getValue(0, context);
			
			for ( int i=1;i<source.getRowCount();i++ ) {
				
				if ( !ContextValidator.equalsNullSafe(value, source.getValue(i, context)) ) {
					
					return fallback;
					
				}
				
			}
			
			return value;
			
		} else {
			
			return fallback;
		}

	}

}
