/*
 * One slice of a PieChart: a colour, a label and a slot size, placed by an offset that is set
 * after construction. Its angles, count and quadrant are all fractions of the chart's total, and
 * the chart's animated flag reverses the direction.
 */
package unnamed;

import java.awt.Color;

final class AngularSlice {
	private final Color color;
	private final int slot;
	private final String label;
	private int offset;
	private PieChart layout;

	public AngularSlice(final PieChart layout, final Color color, final int slot, final String label) {
		this.layout = layout;
		this.color = color;
		this.slot = slot;
		this.label = label;
	}

	public final int getCount() {
		if(layout.total == 0) {
			return 0;
		}
		
		// This is the integer quotient of the slice's last unit over total. For example, offset 8,
		// slot 5 and total 10 give 12/10 = 1, while offset 0 and slot 5 give 0.
		return (offset + slot - 1) / layout.total;
	}

	public final int getPosition() {
		if(layout.total == 0) {
			return 0;
		}
		
		// The result is the quadrant 0 to 3 that holds the slice's midpoint (offset plus half the
		// slot, scaled by four). For example, offset 2, slot 4 and total 10 give 16/10 = 1, which
		// becomes 2 when animated.
		int result = (4 * offset + 2 * slot) / layout.total % 4;
		if (layout.animated) {
			result = 3-result;
		}
		return result;
	}

	public final void setOffset(final int offset) {
		this.offset = offset;
	}

	public final double getStartAngle() {
		double angle = 360.0 * offset / layout.total;

		if (layout.animated) {
			// Animated charts run the other way, so the start is measured back from -90 and moved
			// by the sweep. For example, total 10, offset 2 and slot 4 give -72 - 90 - 144 = -306,
			// where the non-animated branch gives 162.
			angle = -angle - 90.0 - getSweepAngle();
		} else {
			angle += 90.0;
		}

		return angle;
	}

	public final double getSweepAngle() {
		return 360.0 * slot / layout.total;
	}

	public final Color getColor() {
		return color;
	}

	public final int getSlot() {
		return slot;
	}

	public final String getLabel() {
		return label;
	}
}
