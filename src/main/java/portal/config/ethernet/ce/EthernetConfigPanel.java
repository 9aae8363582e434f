/*
 * Supplies the GEv3 port configuration page. A static registry maps each component type to its
 * named filter group sets, sorted by title. The constructor hands that registry, the
 * preference-backed model and a column dispatcher to a Gev3PortSelector view. onBind wires the
 * view to the scope: a port table joined with a per-port group-set function feeds the dispatcher's
 * columns, and a publisher built from the model's selection, the mapped ports, the key range and
 * the port table supplies the view's value.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;

import portal.publishers.CombinedTable;
import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ComponentId;
import unnamed.EditableCellColumn;
import unnamed.EqualityFunction;
import unnamed.Mapping;
import unnamed.Messages;
import unnamed.PreferencesStore;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.ValidityFilter;
import unnamed.ValueHolder3;
import unnamed.ValueSet;
import wmt.common.app.AppPreferences;

public final class EthernetConfigPanel implements ComponentProvider
	{
	private static Column portSetKey = new NamedColumn("PORT_SET", false);
	private static Column groupSetKey = new NamedColumn("group_set", true);
	/**
	 * Keyed by ComponentId, each value is a SortedMap from set title to FilterGroupSet, filled
	 * once by the static block below. It must stay declared above that block, because static
	 * initializers run in textual order and register would otherwise find it null.
	 */
	static final Map configs = new HashMap();
	static final String pageName = Messages.GEV3_TITLE.join();
	private final Callback dispatcher = new Callback();
	private final Gev3PortSelector view;
	PreferencesStore model = new PreferencesStore(AppPreferences.getPvlanNode(), FilterGroupSet.factory);

	static
		{
		// DAC_GEv3 and PROTECTED_ETH_FUNCTION get the same titles, except PAIR_SETS, which only
		// DAC_GEv3 gets. IDU_GEv3 gets only combined and shared sets, plus a PAIR_SETS entry built
		// by buildMaxSets instead of buildPairSets.
		ComponentId[] types = new ComponentId[]{ComponentId.DAC_GEv3, ComponentId.PROTECTED_ETH_FUNCTION};
		for (int i = 0; i < types.length; i++)
			{
			ComponentId mppType = (types[i]);
			Slot[] baseSlots = Slot.baseSlotsFor(mppType);
			register(mppType, Messages.COMBINED_SETS.join(), buildCombinedSets(baseSlots));
			register(mppType, Messages.MODE_SETS.join(), buildModeSets(baseSlots));
			register(mppType, Messages.PRIORITY_SETS.join(), buildPrioritySets(baseSlots));
			register(mppType, Messages.STATE_SETS.join(), buildStateSets(baseSlots));
			if (mppType != ComponentId.PROTECTED_ETH_FUNCTION)
				{
				register(mppType, Messages.PAIR_SETS.join(), buildPairSets(baseSlots));
				}
			register(mppType, Messages.SHARED_SETS.join(), buildSharedSets(baseSlots));
			}
		types = new ComponentId[]{ComponentId.IDU_GEv3};
		for (int i = 0; i < types.length; i++)
			{
			ComponentId type = (types[i]);
			Slot[] baseSlots = Slot.baseSlotsFor(type);
			register(type, Messages.COMBINED_SETS.join(), buildCombinedSets(baseSlots));
			register(type, Messages.SHARED_SETS.join(), buildSharedSets(baseSlots));
			register(type, Messages.PAIR_SETS.join(), buildMaxSets(baseSlots));
			}
		}

	private static void register(ComponentId type, String title, FilterGroupSet groups)
		{
		// Registering the same title twice for one type replaces the earlier group set, since put
		// overwrites.
		SortedMap sets = (SortedMap)CollectionUtils.putIfAbsent(configs, type, new TreeMap());
		sets.put(title, groups);
		}

	/**
	 * Combined and shared sets both put every base slot into one group keyed ValueSet(0); they
	 * differ only in the last FilterGroupSet argument.
	 */
	private static FilterGroupSet buildCombinedSets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		sets.put(new ValueSet(0), new HashSet(Arrays.asList(baseSlots)));
		return new FilterGroupSet(sets, null, 0);
		}

	private static FilterGroupSet buildSharedSets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		sets.put(new ValueSet(0), new HashSet(Arrays.asList(baseSlots)));
		return new FilterGroupSet(sets, null, 1);
		}

	private static FilterGroupSet buildModeSets(Slot[] dp)
		{
		HashMap sets = new HashMap();
		for (int i = 0; i < dp.length; i++)
			{
			Slot slot = (dp[i]);
			// The category is 0 for sub-index 0, and 2 for a port at sub-index 4 or a channel
			// above sub-index 1; anything else gets 1. A port at sub-index 2, for example, lands
			// in category 1.
			int categoryIndex = 1;
			if (slot.getSubIndex() == 0)
				{
				categoryIndex = 0;
				}
			else if ((slot.isPort() && (slot.getSubIndex() == 4)) || ((slot.isChannel()) && (slot.getSubIndex() > 1)))
				{
				categoryIndex = 2;
				}
			((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(categoryIndex), new HashSet())).add(slot);
			}
		return new FilterGroupSet(sets, null, 0);
		}

	private static FilterGroupSet buildPrioritySets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot;
			int categoryIndex = (slot = baseSlots[i]).getSubIndex();
			((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(categoryIndex), new HashSet())).add(slot);
			}
		return new FilterGroupSet(sets, null, 0);
		}

	private static FilterGroupSet buildStateSets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot = baseSlots[i];
			if (slot.isPort())
				{
				// Port sub-indexes above 4 share category 4, e.g. sub-index 6 gives min(4, 6) = 4.
				int categoryIndex = Math.min(4, slot.getSubIndex()); 
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(categoryIndex), new HashSet())).add(slot);
				}
			else if (slot.isChannel())
				{
				// Channel 0 goes to ValueSet(0) and channel 1 to ValueSet(1, 3). Later channels go
				// to 4 when the sub-index exceeds 1, else to 3 plus the channel index, so channel
				// 2 at sub-index 1 gives 5. Slots that are neither port nor channel join no group.
				if (slot.getChannelIndex() == 0)
					{
					((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(0), new HashSet())).add(slot);
					}
				else if (slot.getChannelIndex() == 1)
					{
					((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(1, 3), new HashSet())).add(slot);
					}
				else if (slot.getSubIndex() > 1)
					{
					((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(4), new HashSet())).add(slot);
					}
				else
					{
					((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(3 + slot.getChannelIndex()), new HashSet())).add(slot);
					}
				}
			}
		return new FilterGroupSet(sets, null, 2);
		}

	private static FilterGroupSet buildPairSets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		// If several ports have port index 0, the loop keeps the last one; if there is none,
		// NO_CHANNEL is added to the groups in its place.
		Slot port1 = Slot.NO_CHANNEL;
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot;
			if ((slot = baseSlots[i]).isPort() && (slot.getPortIndex() == 0))
				{
				port1 = slot;
				}
			}
		// every other slot is grouped together with the first port
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot;
			if ((slot = baseSlots[i]).isPort() && (slot.getPortIndex() == 0))
				{
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(0), new HashSet())).add(slot);
				}
			else if (slot.isPort())
				{
				// Other ports are grouped by sub-index minus one, so a port at sub-index 3 goes
				// into ValueSet(2) along with port1.
				int categoryIndex = slot.getSubIndex() - 1;
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(categoryIndex), new HashSet())).add(port1);
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(categoryIndex), new HashSet())).add(slot);
				}
			else
				{
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(0), new HashSet())).add(port1);
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(0), new HashSet())).add(slot);
				}
			}
		return new FilterGroupSet(sets, null, 0);
		}

	private static FilterGroupSet buildMaxSets(Slot[] baseSlots)
		{
		HashMap sets = new HashMap();
		Set ports = new HashSet();
		int maxPort = 1;
		Slot port1 = Slot.NO_CHANNEL;
		// port1 ends as the last slot for which isDppChannelKind holds, or NO_CHANNEL if there is
		// none.
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot;
			if ((slot = baseSlots[i]).isDppChannelKind())
				{
				port1 = slot;
				maxPort = Math.max(maxPort, slot.getSubIndex());
				}
			ports.add(slot);
			}
		for (int i = 0; i < baseSlots.length; i++)
			{
			Slot slot;
			// Those slots all share ValueSet(1). Each port goes into ValueSet(sub-index) with
			// port1, so a port at sub-index 1 joins that same group. Any other slot is left out.
			if ((slot = baseSlots[i]).isDppChannelKind())
				{
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(1), new HashSet())).add(slot);
				}
			else if (slot.isPort())
				{
				int portIndex = slot.getSubIndex();
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(portIndex), new HashSet())).add(port1);
				((Set)CollectionUtils.putIfAbsent(sets, new ValueSet(portIndex), new HashSet())).add(slot);
				}
			}
		return new FilterGroupSet(sets, null, 3);
		}

	public EthernetConfigPanel()
		{
		view = new Gev3PortSelector(pageName, Messages.GEV3_DESCRIPTION, 'N', configs, model, FilterGroupSet.factory, dispatcher,
				Messages.GEV3_HELP);
		view.setSelectedIndex(25); 
		// The dispatcher gets its two columns here; onBind later gives it the combined table they
		// read from.
		dispatcher.addColumn(new EditableCellColumn(portSetKey));
		dispatcher.addColumn(new CellRendererEditorColumn(Messages.GROUP_SET_TITLE.join(), groupSetKey, 0, 5));
		}

	public final void onBind(Scope scope)
		{
		Table ports = PortRangeConfig.createPortTable(scope, false);
		ValueSource2 range = PortConfigFactory.createKeyValueSource(scope);
		scope.prepare();
		Table deviceTable = BufferProfileEditor.wrapDevice(ports);
		Column portKey = portSetKey;
		Column groupsetKey = PortConfigFactory2.portColumn;
		// CellGroupBuilder combines the group-set publisher with the device table, using
		// PortConfigFactory2.portColumn and portSetKey. putMapping maps the port table's group
		// column to groupSetKey.
		FunctionPublisher groupSetByPort = new FunctionPublisher(new GroupSetFunction(range), range);
		CellGroupBuilder joined = new CellGroupBuilder(groupSetByPort, deviceTable, groupsetKey, portKey);
		joined.putMapping(PortRangeConfig.GROUP_COLUMN, groupSetKey);
		CombinedTable combined = new CombinedTable(joined);
		ValueSource2 mappedPorts = Mapping.valueFor(scope);
		dispatcher.setTable(combined);
		ValueSource2 countRange = EqualityFunction.combinePair(ValueHolder3.boxInt(0), PortRangeConfig.createCountSource(scope));
		view.bindTableWithCopy(scope, ports, countRange, ValidityFilter.createTrue(""));
		ValueSource2 selectedConfigs = model.getSelection();
		// The mapped ports, selected configs, key range and port table are passed both to
		// ResultSetProvider and as the publisher's sources.
		FunctionPublisher selectionPublisher = new FunctionPublisher(new ResultSetProvider(this, selectedConfigs, ports, mappedPorts,
				range), mappedPorts, selectedConfigs, range, ports);
		view.bindValue(selectionPublisher);
		}

	public final JComponent getComponent()
		{
		return view.getPanel();
		}
	}
