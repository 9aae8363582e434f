/*
 * Accepts alarms whose event OID, in dot form, equals the prefix or lies below it. Equality and
 * hashing compare field values through ReflectionUtil.
 */
package unnamed;

public final class PrefixFilter
    implements ObjectFilter, Expression
{

    public PrefixFilter(String prefix)
    {
        _prefix = prefix;
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean applies(AlarmView alarmproxy)
    {
        final String dotString = alarmproxy.getEventOID().getDotString();
        // The appended dot prevents partial matches: prefix 1.3 accepts 1.3 and 1.3.6 but not
        // 1.30.
        return dotString.startsWith((new StringBuffer(String.valueOf(_prefix))).append(".").toString()) || dotString.equals(_prefix);
    }

	private String _prefix;

	public boolean applies(Object object)
	{
		return applies((AlarmView)object);
	}
}
