package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Two groups of channel sources shown as one: it carries its own name and mode text, can be
 * started when either part can, is ordered with the earlier part, and makes the items of the first
 * part followed by those of the second.
 */
public final class ChannelAggregate implements ChannelDescriptor, SourceGroup {
   private final String mode;
   private final String name;
   private final SourceGroup first;
   private final SourceGroup second;

   public ChannelAggregate(String mode, String name, SourceGroup first, SourceGroup second) {
      this.mode = mode;
      this.name = name;
      this.first = first;
      this.second = second;
   }

   public final String describe() {
      return this.name;
   }

   public final String describeMode() {
      return this.mode;
   }

   public final boolean isStartable() {
      return this.first.isStartable() || this.second.isStartable();
   }

   public final int getOrder() {
      return Math.min(this.first.getOrder(), this.second.getOrder());
   }

   public final SourceItem[] createOutputs(ContentSwitcher switcher) {
      List outputs = new ArrayList(Arrays.asList(this.first.createOutputs(switcher)));
      outputs.addAll(Arrays.asList(this.second.createOutputs(switcher)));
      return (SourceItem[])outputs.toArray(new SourceItem[0]);
   }

   public final SourceItem[] createItems(ContentSwitcher switcher) {
      return createOutputs(switcher);
   }

   public final String getName() {
      return this.name;
   }

   /** The order of the aggregate, as getOrder. */
   public final int getDetails() {
      return getOrder();
   }

   /** Startable channels get the buttons that start and stop them. */
   public final boolean hasButtonBar() {
      return isStartable();
   }
}
