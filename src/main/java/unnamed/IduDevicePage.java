package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConfigurationException;
import wmt.common.framework.DataSource;
import wmt.common.framework.MonitoredModel;
import wmt.common.framework.PhysicalLocation;

/**
 * The terminal type model: reads the terminal's kind, mode and name, and its type and module
 * status, and is ready once all are read; finds the slots of that type by name.
 */
public final class IduDevicePage extends ServiceBase implements LocationFinder, MonitoredModel, EnabledProvider, FeatureSupport {

	private final ValueSource2 kind;
	private final ValueSource2 mode;
	private final ValueSource2 name;
	private final ObjectBinding state;

	public IduDevicePage(final DataSource context, final Scope scope) {
		super(context, null);
		kind = scope.query(MibDefinitions.terminalKind);
		mode = scope.query(MibDefinitions.terminalMode);
		name = scope.query(MibDefinitions.terminalName);
		state = new ObjectBinding(scope);
		addItems(kind, mode, name, state);
	}

	/**
	 * Refuses a terminal whose type could not be read.
	 */
	public final void checkModelValid() throws ConfigurationException {
		if (!isModelValid())
			throw new ConfigurationException(getName() + " has no valid terminal type");
	}

	/** The terminal's type and module status, as read. */
	public final ResourceState getDisplay() {
		return state.getProtectionTree();
	}

	/** The slot of the terminal's type that the name stands for, or null. */
	public final PhysicalLocation find(final String slotName) {
		return getDisplay().lookup(slotName);
	}

	/** The terminal kind code as read, or null while it is not read. */
	public final Object getKind() {
		return kind.getValue();
	}

	/** The terminal mode code as read, or null while it is not read. */
	public final Object getMode() {
		return mode.getValue();
	}

	/** The terminal's name as read, or null while it is not read. */
	public final Object getTerminalName() {
		return name.getValue();
	}

	/** Reads the terminal type again. */
	public final void refresh() {
		renewServiceInformation();
	}

	/** Whether the terminal's type and status, as read, leave it enabled. */
	public final boolean isEnabled() {
		return getDisplay().isEnabled();
	}

	/**
	 * Optional features are there on the terminal types that are enabled; none while the type is
	 * read again (after a Send), as its values are then not there.
	 */
	public final boolean isAvailable() {
		return state.isLoaded() && isEnabled();
	}
}
