package portal.config.ethernet.ce;

import java.util.TreeSet;

import portal.publishers.FilterSupplier;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;

import unnamed.CompositeAction;
import unnamed.ObjectFilter;
import unnamed.Scope;
import unnamed.Slot;

import wmt.common.framework.FrameworkInfo;

import syviza.definition.ObjectDef;
import syviza.definition.MibObjects;
import syviza.definition.PortMode;
import syviza.definition.Tables;
import syviza.definition.Tables.BufferProfileTable;
import syviza.definition.Tables.CePolicierMapMib;
import syviza.definition.Tables.NetSyncConfig;
import syviza.definition.Tables.PolicerRemarkTable;
import syviza.definition.Tables.PolicerScheduleTable;

/**
 * A publisher runnable that instances all of the necessary tables for configuration 
 * panels.
 */
public final class ConfigLoader implements PublisherRunnable, FilterSupplier
  {
  /**
   * The loads are added to a composite action, which runs the tables in the order they are added.
   */
  public ConfigLoader (Scope model)
    {
    // Store a reference to the framework of the original scope.
    
    framework = model.getFramework();
    
    Scope scope = model.getInternalScope();
    
    // Add all tables that need to be populated on initialization.
    
    tables = new CompositeAction();
    
    // As a first pass, populate the port tables.
    
    portKeys = PortConfigFactory.createPortKeyTable (scope);
    tables.add (portKeys);
    
    lspTable = LspTableFactory.create (scope);
    tables.add (lspTable);
    
    tables.add (PortRangeConfig.createPortTable (scope, false));
    mapTable = PortMemberTable.create (scope);
    tables.add (mapTable);
    
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn1}));
    tables.add (scope.getScalar(MibObjects.loadedScalar1));
    tables.add (scope.getScalar(MibObjects.loadedScalar2));
    tables.add (scope.getScalar(MibObjects.loadedScalar3));
    tables.add (scope.getScalar(MibObjects.loadedScalar4));
    
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn2, MibObjects.loadedColumn3}));

    tables.add (scope.getScalar(MibObjects.portsFirstColumn));
    tables.add (scope.getScalar(MibObjects.portsSecondColumn));
    tables.add (scope.getScalar(MibObjects.portsThirdColumn));

    tables.add (scope.getScalar(MibObjects.portsFirstState));
    tables.add (scope.getScalar(MibObjects.portsSecondState));
    tables.add (scope.getScalar(MibObjects.portsCachedValue));
    
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn4}));
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn5}));
    
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn6}));
    
    tables.add (scope.getScalar(MibObjects.loadedScalar5));
    tables.add (scope.getScalar(MibObjects.loadedScalar6));
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn7,
      MibObjects.loadedColumn8, MibObjects.loadedColumn9}));
    
    tables.add (PortConfigFactory.createDetailTable(scope));
    
    tables.add (scope.getScalar(MibObjects.loadedScalar7));
    
    tables.add (scope.getScalar (MibObjects.loadedScalar8));
    tables.add (scope.getScalar (MibObjects.loadedScalar9));
    tables.add (scope.getScalar (MibObjects.loadedScalar10));
    tables.add (scope.getTable (Tables.NetSyncConfig.class));

    // Policer tables.
    
    tables.add (scope.getTable (Tables.PolicerScheduleTable.class));
    tables.add (scope.getTable (Tables.CePolicierMapMib.class));
    tables.add (scope.getTable (Tables.PolicerRemarkTable.class));
    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn10, MibObjects.loadedColumn11}));

    tables.add (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn12}));
    
    tables.add (InfoTableFactory.create (scope));
    nameTable = PortConfigFactory.createNameTable (scope);
    
    tables.add (scope.getScalar (MibObjects.loadedScalar11));
    tables.add (nameTable);
    
    tables.add (scope.getScalar (MibObjects.loadedScalar12));
    
    // Buffer profile table.
    
    tables.add (scope.getTable (Tables.BufferProfileTable.class));
    }

  /**
   * The sources published by this runnable are the union of those required
   * by the initial set of asynchronous load types.
   */
  public PublishedValue2 [] getSources()
    {
    return tables.getSources();
    }

  /**
   * Run all loads, then adjust the port modes, the port sets and the LSP
   * peers.
   */
  public void run()
    {
    // All tables must be loaded before the adjustments below, which read and overwrite the loaded
    // rows.
    tables.run();

    // Without internal port support, row 4 is forced to internal mode; this assumes the port key
    // table has at least five rows.
    if (framework.hasInternals())
      {
      for (int loop = 0 ; loop < portKeys.getRowCount(); loop++)
        if (((Slot) portKeys.port().get(loop)).isInternal())
          portKeys.mode().set (loop, PortMode.internal);
      }
    else
      portKeys.mode().set (4, PortMode.internal);
    
    // Internal ports have their member sets cleared.
    for (int loop = 0 ; loop < mapTable.getRowCount() ; loop++)
      if (((Slot) mapTable.getValue (loop, PortConfigFactory.portColumn)).isInternal())
        mapTable.setValue (loop, PortMemberTable.members, new TreeSet());
    
    PortRangeConfig.update (nameTable);
    
    // Every LSP's local peer set is reset to empty after loading.
    for (int loop = 0 ; loop < lspTable.getRowCount() ; loop++)
      lspTable.localPeer().set (loop, new TreeSet());
    }
  
  /**
   * Return a port filter.
   */
  public ObjectFilter createFilter()
    {
    return new NonGroupFilter();
    }
  
  private Table mapTable, nameTable;
  private final CompositeAction tables;
  private CePortAndChannelTable.PortKeyTable portKeys;
  private CeLspTable lspTable;
  private final FrameworkInfo framework;
  }
