/*
 * Builds the slot definition for an auxiliary card. operate reads the port count from its single
 * operand, which OperationFactory takes from the scope's auxConfigChanNumberOfPorts, and returns
 * an UNMAPPED slot whose connection is an aux connection of that size. inverse does nothing, so no
 * value flows back.
 */
package portal.config.auxcard;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.PortType;
import unnamed.SlotDefinition;
import unnamed.ConnectionSize;
import unnamed.BridgeFactory;
import unnamed.Pair;
import unnamed.ChannelType2;

public final class AuxOperation implements Operation {

   private ValueSource2 channelSource;
   /**
    * Shared factory that creates one operation per scope.
    */
   public static final BridgeFactory FACTORY = new OperationFactory();


   public AuxOperation(ValueSource2 channelSource) {
      super();
      this.channelSource = channelSource;
   }

   public final void inverse(Object o) {
   }

   public final Object operate() {
      PortType portType = PortType.aux;
      IntHolder bi = (IntHolder)this.channelSource.getValue();
      return new SlotDefinition(ChannelType2.UNMAPPED, new Pair(portType, ConnectionSize.createAux(bi.intValue())));
   }

   public final PublishedValue2[] getOperands() {
      return new ValueSource2[]{this.channelSource};
   }
}
