/*
 * Builds a view where a combo selects a module, a status panel reports whether that module is
 * available, and a card panel switches between the module's content and warning labels. The
 * constructor binds publishers to panels through ShowingBinder objects with helper listeners such
 * as StatusCardUpdater, ContextViewRefresher and VisibilityUpdater3. showNode records the screen
 * being shown, and onModelChanged forwards it with the current selection to every registered
 * ConfigChangeListener. After that, onModelChanged re-registers the combo listener. The static
 * methods at the end give helper classes in the package access to the private availability check,
 * the status update and the selection handling.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import portal.publishers.BooleanOrOperator;
import portal.publishers.LazyPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherDialogs;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.ActionDispatcher2;
import unnamed.ActionEventMulticaster;
import unnamed.AppController;
import unnamed.BaseAction;
import unnamed.ChangeHandler;
import unnamed.ConditionSpec;
import unnamed.ConfigPanel3;
import unnamed.ContextCollector;
import unnamed.ContextPanel;
import unnamed.ContextSearchRule;
import unnamed.ContextSource;
import unnamed.ContextValidator;
import unnamed.EventGroup;
import unnamed.Factories;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.GuiManager;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.PanelFactory;
import unnamed.ProtectionInfo;
import unnamed.ProtectionMode2;
import unnamed.PublisherBuilder;
import unnamed.PublisherDelegate;
import unnamed.Scope;
import unnamed.ScreenIdentifier;
import unnamed.SlotProtectionManager;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import unnamed.ValueEvaluator;
import unnamed.ViewHost;

import wmt.common.framework.ContextId;
import wmt.common.framework.IconLabel;
import wmt.common.framework.LabeledIcon;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelNode;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

/**
 * Displays plugin view content
 */
public final class PluginConfigView extends ContextPanel implements ViewHost {
    private static final FetchRequest _F = new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE);
    /**
     * This one array is shared by every instance and returned by every getDefaultActions call, so
     * callers must not modify it.
     */
    private static final FetchRequest[] _FA = new FetchRequest[] {_F};
    /**
     * A static registry filled by registerOwner and keyed by module type. All views share it, and
     * a later registration for a type replaces the earlier plugin.
     */
    static final Map _B = new HashMap();
    /**
     * Collects the listeners added through addActionListener and attachTo.
     */
    final ActionEventMulticaster _AEM = new ActionEventMulticaster();
    final String _S;
    /**
     * Only showNode assigns this field. onModelChanged reads its name for every registered view,
     * so showNode must run before a change notification reaches a non-empty view set.
     */
    private ScreenIdentifier _UD;
    final CardLayout _CL = new CardLayout();
    /**
     * A card panel with three cards named in the constructor: the content card, which holds _P2,
     * and two warning labels.
     */
    final JPanel _P = new JPanel(_CL);
    private final JLabel _L = new JLabel(Messages.moduleTypeUndetermined.join() + " " +
                                         EventGroup.FPGA_UNAVAILABLE.getLabel(),
                                         Icons.UNAVAILABLE.getIcon(), JLabel.LEFT);
    final JPanel _P2 = new JPanel();
    final ShowingBinder _UFP = new ShowingBinder();
    private final ShowingBinder _UMP = new ShowingBinder();
    /**
     * The status panel that updateAvailability refreshes for the current module. It is the only
     * component in _V.
     */
    final DisabledComponentView _MCP = new DisabledComponentView(this, LocalizedText.selectedModuleMissing.join(), 
                                                         Icons.MISSING);
    final JComponent _JC = PanelFactory.createOpaqueCenterPanel(_MCP);
    /** The module status panel that the status view shows or hides. */
    final JComponent moduleEditor = _JC;
    private final JPanel _JP = new JPanel();
    final JLabel _JLabel = new JLabel();
    private final ValidityGroup _V = new ValidityGroup();
    final ConfigPanel3 _CPM;
    final ContextSearchRule _GR;

    /**
     * Selects the slot state that checkAvail requires: ODU for needOdu, ring for needStatus, and
     * no condition for any other value.
     */
    private final RefreshNeed _RN;
    private final AppController _HC;
    final SlotProtectionManager _LCF;
    final JLabel _JLW = new JLabel(LocalizedText.noApplicableModules.join(),
                                   Icons.NOTICE.getIcon(), JLabel.LEADING);
    final JLabel _VL = new JLabel("", Icons.NOTICE.getIcon(), JLabel.LEADING);
    final Factories _MC;
    final ValueSource2 _GCA;
    Runnable _PR;
    /**
     * Views added by addView. This is a set, so adding the same view twice keeps one entry.
     */
    private final Set _NP = new HashSet();
    final JPanel _P3 = new JPanel(new BorderLayout());
    ValueSource2 _CSL;
    LazyPublisher _LP;
    /**
     * When true, _CSL is ConditionSpec.EMPTY instead of a publisher built from the combo model.
     */
    final boolean _LS;
    private final ShowingBinder _PMCP = new ShowingBinder();
    /**
     * refreshModule adds this to the combo and onModelChanged removes it, so the two calls keep a
     * single registration.
     */
    private ChangeHandler comboListener;

    /**
     * Creates a new panel
     * @param controller The host controller
     * @param scope The scope
     * @param name The name
     * @param rule The context search rule
     */
    public PluginConfigView(final AppController controller, final Scope scope, String name,
            ContextSearchRule rule) {
        // Passes LS as false and needOdu, so a slot counts as available only while its state is
        // ODU.
        this(controller, scope, name, rule, false, RefreshNeed.needOdu);
    }

    /**
     * Register plugins to be used for several module types
     * @param plugin The owner of the plug-in
     * @param types The associated types
     */
    public static void registerOwner(final ValueEvaluator plugin, final UnitType... types) {
        // With no types given, the map is left unchanged.
        for (final UnitType type : types) {
            _B.put(type, plugin);
        }
    }

    /**
     * Constructs a new panel
     * @param HC The host controller
     * @param I The scope
     * @param S The name
     * @param CI The context search rule
     * @param LS True if the selection publisher is left empty
     * @param RN The state that slots are checked for
     */
    public PluginConfigView(AppController HC, Scope I, String S, ContextSearchRule CI, boolean
            LS, RefreshNeed RN) {
        // If no action is found for the name, the generic module name is used. Otherwise the
        // action's name is formatted in. Either way a trailing space is appended before the text
        // goes into _JLabel.
        final BaseAction _A = ActionDispatcher2.getInstance().findAction(S);
        final String C = (_A == null ? Messages.noModuleName.join() : Messages.moduleName
                .format(_A.getName())) + " ";

        this._HC = HC;
        this._LS = LS;
        this._RN = RN;

        ContextValidator.requireNonNull(S, CI);

        _LCF = SlotProtectionManager.getInstance(I);
        _MC = Factories.forScope(I);
        _S = S;
        _CPM = new ConfigPanel3(I, CI);

        final ValueSource2 _CC = _CPM.getFilterModel();
        _GCA = ContextCollector.createPublisher(I);

        _GR = CI;

        // The default card. Because _P2 sits inside it, the content can be hidden while this card
        // is still shown.
        final JPanel _P4 = new JPanel(new BorderLayout());

        //	Create a card panel so that each state can be associated with an appropriate label
        _P.add(_P4, "FPGA_NOT_MISSING");
        _P.add(PanelFactory.createNorthPanel(_L), "FPGA_MISSING");
        _P.add(PanelFactory.createNorthPanel(_VL), "LICENCE_MISSING");

        //	Add the content panel to the card layout's default card
        _P4.add(_P2);

        //	Set the visibility of the module warning label

        _JLW.setVisible(false);

        ValueSource2 model = _CPM.getModel();
        if (LS)
        {
            _CSL = ConditionSpec.EMPTY;
        }
        else
        {
            _CSL = PublisherBuilder.build(I, ContextSource.createContext(model));
        }
            
        // A lazy provider for the content source. It is bound with _CSL to the card panel below.
        _LP = new LazyPublisher(new ContextValueProvider(this, model, I));

        // Binds _MC and the combo model together to one ContextChangeListener, with this view as
        // the bound component.
        _PMCP.bindAllValues(new PublishedValue2[] {_MC, model}, this, new
                ContextChangeListener(this, model));

        final ShowingBinder binder = new ShowingBinder();

        binder.bindAll(new Observable[] {_LP, _CSL}, _P, new StatusCardUpdater(this));

        // Starts hidden, and no method in this class sets it visible again.
        _P2.setVisible(false);

        _UMP.bind(model, _JP, new ContextViewRefresher(this, model, I));

        // Any of these four sources, including the filter model, is bound to the same
        // VisibilityUpdater3 on the content holder.
        _UFP.bindAll(new Observable[] {_MC, _LCF, model,
                    _CC
                }, _JP, new
                VisibilityUpdater3(this, _CC, model));

        // Enabling the group once here leaves setActive to control only its visibility.
        this._V.addComponent(this._MCP);
        this._V.setEnabled(true);

      // initialize view
        setName("PluginConfigView");
        _JP.setLayout(new BorderLayout());
        _JP.add(_P, BorderLayout.CENTER);
        _P2.setLayout(new BorderLayout());

        _JLabel.setText(C);
        _JLabel.setName(getName() + "ModuleLabel");
        _JLabel.setToolTipText(LocalizedText.selectedModuleF9.join());
        _JLabel.setLabelFor(_CPM);

        _CPM.setRequestFocusEnabled(true);
        _CPM.setToolTipText(LocalizedText.selectedModuleF9.join());
        _CPM.setName("ModuleCombo");

        // This must be created before refreshModule runs, because refreshModule registers this
        // field on the combo and would otherwise register null.
        comboListener = new ContextEventListener(this);

        // Register for selection notifications
        refreshModule();

      // layout view components
        setLayout(new FormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        // The notice label spans every remaining column of the first row. It stays hidden from the
        // earlier setVisible call.
        add(_JLW, new GridLayoutConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(16, 6, 0, 0), 0, 0));
        // Label and combo panel
        final JPanel _CP = new JPanel(new FormLayout());
        _CP.add(_JLabel, new GridConstraints(0, 0, (byte) 0).withGap().build());
        _CP.add(_CPM, new GridConstraints(1, 0, (byte) 0).build());
        _CP.add(new SpacerPanel(), new GridConstraints(2, 0, (byte) 0).fillRow().build());
        add(_CP, new GridConstraints(0, 1, (byte) 0).anchorLeft().build());

        add(_P3, new GridConstraints(1, 1, (byte) 0).weightX().anchorRight().build());
        // The status panel spans three columns with a 12 pixel gap below it. It has no weight, so
        // it keeps its preferred height.
        add(_JC, new GridLayoutConstraints(0, 2, 3, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 12, 0), 0, 0));
        // The content holder has weight 1.0 in both directions, so it takes the space the other
        // rows leave.
        add(_JP, new GridLayoutConstraints(0, 3, 3, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
    }

    protected final ValueSource2 createContentSource(final Scope scope) {
        return PublisherDelegate.chainIfLazy(scope, 
            new FpgaUnavailableFactory(this), new BooleanOrOperator());
    }

    /**
     * Recursive check. A protection context counts as available only if its protection is enabled
     * and either its plan is active or its second or third key is available. A slot depends on
     * _RN, and every other context counts as available. For example, a protected context with an
     * inactive plan whose second key is a slot in the ODU state returns true under needOdu.
     */
    private boolean checkAvail(ContextId C) {
        if (C.isProt()) {
            final ProtectionInfo m;
            if ((m = _LCF.getProtectionInfo2(C)).isEnabled()) {
                return m.getPlan().isPlanActive() || checkAvail(m.getSecondKey()) ||
                        checkAvail(m.getThirdKey());
            } else {
                return false;
            }
        } else if (C.isSlot()) {
            if (_RN == RefreshNeed.needOdu) {
                // Every RefreshNeed other than needOdu and needStatus skips both checks and
                // reaches the final true.
                return _MC.getInfo(C).getState().isOdu();
            } else if (_RN == RefreshNeed.needStatus) {
                return _MC.getInfo(C).getState().isRing();
            }
        }
        return true;
    }

    protected final FetchRequest[] getDefaultActions() {
        return _FA;
    }

    public final void handleEvent(final EventObject event) {
        // Forwards every event unchanged to the inherited bindContext.
        bindContext(event);
    }

    public final void onModelChanged(final ModelChangeNotifier obj,
                                     final ModelEvent event) {
        // The combo listener is detached while views are notified and is added back by
        // refreshModule at the end.
        _CPM.removeListener(comboListener);

        // The views are copied into a list first, so a view can call addView or removeView from
        // onChange without breaking the loop.
        for (final ConfigChangeListener view : new ArrayList<ConfigChangeListener>(_NP)) {
            view.onChange(new ScreenIdentifier(_UD.getName(), _CPM.getSelection()));
        }

        refreshModule();
    }

    protected final void setActive(boolean selected) {
        super.setActive(selected);
        // The status panel's group is visible only while this view is active.
        _V.setVisible(selected);
    }

    private void refreshModule() {
        // The selection is read after the listener is attached. A null selection leaves the status
        // panel as it was.
        _CPM.addListener(comboListener);

        // Update availability for the selected module
        final ContextSource S = _CPM.getSelection();

        if (S != null) {
            updateAvailability(S.getContextId());
        }
    }

    /**
     * Replaces whatever _P2 held before with this panel. When scroll is true the panel is wrapped
     * in a borderless scroll pane. The visibility of _P2 is not changed.
     */
    public final void setComponentEnabled(final Component panel,
                                          final boolean scroll) {
        _P2.removeAll();

        if (scroll) {
            final JScrollPane scrollPane = new JScrollPane(panel);

            _P2.add(scrollPane, BorderLayout.CENTER);
            scrollPane.setBorder(null);
        } else {
            _P2.add(panel, BorderLayout.CENTER);
        }

        // After removeAll and add on a container that may already be shown, validate lays out the
        // new child and repaint draws it.
        _P2.validate();
        _P2.repaint();
    }

    public final void showNode(final ScreenIdentifier node) {
        // Stored first, so onModelChanged can use the node's name even while the task below is
        // still running.
        _UD = node;
        final ContextSource view = createView(node);
        // The default rule is looked up in a new Scope built from the host controller's publisher
        // source, not in this view's scope.
        final PublishedValue2 rule = _GR.getDefaultRule(new Scope(_HC.getPublisherSource()));
        final ContextUpdateTask task = new ContextUpdateTask(this, rule, view, node);
        
        PublisherDialogs.showTask(this, task, false);
    }
    
    protected static Object[] getNodePath(final ScreenIdentifier node) {
        // A null node, or data that is not a ScreenPathEntry, yields an empty array instead of
        // null.
        if ((node != null) && (node.getData() instanceof ScreenPathEntry)) {
            return ((ScreenPathEntry) node.getData()).getPath().toArray();
        }
        
        return new Object[0];
    }

    public final void addView(final ConfigChangeListener view) {
        // The assertion only runs with assertions enabled. A duplicate view is ignored by the set.
        assert view != null;

        _NP.add(view);
    }

    public final void removeView(final ConfigChangeListener view) {
        assert view != null;

        _NP.remove(view);
    }

    /**
     * Picks the details and the top-level flag for the status panel. A component with a missing
     * service state is top level. A context with no component shows the missing-module label. The
     * terminal context with no component shows no details at all.
     */
    private void updateAvailability(final ContextId S) {
        ModelNode C = null;
        try
        {
            // An IllegalArgumentException is caught and leaves C null, so an unknown context is
            // reported the same way as a missing component.
            C = _HC.getComponent(S);
        } catch (final IllegalArgumentException e)
        {
        }
        IconLabel ST;
        if ((C != null) && (C instanceof ModelNode))
        {
            ST = C.getAvailabilityDetails();
        } else
        {
            ST = new LabeledIcon(Icons.MISSING
                .getImage(), LocalizedText.selectedModuleMissing.join());
        }
        boolean topLevel = (C == null) || C.getServiceState().isMissing();
        // No details are shown for the terminal context without a component
        if ((C == null) && (S == ContextId.terminal)) {
            // The terminal case is checked by identity against ContextId.terminal and replaces the
            // missing-module label chosen above.
            ST = null;
            topLevel = true;
        }

        _MCP.updateStatus(ST, topLevel);
    }

    /**
     * Adds an action listener
     * @param IL The new listener
     */
    public final void addActionListener(final ActionListener IL) {
        _AEM.add(IL);
    }

    /**
     * Sends the screen events of this view to the GUI manager
     * @param manager The GUI manager that shows the screens
     */
    public final void attachTo(final GuiManager manager) {
        // The manager is registered as an ordinary action listener on _AEM.
        addActionListener(manager);
    }

    public final ContextSource createView(final ScreenIdentifier node) {
        // Resolves in order: a ScreenPathEntry is unwrapped to its screen, a ContextSource is
        // returned as it is, and a ContextId gets a new ContextSource with no unit type. The node
        // itself must not be null.
        Object S = node.getData();
        if (S instanceof ScreenPathEntry) {
            S = ((ScreenPathEntry)S).getScreen();
        }
        if (S instanceof ContextSource) {
            return (ContextSource) S;
        } else if(S instanceof ContextId) {
            return new ContextSource((ContextId) S, (UnitType)null);
        }
        
        // Any other data, including null, falls back to the combo's selection, which may itself be
        // null.
        return _CPM.getSelection();
    }

    /**
     * Enables the module label for the current selection and schedules a task for it
     */
    private void onSelectionChanged() {
        final ContextSource selection = _CPM.getSelection();
        // The module label is enabled only while something is selected.
        _JLabel.setEnabled(selection != null);
        _PR = new ContextSwitchTask(this, selection);
        // Each call replaces _PR with a new task. invokeLater runs it on the event thread after
        // the current event finishes.
        SwingUtilities.invokeLater(_PR);
    }

    /** Shows the availability of the module chosen for the context. */
    static void updateContext(final PluginConfigView view, final ContextId context) {
        view.updateAvailability(context);
    }

    /** Follows a new selection in the module combo. */
    static void refreshState(final PluginConfigView view) {
        view.onSelectionChanged();
    }

    /** True when the context's slot or protection group is available. */
    static boolean isContextAvailable(final PluginConfigView view, final ContextId context) {
        // Uses this view's RefreshNeed, so the same context can give different results in
        // different views.
        return view.checkAvail(context);
    }
}
