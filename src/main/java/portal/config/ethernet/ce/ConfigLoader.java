/*
 * Gathers, in one composite action, the loads of the port, LSP, policer, buffer profile and other
 * tables and scalars that the Ethernet configuration panels read, all built on the internal scope
 * of the given model. getSources reports the combined sources of those loads. run executes them
 * and then rewrites several loaded values: it marks ports as cascade, empties member and
 * local-peer sets, and hands the name table to PortRangeConfig. The port key, member, LSP and name
 * tables are held in fields so that run can reach them after loading.
 */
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

import wmt.common.framework.ContextId;

import syviza.definition.ObjectDef;
import syviza.definition.MibObjects;
import syviza.definition.EthernetPortUse;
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
  public ConfigLoader (Scope model)
    {
    // Store a reference to the framework of the original scope.
    
    framework = model.getFramework();
    
    // The framework comes from the outer model, while every table below is built on the internal
    // scope; run asks the framework whether internal ports exist.
    Scope scope = model.getInternalScope();
    
    // Add all tables that need to be populated on initialization.
    
    tables = new CompositeAction();
    
    // As a first pass, populate the port tables.
    
    portKeys = PortConfigFactory.createPortKeyTable (scope);
    // portKeys is also kept in a field because run rewrites its mode column after the loads.
    tables.addAction (portKeys);
    
    // Kept so that run can clear the local peer set of each LSP row.
    lspTable = LspConfigFactory.getLspTable (scope);
    tables.addAction (lspTable);
    
    tables.addAction (PortRangeConfig.createPortTable (scope, false));
    // Kept so that run can empty the member set of rows whose port is internal.
    mapTable = PortMemberTable.create (scope);
    tables.addAction (mapTable);
    
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn1}));
    tables.addAction (scope.getScalar(MibObjects.loadedScalar1));
    tables.addAction (scope.getScalar(MibObjects.loadedScalar2));
    tables.addAction (scope.getScalar(MibObjects.loadedScalar3));
    tables.addAction (scope.getScalar(MibObjects.loadedScalar4));
    
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn2, MibObjects.loadedColumn3}));

    tables.addAction (scope.getScalar(MibObjects.portsFirstColumn));
    tables.addAction (scope.getScalar(MibObjects.portsSecondColumn));
    tables.addAction (scope.getScalar(MibObjects.portsThirdColumn));

    tables.addAction (scope.getScalar(MibObjects.portsFirstState));
    tables.addAction (scope.getScalar(MibObjects.portsSecondState));
    tables.addAction (scope.getScalar(MibObjects.portsCachedValue));
    
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn4}));
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn5}));
    
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn6}));
    
    tables.addAction (scope.getScalar(MibObjects.loadedScalar5));
    tables.addAction (scope.getScalar(MibObjects.loadedScalar6));
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn7,
      MibObjects.loadedColumn8, MibObjects.loadedColumn9}));
    
    tables.addAction (PortConfigFactory.createDetailTable(scope));
    
    tables.addAction (scope.getScalar(MibObjects.loadedScalar7));
    
    tables.addAction (scope.getScalar (MibObjects.loadedScalar8));
    tables.addAction (scope.getScalar (MibObjects.loadedScalar9));
    tables.addAction (scope.getScalar (MibObjects.loadedScalar10));
    tables.addAction (scope.findColumns (Tables.NetSyncConfig.class));

    // Policer tables.
    
    tables.addAction (scope.findColumns (Tables.PolicerScheduleTable.class));
    tables.addAction (scope.findColumns (Tables.CePolicierMapMib.class));
    tables.addAction (scope.findColumns (Tables.PolicerRemarkTable.class));
    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn10, MibObjects.loadedColumn11}));

    tables.addAction (scope.createTable (new ObjectDef[] {MibObjects.loadedColumn12}));
    
    tables.addAction (InfoTableFactory.create (scope));
    // nameTable is created here but added to the composite only after the next scalar; the field
    // lets run pass it to PortRangeConfig.update.
    nameTable = PortConfigFactory.createNameTable (scope);
    
    tables.addAction (scope.getScalar (MibObjects.loadedScalar11));
    tables.addAction (nameTable);
    
    tables.addAction (scope.getScalar (MibObjects.loadedScalar12));
    
    // Buffer profile table.
    
    tables.addAction (scope.findColumns (Tables.BufferProfileTable.class));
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
    // The adjustments below read row counts and values of the loaded tables, so they must follow
    // this call.
    tables.run();

    // With internal ports present, each port-key row whose slot is internal gets mode CASCADE;
    // otherwise only row 4 is set to CASCADE, which needs the port-key table to hold at least five
    // rows.
    if (framework.hasInternals())
      {
      for (int loop = 0 ; loop < portKeys.getRowCount(); loop++)
        if (((Slot) portKeys.port().get(loop)).isInternal())
          portKeys.mode().set (loop, EthernetPortUse.CASCADE);
      }
    else
      portKeys.mode().set (4, EthernetPortUse.CASCADE);
    
    // Rows whose port slot is internal have their member set replaced by a new empty TreeSet, so
    // internal ports end up with no members.
    for (int loop = 0 ; loop < mapTable.getRowCount() ; loop++)
      if (((Slot) mapTable.getValue (loop, PortConfigFactory.portColumn)).isInternal())
        mapTable.setValue (loop, PortMemberTable.members, new TreeSet());
    
    PortRangeConfig.update (nameTable);
    
    // Each LSP row gets its own new empty TreeSet as local peer set, so the rows do not share one
    // mutable set.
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
  
  /**
   * Assigned in the constructor and read by run; mapTable holds port members and nameTable is
   * passed to PortRangeConfig.update.
   */
  private Table mapTable, nameTable;
  private final CompositeAction tables;
  private CePortAndChannelTable.PortKeyTable portKeys;
  private CeLspTable lspTable;
  private final ContextId framework;
  }
