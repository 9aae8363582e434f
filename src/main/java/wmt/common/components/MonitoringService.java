/*
 * Tracks a selected software bundle and an activation mode, asks the device policy model whether
 * reading or writing may proceed, and runs a SoftwareLoader worker against the connected element's
 * servers. load parses a bundle file and stores its path in preferences. Depending on the mode,
 * save starts either a polling thread or a new download worker, and close aborts the worker and
 * the server-side transfer. The sensor, auxiliary and device models are monitored, and sensor
 * changes rebuild a per-location map of DelayedTrigger objects. Each state change ends in
 * notifyModelChangeListeners.
 */
package wmt.common.components;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivationState;
import unnamed.LocalizedText;
import unnamed.ContextValidator;
import unnamed.ErrorReportRegistry;
import unnamed.FtpDownloadService;
import unnamed.MessageStrings;
import unnamed.NameHolder;
import unnamed.PolicyEditor;
import unnamed.SoftwareLoader;

import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ModelBase;
import wmt.common.framework.DataSource;
import wmt.common.framework.Version;
import wmt.common.sensormodels.ChannelMapper;
import wmt.common.sensormodels.ChannelSource2;

public final class MonitoringService extends ModelBase implements FileDocument {

	/* Class Variables */

	static int timeoutMillis = 120000;
	/**
	 * Error report name that save registers and that close or refreshLocationStates unregister; it
	 * is built once at class load from the application name and two localized strings.
	 */
	static final NameHolder statusLog;

	static {
		statusLog = new NameHolder(wmt.common.app.AppInfo.getName() +
				MessageStrings.statusLogTitle.text() + " " +
				wmt.common.app.AppInfo.getName() +
				MessageStrings.statusLogSuffix.text());
	}

	/* Private data members */

	private final ChannelMapper sensorModel;
	private final ChannelSource2 auxModel;
	/**
	 * save and close cast this model to FtpDownloadService, so a device model of any other type
	 * makes those calls throw ClassCastException.
	 */
	final PolicyEditor deviceModel;

	/* Non- display data */

	private ActivationState mode = ActivationState.LOAD_AND_ACTIVATE;
	/**
	 * The loaded bundle, or null; isDirty, getName6, getData and getFile all depend on whether it
	 * is set.
	 */
	SoftwareBundle selectedFile = null;
	/**
	 * Set by reset; while it is true, isModified reports false.
	 */
	boolean refreshPending = false;

	/**
	 * Maps each sensor location to its DelayedTrigger; onPrepareService clears it and
	 * refreshLocationStates fills it.
	 */
	private Map periodStates = new HashMap();
	/**
	 * The current download worker; while it is alive, isReadable refuses and save will not start
	 * another.
	 */
	private SoftwareLoader worker;
	/**
	 * Rebuilt by each download save: every server location name, the excluded ones included,
	 * mapped to a starting count of 0.
	 */
	Map locationCounts;

	public MonitoringService(DataSource host, PolicyEditor deviceModel,
			ChannelMapper sensorModel2, ChannelSource2 auxModel) {
		super(host);
		ContextValidator.requireNonNullElements(new Object[]{deviceModel, sensorModel2, auxModel});
		this.sensorModel = sensorModel2;
		this.auxModel = auxModel;
		this.deviceModel = deviceModel;

		//attempt to load recent file from system prefs
		String path = wmt.common.app.AppPreferences.getSetting(
			wmt.common.app.PreferenceKey.RECENT_SOFTWARE_PACK_PATH);

		// A stored path is reloaded only if the file still exists. A load failure is swallowed and
		// leaves no bundle selected, because load clears the selection on error.
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {
				try {
					load(file);
				} catch (SettingsException error) {
					//a file that cannot be loaded is ignored here
				}
			}
		}
		//register models
		addServiceDependencies(sensorModel);
		addServiceDependencies(auxModel);
		addServiceDependencies(deviceModel);

		//add listeners for relevant models
		addMonitoredModel(sensorModel);
		addMonitoredModel(auxModel);
		addMonitoredModel(deviceModel);
	}

	public final ActivationState getState() {
		return mode;
	}

	/**
	 * Listeners are notified immediately; setListener calls this just before save.
	 */
	public final void setData(ActivationState mode) {
		this.mode = mode;
		notifyModelChangeListeners();
	}

	public final boolean isDirty() {
		if (selectedFile != null)
			return true;
		return false;
	}

	/**
	 * Returns the placeholder "(Please select)" until a bundle is loaded, then the text of the
	 * bundle's descriptor.
	 */
	public final String getName6() {
		String result = "(Please select)";
		if (isDirty())
			result = selectedFile.getDescriptor().toString();
		return result;
	}

	public final Version getData() {
		if (selectedFile == null)
			return null;
		return selectedFile.getDescriptor();
	}

	public final File getFile() {
		File result = null;
		if (selectedFile != null)
			result = selectedFile.getFile();
		return result;
	}

	/**
	 * A null file fails before preferences are touched. The path is stored as the most recent one
	 * even if parsing it then fails.
	 */
	public final void load(File file) throws SettingsException {
		if (file == null)
			throw new NullPointerException();
		wmt.common.app.AppPreferences.setSetting(
			wmt.common.app.PreferenceKey.RECENT_SOFTWARE_PACK_PATH,
			file.getAbsolutePath());

		try {
			selectedFile = new SoftwareBundle(file);
		} catch (SettingsException error) {
			// Clearing on failure keeps a previously loaded bundle from staying selected after a
			// rejected file.
			selectedFile = null;
			throw error;
		} finally {
			// Runs on both success and failure, so listeners see the new or the cleared selection.
			notifyModelChangeListeners();
		}
	}

	/**
	 * The checks run in order: a missing mode, a loading mode with no bundle, or a live worker
	 * each refuse. Only after them does the device model decide for the monitored locations and
	 * the current mode.
	 */
	public final boolean isReadable() {
		//don't read until in correct mode
		if (mode == null)
			return false;
		//don't read while loading until something is selected
		if (mode.isLoading() && !isDirty())
			return false;
		//don't read during load
		if (worker != null && worker.isAlive())
			return false;
		return deviceModel.allows(getMonitoredLocations(), mode);
	}

	/**
	 * True only when the device model is dirty and rejects the currently monitored locations.
	 */
	public final boolean isWritable() {
		if (deviceModel.isDirty())
			if (!deviceModel.accepts(getMonitoredLocations()))
				return true;
		return false;
	}

	public final boolean isNew() {
		return isMissingConfig();
	}

	/**
	 * True when the device model is not dirty and rejects the full location list, which includes
	 * locations that getMonitoredLocations would filter out.
	 */
	private boolean isMissingConfig() {
		if (!deviceModel.isDirty())
			if (!deviceModel.accepts(sensorModel.getTimeZone2()))
				return true;
		return false;
	}

	public final void save() {
		// With assertions enabled, a load mode requires a selected file; without one, nothing is
		// loaded below.
		assert !mode.isLoad() || selectedFile != null;
		// needsLoad is true for modes that are not load modes; in those modes save only starts a
		// polling thread titled for software loading.
		if (needsLoad()) {
			new PollingThread(this, LocalizedText.softwareLoadingTitle.join()).start();
		}
		else
			//avoid starting a second worker while one is still running
			if ((worker == null || !worker.isAlive()) && getFile() != null) {
				// Reached only when no worker is alive and a bundle file is loaded; otherwise save
				// does nothing in a load mode.
				System.out.println(LocalizedText.startingSoftwareDownload.join());

				PhysicalComponent[] masterServers = ((FtpDownloadService) deviceModel).getServers();
				ArrayList activeServers = new ArrayList();
				locationCounts = new HashMap();
				// Servers at locations named "idu" or "terminal" get a count but are left off the
				// download list. For example, locations idu, shelf1 and shelf2 give servers
				// [shelf1, shelf2] and counts {idu=0, shelf1=0, shelf2=0}.
				for (int i = 0; i < masterServers.length; i++) {
					if (!masterServers[i].getPhysicalLocation().getName().equals("idu") &&
						!masterServers[i].getPhysicalLocation().getName().equals("terminal"))
					{
						activeServers.add(masterServers[i].getPhysicalLocation().getName());
					}
					locationCounts.put(masterServers[i].getPhysicalLocation().getName(), new Integer(0));
				}
				// Registered here; close and refreshLocationStates unregister it in non-load
				// modes.
				ErrorReportRegistry.register(statusLog);
				SettingChangeListener reporter = new SettingChangeListener(this);

				// The worker receives the current connection point as text and the mode as it
				// stands at this moment.
				worker = new SoftwareLoader(reporter,
					wmt.common.framework.ConnectionManager.getInstance().getCurrentPoint().toString(),
					mode);

				worker.setFilePath(getFile().getAbsolutePath());
				// A session user is passed only when the local access level is not 0.
				if(wmt.common.app.UserInfo.getInstance().getAccessLevel() != 0)
					worker.setUser(wmt.common.framework.ConnectionManager.getInstance().getSession().getUser());
				String[] activeServerNames = new String[activeServers.size()];
				activeServers.toArray(activeServerNames);
				worker.setServers(activeServerNames);
				worker.start();

				// Notifying after start means isReadable already sees the live worker.
				notifyModelChangeListeners();
			}

	}

	/**
	 * Returns true when the mode is not a load mode, which sends save and close down their
	 * non-download paths.
	 */
	private boolean needsLoad() {
		if (!mode.isLoad())
			return true;
		return false;
	}

	/**
	 * Keeps, in sensor order, every location whose mapped status is anything but GREEN_ALT; for
	 * example, statuses [GREEN_ALT, ORANGE, RED_CRITICAL] keep the last two.
	 */
	final PhysicalComponent[] getMonitoredLocations() {
		List list = new ArrayList();
		PhysicalComponent ap[] = sensorModel.getTimeZone2();
		for (int i = 0; i < ap.length; i++) {
			PhysicalComponent pc = ap[i];
			if (sensorModel.mapChannel(pc) != LedPanelStatus.GREEN_ALT) {
				list.add(pc);
			}
		}

		PhysicalComponent result[] = new PhysicalComponent[list.size()];
		list.toArray(result);
		return result;
	}

	public final String[] getRecentNames() {
		return deviceModel.getLabels();
	}

	/**
	 * True when the device model is editable and reset has not been called.
	 */
	public final boolean isModified() {
		if (deviceModel.isEditable() && !refreshPending)
			return true;
		return false;
	}

	public final boolean isEmpty() {
		return deviceModel.isVisible();
	}

	public final void reset() {
		refreshPending = true;
	}

	public final void close() {
		// In non-load modes, closing only unregisters the status log and refreshes the device
		// model.
		if (needsLoad()) {
			ErrorReportRegistry.unregister(statusLog);
			deviceModel.refresh();
		} else {
			// The reference is dropped only if the worker has already stopped after abort. A
			// worker still alive stays set, so isReadable keeps refusing and save will not start
			// another.
			if (worker != null && worker.isAlive())
				worker.abort();
			if (worker != null && !worker.isAlive())
				worker = null;

			// The server list is rebuilt with the same location rule as save, so the abort targets
			// servers chosen the same way.
			PhysicalComponent[] masterServers = ((FtpDownloadService) deviceModel).getServers();
				ArrayList activeServers = new ArrayList();
				for (int i = 0; i < masterServers.length; i++) {
					if (!masterServers[i].getPhysicalLocation().getName().equals("idu") &&
						!masterServers[i].getPhysicalLocation().getName().equals("terminal"))
					{
						activeServers.add(masterServers[i].getPhysicalLocation().getName());
					}
				}
				String[] activeServerNames = new String[activeServers.size()];
				activeServers.toArray(activeServerNames);

			// The abort goes out with the connection point and the session user, even when no
			// worker was running and whatever the access level.
			SoftwareLoader.abortOnServers(wmt.common.framework.ConnectionManager.getInstance().getCurrentPoint().toString(),
				wmt.common.framework.ConnectionManager.getInstance().getSession().getUser(),
				activeServerNames);
		}
	}

	protected final void onPrepareService() {
		// Triggers are dropped before the base class prepares, so a new service run starts with no
		// per-location state.
		periodStates.clear();
		super.onPrepareService();
	}

	protected final void onMonitoredModelChange(ModelChangeEvent event) {
		// Sensor changes and events from a DelayedTrigger rebuild location states; auxiliary and
		// device changes only notify listeners.
		if (event.getSource() == sensorModel)
			refreshLocationStates();
		else
		if (event.getSource() == auxModel)
			notifyModelChangeListeners();
		else
		if (event.getSource() == deviceModel)
			notifyModelChangeListeners();
		else
		if (event.getSource() instanceof DelayedTrigger)
			refreshLocationStates();
	}

	//update the per-location triggers from the current sensor states
	private void refreshLocationStates() {
		// When configuration is missing in a non-load mode, the status log is unregistered before
		// the triggers are updated.
		if (isMissingConfig())
			if (needsLoad()) {
				ErrorReportRegistry.unregister(statusLog);
			}

		PhysicalComponent locations[] = sensorModel.getTimeZone2();
		for (int i = 0; i < locations.length; i++) {
			PhysicalComponent loc = locations[i];
			LedPanelStatus status = sensorModel.mapChannel(loc);
			// A non-ORANGE location gets a trigger the first time it is seen, and on later passes
			// its trigger is cancelled. An ORANGE location starts its trigger only if it already
			// has one, so a location first seen as ORANGE starts nothing.
			if (status != LedPanelStatus.ORANGE) {
				DelayedTrigger trigger = (DelayedTrigger) periodStates.get(loc);
				if (trigger == null) {
					periodStates.put(loc, new DelayedTrigger(this));
				} else {
					trigger.cancel();
				}
			} else {
				DelayedTrigger trigger = (DelayedTrigger) periodStates.get(loc);
				if (trigger != null) {
					trigger.start();
				}
			}
		}
		// Listeners are notified once, after every location has been processed.
		notifyModelChangeListeners();
	}

	/**
	 * RED_CRITICAL forces activation and any other status forces a load, then save runs at once
	 * under the new mode; for example, ORANGE selects FORCE_LOAD.
	 */
	public final void setListener(LedPanelStatus status) {
		setData(status ==
			LedPanelStatus.RED_CRITICAL ? ActivationState.FORCE_ACTIVATE : ActivationState.FORCE_LOAD);
		save();
	}
}
