/*
 * A status bar panel: on the west a blinking status indicator fed from a polling status, next to a
 * summary holder with terminal and site names; on the east an indicator bar and a content panel,
 * each bound to its own publisher on the given scope. Models arrive through setSettings, loadState
 * and restoreState, which subscribes to them and replays each through onModelChanged. The east
 * side is shown only while all three models are valid and a user is logged in, and visibility
 * changes reuse the cached result of that check.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.BlinkingStatusIndicator;
import unnamed.ColorBinder;
import unnamed.ContextValidator;
import unnamed.EventPublisherFactory;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.IconTextPair;
import unnamed.Refreshable3;
import unnamed.MessageStrings;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.Scope;
import unnamed.ModelId;
import unnamed.MouseHandler2;
import unnamed.NamedDescribed;
import unnamed.PollingStatus;
import unnamed.ProtectionMode2;
import unnamed.StateHolder;
import unnamed.StateSource;
import unnamed.ValidityGroup;

import wmt.common.app.UserInfo;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.Severity;
import wmt.common.framework.SiteModel;
import wmt.common.framework.ValidatedModel;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

public final class ProblemIndicatorPanel extends ModelPanel
{
	private NamedDescribed primaryModel;
	private SiteModel secondaryModel;
	private wmt.common.framework.ValidatedModel tertiaryModel;
	/**
	 * Polled state; TitleUpdateTask is added as its listener in the constructor, and
	 * refreshIndicator copies its state, message and detail into problemList.
	 */
	final StateSource updateNotifier;
	final BlinkingStatusIndicator problemList;
	private final TerminalLabelHolder summaryPanel;
	final JLabel emptyLabel;
	final DisableAwarePanel indicatorBar;
	private final ShowingBinder indicatorHolder;
	private final ValidityGroup refreshSupport;
	private final FetchRequest statusKey;
	private final FetchRequest countKey;
	private final FetchRequest alertKey;
	/**
	 * Maps each Severity to an icon and text; the CLEARED entry uses the literal "Clear" where the
	 * others use the severity's label.
	 */
	Map actionsByCategory;
	private final Refreshable3 listener;
	private JPanel contentPanel;
	private final ShowingBinder dataHolder;
	private final Scope scopeSource;
	private MouseHandler2 mouseHandler;
	/**
	 * The last validity result from onModelChanged, kept so onVisibilityChanged can use it without
	 * reading the models.
	 */
	private boolean modelsValid;

	public ProblemIndicatorPanel(Scope modelsource2)
	{
		primaryModel = null;
		secondaryModel = null;
		tertiaryModel = null;
		updateNotifier = new PollingStatus();
		problemList = new BlinkingStatusIndicator();
		summaryPanel = new TerminalLabelHolder();
		emptyLabel = new JLabel();
		indicatorBar = new DisableAwarePanel(this);
		indicatorHolder = new ShowingBinder();
		refreshSupport = new ValidityGroup();
		statusKey = new FetchRequest(ModelId.identityModel, ProtectionMode2.MODE_ONE);
		countKey = new FetchRequest(ModelId.targetModel, ProtectionMode2.MODE_ONE);
		alertKey = new FetchRequest(ModelId.logicalComponentsModel, ProtectionMode2.MODE_ONE);
		listener = new TitleUpdateTask(this);
		dataHolder = new ShowingBinder();
		scopeSource = modelsource2;
		updateNotifier.addListener(listener);
		actionsByCategory = new HashMap();
		actionsByCategory.put(Severity.CLEARED, new IconTextPair(Icons.clearedIcon.createIcon(this, false),
			MessageStrings.actionText.join((new String[] { "Clear" }))));
		actionsByCategory.put(Severity.CRITICAL, new IconTextPair(Icons.criticalIcon.createIcon(this, false),
			MessageStrings.actionText.join((new String[] { Severity.CRITICAL.getLabel() }))));
		actionsByCategory.put(Severity.INDETERMINATE, new IconTextPair(Icons.indeterminateIcon.createIcon(this,
			false), MessageStrings.actionText.join((new String[] { Severity.INDETERMINATE.getLabel() }))));
		actionsByCategory.put(Severity.MAJOR, new IconTextPair(Icons.majorIcon.createIcon(this, false),
			MessageStrings.actionText.join((new String[] { Severity.MAJOR.getLabel() }))));
		actionsByCategory.put(Severity.MINOR, new IconTextPair(Icons.minorIcon.createIcon(this, false),
			MessageStrings.actionText.join((new String[] { Severity.MINOR.getLabel() }))));
		actionsByCategory.put(Severity.WARNING, new IconTextPair(Icons.warningIcon.createIcon(this, false),
			MessageStrings.actionText.join((new String[] { Severity.WARNING.getLabel() }))));
		// The summary label and the indicator bar are enabled and disabled together, and stay
		// disabled until onModelChanged finds all three models valid.
		refreshSupport.addComponent(TerminalLabelHolder.labelOf(summaryPanel));
		refreshSupport.addComponent(((java.awt.Component)(indicatorBar)));
		refreshSupport.setEnabled(false);
		contentPanel = new JPanel(new BorderLayout());
		// The content panel gets a one-pixel left line, the indicator bar none.
		contentPanel.setBorder(createSeparatorBorder(true));
		contentPanel.add(emptyLabel, "Center");
		// The hand cursor marks the label as clickable.
		ColorBinder.setCursorOrDefer(emptyLabel, Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		indicatorBar.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 0));
		indicatorBar.setBorder(createSeparatorBorder(false));
		indicatorBar.setToolTipText("Problem Indicators");
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(1, 4, 2, 4));
		JPanel jpanel = new JPanel(new FormLayout());
		jpanel.add(((java.awt.Component)(problemList.getComponent())), new GridLayoutConstraints(0, 0, 1, 1, 0.0,
			0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 4, 1), 0, 0));
		jpanel.add(TerminalLabelHolder.labelOf(summaryPanel), new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
		JPanel jpanel1 = new JPanel(new FormLayout());
		jpanel1.add(((java.awt.Component)(indicatorBar)), new GridLayoutConstraints(7, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(0, 0, 0, 0), 0, 0));
		jpanel1.add(contentPanel, new GridLayoutConstraints(8, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
			0, 0));
		// The status indicator and summary form the West side, the indicator bar and content panel
		// the East side.
		add(((java.awt.Component)(jpanel)), "West");
		add(((java.awt.Component)(jpanel1)), "East");
		// Both east panels start hidden until onModelChanged or onVisibilityChanged shows them.
		indicatorBar.setVisible(false);
		contentPanel.setVisible(false);
		// The content panel is bound to a buffered publisher and the indicator bar to a local one,
		// both made from the same scope, each with its own updater.
		ValueSource2 valuesource2 = EventPublisherFactory.createBufferedPublisher(scopeSource);
		dataHolder.bind(valuesource2, ((java.awt.Component)(contentPanel)), new StatusIconUpdater(
			this, valuesource2));
		ValueSource2 valuesource2_1 = EventPublisherFactory.createLocalPublisher(scopeSource);
		indicatorHolder.bind(valuesource2_1, ((java.awt.Component)(indicatorBar)), new LabelListUpdater(
			this, valuesource2_1));
		// mouseHandler has no value yet at this point, so the handler is always built here and
		// attached only to emptyLabel.
		if(mouseHandler == null)
		{
			mouseHandler = new MouseHandler2(null, new TableMouseHandler(new ContextMenuHandler(this, scopeSource
				.getManager(), ContextMenuHandler.defaultTabNames)));
			emptyLabel.addMouseListener(mouseHandler);
		}
	}

	protected FetchRequest[] createItems()
	{
		// The order status, count, alert matches the casts in loadState; setSettings and
		// restoreState both walk this array.
		return (new FetchRequest[] { statusKey, countKey, alertKey });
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
		NamedDescribed nameddescribed = (NamedDescribed)stateholder.get(statusKey);
		SiteModel sitemodel = (SiteModel)stateholder.get(countKey);
		wmt.common.framework.ValidatedModel componentmodel = (wmt.common.framework.ValidatedModel)stateholder
			.get(alertKey);
		// All three are checked before any field is set, and the fields must be set before
		// restoreState, because onModelChanged reads every one of them.
		ContextValidator.requireNonNullElements(new Object[] { nameddescribed, sitemodel,
			componentmodel });
		primaryModel = nameddescribed;
		secondaryModel = sitemodel;
		tertiaryModel = componentmodel;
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
		// Example: a valid primary and secondary with an invalid tertiary give false, which
		// disables the group and hides both east panels whatever the login state.
		boolean flag = primaryModel.isModelValid() && secondaryModel.isModelValid()
			&& tertiaryModel.isModelValid();
		modelsValid = flag;
		refreshSupport.setEnabled(flag);
		indicatorBar.setVisible(flag && UserInfo.current().isLoggedIn());
		contentPanel.setVisible(flag && UserInfo.current().isLoggedIn());

		// Only a change from the primary or secondary model while it is valid updates the summary
		// text; an invalid model leaves the last text in place, and tertiary changes affect only
		// visibility.
		if(modelchangenotifier == primaryModel)
		{
			if(primaryModel.isModelValid())
			{
				// The terminal name comes from reportFailure() and the second value from
				// getTooltip().
				TerminalLabelHolder.setTerminalName(summaryPanel, primaryModel.reportFailure());
				TerminalLabelHolder.setIpAddress(summaryPanel, primaryModel.getTooltip());
				return;
			}
		}
		else if(modelchangenotifier == secondaryModel && secondaryModel.isModelValid())
		{
			TerminalLabelHolder.setSiteName(summaryPanel, secondaryModel.getSiteName());
			return;
		}
	}

	protected void onVisibilityChanged(boolean flag)
	{
		super.onVisibilityChanged(flag);
		refreshSupport.setVisible(flag);
		// The cached validity is used here, while login is checked again on every call.
		indicatorBar.setVisible(flag && modelsValid && UserInfo.current().isLoggedIn());
		contentPanel.setVisible(flag && modelsValid && UserInfo.current().isLoggedIn());
	}

	private static CompoundBorder createSeparatorBorder(boolean flag)
	{
		// A true flag adds a one-pixel left line in the look and feel's "SecondaryTwo" colour;
		// both variants pad six pixels left and right.
		return BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, flag ? 1 : 0, 0,
			0, PortalLookAndFeel.colorOf("SecondaryTwo")), BorderFactory.createEmptyBorder(0, 6, 0,
			6));
	}

	/**
	 * Delegates to refreshIndicator.
	 */
	static void doRefreshIndicator(ProblemIndicatorPanel panel)
	{
		refreshIndicator(panel);
	}

	// pushes the current polled state into the status indicator
	static void refreshIndicator(ProblemIndicatorPanel panel)
	{
		panel.problemList.updateStatus(panel.updateNotifier.getState(), panel.updateNotifier.getMessage(),
			panel.updateNotifier.getDetail());
	}
}
