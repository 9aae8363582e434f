package unnamed;

import portal.publishers.BridgeOperation;
import portal.publishers.MutableTable;

/**
 * Builds a bandwidth operation on a fresh session table for each child cursor.
 */
final class OperatorFactory implements BridgeFactory
{
	public BridgeOperation create(Scope aChildCursor)
	{
		MutableTable aTable = ContextFactory.createSession(aChildCursor);
		return new AuxBandwidthOperation(aTable);
	}
}
