package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;

import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ChoiceCellEditor;
import unnamed.EditableTableCell;
import unnamed.LocalizedText;
import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.ShutdownMode;

/**
 * The Ethernet screen's statistics tab: the LSP settings of each port, the local peers chosen
 * among the port sets that may go together, the remote peer and the shutdown mode.
 */
final class PortConfigPanel {
   private final CeLspTable lsps;
   private final Callback table = new Callback(CacheOptions.createDefault());

   PortConfigPanel(Scope scope) {
      this.lsps = LspConfigFactory.getLspTable(scope);
      CePortAndChannelTable.PortKeyTable ports = PortConfigFactory.createPortKeyTable(scope);
      FunctionPublisher sets = new FunctionPublisher(new PortSets(ports, false), ports);
      FunctionPublisher modes = new FunctionPublisher(new PortSets(ports, true), ports);
      FunctionPublisher candidates = new FunctionPublisher(new ConflictSetFilter(this, sets, modes), sets, modes);
      this.table.setModel(TableFactory.create(this.lsps, new PortFlagFilter(this, this.lsps)));
      this.table.add(new EditableTableCell(LocalizedText.port.format(new String[0]), this.lsps.port(), false));
      this.table.add(ChoiceCellEditor.create(LocalizedText.peer.format(new String[0]), this.lsps.localPeer(), candidates,
            new LspPortFilter(this, this.lsps, scope)));
      this.table.add(new EditableTableCell(LocalizedText.remotePeer.format(new String[0]), this.lsps.remotePeer(), false));
      this.table.add(new ChoiceCellEditor(LocalizedText.portShutdown.format(new String[0]), this.lsps.shutdownMode(), ShutdownMode.FACTORY));
      this.table.setEditFilter(new PeerMatchFilter(this, this.lsps));
   }

   public final JComponent getComponent() {
      return this.table.getComponent();
   }

   /**
    * Whether the port's LSP may take the set: no other port's LSP holds one of its slots.
    */
   final boolean hasConflict(Slot port, SortedSet set) {
      for (int row = 0; row < this.lsps.getRowCount(); row++) {
         if (port.equals(this.lsps.getValue(row, this.lsps.port()))) {
            continue;
         }
         Object taken = this.lsps.getValue(row, this.lsps.localPeer());
         for (Iterator it = set.iterator(); taken instanceof SortedSet && it.hasNext(); ) {
            if (((SortedSet) taken).contains(it.next())) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * From the port key table, the set of each port and channel alone, or (for the modes) the
    * mode each port is used in.
    */
   static final class PortSets implements Evaluator2 {
      private final CePortAndChannelTable.PortKeyTable ports;
      private final boolean modes;

      PortSets(CePortAndChannelTable.PortKeyTable ports, boolean modes) {
         this.ports = ports;
         this.modes = modes;
      }

      public final Object evaluate(ValueSource2[] operands) {
         List sets = new ArrayList();
         Map map = new HashMap();
         for (int row = 0; row < this.ports.getRowCount(); row++) {
            Slot slot = (Slot) this.ports.getValue(row, this.ports.port());
            TreeSet set = new TreeSet();
            set.add(slot);
            sets.add(set);
            map.put(slot, this.ports.getValue(row, this.ports.mode()));
         }
         return this.modes ? (Object) map : sets;
      }
   }
}
