package wmt.radiodist.app;

import portal.publishers.ValueTable;
import portal.publishers.TableFilter;

import unnamed.DialogContext;
import unnamed.ItemType;

import syviza.definition.MibDefinitions;

/**
 * Filters out rows whose host address is the placeholder host
 */
final class ValidHostFilter implements TableFilter
{
    /**
     * The owner argument is ignored.
     */
    ValidHostFilter(RadioWmtBuilderInternal internal)
    {
    }

    public final boolean applies(ValueTable entry)
    {
        // A null address throws NullPointerException here rather than being filtered out.
        return !hostOf(entry.getValue(MibDefinitions.HOST_ADDRESS)).equals(DialogContext.NO_HOST);
    }

    /** The host of a HOST_ADDRESS value, which tables keep as an address (or its bytes). */
    static DialogContext hostOf(Object address)
    {
        return new DialogContext((address instanceof ItemType ? (ItemType) address : new ItemType((byte[]) address)).toString());
    }
}
