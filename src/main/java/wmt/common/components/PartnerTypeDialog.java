/*
 * Builds a dialog, parented to MainFrame.getInstance(), in which the user picks a protection type
 * and a partner context for the context it was opened with, then confirms. Slots are grouped into
 * types by groupByType and listed in typesList. For the selected type, findMatchingUsers collects
 * the other contexts whose entry in an ownership map claims one of that type's slots, and
 * refreshPartnerList narrows partnerList to them. filteredTypes is derived from partnerSelection,
 * typeSelection, partnerSource and an aggregate publisher; it sets whether OK is enabled and
 * supplies the type OK acts on. OK runs a ModelLoadTask and then a CloseTask.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import portal.publishers.ChainedRunnable;
import portal.publishers.ConstantValue;
import portal.publishers.LazyPublisher;
import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.ChannelPanel;
import unnamed.CircuitFilter;
import unnamed.Context;
import unnamed.ContextFilter;
import unnamed.ContextSearchRule;
import unnamed.EscapeCloseDialog;
import unnamed.Factories;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.InteractionHub;
import unnamed.LabelPanel2;
import unnamed.LayoutOptions;
import unnamed.LogicalComponentViewContainer;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Mapping;
import unnamed.Messages;
import unnamed.ModelLoadTask;
import unnamed.PairConflictOperator;
import unnamed.PublisherFactory7;
import unnamed.Scope;
import unnamed.ServiceBundle;
import unnamed.SlotProtectionManager;
import unnamed.SpacerPanel;
import unnamed.TypeEntry;

import wmt.common.framework.ContextId;
import wmt.common.framework.ConfigEntry;
import wmt.common.gui.utilities.WindowUtils;

public final class PartnerTypeDialog extends EscapeCloseDialog {
    private LayoutOptions layoutOptions;
    final LogicalComponentViewContainer partnerList;
   JLabel statusLabel;
   JList typesList;
   private JLabel typesLabel;
   private LabelPanel2 helper;
    JLabel partnerLabel;
    JTextArea descriptionArea;
    private final portal.ui.widgets.ActionButton okButton;
    private JButton cancelButton;
    private JPanel buttonPanel;
    private JPanel typesPanel;
    private JPanel partnerPanel;
    private JPanel descriptionPanel;
    /**
     * The context the dialog was opened for. isAccessible never counts it as a partner, and it
     * also seeds the framework scopes, the OK task and the protection panel's filter.
     */
    private final ContextId currentUser;
    private JScrollPane partnerScrollPane;
    private ChannelPanel protectionPanel;
    private final SlotProtectionManager settings;
    private final Factories session;
    private final ShowingBinder typeBinder;
    final ShowingBinder partnerBinder;
    /**
     * refreshPartnerList reads this to keep an earlier partner selected while that partner still
     * matches the chosen type, and the OK task receives it as the chosen partner.
     */
    final portal.publishers.PublishedValue partnerSelection;
    final portal.publishers.PublishedValue typeSelection;
    /**
     * Recomputed by EnabledItemFinder whenever partnerChoice, typeSelection, partnerSource or the
     * aggregate publishes. TypeEntry turns it into both the OK button's enabled flag and the type
     * handed to the OK task.
     */
    final ValueSource2 filteredTypes;
    final ValueSource2 partnerSource;
    final ShowingBinder selectionBinder;

    public PartnerTypeDialog(Scope scope, ContextId contextId) {
        super(MainFrame.getInstance(), Messages.partnerTypeDialogTitle.format(new String[0]), true);
        this.layoutOptions = new LayoutOptions().withIconLabel().withTitled().withoutExpandable();
        this.statusLabel = new JLabel();
        this.typesList = new JList<>();
        this.typesLabel = new javax.swing.JLabel(LocalizedText.protectionTypeColonLower.join(new String[0]));
        this.helper = new LabelPanel2();
        this.partnerLabel = new javax.swing.JLabel();
        this.descriptionArea = new javax.swing.JTextArea();
        this.okButton = new portal.ui.widgets.ActionButton(LocalizedText.ok, 'o');
        this.cancelButton = new javax.swing.JButton(Messages.cancel.format(new String[0]));
        this.buttonPanel = new javax.swing.JPanel();
        this.typesPanel = new javax.swing.JPanel();
        this.partnerPanel = new javax.swing.JPanel();
        this.descriptionPanel = new javax.swing.JPanel();
        this.typeBinder = new ShowingBinder();
        this.partnerBinder = new ShowingBinder();
        this.partnerSelection = new portal.publishers.PublishedValue();
        this.typeSelection = new portal.publishers.PublishedValue();
        this.selectionBinder = new ShowingBinder();
        settings = SlotProtectionManager.getInstance(scope);
        session = Factories.getInstance(scope);
        partnerList = new LogicalComponentViewContainer(scope, false, true, layoutOptions.withBehavior(ContextSearchRule.leafRule, null, settings, session));
        currentUser = contextId;
        Scope frameworkScope = scope.withFramework(contextId);
        // partnerSource is built on the framework scope's root with the framework as a constant.
        // The dialog-wide binder and both refresh binders in initialize observe it, so a change
        // here reaches the partner list and the type list.
        partnerSource = PairConflictOperator.create(frameworkScope.rootScope(), new ConstantValue(frameworkScope.getFramework(), (byte) 0));
        ValueSource2 aggregate = PublisherFactory7.createAggregate(scope);
        portal.publishers.ChoiceValue partnerChoice = new portal.publishers.ChoiceValue(partnerSelection, ContextId.invalid);
        // The dependencies passed after the finder are the publishers that trigger a
        // recomputation. They are the same values the finder was constructed with, so each input
        // it reads is also watched.
        filteredTypes = new portal.publishers.FunctionPublisher(new EnabledItemFinder(typeSelection, partnerChoice, contextId, partnerSource, aggregate), partnerChoice, typeSelection, partnerSource, aggregate);
        new ShowingBinder().bindAll(new Observable[]{session, settings, partnerSource}, (JComponent) getContentPane(), new NoOpCallback());
        initialize(scope, contextId);
    }

    private void initialize(Scope scope, ContextId contextId) {
        cancelButton.setName("cancelButton");
        partnerList.setName("partnerList");
        typesList.setName("typesList");
        typesList.setCellRenderer(new ListIconRenderer(this));
        typesList.addListSelectionListener(new SelectionHandler(this));
        partnerList.addListener(new ContextChangeListener(this));
        // The current user and the live partner selection are each wrapped lazily. ModelRefresher
        // gets both, and the selection binder also watches them, so the description is tied to
        // changes in either.
        ValueSource2 valueSource = wrapSource(scope, new portal.publishers.ConstantValue(currentUser, (byte) 0));
        ValueSource2 valueSource2 = wrapSource(scope, partnerSelection);
        ValueSource2 valueSource3 = PublisherFactory7.createPublisher(scope.withFramework(currentUser));
        selectionBinder.bindAll(new Observable[]{filteredTypes, valueSource3, partnerSelection, valueSource, valueSource2}, descriptionArea, new ModelRefresher(this, valueSource, valueSource2));
        cancelButton.addActionListener(new CloseActionListener(this));
        portal.ui.widgets.ActionButton okButton = this.okButton;
        ContextId currentUser = this.currentUser;
        portal.publishers.PublishedValue partnerSelection = this.partnerSelection;
        ValueSource2 valueSource4 = TypeEntry.makeType(filteredTypes);
        // OK loads the model first and only then closes the dialog. Reversing the chain would
        // close before the load ran. The button is enabled only while filteredTypes reports an
        // enabled type.
        okButton.bindCommandWithDefault(new ChainedRunnable(new ModelLoadTask(
                scope,
                currentUser,
                Mapping.getInstance(scope.withFramework(currentUser)).current(),
                partnerSelection,
                valueSource4,
                SlotProtectionManager.getInstance(scope),
                ServiceBundle.createServices(scope)
                ), new CloseTask(this)), TypeEntry.makeIsEnabled(filteredTypes));

        // Making OK the root pane's default button lets Enter trigger the same chained task as a
        // click.
        getRootPane().setDefaultButton(okButton.getButton());
        InteractionHub interactionHub = new InteractionHub("prot dialog maker 1", true);
        protectionPanel = new ChannelPanel(scope, new ConstantValue(new BoundFilter(this, currentUser), (byte) 0), new Context(interactionHub), layoutOptions);
        protectionPanel.setContext(new CircuitFilter(currentUser));
        typesList.setBorder(BorderFactory.createEtchedBorder());
        partnerScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        partnerScrollPane.getViewport().add(partnerList);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setLineWrap(true);
        descriptionArea.setEditable(false);
        // Color.getColor reads a system property and returns null when it is absent or not a
        // number. A null background makes the text area take its parent's background.
        descriptionArea.setBackground(Color.getColor("SecondaryOne"));
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(Messages.description.format(new String[0])));
        typesLabel.setDisplayedMnemonic('t');
        typesLabel.setLabelFor(typesList);
        typesPanel.setLayout(new FormLayout());
        // The label keeps its natural size; the 12-pixel right inset separates the types column
        // from the partner column.
        typesPanel.add(typesLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        // Weighty 1.0 with vertical fill lets the type list take all spare height in its panel,
        // while its width stays at its preferred size.
        typesPanel.add(typesList, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 12), 0, 0));
        partnerLabel.setDisplayedMnemonic('p');
        partnerLabel.setLabelFor(partnerList);
        partnerPanel.setLayout(new FormLayout());
        partnerPanel.add(partnerLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        // Weight 1.0 in both directions with BOTH fill makes the scroll pane, not the label,
        // absorb every resize of the partner panel.
        partnerPanel.add(partnerScrollPane, new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        descriptionPanel.setLayout(new FormLayout());
        descriptionPanel.add(descriptionArea, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12), 0, 0));
        buttonPanel.setLayout(new FormLayout());
        // The spacer has weight 1.0 in both axes and sits in column 0, so it pushes OK and Cancel
        // to the right edge. Those two buttons sit in row 1 beneath it.
        buttonPanel.add(new SpacerPanel(), new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(this.okButton.getComponent(), new GridLayoutConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(cancelButton, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().setLayout(new FormLayout());
        getContentPane().add(statusLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 6, 12), 0, 0));
        getContentPane().add(protectionPanel.getView(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 12, 12), 0, 0));
        getContentPane().add(typesPanel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 0), 0, 0));
        // The partner panel occupies column 1 across rows 0 to 2, beside status, protection and
        // types. Its weights of 1.0 give it all extra window space.
        getContentPane().add(partnerPanel, new GridLayoutConstraints(1, 0, 1, 3, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0, 12), 0, 0));
        // The description and button panels span both columns below the upper area, so they run
        // the full dialog width.
        getContentPane().add(descriptionPanel, new GridLayoutConstraints(0, 4, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 0, 12), 0, 0));
        getContentPane().add(buttonPanel, new GridLayoutConstraints(0, 5, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 12, 12), 0, 0));
        partnerBinder.bindAll(new Observable[]{typeSelection, partnerSource}, (JComponent) getContentPane(), new OwnerRefreshTask(this));
        typeBinder.bindAll(new Observable[]{valueSource3, partnerSource}, (JComponent) getContentPane(), new SelectionRefreshTask(this, valueSource3));
        pack();
        // The packed size is raised to at least 800 by 560. For example, a packed 640 by 700
        // becomes 800 by 700, and a larger packed size is kept.
        setSize(Math.max(800, getSize().width), Math.max(560, getSize().height));
        WindowUtils.position(this);
        helper.bind(scope.withFramework(contextId));
    }

    private ValueSource2 wrapSource(Scope scope, ValueSource2 source) {
        // ValueResolver receives the dialog, the source and the scope; LazyPublisher wraps it so
        // it can be used as a ValueSource2 like the other inputs.
        return new LazyPublisher(new ValueResolver(this, source, scope));
    }

    /**
     * Returns true only when candidateUser differs from currentUser by reference and the map's set
     * for candidateUser contains slot. For example, if the map holds B mapped to {s1}, then B with
     * s1 yields true, B with s2 yields false, and any user missing from the map yields false.
     */
    static boolean isAccessible(ContextId currentUser, ContextId candidateUser, ConfigEntry slot, Map ownershipMap) {
        // The current context itself is never counted as a claimant.
        if (currentUser == candidateUser) {
            return false;
        }
        Set claimedSlots;
        if ((claimedSlots = (Set) ownershipMap.get(candidateUser)) != null && claimedSlots.contains(slot)) {
            return true;
        }
        return false;
    }

    final EntryGroup getSelectedType() {
        // A selection index beyond the model's size makes getSelectedValue throw. That case is
        // treated as no selection and returns null.
        try {
            return (EntryGroup) typesList.getSelectedValue();
        } catch (ArrayIndexOutOfBoundsException currentUser) {
            return null;
        }
    }

    /**
     * Tests every slot of the group against every key of the map. A context that claims two slots
     * of the group is added twice, so the result can hold repeats; callers only check emptiness
     * and membership. A null group yields an empty list.
     */
    private List findMatchingUsers(EntryGroup selection, Map ownershipMap) {
        List list = new ArrayList();

        if (selection == null) {
            return list;
        }
        Iterator iterator = selection.iterator();
        while (iterator.hasNext()) {
            ConfigEntry slot = (ConfigEntry) iterator.next();
            Iterator iterator2 = ownershipMap.keySet().iterator();
            while (iterator2.hasNext()) {
                ContextId candidateUser = (ContextId) iterator2.next();
                if (isAccessible(currentUser, candidateUser, slot, ownershipMap)) {
                    list.add(candidateUser);
                }
            }
        }
        return list;
    }

    // Each slot joins the first group that accepts it, otherwise it starts a new group.
    static List groupByType(List slotList) {
        List list = new ArrayList();
        Iterator iterator = slotList.iterator();
        while (iterator.hasNext()) {
            ConfigEntry slot = (ConfigEntry) iterator.next();
            boolean hit = false;
            int counter = 0;
            while (counter < list.size()) {
                EntryGroup selection;
                if ((selection = (EntryGroup) list.get(counter)).add(slot)) {
                    hit = true;
                    break;
                }
                counter++;
            }
            if (!hit) {
                list.add(new EntryGroup(slot));
            }
        }
        return list;
    }

    /**
     * The checks run in a fixed order. A null entry shows the no-type text, and a disabled entry
     * shows its reason. An enabled entry with a partner shows the type's description of both
     * sides. An enabled entry without a partner clears the area to an empty string.
     */
    static void updateDescription(JTextArea area, TypeEntry availability, ContextId partner, String partnerText, String ownText, String extraText) {
        String text = "";
        if (availability == null) {
            text = LocalizedText.noTypeAvailable.join(new String[0]);
        } else if (!availability.isEnabled()) {
            text = availability.getReason();
        } else if (partner != null) {
            text = availability.getType().describe(partnerText, ownText);
        }
        area.setText(text);
    }

    void refreshPartnerList(EntryGroup selection, Map ownershipMap) {
        List users = findMatchingUsers(selection, ownershipMap);
        // The filter is applied before the early returns, so the list is narrowed even when it
        // then only shows a message.
        partnerList.updateSelection(new ContextFilter(users, true), ContextSearchRule.leafRule);
        if (selection == null) {
            partnerList.setSelectionValue((CircuitFilter) null);
            partnerList.showMessage(new StringBuffer().append(Messages.noTypeSelected.format(new String[0])).append(" ").toString());
            return;
        }
        if (users.size() == 0) {
            partnerList.setSelectionValue((CircuitFilter) null);
            partnerList.showMessage(LocalizedText.noPartners.join(new String[0]));
            return;
        }
        // Keeps the previous partner when it is still among the matches. Otherwise ensureSelection
        // picks one from the narrowed list.
        if (partnerSelection.hasValue() && users.contains(partnerSelection.getValue())) {
            partnerList.setSelectionValue(new CircuitFilter((ContextId) partnerSelection.getValue()));
            return;
        }
        partnerList.ensureSelection();
    }

    void refreshTypesList(List slotList, Map ownershipMap) {
        DefaultListModel model = new DefaultListModel<>();
        // The default is index 0, so if no type has a matching partner the first type is still
        // selected. On an empty list, JList ignores an index at or beyond the model size and
        // nothing is selected.
        int selectedIndex = 0;
        boolean found = false;
        List groups;
        // Collections.sort relies on the groups' natural ordering, so every EntryGroup must be
        // mutually comparable or the sort throws ClassCastException.
        Collections.sort(groups = groupByType(slotList));
        for (int index = 0; index < groups.size(); index++) {
            EntryGroup group = (EntryGroup) groups.get(index);
            model.addElement(group);
            // Preselect the first type that has at least one matching partner.
            if (!found && findMatchingUsers(group, ownershipMap).size() > 0) {
                found = true;
                selectedIndex = index;
            }
        }
        typesList.setModel(model);
        // The index is applied after setModel, because setting the model replaces the list's
        // previous contents.
        typesList.setSelectedIndex(selectedIndex);
        // Single selection, which matches getSelectedType reading only one value.
        typesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    void refreshLabels() {
        // Alternate types swap both the status text and the partner label to the alternate
        // wording; every other type restores the standard texts.
        if (getSelectedType().isAlternate()) {
            statusLabel.setText(Messages.alternateStatus.format(new String[0]));
            partnerLabel.setText(LocalizedText.alternatePartnerLabel.join(new String[0]));
            return;
        }
        statusLabel.setText(LocalizedText.status.join(new String[0]));
        partnerLabel.setText(LocalizedText.partnerLabel.join(new String[0]));
    }
}
