/*
 * Builds a per-terminal model of slot configuration from polled and listed MIB tables, and turns
 * it into component lists, per-slot states and several derived publishers. The constructor merges
 * three query tables, overlays two computed columns, and joins them with a slot count into one
 * combined value that carries listeners and validity. The component lists and slot lookups read
 * that state, so they need the combined value to be fully valid first. The static builders each
 * obtain an instance through create and wrap it in a function publisher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.ErrorList;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedValue;
import portal.publishers.ScalarStrategy;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;
import wmt.common.framework.UnitType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class Factories implements ColumnProvider {

	/**
	 * Slot objects polled together into the main query table.
	 */
	private static final ObjectDef[] objects = new ObjectDef[] {
			MibDefinitions.slotConfigDetectedType,
			MibDefinitions.slotConfigStatus, MibDefinitions.slotConfigPort,
			MibDefinitions.slotConfigOperState };
	public static final Column saveColumn =
		new NamedColumn(fw.save.join(),false);
	public static final Column staticRoutesColumn =
		new NamedColumn(fw.staticRoutesForTerminalColon.join(),false);
	/** The unit type of a slot's expected type, as the override table converts it. */
	public static final Column primaryType = staticRoutesColumn;
	/** The unit type of a slot's detected type, as the override table converts it. */
	public static final Column secondaryType = saveColumn;
	private static final ScopeKey settingKey = new ScopeKey();
	private final OverrideTable overrides;
	private final ObjectBinding countSource;
	final PublishedValue combiner;
	private final Scope context;
	private final ValueSource2 statusPublisher;

	/**
	 * Construction runs through the terminal-scoped context with the shared setting key, and the
	 * result is cast back to Factories.
	 */
	public static Factories create(Scope context) {
		return (Factories) context.withFramework(ContextId.terminal)
				.executeWith(new Factories(context),settingKey);
	}

	private Factories(Scope context) {
		super();
		this.context = context.withFramework(ContextId.terminal);
		final TableView objectTable =
				this.context.queryDefault(5000,true,false,objects);
		final TableView expectedTypeTable =
				this.context.queryList(new ObjectDef[] { MibDefinitions.slotConfigExpectedType });
		final TableView redundancyTable =
				this.context.queryList(new ObjectDef[] { MibDefinitions.slotConfigAdminState });

		// The override table sits over the merged expected-type, admin-state and polled tables;
		// its two converted columns are derived from the expected and detected types.
		overrides =
				new OverrideTable(
						new CompositeTable2(expectedTypeTable,
								redundancyTable,objectTable));
		overrides.putConvertedFrom(staticRoutesColumn,
				MibDefinitions.slotConfigExpectedType,
				new ActiveValueAdapter());
		overrides.putConvertedFrom(saveColumn,MibDefinitions.slotConfigDetectedType,
				new ActiveValueAdapter());
		// Number of slots this terminal defines
		countSource = new ObjectBinding(this.context);
		Observable[] data = new Observable[] { overrides,countSource };
		// Listeners, connection and validity all follow this combined value of the override table
		// and the slot count.
		combiner = new PublishedValue(data,new RefreshTrigger(this));
		statusPublisher =
				new FunctionPublisher(new PublishedTable2(this),
						new PassthroughValue(this));
	}

	public List buildEntries() {
		List result;
		{
			result = new ArrayList();

			result.add(new ComponentInfo(ContextId.idu,UnitType.NONE,UnitType.NONE,
					new ScopedMap(StatusLevel.STARTED),false));
			for (final ContextId component : (List<ContextId>) getKnownComponents()) {
				PortState column = getColumn(component);

				ComponentInfo info = column.toInfo();
				result.add(info);
				// Components whose expected type has a single child get an extra SLOT entry for
				// their ODU, sharing the parent's status tree and ghosted flag.
				if (info.getExpectedComponentType().hasSingleChild()) {
					result.add(new ComponentInfo(component.findOdu(),
							UnitType.SLOT,UnitType.SLOT,
							info.getStatusTree(),info.isGhosted()));
				}
			}
		}
		return result;
	}

	public List buildDetailedEntries() {
		List result;
		result = new ArrayList();

		result.add(new ComponentInfo(ContextId.idu,UnitType.NONE,UnitType.NONE,
				new ScopedMap(StatusLevel.STARTED),false));
		for (final ContextId component : (List<ContextId>) getKnownComponents()) {
			PortState column = getColumn(component);

			ComponentInfo info = column.toInfo();
			result.add(info);
			// A component with sides produces three entries: its own, then its ODU on the left and
			// right; single-child types add one ODU entry, others none.
			if (info.getExpectedComponentType().hasSides()) {
				result.add(new ComponentInfo(component.findOdu().withSide(
						ContextSide.A),UnitType.SLOT,UnitType.SLOT,
						info.getStatusTree(),info.isGhosted()));
				result.add(new ComponentInfo(component.findOdu().withSide(
						ContextSide.B),UnitType.SLOT,UnitType.SLOT,
						info.getStatusTree(),info.isGhosted()));
			} else if (info.getExpectedComponentType().hasSingleChild()) {
				result.add(new ComponentInfo(component.findOdu(),
						UnitType.SLOT,UnitType.SLOT,
						info.getStatusTree(),info.isGhosted()));
			}
		}
		return result;
	}

	public void addListener(Refreshable3 listener) {
		combiner.attach(listener);
	}

	public void removeListener(Refreshable3 listener) {
		combiner.detach(listener);
	}

	public boolean isConnected() {
		// Connected follows the combined value's active flag, available its all-valid flag, and
		// ready the override table's overrides.
		return combiner.isActive();
	}

	public boolean isAvailable() {
		return combiner.allValid();
	}

	public boolean isReady() {
		return overrides.hasOverrides();
	}

	public ErrorList getValue() {
		return combiner.getState();
	}

	public List getKnownComponents() {
		assert combiner.allValid();
		final List result = new ArrayList();
		// Slot numbers are one-based: a count of 4 yields slots 1 to 4, skipping any id fromSlot
		// returns as null.
		for (int i = 0; i < countSource.getRate(); i++) {
			// get the slot number
			final ContextId slot = ContextId.fromSlot(i + 1);
			if (slot != null) {
				result.add(slot);
			}
		}
		return result;
	}

	public List getSelectableComponents() {
		assert combiner.allValid();
		final List result = new ArrayList();
		// include most of the slots leaving out those that are not present or
		// empty
		for (int i = 0; i < countSource.getRate(); i++) {
			// get the slot number
			final ContextId slot = ContextId.fromSlot(i + 1);
			if (slot != null && slot.isSlot()) {
				PortState state = getColumn(slot);
				// Slots that are absent or whose unit type is EMPTY are not offered for selection.
				if (!state.isPresent() || state.getUnitType() == UnitType.EMPTY)
					continue;
				result.add(slot);
			}
		}
		return result;
	}

	private ValueTable findSource(ContextId rowId) {
		// Side and ODU ids are first reduced to their slot id, so e.g. a sided ODU 3 resolves to
		// the row for slot 3.
		if (rowId.hasSide()) {
			rowId = rowId.withoutSide();
		}
		if (rowId.isOdu()) {
			rowId = ContextId.fromSlot(rowId.getNumber());
		}
		// Row r of the override table is matched against slot r+1; any id without a matching row,
		// including idu or terminal ids, yields null.
		for (int row = 0; row < overrides.getRowCount(); row++) {
			if (rowId.equals(ContextId.fromSlot(row + 1))) {
				return new IndexedRow(overrides,row);
			}
		}
		if (rowId.isIduOrTerminal()) {
			return null;
		}
		return null;
	}

	public static boolean isSupported(ContextId id) {
		if (id.isSlot() || id.isOdu()) {
			return true;
		}
		return false;
	}

	public PortState getColumn(ContextId rowId) {
		// The source may be null when no row matches the id.
		return new PortState(findSource(rowId),rowId,context);
	}

	public ValueSource2 getStatusPublisher() {
		return statusPublisher;
	}

	public static ValueSource2 createPublisher(Scope context,UnitType type) {
		return createFilteredPublisher(context,new UnitTypeFilter(type));
	}

	public static ValueSource2 createFilteredPublisher(Scope context,
			ObjectFilter filter) {
		Factories source = Factories.create(context);
		return new FunctionPublisher(new ConditionalBooleanFunction(context,
				source,filter),source);
	}

	public static ValueSource2 createRollupPublisher(Scope context) {
		Factories source = Factories.create(context);
		return new FunctionPublisher(new ContextSourceFunction(context,source),
				source);
	}

	public static ValueSource2 createDefaultPublisher(Scope context) {
		return createFilteredPublisher(context,new QualifierPredicate());
	}

	public static ValueSource2 createLocalPublisher(Scope context) {
		// Idu and terminal contexts get the constant empty value without creating a model.
		if (context.getFramework().isIduOrTerminal()) {
			return ConstantValue.EMPTY;
		}
		NotSpecialPredicate filter = new NotSpecialPredicate();
		Factories source = Factories.create(context);
		return new FunctionPublisher(new ContextPredicateCheck(context,source,
				filter),source);
	}

	public static ValueSource2 createGatedPublisher(Scope context,
			ObjectFilter filter,ModelProvider gate) {
		Factories source = Factories.create(context);
		FunctionPublisher filtered =
			new FunctionPublisher(new ContextFilterFunction2(source,filter),
					source);
		// The filtered publisher is passed through the networking configuration function with the
		// gate, and the result is wrapped as a scalar.
		ValueSource2 result = FunctionPublisher.of(new NetworkingConfigFunction(filtered,gate,
				context),filtered);
		return new ScalarStrategy(result);
	}

	/** The model of the terminal the scope belongs to, as create. */
	public static Factories forScope(Scope context) {
		return create(context);
	}

	public static Factories getInstance(Scope context) {
		return create(context);
	}

	public static Factories of(Scope context) {
		return create(context);
	}

	public static Factories forContext(Scope context) {
		return create(context);
	}

	public static Factories createFactories(Scope context) {
		return create(context);
	}

	public static Factories createContextMonitor(Scope context) {
		return create(context);
	}

	/** Whether the id has a slot row, as isSupported. */
	public static boolean isDefined(ContextId id) {
		return isSupported(id);
	}

	public static ValueSource2 build(Scope context,ObjectFilter filter) {
		return createFilteredPublisher(context,filter);
	}

	public static ValueSource2 createMatching(Scope context,ObjectFilter filter) {
		return createFilteredPublisher(context,filter);
	}

	/** The component entries that the filter accepts, in their order. */
	public static ValueSource2 withSelector(Scope context,ObjectFilter filter) {
		Factories source = Factories.create(context);
		return new FunctionPublisher(new ContextPredicateCheck(context,source,
				filter),source);
	}

	public static ValueSource2 valueFor(Scope context,UnitType type) {
		return createPublisher(context,type);
	}

	public static ValueSource2 createPerSlotValue(Scope context,
			ObjectFilter filter,ModelProvider gate) {
		return createGatedPublisher(context,filter,gate);
	}

	/** The gated value for every slot the default filter takes. */
	public static ValueSource2 createLimit(Scope context,ModelProvider gate) {
		return createGatedPublisher(context,new QualifierPredicate(),gate);
	}

	/** The detected entries, each mapped to its key. */
	public static ValueSource2 createValueSource(Scope context,Mapper mapper) {
		return Filters.map(createRollupPublisher(context),mapper);
	}

	public void attach(Refreshable3 listener) {
		addListener(listener);
	}

	public void detach(Refreshable3 listener) {
		removeListener(listener);
	}

	public boolean isActive() {
		return isConnected();
	}

	public boolean isEditable() {
		return isAvailable();
	}

	public boolean isVisible() {
		return isReady();
	}

	public ErrorList getState() {
		return getValue();
	}

	/** Whether the terminal is read and defines any slot. */
	public boolean hasEntries() {
		return isAvailable() && !getKnownComponents().isEmpty();
	}

	public List getItems() {
		return getKnownComponents();
	}

	public List getContexts() {
		return getKnownComponents();
	}

	public List getContextIds() {
		return getKnownComponents();
	}

	public List slotIds() {
		return getKnownComponents();
	}

	public List getComponents() {
		return buildEntries();
	}

	public ValueSource2 getValueSource() {
		return getStatusPublisher();
	}

	/** The entries of the components, as getStatusPublisher. */
	public ValueSource2 getRowSource() {
		return getStatusPublisher();
	}

	/** The port state of the context the name stands for. */
	public PortState getEntry(String name) {
		return getColumn(ContextId.fromString(name));
	}

	public PortState get(ContextId id) {
		return getColumn(id);
	}

	public PortState lookup(ContextId id) {
		return getColumn(id);
	}

	public PortState forContext(ContextId id) {
		return getColumn(id);
	}

	public PortState getSlot(ContextId id) {
		return getColumn(id);
	}

	public PortState stateOf(ContextId id) {
		return getColumn(id);
	}

	public PortState portStateOf(ContextId id) {
		return getColumn(id);
	}

	public PortState getPortState(ContextId id) {
		return getColumn(id);
	}

	public PortState getInfo(ContextId id) {
		return getColumn(id);
	}

	/** The port state of the slot the id names, as getColumn. */
	public PortState getState(ContextId id) {
		return getColumn(id);
	}
}
