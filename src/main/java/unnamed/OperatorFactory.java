/*
 * Bridge factory that builds an auxiliary bandwidth operation over a session table created from
 * the given scope.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.MutableTable;

final class OperatorFactory implements BridgeFactory
{
	public Operation create(Scope aChildCursor)
	{
		MutableTable aTable = ContextFactory.createSession(aChildCursor);
		return new AuxBandwidthOperation(aTable);
	}
}
