/*
 * Runs a list request over a FieldQuery. requestObjects sends one transaction of object requests
 * and keeps the open handle in pendingCall. The static handleResponse takes each reply and works
 * directly on the strategy's fields: row replies are collected into pendingObjects keyed by
 * instance, and the collected rows go to the listener when the list ends or a final status
 * arrives. A one-shot refreshTimer starts the next cycle for polling queries. activate and
 * deactivate reset this state, and request grows the query's set of definitions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.Timer;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

final class ListRequestStrategy
    implements RequestStrategy
{

    /**
     * Definitions with object id 0 are left out; if none remain, nothing is sent and pendingCall
     * keeps its old value. Single-shot queries get a single-reply multiplicity, all others an
     * unlimited one that carries the full-refresh flag.
     */
    private void requestObjects(TransactionSender handler, DottedValue key, ObjectDef defs[], boolean fullRefresh)
    {
        Transaction transaction = new Transaction();
        int count = defs.length;
        for(int index = 0; index < count; index++)
        {
            ObjectDef def = defs[index];
            if (def.getObjectId() != 0)
                transaction.addEntry(ObjectDefinitionRegistry.createRequest(def, key, request.getAttributes()));
            else
                System.out.println("ListRequestStrategy skipping fake object def");
        }
        if(transaction.getEntries().length == 0)
            return;
        if(request.isSingleShot())
            pendingCall = handler.createHandle(new ForwardingListener2(this), transaction, Multiplicity.single(LogLevel.NGET_NEXT));
        else
        {
            ForwardingListener2 forwarder = new ForwardingListener2(this);
            pendingCall = handler.createHandle(forwarder, transaction, Multiplicity.unlimited(LogLevel.NGET_NEXT, fullRefresh));
        }
    }

    /**
     * Rebuilds the query with the definitions it lacks, keeping its source, delay, single-shot
     * flag and options. Example: the query holds {A,B} and defs is {B,C}, so missing is {C} and
     * the new query holds {A,B,C}; with send set, that list less anything in seenKeys is requested
     * from the base instance.
     */
    public final void request(ObjectDef defs[], boolean send, TransactionSender handler)
    {
        List missing = new ArrayList(Arrays.asList(defs));
        missing.removeAll(Arrays.asList(request.getObjectDefs()));
        // Nothing changes when every definition is already in the query.
        if(missing.isEmpty())
            return;
        // An open request is released and the state reset before the query grows.
        if(isActive())
            activate();
        List objs = new ArrayList(Arrays.asList(request.getObjectDefs()));
        objs.addAll(missing);
        request = FieldQuery.create(request.getSource(), (ObjectDef[])objs.toArray(new ObjectDef[0]), request.getRefreshDelay(), request.isSingleShot(), request.getOptions());
        if(send)
        {
            objs.removeAll(seenKeys);
            if (request.getBaseInstance() != 0 && (request instanceof FieldQuery))
                System.out.println("TableRequest.ListRequestStrategy::addKeys ");
            requestObjects(handler, new DottedValue(request.getBaseInstance()), (ObjectDef[])objs.toArray(new ObjectDef[0]), needsFullRefresh);
        }
    }

    public final void handle(ViewControllerForwarder handler)
    {
        listener = handler;
    }

    public final boolean isActive()
    {
        return pendingCall != null;
    }

    /**
     * Releases any open handle, forces a full refresh next time, resets the key (incremental
     * queries only) and drops the rows collected so far.
     */
    public final void activate()
    {
        if(pendingCall != null)
            pendingCall.release();
        needsFullRefresh = true;
        updateKey(new DottedValue());
        pendingObjects.clear();
        pendingCall = null;
    }

    /**
     * Unlike activate, the handle is forgotten without a release and the collected rows are kept.
     */
    public final void deactivate()
    {
        pendingCall = null;
        needsFullRefresh = true;
        if(request.isIncremental())
            updateKey(new DottedValue());
    }

    public final boolean isReady()
    {
        return request.isStatic();
    }

    /**
     * seenKeys is cleared first, so every key seen after this request belongs to the new cycle;
     * the request starts from currentKey.
     */
    public final void addListener(TransactionSender handler)
    {
        seenKeys.clear();
        requestObjects(handler, currentKey, request.getObjectDefs(), needsFullRefresh);
    }

    /**
     * Only incremental queries track the key; for all others currentKey stays at the base instance
     * set in the constructor.
     */
    private void updateKey(DottedValue key)
    {
        if(request.isIncremental())
            currentKey = key;
    }

    public ListRequestStrategy(FieldQuery query)
    {
        super();
        seenKeys = new HashSet();
        pendingObjects = new TreeMap();
        lastSendTime = 0L;
        needsFullRefresh = true;
        request = query;
        currentKey = new DottedValue(query.getBaseInstance());
        refreshTimer = new Timer(query.getRefreshDelay(), new ActionHandler4(this));
        // The timer fires once per start after the query's refresh delay; handleResponse starts it
        // again after each finished or failed cycle that needs repeating.
        refreshTimer.setRepeats(false);
    }

    /**
     * Maps each entry's object type to its decoded value and adds the first entry's instance under
     * the table's instance column; an empty transaction gives an empty map.
     */
    static Map toMap(Transaction transaction)
    {
        Object entries[] = transaction.getEntries();
        Map values = new HashMap();
        int count = entries.length;
        for(int index = 0; index < count; index++)
        {
            ProtocolObject object = (ProtocolObject)entries[index];
            values.put(object.getObjectType(), ObjectDefinitionRegistry.valueOf(object, object.getObjectType()));
        }

        if(entries.length > 0)
            values.put(Table.instanceColumn, ((ProtocolObject)entries[0]).getInstance());
        return values;
    }

    /**
     * The row key is the first entry's instance; callers must pass a non-empty transaction, and
     * the assert only checks that when assertions are enabled.
     */
    private static DottedValue keyOf(Transaction transaction)
    {
        Object entries[] = transaction.getEntries();
        assert entries.length > 0;
        ProtocolObject first = (ProtocolObject) entries[0];
        return first.getInstance();
    }

    // Handles a response to the pending list request
    static void handleResponse(ListRequestStrategy strategy, Transaction response, StatefulResource call)
    {
        SnmpErrorStatus status;
        // A final status ends the cycle; lastSendTime returns to 0 so the next incremental batch
        // restarts its throttling.
        if((status = response.getStatus()).isFinal())
        {
            strategy.lastSendTime = 0L;
            if(status.isSuccess())
            {
                strategy.needsFullRefresh = false;
                if(status.isClosed())
                    strategy.pendingCall = null;
                // pendingObjects is a SortedMap, so the listener receives the rows in key order.
                strategy.listener.forwardValue(new ArrayList(strategy.pendingObjects.values()));
                strategy.seenKeys.addAll(Arrays.asList(response.getKeys()));
                strategy.pendingObjects.clear();
                // Only polling queries, those neither static nor single-shot, start the one-shot
                // timer for the next cycle.
                if(!strategy.request.isStatic() && !strategy.request.isSingleShot())
                {
                    strategy.refreshTimer.start();
                    return;
                }
            } else
            {
                // On failure the listener gets the status and the incremental key is reset; a
                // closed call only drops the handle and the rows, while an open one is released
                // first.
                if(status.isClosed())
                {
                    strategy.pendingCall = null;
                    strategy.pendingObjects.clear();
                    strategy.listener.forwardEvent(status);
                    strategy.updateKey(new DottedValue());
                } else
                {
                    strategy.updateKey(new DottedValue());
                    strategy.listener.forwardEvent(status);
                    if(strategy.pendingCall != null)
                        strategy.pendingCall.release();
                    strategy.pendingCall = null;
                }
                // With retryOnError set, the timer is started so the request is tried again after
                // the refresh delay.
                if(strategy.request.retryOnError())
                {
                    strategy.refreshTimer.start();
                    return;
                }
            }
        } else if(strategy.request.isEndOfList(toMap(response)))
        {
            strategy.needsFullRefresh = false;
            if(strategy.pendingCall != null)
                strategy.pendingCall.release();
            strategy.pendingCall = null;
            strategy.listener.forwardValue(new ArrayList(strategy.pendingObjects.values()));
            strategy.seenKeys.addAll(Arrays.asList(response.getKeys()));
            strategy.pendingObjects.clear();
            if(!strategy.request.isStatic() && !strategy.request.isSingleShot())
            {
                strategy.refreshTimer.start();
                return;
            }
        } else
        {
            // Any other reply is one row, stored under its instance key; a later row with the same
            // key replaces it.
            strategy.pendingObjects.put(keyOf(response), toMap(response));
            if(strategy.request.isIncremental())
            {
                // Incremental rows are flushed at most about once a second. The first row sets
                // lastSendTime 500 ms in the past: a first row at t=10000 sets 9500, a row at
                // 10400 waits (10500 is not below 10400), and a row at 10600 flushes and sets
                // 10600. The map is not cleared, so each flush resends every row collected so far.
                if(strategy.lastSendTime == 0L)
                    strategy.lastSendTime = System.currentTimeMillis() - 500L;
                else if(strategy.lastSendTime + 1000L < System.currentTimeMillis())
                {
                    strategy.listener.forwardValue(new ArrayList(strategy.pendingObjects.values()));
                    strategy.lastSendTime = System.currentTimeMillis();
                }
            }
            // A later addListener call starts from this row's key.
            strategy.updateKey(keyOf(response));
        }
    }

    FieldQuery request;
    /**
     * Keys from completed responses; addListener clears them and request subtracts them from what
     * it sends.
     */
    final HashSet seenKeys;
    ViewControllerForwarder listener;
    StatefulResource pendingCall;
    final Timer refreshTimer;
    /**
     * Rows of the current cycle, keyed and ordered by instance.
     */
    SortedMap pendingObjects;
    private DottedValue currentKey;
    /**
     * 0 when no incremental flush timing is running.
     */
    long lastSendTime;
    boolean needsFullRefresh;
}
