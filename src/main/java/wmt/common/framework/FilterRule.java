/*
 * A predicate over FilterTarget objects; compared with a target by equals, it answers whether that
 * target matches.
 */
package wmt.common.framework;

public abstract class FilterRule
{
	public abstract boolean matches(FilterTarget target);

	public boolean equals(Object other)
	{
		if (other instanceof FilterTarget)
		{
			return matches((FilterTarget) other);
		}

		return super.equals(other);
	}
}
