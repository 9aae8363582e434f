package portal.diagnostics.ethernet;

import portal.publishers.ChooserTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * This class provides objects used to view a port pair.
 * The port pair fields are:
 * <br> [0] -- the port pair primary port
 * <br> [1] -- the port pair secondary port
 */
public final class PortPairSource {
	/**
	 * The port pair components.
	 */
	public static final ObjectDef[] portTypes;
	private final ValueSource2 primaryPort;
	
	/**
	 * Static initializer.
	 */
	static {
		// The order of this array is the field order documented above: primary at 0, secondary at
		// 1.
		portTypes = new ObjectDef[] { MibDefinitions.portPairPrimary, MibDefinitions.portPairSecondary };
	}

	/**
	 * Constructor for use by users.
	 * @param table -- the table
	 */
	public PortPairSource(final ValueTable table) {
		// Only the primary scalar is kept; the secondary scalar is built against the same table
		// but its reference is not stored.
		this.primaryPort = new PublishedTableScalar(table, MibDefinitions.portPairPrimary);
		new PublishedTableScalar(table, MibDefinitions.portPairSecondary);
	}
	
	/**
	 * Get the primary port.
	 * @return the primary port.
	 */
	public final ValueSource2 getPrimaryPort() {
		return this.primaryPort;
	}
	
	/**
	 * Create a port pair source.
	 * @param scope -- the table scope
	 * @return the source
	 */
	public static Table createSource(Scope scope) {
		Table table;
		
		// Obtain the MIB definition
		final ObjectDef ob;
		ob = MibDefinitions.portPairTable;
		
		// Query the table data
		table = ChooserTable.create(scope.queryValue(ob), scope.queryAllMany(portTypes));
		
		return table;
	}
}
