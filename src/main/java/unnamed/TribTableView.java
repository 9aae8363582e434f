/*
 * Loads the Tables.BasicTribTable view for a scope and turns a direction string plus a byte key
 * into KeyField entries. loadTable builds a DerivedTable over the scope's BasicTribTable columns
 * and the filtered signal source, then wraps it in a proxy implementing that interface.
 * getComponent and getPanel return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.DerivedTable;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;
import portal.ui.widgets.ComponentProvider;
import syviza.definition.Tables;

public class TribTableView implements PanelProvider, ComponentProvider {
   private static Class tableClass;

   public static Tables.BasicTribTable loadTable(Scope scope) {
      Class c = tableClass == null?tableClass = (new Tables.BasicTribTable[0]).getClass().getComponentType():tableClass;
      DerivedTable unfiltered = new DerivedTable(scope.findColumns(c), SignalSource.filteredSource(scope));
      c = tableClass == null?tableClass = (new Tables.BasicTribTable[0]).getClass().getComponentType():tableClass;
      return (Tables.BasicTribTable)TableProxyHandler.createProxy((Table)unfiltered, c);
   }

   public JComponent getComponent() {
      return null;
   }

   /**
    * Position i pairs character i of outbound, read as a direction code, with byte i of the key
    * decoded to a slot number. If the lengths differ the result is empty, as with a
    * three-character string and a two-byte key.
    */
   public static KeyField[] buildFields(String outbound, ByteArrayKey k, Integer size) {
      List fields = new ArrayList();
      if(outbound.length() == k.getBytes().length) {
         for(int i = 0; i < outbound.length(); ++i) {
            Direction d = Direction.fromCode(Character.toString(outbound.charAt(i)));
            int slot = ByteCodec.decode(k.getBytes()[i]).intValue();
            fields.add(new KeyField(d, slot, size));
         }
      }

      return (KeyField[])fields.toArray(new KeyField[0]);
   }

   /**
    * Uses the same pairing as the overload above, but builds each KeyField without a size.
    */
   public static KeyField[] buildFields(String outbound, ByteArrayKey k) {
      List fields = new ArrayList();
      if(outbound.length() == k.getBytes().length) {
         for(int i = 0; i < outbound.length(); ++i) {
            Direction d = Direction.fromCode(Character.toString(outbound.charAt(i)));
            int slot = ByteCodec.decode(k.getBytes()[i]).intValue();
            fields.add(new KeyField(d, slot));
         }
      }

      return (KeyField[])fields.toArray(new KeyField[0]);
   }

   public JPanel getPanel() {
      return null;
   }
}
