package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.BindingSupport;
import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.ObserverKey;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

/**
 *
 * Active alarms of all contexts in one table.
 * 
 * 
 */
public final class AllActiveAlarmsModel 
		implements ActiveAlarmsSource, Table {

	final FilterableSource equipment;
	final BindingSupport publisher = new BindingSupport();
	private Refreshable3 groupModel;
	final Map byContext = new TreeMap();
	private final Scope appContext;
	private final Refreshable3 alarmModel;

	public final static Column contextColumn =
		new NamedColumn("Context", false);

	public final static Column alarmColumn =
			ActiveAlarmsTable.alarmColumn;

	public final static Column labelColumn =
		new NamedColumn(
			Messages.LABEL_COLUMN.format(new String[] {
		}),
			false);

	/** The context column under the names its readers use: as key, id and data type. */
	public final static Column CONTEXT_COLUMN = contextColumn;
	public final static Column idColumn = contextColumn;
	public final static Column KEY = contextColumn;
	public final static Column DATA_TYPE_COLUMN = contextColumn;

	/** The alarm column, whose values are alarm views, under the names its readers use. */
	public final static Column ALARM_COLUMN = alarmColumn;
	public final static Column stateColumn = alarmColumn;
	public final static Column SEVERITY = alarmColumn;

	/** The label column under the names its readers use. */
	public final static Column NAME_COLUMN = labelColumn;
	public final static Column TOOLTIP_COLUMN = labelColumn;

	/**
	 * @param appContext
	 * 			scope of the alarms
	 */
	public AllActiveAlarmsModel(Scope appContext) {
		
		super();
		this.appContext = appContext;
		this.equipment = new FilterableSource(this.appContext);
		// The group listener watches the equipment and reacts to changes in the set of contexts;
		// the alarm listener watches each context table and rebuilds the rows.
		this.groupModel = new ResetActionListener4(this);
		this.alarmModel = new ApplyActionListener3(this);

		this.publisher.bindWith(
			this.groupModel,
			this.equipment);
	}


	/**
	 * Updates the internal map from the given set of contexts.
	 * Existing mappings are kept.  Only new contexts are added, 
	 * and missing contexts are removed.
	 * 
	 * @param contexts
	 * 		contexts to map to their ActiveAlarmsTables.
	 * 
	 */
	private void updateContexts(Set contexts) {

		// Tables of contexts that remain are kept so their alarm state is not reloaded.
		Set addContexts = new TreeSet(contexts);
		addContexts.removeAll(this.byContext.keySet());

		Set removeContexts = new TreeSet(this.byContext
				.keySet());
		removeContexts.removeAll(contexts);

		for (Iterator context = removeContexts.iterator(); context
				.hasNext();) {
			this.byContext.remove(context.next());
		}

		for (Iterator iter = addContexts.iterator(); iter.hasNext();) {

			final ContextId element = (ContextId) iter.next();
			this.byContext.put(element, new ActiveAlarmsTable(this.appContext
					.withFramework(element), (byte) 0));
		}

	}

	/**
	 * @return ObserverKeys pairing the equipment source and each
	 * 		alarm table with their listeners.
	 */
	final ObserverKey[] buildSources() {

        ObserverKey equipmentDefinition;
        ObserverKey[] definitions;
        int count;
        Iterator equipmentItems;

        count = 0;

        // One slot for the equipment source plus one for each context table.
        definitions =
        			new ObserverKey[byContext.size() + 1];

        equipmentDefinition =
            new ObserverKey(
                equipment,
                this.groupModel);

        definitions[count++] =
            equipmentDefinition;

        equipmentItems =
            this.byContext.keySet().iterator();

        while (equipmentItems.hasNext()) {

            definitions[count++] = new ObserverKey(
            		(Observable) byContext.get(equipmentItems.next()),
                    this.alarmModel);
        }

        return definitions;
    }	
	
	/**
	 * Rows come from the last published list and are valid only while the publisher is valid.
	 */
	public final Object getValue(int row, Column column) {

		return ((ContextValueProvider) ((List) this.publisher.getValue()).get(row))
			.get(column);
		
	}

	public final boolean setValue(int row, Column column, Object value) {
		return false;
	}

	/**
	 * Accessor for the fixed table columns.
	 */
	public final Column[] getColumns() {

		return new Column[] { contextColumn, alarmColumn, labelColumn };

	}

	public final int getRowCount() {

		return ((List) this.publisher.getValue()).size();

	}

	public final boolean isValid() {

		return this.publisher.isValid();

	}

	public final boolean isWritable() {
		return false;
	}

	/**
	 * Accessor to underlying data source Errors.
	 */
	public final ErrorList getErrors() {

		return this.publisher.getErrors();

	}

	/** The errors of the published rows, as getErrors. */
	public final ErrorList getState() {
		return this.publisher.getState();
	}

	/** Whether the rows can be read, as isValid. */
	public final boolean isEditable() {
		return isValid();
	}

	/** Whether the rows are still being read, as isPending. */
	public final boolean isVisible() {
		return isPending();
	}

	/** Registers a listener, as addListener. */
	public final void attach(Refreshable3 response) {
		addListener(response);
	}

	/** Releases a listener, as removeListener. */
	public final void detach(Refreshable3 response) {
		removeListener(response);
	}

	public final boolean isActive() {
		return this.publisher.isActive();
	}

	/**
	 * Register a listener for value changes.
	 */
	public final void addListener(Refreshable3 response) {

		this.publisher.addListener(response);

	}

	/**
	 * Release listener registered via addListener().
	 * 
	 */
	public final void removeListener(Refreshable3 response) {
		
		this.publisher.removeListener(response);
		
	}

	public final boolean isPending() {

		return this.publisher.isPending();

	}

	/**
	 * @return description of this model.
	 */
	public final String getDescription() {
		
		return "AllActiveAlarms";
		
	}

	/**
	 * Accessor for nested models being monitored.
	 */
	public final Object[] getChildren() {

		List nestedElements;

		nestedElements = new ArrayList();
		nestedElements.add(this.equipment);
		nestedElements.addAll(this.byContext.values());
		
		return nestedElements.toArray();

	}

	/** Rebinds the alarm tables to the current set of contexts. */
	final void reset() {
		rebindContexts(this);
	}

	/** Publishes the current alarm rows. */
	final void apply() {
		publishRows(this);
	}

	/**
	 * Rebinds the alarm tables when the set of contexts changes.
	 */
	static void rebindContexts(AllActiveAlarmsModel model) {

		if (model.equipment.isEditable()) {

			TreeSet contexts = new TreeSet(model.equipment.filter(new AcceptAllFilter2(model)));

			// Rebinding happens only when the context set actually changes, so unchanged equipment
			// updates do not recreate the tables.
			if (!model.byContext.keySet().equals(contexts)) {
				model.updateContexts(contexts);
				model.publisher.bindAll(model.buildSources());
			}
			return;

		}

		model.publisher.invalidate();

	}

	/**
	 * Publishes the alarms of all contexts as rows.
	 */
	static void publishRows(AllActiveAlarmsModel model) {

		// Rows are published only once every bound source is complete; otherwise the whole table
		// is invalidated.
		if (model.publisher.isComplete()) {

			List rows = new ArrayList();

			// The TreeMap keeps rows ordered by context.
			for (ContextId context : (Set<ContextId>) model.byContext.keySet()) {

				ActiveAlarmsTable table = (ActiveAlarmsTable) model.byContext.get(context);

				for (int i = 0; i < table.getRowCount(); i++) {
					rows.add(new ContextValueProvider(context, (AlarmView) table.getValue(i, ActiveAlarmsTable.alarmColumn)));
				}

			}

			model.publisher.publish(rows);
			return;

		}

		model.publisher.invalidate();

	}

}
