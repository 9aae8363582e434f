package unnamed;

/**
 * Told by a column's editor that the column now uses it as its item source.
 */
public interface PanelListener
{
	void onEvent(DataColumn column);
}
