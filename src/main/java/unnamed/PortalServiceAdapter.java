/*
 * Adapts a SettingsModel into a monitoring service whose snapshot, active flag, name and
 * description are all read directly from the settings. The constructor rejects null settings and
 * registers both the settings and the refresher as service dependencies.
 */
package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.MonitoringService;
import wmt.common.framework.Refreshable2;
import wmt.common.framework.StateSnapshot;

public final class PortalServiceAdapter extends MonitoringService implements Savable,ServiceStatus {

	private final SettingsModel settings;
	private final Refreshable2 refresher;

	public PortalServiceAdapter(DataSource dataSource, SettingsModel _cas, Refreshable2 _refresher) {
		super(dataSource);
		ContextValidator.requireNonNull(_cas);
		this.settings = _cas;
		this.refresher = _refresher;
		addServiceDependencies(settings);
		addServiceDependencies(refresher);
	}

	/**
	 * Value changes need no handling here, since every getter reads the settings live.
	 */
	@Override
	public final void onValuesChange(ChangeRecorder _context) {
	}

	public StateSnapshot getSnapshot() {
		return settings.snapshot();
	}

	public boolean isActive() {
		return settings.isActive();
	}

	public String getName() {
		return settings.getName();
	}

	public String getDescription() {
		return settings.getDescription();
	}
}
