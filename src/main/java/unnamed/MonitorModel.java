/*
 * Service model for a scope. It joins a gated table publisher, a filtered status publisher and a
 * VLAN inhibit chooser with a ModeSettings object that holds the frozen, active and mode settings.
 * Reads and plain cell writes go straight to the table publisher. Enabling, the initial refresh
 * and applying a mode are wrapped as tasks and passed to TransactionManager.asTransactional.
 * Change events from the settings object are re-broadcast as this model's own change.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.components.ValuePair;
import wmt.common.components.VlanMode;
import wmt.common.framework.AlarmComponent;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.DataSource;

public final class MonitorModel extends ServiceBase implements MonitorContract {
	private ModeSettings settings;
	ProtectionMode currentMode = null;
	/**
	 * Chooser built for the scope, registered as one of this model's items.
	 */
	portal.publishers.ValueSource2 inhibitPublisher;
	final Table tablePublisher;
	private final ValueSource2 statusPublisher;
	public MonitorModel(final DataSource context, final Scope scope,
			final AlarmComponent component, final ModeSettings settings) {
		super(context, component);
		// Checked before use, because the settings object is stored, registered as a dependency
		// and monitored.
		ContextValidator.requireNonNull(settings);
		this.settings = settings;
		inhibitPublisher = VlanChooser.buildChooser(scope);
		tablePublisher = ProtocolPublishers.gatedPublisher(scope);
		statusPublisher = ProtocolPublishers.filteredPublisher(scope);
		// All three publishers are registered as items of the base service.
		addItems(tablePublisher, statusPublisher, inhibitPublisher);
		addServiceDependencies(this.settings);
		// Monitoring the settings object is what routes its changes to onMonitoredModelChange.
		addMonitoredModel(this.settings);
	}

	public final boolean getEnabled(final int port) {
		return ((Boolean) tablePublisher.getValue(0,
				ProtocolPublishers.syncEnabled)).booleanValue();
	}

	public final void setEnabledAsync(final boolean onOff) {
		final Column syncColumn = ProtocolPublishers.syncEnabled;
		// The value is boxed through CalendarFormatter.toBoolean and written by a
		// ValueBroadcastTask run as a transaction, not set on the table directly.
		final Boolean value = CalendarFormatter.toBoolean(onOff);
		TransactionManager
				.asTransactional(new ValueBroadcastTask(this, syncColumn, value));
	}

	public final boolean isPaused() {
		return settings.getFrozen();
	}

	public final void setPaused(final boolean paused) {
		// Pausing maps onto the settings' frozen flag.
		settings.setFrozen(paused);
	}

	public final boolean isRunning() {
		return settings.getFrozen();
	}

	public final void setLabel(final int channelIndex, final String label) {
		tablePublisher.setValue(channelIndex,
				ProtocolPublishers.alertEnabled, label);
	}

	public final boolean reportFailure() {
		// Reports the settings' active flag.
		return settings.getActive();
	}

	public final FailureDetection getConfig() {
		return settings.getMode();
	}

	public final void setConfig(final FailureDetection config) {
		settings.setMode(config);
	}

	public final void setActive(final boolean all) {
		settings.setActive(all);
	}

	public final void setLevel(final int port, final int count) {
		// The count is wrapped in an IntHolder before it is stored in the speedPublisher column of
		// the given row.
		tablePublisher.setValue(port, ProtocolPublishers.speedPublisher,
				new IntHolder(count));
	}

	protected final void onMonitoredModelChange(final ModelEvent event) {
		// Only events whose source is the settings object are forwarded; events from other
		// monitored models are ignored here.
		if (event.getSource() == settings) {
			notifyModelChangeListeners();
		}
	}

	protected final void onStart() {
		// The start-up refresh runs as a ModelRefreshTask2 inside a transaction.
		TransactionManager.asTransactional(new ModelRefreshTask2(this));
	}

	// Writes both values of the pair into the given row of the table.
	static void setRowValues(final MonitorModel model, final int channelIndex, final ValuePair values) {
		model.tablePublisher.setValue(channelIndex, ProtocolPublishers.firstValueColumn, values.getFirst());
		model.tablePublisher.setValue(channelIndex, ProtocolPublishers.secondValueColumn, values.getSecond());
	}

	static void applyMode(final MonitorModel model, final ProtectionMode mode, final SettingsRow[] targets) {
		// Builds the same ConfigApplier as applyState, with the targets passed unchanged.
		TransactionManager.asTransactional(new ConfigApplier(model, mode, targets));
	}

	/** Applies the set values of the mode's settings rows to the table, as a transaction. */
	static void applyState(final MonitorModel model, final ProtectionMode mode, final SettingsRow[] rows) {
		TransactionManager.asTransactional(new ConfigApplier(model, mode, rows));
	}

	/** Writes the VLAN mode's kind and category into the given row of the table. */
	static void setVlanModeAt(final MonitorModel model, final int index, final VlanMode mode) {
		model.tablePublisher.setValue(index, ProtocolPublishers.gpsEnabled, mode.getKind());
		model.tablePublisher.setValue(index, ProtocolPublishers.motionEnabled, mode.getCategory());
	}
}
