/*
 * On each action, queues a CounterIncrementTask2 built from the owner panel, the flag source and
 * the condition table through TransactionManager.invokeLater, instead of running it inside the
 * listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenEditorListener implements ActionListener {
   private portal.publishers.ValueSource2 flagSource;
   private portal.publishers.Table condition;
   private WidgetPanel2 owner;

   OpenEditorListener(WidgetPanel2 owner, portal.publishers.ValueSource2 flagSource, portal.publishers.Table condition) {
      this.owner = owner;
      this.flagSource = flagSource;
      this.condition = condition;
   }

   public final void actionPerformed(ActionEvent event) {
      TransactionManager.invokeLater(new CounterIncrementTask2(this.owner, this.flagSource, this.condition));
   }
}
