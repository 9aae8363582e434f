package unnamed;

import java.util.HashSet;
import java.util.Map;

import javax.swing.JComponent;

import portal.config.ethernet.ce.ConfigWidget;
import portal.config.ethernet.ce.EthernetPortSet;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * Editor for a custom port set; the table's columns come from filtered views of the port
 * publisher.
 */
final class CustomValuePanel implements ConfigWidget
{
    private final Callback tabs = new Callback();
    
    final PublishedValue configPublisher = new PublishedValue();
    private TableCellRef listener;
    
    private final ShowingBinder widget = new ShowingBinder();
    
    private final Map options;
    
    
    
    public CustomValuePanel(final ValueSource2 portPublisher, final Map options1, final boolean readOnly)
    {
        options = options1;
        
        final ValueSource2 ioNumbers = Filters.wrapPredicateFilter(new IoNumberPredicate(), portPublisher);
        final ValueSource2 mibNumbers = Filters.wrapPredicateFilter(new MibNumberPredicate(), portPublisher);
        final ValueSource2 functions = Filters.wrapPredicateFilter(new FunctionPredicate(), portPublisher);
        final ValueSource2 speeds = Filters.wrapPredicateFilter(new SpeedPredicate(), portPublisher);
        
        // Column order is fixed here: selection first, then IO number, MIB number, function and
        // speed.
        tabs.addColumn(new EditableTableCell("", CustomPortColumns.SELECTED_COLUMN), 0);
        tabs.addSourcedColumn(new RenderedColumn2(Messages.IO_NUMBER_HEADER, CustomPortColumns.IO_NUMBER_COLUMN), 0, ioNumbers);
        tabs.addSourcedColumn(new RenderedColumn2(Messages.MIB_NUMBER_HEADER, CustomPortColumns.MIB_NUMBER_COLUMN), 0, mibNumbers);
        tabs.addSourcedColumn(new RenderedColumn2(Messages.FUNCTION_HEADER, CustomPortColumns.FUNCTION_COLUMN), 0, functions);
        tabs.addSourcedColumn(new RenderedColumn2("", CustomPortColumns.SPEED_COLUMN), 0, speeds);
        tabs.addFeature(CustomPortColumns.STANDARD_FEATURE);
        tabs.addFeature(CustomPortColumns.EXTRA_FEATURE);
        tabs.addFeature(CustomPortColumns.createFeature(configPublisher, portPublisher, readOnly));
        tabs.setChangeHandler(new CustomPanelChangeHandler(this));
        // In read-only mode no edit handler is installed, so cells cannot be edited; changes are
        // still handled.
        if (!readOnly)
        {
            tabs.setEditHandler(new CustomPanelEditHandler(this));
        }
    }
    


    public final JComponent getComponent()
    {
        return tabs.getComponent();
    }
    
    private void applyConfig(final EthernetPortSet config, final TableCellRef listenerRef)
    {
        // The listener is stored before binding so that later setSelected calls can reuse it.
        listener = listenerRef;
        // The publisher is updated before binding, so the binder starts from the new config.
        configPublisher.update(config);
        
        widget.bind(configPublisher, tabs.getComponent(), new ApplyAction(this, listenerRef));
    }




    public final ValueSource2 getBinding()
    {
        return configPublisher;
    }


    public final String getTitle()
    {
        return "[Custom]";
    }


    public final Map getOptions()
    {
        return options;
    }


    public final void setSelected(final Object selected)
    {
        EthernetPortSet cc = (EthernetPortSet)selected;
        // Selections that arrive before setValue has supplied a listener are ignored.
        if (listener != null)
        {
            applyConfig(cc, listener);
        }
    }


    public final Object getValue()
    {
        // Always returns a new empty port set, not the bound configuration.
        return new EthernetPortSet(new HashSet());
    }


    public final void setValue(final Object selected, final TableCellRef listenerRef)
    {
        applyConfig((EthernetPortSet)selected, listenerRef);
    }


}
