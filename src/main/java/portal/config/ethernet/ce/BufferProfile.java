/*
 * Models eight per-queue guaranteed buffer sizes, writes them into one row of a buffer profile
 * table, and recognises a row whose resolved profile equals it. createSplitMap builds a fixed
 * catalogue of nine profiles: uniform ones, ones rising by priority, and their reversals, each in
 * three sizes. createPredefined publishes that catalogue under "kind - category" names. Static
 * helpers derive a row's port limit from the total of its eight queue sizes and a port index,
 * supply a shared buffer limit per port, and count enabled ports across protection levels.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

import unnamed.ResolvableLookup;
import unnamed.ComponentId;
import unnamed.CollectionUtils;
import unnamed.Expression;
import unnamed.IntHolder;
import unnamed.ObjectRule;
import unnamed.Pair;
import wmt.common.components.ProtectionLevel;
import unnamed.ReflectionUtil;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.ValueHolder3;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import syviza.definition.EthernetPortUse;

/**
 * Guaranteed buffer sizes for the eight priority queues of a GEv3 port.
 */
public final class BufferProfile implements ObjectRule, Expression {
	/**
	 * Turns a table-and-row pair into a BufferProfile; applies passes it the same pair that apply
	 * writes to.
	 */
	public static final ResolvableLookup FACTORY = new BufferProfileConverter();
	/**
	 * Eighty in every queue. createSplitMap reuses this same instance as the uniform medium
	 * profile, whose total of 640 maps to the MEDIUM port limits.
	 */
	public static final BufferProfile DEFAULT = new BufferProfile(80);
	/**
	 * Maps each size category to twelve limits indexed by port. CUSTOM has no entry.
	 */
	private static final Map PORT_LIMITS = createPortLimits();
    /**
     * Shared buffer limit per port index, twelve entries; for example, port 4 gives 4300.
     */
    private static final int SHARED_BUFFER_LIMIT[] = new int[] {
            5000, 5000, 5000, 4650, 4300, 3950, 3600, 3250, 2900, 2550, 2200, 1850 };

	/** Guaranteed buffer size per priority queue 0..7. */
	private final int _guaranteed[];

    /**
     * A single value fills all eight queues, so new BufferProfile(60) gives eight 60s. Any other
     * count is stored as given, and the length check runs only with assertions enabled.
     */
    public BufferProfile(int... guaranteed) {
        if (guaranteed.length == 1) {
            _guaranteed = new int[8];
            Arrays.fill(_guaranteed, guaranteed[0]);
        } else {
            _guaranteed = guaranteed;
        }
        assert _guaranteed.length == 8;
    }

    /**
     * Profiles cannot be stored to preferences; every call throws.
     */
    public void save(Preferences prefs) {
        throw new UnsupportedOperationException();
    }

    /**
     * pair.first must be the BufferProfileTable and pair.second the Integer row index. Queue i of
     * this profile goes into column guaranteedQi of that row, and a pair of another shape fails
     * with ClassCastException.
     */
    public void apply(Pair pair) {
        ((Tables.BufferProfileTable) pair.first).guaranteedQ0().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[0]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ1().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[1]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ2().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[2]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ3().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[3]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ4().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[4]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ5().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[5]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ6().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[6]));
        ((Tables.BufferProfileTable) pair.first).guaranteedQ7().set(((Integer) pair.second).intValue(), new IntHolder(_guaranteed[7]));
    }

    /**
     * True when the profile that FACTORY resolves from the same pair equals this one.
     */
    public boolean applies(Pair pair) {
        return equals(BufferProfile.FACTORY.resolve(pair));
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Equality and hash both come from the fields, and createSplitMap's keys and applies
        // depend on the two agreeing.
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Each value is preceded by a space, so DEFAULT prints " 80 80 80 80 80 80 80 80" with a
        // leading blank.
        StringBuffer buffer = new StringBuffer();
        for (int i : _guaranteed) {
            buffer.append(" ");
            buffer.append(i);
        }
        return buffer.toString();
    }

    public static Map createPredefined() {
      Map<ComponentId, SortedMap<String, ObjectRule>> result  = new HashMap<ComponentId, SortedMap<String, ObjectRule>>();

      SortedMap<String, ObjectRule> profiles  = new TreeMap<String, ObjectRule>();
      Map<BufferProfile, Pair> splitMap = BufferProfile.createSplitMap();
      for (Iterator entries = splitMap.entrySet().iterator(); entries.hasNext();) {
          Map.Entry entry = (Map.Entry) entries.next();
          // Each profile is listed under text built from its pair's first and second joined by " -
          // ", and the TreeMap orders these names.
          profiles.put(new StringBuffer().append(((Pair) entry.getValue()).first).append(" - ") .append(((Pair) entry.getValue()).second).toString(), (ObjectRule)entry.getKey() );
      }
      // All three component ids share the same sorted map instance, so a change made through one
      // is seen by all.
      result.put(ComponentId.DAC_GEv3, profiles);
      result.put(ComponentId.IDU_GEv3, profiles);
      result.put(ComponentId.IDU_GEv3_LIMITED,profiles);
      return result;
    }

    private BufferProfile inverse() {
        // Reverses the queue order, so PRIO_SMALL (30 up to 90) becomes 90, 80, 70, 60, 60, 50,
        // 40, 30.
        return new BufferProfile(CollectionUtils.reverse(_guaranteed));
    }

    static List createProfiles() {
        final List profiles  = new ArrayList();
        return profiles;
    }

    public static Map createSplitMap() {
      // Maps each predefined profile to its kind and size category. Keys rely on equals and
      // hashCode, and all nine profiles differ, so none overwrites another.
      final Map result = new HashMap();

      final BufferProfile UNIFORM_SMALL = new BufferProfile(60);
      final BufferProfile UNIFORM_MEDIUM = DEFAULT;
      final BufferProfile UNIFORM_LARGE = new BufferProfile(100);
      result.put(UNIFORM_SMALL, Pair.create(ProfileKind.UNIFORM, SizeCategory.SMALL));
      result.put(UNIFORM_MEDIUM, Pair.create(ProfileKind.UNIFORM, SizeCategory.MEDIUM));
      result.put(UNIFORM_LARGE, Pair.create(ProfileKind.UNIFORM, SizeCategory.LARGE));

        // Each priority profile totals the same as its uniform counterpart, namely 480, 640 and
        // 800, which updateBufferProfileTable maps to SMALL, MEDIUM and LARGE.
        final BufferProfile PRIO_SMALL = new BufferProfile(30, 40, 50, 60, 60, 70, 80, 90);
        final BufferProfile PRIO_MEDIUM = new BufferProfile(40, 50, 60, 70, 90, 100, 110, 120);
        final BufferProfile PRIO_LARGE = new BufferProfile(50, 60, 70, 90, 110, 130, 140, 150);
      result.put(PRIO_SMALL, Pair.create(ProfileKind.PRIORITY, SizeCategory.SMALL));
      result.put(PRIO_MEDIUM, Pair.create(ProfileKind.PRIORITY, SizeCategory.MEDIUM));
      result.put(PRIO_LARGE, Pair.create(ProfileKind.PRIORITY, SizeCategory.LARGE));

      //inverses of above
      result.put(PRIO_SMALL.inverse(), Pair.create(ProfileKind.INVERSE, SizeCategory.SMALL));
      result.put(PRIO_MEDIUM.inverse(), Pair.create(ProfileKind.INVERSE, SizeCategory.MEDIUM));
      result.put(PRIO_LARGE.inverse(), Pair.create(ProfileKind.INVERSE, SizeCategory.LARGE));

      return result;
    }

    /**
     * Helps with casting to the BufferProfileTable.
     * @param elements the scope to look the table up in
     * @return a BufferProfileTable.
     */
    public static Tables.BufferProfileTable getBufferProfileTable(Scope elements) {
        // Finds the columns in the scope by table class; a result of another type fails the cast.
        return (Tables.BufferProfileTable) elements.findColumns(Tables.BufferProfileTable.class);
    }

    /**
     * Port limits per size category, twelve entries each.
     */
    private static Map createPortLimits() {
        Map result  = new HashMap();
        // Position i is the limit for port index i, and limits fall as the index grows; for
        // example, MEDIUM port 3 gets 3000.
        result.put(SizeCategory.SMALL, new int[] { 2000, 2000, 2000, 1800, 1600, 1400, 1200,  900, 900, 900, 900, 900 });
        result.put(SizeCategory.MEDIUM, new int[] { 3500, 3500, 3500, 3000, 2500, 2000, 1500,  1200, 1200, 1200, 1200, 1200 });
        result.put(SizeCategory.LARGE, new int[] { 5000, 5000, 5000, 4200, 3400, 2600, 1800,  1500, 1500, 1500, 1500, 1500 });
        for (Iterator lists = result.values().iterator(); lists.hasNext();) {
            int[] list = (int[]) lists.next();
            assert list.length == 12;
        }
        return result;
    }

    /**
     * @param port the index into the port limit tables.
     */
    public static void updateBufferProfileTable(int port, Tables.BufferProfileTable table) {
        // Each row is categorised by the sum of its eight queue sizes.
        for (int index = 0; index < table.getRowCount(); index++) {
            int size = ((IntHolder) table.guaranteedQ0().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ1().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ2().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ3().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ4().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ5().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ6().get(index)).intValue() +
            ((IntHolder) table.guaranteedQ7().get(index)).intValue();
            // Totals of 480, 640 and 800 select SMALL, MEDIUM and LARGE; for example, PRIO_MEDIUM
            // sums 40+50+60+70+90+100+110+120 = 640. Any other total is CUSTOM.
            SizeCategory category = size == (80 * 6) ? SizeCategory.SMALL : size == (80 * 8) ? SizeCategory.MEDIUM : size == (100 * 8) ? SizeCategory.LARGE : SizeCategory.CUSTOM;
            int[] limits = (int[]) PORT_LIMITS.get(category);
            // CUSTOM has no limits, and a port index of twelve or more has no entry. In both cases
            // the row's portLimit keeps its old value.
            if (limits != null) {
                if (port < limits.length) {
                    table.portLimit().set(index, new IntHolder(limits[port]));
                }
            }
        }
    }

    /**
     * Counts the enabled ports.
     * @param aggregationRules a list of aggregation rules
     * @return the ports without protection plus the largest count of any protection level
     */
    public static int getEnabledPortCount(List aggregationRules) {
        // Counts the enabled rules for each protection level of their slot.
        Map counts = new HashMap();
        for (Iterator rules = aggregationRules.iterator(); rules.hasNext();) {
            RowMap rule = (RowMap) rules.next();
            // DISABLED is tested by reference, so only that exact value is skipped.
            if (rule.get(MibDefinitions.portEnabled) != EthernetPortUse.DISABLED) {
                final Slot slot = (Slot) rule.get(CePortColumns.SLOT);
                ProtectionLevel type = slot.getProtectionLevel();
                Integer count = (Integer) counts.get(type);
                counts.put(type, new Integer((count == null ? 0 : count.intValue()) + 1));
            }
        }
        // For example, 3 unprotected ports, 2 at one protection level and 4 at another give 3 + 4
        // = 7. An empty list gives 0.
        final Integer available = ValueHolder3.boxInt(((Integer) counts.get(ProtectionLevel.NO_PROTECTION)) == null ? 0 : ((Integer) counts.get(ProtectionLevel.NO_PROTECTION)).intValue());
        // unprotected ports count one by one
        counts.remove(ProtectionLevel.NO_PROTECTION);
        // of the protected levels only the largest count is added
        return ValueHolder3.boxInt(available.intValue() + (counts.size() == 0 ? 0 : ((Integer) Collections.max(counts.values())).intValue())).intValue();
    }


        public static void updateSharedBufferLimit(int port, ValueSource2 output) {
            // Only ports below twelve get a limit; for any other port the output receives nothing.
            if (port < SHARED_BUFFER_LIMIT.length)
                output.matches(new IntHolder(SHARED_BUFFER_LIMIT[port]));
        }

    /**
     * The Object overloads cast to Pair and forward, so a non-Pair argument fails with
     * ClassCastException.
     */
    public boolean applies(Object obj) {
        return applies((Pair) obj);
    }

    public void apply(Object obj) {
        apply((Pair) obj);
    }
}
