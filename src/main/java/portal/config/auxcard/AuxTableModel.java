/*
 * Adapts the device's auxiliary channel table into editable rows and writes edits back. rowsFor
 * builds one row per channel row and adds a 1-based port number, a NETWORK or LOCAL function from
 * the port-state table, the data format, and the maximum rate that the capability table allows for
 * that format. rowsWith writes rows back by list position into the channel and port-state tables.
 * create wires the channel proxy and this model into the combined AuxPluginColumns view.
 */
package portal.config.auxcard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.TableProxyHandler;
import portal.publishers.RowMap;
import portal.publishers.ValueMap;
import portal.publishers.CombinedTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableSource;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.DerivedTable;

import unnamed.IntHolder;
import unnamed.AuxPortType;
import unnamed.SlotProtectionManager;
import unnamed.AuxPortTable;
import unnamed.Scope;
import unnamed.ContainsPredicate2;
import unnamed.FormatOptions;
import unnamed.ValueHolder3;
import unnamed.AuxParityType;
import unnamed.NetworkMode;

import syviza.definition.Tables;
import syviza.definition.Tables.AuxConfigAsyncCapability;
import syviza.definition.Tables.AuxConfigChannel;
import syviza.definition.MibDefinitions;

public final class AuxTableModel implements TableSource {

   /**
    * Rate that AsyncRateValue shows for ports that are not local asynchronous.
    */
   public static final IntHolder DEFAULT_RATE = new IntHolder(64000.0D);
   private final Tables.AuxConfigChannel channel;
   private final ValueSource2 capabilities;
   private final AuxPortTable portState;
   private final Scope context;
   private final SlotProtectionManager portHelper;
   private static Class channelClass;
   private static Class asyncCapabilityClass;
   private static Class columnsClass;


   private AuxTableModel(Tables.AuxConfigChannel channel, Scope scope) {
      super();
      this.channel = channel;
      this.context = scope;
      this.portState = AuxPortTable.create(scope);
      this.portHelper = SlotProtectionManager.getInstance(scope);
      Class c = asyncCapabilityClass;
      if(c == null) {
         c = new Tables.AuxConfigAsyncCapability[0].getClass().getComponentType();
         asyncCapabilityClass = c;
      }

      Tables.AuxConfigAsyncCapability capability = (Tables.AuxConfigAsyncCapability)scope.findColumns(c);
      // Maps each capability row's data format, keyed through FormatOptionsMapper with rate 0, to
      // its maxRate; rowsFor reads the result as a Map.
      this.capabilities = ContainsPredicate2.containsBy(capability, new FormatOptionsMapper(this, capability), capability.maxRate());
   }

   public static AuxPluginColumns create(Scope scope) {
      Class c = channelClass;
      if(c == null) {
         c = new Tables.AuxConfigChannel[0].getClass().getComponentType();
         channelClass = c;
      }

      // Channel columns of the scope, paired with the scope's number-of-ports value.
      DerivedTable derived = new DerivedTable(scope.findColumns(c), scope.queryFirst(MibDefinitions.auxConfigChanNumberOfPorts));
      Class channelType = channelClass;
      if(channelType == null) {
         channelType = new Tables.AuxConfigChannel[0].getClass().getComponentType();
         channelClass = channelType;
      }

      Tables.AuxConfigChannel channel = (Tables.AuxConfigChannel)TableProxyHandler.newProxy((Table)derived, channelType);
      AuxTableModel model = new AuxTableModel(channel, scope);
      Class columnsType = columnsClass;
      if(columnsType == null) {
         columnsType = new AuxPluginColumns[0].getClass().getComponentType();
         columnsClass = columnsType;
      }

      return (AuxPluginColumns)CombinedTable.wrap(columnsType, model);
   }

   /**
    * Builds the format of channel row i from its stop bits, data bits and parity code and attaches
    * the given rate. rowsFor passes rate 0 for the capability lookup, so the key is built like
    * FormatOptionsMapper's keys, and passes the real rate for display.
    */
   private FormatOptions formatOptionsAt(int i, int rate) {
      IntHolder stopBits = (IntHolder)this.channel.asyncPortStopBits().getAt(i);
      IntHolder dataBits = (IntHolder)this.channel.asyncPortDataBits().getAt(i);
      IntHolder parity = (IntHolder)this.channel.asyncPortParity().getAt(i);
      return new FormatOptions(stopBits.intValue(), dataBits.intValue(), AuxParityType.fromValue(parity.intValue()), rate);
   }

   public final Observable[] getOperands() {
      return new Observable[]{this.channel, this.portState, this.portHelper, this.capabilities};
   }

   public final Integer getCount() {
      return null;
   }

   /**
    * Writes edited rows back by position: the i-th row in the list goes to channel row i and to
    * port-state port i+1, and the method returns null.
    */
   public final List rowsWith(List list, Object o) {
      AuxPluginColumns columns = (AuxPluginColumns)o;
      int i = 0;

      RowMap row;
      for(Iterator iterator = list.iterator(); iterator.hasNext(); ++i) {
         row = (RowMap)iterator.next();
         NetworkMode mode = (NetworkMode)row.get(columns.function());
         AuxPortType portType = (AuxPortType)row.get(columns.portType());
         // ports used by the network are always synchronous
         if(mode.equals(NetworkMode.NETWORK)) {
            portType = AuxPortType.SYNC;
         }

         // For network ports the stored port type is the forced SYNC, not the edited value.
         this.channel.portType().setAt(i, portType);
         // Port state uses 1-based port numbers, and true marks the port as used by the network.
         this.portState.updateAuxPort(this.context.getFramework(), i + 1, mode.equals(NetworkMode.NETWORK));
         this.channel.portCommissioned().setAt(i, row.get(columns.portCommissioned()));
         this.channel.setValue(i, columns.portCommissioned(), row.get(columns.portCommissioned()));
         this.channel.setValue(i, columns.portName(), row.get(columns.portName()));
         this.channel.setValue(i, columns.syncInClockSource(), row.get(columns.syncInClockSource()));
         this.channel.setValue(i, columns.syncRxClockPhase(), row.get(columns.syncRxClockPhase()));
         this.channel.setValue(i, columns.syncTxClockPhase(), row.get(columns.syncTxClockPhase()));
         // The combined format cell is split back into separate data-bit, parity-code and stop-bit
         // columns.
         FormatOptions format = (FormatOptions)row.get(columns.formatOptions());
         this.channel.asyncPortDataBits().setAt(i, new IntHolder(format.dataBits()));
         this.channel.asyncPortParity().setAt(i, new IntHolder(format.parity().getCode()));
         this.channel.asyncPortStopBits().setAt(i, new IntHolder(format.stopBits()));
         // Rates are written only for local asynchronous ports, so a sync or network port keeps
         // its stored rate.
         if(isAsyncPortType(mode, portType)) {
            this.channel.asyncPortRate().setAt(i, row.get(columns.asyncPortRate()));
         }
      }

      return null;
   }

   public final List rowsFor(Object o) {
      AuxPluginColumns columns = (AuxPluginColumns)o;
      ArrayList rows = new ArrayList();

      // Example: channel row 0 becomes port 1, and it gets function NETWORK only if port state has
      // an entry for port 1.
      for(int i = 0; i < this.channel.getRowCount(); ++i) {
         ValueMap values = new ValueMap();
         (new RowMap(this.channel, i)).copyToMap(values);
         values.setValue(columns.port(), new IntHolder(i + 1));
         PublishedRowNode functionColumn = columns.function();
         Object mode = this.portState.findPort(this.context.getFramework(), i + 1) != null ? NetworkMode.NETWORK : NetworkMode.LOCAL;
         values.setValue(functionColumn, mode);
         values.setValue(columns.formatOptions(), this.formatOptionsAt(i, ((IntHolder)this.channel.asyncPortRate().getAt(i)).intValue()));
         values.setValue(columns.asyncPortRate(), (IntHolder)this.channel.getValue(i, columns.asyncPortRate()));
         // maximum rate supported for this port's data format
         Map maxRates = (Map)this.capabilities.getValue();
         IntHolder maxRate = (IntHolder)maxRates.get(this.formatOptionsAt(i, 0));
         // A format missing from the capability map gets a maximum rate of 0.
         values.setValue(columns.maxRate(), ValueHolder3.boxInt(maxRate == null?0:maxRate.intValue()));
         rows.add(new RowMap(values));
      }

      return rows;
   }

   /**
    * True only for a LOCAL function with an ASYNC port type; a null in either argument gives
    * false.
    */
   public static boolean isAsyncPortType(NetworkMode mode, AuxPortType portType) {
      return NetworkMode.LOCAL.equals(mode) && AuxPortType.ASYNC.equals(portType);
   }

}
