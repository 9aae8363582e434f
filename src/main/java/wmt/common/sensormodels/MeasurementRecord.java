package wmt.common.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.Expression;
import unnamed.ReflectionUtil;

import wmt.common.components.Model;
import wmt.common.components.ModelMap;
import wmt.common.components.ModelType;
import wmt.common.framework.ZonedDate;

/**
 * Represents all data collected between a start and an end time.
 */
public final class MeasurementRecord implements Expression, DataSource
{
    private final ZonedDate _startTime;
    private final ZonedDate _endTime;
    private boolean _invalid;
    private Map _data = new HashMap();

    public MeasurementRecord(final ZonedDate startTime, final ZonedDate endTime, final boolean invalid)
    {
        _startTime = startTime;
        _endTime = endTime;
        _invalid = invalid;
    }

    /**
     * Returns the time that data collection started.
     *
     * @return the time that data collection started.
     */
    public final ZonedDate getStartTime()
    {
        return _startTime;
    }

    /**
     * Returns the time that data collection ended.
     *
     * @return the time that data collection ended.
     */
    public final ZonedDate getEndTime()
    {
        return _endTime;
    }

    /**
     * Returns whether this data is valid or not.
     *
     * @return <code>true</code> if the data is invalid,
     * <code>false</code> otherwise.
     */
    public final boolean isInvalid()
    {
        return _invalid;
    }

    /**
     * Returns a list of all categories that have data collected in this
     * record data set.
     *
     * @return a list of all categories that have data collected.
     */
    public final ModelType[] getDataCategories()
    {
        // The order follows HashMap iteration and is not stable.
        return (ModelType[]) _data.keySet().toArray(new ModelType[_data.size()]);
    }

    /**
     * Returns all data collected for the given category.
     *
     * @param category the category to look up.
     *
     * @return the data of the category.
     */
    public final Model getData(final ModelType category)
    {
        return (Model) _data.get(category);
    }

    public final void addData(final ModelType category, final ModelMap data)
    {
        // Replaces any earlier data of the same category.
        _data.put(category, data);
    }

    // overrides Object

    public final boolean equals(final Object o)
    {
        // Equality and the hash cover all fields, including the mutable data map. Adding data
        // changes the hash, so do not mutate a record while it is a key in a hash collection.
        return ReflectionUtil.fieldsEqual(this, o);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }
}
