package portal.ui.widgets;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.config.ethernet.ce.EthernetPortSet;
import portal.config.ethernet.ce.Gev3PortSelector;
import portal.publishers.BoundColumnFactory;
import portal.publishers.Column;
import portal.publishers.TableProxyHandler;
import portal.publishers.ConstantValue;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.BooleanInverter;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ConnectorType;
import unnamed.EditableTableCell;
import unnamed.Filters;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.PortLabelSetting;
import unnamed.PreferenceStore;
import unnamed.RenderedColumn2;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.ValidityFilter;

/**
 * Widget for selecting ports and channels.
 */
public final class PortSelectionWidget implements ComponentProvider
{
	//==============
	// Constructors
	//==============

	/**
	 * Creates a widget which includes the channel column.
	 */
	public PortSelectionWidget()
	{
		// The no-argument form shows the channel column and uses the preference set that carries
		// channel rules.
		this(true);
	}

	/**
	 * Creates a port selection widget.
	 *
	 * @param labels - true to include the channel column and the matching rules.
	 */
	public PortSelectionWidget(boolean labels)
	{
		// The flag picks both the channel column and the matching preference set, so the two
		// always agree.
		this(labels, labels ? EthernetPortSet.WITH_CHANNELS : EthernetPortSet.WITHOUT_CHANNELS);
	}

	/**
	 * Creates a port selection widget.
	 *
	 * @param labels - true to include the channel column.
	 * @param prefs - the port/channel preferences to include.
	 */
	private PortSelectionWidget(boolean labels, PreferenceStore prefs)
	{
		// The selector is built before anything else because its component is the first thing
		// added to the panel.
		customPort = new Gev3PortSelector(
			"[Custom]",
			LocalizedText.none,
			'm',
			prefs.mapsByKey,
			prefs.createSettings(),
			EthernetPortSet.DEFAULT_RULE,
			new SplitPanel(this));
		panel.add(customPort.getSelectorComponent());
		var _class = channelsType;
		if (_class == null)
		{
			// The element type of a zero-length array gives the interface class without naming it;
			// it is cached in a static field shared by all widgets.
			_class = channelsType = new PortsAndChannels[0].getClass().getComponentType();
		}
		// The factory returns an implementation of the column interface; the cast relies on it
		// honouring the class passed in.
		var columns = (PortsAndChannels) TableProxyHandler.create(_class);
		portTable.addColumn(new EditableTableCell(
			"",
			columns.index()));
		// The plain port column shows only while port labels are off, and the primary and
		// secondary columns only while they are on, so exactly one form is visible.
		portTable.addColumn(new RenderedColumn2(
			LocalizedText.portPadded.join(),
			columns.port()),
		0,
		BooleanInverter.inverted(portLabels));
		portTable.addColumn(new RenderedColumn2(
			LocalizedText.portPadded.join() + " " + LocalizedText.primaryLower.join(),
			columns.portPrimary()),
		0,
		portLabels);
		portTable.addColumn(new RenderedColumn2(
			LocalizedText.portPadded.join() + " " + LocalizedText.secondaryLower.join(),
			columns.portSecondary()),
		0,
		portLabels);
		if (labels)
		{
			portTable.addColumn(new RenderedColumn2(
				Messages.channelLabel.join(),
				columns.channel()));
		}
		// The row filter receives the same column set the table was built with.
		portTable.setRowFilter(new PortSlotFilter(this, columns));
	}

	//=============
	// Static Methods
	//=============

	/**
	 * Creates a binding over the given table and columns.
	 *
	 * @param table - the source table.
	 * @param keyColumn - the row key column.
	 * @param valueColumn - the value column.
	 * @return the binding.
	 */
	public static ValueSource2 createPairFilter(Table table, Column keyColumn, Column valueColumn)
	{
		// The key and value columns are passed to the binding in swapped order, value first.
		return new OperationScalar(new ChannelSetBinding(table, valueColumn, keyColumn));
	}

	//==============
	// Public Methods
	//==============

	@Override public JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Binds the widget to its sources.
	 *
	 * @param s - the binding scope.
	 * @param conversion - the source shared by the renderer, the filters and the rows.
	 * @param rowSource - the additional source for the rows.
	 * @param selection - the selection source.
	 * @param customFilter - the filter source for the custom port selector.
	 */
	public void bind(Scope s, ValueSource2 conversion, ValueSource2 rowSource, ValueSource2 selection,
		ValueSource2 customFilter)
	{

		// The renderer, the selectable filter, the membership binding and the rows all share the
		// one conversion source.
		customPort.setCellRenderer(new ItemLabelRenderer(this, conversion));
		var selectable = Filters.orFilters(new SelectableFilter(this), conversion);
		var membership = new OperationScalar(new SetMembershipBinding(
			this,
			conversion,
			selection));
		// This repeats the constructor's lazy lookup because the static cache may be shared with
		// other instances.
		var _class = channelsType;
		if (_class == null)
		{
			_class = channelsType = new PortsAndChannels[0].getClass().getComponentType();
		}
		var columns = (PortsAndChannels) BoundColumnFactory.create(
			_class,
			new PortRowSource(conversion, rowSource, selection));
		// Label visibility follows the setting for the scope's context, switching between the port
		// columns added in the constructor.
		portLabels.setSource(PortLabelSetting.forContext(s.getContext()));
		portTable.setColumns(columns);
		selectionBinder.bind(selectable, panel, portSelector.getComponent());
		portSelector.bind(membership);
		// The custom selector gets an empty constant in place of a second source.
		customPort.bindTableWithCopy(s, selection, ConstantValue.EMPTY, customFilter);
	}

	/**
	 * Gets a description of a given selection set.
	 *
	 * @param set - the set of selected values.
	 * @param list - the set of all values.
	 * @return a description for the selection.
	 */
	public static String describeSelection(Set set, List list)
	{
		// Copying into a tree set sorts the slots and drops duplicates, so ranges come out in
		// order and the size test compares distinct values.
		var treeSet = new TreeSet(list);
		// Only the counts are compared, so a selection holding values outside the list can still
		// report everything selected.
		if (set.size() == treeSet.size())
		{
			return Messages.allSelected.join();
		}
		var desc = new StringBuffer();
		var suggestions = filterByType(
			treeSet,
			ConnectorType.port);
		// An empty port subset passes containsAll, so the isEmpty check keeps the all-ports message
		// out when there are no ports, as in the channel checks.
		if (set.containsAll(suggestions) && !suggestions.isEmpty())
		{
			desc.append(Messages.allPorts.join());
		}
		else
		{
			appendRanges(
				desc,
				set,
				suggestions);
		}
		suggestions = filterByType(
			treeSet,
			ConnectorType.channel);
		if (set.containsAll(suggestions) && !suggestions.isEmpty())
		{
			if (desc.length() > 0)
			{
				desc.append(",");
			}
			desc.append(Messages.allChannels.join());
		}
		else
		{
			appendRanges(
				desc,
				set,
				suggestions);
		}
		suggestions = filterByType(
			treeSet,
			ConnectorType.dpp_channel);
		// DPP channels are only ever named as a whole; a partial DPP selection adds nothing to the
		// text.
		if (set.containsAll(suggestions) && !suggestions.isEmpty())
		{
			if (desc.length() > 0)
			{
				desc.append(",");
			}
			desc.append(Messages.dppChannels.join());
		}
		// An empty description means nothing matched, which is shown as the none text instead of
		// an empty string.
		if (desc.length() == 0)
		{
			return LocalizedText.none.join();
		}
		return desc.toString();
	}

	/**
	 * Appends any connected ranges in the set into the given description.
	 *
	 * @param desc - the output for the ranges.
	 * @param set - the selected slots.
	 * @param suggestions - the values to search for a range.
	 */
	private static void appendRanges(StringBuffer desc, Set set, SortedSet suggestions)
	{
		// lo marks the start of the run being collected; hi trails one step behind, so it is the
		// last slot before the current one.
		var lo = (Slot) null;
		var hi = lo;
		for (var star: (SortedSet<Slot>) suggestions)
		{
			if (set.contains(star))
			{
				if (lo == null)
				{
					lo = star;
				}
			}
			else if (lo != null)
			{
				// When a run breaks, hi is still the previous slot, i.e. the last selected one;
				// with ports 1,2,3 and only 1,2 selected this writes "1-2".
				appendRange(
					desc,
					lo,
					hi);
				lo = null;
			}
			hi = star;
		}
		// A run reaching the end of the set is closed here, with hi set to the final slot.
		if (lo != null)
		{
			appendRange(
				desc,
				lo,
				hi);
		}
	}

	/**
	 * Appends single range.
	 *
	 * @param desc - the output for the range.
	 * @param lo - the beginning slot in the range.
	 * @param hi - the end slot in the range. This is allowed equal to the lo slot.
	 */
	private static void appendRange(StringBuffer desc, Slot lo, Slot hi)
	{
		if (desc.length() > 0)
		{
			desc.append(",");
		}
		// Identity comparison is enough because lo and hi both come from the same sorted set; a
		// single-slot run prints one title, as in "4".
		if (lo == hi)
		{
			desc.append(lo.getTitle());
			return;
		}
		desc.append(lo.getTitle());
		desc.append("-");
		desc.append(hi.getTitle());
	}

	/**
	 * Filters a sorted list of slots for slots with the given type.
	 *
	 * @param list - the slots.
	 * @param type - the type for which only slots are applicable.
	 * @return the slots of the given type.
	 */
	private static SortedSet filterByType(TreeSet list, ConnectorType type)
	{
		// The result is a new sorted set, so callers may iterate it in slot order without touching
		// the input.
		var treeSet = new TreeSet();
		for (var star: (TreeSet<Slot>) list)
		{
			if (star.getKind() == type)
			{
				treeSet.add(star);
			}
		}
		return treeSet;
	}

	/**
	 * Binds an invalid filter built from the given source to the custom selector.
	 *
	 * @param filter - the filter source.
	 */
	public void setFilter(ValueSource2 filter)
	{
		// The invalid filter is bound to the custom selector with an empty name.
		var checkbox = ValidityFilter.createInvalidFilter(filter);
		customPort.bindSelection(
			checkbox,
			"");
	}

	public void onTimeoutChanged(int timeout)
	{
		// The timeout argument is ignored; the selector always moves to index 20.
		customPort.setSelectedIndex(20);
	}

	//=============
	// Fields
	//=============

	/**
	 * The panel which holds the various portions of the component together.
	 */
	private final JPanel panel = PanelFactory.createBorderPanel();

	/**
	 * Check box field bound to the selection membership.
	 */
	final CheckBoxField portSelector = new CheckBoxField(
		Messages.dppChannels.join(), (String)null);

	/**
	 * Table for selecting a subset of the ports and channels.
	 */
	final Callback portTable = new Callback(null,
		CacheOptions.createHidden().
		withLimit(6));

	/**
	 * Selector for the custom port rules.
	 */
	private final Gev3PortSelector customPort;

	/**
	 * Value source indicating whether port labels are enabled.
	 */
	private final PublishedValue portLabels = new PublishedValue();

	/**
	 * Binds the selection filter to the panel and the check box.
	 */
	private final EnablementBinder selectionBinder = new EnablementBinder();

	/**
	 * Cached type of the ports and channels columns.
	 */
	private static Class channelsType;
}
