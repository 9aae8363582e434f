package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * The units of a scope as a row of icons, those the filter source's filter lets through. A unit
 * picked with the mouse is handed to the selection callback as a circuit filter, or else becomes
 * the panel's own context; the units of the current context are framed. The row is built again
 * whenever the units, their status, the layout or the filter change, and when the view is shown
 * or resized.
 */
public final class ChannelPanel {
    private static final Color markColor = new Color(51, 102, 204);

    final ItemsView view;
    /** The units of the scope, a list of ComponentInfo. */
    final ValueSource2 sensorPublisher;
    /** The slot model the units are read from. */
    final Factories sensorStore;
    /** The status of the slot model. */
    final ValueSource2 statePublisher;
    /** The scope's layout. */
    final ObjectBinding bindingStore;
    /** Holds the filter of the units shown. */
    final ValueSource2 filter;
    /** Publishes the current context again after each rebuild, so its units are framed anew. */
    final PublishedValue callbackHolder = new PublishedValue();
    CircuitFilter contextFilter;
    final Highlighter mouseHelper;
    private final ValueSink callback;
    final Context context;
    private final Refreshable3 refreshTask;
    private boolean refreshPending;

    public ChannelPanel(Scope scope, ValueSource2 filterSource, Context context, LayoutOptions options) {
        this(scope, filterSource, null, context, options);
    }

    public ChannelPanel(Scope scope, ValueSource2 filterSource, ValueSink callback, Context context, LayoutOptions options) {
        this.callback = callback;
        this.context = context;
        this.filter = filterSource;
        this.sensorStore = Factories.create(scope);
        this.sensorPublisher = new FunctionPublisher(new EntriesFunction(this.sensorStore), this.sensorStore);
        this.statePublisher = this.sensorStore.getStatusPublisher();
        this.bindingStore = new ObjectBinding(scope);
        this.view = new ItemsView(this);
        this.mouseHelper = new Highlighter(this.view);
        if (options.isTitled())
            this.view.getComponent().setBorder(BorderFactory.createTitledBorder(scope.getContext().getLabel()));
        this.refreshTask = new RefreshTask3(this);
        this.callbackHolder.attach(new ContextForwarder(this));
        new ShowingBinder().bindAll(new portal.publishers.Observable[] {sensorPublisher, sensorStore, statePublisher, bindingStore, filter},
                this.view.getComponent(), this.refreshTask);
        this.view.getComponent().addHierarchyListener(new VisibilityHierarchyListener(this, new ComponentRefreshListener2(this)));
    }

    public final JComponent getView() {
        return view.getComponent();
    }

    /** Frames the units of the filter's context; null frames none. */
    public final void setContext(CircuitFilter filter) {
        this.contextFilter = filter;
        callbackHolder.set(filter);
    }

    /** Whether the point, in the view's coordinates, lies in the view's left half. */
    public final boolean isLeftHalf(Point point) {
        return point.x < view.getComponent().getWidth() / 2;
    }

    /** Builds the row again at the next chance; requests made before then are one. */
    public final void scheduleRefresh() {
        if (refreshPending)
            return;
        refreshPending = true;
        SwingUtilities.invokeLater(new PendingRefresh(this));
    }

    /** Asks for the row to be built again, as scheduleRefresh. */
    public final void markPendingRefresh() {
        scheduleRefresh();
    }

    /** Builds the row again from the current units, once all the panel's values are there. */
    public final void rebuildItems() {
        refreshTask.getSources();
    }

    /** Shows the units of the list that the filter source's filter lets through. */
    static void rebuildItems(ChannelPanel panel, List entries) {
        Object value = panel.filter.getValue();
        ObjectFilter unitFilter = value instanceof ObjectFilter ? (ObjectFilter) value : null;
        // A list of contexts (the selected one, or those a search rule accepts) shows those alone.
        Collection contexts = value instanceof Collection ? (Collection) value : null;
        List shown = new ArrayList();
        for (Iterator it = entries.iterator(); it.hasNext();) {
            ComponentInfo entry = (ComponentInfo) it.next();
            HierarchyNode node = new HierarchyNode(entry.getContextId(), entry.getId());
            if (contexts != null ? contexts.contains(entry.getContextId()) : unitFilter == null || unitFilter.applies(node))
                shown.add(entry);
        }
        panel.view.setItems(shown);
    }

    /** A unit was picked: it goes to the callback, or else becomes the context. */
    final void select(ComponentInfo entry) {
        CircuitFilter picked = new CircuitFilter(entry.getContextId());
        if (callback != null)
            callback.accept(picked);
        else
            setContext(picked);
    }

    /** The units of the slot model, as it lists them. */
    private static final class EntriesFunction implements portal.publishers.Evaluator2 {
        private final Factories model;

        EntriesFunction(Factories model) {
            this.model = model;
        }

        public final Object evaluate(ValueSource2[] values) {
            return model.buildEntries();
        }
    }

    /** Runs a scheduled rebuild. */
    private static final class PendingRefresh implements Runnable {
        private final ChannelPanel owner;

        PendingRefresh(ChannelPanel owner) {
            this.owner = owner;
        }

        public final void run() {
            owner.refreshPending = false;
            owner.rebuildItems();
        }
    }

    /** Hands each context the panel publishes to its message handler. */
    private static final class ContextForwarder implements Refreshable3 {
        private final ChannelPanel owner;
        private final MessageHandler handler;

        ContextForwarder(ChannelPanel owner) {
            this.owner = owner;
            this.handler = new MessageHandler(owner);
        }

        public final void getSources() {
            handler.accept(owner.callbackHolder.getValue());
        }
    }

    /** The row of unit icons; each icon picks its unit when clicked. */
    static final class ItemsView {
        private final ChannelPanel owner;
        private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));
        private final List labels = new ArrayList();
        private final List items = new ArrayList();

        ItemsView(ChannelPanel owner) {
            this.owner = owner;
            panel.setOpaque(false);
        }

        final JComponent getComponent() {
            return panel;
        }

        final void setItems(List entries) {
            panel.removeAll();
            labels.clear();
            items.clear();
            for (Iterator it = entries.iterator(); it.hasNext();) {
                ComponentInfo entry = (ComponentInfo) it.next();
                JLabel label = new JLabel(entry.getId(), entry.getAnyComponentType().getIcon(), JLabel.CENTER);
                label.setVerticalTextPosition(JLabel.BOTTOM);
                label.setHorizontalTextPosition(JLabel.CENTER);
                label.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
                label.addMouseListener(new ItemClick(owner, entry));
                panel.add(label);
                labels.add(label);
                items.add(entry);
            }
            refresh();
        }

        /** Frames the labels of the units in the context; null frames none. */
        final void mark(wmt.common.framework.ContextId contextId) {
            for (int i = 0; i < labels.size(); i++) {
                JLabel label = (JLabel) labels.get(i);
                boolean marked = contextId != null && contextId.equals(((ComponentInfo) items.get(i)).getContextId());
                label.setBorder(marked ? BorderFactory.createLineBorder(markColor, 2) : BorderFactory.createEmptyBorder(2, 2, 2, 2));
            }
            panel.repaint();
        }

        final void refresh() {
            panel.revalidate();
            panel.repaint();
        }
    }

    /** Picks the unit of an icon that is clicked. */
    private static final class ItemClick extends MouseAdapter {
        private final ChannelPanel owner;
        private final ComponentInfo entry;

        ItemClick(ChannelPanel owner, ComponentInfo entry) {
            this.owner = owner;
            this.entry = entry;
        }

        public final void mouseClicked(MouseEvent event) {
            owner.select(entry);
            // The unit becomes the selection of the context's hub.
            owner.context.select(new ContextSource(entry.getContextId(), entry.getAnyComponentType()), event);
        }
    }

    /** Frames the units of a circuit filter's context until stopped. */
    static final class Highlighter {
        private final ItemsView view;

        Highlighter(ItemsView view) {
            this.view = view;
        }

        final void setContext(CircuitFilter filter) {
            view.mark(filter.getContextId());
        }

        final void stop() {
            view.mark(null);
        }
    }
}
