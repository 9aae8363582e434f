/*
 * Builds a panel with one tab per item source and a content area that shows the selected tab's
 * chart. For each source the constructor makes two traffic charts, one over the full timeline and
 * one not, which share a model set chosen by the unit type. It ties them together in a
 * RangeSynchronizer registered as a tab. A DataRefreshListener on the tabs gets this panel, and
 * showTab swaps the synchronizer's left panel into the content area, which buildView places beside
 * the tab list.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.framework.UnitType;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.TimeScale;

/** 
 * This class shows a tab for each item source; the selected tab's chart is shown
 * in the content panel.
 *
 */
public final class ChannelPanel2 {
    
    private UnitType mode;
    
    ManagedPanel contentPanel = new ManagedPanel(new BorderLayout());
    
    TabbedView tabs = new TabbedView();
        
    public ChannelPanel2(UnitType mode, ItemSource[] sources, Pair2[] pairs) {
        
        this.mode = mode;
                                              
        // sources and pairs are read at the same index, so pairs must have at least as many
        // entries as sources.
        for (int i = 0; i < sources.length; ++i) {     
            // both charts of a tab share one model set
            ViewModelSet list = createModelSet();
            ScrollableTimelinePanel fullChart = createTrafficPanel(sources[i], pairs[i], list, true);
            ScrollableTimelinePanel chart = createTrafficPanel(sources[i], pairs[i], list, false);
            tabs.add(new RangeSynchronizer(chart, fullChart, null, null), LinkPublisherBuilder.create(
                    pairs[i], mode));                                      
        }
                      
        this.tabs.add(new DataRefreshListener(this));                         
    }
            
    public JComponent buildView() {
        ManagedPanel temp = new ManagedPanel(new BorderLayout(6, 0));
        temp.add(this.tabs.getComponent(), BorderLayout.WEST);
        temp.add(contentPanel, BorderLayout.CENTER);
        return temp;
    }

    /**
     * Replaces the content panel with the chart of the given tab.
     */
    static void showTab(ChannelPanel2 panel, RangeSynchronizer sync) {
        // Swing needs validate after children are removed and added, so that the new chart is laid
        // out, and repaint to clear the old one.
        panel.contentPanel.removeAll();
        panel.contentPanel.add(sync.getLeftPanel(), BorderLayout.CENTER);
        panel.contentPanel.validate();
        panel.contentPanel.repaint();
    }

    private ViewModelSet createModelSet() {
        ViewModelSet list = null;
        // Unit types other than the three checked, including null, fall through to
        // SensorModelFactory3.
        if (this.mode == UnitType.TYPE_A) {
            list = new SensorModelFactory();
        } else if (this.mode == UnitType.TYPE_B) {
            list = new SensorModelFactory2();
        }
        else if(this.mode== UnitType.TYPE_C) {
            list = new ComponentFactory7();
        } else {
        	list = new SensorModelFactory3();
        }
        return list;
    }
        
    /**
     * Create a panel showing details of the statistics list. 
     */
    private ScrollableTimelinePanel createTrafficPanel(ItemSource source, Pair2 values, ViewModelSet list, boolean fullTimeline) {        
        
        ChartOptions options = new ChartOptions(fullTimeline, false, false, TimeScale.PLAIN_SCALE);        

        TrafficPanel result = new TrafficPanel(source,
            LinkPublisherBuilder.create(values, mode), list, options);
            
        ScrollableTimelinePanel chart = result.getChart();        
        chart.setSidebarModel(source.getModel());        

        return chart; 
    }              
}
