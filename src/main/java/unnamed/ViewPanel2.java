/*
 * Supplies a managed panel whose chart content is driven by a channel value source through a
 * ShowingBinder and ChartSubscriptionTask. It also builds, for a context key, a two-level channel
 * aggregate of one scope operation and two indexed operations, labelled with the statistics and
 * monitors texts.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.views.ManagedPanel;

public final class ViewPanel2 implements PanelProvider {
    /**
     * Both labels are resolved once, when the class is initialised.
     */
    static final String firstLabel = LocalizedText.startableStatistics.join(new String[0]);
    static final String secondLabel = LocalizedText.startableMonitors.join(new String[0]);
    final ManagedPanel panel = new ManagedPanel(new BorderLayout());
    ChannelPanelList helper;

    public ViewPanel2(PublisherSource operations, ValueSource2 channels) {
        ChartSubscriptionTask callback = new ChartSubscriptionTask(this, channels, operations);
        // The channel source is bound to the panel with the subscription task, which gets this
        // panel, the channels and the operations.
        new ShowingBinder().bind(channels, panel, callback);
    }

    public final JPanel getPanel() {
        return panel;
    }

    /**
     * The combined monitor operation of the panel for the context of the node.
     */
    static ChannelAggregate createAggregate(ViewPanel2 panel, PublisherSource operations, HierarchyNode node) {
        // Uses the node's kind as the context key.
        return panel.createMonitorOperation(operations, node.getKind());
    }

    /**
     * Builds the combined operation of the scope operation and the two indexed operations for a key.
     */
    ChannelAggregate createMonitorOperation(PublisherSource operations, ContextId key) {
        // The three operations are numbered 1, 2 and 3 and all use the same key and operations.
        ScopeOperation scopeOperation = new ScopeOperation(1, new Scope(operations, key));
        IndexedOperation firstOperation = new IndexedOperation(2, key, operations, true, IndexedOperation.firstKind());
        IndexedOperation secondOperation = new IndexedOperation(3, key, operations, true, IndexedOperation.secondKind());
        // The inner aggregate combines the first indexed operation with the scope operation; the
        // outer one adds the second indexed operation on top, both with the monitors label before
        // the statistics label.
        ChannelAggregate combined = new ChannelAggregate(secondLabel, firstLabel, firstOperation, scopeOperation);
        return new ChannelAggregate(secondLabel, firstLabel, combined, secondOperation);
    }
}
