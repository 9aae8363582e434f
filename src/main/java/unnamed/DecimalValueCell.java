package unnamed;

/**
 * A table cell that holds a quantized decimal; the flag tells whether the cell offers a choice of
 * values rather than free entry.
 */
class DecimalValueCell {

    final QuantizedDecimal data;

    final boolean choice;

    DecimalValueCell(QuantizedDecimal data, boolean choice) {
        this.data = data;
        this.choice = choice;
    }
}
