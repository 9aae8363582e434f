package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a scrollable traffic chart from sections of rows: the rows of every section added, in
 * the order added, become the chart's rows over the same items. The chart is built when first
 * asked for, so every section must be added before that.
 */
public final class SequenceBuilder {
    private final ItemSource context;
    private final ChartOptions options;
    private final List sections = new ArrayList();
    private ScrollableTimelinePanel chart;

    public SequenceBuilder(ItemSource context, ChartOptions options) {
        this.context = context;
        this.options = options;
    }

    public final void addSection(Group section) {
        this.sections.add(section);
    }

    /** The items the chart's rows are drawn over. */
    public final ItemSource getContext() {
        return this.context;
    }

    /** The sections in the order they were added. */
    public final List getItems() {
        return this.sections;
    }

    /**
     * The chart, zoomable and scrollable with tool tips; an expanded chart highlights the selected
     * range.
     */
    public final ScrollableTimelinePanel getBuilder() {
        if (this.chart == null) {
            this.chart = new ScrollableTimelinePanel(this.context,
                    new TimelineSettings(true, true, true, this.options.isExpanded(), false));
            for (Iterator i = this.sections.iterator(); i.hasNext();) {
                Group section = (Group) i.next();
                for (Iterator j = section.getItems().iterator(); j.hasNext();) {
                    this.chart.addItem(((ChannelSpec) j.next()).getModel());
                }
            }
        }
        return this.chart;
    }
}
