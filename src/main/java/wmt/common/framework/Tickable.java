/*
 * Something that is advanced by calling tick.
 */
package wmt.common.framework;

public interface Tickable
{
	void tick();
}
