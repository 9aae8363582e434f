/*
 * Builds the view's channel panel list the first time the target holds a hierarchy node, then adds
 * that list's component to the view's panel.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

final class ChartSubscriptionTask implements Refreshable3 {
    private ValueSource2 target;
    private PublisherSource owner;
    private ViewPanel2 view;

    ChartSubscriptionTask(ViewPanel2 view, 
            final ValueSource2 target, final PublisherSource owner) {
        this.view = view;
        this.target = target;
        this.owner = owner;
    }

    public final void getSources() {
        final ValueSource2 target = this.target;
        final PublisherSource dp = owner;
        final ViewPanel2 rr = view;
        // The null check on helper makes this run once, so later calls never add a second list to
        // the panel.
        if (target.hasValue()
            && rr.helper == null) {
            final HierarchyNode node = (HierarchyNode) target.getValue();
            final ChannelAggregate agg = ViewPanel2.createAggregate(rr, dp, node);
            // Groups 1 and 2 use the base and extra code sets. They are combined into one
            // aggregate, which is listed before the one from createAggregate.
            final ChannelGroup base =
                    new ChannelGroup(1, node, dp,
                    false,
                    ChannelGroup.getBaseCodesWithExtra());
            final ChannelGroup extra =
                    new ChannelGroup(2, node, dp,
                    false,
                    ChannelGroup.getExtraCodesWithExtra());
            rr.helper = new ChannelPanelList(
                    new Scope(dp, node),
                    new ChannelDescriptor[]{
                        new ChannelAggregate(
                        base.describeMode(),
                        base.describe(), base, extra),
                        agg
                    },
                    true, UnitType.DEFAULT);
            rr.panel.add(rr.helper.getPanel());
        }
    }
}
