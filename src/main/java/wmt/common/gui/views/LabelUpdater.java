package wmt.common.gui.views;

import unnamed.Refreshable3;

/**
 * Refreshes the header and pair labels.
 */
final class LabelUpdater implements Refreshable3
{
    private portal.publishers.ValueSource2 firstSource;
    private WidgetBundle bundle;
    private portal.publishers.ValueSource2 secondSource;


    LabelUpdater(
	TxRxPanel parent,
	portal.publishers.ValueSource2 s1,
	WidgetBundle bundle,
	portal.publishers.ValueSource2 s2)
    {
	this.firstSource = s1;
	this.bundle = bundle;
	this.secondSource = s2;
    }
    

    /**
     * Get source value and update header
     */
    public final void getSources()
    {
	// update header label with rx row
	if (firstSource.hasValue())
	{
	    // The first source's value is placed before the receive title; with no value, the title
	    // appears alone.
	    bundle.headerLabel.getTitleLabel().setText(
		(String)firstSource.getValue() + " " + TxRxPanel.rxTitle);
	}
	else
	{
	    bundle.headerLabel.getTitleLabel().setText(TxRxPanel.rxTitle);
	}

	// update pair links
	if (secondSource.hasValue())
	{
	    // The second source's value is placed before the transmit title in the same way.
	    bundle.moduleTable.getTextLabel().setText(
		(String)secondSource.getValue() + " " + TxRxPanel.txTitle);
	}
	else
	{
	    bundle.moduleTable.getTextLabel().setText(TxRxPanel.txTitle);
	}
    }
}
