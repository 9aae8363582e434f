/*
 * Reads an event log from a target and reports each decoded entry to one EventReporter. A
 * PollingSensorModel drives the reads and calls back into this class as its ModelCallback.
 * populateDefaults supplies the last-index request, filter adjusts the instance to read, and
 * populate requests the ten fields of an entry. applyValues then reads those fields by position,
 * in the order populate added them. The byte key given at construction decodes each entry's OID
 * and also builds the root OID. setListener must run before entries arrive, because applyValues
 * reports through the listener.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.EventSource;

public final class EventSensorModel extends wmt.common.framework.ManagedModel implements ModelCallback, EventSource {
    private final PollingSensorModel poller;
    private final byte[] key;
    /**
     * Keeps a second doStart from refreshing the poller again until doStop clears it.
     */
    private boolean started;
    private wmt.common.sensormodels.EventReporter listener;

    public EventSensorModel(wmt.common.framework.DataSource context, byte[] key, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, unnamed.ContextService pollingSettings) {
        super(context);
        this.started = false;
        this.listener = null;
        unnamed.ContextValidator.requireNonNull(key);
        this.key = key;
        addServiceDependencies(pollingSettings);
        // Polls with an interval of 5000 and the rate from the polling settings, which are also a
        // service dependency.
        this.poller = new PollingSensorModel(this, getDispatcher(), addressedTarget, locatable, 5000, pollingSettings.getPollRate(), new DefaultValueSource());
    }

    /**
     * Polls whenever the latest-index field changes, with no polling settings to wait for.
     */
    EventSensorModel(wmt.common.framework.DataSource context, byte[] key, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, unnamed.ManagedIntegerField latestIndex) {
        super(context);
        unnamed.ContextValidator.requireNonNull(key);
        this.key = key;
        // Here the latest-index field takes the place of the poll rate, and no service dependency
        // is added.
        this.poller = new PollingSensorModel(this, getDispatcher(), addressedTarget, locatable, 5000, latestIndex, new DefaultValueSource());
    }

    /**
     * The root of the OIDs of the events in the log.
     */
    public final wmt.common.framework.EventOID getOid() {
        return new wmt.common.framework.EventOID(unnamed.AlarmPublisher.decodeOid(new byte[0], this.key));
    }

    /**
     * Rate and enable changes are not forwarded, so polling follows only start and stop.
     */
    protected final void onRateChanged(int rate) {
    }

    protected final void onEnabledChanged(boolean enabled) {
    }

    protected final void doStart() {
        if (!this.started) {
            this.poller.refresh();
            this.started = true;
        }
    }

    protected final void doStop() {
        this.poller.stop();
        this.started = false;
    }

    public final void setListener(wmt.common.sensormodels.EventReporter eventReporter) {
        // Only one reporter may be set; with assertions on, a second call fails.
        assert this.listener == null;
        this.listener = eventReporter;
    }

    public final void populate(unnamed.Transaction transaction, unnamed.DottedValue dottedValue) {
        // Entries are added in the fixed order applyValues reads: source, time, state, severity,
        // description, slot, OID, context, detail, value.
        transaction.addEntry(new unnamed.WriteRequest(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogSource, dottedValue));
        transaction.addEntry(new unnamed.OctetStringValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogTime, dottedValue));
        transaction.addEntry(new unnamed.IntegerValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogState, dottedValue));
        transaction.addEntry(new unnamed.IntegerValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogSeverity, dottedValue));
        transaction.addEntry(new unnamed.WriteRequest(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogDescription, dottedValue));
        transaction.addEntry(new unnamed.IntegerValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogSlot, dottedValue));
        transaction.addEntry(new unnamed.OctetStringValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogOid, dottedValue));
        transaction.addEntry(new unnamed.WriteRequest(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogContext, dottedValue));
        transaction.addEntry(new unnamed.WriteRequest(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogDetail, dottedValue));
        transaction.addEntry(new unnamed.IntegerValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogValue, dottedValue));
    }

    protected final void initService() {
        super.initService();
    }

    public final void populateDefaults(unnamed.Transaction transaction) {
        // The only default entry requests the log's last index, starting from 0.
        transaction.addEntry(new unnamed.IntegerValue(unnamed.ContextId.ACTIVE, syviza.definition.MibDefinitions.eventLogLastIndex, 0));
    }

    public final void applyValues(Object[] values) {
        String source = ((unnamed.WriteRequest) values[0]).getText();
        byte[] timeBytes = ((unnamed.OctetStringValue) values[1]).getBytes2();
        // Only the low eight bits of the state are kept; later an odd result such as 3 means
        // active, and an even one such as 2 means inactive.
        int state = ((unnamed.IntegerValue) values[2]).getValue() & 0xff;
        int severityLevel = ((unnamed.IntegerValue) values[3]).getValue();
        String rawDescription = ((unnamed.WriteRequest) values[4]).getText();
        int slot = ((unnamed.IntegerValue) values[5]).getValue();
        byte[] oidBytes = ((unnamed.OctetStringValue) values[6]).getBytes2();
        // The entry's instance is taken from the OID field. Its first part minus one becomes the
        // zero-based entry index, so instance 1 gives 0.
        unnamed.DottedValue instance = ((unnamed.ProtocolObject) values[6]).getInstance();
        int instanceIndex = instance.getIntPart(0);
        String context = ((unnamed.WriteRequest) values[7]).getText().toLowerCase();
        String detail = ((unnamed.WriteRequest) values[8]).getText();
        int value = ((unnamed.IntegerValue) values[9]).getValue();
        // After lower-casing, a context of exactly two whitespace-separated tokens keeps only the
        // second, so "slot 3" becomes "3". One token, or three or more, leaves it whole.
        java.util.StringTokenizer stringTokenizer = new java.util.StringTokenizer(context);
        if (stringTokenizer.countTokens() == 2) {
            stringTokenizer.nextToken();
            context = stringTokenizer.nextToken();
        }
        String canonicalContext = wmt.common.framework.ContextNames.canonical(context);
        String reportedContext;
        if (canonicalContext.equals("terminal")) {
            reportedContext = "terminal";
        } else {
            reportedContext = canonicalContext;
        }
        wmt.common.framework.ZonedDate time;
        try {
            time = unnamed.Publisher.decodeDateAndTime(timeBytes);
        } catch (RuntimeException e) {
            // entries whose time stamp cannot be read are skipped
            return;
        }
        String description = unnamed.Publisher.extractLabel(rawDescription);
        boolean active = state % 2 == 1;
        // Slot numbers start at 1: slot 1 maps to index 0, and slot 0 or below maps to -1.
        int slotIndex = slot - 1;
        if (slotIndex < 0) {
            slotIndex = -1;
        }
        int entryIndex = instanceIndex - 1;
        try {
            // Decoding, lookup and reporting share one handler. Any exception prints a message
            // with the OID bytes and the stack trace, and the entry is dropped.
            wmt.common.framework.EventOID eventOID = new wmt.common.framework.EventOID(unnamed.AlarmPublisher.decodeOid(oidBytes, this.key));
            wmt.common.framework.AlarmDefinition definition = unnamed.ObjectDefinitionRegistry.getInstance().getEventObject(eventOID);
            // An OID with no registered definition gets a new one built from the trimmed
            // description and the entry's severity level.
            if (definition == null) {
                definition = new wmt.common.framework.AlarmDefinition(eventOID, description.trim(), 0, true, wmt.common.framework.Severity.fromLevel(severityLevel), null);
            }
            // When the text matches the definition's default description, the definition's own
            // description is reported in its place.
            if (unnamed.ContextValidator.equalsNullSafe(description, definition.getDefaultDescription())) {
                description = definition.getDescription();
            }
            this.listener.reportEvent(definition, reportedContext, description, active, source, time, entryIndex, slotIndex, detail, value);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append(unnamed.Messages.eventDecodeErrorMessage.format(new String[0])).append(" ").append(unnamed.AlarmPublisher.bytesToList(oidBytes)).toString());
            e.printStackTrace(System.out);
        }
    }

    /**
     * If the log's last index is below the requested instance, reading restarts at the last index.
     * An instance with no readable first part counts as 0. For example, last index 40 with
     * instance 55 gives 40, while 40 with 30 keeps 30.
     */
    public final unnamed.DottedValue filter(unnamed.DottedValue dottedValue, Object[] values) {
        int lastIndex = ((unnamed.IntegerValue) values[0]).getValue();
        int current;
        try {
            current = dottedValue.getIntPart(0);
        } catch (IllegalArgumentException e) {
            current = 0;
        }
        if (lastIndex < current) {
            return new unnamed.DottedValue(lastIndex);
        }
        return dottedValue;
    }

    public final void resume() {
        start();
    }
}
