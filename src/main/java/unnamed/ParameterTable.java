/*
 * Row source that merges per-port and per-channel settings from several published tables into one
 * list of rows keyed by static columns, and writes edited rows back to those tables. getRows2
 * builds one row per labelled port whose slot index is in range and one row per entry of listA as
 * a channel, then sets each row's readonlyFlag from isAllowed, which uses listB's protection mode
 * and the other rows' required flags. filterRows sends row values back to the port or channel
 * tables by index. Per-slot min and max sources come from the PortTableFactory's view models at
 * construction and are read each time a row is built.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParameterTable implements portal.publishers.RowSource
{
    /**
     * Column keys for the rows; the boolean given to each NamedColumn is set in the static block,
     * and nameKey reuses ProtocolPublishers.defaultPublisher.
     */
    public static final portal.publishers.Column fixedFlag;
    public static final portal.publishers.Column lockedFlag;
    public static final portal.publishers.Column nameKey;
    public static final portal.publishers.Column enabledFlag;
    public static final portal.publishers.Column activeFlag;
    public static final portal.publishers.Column requiredFlag;
    public static final portal.publishers.Column limitFlag;
    public static final portal.publishers.Column thresholdFlag;
    public static final portal.publishers.Column readonlyFlag;
    public static final portal.publishers.Column cachedMinFlag;
    public static final portal.publishers.Column cachedMaxFlag;
    public static final portal.publishers.Column visibleFlag;
    private final portal.publishers.Table ratingColumn;
    private final portal.publishers.Table labelColumn;
    private final portal.publishers.Table boundColumn;
    private final portal.publishers.Table rangeColumn;
    /**
     * The casts below require listA to hold a List of Long, one per channel, and listB to hold the
     * ProtectionMode that isAllowed reads.
     */
    private final portal.publishers.ValueSource2 listA;
    private final portal.publishers.ValueSource2 listB;
    /**
     * Both maps are keyed by each view model's filter and looked up by Slot in newRow; a slot with
     * no entry gets ConstantValue.empty.
     */
    private final Map minValues;
    private final Map maxValues;
    
    public ParameterTable(final portal.publishers.Table labelColumn, final portal.publishers.Table ratingColumn, final portal.publishers.Table rangeColumn, final portal.publishers.Table boundColumn, final portal.publishers.ValueSource2 listA, final portal.publishers.ValueSource2 listB, final PortTableFactory b) {
        this.minValues = new HashMap();
        this.maxValues = new HashMap();
        this.labelColumn = labelColumn;
        this.ratingColumn = ratingColumn;
        this.boundColumn = boundColumn;
        this.rangeColumn = rangeColumn;
        this.listA = listA;
        this.listB = listB;
        final ViewModel[] models;
        // When two view models share a filter, the later one's sources replace the earlier ones.
        for (int length = (models = b.getViewModels()).length, i = 0; i < length; ++i) {
            final ViewModel source = models[i];
            this.minValues.put(source.getFilter(), source.getRows());
            this.maxValues.put(source.getFilter(), source.getDetail());
        }
    }
    
    public static portal.publishers.Table createColumn(final Scope queryObject) {
        return PublisherDelegate.columnPublisher(queryObject.withWrapper(), new EthernetStatusFactory());
    }
    
    /**
     * Lists eleven columns; visibleFlag is put on every row by newRow but is not in this list.
     */
    public final portal.publishers.Column[] getColumns3() {
        return new portal.publishers.Column[] { ParameterTable.fixedFlag, ParameterTable.lockedFlag, ParameterTable.enabledFlag, ParameterTable.activeFlag, ParameterTable.requiredFlag, ParameterTable.limitFlag, ParameterTable.thresholdFlag, ParameterTable.nameKey, ParameterTable.cachedMinFlag, ParameterTable.cachedMaxFlag, ParameterTable.readonlyFlag };
    }
    
    /**
     * Gathers every source the rows depend on: all min and max sources, then the four tables and
     * the two value sources, joined into one array.
     */
    public final portal.publishers.Observable[] getChildSources() {
        final ArrayList<portal.publishers.Observable> list = new ArrayList<portal.publishers.Observable>(this.minValues.values());
        list.addAll(this.maxValues.values());
        return (portal.publishers.Observable[])CollectionUtils.concatArrays(list.toArray(new portal.publishers.Observable[0]), new portal.publishers.Observable[] { this.labelColumn, this.ratingColumn, this.boundColumn, this.rangeColumn, this.listA, this.listB });
    }
    
    /**
     * Builds rows in two passes, ports then channels, and a third pass that needs the finished
     * list.
     */
    public final List getRows2() {
        final ArrayList<portal.publishers.RowMap> list = new ArrayList<portal.publishers.RowMap>();
        // Port pass: label row i reads its slot key from ratingColumn row i, but all other values
        // come from ratingColumn and rangeColumn at the slot index, not at i.
        for (int i = 0; i < this.labelColumn.getRowCount(); ++i) {
            final Slot instance;
            final int slotIndex;
            // A slot index below zero or at or past ratingColumn's row count skips that label, so
            // with 8 rating rows an index of 8 is dropped.
            if ((slotIndex = (instance = Slot.fromKey((DottedValue)this.ratingColumn.getValue(i, portal.publishers.PublishedTable3.slotKey))).getSlotIndex()) >= 0 && slotIndex < this.ratingColumn.getRowCount()) {
                list.add(this.newRow(instance, (String)this.labelColumn.getValue(i, ProtocolPublishers.defaultPublisher), (LinkMedium)this.ratingColumn.getValue(slotIndex, PublisherConstants.quantityPublisher), (Boolean)this.ratingColumn.getValue(slotIndex, PublisherConstants.requiredPublisher), (Boolean)this.rangeColumn.getValue(slotIndex, syviza.definition.MibDefinitions.portRequired), (IntHolder)this.rangeColumn.getValue(slotIndex, syviza.definition.MibDefinitions.portLimit), (IntHolder)this.rangeColumn.getValue(slotIndex, syviza.definition.MibDefinitions.portThreshold)));
            }
        }
        // Channel pass: entry j becomes the slot at CHANNEL_1's index plus j, with values from
        // boundColumn at that slot's channel index; the medium is always radio and activeFlag is
        // true only for a count above zero, so 0 gives false and 3 gives true.
        for (int j = 0; j < ((List)this.listA.getValue()).size(); ++j) {
            final Slot instance2;
            final int channelIndex = (instance2 = Slot.fromIndex(Slot.CHANNEL_1.getSlotIndex() + j)).getChannelIndex();
            // A null entry throws NullPointerException on unboxing.
            final long longValue = (Long)((List)this.listA.getValue()).get(j);
            list.add(this.newRow(instance2, instance2.getLabel(), LinkMedium.radio, CalendarFormatter.toBoolean(longValue > 0L), (Boolean)this.boundColumn.getValue(channelIndex, syviza.definition.MibDefinitions.channelRequired), (IntHolder)this.boundColumn.getValue(channelIndex, syviza.definition.MibDefinitions.channelLimit), (IntHolder)this.boundColumn.getValue(channelIndex, syviza.definition.MibDefinitions.channelThreshold)));
        }
        // readonlyFlag depends on the required flags of all rows, which exist only once both
        // passes are done, so it is filled in a separate pass into a new list.
        final ArrayList<portal.publishers.RowMap> list2 = new ArrayList<portal.publishers.RowMap>();
        for (final portal.publishers.RowMap y : list) {
            list2.add(y.set(ParameterTable.readonlyFlag, CalendarFormatter.toBoolean(isAllowed((Slot)y.get(ParameterTable.fixedFlag), list))));
        }
        return list2;
    }
    
    /**
     * Returns the required flag of the first row whose slot equals the given one, or false when
     * none matches; a null required flag throws on unboxing.
     */
    private static boolean hasMatch(final Slot slot, final List list) {
        for (final portal.publishers.RowMap y : (List<portal.publishers.RowMap>)list) {
            if (((Slot)y.get(ParameterTable.fixedFlag)).equals(slot)) {
                return (Boolean)y.get(ParameterTable.requiredFlag);
            }
        }
        return false;
    }
    
    /**
     * Targets are checked before the complement: any target slot with a required row gives true at
     * once, else any complement slot with one gives false, else true. So with one target and one
     * complement slot both required the result is true, and with neither required it is also true.
     */
    private boolean isAllowed(final Slot slot, final List list) {
        final Slot[] targets = slot.targets((ProtectionMode)this.listB.getValue());
        for (int i = 0; i < targets.length; ++i) {
            if (hasMatch(targets[i], list)) {
                return true;
            }
        }
        final Slot[] complement = slot.complement((ProtectionMode)this.listB.getValue());
        for (int j = 0; j < complement.length; ++j) {
            if (hasMatch(complement[j], list)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Fills one row with its slot, the CacheInvalidator label for that slot, the given values, and
     * the slot's current min and max values; b must not be null, since it is unboxed to pick the
     * ActivityState.
     */
    private portal.publishers.RowMap newRow(final Slot slot, final String s, final LinkMedium rating, final Boolean b, final Boolean b2, final IntHolder intHolder, final IntHolder intHolder2) {
        final portal.publishers.ValueMap valueMap = new portal.publishers.ValueMap();
        valueMap.put(ParameterTable.fixedFlag, slot);
        valueMap.put(ParameterTable.lockedFlag, CacheInvalidator.labelOf(slot));
        valueMap.put(ParameterTable.nameKey, s);
        valueMap.put(ParameterTable.enabledFlag, rating);
        valueMap.put(ParameterTable.activeFlag, b);
        valueMap.put(ParameterTable.requiredFlag, b2);
        valueMap.put(ParameterTable.limitFlag, intHolder);
        valueMap.put(ParameterTable.thresholdFlag, intHolder2);
        valueMap.put(ParameterTable.visibleFlag, b.booleanValue() ? syviza.definition.ActivityState.active : syviza.definition.ActivityState.inactive);
        // Values are read when the row is built, so later changes show only after getRows2 runs
        // again.
        valueMap.put(ParameterTable.cachedMinFlag, ((portal.publishers.ValueSource2)CollectionUtils.getOrDefault(this.minValues, slot, portal.publishers.ConstantValue.empty)).getValue());
        valueMap.put(ParameterTable.cachedMaxFlag, ((portal.publishers.ValueSource2)CollectionUtils.getOrDefault(this.maxValues, slot, portal.publishers.ConstantValue.empty)).getValue());
        return new portal.publishers.RowMap(valueMap);
    }
    
    /**
     * Writes each row back by slot type: channels go to boundColumn at their channel index, ports
     * to the label, rating and range tables at their port index. Columns not written here, such as
     * enabledFlag or the cached values, are not sent back, and the method always returns null.
     */
    public final List filterRows(final List list) {
        for (final portal.publishers.RowMap y : (List<portal.publishers.RowMap>)list) {
            if (((Slot)y.get(ParameterTable.fixedFlag)).isChannel()) {
                final int channelIndex = ((Slot)y.get(ParameterTable.fixedFlag)).getChannelIndex();
                this.boundColumn.setValue(channelIndex, syviza.definition.MibDefinitions.channelRequired, y.get(ParameterTable.requiredFlag));
                this.boundColumn.setValue(channelIndex, syviza.definition.MibDefinitions.channelLimit, y.get(ParameterTable.limitFlag));
                this.boundColumn.setValue(channelIndex, syviza.definition.MibDefinitions.channelThreshold, y.get(ParameterTable.thresholdFlag));
            }
            else {
                final int portIndex = ((Slot)y.get(ParameterTable.fixedFlag)).getPortIndex();
                this.labelColumn.setValue(portIndex, ProtocolPublishers.defaultPublisher, y.get(ParameterTable.nameKey));
                this.ratingColumn.setValue(portIndex, PublisherConstants.requiredPublisher, y.get(ParameterTable.activeFlag));
                this.rangeColumn.setValue(portIndex, syviza.definition.MibDefinitions.portRequired, y.get(ParameterTable.requiredFlag));
                this.rangeColumn.setValue(portIndex, syviza.definition.MibDefinitions.portLimit, y.get(ParameterTable.limitFlag));
                this.rangeColumn.setValue(portIndex, syviza.definition.MibDefinitions.portThreshold, y.get(ParameterTable.thresholdFlag));
            }
        }
        return null;
    }
    
    /**
     * No count is reported; null is always returned.
     */
    public final Integer getCount() {
        return null;
    }
    
    /**
     * Joins low bound, separator text, high bound and suffix text; with b false the bounds are 0
     * and 255, and with b true they come from AddressPage.
     */
    public static String formatRange(final boolean b) {
        int intValue;
        int intValue2;
        if (b) {
            intValue = AddressPage.getZeroValue().intValue();
            intValue2 = AddressPage.getMaxValue().intValue();
        }
        else {
            intValue = 0;
            intValue2 = 255;
        }
        return new StringBuffer().append(String.valueOf(intValue)).append(Messages.rangeSeparator.format(new String[0])).append(String.valueOf(intValue2)).append(Messages.rangeSuffix.format(new String[0])).toString();
    }
    
    /**
     * Requests the port-level required, limit and threshold columns, the same definitions getRows2
     * reads and filterRows writes.
     */
    static portal.publishers.Table getPortLimits(final Scope scope) {
        return scope.columnsFor(new syviza.definition.ObjectDef[] { syviza.definition.MibDefinitions.portRequired, syviza.definition.MibDefinitions.portLimit, syviza.definition.MibDefinitions.portThreshold });
    }
    
    /**
     * Requests the channel-level required, limit and threshold columns, the same definitions
     * getRows2 reads and filterRows writes.
     */
    static portal.publishers.Table getChannelLimits(final Scope scope) {
        return scope.columnsFor(new syviza.definition.ObjectDef[] { syviza.definition.MibDefinitions.channelRequired, syviza.definition.MibDefinitions.channelLimit, syviza.definition.MibDefinitions.channelThreshold });
    }
    
    static {
        // fixed, locked, readonly and both cached columns get false; enabled, active, required,
        // limit, threshold and visible get true.
        fixedFlag = new portal.publishers.NamedColumn(false);
        lockedFlag = new portal.publishers.NamedColumn(false);
        nameKey = ProtocolPublishers.defaultPublisher;
        enabledFlag = new portal.publishers.NamedColumn(true);
        activeFlag = new portal.publishers.NamedColumn(true);
        requiredFlag = new portal.publishers.NamedColumn(true);
        limitFlag = new portal.publishers.NamedColumn(true);
        thresholdFlag = new portal.publishers.NamedColumn(true);
        readonlyFlag = new portal.publishers.NamedColumn(false);
        cachedMinFlag = new portal.publishers.NamedColumn(false);
        cachedMaxFlag = new portal.publishers.NamedColumn(false);
        visibleFlag = new portal.publishers.NamedColumn(true);
    }
}
