/*
 * Lays out two ChannelPanels. The top one sits in a card container that swaps to a blank, disabled
 * placeholder while this panel is disabled, and the bottom one sits in a vertically scrolling
 * pane. The constructor derives publishers from the scope: primaryValue, computed from the
 * selection in publishedValue, feeds the top panel, and secondaryValue, computed from the
 * protection manager, factories, display rule and default rule value, feeds the bottom one.
 * filterValue is then derived from secondaryValue and the display rule. Registered ChangeHandlers
 * are kept without duplicates and are called by notifyListeners.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import portal.publishers.BindingSupport;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.ui.widgets.DropdownWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ItemFilter;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.TableMouseHandler;

/** Shows a top channel panel, or a blank view while disabled, next to a
 * scrollable bottom channel panel. */
public final class ConfigPanel3 extends ManagedPanel {
	public ConfigPanel3(final Scope publisher,
			final ContextSearchRule searchRule) {
		super(new FormLayout());
		this.protectionManager = SlotProtectionManager.getInstance(publisher);
		this.factories = Factories.create(publisher);
		this.collectedValue = ContextCollector.createPublisher(publisher);
		this.ruleValue = searchRule.getDefaultRule(publisher);
		// The field initializer has already added the selected and titled options, since it runs
		// before this body. The top panel gets these options, and the bottom panel gets their
		// withoutExpandable() form.
		layoutConstraints = (layoutConstraints.withBehavior(searchRule,
				ruleValue, protectionManager, factories));

		// publishedValue, binder, treeBinder and both hubs are set by field initializers, so they
		// already exist here even though they are declared further down.
		binder.bind(publishedValue, this,
				new ContextSelectionWatcher(this));

		final ValueSource2 displayRule = PublisherFactory2
				.createPublisher(publisher);

		this.primaryValue = new FunctionPublisher(
				new ContextLookupFunction2(this), publishedValue,
				protectionManager, factories);

		// Feeds the bottom panel
		this.secondaryValue = new FunctionPublisher(new ContextQueryFunction(
				this, searchRule, displayRule),
				(PublishedValue2[]) CollectionUtils.removeNulls(new PublishedValue2[] {
						protectionManager, factories, displayRule, ruleValue }));

		this.filterValue = new FunctionPublisher(
				new FilterPredicateFunction(this, displayRule), secondaryValue,
				displayRule);
		// Changes in any of these sources go to one ContextChangeHandler holding the search rule.
		// The array first passes through CollectionUtils.removeNulls.
		treeBinder.bindAll((Observable[])CollectionUtils.removeNulls(new Observable[] { protectionManager, factories,
				publishedValue, displayRule, collectedValue, ruleValue }),this,new ContextChangeHandler(this,searchRule));

		sizeHelper = new TableMouseHandler();
		sizeHelper.disableDoubleClick(false);
		topPanel = new ChannelPanel(publisher, primaryValue,

		new Context(topHub), layoutConstraints);
		this.bottomPanel = new ChannelPanel(publisher, secondaryValue,
				new Context(bottomHub), layoutConstraints.withoutExpandable());
		topHub.addChangeListener(new HubChangeListener(this, topHub));
		bottomHub.addChangeListener(new HubChangeListener(this, bottomHub));

		this.scrollPane = new PreferredSizeScrollPane(this,
				PanelFactory.createPositionedPanel(bottomPanel.getView(), "West"));

		// The pane never scrolls sideways, moves 30 pixels per unit step and has no border. The
		// DropdownWidget wraps it, and the widget's host, not the pane, is what gets added to the
		// layout.
		this.scrollPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scrollPane.getVerticalScrollBar().setUnitIncrement(30);
		this.scrollPane.setBorder(null);
		this.scrollHolder = new DropdownWidget(this.scrollPane, this);

		blankView
				.setBackground(PortalLookAndFeel.colorNamed("SecondaryTwo"));
		final RoundedBorder border = new RoundedBorder(3);
		border.setBorderColor(Color.GRAY);
		blankView.setBorder(border);
		blankView.setEnabled(false);
		blankView.setPreferredSize(LayoutOptions.DEFAULT_SIZE);
		// These card names must match the strings used in setEnabled, or CardLayout.show finds no
		// card and the view does not switch.
		cardContainer.setLayout(cardLayout);
		cardContainer.add(topPanel.getView(), "TopContainer");
		cardContainer.add(blankView, "BlankComponent");
		cardContainer.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(), BorderFactory
						.createEmptyBorder(2, 0, 3, 0)));
		// The card container sits at 0,0, anchored north-west with no fill. The scroll holder sits
		// at 1,0, anchored south-east and stretched vertically.
		add(cardContainer, 
				new GridLayoutConstraints(0, 0, 1,1,0.0,0.0,GridBagConstraints.NORTHWEST,
						GridBagConstraints.NONE, new Insets(0,0,0,0), 0,0 ));
		add(scrollHolder.getHost(), 
				new GridLayoutConstraints(1, 0, 1,1,0.0,0.0,GridBagConstraints.SOUTHEAST,
						GridBagConstraints.VERTICAL, new Insets(0,0,0,0), 0,0 ));
		WindowUtils.install(this, java.awt.event.KeyEvent.VK_F9, new OwnerActionListener(
				this));
	}

	final PublishedValue publishedValue = new BindingSupport();

	final ChannelPanel topPanel;
	private final ChannelPanel bottomPanel;

	private LayoutOptions layoutConstraints = new LayoutOptions()
			.withSelected().withTitled();

	final DropdownWidget scrollHolder;
	
	final Factories factories;

	private final JScrollPane scrollPane;

	/**
	 * Adds a listener only once. contains compares with equals, so a handler equal to one already
	 * registered is not added again.
	 */
	public final void addListener(final ChangeHandler listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final void removeListener(final ChangeHandler listener) {
		listeners.remove(listener);
	}

	/**
	 * A null source is ignored; any other source is passed to publishedValue.matches.
	 */
	public final void setSelection(final ContextSource contextSource) {
		if (contextSource != null) {
			publishedValue.matches(contextSource);
		}
	}

	final ValueSource2 secondaryValue;

	private final InteractionHub topHub = new InteractionHub(
			Messages.selectedLabel.join(new String[0]));
	private final InteractionHub bottomHub = new InteractionHub(
			LocalizedText.updateRequired.join(new String[0]));

	final List listeners = new ArrayList();
	final PublishedValue2 ruleValue;
	final SlotProtectionManager protectionManager;
	final ShowingBinder treeBinder = new ShowingBinder();
	final ValueSource2 collectedValue;
	private FunctionPublisher filterValue;
	private final ValueSource2 primaryValue;
	private final ShowingBinder binder = new ShowingBinder();
	private JPanel cardContainer = new JPanel();

	private CardLayout cardLayout = new CardLayout();

	private JComponent blankView = new JPanel();
	private TableMouseHandler sizeHelper;

	/**
	 * Besides enabling or disabling the panel, this shows the top panel's card when enabled and
	 * the blank placeholder when disabled.
	 */
	public final void setEnabled(final boolean newValue) {
		super.setEnabled(newValue);
		if (newValue) {
			cardLayout.show(cardContainer, "TopContainer");
		} else {
			cardLayout.show(cardContainer, "BlankComponent");
		}
	}

	/**
	 * Returns null whenever publishedValue is not editable, so a null result does not by itself
	 * mean nothing is selected.
	 */
	public final ContextSource getSelection() {
		if (publishedValue.isEditable()) {
			return (ContextSource) publishedValue.getValue();
		}
		return null;
	}

	public final ValueSource2 getModel() {
		return publishedValue;
	}

	public final ValueSource2 getFilterModel() {
		return filterValue;
	}

	/** Tells every registered listener about a change. */
	void notifyListeners() {
		// Handlers must not add or remove listeners inside onChange, because the for-each over the
		// ArrayList would then throw ConcurrentModificationException.
		for (final Object listener : listeners) {
			((ChangeHandler) listener).onChange();
		}
	}

	/** Builds a filter of the targets of those display rule entries that the
	 * search rule resolves. */
	ItemFilter buildFilter(final ContextSearchRule searchRule,
			final ValueSource2 displayRule) {
		// Targets keep the display rule's order, and a target listed twice is added twice. An
		// empty rule list gives a filter with no targets.
		final List matches = new ArrayList();
		// The display rule must hold a List of HierarchyNode values.
		for (final Object entry : (List) displayRule.getValue()) {
			final HierarchyNode ruleEntry = (HierarchyNode) entry;
			if (searchRule.findMatch(ruleEntry.getTarget(), protectionManager,
					factories, ruleValue) != null) {
				matches.add(ruleEntry.getTarget());
			}
		}
		return new ListItemFilter(matches, false);
	}

}
