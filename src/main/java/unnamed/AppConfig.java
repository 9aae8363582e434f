package unnamed;

/**
 * The settings a terminal starts with: the key under which its model is found in the component
 * store.
 */
public final class AppConfig {

   /** Key of the terminal model in the component store. */
   public final String componentKey;

   public AppConfig() {
      this("terminal");
   }

   public AppConfig(String componentKey) {
      this.componentKey = componentKey;
   }
}
