/*
 * Chooses the slots for DAC performance data and supplies one data source per slot. The slot list
 * is fixed at construction from the configuration state. getSources walks that list and reuses
 * results from a static cache keyed by node, connection, target, manager and slot number, so the cache is
 * shared by every provider instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.UnitType;

public final class DacTypeProvider implements DataSourceProvider {
   private final Scope context;
   private final ResourceState configuration;
   private UnitType connection;
   /**
    * Static and never cleared here; the key includes the configuration target and manager, so a
    * provider with a different target or manager does not reuse another's result.
    */
   private static final Map objectCache = new HashMap();
   private List types = new ArrayList();

   public DacTypeProvider(Scope context, UnitType connection, ResourceState configuration) {
      this.connection = connection;
      this.context = context;
      this.configuration = configuration;
      this.populateTypes();
   }

   private void populateTypes() {
      // An UNSET configuration always gets the same three default slots, without reference to the
      // connection.
      if(this.configuration.getState() == ConfigurationState.UNSET) {
         this.types.add(Slot.PORT_1);
         this.types.add(Slot.PORT_2);
         this.types.add(Slot.CHANNEL_1);
      } else {
         Slot[] slots;
         // Otherwise the slots are the base slots for a component id built from the connection and
         // the configuration's readable flag.
         int count = (slots = Slot.baseSlotsFor(ComponentId.create(this.connection, this.configuration.isReadable()))).length;

         for(int i = 0; i < count; ++i) {
            Slot slot = slots[i];
            this.types.add(slot);
         }

      }
   }

   public final String getTitle() {
      return "DAC " + Messages.performanceTitle.format(new String[0]);
   }

   public final Slot[] getSlots() {
      // Returns a new array on each call, so callers cannot change the stored list through it.
      return (Slot[])this.types.toArray(new Slot[0]);
   }

   public final SourceItem[] getSources(ContentSwitcher switcher) {
      ArrayList sources = new ArrayList();
      Iterator iterator = this.types.iterator();

      while(iterator.hasNext()) {
         Slot slot = (Slot)iterator.next();
         // The node is read from the scope on each pass, so the cache key reflects the scope's
         // current context.
         HierarchyNode node = this.context.getContext();
         int number = slot.getNumber();
         // one grabber result is shared per node, connection, target, manager and slot number
         List key = Arrays.asList(new Object[]{node, this.connection, this.configuration.getTarget(), this.context.getManager(), ValueHolder3.boxInt(number)});
         SourceItem item;
         // On a cache miss a grabber is built with a count of 1000, and only its result is kept;
         // later calls with the same key reuse that result.
         if((item = (SourceItem)objectCache.get(key)) == null) {
            DacPerformanceDataGrabber grabber = new DacPerformanceDataGrabber(this.getTitle(), node, this.connection, this.configuration.getTarget(), this.context.getManager(), slot, 1000);
            item = grabber.getResult();
            objectCache.put(key, item);
         }

         sources.add(item);
      }

      return (SourceItem[])sources.toArray(new SourceItem[0]);
   }

   public final boolean isAvailable() {
      // Always reports this provider as available, with priority 0.
      return true;
   }

   public final int getPriority() {
      return 0;
   }
}
