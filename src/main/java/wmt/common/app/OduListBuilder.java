package wmt.common.app;

import portal.publishers.ValueFunction;
import portal.publishers.ValueSource;

import unnamed.Messages;
import unnamed.Screen;
import unnamed.TreeNode;

final class OduListBuilder implements ValueFunction {

   OduListBuilder(ScreenFactory base, ValueSource p_engOduReady, Screen p_screen) {
      m_engOduReady = p_engOduReady;
      m_screen = p_screen;
   }
   
   public final Object evaluate(ValueSource[] p_operands) {
      if ((Boolean)m_engOduReady.get()) {

         final wmt.common.framework.Model model = m_screen.getTree().getModel();
         
         TreeNode hRoot = new TreeNode(wmt.common.framework.Model.ROOT, Messages.ODU_ROOT_LABEL.format(new String[0]));
         hRoot.add(new TreeNode(model.forSlot(wmt.common.framework.OduSlot.FIRST),
               "ODU 1"));
         hRoot.add(new TreeNode(model.forSlot(wmt.common.framework.OduSlot.SECOND),
               "ODU 2"));
               
         return hRoot;
      }

      return m_screen.getTree();
   }
   
   private ValueSource m_engOduReady;
   private Screen m_screen;
   
}
