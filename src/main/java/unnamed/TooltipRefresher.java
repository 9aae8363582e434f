/*
 * Refreshes the owner's weight-label tooltip from its weight source. A nonzero available value
 * shows the weight and a percentage, and anything else clears the tooltip.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class TooltipRefresher implements Refreshable3 {
	TooltipRefresher(InfoBalloon filterRow2) {
		this.owner = filterRow2;
	}

	public final void getSources() {
		ValueSource2 value;

		if ((value = this.owner.weightSource.getSource()).isAvailable()) {
			int i;

			// The value must be an IntHolder. Integer division means 5 gives 500 / 16 = 31, shown
			// as "(approximately 31%)".
			if ((i = ((IntHolder)value.getValue()).intValue()) != 0) {
				this.owner.weightLabel.setToolTipText((new StringBuffer(
							  LocalizedText.switchingWeight.join(new String[0]))).append(" ").append(
								  i).append(" (approximately ").append(Math.round(
									  i * 100 / 16)).append("%)").toString());

				return;
			}

			this.owner.weightLabel.setToolTipText(null);
		} else {
			this.owner.weightLabel.setToolTipText(null);
		}
	}

	private InfoBalloon owner;
}
