package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.TableUtil;

final class ReorderTask implements portal.publishers.PublisherRunnable {
	private final Callback callback;
	private final portal.publishers.MutableTable rows;
	private Controller owner;

	public ReorderTask(Controller owner,
					   portal.publishers.MutableTable rows,
					   Callback callback) {
		this.owner = owner;
		this.rows = rows;
		this.callback = callback;
	}

	public final portal.publishers.PublishedValue2[] getSources() {
		return new portal.publishers.PublishedValue2[]{rows};
	}

	/**
	 * Every row's view index is handed to the row map before rows are removed. When zeroBased is
	 * set the view counts from the header row, so each index is one up and shifted back on removal.
	 */
	public final void run() {
		if (rows.getRowCount() == 0)
			return;
		int[] indices = new int[rows.getRowCount()];
		for (int i = 0; i < rows.getRowCount(); i++)
			indices[i] = owner.options.zeroBased ? i + 1 : i;
		portal.publishers.RowMap rowMap
				= owner.createRowMap2(indices, rows);
		List list = new ArrayList();
		for (int i : indices)
			list
					.add((ValueHolder3.boxInt
							(owner.options.zeroBased ? i - 1 : i)));
		TableUtil.removeIndices(rows, list);
		if (rowMap != null)
			callback.accept(rowMap);
	}
}
