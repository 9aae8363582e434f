package wmt.common.components;

/**
 * Applies the software service's chosen activation state (one that loads nothing) to the
 * locations it monitors, away from the event thread, then reads the device state again and tells
 * the service's listeners.
 */
final class PollingThread extends Thread {
	private final MonitoringService service;

	PollingThread(MonitoringService service, String title) {
		super(title);
		this.service = service;
		setDaemon(true);
	}

	public final void run() {
		service.deviceModel.apply(service.getMonitoredLocations(), service.getState());
		service.deviceModel.refresh();
		service.notifyModelChangeListeners();
	}
}
