/*
 * Builds slot definitions from three operands: a Mode on the left, a LinkRate on the right and a
 * Boolean flag. operate always returns one unmapped slot that pairs tdm and ethernet ports at a
 * size taken from the rate. When the flag is true, it adds a second TDM slot sized from the mode's
 * speed. createPublisher binds the operands from a Scope and combines them in a SwitchPublisher,
 * and inverse does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.LinkRate;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class TdmOperationPublisher implements portal.publishers.Operation {
	
	private final portal.publishers.ValueSource2 leftOperand;
	private final portal.publishers.ValueSource2  rightOperand;
	private final portal.publishers.ValueSource2  flagOperand;

	public static final BridgeFactory FACTORY = new TdmOperationFactory();

	public TdmOperationPublisher( 
		portal.publishers.ValueSource2  leftOperand,
		portal.publishers.ValueSource2  rightOperand,
		portal.publishers.ValueSource2  flagOperand ) {
	
		this.leftOperand = leftOperand;
		this.rightOperand = rightOperand;
		this.flagOperand = flagOperand;
	}


	public static portal.publishers.ValueSource2 createPublisher( Scope context ) {
		portal.publishers.ValueSource2 leftOperand = ObjectBinding.bind( context );
		portal.publishers.ValueSource2 flag = SynchChannels.flagOf( context );
		// The right operand is a column binding over the results of a tribConfigType query in the
		// scope.
		portal.publishers.ValueSource2 rightOperand = portal.publishers.ColumnBinding.create( context.queryList( new ObjectDef[] { MibDefinitions.tribConfigType } ), MibDefinitions.tribConfigType );

		OperationPair p = new OperationPair( flag, rightOperand );
		portal.publishers.OperationScalar o = new portal.publishers.OperationScalar( p );
		// The flag and the right operand are paired into an OperationScalar, which the
		// SwitchPublisher combines with the bound left operand.
		return new portal.publishers.SwitchPublisher( leftOperand, o, rightOperand );
	}
	
	
	public void inverse( Object target ) {
	}

	
	public Object operate() {

		LinkRate rate = (LinkRate)this.rightOperand.getValue();
		// RATE_100 gives 100 transmit slots, and any other rate gives 127.
		int txSlots = rate.equals( LinkRate.RATE_100 ) ? 100 : 127;
		ConnectionSize size = ConnectionSize.createBoth( rate, txSlots );
		SlotDefinition one = new SlotDefinition( 
			ChannelType2.UNMAPPED, 

			Pair.create( PortType.tdm, size ), 
			Pair.create( PortType.ethernet, size ) ) ;

		List results =  new ArrayList();
		results.add( one );

		// The flag must hold a Boolean; a null value fails on unboxing.
		boolean flag = ((Boolean)this.flagOperand.getValue()).booleanValue();
		// The mode is read and cast even when the flag is false and no second slot is added.
		Mode mode = (Mode)this.leftOperand.getValue();
		if( flag ) {
		    results.add( new SlotDefinition( ChannelType2.fromIndex( 6 ),
		        new Pair( PortType.tdm, ConnectionSize.createTdm( mode.getSpeed(), 1 ) ) ) );
		}

		return results;
	}

	
	public portal.publishers.PublishedValue2[] getOperands() {
		// Operands are returned in constructor order: left, right, flag.
		return new portal.publishers.ValueSource2[] { this.leftOperand, this.rightOperand, this.flagOperand };
	}

}
