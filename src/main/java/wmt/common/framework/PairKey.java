/*
 * Unordered pair of ContextIds used as a key. Because members sit in a HashSet, (a, b) equals (b,
 * a) and both hash alike. Passing one id twice leaves a single member.
 */
package wmt.common.framework;

import java.util.HashSet;
import java.util.Set;

final class PairKey
{
	private final Set members = new HashSet();

	public PairKey(ContextId chassis1, ContextId chassis2)
	{
		this.members.add(chassis1);
		this.members.add(chassis2);
	}

	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PairKey))
		{
			return false;
		}

		PairKey pairKey = (PairKey) o;

		if (this.members != null ? !this.members.equals(
				pairKey.members) : pairKey.members != null)
		{
			return false;
		}

		return true;
	}

	public final int hashCode()
	{
		return this.members != null ? this.members.hashCode() : 0;
	}
}
