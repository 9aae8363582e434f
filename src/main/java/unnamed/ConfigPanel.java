/*
 * Builds a titled form with a feature checkbox, a mode combo box and a level spinner, and bind
 * connects them to agent publishers taken from a Scope. The constructor only creates and lays out
 * the widgets; nothing shows live data until bind is called. Inside bind, availability and the
 * enabled label are combined into one enabled source that gates both the combo box and the
 * spinner. A separate suppressed value drives the header watcher for the whole panel. The static
 * builders build new publishers on each call, and buildCombinedValue can be used without a panel
 * instance.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ConfigPanel
	implements portal.ui.widgets.ComponentProvider
{
	/**
	 * Every widget is added to this panel, and getComponent hands it out.
	 */
	private final unnamed.BasePanel panel;
	private portal.ui.widgets.HierarchyWatcher headerWidget;
	private portal.ui.widgets.ComboBoxField listWidget;
	private final portal.ui.widgets.SpinnerFieldWidget detailWidget;
	private portal.ui.widgets.CheckBoxField titleWidget;

	public final JComponent getComponent()
	{
		return panel;
	}

	public ConfigPanel()
	{
		panel = new unnamed.BasePanel();
		headerWidget = new portal.ui.widgets.HierarchyWatcher();
		// The combo box takes its label text in its constructor. The spinner's label is set
		// further down instead.
		listWidget = new portal.ui.widgets.ComboBoxField(Messages.modeLabel.join());
		detailWidget = new portal.ui.widgets.SpinnerFieldWidget();
		titleWidget = new portal.ui.widgets.CheckBoxField(Messages.featureTitle.format(new String[0]), "");
		panel.setLayout(new FormLayout());
		panel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.featureBorderTitle.format(new String[0])));
		// The checkbox spans two grid columns on row 0. Rows 1 and 2 hold label and field pairs in
		// columns 0 and 1.
		panel.add(
			titleWidget.getComponent(),
			new GridLayoutConstraints(
				0, 0, 2, 1, 0.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
		panel.add(
			listWidget.getLabel(),
			new GridLayoutConstraints(
				0, 1, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 60, 0));
		panel.add(
			listWidget.getField(),
			new GridLayoutConstraints(
				1, 1, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
		// SpinnerFieldWidget is built without text, so its label must be filled here before the
		// label is added to the panel.
		detailWidget.getLabel().setText(Messages.levelLabel.join());
		panel.add(
			detailWidget.getLabel(),
			new GridLayoutConstraints(
				0, 2, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 60, 0));
		panel.add(
			detailWidget.getField(),
			new GridLayoutConstraints(
				1, 2, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 60, 0));
		// The spacer in column 2 is the only cell with a non-zero horizontal weight (1.0). It
		// takes up the extra width, so the form stays at the north-west.
		panel.add(
			new SpacerPanel(),
			new GridLayoutConstraints(
				2, 3, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
	}

	public final void bind(
			Scope scope)
	{
		// The suppressed publisher re-evaluates SuppressionFunction over the combined value.
		// headerWidget watches the result together with the panel.
		portal.publishers.ValueSource2 value =
			buildValue(scope);
		portal.publishers.FunctionPublisher suppressed =
			new portal.publishers.FunctionPublisher(
				new portal.publishers.ValueSource2[] { value },
				new SuppressionFunction(
					this,
					scope));
		portal.publishers.ValueSource2 available =
			scope
				.agent()
				.publisher(syviza.definition.MibDefinitions.featureAvailable);
		portal.publishers.ValueSource2 label =
			buildLabel(scope);
		// Enabled combines featureAvailable and the label value through AndFunction. This one
		// source gates both the mode list and the level spinner.
		portal.publishers.FunctionPublisher enabled =
			new portal.publishers.FunctionPublisher(
				new AndFunction(this),
				available, label);
		portal.publishers.ValueSource2 modes =
			scope
				.agent()
				.publisher(syviza.definition.MibDefinitions.featureModes);
		// The raw mode list and the selected mode use the same SelectionMode.DESCRIPTOR, through
		// ByteMapper and NumberConverter. This keeps list entries and the selection in one
		// representation, so the selection can match an entry.
		portal.publishers.FunctionPublisher modeList =
			new portal.publishers.FunctionPublisher(
				modes,
				new ByteMapper(
					SelectionMode.DESCRIPTOR));
		headerWidget.watch(suppressed, panel);
		titleWidget.bindWithOptions(label, available);
		portal.publishers.ConvertedValue selection =
			new portal.publishers.ConvertedValue(
				scope
					.agent()
					.publisher(syviza.definition.MibDefinitions.featureMode),
				new portal.publishers.NumberConverter(
					SelectionMode.DESCRIPTOR));
		listWidget.setSourceWithFlag(
			modeList, selection, enabled);
		// The spinner is bounded from 0 to 255 with the shared STEP constant and is bound to
		// featureLevel. The enabled source gates it.
		detailWidget.bindWithRange(
			new portal.publishers.ConstantValue(0),
			new portal.publishers.ConstantValue(255),
			portal.publishers.ConstantValue.STEP,
			scope
				.agent()
				.publisher(syviza.definition.MibDefinitions.featureLevel),
			enabled,
			new portal.publishers.ConstantValue("", (byte) 0));
	}

	/**
	 * Combines agent values through ValueProvider2 under BooleanAnd. Each call builds a new
	 * publisher, so bind and buildCombinedValue never share one.
	 */
	private static portal.publishers.ValueSource2 buildValue(
			Scope scope)
	{
		portal.publishers.ValueSource2 value;
		return value = PublisherDelegate.combine(
				scope.agent(),
				new ValueProvider2(),
				new portal.publishers.BooleanAnd());
	}

	/**
	 * Wraps a new combined value and a new label value in a SwitchPublisher with
	 * ConstantValue.DISABLED as the third source. It needs only a Scope.
	 */
	public static portal.publishers.ValueSource2 buildCombinedValue(
			Scope scope)
	{
		return new portal.publishers.SwitchPublisher(
			buildValue(scope), buildLabel(scope),
			portal.publishers.ConstantValue.DISABLED);
	}

	/**
	 * Builds an IntEquality over the agent's featureEnabled publisher. bind and buildCombinedValue
	 * each call this for their own copy.
	 */
	private static portal.publishers.ValueSource2 buildLabel(
			Scope scope)
	{
		portal.publishers.ValueSource2 label;
		return label = portal.publishers.IntEquality.of(
				scope
					.agent()
					.publisher(syviza.definition.MibDefinitions.featureEnabled));
	}
}
