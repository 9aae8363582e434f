/*
 * Service that keeps byte payloads, keyed by HistoryResetType, in a table built from the given
 * scope. Reads and writes go through ProtectionStreams only while that table is editable.
 */
package unnamed;

import portal.publishers.Table;
import wmt.common.framework.DataSource;
import wmt.common.gui.views.ViewFlags;

/**
 * Service that stores byte payloads in its table.
 */
public final class StoredPropertyView extends ServiceBase implements PayloadCodec
{
	private Table table;

	public StoredPropertyView(DataSource aState, Scope aValueSource)
	{
		super(aState, null);
		table = ProtectionStreams.buildProtectionSource(aValueSource);
		addItems(table, ViewFlags.storageEnabled);
	}

	public void encode(HistoryResetType anId, byte[] input)
	{
		ContextValidator.requireNonNull(anId, input);
		// When the table is not editable, the write is dropped without any error.
		if(table.isEditable())
			ProtectionStreams.writeProtectionBytes(anId, input, table);
	}

	public byte[] decode(HistoryResetType anId)
	{
		ContextValidator.requireNonNull(anId);
		// When the table is not editable, the result is an empty array.
		return table.isEditable() ? ProtectionStreams.readProtectionBytes(anId, table) : new byte[0];
	}

	public boolean reportFailure()
	{
		// False unless the storage flag is editable; otherwise the flag's boolean value.
		return ViewFlags.storageEnabled.isEditable() ? ((Boolean)ViewFlags.storageEnabled
				.getValue()).booleanValue() : 0 != 0;
	}
}
