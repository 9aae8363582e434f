package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import portal.config.ethernet.ce.ConfigWidget;
import portal.config.ethernet.ce.EthernetPortSet;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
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


    /**
     * The columns of the port table, and the features that set the table up: its rows come from
     * the offered ports and the edited port set, a row is found again by its port, and a port that
     * the set holds but that is no longer offered is listed but cannot be changed.
     */
    static final class CustomPortColumns
    {
        /** Whether the row's port is in the set; the one column the user edits. */
        static final Column SELECTED_COLUMN = new NamedColumn("selected", true);
        /** The port, where it is an I/O number. */
        static final Column IO_NUMBER_COLUMN = new NamedColumn("ioNumber", false);
        /** The port, where it is a MIB number. */
        static final Column MIB_NUMBER_COLUMN = new NamedColumn("mibNumber", false);
        /** The port, where it names a function. */
        static final Column FUNCTION_COLUMN = new NamedColumn("function", false);
        /** The port, where it is a speed. */
        static final Column SPEED_COLUMN = new NamedColumn("speed", false);
        /** True for a port that the set holds but that is not offered. */
        private static final Column RESTRICTED_COLUMN = new NamedColumn("restricted", false);

        /** Rows are found again by their port after the table changes. */
        static final Feature STANDARD_FEATURE = new Feature(Table.instanceColumn, null, null, false);
        /** Rows of ports that are not offered cannot be edited. */
        static final Feature EXTRA_FEATURE = new Feature(null, RESTRICTED_COLUMN, null, false);

        private CustomPortColumns()
        {
        }

        /**
         * The rows of the table: one for each offered port and each port of the set, checked while
         * the set holds it; unless read-only, checking a row writes the new set into config.
         */
        static Feature createFeature(final PublishedValue config, final ValueSource2 ports, final boolean readOnly)
        {
            return new Feature(null, null, new CombinedTable(new PortRows(config, ports, readOnly)), !readOnly);
        }

        /**
         * One part of the table's set-up: the key column, the restricted column, or the rows and
         * whether they can be edited; the parts not given are left as they are.
         */
        static final class Feature
        {
            private final Column keyColumn;
            private final Column restrictedColumn;
            private final Table rows;
            private final boolean editable;

            Feature(final Column keyColumn, final Column restrictedColumn, final Table rows, final boolean editable)
            {
                this.keyColumn = keyColumn;
                this.restrictedColumn = restrictedColumn;
                this.rows = rows;
                this.editable = editable;
            }

            /** Sets this part up on the table. */
            final void install(final Callback table)
            {
                if (keyColumn != null)
                {
                    table.setKeyColumn(keyColumn);
                }
                if (restrictedColumn != null)
                {
                    table.setRestrictedColumn(restrictedColumn);
                }
                if (rows != null)
                {
                    table.setEditable(editable);
                    table.setModel(rows);
                }
            }
        }

        /** The offered ports and the ports of the set, as rows; edits are written into the set. */
        private static final class PortRows implements RowSource
        {
            private final PublishedValue config;
            private final ValueSource2 ports;
            private final boolean readOnly;

            PortRows(final PublishedValue config, final ValueSource2 ports, final boolean readOnly)
            {
                this.config = config;
                this.ports = ports;
                this.readOnly = readOnly;
            }

            public final Column[] getColumns3()
            {
                return new Column[] {Table.instanceColumn, SELECTED_COLUMN, IO_NUMBER_COLUMN,
                    MIB_NUMBER_COLUMN, FUNCTION_COLUMN, SPEED_COLUMN, RESTRICTED_COLUMN};
            }

            public final List getRows2()
            {
                final Set chosen = ((EthernetPortSet) config.getValue()).copyPorts();
                final List rows = new ArrayList();
                for (final Iterator iterator = ((Collection) ports.getValue()).iterator(); iterator.hasNext();)
                {
                    final Object port = iterator.next();
                    rows.add(row(port, chosen.remove(port), false));
                }
                // Ports that the set holds and that are no longer offered stay listed.
                for (final Iterator iterator = chosen.iterator(); iterator.hasNext();)
                {
                    rows.add(row(iterator.next(), true, true));
                }
                return rows;
            }

            /** Writes the checked ports into the set, unless read-only; the set's change reloads the rows. */
            public final List filterRows(final List rows)
            {
                if (!readOnly)
                {
                    final List chosen = new ArrayList();
                    for (final Iterator iterator = rows.iterator(); iterator.hasNext();)
                    {
                        final RowMap row = (RowMap) iterator.next();
                        if (Boolean.TRUE.equals(row.get(SELECTED_COLUMN)))
                        {
                            chosen.add(row.get(Table.instanceColumn));
                        }
                    }
                    config.update(new EthernetPortSet(chosen));
                }
                return null;
            }

            public final Observable[] getChildSources()
            {
                return new Observable[] {ports, config};
            }

            public final Integer getCount()
            {
                return null;
            }

            private static RowMap row(final Object port, final boolean selected, final boolean restricted)
            {
                return new RowMap(Table.instanceColumn, port)
                    .set(SELECTED_COLUMN, Boolean.valueOf(selected))
                    .set(IO_NUMBER_COLUMN, new IoNumberPredicate().applies(port) ? port : null)
                    .set(MIB_NUMBER_COLUMN, new MibNumberPredicate().applies(port) ? port : null)
                    .set(FUNCTION_COLUMN, new FunctionPredicate().applies(port) ? port : null)
                    .set(SPEED_COLUMN, new SpeedPredicate().applies(port) ? port : null)
                    .set(RESTRICTED_COLUMN, Boolean.valueOf(restricted));
            }
        }
    }
}
