/*
 * Monitoring service that holds two Ethernet channel entries, the current protection mode and one
 * cached counter per channel. The constructor registers channelModel and counterModel as monitored
 * models and all three collaborators as dependencies. initialize reads both caches. Later change
 * events refresh only the cache that belongs to the model that fired. setSelected marks the
 * service modified only on a real change.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.ConfigEntry;

public final class EthernetChannelsService extends wmt.common.framework.MonitoringService implements Monitorable, ChannelProvider {
   /**
    * Both slots start null, so isSelected or setSelected before applyEntries throws
    * NullPointerException.
    */
   private ConfigEntry[] channels = new ConfigEntry[2];
   private LinkMonitor linkMonitor;
   private ModelHolder channelModel = null;
   private CountProvider counterModel = null;
   private ProtectionMode currentValue;
   /**
    * Counter cache for channels 0 and 1, filled by refreshCounters.
    */
   private int[] counters = new int[]{0, 0};

   public EthernetChannelsService(wmt.common.framework.DataSource context, LinkMonitor linkMonitor, ModelHolder channelModel, CountProvider counterModel) {
      super(context);
      ContextValidator.requireNonNull(channelModel, counterModel);
      this.linkMonitor = linkMonitor;
      this.channelModel = channelModel;
      this.counterModel = counterModel;
      this.addMonitoredModel(this.channelModel);
      this.addMonitoredModel(this.counterModel);
      this.addServiceDependencies(this.linkMonitor);
      this.addServiceDependencies(this.channelModel);
      this.addServiceDependencies(this.counterModel);
   }

   protected final void initialize() {
      super.initialize();
      // The protection mode is whatever reportFailure returns, and it is cached until channelModel
      // reports a change.
      this.currentValue = this.channelModel.reportFailure();
      this.refreshCounters();
   }

   protected final void onMonitoredModelChange(wmt.common.framework.ModelChangeEvent event) {
      // The source is compared by identity, so events from any other model are ignored.
      if (event.getSource() == this.channelModel) {
         this.currentValue = this.channelModel.reportFailure();
      } else if (event.getSource() == this.counterModel) {
         this.refreshCounters();
      }

   }

   private void refreshCounters() {
      this.counters[0] = this.counterModel.getCountFor(0);
      this.counters[1] = this.counterModel.getCountFor(1);
   }

   protected final boolean isLinkUp() {
      return this.linkMonitor.isAvailable();
   }

   public final void applyEntries(ConfigEntry[] channels) {
      // Any length other than two is rejected, and the caller's array is kept by reference, not
      // copied.
      if (channels.length != 2) {
         throw new IllegalArgumentException("Ethernet channel size most equal 2");
      } else {
         this.channels = channels;
      }
   }

   public final ConfigEntry[] getEntries() {
      return this.channels;
   }

   public final ProtectionMode getProtectionMode() {
      return this.currentValue;
   }

   /**
    * An index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
    */
   public final boolean isSelected(int index) {
      return this.channels[index].getEnabled();
   }

   /**
    * A channel already in the requested state leaves the modified flag untouched.
    */
   public final void setSelected(int index, boolean enabled) {
      if (this.isSelected(index) != enabled) {
         this.channels[index].setEnabled(enabled);
         this.setModified(true);
      }

   }

   /**
    * Returns the value cached at the last refresh, not a live count.
    */
   public final int countFor(int index) {
      return this.counters[index];
   }
}
