/*
 * Turns a Scope into an Operation; each implementation decides what it builds.
 */
package unnamed;

import portal.publishers.Operation;

public interface BridgeFactory
{
	public abstract Operation create(Scope scope);
}
