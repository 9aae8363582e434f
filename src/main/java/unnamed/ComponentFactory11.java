/*
 * Factory contract producing cell attributes for a table cell given its row and column index.
 */
package unnamed;

import portal.publishers.Table;
import wmt.common.framework.MessageList;

public interface ComponentFactory11
{
	MessageList create(Table table, int rowIndex, int columnIndex);
}
