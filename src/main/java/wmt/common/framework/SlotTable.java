package wmt.common.framework;

/**
* Three rows of 84 one-based values, each row computed from its
* repeat count and modulus.
*/
final class SlotTable {
	/**
	 * Only as many rows are filled as repeatChisel has entries; a fourth entry throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[][] table = { new int[84], new int[84], new int[84] };

	public SlotTable(final int[] repeatChisel, final int[] maxChisel) {
		for (int j = 0; j < repeatChisel.length; j++) {
			for (int i = 0; i < table[j].length; i++) {
				// Each value repeats repeatChisel[j] times and wraps at maxChisel[j]: repeat 2
				// with max 3 gives 1,1,2,2,3,3,1,...; a zero entry throws ArithmeticException.
				table[j][i] = (i/repeatChisel[j])%maxChisel[j]+1;
			}
		}
	}
}
