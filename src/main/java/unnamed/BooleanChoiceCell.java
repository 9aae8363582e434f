/*
 * A DecimalValueCell over a QuantizedDecimal, always built with the superclass flag set to true.
 */
package unnamed;

final class BooleanChoiceCell extends DecimalValueCell {

	public BooleanChoiceCell(QuantizedDecimal data) {
		super(data, true);
	}

}
