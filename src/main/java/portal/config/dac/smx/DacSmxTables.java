/*
 * Gathers the tables the DAC SMX configuration needs from one wrapped scope into a single
 * CompositeAction, so run and getSources cover all of them together. It adds the basic table, the
 * adapter-backed B-table columns, a proxy over the Ethernet mapping rows, and the first object
 * found for each of six MIB definitions. createFilter supplies a fresh NonGroupFilter.
 */
package portal.config.dac.smx;

import portal.config.ethernet.ce.NonGroupFilter;
import portal.publishers.FilterSupplier;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;

import unnamed.CompositeAction;
import unnamed.ObjectFilter;
import unnamed.TribTableView;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;
import syviza.definition.Tables.BasicTribTable;

public final class DacSmxTables implements PublisherRunnable, FilterSupplier {
   private final CompositeAction tableList;
   private final Tables.BasicTribTable basicTable;
   private final DacSmxEthernetMappingColumns ethernetMappingColumns;
   private DacSmxBTableColumns bTableColumns;


   public DacSmxTables(Scope scope) {
      // Every table below is loaded from this wrapped scope rather than from the caller's scope.
      Scope wrapped = scope.withWrapper();
      this.tableList = new CompositeAction();
      this.basicTable = TribTableView.loadTable(wrapped);
      this.tableList.addAction(this.basicTable);
      this.bTableColumns = DacSmxBTableAdapter.createColumns(wrapped);
      this.tableList.addAction(this.bTableColumns);
      this.ethernetMappingColumns = EthernetMappingRows.createColumns(wrapped);
      this.tableList.addAction(this.ethernetMappingColumns);
      // queryFirst adds one object per definition. ETHERNET_MAPPING appears both as a single
      // object here and as the full row list behind the mapping columns.
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.DAC_SMX_MAPPING));
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.DAC_SMX_PORT));
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.DAC_SMX_GENERAL));
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.DAC_SMX_CHANNEL));
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.DAC_SMX_STATUS));
      this.tableList.addAction(wrapped.queryFirst(MibDefinitions.ETHERNET_MAPPING));
   }

   /**
    * Runs every action collected in the composite.
    */
   public final void run() {
      this.tableList.run();
   }

   public final PublishedValue2[] getSources() {
      return this.tableList.getSources();
   }

   /**
    * Returns a new filter on each call.
    */
   public final ObjectFilter createFilter() {
      return new NonGroupFilter();
   }

   /**
    * Builds the Ethernet mapping columns over the scope's ETHERNET_MAPPING rows.
    */
   static final class EthernetMappingRows {
      private static Class columnsClass;

      /**
       * Caches the column interface class once, queries all ETHERNET_MAPPING rows from the scope,
       * and returns a proxy that exposes them through DacSmxEthernetMappingColumns.
       */
      static DacSmxEthernetMappingColumns createColumns(Scope scope) {
         Class type;
         if((type = columnsClass) == null) {
            columnsClass = type = (new DacSmxEthernetMappingColumns[0]).getClass().getComponentType();
         }

         Table rows = scope.queryList(new ObjectDef[]{MibDefinitions.ETHERNET_MAPPING});
         return (DacSmxEthernetMappingColumns)TableProxyHandler.createProxy(rows, type);
      }
   }
}
