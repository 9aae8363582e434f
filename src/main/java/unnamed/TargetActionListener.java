/*
 * Action listener that clears its password prompt on every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TargetActionListener
   implements ActionListener
{

   private PasswordPrompt target;

   public TargetActionListener(
      PasswordDialog dialog,
      PasswordPrompt target)
   {
      this.target = target;
   }

   public final void actionPerformed(ActionEvent e)
   {
      target.clear();
   }

}
