/*
 * Supplies the tree a screen shows, chosen by a shared ready flag. When the flag holds true,
 * evaluate builds a fresh root with two entries for the first and second ODU slots of the screen
 * tree's current model. Otherwise it returns the screen's own tree unchanged, and the operands
 * passed in are not read.
 */
package wmt.common.app;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource;
import portal.publishers.ValueSource2;

import unnamed.Messages;
import unnamed.Screen;
import unnamed.ContextTreeNode;

final class OduListBuilder implements Evaluator2 {

   OduListBuilder(ScreenFactory base, ValueSource p_engOduReady, Screen p_screen) {
      m_engOduReady = p_engOduReady;
      m_screen = p_screen;
   }
   
   public final Object evaluate(ValueSource2[] p_operands) {
      // The source must hold a Boolean: another type fails the cast, and a null fails on unboxing
      // with NullPointerException.
      if ((Boolean)m_engOduReady.get()) {

         // The screen tree's model must be a ContextId, or the cast throws.
         final wmt.common.framework.ContextId model = (wmt.common.framework.ContextId) m_screen.getTree().getModel();
         
         ContextTreeNode hRoot = new ContextTreeNode(wmt.common.framework.ContextId.terminal, Messages.ODU_ROOT_LABEL.format(new String[0]));
         hRoot.add(new ContextTreeNode(model.getSlot(wmt.common.framework.OduSlot.FIRST),
               "ODU 1"));
         hRoot.add(new ContextTreeNode(model.getSlot(wmt.common.framework.OduSlot.SECOND),
               "ODU 2"));
               
         return hRoot;
      }

      return m_screen.getTree();
   }
   
   private ValueSource m_engOduReady;
   private Screen m_screen;
   
}
