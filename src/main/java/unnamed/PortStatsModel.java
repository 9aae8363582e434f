/*
 * Reports a data rate for a port scope from seven publishers that the constructor takes from the
 * scope. reportFailure picks how to compute it from the link state. When the link is active it
 * adds the Ethernet slot bandwidth to a TDM rate converted from the summed sizes of TDM entries in
 * the port table. Otherwise it asks the rate model for the rate at the current speed setting.
 * hasActivePort looks through the active-port set.
 */
package unnamed;

import java.util.Set;

public final class PortStatsModel extends ServiceBase implements RateProvider {
    private portal.publishers.MutableTable portCollection;
    private portal.publishers.ValueSource2 activeSet;
    private portal.publishers.ValueSource2 linkStatus;
    private portal.publishers.ValueSource2 speedSetting;
    private portal.publishers.ValueSource2 rateSource;
    private final portal.publishers.ValueSource2 ethernetSource;
    private final portal.publishers.ValueSource2 ethernetBpsSource;

    public PortStatsModel(wmt.common.framework.DataSource host, Scope scope) {
        super(host, null);
        portCollection = SynchChannels.portTable(scope);
        ObjectBinding binding = new ObjectBinding(scope);
        portal.publishers.ValueSource2 portSelector = SensorPublisherSet.wrapSource(binding);
        linkStatus = SensorPublisherSet.buildStream(scope, binding);
        portal.publishers.ConstantValue defaultSlots = new portal.publishers.ConstantValue(new SlotDefinition(), (byte)0);
        // ethernetSource is built on the TDM context's derived stream and ethernetBpsSource on the
        // Ethernet context's; both switch on portSelector and share defaultSlots.
        ethernetSource = new portal.publishers.SwitchPublisher(portSelector, SensorStreams.forContext(scope.execute(PortPublisher.TDM)).getDerived(), defaultSlots);
        ethernetBpsSource = new portal.publishers.SwitchPublisher(portSelector, SensorStreams.forContext(scope.execute(PortPublisher.ETHERNET)).getDerived(), defaultSlots);
        activeSet = SynchChannels.activePorts(scope, (java.lang.Boolean)null);
        rateSource = SynchChannels.rateModel(scope);
        speedSetting = SynchChannels.filteredSetting(scope, new ValueMatchFilter(wmt.common.framework.InterfaceType.ethernetAndTdm));
        registerSources(portCollection, activeSet, linkStatus, speedSetting, rateSource, ethernetSource, ethernetBpsSource);
    }

    /** The service is ready once every one of these sources has its value. */
    private void registerSources(portal.publishers.MutableTable ports, portal.publishers.ValueSource2 active, portal.publishers.ValueSource2 link, portal.publishers.ValueSource2 speed, portal.publishers.ValueSource2 rate, portal.publishers.ValueSource2 tdm, portal.publishers.ValueSource2 ethernet) {
        addItems(new portal.publishers.PublishedValue2[] { ports, active, link, speed, rate, tdm, ethernet });
    }

    public final long reportFailure() {
        // The link counts as active only when linkStatus has a value and DeviceInfo judges that
        // state active.
        boolean flag = (linkStatus.hasValue() && DeviceInfo.isActive((syviza.definition.LinkState)linkStatus.getValue()) ? true : false);
        long l2 = 0L;
        if (flag) {
            // Active link: the Ethernet bps from ethernetBpsSource's slot definition, or 0 if it
            // has no value.
            l2 = ethernetBpsSource.hasValue() ? ((SlotDefinition)ethernetBpsSource.getValue()).getSize(PortType.ethernet).getSizeBps() : 0L;
            // Plus the TDM share: the TDM size converter applied to the summed TDM entry sizes,
            // added only when both the port table and ethernetSource have values.
            l2 += (portCollection.hasValue() && ethernetSource.hasValue() ? ((SlotDefinition)ethernetSource.getValue()).getSize(PortType.tdm).getConverter().convert(sumOfTdmVpOrig()) : 0L);
        } else if (rateSource.hasValue()) {
            // Inactive link: the rate model's rate for the speed setting, using 0 when no speed is
            // set; with no rate model the result stays 0.
            l2 = ((Mode)rateSource.getValue()).rateFor(speedSetting.hasValue() ? ((IntHolder)speedSetting.getValue()).intValue() : 0);
        }
        return l2;
    }

    /**
     * For each port-table row, adds the size of the ValueSet paired with the first TDM key among
     * SynchChannels.PAIRS, e.g. two rows whose TDM sets hold 4 and 6 entries give 10; rows with no
     * TDM key add nothing.
     */
    private int sumOfTdmVpOrig() {
        int i1 = 0;
        for (int i = 0; i < portCollection.getRowCount(); i++) {
            PublisherPair[] pairs = SynchChannels.PAIRS;
            int k = pairs.length;
            for (int j = 0; j < k; j++) {
                PublisherPair pair = pairs[j];
                if (((CircuitKey)portCollection.getCell(i, pair.first)).getType() == PortPublisher.TDM) {
                    i1 += ((ValueSet)portCollection.getCell(i, pair.second)).getSize();
                    // Only the first matching pair in a row counts, so a row is never added twice.
                    break;
                }
            }
        }
        return i1;
    }

    /**
     * True as soon as any port in the active set reports an active status; false when the set has
     * no value or is empty.
     */
    public final boolean hasActivePort() {
        if (activeSet.hasValue()) {
            java.util.Iterator iterator = ((Set)activeSet.getValue()).iterator();
            while (iterator.hasNext()) {
                CircuitKey port;
                if ((port = (CircuitKey)iterator.next()).getStatus().isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

}
