/*
 * Menu listener that stops the application's services whenever any value arrives.
 */
package unnamed;

final class ResetListener2 implements ObjectListener {
   ResetListener2(MainMenuBuilder builder) {
   }

   public final void onValue(Object value) {
      AppController.getInstance().stopServices();
   }
}
