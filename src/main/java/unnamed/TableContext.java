package unnamed;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedTable3;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import portal.ui.widgets.TextLabelWidget;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolKeys;
import wmt.common.framework.Flag;
import wmt.common.framework.RateMode;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/**
 * The capacity of an ethernet link's lanes: a lane count, the rate mode, and one row for each
 * channel with the slots it takes (at most four, and no more than the free slots of the fifteen
 * the channels share), the ports and bandwidth those slots give, and its aggregation level. The
 * total cost counts the slots of the rows after the first twice. Messages tell when the selected
 * ports use one or five aggregation groups, and when only one of a protected pair is enabled.
 * bind must be called with a Scope before the panel shows anything.
 */
public class TableContext implements portal.ui.widgets.ComponentProvider {

	/** TRUE for the first row, the primary channel. */
	public static final Column primaryColumn = new NamedColumn("Primary", false);
	/** FALSE only for a primary row without slots while the rate mode is not the default one. */
	public static final Column enabledColumn = new NamedColumn("Enabled", false);
	/** The slots the row takes. */
	public static final Column slotColumn = new NamedColumn(LocalizedText.slotsColumnTitle.join(new String[0]), true);
	public static final Column minSlotsColumn = new NamedColumn("Min Slots", false);
	public static final Column maxSlotsColumn = new NamedColumn("Max Slots", false);
	/** The row's ports with the range allowed, a PortCountRange. */
	public static final Column portRangeColumn = new NamedColumn(Messages.ethernetTitleSuffix.join(new String[0]), true);
	/** The row's bandwidth against its limit, a BandwidthLimit. */
	public static final Column rateColumn = new NamedColumn(LocalizedText.pathSize.join(new String[0]), false);
	/** The row's aggregation level. */
	public static final Column statusColumn = new NamedColumn(Messages.levelLabel.join(new String[0]), false);

	/**
	 * The lines of the terminal with whether each is in an aggregation bundle. Static, so every
	 * panel shares it and the latest bind decides it; null until then.
	 */
	static Table aggregationGroups;

	/** The rate each slot runs at, a RateMode. */
	ValueSource2 modeSource;
	/** The number of lanes, which caps the slots of each row. */
	ValueSource2 laneCountSource;
	/** Shows the rate mode while it is not the default one. */
	final JLabel modeLabel = new JLabel();
	/** Shows that the rate mode is the default one. */
	final JLabel defaultModeLabel = new JLabel(Messages.modeStatus.format(new String[] { Messages.DEFAULT_ENTRY.join(new String[0]) }));

	private final ManagedPanel formPanel = new ManagedPanel(new FormLayout());
	private final JLabel laneLabel = new JLabel(LocalizedText.lanesLabel.join(new String[0]));
	private final SpinnerFieldWidget laneSpinner = new SpinnerFieldWidget();
	private final Callback rowTable = new Callback(null, true, 4);
	private final LabelWidget totalWidget = new LabelWidget(new DecimalFormat("#### Mbps"), null, false);
	private final TextLabelWidget groupMessage = new TextLabelWidget(null);
	private final TextLabelWidget protectionMessage = new TextLabelWidget("");
	private final ShowingBinder binder = new ShowingBinder();
	private boolean columnsAdded;

	public TableContext() {
		formPanel.setBorder(BorderFactory.createTitledBorder(Messages.capacity.join(new String[0])));
		laneSpinner.setPreferredWidth(3);
		laneLabel.setLabelFor(laneSpinner.getEditor().getComponent());
		totalWidget.setText(Messages.totalRate.join(new String[0]));
		JPanel modePanel = new JPanel(new BorderLayout());
		modePanel.add(modeLabel, BorderLayout.WEST);
		modePanel.add(defaultModeLabel, BorderLayout.EAST);
		formPanel.add(laneLabel, GridConstraints.at(0, 0).alignLeading().build());
		formPanel.add(laneSpinner.getComponent(), GridConstraints.at(1, 0).anchorWest().build());
		formPanel.add(modePanel, GridConstraints.at(2, 0).alignTrailing().build());
		formPanel.add(rowTable.getComponent(), new GridConstraints(0, 1, (byte) 0).anchorWest().weightY().remainder().build());
		formPanel.add(totalWidget.getLabel(), GridConstraints.at(0, 2).alignLeading().build());
		formPanel.add(totalWidget.getComponent(), GridConstraints.at(1, 2).alignTrailing().build());
		formPanel.add(groupMessage.getComponent(), new GridConstraints(0, 3, (byte) 0).stretchX().anchorWest().remainder().build());
		formPanel.add(protectionMessage.getComponent(), new GridConstraints(0, 4, (byte) 0).stretchX().anchorWest().remainder().build());
	}

	public JComponent getComponent() {
		return formPanel;
	}

	/** Gives the lane count's label its mnemonic. */
	public void setMnemonics(MnemonicManager mnemonics) {
		mnemonics.bindLabel(laneLabel, 'L');
	}

	/**
	 * Binds the panel to the scope's channels, lane count and aggregation lines.
	 */
	public void bind(Scope scope) {
		aggregationGroups = scope.queryList(new ObjectDef[] { ProtocolKeys.IN_BUNDLE });
		laneCountSource = scope.queryFirst(MibDefinitions.groupIndex);
		// RateMode has the standard rate alone, so every lane runs at it.
		modeSource = new ConstantValue(RateMode.DEFAULT, (byte) 0);
		laneSpinner.bind(null, new ConstantValue(new IntHolder(255D), (byte) 0), null, laneCountSource);
		ValueSource2 selection = ViewModel.createFromContext(scope);
		Table channels = scope.queryList(new ObjectDef[] {
			MibDefinitions.slotCount, MibDefinitions.portCount, MibDefinitions.channelId
		});
		Table rows = portal.publishers.TableFactory.filter(
			new portal.publishers.CombinedTable(new PortTableBuilder(this, channels)), new EnabledPredicate(this));
		if (!columnsAdded) {
			columnsAdded = true;
			rowTable.addColumn(new DecimalColumnEditor(LocalizedText.slotsColumnTitle.join(new String[0]), slotColumn, minSlotsColumn, maxSlotsColumn, 0));
			rowTable.addColumn(new EditableTableCell(Messages.ethernetTitleSuffix.join(new String[0]), portRangeColumn, false));
			rowTable.addColumn(new RenderedColumn(LocalizedText.pathSize.join(new String[0]), rateColumn, new AlertCellRenderer(this)));
			rowTable.addColumn(new EditableTableCell(Messages.levelLabel.join(new String[0]), statusColumn, false));
		}
		rowTable.setTable(rows);
		totalWidget.bind(new FunctionPublisher(new TotalCostFunction(this, rows), rows, modeSource));
		groupMessage.bindMany(new Observable[] { aggregationGroups, selection },
			new RuleText(new AggregationMessageRule(this, selection)));
		protectionMessage.bindMany(new Observable[] { aggregationGroups, selection },
			new RuleText(new ProtectedPortsRule(this, selection)));
		binder.bind(modeSource, formPanel, new VisibilityUpdater4(this));
		binder.bind(modeSource, modeLabel, new ModeText());
	}

	/**
	 * The ports of a row: as many ports of one slot's rate as the row has, between one and the
	 * row's lane limit (the lane count for the primary row, at most 127 for the others).
	 */
	public static PortCountRange costFor(Table table, int row, IntHolder lanes, RateMode mode) {
		long rateMbps = Math.max(1L, mode.getRate() / 1000000L);
		int ports = ((IntHolder) table.getValue(row, MibDefinitions.portCount)).intValue();
		ConnectionSize size = ConnectionSize.createEthernet(new DataWrapper(rateMbps), ports * rateMbps);
		return new PortCountRange(size, 1, laneLimit(row, lanes));
	}

	/**
	 * The bandwidth of a row's slots against what its lane limit allows, both in Mbps.
	 */
	public static BandwidthLimit rateFor(Table table, int row, IntHolder lanes, RateMode mode) {
		int slots = ((IntHolder) table.getValue(row, MibDefinitions.slotCount)).intValue();
		int used = (int) (mode.bandwidthFor(slots) / 1000000L);
		Double limit = new Double(mode.bandwidthFor(laneLimit(row, lanes)) / 1000000D);
		return new BandwidthLimit(used, limit, new Double(slots), null, limit);
	}

	private static int laneLimit(int row, IntHolder lanes) {
		return row == 0 ? lanes.intValue() : Math.min(127, lanes.intValue());
	}

	/**
	 * The aggregation level of a row: local for the first, else the port of the row's bundled
	 * line, "?" when there are fewer bundled lines than rows.
	 */
	public static String valueAt(int row, Table groups) {
		if (row == 0)
			return Messages.localLevel.join(new String[0]);
		Slot[] slots = BundleCountFunction.findBundleSlots(groups);
		String port = slots.length >= row ? "P" + (slots[row - 1].getSlotIndex() + 1) : "?";
		return Messages.portLevel.join(new String[0]) + " (" + port + ")";
	}

	/** How many aggregation groups the bundled lines use, given the sets of slots that pair. */
	public static int countFor(Table groups, Set slotSets) {
		Object count = new BundleCountFunction().evaluate(new ValueSource2[] {
			new ConstantValue(groups, (byte) 0), new ConstantValue(slotSets, (byte) 0) });
		return ((IntHolder) count).intValue();
	}

	/**
	 * The distinct slots of the selected rows, with every slot paired to one of them, plus one.
	 * Rows whose key is not a slot are skipped.
	 */
	public static int countMatching(Table table, Set slotSets) {
		Set slots = new HashSet();
		for (int i = 0; i < table.getRowCount(); i++) {
			if (!((Boolean) table.getValue(i, Model.selected)).booleanValue())
				continue;
			try {
				Slot slot = Slot.fromKey((DottedValue) table.getValue(i, PublishedTable3.rowKey));
				slots.add(slot);
				for (Iterator it = slotSets.iterator(); it.hasNext();) {
					Set set = (Set) it.next();
					if (set.contains(slot))
						slots.addAll(set);
				}
			} catch (IllegalArgumentException e) {
				// not a slot
			}
		}
		return slots.size() + 1;
	}

	/** The setting value of a row: one when a flag is chosen for it, zero otherwise. */
	public static IntHolder toValue(Flag flag) {
		return flag != null ? IntHolder.ONE : IntHolder.ZERO;
	}

	/**
	 * Shows the rate mode in the mode label.
	 */
	private final class ModeText implements Refreshable3 {
		public final void getSources() {
			if (modeSource.hasValue())
				modeLabel.setText(Messages.modeStatus.format(new String[] { String.valueOf(modeSource.getValue()) }));
		}
	}

	/**
	 * Gives a message rule's message as a label's text.
	 */
	private static final class RuleText implements TextSupplier {
		private final MessageRule rule;

		RuleText(MessageRule rule) {
			this.rule = rule;
		}

		public final String getText() {
			return rule.getMessage();
		}
	}
}
