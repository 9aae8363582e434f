/*
 * Creates one AuxOperation per scope and feeds it the scope's aux number-of-ports value as its
 * port count; AuxOperation.FACTORY shares an instance of it.
 */
package portal.config.auxcard;

import portal.publishers.Operation;
import portal.publishers.ValueSource2;

import unnamed.Scope;
import unnamed.BridgeFactory;

import syviza.definition.MibDefinitions;

final class OperationFactory implements BridgeFactory {

   public final Operation create(Scope scope) {
      ValueSource2 portCount = scope.queryFirst(MibDefinitions.auxConfigChanNumberOfPorts);
      return new AuxOperation(portCount);
   }
}
