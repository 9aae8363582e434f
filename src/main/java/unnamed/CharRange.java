/*
 * Holds a string and a delimiter character, and gives every iterator call a fresh TokenIterator
 * built from this range.
 */
package unnamed;

import java.util.Iterator;

// Iterates over the parts of a string separated by a delimiter character.
final class CharRange implements ItemIterable
{
	final String text;
	final char delimiter;

	CharRange(final String st, final char t)
	{
		text = st;
		delimiter = t;
	}

	public Iterator iterator()
	{
		return new TokenIterator(this);
	}
}
