package portal.ui.widgets;

import java.awt.Color;

import portal.publishers.ValueSource2;

import unnamed.LocalizedText;
import unnamed.Refreshable3;

/**
 * Refresher for value label color.
 */
final class LabelColorRefresher implements Refreshable3
{
	/**
	 * Constructs the refresher.
	 *
	 * @param label - the owner to update.
	 * @param colorSource - the color source.
	 */
	LabelColorRefresher(ValueLabel label, ValueSource2 colorSource)
	{
		owner = label;
		source = colorSource;
	}

	//================
	// Public Methods
	//================

	@Override public void getSources()
	{
		// Without a value the label is greyed, given the default colour and a reading tooltip.
		if (!source.hasValue())
		{
			owner.label.setEnabled(false);
			owner.color = ValueLabel.DEFAULT_COLOR;
			owner.label.setForeground(Color.LIGHT_GRAY);
			owner.label.repaint();
			owner.label.setToolTipText(LocalizedText.reading.join());
			return;
		}
		owner.label.setEnabled(true);
		// True selects the title and the dark swatch; false selects the subtitle and the bright
		// swatch.
		owner.label.setToolTipText(
			(Boolean)(source.getValue()) ?
				owner.title :
				owner.subtitle);
		owner.color =
			(Boolean)(source.getValue()) ?
			ValueLabel.DARK_COLOR :
			ValueLabel.BRIGHT_COLOR;
		// The text itself stays black; only the swatch changes colour.
		owner.label.setForeground(Color.BLACK);
		owner.label.repaint();
	}

	//=============
	// Fields
	//=============

	/**
	 * The source for the color.
	 */
	private ValueSource2 source;

	/**
	 * The owner to update.
	 */
	private ValueLabel owner;
}
