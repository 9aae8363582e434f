package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the screens of the main window: each is built by the provider the first time its name is
 * asked for and kept from then on, in the order they were built.
 */
public final class ScreenRegistry {
   private final ScreenProvider provider;
   private final Map screens = new HashMap();
   private final List order = new ArrayList();

   public ScreenRegistry(ScreenProvider provider) {
      this.provider = provider;
   }

   /**
    * The screen for the identifier's name, built on first use; null when the provider has none.
    */
   public final HelpProvider find(ScreenIdentifier id) {
      if (id == null)
         return null;
      HelpProvider screen = (HelpProvider)screens.get(id.getName());
      if (screen == null) {
         screen = provider.createScreen(id.getName());
         if (screen != null) {
            screens.put(id.getName(), screen);
            order.add(screen);
         }
      }
      return screen;
   }

   /**
    * The screens built so far that the main window shows now: the environment bar and the current
    * screen. A screen put aside is neither activated nor waited for while it loads.
    */
   public final Collection getAll() {
      List shown = new ArrayList();
      for (int i = 0; i < order.size(); i++) {
         HelpProvider screen = (HelpProvider)order.get(i);
         if (screen.getComponent().isShowing())
            shown.add(screen);
      }
      return shown;
   }
}
