/*
 * Brings a device's static route table in line with the routes held by a SlotHandler, over a
 * multi-step session transaction. configure, onPrepare and onRetry register the four route
 * columns. onResults passes rows with a known route key to onStatus, which records them in
 * currentRoutes and reports unreadable fields. onSend diffs the handler's routes against
 * currentRoutes into removed and added lists. Then onSend and each onReply send one row: all
 * removals first, then all additions. After that, currentRoutes is reloaded from the handler and
 * the task finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import syviza.definition.ObjectIds;

public final class RouteTableService extends AbstractSessionTask
{
    private DottedValue tableEntry;
    /**
     * Position in the combined sequence of removals followed by additions; it is reset in onSend
     * and advanced in onReply.
     */
    private int cursor;
    /**
     * Both counts are fixed in onSend, so the step boundaries stay the same even if the lists
     * change later.
     */
    private int addedCount;
    private int removedCount;
    /**
     * The rows the device reported, plus, after a finished run, the handler's full list.
     */
    private final List currentRoutes = new ArrayList();
    private final ArrayList addedRoutes = new ArrayList();
    private final List removedRoutes = new ArrayList();
    private SlotHandler routeSource = null;
    /**
     * Makes the upgraded-routes message appear at most once for the life of this instance; nothing
     * shown resets it.
     */
    private boolean warned = false;
    private static boolean assertionsDisabled;
    private static Class componentClass;

    static
    {
        Class cls;
        if(componentClass == null)
            cls = componentClass = new RouteTableService[0].getClass().getComponentType();
        else
            cls = componentClass;
        assertionsDisabled = !cls.desiredAssertionStatus();
    }

    public RouteTableService(String s, wmt.common.framework.AddressedTarget addressedtarget, wmt.common.framework.Locatable locatable, SlotHandler slothandler)
    {
        super(s, addressedtarget, locatable);
        ContextValidator.requireNonNull(slothandler);
        routeSource = slothandler;
    }

    protected final void configure(Transaction transferwrapper)
    {
        currentRoutes.clear();
        // The handler is reset and the previously reported routes are dropped before a new read
        // starts.
        routeSource.reset();
        setMode(0);
        setFieldIndexes(new int[] {
            33
        });
        // The index entry is all zero: zero addresses and key 0.
        tableEntry = new DottedValue(new IpV4Instance(new byte[] {
            0, 0, 0, 0
        }), new IpV4Instance(new byte[] {
            0, 0, 0, 0
        }), new IntInstance(0), new IpV4Instance(new byte[] {
            0, 0, 0, 0
        }));
        addColumnEntries(transferwrapper);
    }

    protected final void onResults(Object aobj[])
    {
        IntegerValue integervalue;
        // Result columns arrive in the order addColumnEntries registers them: origin, destination,
        // route key, via; index 2 is the key. Rows whose key is neither a known code nor a row
        // number are dropped without any error.
        if(!isSupported(integervalue = (IntegerValue)aobj[2]))
            return;
        else
            onStatus(aobj);
        return;
    }

    private static boolean isSupported(IntegerValue integervalue)
    {
        try
        {
            // Accepts a value that parses either as an interface code or as a row number; the code
            // is tried first.
            InterfaceType.fromCode(integervalue.getValue());
            return true;
        }
        catch(IllegalArgumentException e) { }
        try
        {
            InterfaceType.fromRowNumber(integervalue.getValue());
            return true;
        }
        catch(IllegalArgumentException e)
        {
            return false;
        }
    }

    protected final void onPrepare(Transaction transferwrapper)
    {
        // Mode 2 with no field indexes, unlike configure's mode 0 with a single index.
        setMode(2);
        setFieldIndexes(new int[0]);
        tableEntry = new DottedValue(new IpV4Instance(), new IpV4Instance(), new IntInstance(), new IpV4Instance());
        addColumnEntries(transferwrapper);
    }

    protected final void onRetry(Transaction transferwrapper)
    {
        // A retry resets only the index entry; the mode and field indexes stay as they were.
        tableEntry = new DottedValue(new IpV4Instance(), new IpV4Instance(), new IntInstance(), new IpV4Instance());
        addColumnEntries(transferwrapper);
    }

    private void addColumnEntries(Transaction transferwrapper)
    {
        transferwrapper.addEntry(new OctetStringValue(getOkResult(), ObjectIds.originColumn, tableEntry));
        transferwrapper.addEntry(new OctetStringValue(getOkResult(), ObjectIds.destinationColumn, tableEntry));
        transferwrapper.addEntry(new IntegerValue(getOkResult(), ObjectIds.routeKeyColumn, tableEntry));
        transferwrapper.addEntry(new OctetStringValue(getOkResult(), ObjectIds.viaColumn, tableEntry));
    }

    protected final void onSend(Transaction transferwrapper)
    {
        cursor = 0;
        // Diffs the routes once before the counts are taken, so removals and additions refer to
        // the same snapshot.
        recomputeRoutes();
        addedCount = countAdded();
        removedCount = countRemoved();
        addRowEntries(transferwrapper);
    }

    protected final void onReply(Transaction transferwrapper)
    {
        // Each reply moves one step through the removals, then the additions.
        cursor++;
        addRowEntries(transferwrapper);
    }

    // Sends removed rows first, then added rows, then reloads the current routes.
    private void addRowEntries(Transaction transferwrapper)
    {
        // For example, with 2 removals and 1 addition, cursor 0 and 1 send the removals, cursor 2
        // sends the addition, and cursor 3 reloads the routes and finishes.
        if(cursor < removedCount)
        {
            int i = cursor;
            // The diff is recomputed at each step; if it has shrunk below the cursor since onSend,
            // the step fails with IllegalArgumentException.
            recomputeRoutes();
            if(i >= countRemoved())
                throw new IllegalArgumentException();
            RawRouteData routetable = (RawRouteData)removedRoutes.get(i);
            DottedValue dottedvalue = new DottedValue(new IpV4Instance(routetable.getOrigin().getBytes()), new IpV4Instance(routetable.getDestination().getBytes()), new IntInstance(0), new IpV4Instance(routetable.getVia().getBytes()));
            IntegerValue integervalue;
            (integervalue = new IntegerValue(getFailResult(), ObjectIds.rowNumberColumn, dottedvalue)).setInt(6);
            transferwrapper.addEntry(integervalue);
            return;
        }
        if(cursor < removedCount + addedCount)
        {
            int j = cursor - removedCount;
            recomputeRoutes();
            if(j >= countAdded())
                throw new IllegalArgumentException();
            RawRouteData routetable1 = (RawRouteData)addedRoutes.get(j);
            DottedValue dottedvalue1 = new DottedValue(new IpV4Instance(routetable1.getOrigin().getBytes()), new IpV4Instance(routetable1.getDestination().getBytes()), new IntInstance(0), new IpV4Instance(routetable1.getVia().getBytes()));
            IntegerValue integervalue1 = new IntegerValue(getFailResult(), ObjectIds.routeKeyColumn, dottedvalue1);
            // recomputeRoutes never puts an UNNUMBERED route into the added list, so this
            // assertion holds for the added routes.
            if(!assertionsDisabled && routetable1.getRouteKey() == InterfaceType.UNNUMBERED)
                throw new AssertionError();
            integervalue1.setInt(routetable1.getRouteKey().getCode());
            transferwrapper.addEntry(integervalue1);
            return;
        } else
        {
            // Once all steps are sent, currentRoutes mirrors the handler, so an immediate
            // recompute would find nothing to add or remove.
            loadCurrentRoutes();
            finish();
            return;
        }
    }

    private void loadCurrentRoutes()
    {
        currentRoutes.clear();
        for(int i = 0; i < routeSource.size(); i++)
            currentRoutes.add(getRoute(i));

    }

    private RawRouteData getRoute(int i)
    {
        return routeSource.getRawRoute(i);
    }

    protected final void onStatus(Object aobj[])
    {
        InterfaceType interfacetype = null;
        ItemType nodeaddress = null;
        // Each column that cannot be parsed falls back to a fixed address and adds a formatted
        // error that includes the raw value.
        OctetStringValue octetstringvalue = (OctetStringValue)aobj[0];
        try
        {
            nodeaddress = ItemType.parse(octetstringvalue.getBytes2());
        }
        catch(Exception e)
        {
            nodeaddress = ItemType.parse("0.0.0.0");
            addFormattedError((new StringBuffer()).append(LocalizedText.staticRoute.join(new String[0])).append(" ").append(0).append(Messages.tributaryOutStatus.join(new String[0])).toString(), (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(octetstringvalue.toString()).append(")").toString(), nodeaddress.toString());
        }
        OctetStringValue octetstringvalue1 = (OctetStringValue)aobj[1];
        ItemType nodeaddress1;
        try
        {
            nodeaddress1 = new ItemType(octetstringvalue1.getBytes2());
        }
        catch(Exception e)
        {
            nodeaddress1 = new ItemType("255.255.255.255");
            addFormattedError((new StringBuffer()).append(LocalizedText.staticRoute.join(new String[0])).append(" ").append(0).append(LocalizedText.destinationLabel.join(new String[0])).toString(), (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(octetstringvalue1.toString()).append(")").toString(), nodeaddress1.toString());
        }
        IntegerValue integervalue = (IntegerValue)aobj[2];
        InterfaceType interfacetype1;
        try
        {
            interfacetype1 = InterfaceType.fromCode(integervalue.getValue());
        }
        catch(IllegalArgumentException e)
        {
            // A key that is not a code but is a row number is stored in currentRoutes as
            // UNNUMBERED, while the row-number type is used for the handler comparison below.
            interfacetype = InterfaceType.UNNUMBERED;
            if((interfacetype1 = findRowType(integervalue)) != null)
            {
                if(!warned)
                {
                    addError(LocalizedText.staticRoutesUpgraded.join(new String[0]));
                    warned = true;
                }
            } else
            {
                // A key that is neither a code nor a row number is compared and stored as ROW_1;
                // setting interfacetype to null makes the ROW_1 route the one recorded.
                interfacetype1 = InterfaceType.ROW_1;
                interfacetype = null;
                addFormattedError((new StringBuffer()).append(LocalizedText.staticRoute.join(new String[0])).append(" ").append(0).append(Messages.badFramesRx.join(new String[0])).toString(), (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(integervalue).append(")").toString(), interfacetype1.toString());
            }
        }
        OctetStringValue octetstringvalue2 = (OctetStringValue)aobj[3];
        ItemType nodeaddress3;
        try
        {
            nodeaddress3 = ItemType.parse(octetstringvalue2.getBytes2());
        }
        catch(Exception e)
        {
            nodeaddress3 = ItemType.parse("0.0.0.0");
            addFormattedError((new StringBuffer()).append(LocalizedText.staticRoute.join(new String[0])).append(" ").append(0).append(LocalizedText.nextHopPadded.join(new String[0])).toString(), (new StringBuffer()).append(LocalizedText.unknownParen.join(new String[0])).append(octetstringvalue2.toString()).append(")").toString(), nodeaddress3.toString());
        }
        RawRouteData routetable = new RawRouteData(nodeaddress, nodeaddress1, interfacetype1, nodeaddress3);
        if(interfacetype != null)
        {
            RawRouteData routetable1 = new RawRouteData(nodeaddress, nodeaddress1, interfacetype, nodeaddress3);
            currentRoutes.add(routetable1);
        } else
        {
            currentRoutes.add(routetable);
        }
        // Reports an error when the handler has no route matching the parsed fields, naming the
        // key type that was used.
        if(!routeSource.matches(nodeaddress, nodeaddress1, interfacetype1, nodeaddress3))
            addError((new StringBuffer()).append(LocalizedText.staticRoute.join(new String[0])).append(" ").append(0).append(Messages.softResetRollback.join(new String[0])).append(interfacetype1).append(Messages.oversizeFrames.join(new String[0])).toString());
    }

    private static InterfaceType findRowType(IntegerValue integervalue)
    {
        try
        {
            // Any failure, not only IllegalArgumentException, yields null.
            return InterfaceType.fromRowNumber(integervalue.getValue());
        }
        catch(Exception e)
        {
            return null;
        }
    }

    protected final void onStart2()
    {
    }

    private int countRemoved()
    {
        // Each count recomputes the diff first, so it always reflects the handler's current
        // contents.
        recomputeRoutes();
        return removedRoutes.size();
    }

    private int countAdded()
    {
        recomputeRoutes();
        return addedRoutes.size();
    }

    private synchronized void recomputeRoutes()
    {
        // Collects the handler routes that do not have the UNNUMBERED key. The added routes are
        // these minus currentRoutes, and the removed routes are currentRoutes minus these, matched
        // with equals. For example, handler {A, B} and current {B, C} give added {A} and removed
        // {C}.
        ArrayList arraylist = new ArrayList();
        int j = routeSource.size();
        for(int i = 0; i < j; i++)
        {
            RawRouteData routetable = getRoute(i);
            if(routetable.getRouteKey() != InterfaceType.UNNUMBERED)
                arraylist.add(routetable);
        }

        addedRoutes.clear();
        addedRoutes.addAll(arraylist);
        addedRoutes.removeAll(currentRoutes);
        removedRoutes.clear();
        removedRoutes.addAll(currentRoutes);
        removedRoutes.removeAll(arraylist);
    }
}
