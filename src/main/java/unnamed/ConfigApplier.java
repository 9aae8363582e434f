package unnamed;

import wmt.common.components.VlanMode;

/**
 * Copies the set values of each settings row onto the monitor model, but only while the protection
 * mode is paused.
 */
final class ConfigApplier implements Runnable
{
	private MonitorModel owner;
	private ProtectionMode source;
	private SettingsRow[] rows;

	ConfigApplier(MonitorModel monitorModel, ProtectionMode protectionMode, SettingsRow[] rows)
	{
		super();
		this.owner = monitorModel;
		this.source = protectionMode;
		this.rows = rows;
	}

	@Override
	public final void run()
	{
		if (!this.source.isPaused())
			return;
		int rowIndex = 0;
		while (rowIndex < this.rows.length)
		{
			SettingsRow row = this.rows[rowIndex];
			int index = 0;
			while (index < row.size())
			{
				// Only entries marked as set are applied; null parts of an entry leave the model
				// unchanged.
				if (row.isSet(index))
				{
					Integer level = row.getLevel(index);
					VlanMode vlanMode = row.getVlanMode(index);
					String string = row.getLabel(index);
					if (level != null)
						this.owner.setLevel(index, level.intValue());
					if (vlanMode != null)
						MonitorModel.setVlanModeAt(this.owner, index, vlanMode);
					// Labels exist only for the first four indices.
					if (string != null && index < 4)
						this.owner.setLabel(index, string);
				}
				++index;
			}
			++rowIndex;
		}
	}
}
