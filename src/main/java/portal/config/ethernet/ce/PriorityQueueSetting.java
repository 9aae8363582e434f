/*
 * Holds one queue mapping, a list of queue numbers with one entry per table row, and serves as an
 * ObjectRule on tables. applies checks whether a table's column already matches the list row for
 * row, apply writes the list into that column, and save stores the list in preferences as a
 * comma-separated string. The static block builds four EthernetConfigFactory sets, each pairing a
 * column with two settings. Sets A, C and D pair an 8-row identity mapping with an 8-row mapping
 * onto queues 0 to 3. Set B pairs the two 64-row mappings from eightByEight and fourBySixteen.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Table;

import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.ObjectRule;
import unnamed.ValueHolder3;

public final class PriorityQueueSetting implements ObjectRule {
	/**
	 * Queue number for each row index; always a private copy of the values passed in, so later
	 * changes to the caller's list don't reach it.
	 */
	private final List queueValues;
	private final Column columnKey;
	public static final Column dummyAlpha;
	public static final Column dummyBeta;
	public static final Column dummyGamma;
	public static final Column dummyDelta;
	public static final EthernetConfigFactory queueSettingSetA;
	public static final EthernetConfigFactory queueSettingSetB;
	public static final EthernetConfigFactory queueSettingSetC;
	public static final EthernetConfigFactory queueSettingSetD;
	public static final String preferenceKey;
	private static final List highPriorityValues;
	/**
	 * True when assertions are off for this class; the AssertionError checks in applies and apply
	 * run only when it is false.
	 */
	private static boolean assertionsDisabled;
	private static Class classKeyQueue;

	public PriorityQueueSetting(Column column, List values) {
		this.queueValues = new ArrayList();
		this.columnKey = column;
		this.queueValues.addAll(values);
	}

	/**
	 * Index i holds queue i / 8, giving 64 entries with queues 0 to 7; fourBySixteen uses i / 16,
	 * giving queues 0 to 3. For example, index 20 is queue 2 here and queue 1 there.
	 */
	private static List eightByEight() {
		ArrayList values = new ArrayList();

		for(int queue = 0; queue < 8; ++queue) {
			for(int repeat = 0; repeat < 8; ++repeat) {
				values.add(ValueHolder3.valueOf(queue));
			}
		}

		return values;
	}

	private static List fourBySixteen() {
		ArrayList values = new ArrayList();

		for(int queue = 0; queue < 4; ++queue) {
			for(int repeat = 0; repeat < 16; ++repeat) {
				values.add(ValueHolder3.valueOf(queue));
			}
		}

		return values;
	}

	private PriorityQueueSetting(Column column, Integer ... values) {
		this.queueValues = new ArrayList();
		this.columnKey = column;
		this.queueValues.addAll(Arrays.asList(values));
	}

	public final void save(Preferences preferences) {
		String key = Messages.queueMappingKey.format(new String[0]);
		List values = this.queueValues;
		// Stored as a comma-separated list of queue numbers
		StringBuffer buffer = new StringBuffer();
		// An empty list stores an empty string; the list 0, 0, 1 is stored as "0,0,1".
		if(values.size() > 0) {
			buffer.append(values.get(0));

			for(int index = 1; index < values.size(); ++index) {
				buffer.append(",");
				buffer.append(values.get(index));
			}
		}

		preferences.put(key, buffer.toString());
	}

	public final boolean hasHighPriorityQueue() {
		// True if any entry is 4, 5, 6 or 7: the identity and eightByEight mappings contain them,
		// while the 0,0,1,1 and fourBySixteen mappings never do.
		for(Integer value : (List<Integer>)highPriorityValues) {
			int intValue = value;
			if(this.queueValues.contains(ValueHolder3.valueOf(intValue))) {
				return true;
			}
		}

		return false;
	}

	public final boolean applies(Object object) {
		Table table = (Table)object;
		// A row-count mismatch returns plain false, not an error, so an 8-entry setting never
		// matches a 64-row table.
		if(table.getRowCount() != this.queueValues.size()) {
			return false;
		}

		for(int row = 0; row < table.getRowCount(); ++row) {
			if(!assertionsDisabled && table.getValue(row, this.columnKey) == null) {
				throw new AssertionError((new StringBuffer()).append("data null ").append(this.columnKey).append(" in ").append(table.getColumns()).toString());
			}

			if(!assertionsDisabled && this.queueValues.get(row) == null) {
				throw new AssertionError("queue null");
			}

			// Cells are IntHolder and entries are Integer, so both are reduced to int before
			// comparing; the first differing row ends the check.
			if(((IntHolder)table.getValue(row, this.columnKey)).intValue() != ((Integer)this.queueValues.get(row)).intValue()) {
				return false;
			}
		}

		return true;
	}

	public final void apply(Object object) {
		Table table = (Table)object;
		// Unlike applies, apply treats a row-count mismatch as a broken precondition, checked only
		// when assertions are on.
		if(!assertionsDisabled && table.getRowCount() != this.queueValues.size()) {
			throw new AssertionError();
		}

		for(int row = 0; row < table.getRowCount(); ++row) {
			table.setValue(row, this.columnKey, new IntHolder(((Integer)this.queueValues.get(row)).intValue()));
		}
	}

	static {
		Class queueClass = classKeyQueue;
		if(queueClass == null) {
			queueClass = new PriorityQueueSetting[0].getClass().getComponentType();
			classKeyQueue = queueClass;
		}

		assertionsDisabled = !queueClass.desiredAssertionStatus();
		dummyAlpha = new NamedColumn(true);
		dummyBeta = new NamedColumn(true);
		dummyGamma = new NamedColumn(true);
		// Only dummyDelta gets a display name from Messages; the other three columns are built
		// without one.
		dummyDelta = new NamedColumn(Messages.queueColumnName.format(new String[0]), true);
		queueSettingSetA = new EthernetConfigFactory(dummyAlpha, new PriorityQueueSetting(dummyAlpha, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(4), ValueHolder3.valueOf(5), ValueHolder3.valueOf(6), ValueHolder3.valueOf(7)}), new PriorityQueueSetting(dummyAlpha, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(3)}));
		queueSettingSetB = new EthernetConfigFactory(dummyBeta, new PriorityQueueSetting(dummyBeta, eightByEight()), new PriorityQueueSetting(dummyBeta, fourBySixteen()));
		queueSettingSetC = new EthernetConfigFactory(dummyGamma, new PriorityQueueSetting(dummyGamma, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(4), ValueHolder3.valueOf(5), ValueHolder3.valueOf(6), ValueHolder3.valueOf(7)}), new PriorityQueueSetting(dummyGamma, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(3)}));
		queueSettingSetD = new EthernetConfigFactory(dummyDelta, new PriorityQueueSetting(dummyDelta, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(4), ValueHolder3.valueOf(5), ValueHolder3.valueOf(6), ValueHolder3.valueOf(7)}), new PriorityQueueSetting(dummyDelta, new Integer[]{ValueHolder3.valueOf(0), ValueHolder3.valueOf(0), ValueHolder3.valueOf(1), ValueHolder3.valueOf(1), ValueHolder3.valueOf(2), ValueHolder3.valueOf(2), ValueHolder3.valueOf(3), ValueHolder3.valueOf(3)}));
		preferenceKey = Messages.queuePreferenceKey.format(new String[0]);
		highPriorityValues = Arrays.asList(new Integer[]{ValueHolder3.valueOf(4), ValueHolder3.valueOf(5), ValueHolder3.valueOf(6), ValueHolder3.valueOf(7)});
	}
}
