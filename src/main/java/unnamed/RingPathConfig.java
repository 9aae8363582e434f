/*
 * Builds the table model for ring path settings from three IP address-table objects: the address,
 * the interface and the net mask. createPathFilter queries a Scope for those objects, buffers the
 * result with a BitSignalProvider keyed on the interface column, then wraps it in a PortTableModel
 * and a CombinedTable, which callers receive as a MutableTable.
 */
package unnamed;

import portal.publishers.BufferedTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.TableView;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class RingPathConfig {
   public static final Column interfaceAttribute = new NamedColumn("interface", true);
   public static final Column primaryCategory;
   public static final Column secondaryCategory;
   public static final Column sharedDescriptor;
   public static final Column unnamedDescriptor;
   private static ObjectDef[] pathDefinitions;
   static {
      primaryCategory = MibDefinitions.ipConfigAdEntAddress;
      secondaryCategory = MibDefinitions.ipConfigAdEntNetMask;
      // Both descriptor columns get the same localized caption and pass false, where
      // interfaceAttribute passes true.
      sharedDescriptor = new NamedColumn(LocalizedText.columnCaption.format(new String[0]), false);
      unnamedDescriptor = new NamedColumn(LocalizedText.columnCaption.format(new String[0]), false);
      pathDefinitions = new ObjectDef[] {MibDefinitions.ipConfigAdEntAddress, MibDefinitions.ipConfigAdEntInterface, MibDefinitions.ipConfigAdEntNetMask};
   }

   public static MutableTable createPathFilter(Scope scope) {
      TableView core = scope.queryList(pathDefinitions);
      BufferedTable buffered = new BufferedTable(core, new BitSignalProvider(MibDefinitions.ipConfigAdEntInterface));
      return new CombinedTable(new PortTableModel(buffered));
   }

}
