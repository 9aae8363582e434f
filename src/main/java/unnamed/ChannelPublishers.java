package unnamed;

import portal.publishers.FilteredPublisher;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

/**
 * Exposes channel status publishers selected by value.
 */
public final class ChannelPublishers
{
   /** Switches on the context's boolean operation. */
   private ValueSource2 publisher;

   /** Creates the publisher for the scope. */
   public ChannelPublishers(final Scope context)
   {
      // The switch selects between the context's boolean operation and a filtered definition
      // value; IntHolder.ZERO serves as the fallback value.
      publisher = new SwitchPublisher(ContextBooleanOperation.create(context),
                                      new FilteredPublisher(context.getParent().queryFirst(Definitions.engTestSupportMibDefVersion),
                                                            (short)32, IntHolder.ZERO), IntHolder.ZERO);
   }

   /**
    * Returns the publisher selected with the value 2.
    *
    * @return the current state.
    */
   public final ValueSource2 getStatus()
   {
      return select(2);
   }

   /**
    * Provides an internal method to determine which publisher should
    * be provided.
    *
    * @param value the value to match for the source.
    */
   private ValueSource2 select(final int value)
   {
      // Each call builds a new comparison that is true while the published value is at least the
      // given threshold, so select(6) is true for values 6 and up.
      return ComparisonOperation.greaterOrEqualTo(publisher, new IntHolder(value));
   }

   /**
    * Returns the publisher selected with the value 19.
    *
    * @return the publisher.
    */
   public final ValueSource2 getCount()
   {
      return select(19);
   }

   /**
    * Returns the publisher selected with the value 6.
    *
    * @return the publisher.
    */
   public final ValueSource2 getTotal()
   {
      return select(6);
   }

   /**
    * Returns the publisher selected with the value 11.
    *
    * @return the publisher.
    */
   public final ValueSource2 getLimit()
   {
      return select(11);
   }

   /**
    * Returns the publisher selected with the value 24.
    *
    * @return the publisher.
    */
   public final ValueSource2 getOffset()
   {
      return select(24);
   }

   /**
    * Whether the terminal reports the active state: from the same definition version as the
    * status.
    *
    * @return the publisher.
    */
   public final ValueSource2 getActiveState()
   {
      return getStatus();
   }

   /**
    * The name of the given channel of the scope's unit.
    *
    * @return the channel's entry in the scope's channel names.
    */
   public static ValueSource2 forChannel(final Scope scope, final ChannelType2 channel)
   {
      return new portal.publishers.IndexedValue(scope.queryIterator(syviza.definition.MibDefinitions.channelName, 1000), channel.getIndex());
   }

   /**
    * Returns the publisher selected with the value 18.
    *
    * @return the publisher.
    */
   public final ValueSource2 getName()
   {
      return select(18);
   }
}
