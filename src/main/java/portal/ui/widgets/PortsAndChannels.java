package portal.ui.widgets;

import portal.publishers.TableColumns;
import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;

/**
 * Columns of the port and channel table.
 */
interface PortsAndChannels extends TableColumns
{
	/**
	 * Returns the index column.
	 */
	BracketedCell index();

	/**
	 * Returns the channel column.
	 */
	PublishedRowNode channel();

	/**
	 * Returns the dpp column.
	 */
	PublishedRowNode dppChannel();

	/**
	 * Returns the applicable channel slots column.
	 */
	BracketedCell applicableChannelSlots();

	/**
	 * Returns the port column.
	 */
	PublishedRowNode port();

	/**
	 * Returns the port primary column.
	 */
	PublishedRowNode portPrimary();

	/**
	 * Returns the port secondary column.
	 */
	PublishedRowNode portSecondary();

	/**
	 * Returns the applicable port slots column.
	 */
	BracketedCell applicablePortSlots();
}
