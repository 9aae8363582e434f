package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.MonitoringModel;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NamedConfigurable;
import wmt.common.framework.DataSource;

/**
 * This class keeps a list of known channels. It is notified when the monitored models
 * change and rebuilds the list from the channels they provide.
 */

final public class ChannelInterfaceMonitor extends MonitoringModel implements ValueProvider
{
   private final ChannelService channelService;
   private final ServiceGroup modelService;

   /** The channels keyed by interface type. */
   private final Map configuredChannels = new HashMap();
   /** The location channels keyed by name. */
   private final Map dynamicChannels = new HashMap();

   /**
    *
    * @param context the service context.
    * @param channelService the service that manages the channels.
    * @param modelService the service that provides the models holding channels.
    */
   public ChannelInterfaceMonitor(final DataSource context, final ChannelService channelService, final ServiceGroup modelService)
   {
      super(context);
      this.channelService = channelService;
      this.modelService = modelService;
      // Both services are declared as dependencies and also monitored, so a change in either one
      // rebuilds the channel list through onMonitoredModelChange.
      addServiceDependencies(this.channelService);
      addServiceDependencies(this.modelService);
      addMonitoredModel(this.channelService);
      addMonitoredModel(this.modelService);
   }

   /**
    * {@inheritDoc}
    */
   public final SortableRecord getCell(final InterfaceType key)
   {
      // Each lookup works on a fresh sorted snapshot, so it is a linear scan that does not hold
      // the lock while iterating. The type is compared by identity.
      for (final SortableRecord cell : (Set<SortableRecord>)snapshotChannels())
      {
         if (cell.getPayload() == key)
         {
            return cell;
         }
      }
      return null;
   }

   /**
    * {@inheritDoc}
    */
   public final SortableRecord[] getCells()
   {
      return (SortableRecord[])snapshotChannels().toArray(new SortableRecord[0]);
   }

   /**
    * Adds in the channel information from the InfoSource.
    * @param source provides the channel info.
    * @param items the list to add the info to.
    */
   private static void addChannelInfo(final ChannelInfoSource source, final List items)
   {
      final int count = source.getTotalChannelCount();
      final String[] channelNames = new String[count];
      final InterfaceType[] types = new InterfaceType[channelNames.length];
      for (int i = 0; i < count; i++)
      {
         channelNames[i] = source.getChannelName(i);
         types[i] = source.getChannelInterfaceType(i);
      }
      items.add(new ValueDescriptors(false, types, channelNames));
   }

   /**
    * Adds the channels of the element's location.
    * @param element provides the channel info.
    * @param items the list to add the info to.
    */
   private void addLocationChannels(final NamedConfigurable element, final List items)
   {
      final String location = element.getLocation().asString();
      final int[] channelIndexes = channelService.getChannelIndexes(location);
      final String[] channelNames = new String[channelIndexes.length];
      final InterfaceType[] types = new InterfaceType[channelIndexes.length];
      for (int i = 0; i < channelIndexes.length; i++)
      {
         final int channelIndex = channelIndexes[i];
         channelNames[i] = channelService.getChannelName(location, channelIndex);
         types[i] = channelService.getChannelInterfaceType(location, channelIndex);
      }
      items.add(new ValueDescriptors(true, types, channelNames));
   }

   /**
    * Marks all collected channels as disabled.
    */
   private void markAllStale()
   {
      // Called inside the lock in onMonitoredModelChange. Every channel starts disabled and is
      // re-enabled only if the rebuild reports it again; removeStale then drops the rest.
      final List cells = new ArrayList(configuredChannels.values());
      cells.addAll(dynamicChannels.values());
      for (final ConfigurableValue cell : (List<ConfigurableValue>)cells)
      {
         cell.setEnabled(false);
      }
   }

   /**
    * Removes the values that are no longer valid.
    * @param values the values to clean.
    * @return true if any values were removed.
    */
   private static boolean removeStale(final Collection values)
   {
      // Relies on isValid turning false for cells left disabled by markAllStale; the removal goes
      // through the iterator to avoid a concurrent modification.
      boolean result = false;
      for (final Iterator it = values.iterator(); it.hasNext();)
      {
         final ConfigurableValue cell = (ConfigurableValue)it.next();
         if (!cell.isValid())
         {
            it.remove();
            result = true;
         }
      }
      return result;
   }
   
   private Set snapshotChannels()
   {
      synchronized (this)
      {
         // The snapshot is copied under the lock so callers can iterate without holding it.
         // Channels that compare as equal across the two maps collapse into one entry in the
         // TreeSet.
         final Set channels = new TreeSet(configuredChannels.values());
         channels.addAll(dynamicChannels.values());
         return channels;
      }
   }

   /**
    * Updates the interface
    * @param type the type to check for.
    * @param label the new label for the interface.
    * @return true if the data was updated.
    */
   private boolean updateChannel(final InterfaceType type, final String label)
   {
      boolean changed = false;
      // Configured channels are keyed by interface type, so a second label for the same type
      // renames the existing cell instead of adding another.
      if (configuredChannels.containsKey(type))
      {
         final ConfigurableValue cell = (ConfigurableValue)configuredChannels.get(type);            
         assert cell != null : "The interface " + type + " was null. contains == " + configuredChannels.containsKey(type);
         cell.setEnabled(true);
         if (!cell.getKey().equals(label))
         {
            changed = true;
            cell.setName(label);
         }
      }
      else
      {
         changed = true;
         final ConfigurableValue cell = new ConfigurableValue(type, label, new PassThroughTransform());
         configuredChannels.put(cell.getValue(), cell);
      }
      return changed;
   }

   /**
    * Updates the location channel with the given label.
    * @param type the type of the channel.
    * @param label the label of the channel.
    * @return true if the data was updated.
    */
   private boolean updateDynamicChannel(final InterfaceType type, final String label)
   {
      boolean changed;
      // Location channels are keyed by label; a known label whose type changed keeps its cell and
      // only takes the new type.
      if (dynamicChannels.containsKey(label))
      {
         final ConfigurableValue cell = (ConfigurableValue)dynamicChannels.get(label);
         cell.setEnabled(true);
         if (cell.getPayload() != type)
         {
            cell.setType(type);
            changed = true;
         }
         else
         {
            changed = false;
         }
      }
      else
      {
         final ConfigurableValue cell = new ConfigurableValue(type, label, new IdentityLabelResolver());
         dynamicChannels.put(cell.getValue(), cell);
         changed = true;
      }
      return changed;
   }

   /**
    * Applies the descriptor.
    * @param info the descriptor to apply.
    * @return true if the map changed.
    */
   private boolean applyDescriptor(final ValueDescriptors info)
   {
      boolean changed = false;
      for (int i = 0; i < info.size(); i++)
      {
         if (info.isOptional())
         {
            changed |= updateDynamicChannel(info.getItem(i), info.getLabel(i));
         }
         else
         {
            changed |= updateChannel(info.getItem(i), info.getLabel(i));
         }
      }
      return changed;
   }

   /**
    * {@inheritDoc}
    */
   protected final void onMonitoredModelChange(final ModelEvent event)
   {
      boolean changed = false;

      // The descriptors are gathered before the lock is taken, so the service calls run unlocked
      // and only the map update is synchronized.
      final List allItems = new ArrayList();
      final ModelNode[] models = modelService.getServices();
      for (int i = 0; i < models.length; i++)
      {
         final ModelNode info = models[i];
         if (info instanceof ChannelInfoSource)
         {
            if (info instanceof NamedConfigurable)
            {
               addLocationChannels((NamedConfigurable)info, allItems);
            }
            else
            {
               addChannelInfo((ChannelInfoSource)info, allItems);
            }
         }
      }

      synchronized (this)
      {
         markAllStale();
         // These two rows are always present, and they are re-enabled before the descriptors are
         // applied, so removeStale never drops them.
         changed |= updateChannel(InterfaceType.ROW_1, Messages.channelOneName.format(new String[0]));
         changed |= updateChannel(InterfaceType.ROW_10, Messages.channelTwoName.format(new String[0]));

         for (int i = 0; i < allItems.size(); i++)
         {
            final ValueDescriptors info = (ValueDescriptors)allItems.get(i);
            changed |= applyDescriptor(info);
         }
         changed |= removeStale(configuredChannels.values());
         changed |= removeStale(dynamicChannels.values());
      }
      // Listeners are notified outside the lock and only when a channel was added, renamed,
      // retyped or removed.
      if (changed)
      {
         notifyModelChangeListeners();
      }
   }
}
