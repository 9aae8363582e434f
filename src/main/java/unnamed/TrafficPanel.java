/*
 * Builds a scrolling timeline chart of link traffic from the series in a ViewModelSet. The
 * constructor lays out an Rx section and a Tx section, each holding a utilization row, a frames
 * row and a discards row with indented breakdown series. A pause section is added only when a
 * pause series exists. The constructor then asks the SequenceBuilder for the chart, sets its time
 * range and adds a marker for the link. Binders wired last tie the link output and the item source
 * to the chart through update actions that receive this panel.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.components.LineStyle;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.TimeScale;
import wmt.common.gui.views.UnitFormatter;

public final class TrafficPanel {
    // Styles that are created but not kept
    static {
        new LineStyle(new StringBuffer().append("Tx ").append(TrafficText.utilization.join(new String[] {  })).toString(), new Color(1341765));
        new LineStyle("Tx Unicast", new Color(9319936));
        new LineStyle("Tx Multicast", new Color(10833583));
        new LineStyle(new StringBuffer().append("Tx ").append(TrafficText.broadcast.join(new String[] {  })).toString(), new Color(268166));
        new LineStyle(new StringBuffer().append("Tx ").append(TrafficText.discards.join(new String[] {  })).toString(), new Color(15666437));
    }
    /**
     * Legend styles shared by the Rx and Tx rows; for example, the same instance labels unicast in
     * both sections.
     */
    private static LineStyle utilizationLabel = new LineStyle(TrafficText.utilization.join(new String[] {  }), new Color(1341765));
    private static LineStyle unicastLabel = new LineStyle("Unicast", new Color(9319936));
    private static LineStyle multicastLabel = new LineStyle("Multicast", new Color(10833583));
    private static LineStyle broadcastLabel = new LineStyle(TrafficText.broadcast.join(new String[] {  }), new Color(268166));
    private static LineStyle errorsLabel = new LineStyle(TrafficText.errors.join(new String[] {  }), new Color(7633706));
    private static LineStyle discardsLabel = new LineStyle(TrafficText.discards.join(new String[] {  }), new Color(15666437));
    private static LineStyle pauseLabel = new LineStyle(TrafficText.pause.join(new String[] {  }), new Color(15666437));
    private static LineStyle dropsLabel = new LineStyle(TrafficText.drops.join(new String[] {  }), new Color(9207737));
    /**
     * Breakdown labels are indented with three spaces and given no color; they label the series
     * that the discards rows add through addListener.
     */
    private static final LineStyle unicastSubLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.unicastDetail.join(new String[] {  })).toString());
    private static final LineStyle multicastSubLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.multicastDetail.join(new String[] {  })).toString());
    private static final LineStyle undersizeLabel = new LineStyle("   Undersize");
    private static final LineStyle fcsErrorLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.fcsError.join(new String[] {  })).toString());
    private static final LineStyle runtLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.runt.join(new String[] {  })).toString());
    private static final LineStyle oversizeLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.oversize.join(new String[] {  })).toString());
    static {
        new LineStyle(new StringBuffer().append("   ").append(TrafficText.jabber.join(new String[] {  })).toString());
    }
    private static final LineStyle collisionLabel = new LineStyle(new StringBuffer().append("   ").append(TrafficText.collision.join(new String[] {  })).toString());
    /**
     * Number formats behind the unit views. "#,##0.00" prints 1234.5 as "1,234.50", and "#,##0"
     * prints 1234.6 as "1,235".
     */
    private static NumberFormat decimalFormat = new DecimalFormat("#,##0.00");
    private static NumberFormat rateFormat = new WholeNumberFormat();
    private static DecimalFormat integerFormat = new DecimalFormat("#,##0");
    /**
     * These views are static, so every panel shares the same formatter instances.
     */
    private static UnitFormatter mbpsView = new UnitFormatter(decimalFormat, 1000.0D, "Mbps");
    private static UnitFormatter mbView = new UnitFormatter(integerFormat, 1000.0D, "Mb");
    private static UnitFormatter fpsView = new UnitFormatter(rateFormat, "Fps");
    private static UnitFormatter countView = new UnitFormatter(integerFormat, TrafficText.framesUnit.join(new String[] {  }));
    private static UnitFormatter plainView = new UnitFormatter(integerFormat, "");
    private static UnitFormatter percentView = new UnitFormatter(integerFormat, 0.01D, "%");
    /**
     * The assembled chart, which getChart and getPlot both return.
     */
    final ScrollableTimelinePanel chart;
    private final SequenceBuilder sections;
    /**
     * Models of the utilization and frames rows, taken from each ChannelSpec after its series are
     * registered.
     */
    ScaledLayout rxUtilization;
    ScaledLayout rxDetails;
    ScaledLayout txUtilization;
    ScaledLayout txDetails;
    private final ViewModelSet settings;
    private final TimeScale colorScheme;
    private final ChartOptions options;
    /**
     * Share given to the discards and pause rows: 0.12 when the options are expanded and 0.06
     * otherwise. Utilization rows pass 0.65 and frames rows 0.3 in the same argument.
     */
    private final double rowHeightRatio;
    
    public TrafficPanel( ItemSource itemSource, LinkPublisherBuilder linkSource, ViewModelSet viewModelSet, ChartOptions db ) {
        settings = viewModelSet;
        options = db;
        // This time scale from the options goes into every row's AxisConfig.
        colorScheme = db.getTimeScale();
        rowHeightRatio = db.isExpanded() ? 0.12D : 0.06D;
        // The builder collects sections in the order they are added: Rx, then Tx, then pause.
        sections = new SequenceBuilder( itemSource, db );
        SequenceBuilder sequenceBuilder = sections;
        ChannelSpec chartRow = new ChannelSpec( "Utilization", 0.65D, ChannelSpec.DEFAULT_FACTORY );
        chartRow.applyValue( settings.getComponentSet() );
        // Only this row passes !isExpanded() as the second AxisConfig flag; every other row passes
        // false. When the options are expanded, the axis view is null instead of mbpsView.
        chartRow.applyValue( new AxisConfig( colorScheme, !options.isExpanded(), options.getDisplayMode(), options.isExpanded() ? null : mbpsView, 0, settings.getSlotConfig() ) );
        // The utilization series is shown through mbpsView, with mbView as a second view.
        chartRow.register( new SeriesBindings( utilizationLabel, settings.getRxUtilization(), mbpsView, settings.getTimeBase(), mbView ) );
        // Read after register, so the model already holds the series.
        rxUtilization = chartRow.getModel();
        ChannelSpec chartRow2 = new ChannelSpec( TrafficText.framesTitle.join(new String[] {  }), 0.3D, ChannelSpec.DEFAULT_FACTORY );
        chartRow2.applyValue( settings.getComponentSet() );
        chartRow2.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), options.isExpanded() ? null : fpsView, 0, settings.getSlotConfig() ) );
        // Unicast, multicast and broadcast also get percentView; the error series gets only
        // countView.
        chartRow2.register( new SeriesBindings( unicastLabel, settings.getRxUnicast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        chartRow2.register( new SeriesBindings( multicastLabel, settings.getRxMulticast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        chartRow2.register( new SeriesBindings( broadcastLabel, settings.getRxBroadcast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        chartRow2.register( new SeriesBindings( errorsLabel, settings.getRxErrors(), fpsView, settings.getTimeBase(), countView ) );
        rxDetails = chartRow2.getModel();
        // Discards rows use a StackedRowFactory rather than the default factory, and pass null as
        // the series view.
        ChannelSpec chartRow3 = new ChannelSpec( TrafficText.discards.join(new String[] {  }), rowHeightRatio, new StackedRowFactory() );
        chartRow3.applyValue( settings.getComponentSet() );
        chartRow3.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), null, 0, settings.getSlotConfig() ) );
        chartRow3.register( new SeriesBindings( discardsLabel, settings.getRxDiscards(), null, settings.getTimeBase(), countView ) );
        // Breakdown series are added with addListener rather than register, unlike the row's own
        // discards series.
        chartRow3.addListener( new SeriesBindings( unicastSubLabel, settings.getRxUnicastSub(), null, settings.getTimeBase(), countView ) );
        chartRow3.addListener( new SeriesBindings( multicastSubLabel, settings.getRxMulticastSub(), null, settings.getTimeBase(), countView ) );
        chartRow3.addListener( new SeriesBindings( undersizeLabel, settings.getRxUndersize(), null, settings.getTimeBase(), countView ) );
        chartRow3.addListener( new SeriesBindings( fcsErrorLabel, settings.getRxFcsErrors(), null, settings.getTimeBase(), countView ) );
        chartRow3.addListener( new SeriesBindings( runtLabel, settings.getRxRunts(), null, settings.getTimeBase(), countView ) );
        chartRow3.addListener( new SeriesBindings( oversizeLabel, settings.getRxOversize(), null, settings.getTimeBase(), countView ) );
        // A group keeps its rows in the order they are added.
        Group section = new Group( "Rx" );
        section.addItem( chartRow );
        section.addItem( chartRow2 );
        section.addItem( chartRow3 );
        sequenceBuilder.addSection( section );
        // The Tx rows repeat the Rx layout with the Tx series.
        ChannelSpec chartRow4 = new ChannelSpec( "Utilization", 0.65D, ChannelSpec.DEFAULT_FACTORY );
        chartRow4.applyValue( settings.getComponentSet() );
        chartRow4.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), options.isExpanded() ? null : mbpsView, 0, settings.getSlotConfig() ) );
        chartRow4.register( new SeriesBindings( utilizationLabel, settings.getTxUtilization(), mbpsView, settings.getTimeBase(), mbView ) );
        txUtilization = chartRow4.getModel();
        ChannelSpec chartRow5 = new ChannelSpec( TrafficText.framesTitle.join(new String[] {  }), 0.3D, ChannelSpec.DEFAULT_FACTORY );
        chartRow5.applyValue( settings.getComponentSet() );
        chartRow5.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), options.isExpanded() ? null : fpsView, 0, settings.getSlotConfig() ) );
        chartRow5.register( new SeriesBindings( unicastLabel, settings.getTxUnicast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        chartRow5.register( new SeriesBindings( multicastLabel, settings.getTxMulticast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        chartRow5.register( new SeriesBindings( broadcastLabel, settings.getTxBroadcast(), fpsView, settings.getTimeBase(), countView, percentView ) );
        // The Tx error series is optional; when settings gives none, the Tx frames row has three
        // series instead of four.
        if( settings.getTxErrors() != null )
            chartRow5.register( new SeriesBindings( errorsLabel, settings.getTxErrors(), fpsView, settings.getTimeBase(), countView ) );
        txDetails = chartRow5.getModel();
        ChannelSpec chartRow6 = new ChannelSpec( TrafficText.discards.join(new String[] {  }), rowHeightRatio, new StackedRowFactory() );
        chartRow6.applyValue( settings.getComponentSet() );
        chartRow6.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), null, 0, settings.getSlotConfig() ) );
        chartRow6.register( new SeriesBindings( discardsLabel, settings.getTxDiscards(), null, settings.getTimeBase(), countView ) );
        // Collisions are the only breakdown under Tx discards.
        chartRow6.addListener( new SeriesBindings( collisionLabel, settings.getTxCollisions(), null, settings.getTimeBase(), countView ) );
        Group section2 = new Group( "Tx" );
        section2.addItem( chartRow4 );
        section2.addItem( chartRow5 );
        section2.addItem( chartRow6 );
        sequenceBuilder.addSection( section2 );
        SeriesSource seriesSource;
        Group section3;
        // The pause section holds one untitled row with pause and drops series, added through
        // registerFor and formatted by plainView, followed by a StartTimeCell.
        if( ( seriesSource = settings.getPauseSeries() ) != null ) {
            ChannelSpec chartRow7 = new ChannelSpec( TrafficText.pause.join(new String[] {  }), rowHeightRatio, new StackedRowFactory() );
            chartRow7.applyValue( settings.getComponentSet() );
            chartRow7.applyValue( new AxisConfig( colorScheme, false, options.getDisplayMode(), null, 0, settings.getSlotConfig() ) );
            chartRow7.registerFor( new SeriesBindings( pauseLabel, seriesSource, null, settings.getTimeBase(), plainView ) );
            chartRow7.registerFor( new SeriesBindings( dropsLabel, settings.getDropsSeries(), null, settings.getTimeBase(), plainView ) );
            chartRow7.applyValue( new StartTimeCell() );
            Group section4;
            ( section4 = new Group() ).addItem( chartRow7 );
            section3 = section4;
        } else
            section3 = null;
        // With no pause series, the chart has only the Rx and Tx sections.
        if( section3 != null )
            sequenceBuilder.addSection( section3 );
        // The chart is taken from the builder after every section has been added.
        chart = sequenceBuilder.getBuilder();
        // The time range spans the item source's start to its end as they stand when the panel is
        // built.
        chart.applyRange( new Interval( itemSource.getStart(), itemSource.getEnd() ) );
        LinkMarker marker = new LinkMarker( linkSource );
        // The marker built from the link publisher is added to the chart as an extra item.
        chart.addItem( marker.createItem() );
        ValueSource2 output = linkSource.getOutput();
        // Both actions receive this panel, and by this point chart and the row models are already
        // assigned.
        new ShowingBinder().bind( output, chart, new ScaleUpdateAction( this, output ) );
        new ShowingBinder().bind( itemSource, chart, new ViewUpdateAction( this, itemSource ) );
    }

    public final ScrollableTimelinePanel getChart() {
        return chart;
    }

    /** Same as getChart. */
    public final ScrollableTimelinePanel getPlot() {
        return chart;
    }

    public final SequenceBuilder getSections() {
        return sections;
    }
}
