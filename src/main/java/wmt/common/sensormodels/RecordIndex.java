package wmt.common.sensormodels;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import wmt.common.framework.ContextId;

/**
 * An index of record models by their context.
 */
public final class RecordIndex
{
    /**
     * TreeMap keeps records sorted by ContextId, so ids must be comparable. The iterator returns
     * records in that order.
     */
    private final Map records = new TreeMap();

    /**
     * Returns the key that is associated with the given context.
     *
     * @param contextId the context's identification.
     *
     * @return a <code>ModelKey</code> object.
     *
     * @throws NoSuchElementException if the given context is not a
     * registered context.
     */
    public final ModelKey getRecord(final ContextId contextId)
    {
        // The explicit check makes a missing context throw instead of returning null.
        if (!records.containsKey(contextId))
        {
            throw new NoSuchElementException();
        }

        return (ModelKey) records.get(contextId);
    }

    /**
     * Returns an iterator that iterates over all of the models registered with
     * this record index model.
     *
     * @return an <code>Iterator</code> containing
     * <code>ModelKey</code> objects.
     */
    public final Iterator recordIterator()
    {
        return records.values().iterator();
    }

    public final void addRecord(final ModelKey model)
    {
        // A model with an already registered context replaces the earlier one.
        records.put(model.getFramework().getContextId(), model);
    }

    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final RecordIndex other = (RecordIndex) o;
        return !(records != null ? !records.equals(other.records) : other.records != null);
    }

    public final int hashCode()
    {
        return records != null ? records.hashCode() : 0;
    }
}
