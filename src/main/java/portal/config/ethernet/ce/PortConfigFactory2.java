/*
 * Builds and looks up the table views behind the Ethernet port pages from MIB queries on a Scope:
 * a port key table, a port configuration table, and several joined data, status and counter
 * sources. Most builders start from getPortKeyTable. It returns a table already found in the
 * scope, and otherwise builds one and passes it to findColumnsFrom. Queries run on sessions from
 * createDefaultSession, each a ConstantValue around the shared defaultSource joiner. The Class
 * objects of the table interfaces are resolved lazily into the classKey fields. The row helpers
 * and DependentTable models at the end sit on top of the joined tables.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.TableFactory;
import portal.publishers.OperationScalar;
import portal.publishers.FilteredPublisher;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Scaler;
import portal.publishers.MutableNothing;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.ViewRef;
import unnamed.IntHolder;
import unnamed.Slot;
import unnamed.ColumnRule;
import unnamed.PointJoiner;
import unnamed.Filters;
import unnamed.DependentTable;
import unnamed.Scope;
import unnamed.RowCountPublishers;
import unnamed.JoinedTable;
import unnamed.ConnectorType;
import unnamed.EqualityFunction;
import unnamed.ColumnReader;
import unnamed.PortalPublisherService;
import unnamed.ScopeKey;
import unnamed.Joiner;
import unnamed.TableModelAdapter;
import unnamed.BooleanFlagCodec;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ParameterKeys;
import syviza.definition.Tables;
import syviza.definition.Tables.CePortConfigL1La;
import syviza.definition.Tables.CePortConfigMib2;
import syviza.definition.Tables.CommonEthPortConfigMib;
import syviza.definition.TrunkType;
import syviza.definition.VariantAO;

public final class PortConfigFactory2 {
	/**
	 * Column handles taken from the PortKeyTable key proxy in the static block; rows of the tables
	 * built here are picked by portColumn.
	 */
	public static final Column portColumn;
	public static final Column protectedColumn;
	public static final Column typeColumn;
	/**
	 * Unlike the three key columns, these come straight from MibDefinitions objects, the same ones
	 * queried in getPortCounters.
	 */
	public static final Column speedColumn;
	public static final Column duplexColumn;
	public static final Column flowControlColumn;
	/**
	 * Joiner shared by every session from createDefaultSession; getPortEventSource uses a
	 * PointJoiner instead.
	 */
	private static Joiner defaultSource;
	/**
	 * Passed to scope.executeWithValue by getPortDataSource, while altIndexCache goes with
	 * getPortSourceFor, so the two joins never share a ScopeKey.
	 */
	private static final ScopeKey indexCache;
	private static final ScopeKey altIndexCache;
	/**
	 * Key proxy of the config table, used in getPortConfigTable for its column handles when the
	 * overrides and mappings are installed.
	 */
	public static CePortAndChannelTable.CePortConfigTable defaultPortConfig;
	// Table key classes, resolved lazily and cached
	private static Class classKeyL1la;
	private static Class classKeyPortKey;
	private static Class classKeyMib2;
	private static Class classKeyPortConfig;
	private static Class classKeyCommonMib;
	private static Class classKeyL1laPorts;

	static {
		// The empty-array expression yields the interface's Class object; the same null check is
		// repeated before every use, so whichever use runs first fills the field.
		Class portKeyClass = classKeyPortKey;
		if(portKeyClass == null) {
			portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
			classKeyPortKey = portKeyClass;
		}

		portColumn = ((CePortAndChannelTable.PortKeyTable)TableProxyHandler.forInterface(portKeyClass)).port();
		portKeyClass = classKeyPortKey;
		if(portKeyClass == null) {
			portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
			classKeyPortKey = portKeyClass;
		}

		protectedColumn = ((CePortAndChannelTable.PortKeyTable)TableProxyHandler.forInterface(portKeyClass)).isProtectedPort();
		portKeyClass = classKeyPortKey;
		if(portKeyClass == null) {
			portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
			classKeyPortKey = portKeyClass;
		}

		typeColumn = ((CePortAndChannelTable.PortKeyTable)TableProxyHandler.forInterface(portKeyClass)).type();
		speedColumn = MibDefinitions.kL;
		duplexColumn = MibDefinitions.kM;
		flowControlColumn = MibDefinitions.kN;
		defaultSource = new Gev3PortJoiner();
		indexCache = new ScopeKey();
		altIndexCache = new ScopeKey();
		Class portConfigClass = classKeyPortConfig;
		if(portConfigClass == null) {
			portConfigClass = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
			classKeyPortConfig = portConfigClass;
		}

		defaultPortConfig = (CePortAndChannelTable.CePortConfigTable)TableProxyHandler.forInterface(portConfigClass);
	}

	/**
	 * The default session is created only on a miss, when a new key table has to be built.
	 */
	public static CePortAndChannelTable.PortKeyTable getPortKeyTable(Scope scope) {
		Class portKeyClass = classKeyPortKey;
		if(portKeyClass == null) {
			portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
			classKeyPortKey = portKeyClass;
		}

		CePortAndChannelTable.PortKeyTable table;
		if((table = (CePortAndChannelTable.PortKeyTable)scope.findColumnsOne(portKeyClass)) != null) {
			return table;
		} else {
			ValueSource2 session = createDefaultSession();
			portKeyClass = classKeyPortKey;
			if(portKeyClass == null) {
				portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
				classKeyPortKey = portKeyClass;
			}

			// The new table is handed to findColumnsFrom under the PortKeyTable class, and that
			// call's result is what callers receive.
			return (CePortAndChannelTable.PortKeyTable)scope.storeColumns(portKeyClass, buildPortKeyTable(scope, session));
		}
	}

	/**
	 * BufferProfileBuilder gets the multi flag, the count publisher, the jy/jx join from
	 * queryPortCounters, the buffer profile table and the first lB value. The counter queries use
	 * the session passed in, which lets getPortEventSource supply its own joiner.
	 */
	private static CePortAndChannelTable.PortKeyTable buildPortKeyTable(Scope scope, ValueSource2 session) {
		Class portKeyClass = classKeyPortKey;
		if(portKeyClass == null) {
			portKeyClass = new CePortAndChannelTable.PortKeyTable[0].getClass().getComponentType();
			classKeyPortKey = portKeyClass;
		}

		return (CePortAndChannelTable.PortKeyTable)CombinedTable.create(portKeyClass, new BufferProfileBuilder(scope.isMulti(), PortalPublisherService.createCountPublisher(scope), queryPortCounters(scope, session), BufferProfile.getBufferProfileTable(scope), FilteredPublisher.wrap(scope.queryFirst(MibDefinitions.lB))));
	}

	public static ValueSource2 createDefaultSession() {
		// Every call returns a new ConstantValue over the same shared joiner, with the byte 0.
		return new ConstantValue(defaultSource, (byte)0);
	}

	public static CePortAndChannelTable.CePortConfigTable getPortConfigTable(Scope scope) {
		// Fails fast on null before withWrapper is called; the lookup, the port key join and the
		// final hand-off all use the same wrapped scope.
		if(scope == null) {
			throw new NullPointerException();
		}

		Scope wrapped = scope.withWrapper();
		Class portConfigClass = classKeyPortConfig;
		if(portConfigClass == null) {
			portConfigClass = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
			classKeyPortConfig = portConfigClass;
		}

		CePortAndChannelTable.CePortConfigTable table;
		if((table = (CePortAndChannelTable.CePortConfigTable)wrapped.findColumnsOne(portConfigClass)) != null) {
			return table;
		}

		Table[] mibTables = new Table[2];
		Class mib2Class = classKeyMib2;
		if(mib2Class == null) {
			mib2Class = new Tables.CePortConfigMib2[0].getClass().getComponentType();
			classKeyMib2 = mib2Class;
		}

		mibTables[0] = wrapped.findColumnsFrom(mib2Class, createDefaultSession());
		Class commonMibClass = classKeyCommonMib;
		if(commonMibClass == null) {
			commonMibClass = new Tables.CommonEthPortConfigMib[0].getClass().getComponentType();
			classKeyCommonMib = commonMibClass;
		}

		mibTables[1] = wrapped.findColumnsFrom(commonMibClass, createDefaultSession());
		// The outer join keeps rows found in only one of the two MIB tables; the inner join with
		// the port key table further down limits the result to ports present there.
		Table joined = JoinedTable.outerJoin(mibTables);
		OverrideTable mibOverrides = new OverrideTable(TableModelAdapter.adapt(joined, new Gev3RowOverride()), true);
		// maxCapacity is read from jG through a Scaler, and hasMaxCapacity is a
		// ToggleBooleanBinding on that same jG object with an equal factor, so both columns rest
		// on one MIB value; enableFlowControl is mapped onto flowControl through BooleanFlagCodec.
		mibOverrides.mapObject(defaultPortConfig.maxCapacity(), MibDefinitions.jG, new Scaler(10.0));
		mibOverrides.putOverride(defaultPortConfig.hasMaxCapacity(), new ToggleBooleanBinding(MibDefinitions.jG, new IntHolder(10.0)));
		mibOverrides.mapColumn(defaultPortConfig.enableFlowControl(), defaultPortConfig.flowControl(), new BooleanFlagCodec());
		// The Ports tab's name column (PORT_NAME) is the port's configured name.
		mibOverrides.mapColumn(MibDefinitions.PORT_NAME, defaultPortConfig.name(), MutableNothing.create());
		// Its Speed/Duplex column (AclPolicyRule) reads and writes the port's duplex and speed as
		// portDuplex and portSpeed: this table's duplex and speed, as PortSelectionBinding sets them.
		mibOverrides.mapColumn(MibDefinitions.portDuplex, defaultPortConfig.duplex(), MutableNothing.create());
		mibOverrides.mapColumn(MibDefinitions.portSpeed, defaultPortConfig.speed(), MutableNothing.create());
		CePortAndChannelTable.PortKeyTable portKeyTable = getPortKeyTable(wrapped);
		// Joining with the port key table brings portColumn into this table, which is what lets
		// getPortRow pick rows of the config table by port.
		OverrideTable portOverrides = new OverrideTable(JoinedTable.innerJoin(portKeyTable, mibOverrides));
		// This override sits on the joined table, not on mibOverrides.
		portOverrides.putOverride(defaultPortConfig.enabled(), new CeModeValueAccessor());
		Class keyClass = classKeyPortConfig;
		if(keyClass == null) {
			keyClass = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
			classKeyPortConfig = keyClass;
		}

		Class proxyClass = classKeyPortConfig;
		if(proxyClass == null) {
			proxyClass = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
			classKeyPortConfig = proxyClass;
		}

		// keyClass and proxyClass resolve to the same class: the joined table is proxied to the
		// config interface and handed to the wrapped scope.
		return (CePortAndChannelTable.CePortConfigTable)wrapped.storeColumns(keyClass, TableProxyHandler.forTable(portOverrides, proxyClass));
	}

	public static Table getPortStatus(Scope scope) {
		return PortRangeConfig.createTemplateTable(scope);
	}

	public static Table getPortCounters(Scope scope) {
		// A single query for five objects, including those behind speedColumn, duplexColumn and
		// flowControlColumn; getPortStatusModel names the same five.
		Table counters = scope.queryOn(createDefaultSession(), new ObjectDef[]{MibDefinitions.kN, MibDefinitions.kM, MibDefinitions.kL, MibDefinitions.jV, MibDefinitions.jW});
		return JoinedTable.innerJoin(getPortKeyTable(scope), counters);
	}

	public static Table getPortStatusSource(Scope scope) {
		// A list query for lb and a single query for kZ, each on its own fresh default session.
		return JoinedTable.innerJoin(getPortKeyTable(scope), scope.queryListOn(createDefaultSession(), new ObjectDef[]{MibDefinitions.lb}), scope.queryOn(createDefaultSession(), new ObjectDef[]{MibDefinitions.kZ}));
	}

	public static ValueSource2 createBufferProfileSource(Scope scope, TrunkType trunkType) {
		Scope wrapped = scope.withWrapper();
		// Both the status source and the member source come from the same wrapped scope.
		return Filters.wrapFilterCounted(BufferProfileEditor.buildRowSource(getPortStatusSource(wrapped), PortConfigFactory.createMemberSource(wrapped), trunkType));
	}

	/**
	 * Joins five tables: port keys, the kj/mC/mB MIB source, the kn/ko settings, six queue objects
	 * and five counter objects. Each call builds fresh queries and joins before the result goes
	 * through executeWithValue with indexCache.
	 */
	public static Table getPortDataSource(Scope scope) {
		List tables;
		(tables = new ArrayList()).add(getPortKeyTable(scope));
		tables.add(getPortMibSource(scope));
		tables.add(getPortSettings(scope));
		tables.add(getPortQueueSource(scope));
		tables.add(getPortCounterSource(scope));
		return (Table)scope.executeWithValue(JoinedTable.innerJoin((Table[])tables.toArray(new Table[0])), indexCache);
	}

	private static Table getPortQueueSource(Scope scope) {
		List tables = new ArrayList();
		ObjectDef[] objects;
		// Each object gets its own single-object list query on a fresh default session, and the
		// results are inner-joined.
		int length = (objects = new ObjectDef[]{MibDefinitions.kk, MibDefinitions.kl, MibDefinitions.km, MibDefinitions.kr, MibDefinitions.kp, MibDefinitions.kq}).length;

		for(int index = 0; index < length; ++index) {
			ObjectDef object = objects[index];
			tables.add(scope.queryListOn(createDefaultSession(), new ObjectDef[]{object}));
		}

		return JoinedTable.innerJoin((Table[])tables.toArray(new Table[0]));
	}

	public static Table getPortCounterSource(Scope scope) {
		List tables = new ArrayList();
		ObjectDef[] objects;
		int length = (objects = new ObjectDef[]{MibDefinitions.iU, MibDefinitions.iV, MibDefinitions.iX, MibDefinitions.iW, MibDefinitions.iY}).length;

		for(int index = 0; index < length; ++index) {
			ObjectDef object = objects[index];
			tables.add(scope.queryListOn(createDefaultSession(), new ObjectDef[]{object}));
		}

		return JoinedTable.innerJoin((Table[])tables.toArray(new Table[0]));
	}

	/**
	 * Uses the caller's session, not a default one, so the counters in buildPortKeyTable follow
	 * whichever joiner the caller chose.
	 */
	private static Table queryPortCounters(Scope scope, ValueSource2 session) {
		List tables = new ArrayList();
		ObjectDef[] objects;
		int length = (objects = new ObjectDef[]{ParameterKeys.portKindProperty, ParameterKeys.modeKey}).length;

		for(int index = 0; index < length; ++index) {
			ObjectDef object = objects[index];
			tables.add(scope.queryOn(session, new ObjectDef[]{object}));
		}

		return JoinedTable.innerJoin((Table[])tables.toArray(new Table[0]));
	}

	/**
	 * Port keys and the MIB source always come first, and each extra object adds one list query.
	 * With no objects the result is just those two tables joined, passed through executeWithValue
	 * with altIndexCache.
	 */
	public static Table getPortSourceFor(Scope scope, ObjectDef ... objects) {
		List tables;
		(tables = new ArrayList()).add(getPortKeyTable(scope));
		tables.add(getPortMibSource(scope));
		int length = objects.length;

		for(int index = 0; index < length; ++index) {
			ObjectDef object = objects[index];
			tables.add(scope.queryListOn(createDefaultSession(), new ObjectDef[]{object}));
		}

		return (Table)scope.executeWithValue(JoinedTable.innerJoin((Table[])tables.toArray(new Table[0])), altIndexCache);
	}

	public static Table getPortEventSource(Scope scope) {
		// The port key table is built directly on a PointJoiner session, without looking it up in
		// the scope or handing it to the scope, so it is never the shared scope instance.
		ValueSource2 session = new ConstantValue(new PointJoiner(), (byte)0);
		return JoinedTable.innerJoin(buildPortKeyTable(scope, session), scope.queryListOn(session, new ObjectDef[]{MibDefinitions.ld}));
	}

	private static Table getPortMibSource(Scope scope) {
		return scope.queryListOn(createDefaultSession(), new ObjectDef[]{MibDefinitions.kj, MibDefinitions.mC, MibDefinitions.mB});
	}

	public static Table getPortSettings(Scope scope) {
		return scope.queryAllOn(createDefaultSession(), MibDefinitions.kn, MibDefinitions.ko);
	}

	public static Table primaryFiltered(Table table) {
		return TableFactory.filter(table, new CePrimaryFeatureFilter());
	}

	public static Table secondaryFiltered(Table table) {
		return TableFactory.filter(table, new CeSecondaryFeatureFilter());
	}

	public static ValueSource2 createConnectorSource(Scope scope, ConnectorType ... types) {
		// Arrays.asList gives a fixed-size view of the varargs array; a call with no types passes
		// an empty list to the filter.
		List allowedTypes = Arrays.asList(types);
		return RowCountPublishers.wrap(TableFactory.filter(getPortKeyTable(scope), new CeAllowedValueFilter(allowedTypes)));
	}

	/**
	 * The status of one port, a PortStatus, as the status indicator of that port shows it.
	 */
	public static ValueSource2 getPortFilteredSource(Scope scope, Slot slot) {
		return new PublishedTableScalar(IndexedRow.rowWhere(PortTables.entries(scope), portColumn, slot), MibDefinitions.PORT_STATUS);
	}

	public static ValueTable getPortRow(Scope scope, Slot slot) {
		// Picks the config table row whose portColumn equals the slot.
		return IndexedRow.rowWhere(getPortConfigTable(scope), portColumn, slot);
	}

	public static ValueTable getPortDataRow(Scope scope, Slot slot) {
		return IndexedRow.rowWhere(getPortDataSource(scope), portColumn, slot);
	}

	public static ValueTable getPortRowOrView(Scope scope, ValueSource2 session, Slot slot) {
		// A view over the session is used only when a session is given and the slot is not
		// protected; a null session or a protected slot falls back to the full getPortDataSource
		// join.
		return session != null && !slot.isProtected() ? IndexedRow.rowWhere(new ViewRef(session, scope, new Gev3SessionProvider()), portColumn, slot) : IndexedRow.rowWhere(getPortDataSource(scope), portColumn, slot);
	}

	public static ValueSource2 getPortKeyTableSource(Scope scope) {
		CePortAndChannelTable.PortKeyTable table = getPortKeyTable(scope);
		// The key table is both the collector's input and the publisher's source table.
		return new FunctionPublisher(new Gev3ActivePortCollector(table), table);
	}

	public static ValueSource2 getL1laConfigSource(Scope scope) {
		// Uses the same fail-fast null check and wrapped scope as getPortConfigTable. The L1La
		// table is outer-joined with the port keys, proxied to L1LAPortsTable and wrapped in an
		// OperationScalar.
		if(scope == null) {
			throw new NullPointerException();
		}

		Scope wrapped = scope.withWrapper();
		Class l1laClass = classKeyL1la;
		if(l1laClass == null) {
			l1laClass = new Tables.CePortConfigL1La[0].getClass().getComponentType();
			classKeyL1la = l1laClass;
		}

		Tables.CePortConfigL1La l1laTable = (Tables.CePortConfigL1La)wrapped.findColumnsFrom(l1laClass, createDefaultSession());
		Table joined = JoinedTable.outerJoin(l1laTable, getPortKeyTable(wrapped));
		Class l1laPortsClass = classKeyL1laPorts;
		if(l1laPortsClass == null) {
			l1laPortsClass = new CePortAndChannelTable.L1LAPortsTable[0].getClass().getComponentType();
			classKeyL1laPorts = l1laPortsClass;
		}

		CePortAndChannelTable.L1LAPortsTable portsTable = (CePortAndChannelTable.L1LAPortsTable)TableProxyHandler.forTable(joined, l1laPortsClass);
		return new OperationScalar(new Gev3L1LaPortSet(portsTable));
	}

	public static ValueSource2 getPortDppValue(Scope scope, Slot slot) {
		// Reads jy from the getPortRow row and combines it with VariantAO.DPP through
		// EqualityFunction.
		return EqualityFunction.combinePair(VariantAO.DPP, new PublishedTableScalar(getPortRow(scope, slot), MibDefinitions.jy));
	}

	public static ValueSource2 getPortRowSource(Scope scope) {
		// The row table from PortConfigFactory serves as both the function's input and the
		// publisher's source.
		Scope wrapped = scope.withWrapper();
		Table rowTable = PortConfigFactory.createRowTable(wrapped);
		return FunctionPublisher.of(new ConnectedGroupsFunction(rowTable), rowTable);
	}

	public static DependentTable getPortTableModel(Scope scope) {
		ValueSource2 rowSource = getPortRowSource(scope);
		// The template table gets the unwrapped scope, while getPortRowSource wraps its own; rows
		// are matched by portColumn.
		return new DependentTable(PortRangeConfig.createTemplateTable(scope), new ColumnReader(portColumn), rowSource, MibDefinitions.jJ, MibDefinitions.jK, MibDefinitions.jL, MibDefinitions.kQ, MibDefinitions.kR, MibDefinitions.jM, MibDefinitions.kS, MibDefinitions.lt, MibDefinitions.ls, MibDefinitions.jN);
	}

	public static DependentTable getPortConfigModel(Scope scope) {
		ValueSource2 rowSource = getPortRowSource(scope);
		CePortAndChannelTable.CePortConfigTable table = getPortConfigTable(scope);
		PortEnabledFilter enabledFilter = new PortEnabledFilter(table);
		// Every column except mode is a plain IO; mode also carries a PortEnabledFilter built over
		// the same config table.
		return new DependentTable(table, new ColumnReader(table.port()), rowSource, new ColumnRule(table.speed()), new ColumnRule(table.duplex()), new ColumnRule(table.enableFlowControl()), new ColumnRule(table.macLearning()), new ColumnRule(table.maxFrameSize()), new ColumnRule(table.stormCtlEnable()), new ColumnRule(table.policerEntry()), new ColumnRule(table.txDropBufferMode()), new ColumnRule(table.mode(), enabledFilter, true));
	}

	public static DependentTable getPortStatusModel(Scope scope) {
		ValueSource2 rowSource = getPortRowSource(scope);
		Table counters = getPortCounters(scope);
		return new DependentTable(counters, new ColumnReader(portColumn), rowSource, MibDefinitions.kN, MibDefinitions.kM, MibDefinitions.kL, MibDefinitions.jV, MibDefinitions.jW);
	}
}
