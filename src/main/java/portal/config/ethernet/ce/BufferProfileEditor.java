package portal.config.ethernet.ce;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.DropdownWidget;
import portal.ui.widgets.ShowingBinder;

import unnamed.StringComposer;
import unnamed.Callback;
import unnamed.Slot;
import unnamed.TableEditorPanel;
import unnamed.Pair;
import unnamed.Messages;
import unnamed.LocalizedText;
import unnamed.CollectionUtils;
import unnamed.ComponentId;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

import syviza.definition.MibDefinitions;
import unnamed.EnumBase;

/**
 * Editor for the buffer profiles of the ports of a device.
 */
public final class BufferProfileEditor implements ComponentProvider {
	private final Callback bufferTable = new Callback();

	final DropdownWidget panel;
	private Table device;
	final ShowingBinder selector = new ShowingBinder();
	private static final Map profilesByModel = new HashMap();

	/**
	 * Port limit definitions paired with their tips, one per added row.
	 */
	List entries = new ArrayList();

    public BufferProfileEditor() {
		panel = new DropdownWidget("xxxxx", bufferTable.getView());
		bufferTable.addColumn(new TableEditorPanel(PortRangeConfig.PORT_KEY_COLUMN));
		bufferTable.addColumn(new CellRendererEditorColumn(LocalizedText.single.join(new String[0]), PortRangeConfig.GROUP_COLUMN, 0, 1, (byte) 0));
	}

	/**
	 * Adds a buffer column and remembers its port limit definition along with its tip.
	 */
	public void addRow(StringComposer rowTitle, Column buffers, EnumBase portLimit, StringComposer rowTip) {
		// The row is a new column; its position in entries must match the order of the functions
		// built in refresh.
		bufferTable.addColumn(new CellRendererEditorColumn(rowTitle.join(new String[0]), buffers, 1, 5, '\0'));
		entries.add(Pair.create(portLimit, rowTip));
	}

	static {
		for (ComponentId model : new ComponentId[] {ComponentId.DAC_GEv3, ComponentId.IDU_GEv3, ComponentId.PROTECTED_ETH_FUNCTION}) {
			final Slot[] indexes = Slot.slotsFor(model);
			final String noneName = LocalizedText.none.join(new String[0]);
			HashMap // of ValueSet, Set
				allIndexes = new HashMap();
			// The "none" profile puts every slot into a single group 0.
			allIndexes.put(new ValueSet(0), new HashSet(Arrays.asList(indexes)));
			putProfile(model, noneName, new FilterGroupSet(allIndexes, ValueHolder3.boxInt(0), 0));
			putProfile(model, LocalizedText.protectedState.join(new String[0]), groupByPriority(indexes, 1));
			putProfile(model, Messages.priorityZones.join(new String[0]), groupByPriority(indexes, 2));
			// Only DAC_GEv3 gets the upper-ports profile.
			if (ComponentId.DAC_GEv3.equals(model)) {
				putProfile(model, Messages.upperPorts.join(new String[0]), groupByFlag(indexes));
			}
		}
	}

	/**
	 * Registers a profile for a component model.
	 * @param model is the component model
	 * @param profileName is the name of the profile
	 * @param profile the profile
	 */
	private static void putProfile(final ComponentId model, String profileName, FilterGroupSet profile) {
		((SortedMap) CollectionUtils.putIfAbsent(profilesByModel, model, new TreeMap())).put(profileName, profile);
	}

	/**
	 * Groups the 'indexes' by half their sub index.
	 * @param indexes all available relevant indexes
	 * @param protectionZone ports whose half sub index is below this value get their own group
	 * @return a Filter set with group 0 for all other indexes
	 */
	private static FilterGroupSet groupByPriority(final Slot[] indexes, int protectionZone) {
		HashMap // of ValueSet, Set
			indexModel = new HashMap();
		for (final Slot index : indexes) {
			int priority = index.getSubIndex() / 2;
			// Ports whose sub index divided by 2 is below protectionZone get a group of that value
			// plus 1; everything else goes to group 0. With zone 2, sub indexes 0 to 1 give group
			// 1, and 2 to 3 give group 2.
			priority = (index.isPort() && priority < protectionZone) ? priority + 1 : 0;
			((Set) CollectionUtils.putIfAbsent(indexModel, new ValueSet(priority), new HashSet())).add(index);
		}
		return new FilterGroupSet(indexModel, ValueHolder3.boxInt(0), 0);
	}

	/**
	 * Groups the 'indexes' by whether they are ports with a sub index of 3 or more.
	 * @param indexes all available relevant indexes
	 * @return a Filter set of two groups: group 1 holds those ports, group 0 the rest
	 */
	private static FilterGroupSet groupByFlag(Slot[] indexes) {
		HashMap // of ValueSet, Set
			indexModel = new HashMap();
		for (int ix = 0; ix < indexes.length; ix++) {
			final Slot index = indexes[ix];
			// For example, a port with sub index 3 goes to group 1, while sub index 2 or a
			// non-port goes to group 0.
			int flag = (index.isPort() && index.getSubIndex() >= 3) ? 1 : 0;
			((Set) CollectionUtils.putIfAbsent(indexModel, new ValueSet(flag), new HashSet())).add(index);
		}
		return new FilterGroupSet(indexModel, ValueHolder3.boxInt(0), 0);
	}

	/**
	 * @param device is the device table
	 * @param cxuConfig is the source the row values are built from
	 */
	public void refresh(Table device, IndexedSource cxuConfig) {
		this.device = device;
		bufferTable.setTable(TableFactory.filtered(this.device, new UnflaggedRuleFilter()));
		final List functions = new ArrayList();
		PortGroupOperand.create(this.device, MibDefinitions.groupIndex);
		// One source is built per added row, in the order the rows were added, so the functions
		// line up with the columns.
		for (Iterator propertyLinks = entries.iterator(); propertyLinks.hasNext(); ) {
			final ValueSource2 function = buildRowSource(device, cxuConfig, (EnumBase) ((Pair) propertyLinks.next()).first);
			functions.add(function);
		}
		// Rebinding on each refresh replaces the earlier bindings with sources for the new device.
		this.selector.bindAll((Observable[]) functions.toArray(new Observable[] {}), panel.getHost(), new ButtonTextUpdater(this, functions));
	}

	/**
	 * Creates the value source of one row.
	 * @param device is the device table
	 * @param config is the source the values are looked up in
	 * @param index is the definition to look up.
	 * @return the value source of the row.
	 */
	public static ValueSource2 buildRowSource(Table device, IndexedSource config, EnumBase index) {
		// Only device rows that match the config by group index are kept.
		final Table table =  TableFactory.filtered(device, new FunctionPublisher(new MatchingIndexLookup(config, index, MibDefinitions.groupIndex), config));
		return PortGroupOperand.create(table, MibDefinitions.groupIndex);
	}

	/**
	 * Wraps the device table with an UnflaggedEntryFilter.
	 */
	public static Table wrapDevice(Table device) {
		return TableFactory.filtered(device, new UnflaggedEntryFilter());
	}

	public JComponent getComponent() {
		return panel.getHost();
	}

	public static Component createTitleLabel() {
		return new JLabel(LocalizedText.portGroups.joinPaths(new String[0]));
	}
}
