/*
 * Renders list entries that are (Boolean, ConfigOption) pairs as ChoiceItems labelled with the
 * option. When the flag is false, the item carries a validity result tied to ModuleType.NONE,
 * which the constructor maps to the warning icon. Any other value passes unchanged to
 * ValidatedCellRenderer.
 */
package portal.config.dac.smx;

import java.awt.Component;

import javax.swing.JList;

import unnamed.ChoiceItem;
import unnamed.Pair;
import unnamed.ValidatedCellRenderer;

import wmt.common.framework.ConfigOption;
import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;
import wmt.common.framework.ValidityCheckResult;
import wmt.common.gui.utilities.Icons;

final class DacSmxCellRenderer extends ValidatedCellRenderer {
   public DacSmxCellRenderer() {
      this.putIcon(ModuleType.NONE, Icons.WARNING.getIcon());
   }

   /**
    * pair._x must be a Boolean and pair._y a ConfigOption. True yields an empty
    * ValidityCheckResult, and false yields one that carries a NONE TypedName.
    */
   public final Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
      if(value instanceof Pair) {
         Pair pair = (Pair)value;
         TypedName typedName = new TypedName(ModuleType.NONE, ModuleType.NONE.toString());
         ValidityCheckResult state = ((Boolean)pair._x).booleanValue()?new ValidityCheckResult():new ValidityCheckResult(typedName);
         value = new ChoiceItem(pair._y, ((ConfigOption)pair._y).getLabel(), state);
      }

      return super.getListCellRendererComponent(list, value, index, selected, focused);
   }
}
