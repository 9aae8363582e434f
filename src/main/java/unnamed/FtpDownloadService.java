/*
 * Applies a software bundle to selected servers through a "bdf" transfer session and an
 * ActivationManager, and exposes FTP login details and progress messages. apply keeps only servers
 * whose channel is available and marks a change pending. For load activations it reopens the
 * session against a resolved host, then starts the transfer control. handleModelChange, fed by the
 * listener registered in onPrepareService, turns completion results into messages and either
 * refreshes or clears the pending flag. changePending and messages are shared state guarded mostly
 * by the instance lock, and attach must precede apply, getPath or getAddress.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.List;

import wmt.common.components.SoftwareBundle;
import wmt.common.framework.AbstractService;
import wmt.common.framework.ClientContext;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceLocator;
import wmt.common.framework.SessionException;
import unnamed.ActivationManager;
import wmt.common.framework.TransferSession;
import wmt.common.sensormodels.ChannelMapper;

public final class FtpDownloadService extends AbstractService implements PolicyEditor, FtpAccess {

	private final ServiceLocator serviceRegistry;

	private final ChannelMapper routeSelector;
	private final ModelChangeListener modelListener;

	private SoftwareBundle component = null;

	ActivationManager transferControl;

	/**
	 * True from apply or refresh until a completion clears it; while set, allows refuses and
	 * isDirty reports true.
	 */
	boolean changePending = false;

	private List messages = new ArrayList();

	private PhysicalComponent[] routes;

	private TransferSession bdfSession;

	/**
	 * The transfer control gets this service as its client before the listener is created, and all
	 * three collaborators are registered as dependencies.
	 */
	public FtpDownloadService(ServiceLocator serviceLocator,
			ActivationManager transferControl, ChannelMapper routeSelector, DataSource settings) {

		super(settings);
		ContextValidator.requireNonNull(serviceLocator, transferControl, routeSelector);

		this.serviceRegistry = serviceLocator;
		this.transferControl = transferControl;
		this.routeSelector = routeSelector;

		this.transferControl.setClient(this);

		this.modelListener = new TransferListener(this);

		addServiceDependencies(serviceRegistry);
		addServiceDependencies(this.transferControl);
		addServiceDependencies(this.routeSelector);
	}

	/**
	 * Refuses while a change is pending; otherwise allows when the route selector resolves at
	 * least one channel for the servers.
	 */
	public final synchronized boolean allows(PhysicalComponent[] servers,
			ActivationState activation) {
		if (isVisible())
			return false;
		
		PhysicalComponent[] supports = routeSelector.resolveChannels(servers,
				activation);
		if (supports.length > 0) {
			return true;
		} else
			return false;
	}

	public final void apply(PhysicalComponent[] servers,
			ActivationState activation) {
		// routes is replaced even when empty, so after an apply with no available servers
		// getServers returns an empty array.
		filterRoutes(servers);
		if (routes.length == 0)
			return;
		// The old messages are cleared and the flag is set together under the lock before
		// listeners are told, so readers never see the new flag with stale messages.
		synchronized (this) {
			messages.clear();
			changePending = true;
		}
		notifyModelChangeListeners();
		try {
			// Only loading states open a new session; any other activation goes straight to the
			// transfer control.
			if ((activation == ActivationState.LOAD_AND_ACTIVATE)
					|| (activation == ActivationState.LOAD)) {
				if (bdfSession != null)
					bdfSession.close();
				bdfSession = new TransferSession("bdf",
						component);
				// May be null when no server is known or the lookup failed.
				InetAddress remoteAddress = resolveHostAddress();
				try {
					bdfSession.open(remoteAddress);
				} catch (SessionException e) {
					String message = e.getReason().toString();
					addMessages(new String[] { message });
					clearChangePending();
					throw new UnexpectedException(e
							.getMessage());
				}
			}
			this.transferControl.start(activation);
		} catch (UnexpectedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks a change pending again and asks the transfer control to reload.
	 */
	public final synchronized void refresh() {
		changePending = true;
		notifyModelChangeListeners();
		this.transferControl.reload();
	}

	public final synchronized String[] getLabels() {
		return (String[]) messages
				.toArray(new String[messages.size()]);
	}

	/**
	 * True once at least one message has been collected.
	 */
	public final synchronized boolean isEditable() {
		String[] lbls = getLabels();
		if (lbls.length > 0)
			return true;
		else
			return false;
	}

	public final synchronized boolean isVisible() {
		return changePending;
	}

	/**
	 * False only when the route selector reports no daylight time and no change is pending.
	 */
	public final synchronized boolean isDirty() {
		if (!this.routeSelector.isDaylightTime()
				&& !isVisible())
			return false;
		else
			return true;
	}

	public final synchronized boolean accepts(PhysicalComponent[] servers) {
		return this.routeSelector.allMapped(servers);
	}

	public final synchronized void attach(SoftwareBundle component) {
		if (component == null)
			throw new NullPointerException();
		this.component = component;
		notifyModelChangeListeners();
	}

	/**
	 * Before the first apply this falls back to the route selector's own component list.
	 */
	public final synchronized PhysicalComponent[] getServers() {
		return routes != null ? routes
				: this.routeSelector.getTimeZone2();
	}

	public final String getUser() {
		return "ftp";
	}

	public final String getPassword() {
		return ServiceTexts.ftpPassword.format(new String[0]);
	}

	public final String getHost() {
		return "bdf";
	}

	/**
	 * Requires attach to have been called first.
	 */
	public final synchronized String getPath() {
		return component.getFile().getPath();
	}

	/**
	 * Uses the session opened by the last loading apply.
	 */
	public final synchronized InetSocketAddress getAddress() {
		return new InetSocketAddress(
				this.bdfSession.getHost(), this.bdfSession
						.getPort());
	}

	/**
	 * When the locator reports one fixed address, a fixed substitute is returned; otherwise the
	 * client context's server address is used, or null if there is none or the name lookup fails.
	 */
	private InetAddress resolveHostAddress() {
		try {
			if (serviceRegistry.getHostAddress().equals(
					"192.168.255.225")) {
				return InetAddress
						.getByName("192.168.255.226");
			} else {
				DialogContext subject = ClientContext
						.getInstance().getServer();
				if (subject == null)
					return null;
				return subject
						.getAddress();
			}
		} catch (UnknownHostException e) {
			e.printStackTrace(System.out);
		}
		return null;

	}

	private synchronized void filterRoutes(PhysicalComponent[] servers) {
		List eligibleServers = new ArrayList();
		for (int i = 0; i < servers.length; i++) {
			PhysicalComponent server = servers[i];
			// A server is kept only when its mapped channel reports itself available, in the input
			// order.
			if (this.routeSelector.mapChannel(server).isAvailable()) {
				eligibleServers.add(server);
			}
		}
		routes = (PhysicalComponent[]) eligibleServers
				.toArray(new PhysicalComponent[eligibleServers
						.size()]);
	}

	/**
	 * The listener is added here and removed in onCancelService, so model changes reach this
	 * service only while it is prepared.
	 */
	protected final void onPrepareService() {
		this.transferControl
				.addModelChangeListener(this.modelListener);
		super.onPrepareService();
	}

	protected final void onCancelService() {
		this.transferControl
				.removeModelChangeListener(this.modelListener);
		super.onCancelService();
	}

	final synchronized void clearChangePending() {
		changePending = false;
		notifyModelChangeListeners();
	}

	private synchronized void addMessages(String[] messages) {
		for (int i = 0; i < messages.length; i++) {
			final String message = messages[i];
			this.messages.add(message);
		}
	}

	/**
	 * Reacts to state changes of the transfer control.
	 */
	final void handleModelChange(ModelChangeEvent event) {
		// A sending event only mirrors the control's sending flag. A completion without a result,
		// or with a null result, just clears the flag. Succeeded and failed results add a header
		// line and a blank line followed by the control's messages, then refresh. Aborted results
		// add their messages and clear the flag without refreshing. Any other result goes straight
		// to refresh.
		if (event.getProperty("CommitSending") != null) {
			changePending = transferControl.isSending();
			return;
		}
		if (event.getProperty("CommitCompletion") != null) {
			if (transferControl.hasResult()) {
				Activation result = transferControl.getResult();
				if (result == null) {
					clearChangePending();
					return;
				}
				if (result.isSucceeded()) {
					addMessages(new String[] { TransferTexts.succeeded.format(new String[0]), "" });
					addMessages(transferControl.getMessages());
				} else if (result.isFailed()) {
					addMessages(new String[] { TransferTexts.failed.format(new String[0]), "" });
					addMessages(transferControl.getMessages());
				} else if (result == Activation.ABORTED) {
					addMessages(new String[] { TransferTexts.aborted.format(new String[0]), "" });
					addMessages(transferControl.getMessages());
					clearChangePending();
					return;
				}
				// refresh sets changePending back to true and reloads, so the flag stays set after
				// a success or failure.
				refresh();
				return;
			}
			clearChangePending();
		}
	}

}
