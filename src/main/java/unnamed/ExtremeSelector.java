/*
 * Picks the extreme IntHolder among the first source's rows: the largest when built ascending,
 * otherwise the smallest.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.IndexedSource;
import portal.publishers.ValueSource2;

public final class ExtremeSelector implements Evaluator2 {
	
	public ExtremeSelector(boolean ascending) {
		this.sign = ascending ? 1 : -1;
	}

	public Object evaluate(ValueSource2[] aSources) {
		IndexedSource source = (IndexedSource) aSources[0];

		IntHolder max = null;

		for (int i = 0; i < source.getRowCount(); ++i) {
			if (max == null) {
				max = (IntHolder) source.getValue(i);
			} else {
				// With sign 1 a row replaces max only when max compares below it, so ties keep the
				// earliest row; sign -1 reverses the test.
				if (max.compareTo(source.getValue(i)) * sign < 0) {
					max = (IntHolder) source.getValue(i);
				}
			}
		}
		// Null when the source has no rows.
		return max;
	}
	
	private final int sign;
}
