/*
 * Builds the Swing components of a context menu: one item per configured action name, with the
 * default name in bold, and, once all bound sources are ready, a rename entry and a disabled
 * status entry for users with the primary or secondary role. The constructor binds five
 * observables to the host component through one ShowingBinder, and createComponents checks that
 * binder's allReady before it reads any of them. findNodeForItem picks the HierarchyNode that
 * covers a context, and findTargetNode walks up the protection chain from there. notifyItemChanged
 * runs the default action with the current filter map, and editEntry opens an editor for the
 * target node's entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public final class ContextMenuBuilder2 implements ComponentFactory3 {
    private final String[] menuNames;
    private final boolean includeAction;
    private String defaultName;
    private final portal.publishers.ValueSource2 publisher;
    private final Factories factories;
    private final SlotProtectionManager ruleSource;
    private final ComponentSource treeSource;
    private portal.ui.widgets.ShowingBinder dispatcher;
    final Scope session;
    portal.publishers.ValueSource2 filterPublisher;

    public ContextMenuBuilder2(JComponent component, Scope session, String[] menuNames, boolean includeAction) {
        this.dispatcher = new portal.ui.widgets.ShowingBinder();
        this.session = session;
        this.menuNames = menuNames;
        // The first configured name becomes the default, so menuNames must not be empty or this
        // throws ArrayIndexOutOfBoundsException.
        this.defaultName = menuNames[0];
        this.includeAction = includeAction;
        this.filterPublisher = ContextCollector.createPublisher(session);
        this.publisher = PublisherFactory2.createPublisher(session);
        this.factories = Factories.createFactories(session);
        this.ruleSource = SlotProtectionManager.getInstance(session);
        this.treeSource = new ObjectBinding(session);
        // Binding ties these sources to the component; the allReady test in createComponents
        // depends on all five, so the optional entries appear only once every one of them has a
        // value.
        this.dispatcher.bindAll(new portal.publishers.Observable[]{this.factories, this.ruleSource, this.treeSource, this.publisher, this.filterPublisher}, component, new portal.publishers.NoOpCallback());
    }

    public final JComponent[] createComponents(wmt.common.framework.ContextId context, ComponentBuilder builder) {
        CommandActionListener commandListener = new CommandActionListener(this, context);
        ArrayList items = new ArrayList();

        for(int index = 0; index < this.menuNames.length; ++index) {
            String name = this.menuNames[index];
            JMenuItem item;
            (item = new JMenuItem()).setText(ActionDispatcher2.getInstance().lookup(name).getText());
            // The action command carries the name, so the single shared CommandActionListener can
            // tell which entry fired.
            item.setActionCommand(name);
            item.addActionListener(commandListener);
            if(!name.equals(this.defaultName)) {
                item.setFont(item.getFont().deriveFont(java.awt.Font.PLAIN));
            } else {
                item.setFont(item.getFont().deriveFont(java.awt.Font.BOLD));
            }

            // Each item is built and labelled before this check, but only names the dispatcher has
            // registered end up in the menu.
            if(ActionDispatcher2.getInstance().isRegistered(name)) {
                items.add(item);
            }
        }

        // While any bound source is not ready, only the named items are returned.
        if(this.dispatcher.allReady()) {
            JMenuItem menuItem;
            // The rename entry needs includeAction, a non-null builder and a resolvable target
            // node; even then it is added only for the two roles tested below, otherwise it is
            // built and dropped.
            if(this.includeAction && builder != null && this.findTargetNode(context) != null) {
                (menuItem = new JMenuItem(LocalizedText.rename.join(new String[0]))).setFont(menuItem.getFont().deriveFont(java.awt.Font.PLAIN));
                menuItem.addActionListener(new ActionDispatchListener(this, context, builder));
                if(wmt.common.app.UserInfo.getInstance().hasAccess(new int[]{wmt.common.app.UserInfo.ROLE_PRIMARY, wmt.common.app.UserInfo.ROLE_SECONDARY})) {
                    items.add(new JSeparator());
                    items.add(menuItem);
                }
            }

            ConfigurableValue2 value = null;
            // The node lookup runs a second time on the next line to build the scoped session.
            if(!this.treeSource.getProtectionTree().isEmpty() && this.findNodeForItem(context) != null) {
                value = ControlPanel.findInfoFromContext(this.session.withContext(this.findNodeForItem(context)));
            }

            // The status entry is added disabled; a new binder keeps its text updated from value
            // through MenuItemUpdater.
            if(value != null && wmt.common.app.UserInfo.getInstance().hasAccess(new int[]{wmt.common.app.UserInfo.ROLE_PRIMARY, wmt.common.app.UserInfo.ROLE_SECONDARY})) {
                (menuItem = new JMenuItem(Messages.secondsLabel.format(new String[0]))).setEnabled(false);
                menuItem.setFont(menuItem.getFont().deriveFont(java.awt.Font.PLAIN));
                items.add(new JSeparator());
                items.add(menuItem);
                (new portal.ui.widgets.ShowingBinder()).bind(value, menuItem, new MenuItemUpdater(this, value, menuItem));
                menuItem.addActionListener(new ConfirmActionListener(this, value));
            }
        }

        // Items and separators are both JComponents, so one array holds the whole menu in
        // insertion order.
        return (JComponent[])items.toArray(new JComponent[items.size()]);
    }

    /**
     * Returns null when no node covers the context; returns the node's own kind when that kind is
     * an IDU or terminal; otherwise it returns the first context on the protection chain whose
     * plan matches according to ColorUtil, or null if the chain ends first.
     */
    final wmt.common.framework.ContextId findTargetNode(wmt.common.framework.ContextId context) {
        HierarchyNode node;
        if((node = this.findNodeForItem(context)) == null) {
            return null;
        } else if(node.getKind().isIduOrTerminal()) {
            return node.getKind();
        } else {
            wmt.common.framework.ProtectionType plan;
            ProtectionInfo info = this.ruleSource.getProtectionInfoByChild2(context);
            plan = info.getPlan();
            boolean enabled = true;
            // Only a starting slot context takes its enabled flag from its factory; every step up
            // the chain uses true.
            if(context.isSlot()) {
                enabled = this.factories.forContext(context).isEnabled();
            }

            // walk up the protection chain until a matching plan is found
            while(context != null && !ColorUtil.matches(plan, enabled)) {
                // The walk stops with null when a plan is not protectable or when there is no
                // parent key; otherwise it moves to the parent's protection info and tests its
                // plan.
                if(!plan.isProtectable()) {
                    context = null;
                } else if((context = info.getFirstKey()) != null) {
                    plan = (info = this.ruleSource.getProtectionInfoByChild2(context)).getPlan();
                }

                enabled = true;
            }

            return context;
        }
    }

    /**
     * Scans the publisher's list, which must hold HierarchyNodes, and returns the first node whose
     * descendants contain the context or whose kind is the context itself; it returns null for an
     * empty list or when nothing matches.
     */
    private HierarchyNode findNodeForItem(wmt.common.framework.ContextId context) {
        Iterator iterator = ((List)this.publisher.getValue()).iterator();

        HierarchyNode node;
        do {
            if(!iterator.hasNext()) {
                return null;
            }
        } while(!(node = (HierarchyNode)iterator.next()).getDescendants().contains(context) && node.getKind() != context);

        return node;
    }

    public final void notifyItemChanged(wmt.common.framework.ContextId context) {
        // Without a filter map nothing is dispatched; when one is present, the default action runs
        // for the context together with that map.
        if(this.filterPublisher.isPresent()) {
            ActionDispatcher2.getInstance().dispatch(this.defaultName, new ContextSource(context, (Map)this.filterPublisher.getValue()), this);
        }

    }

    /**
     * Resolves the target node, gets the builder's entry for it and edits the entry's value in a
     * ContextEditor owned by the scope bound to the context.
     */
    static void editEntry(ContextMenuBuilder2 menuBuilder, wmt.common.framework.ContextId context, ComponentBuilder builder) {
        ContextEntry entry = builder.entryFor(menuBuilder.findTargetNode(context));
        new ContextEditor(ScopeContext.from(menuBuilder.session.withContextId(context)).getOwner()).edit(entry.getValue());
    }
}
