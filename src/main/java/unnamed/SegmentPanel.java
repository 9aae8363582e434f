package unnamed;

import portal.publishers.PublishedValue;

/**
 * The segments of a connection shown in a panel: the scope they belong to, the panel that shows
 * them, and the source that holds the segment settings by key.
 */
public final class SegmentPanel {
    final Scope context;
    final PanelProvider panelProvider;
    final PublishedValue source;

    public SegmentPanel(Scope context, PanelProvider panelProvider, PublishedValue source) {
        this.context = context;
        this.panelProvider = panelProvider;
        this.source = source;
    }
}
