package unnamed;

import wmt.common.components.VlanMode;

/**
 * Syncs the monitor model with the current protection mode.
 */
final class ModelRefreshTask2 implements Runnable
{
	private MonitorModel owner;

	ModelRefreshTask2(MonitorModel monitorModel)
	{
		super();
		this.owner = monitorModel;
	}

	@Override
	public final void run()
	{
		ProtectionMode protectionMode = (ProtectionMode)this.owner.inhibitPublisher.getValue();
		SettingsRow[] rows = protectionMode.getRows();
		// Leaving a paused mode for an unpaused one resets every row: level n+1, default VLAN
		// mode, and full VLAN range labels for the first four rows.
		if (this.owner.currentMode != null && this.owner.currentMode != protectionMode && !protectionMode.isPaused() && this.owner.currentMode.isPaused())
		{
			int n = 0;
			while (n < this.owner.tablePublisher.getRowCount())
			{
				this.owner.setLevel(n, n + 1);
				MonitorModel.setVlanModeAt(this.owner, n, VlanMode.DEFAULT);
				if (n < 4)
					this.owner.setLabel(n, "1-4095");
				++n;
			}
		}
		// The mode must be recorded before state is applied so the next change compares against
		// it.
		this.owner.currentMode = protectionMode;
		MonitorModel.applyState(this.owner, protectionMode, rows);
	}
}
