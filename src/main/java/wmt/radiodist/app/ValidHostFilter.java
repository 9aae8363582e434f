package wmt.radiodist.app;

import portal.publishers.ValueTable;
import portal.publishers.TableFilter;

import unnamed.DialogContext;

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
        return !((DialogContext) entry.getValue(MibDefinitions.HOST_ADDRESS)).equals(DialogContext.NO_HOST);
    }
}
