package unnamed;

import portal.publishers.ColumnBinding;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Builds, for a scope, the TDM slot operation over the scope's bound mode, its tributary type
 * column and its flag, the operands createPublisher reads too.
 */
final class TdmOperationFactory implements BridgeFactory {

	public final Operation create(Scope scope) {
		ValueSource2 mode = ObjectBinding.bind(scope);
		ValueSource2 rate = ColumnBinding.create(scope.queryList(new ObjectDef[] { MibDefinitions.tribConfigType }), MibDefinitions.tribConfigType);
		return new TdmOperationPublisher(mode, rate, SynchChannels.flagOf(scope));
	}
}
