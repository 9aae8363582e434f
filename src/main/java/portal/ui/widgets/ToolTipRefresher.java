package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * Refresher for tooltip on components.
 */
final class ToolTipRefresher implements Refreshable3
{
	/**
	 * Creates a new refresher.
	 *
	 * @param binder - the publisher binder.
	 * @param tooltipSource - the source of the tooltip.
	 */
	ToolTipRefresher(PublisherBinder binder, ValueSource2 tooltipSource)
	{
		owner = binder;
		source = tooltipSource;
	}

	//================
	// Public Methods
	//================

	@Override public void getSources()
	{
		// Missing or empty text clears the tooltip, so Swing shows none rather than an empty box.
		if (!source.hasValue() || ((String)source.getValue()).length() == 0)
		{
			owner.component.setToolTipText(null);
			return;
		}
		owner.component.setToolTipText((String)source.getValue());
	}

	//=============
	// Fields
	//=============

	/**
	 * The source for the tooltip content.
	 */
	private ValueSource2 source;

	/**
	 * The binder being updated.
	 */
	private PublisherBinder owner;
}
