package wmt.common.gui.views;

/**
 * Told when the range of a header band changes.
 */
public interface BandListener
{
	void rangeChanged(Interval range);
}
