/*
 * Shows a component's controls, a summary and a performance detail block only while the component
 * model is checked and the status publisher reports true; otherwise an empty message with an alert
 * icon is shown instead. loadState fills the subpanels from the ControlSet's controls and builds a
 * buffer-slip warning checkbox inside a VisibilityPanel. restoreState then replays each model so
 * that onModelChanged sets visibility. Each subpanel is cleared before it is filled, so loading
 * again replaces the controls instead of piling them up.
 */
package wmt.common.gui.views;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.RowList2;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.VisibilityPanel;

import unnamed.AppController;
import unnamed.LocalizedText;
import unnamed.HierarchyResolver;
import unnamed.ContextValidator;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.IntWrapper;
import unnamed.LogicalAnd;
import unnamed.MessageStrings;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.Scope;
import unnamed.ModelId;
import unnamed.MnemonicManager;
import unnamed.DottedValue;
import unnamed.ProtectionMode2;
import unnamed.PublisherSource;
import unnamed.ResourceRequest;
import unnamed.SignalSource;
import unnamed.SpacerPanel;
import unnamed.StateHolder;
import unnamed.SynchChannels;
import unnamed.ValueJoiner;

import wmt.common.components.ControlSet;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ValidatedModel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ProblemsView extends ModelPanel
{
	/**
	 * Requests set once in the static block; createItems returns them in component, value, scope
	 * order, matching the casts in loadState.
	 */
	private static FetchRequest componentKey;
	private static FetchRequest valueKey;
	private static FetchRequest scopeKey;
	private final JPanel summaryPanel;
	private final JPanel detailPanel;
	ControlSet componentModel;
	private JLabel emptyMessage;
	private JPanel warningPanel;
	private JPanel spacerPanel;
	private ShowingBinder dataHolder;
	private ValueSource2 statusPublisher;
	/**
	 * A named column built with false, used both as the override column and as the RowList2 column
	 * in loadState.
	 */
	private static final Column falsePublisher;

	public ProblemsView()
	{
		summaryPanel = new ManagedPanel();
		detailPanel = new ManagedPanel(new FormLayout());
		emptyMessage = new JLabel();
		warningPanel = new ManagedPanel();
		spacerPanel = new JPanel();
		dataHolder = new ShowingBinder();
		emptyMessage.setText(LocalizedText.selectedModuleNoPerformanceBus.join((new String[0])));
		emptyMessage.setIcon(Icons.alertIcon.createIcon());
		emptyMessage.setHorizontalAlignment(SwingConstants.RIGHT);
		emptyMessage.setVisible(false);
		new MnemonicManager();
		JPanel jpanel = new JPanel();
		// A 200 by 200 placeholder holds the summary's size until loadState replaces it.
		Dimension dimension = new Dimension(200, 200);
		jpanel.setMinimumSize(dimension);
		jpanel.setPreferredSize(dimension);
		summaryPanel.add(jpanel);
		summaryPanel.setVisible(false);
		PortalLookAndFeel.applyTitle(((javax.swing.JComponent)(summaryPanel)), MessageStrings.protectableComponentsTitle
			.join((new String[0])));
		detailPanel.setVisible(false);
		spacerPanel = new JPanel();
		spacerPanel.setOpaque(false);
		setLayout(new FormLayout());
		add(((java.awt.Component)(spacerPanel)), (new GridConstraints(0, 0, (byte)0)).build());
		// emptyMessage and warningPanel get the same first two constraint arguments; after
		// onModelChanged exactly one of them is visible.
		add(((java.awt.Component)(emptyMessage)), (new GridConstraints(0, 1, (byte)0)).build());
		add(((java.awt.Component)(warningPanel)), (new GridConstraints(0, 1, (byte)0)).withInsets(
			new Insets(0, 5, 0, 0)).build());
		add(((java.awt.Component)(summaryPanel)), (new GridConstraints(0, 2, (byte)0)).build());
		add(((java.awt.Component)(detailPanel)), (new GridConstraints(1, 2, (byte)0)).withInsets(
			new Insets(0, 24, 0, 0)).build());
		add(((java.awt.Component)(new SpacerPanel())), (new GridConstraints(2, 4, (byte)0)).stretch()
			.build());
	}

	protected FetchRequest[] createItems()
	{
		return (new FetchRequest[] { componentKey, valueKey, scopeKey });
	}

	/**
	 * The models loaded for the panel's requests are put in a state holder and loaded from it.
	 */
	public void setSettings(ModelRegistry2 settings)
	{
		StateHolder stateholder = new StateHolder(false);
		FetchRequest[] keys = createItems();
		for (int i = 0; i < keys.length; i++)
			stateholder.put(keys[i], settings.findModel(keys[i]));
		loadState(stateholder);
	}

	public void loadState(StateHolder stateholder)
	{
		// The casts assume the holder's models have these types; only the control set is checked
		// for null, so a null model node or controller raises a NullPointerException at its first
		// use below.
		ControlSet controlset = (ControlSet)stateholder.get(componentKey);
		AppController appcontroller = (AppController)stateholder.get(valueKey);
		ModelNode modelnode = (ModelNode)stateholder.get(scopeKey);
		ContextValidator.requireNonNull(((Object)(controlset)));
		componentModel = controlset;
		// Each subpanel is cleared before it is filled, so loading again replaces the controls
		// rather than adding to them.
		warningPanel.removeAll();
		warningPanel.add(controlset.getCheckBox());
		summaryPanel.removeAll();
		summaryPanel.add(controlset.getFirstControl());
		summaryPanel.validate();
		// The second and third controls go into a new titled panel nested in the detail panel.
		JPanel jpanel = new ManagedPanel(new FormLayout());
		PortalLookAndFeel.applyTitle(((javax.swing.JComponent)(jpanel)), LocalizedText.performanceSinceSetupChange
			.join((new String[0])));
		jpanel.add(controlset.getSecondControl(), GridConstraints.create(0, 0, 1, 1, 1.0, 0.0, GridConstraints.WEST, GridConstraints.HORIZONTAL,
			new Insets(0, 0, 6, 0)));
		jpanel.add(controlset.getThirdControl(), (new GridConstraints(0, 1, (byte)0)).withInsets(new Insets(0,
			0, 0, 12)).build());
		detailPanel.removeAll();
		detailPanel.add(((java.awt.Component)(jpanel)), GridConstraints.create(0, 0, 1, 1, 1.0, 0.0, GridConstraints.WEST, GridConstraints.HORIZONTAL,
			new Insets(0, 0, 12, 0)));
		detailPanel.validate();
		// The publisher read by onModelChanged; it is bound with a ValidityListener on this panel.
		statusPublisher = SignalSource.primarySource(modelnode.getScope());
		dataHolder.bind(statusPublisher, this, new ValidityListener(this));
		// The spacer panel is cleared and later receives the visibility panel holding the warning
		// checkbox.
		spacerPanel.removeAll();
		JPanel jpanel1 = spacerPanel;
		VisibilityPanel visibilitypanel = new VisibilityPanel();
		CheckBoxField checkboxfield = new CheckBoxField(LocalizedText.enableBufferSlipWarning.join((new String[0])),
			(String)null);
		Scope modelsource2 = modelnode.getScope();
		ValueSource2 valuesource2_1 = SignalSource.secondarySource(modelsource2);
		checkboxfield.setMnemonicChar('u');
		JComponent jcomponent = visibilitypanel.getPanel();
		JComponent jcomponent1 = checkboxfield.getComponent();
		jcomponent.add(jcomponent1);
		// The checkbox component starts hidden.
		jcomponent1.setVisible(false);
		PublisherSource publishersource = appcontroller.getPublisherSource();
		ContextId contextid = HierarchyResolver.resolve(modelnode).getContextId();
		// The status definition's list gets an override entry in falsePublisher's column.
		OverrideTable overridetable = new OverrideTable(modelsource2.queryList((new ObjectDef[] { MibDefinitions.statusDefinition })));
		overridetable.putOverrideWith(falsePublisher, MibDefinitions.statusDefinition, new IntWrapper());
		ValueSource2 valuesource2_2 = SynchChannels.channelValue(new Scope(publishersource, ContextId.terminal));
		// The terminal's channel value is converted by StatusCodeConverter and then joined with
		// the overridden list.
		ConvertedValue convertedvalue = new ConvertedValue(valuesource2_2, new StatusCodeConverter(this));
		ValueSource2 valuesource2_3 = ValueJoiner.join(convertedvalue, new RowList2(overridetable, falsePublisher));
		ValueSource2 valuesource2_4 = SignalSource.secondarySource(modelsource2);
		// The visibility panel follows the logical AND of that joined value and the scope's
		// secondary source.
		visibilitypanel.bind(new FunctionPublisher(new LogicalAnd(), valuesource2_3, valuesource2_4));
		// The commit-failed value is resolved, detached, for the node's context id with
		// DottedValue(0).
		ValueSource2 resolvedvalue = publishersource.resolve(ResourceRequest.ofContextDetached(contextid,
			MibDefinitions.commitFailedDefinition, new DottedValue(0)));
		ToggleValueBinding togglevaluebinding = new ToggleValueBinding(this, valuesource2_1, resolvedvalue);
		// ToggleValueBinding works on the commit-failed value and the secondary source, and the
		// checkbox is bound to its result together with the secondary source.
		checkboxfield.bindWithOptions(new FunctionPublisher(togglevaluebinding, resolvedvalue, valuesource2_1),
			valuesource2_1);
		jpanel1.add(visibilitypanel.getPanel());
		// This runs last because onModelChanged needs componentModel and statusPublisher, both set
		// above.
		restoreState(stateholder);
	}

	/**
	 * Follows the models taken from the holder, as the panel follows a registry of them, and is told
	 * the current state of each.
	 */
	private void restoreState(StateHolder stateholder)
	{
		ModelRegistry2 registry = new ModelRegistry2();
		FetchRequest[] keys = createItems();
		for (int i = 0; i < keys.length; i++)
			if (stateholder.get(keys[i]) instanceof ValidatedModel)
				registry.register(keys[i], null, (ValidatedModel)stateholder.get(keys[i]));
		subscribe(registry);
		ValidatedModel[] models = registry.getModels();
		for (int i = 0; i < models.length; i++)
			onModelChanged(models[i], new ModelEvent(models[i], "restore"));
	}

	public void onModelChanged(ModelChangeNotifier modelchangenotifier, ModelEvent modelevent)
	{
		// The null and availability checks come first, so getValue is read only from an available
		// publisher. Example: a checked model and an available publisher reporting true show the
		// three panels and hide the message; an unavailable publisher shows only the message.
		boolean flag = statusPublisher != null && statusPublisher.isAvailable()
			&& ((Boolean)statusPublisher.getValue()).booleanValue();
		boolean flag1 = componentModel.isChecked() && flag;
		warningPanel.setVisible(flag1);
		summaryPanel.setVisible(flag1);
		detailPanel.setVisible(flag1);
		emptyMessage.setVisible(!flag1);
	}

	protected void onVisibilityChanged(boolean flag)
	{
		super.onVisibilityChanged(flag);
		// Only the enabled state follows the panel's visibility; what onModelChanged showed stays
		// shown.
		warningPanel.setEnabled(flag);
		detailPanel.setEnabled(flag);
		summaryPanel.setEnabled(flag);
	}

	static
	{
		// Built once when the class loads, before any instance calls createItems.
		componentKey = new FetchRequest(ModelId.tributaryPerformanceViewModel, ProtectionMode2.MODE_TWO);
		valueKey = new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE);
		scopeKey = new FetchRequest(ModelId.logicalComponentInfoModel, ProtectionMode2.MODE_TWO);
		falsePublisher = new NamedColumn(false);
	}
}
