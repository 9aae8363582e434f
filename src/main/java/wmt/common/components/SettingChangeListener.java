package wmt.common.components;

import java.awt.EventQueue;

import unnamed.ErrorReportRegistry;
import unnamed.SoftwareLoader;

/**
 * Follows a software load for a monitoring service: counts the loads begun on each location,
 * prints how each one ends, and drops the service's status log once every load has ended.
 */
final class SettingChangeListener implements SoftwareLoader.Reporter {
	private final MonitoringService service;

	SettingChangeListener(MonitoringService service) {
		this.service = service;
	}

	public final void loadStarted(String server) {
		synchronized (service) {
			Integer count = (Integer) service.locationCounts.get(server);
			service.locationCounts.put(server, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
		}
		System.out.println(server);
	}

	public final void loadFinished(String server, boolean succeeded, String message) {
		System.out.println(succeeded ? server : server + ": " + message);
	}

	/**
	 * The log is dropped on the event thread, where it was registered, and the service's listeners
	 * told that its load has ended (its screen's Start follows it).
	 */
	public final void allFinished(boolean aborted) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				ErrorReportRegistry.unregister(MonitoringService.statusLog);
				service.notifyModelChangeListeners();
			}
		});
	}
}
