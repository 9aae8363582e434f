/*
 * A marker object whose only behavior is a fixed string form.
 */
package unnamed;

final class EmptyMarker
{
	public final String toString()
	{
		return "EMPTY_VALUE";
	}
}
