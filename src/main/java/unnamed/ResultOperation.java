/*
 * Combines a left and a right operation into one result, computed by a ConfigSource from the
 * current location, execution mode, sizes, both side results and channel parameters. operate runs
 * each side only when AggregateOperation accepts its operands, passing null for a side that is
 * skipped. inverse pushes a result back as a size lookup in single-valued modes, or to both sides
 * in paired mode. getOperands reports every source the result depends on, with the two sides'
 * operands merged into one composite.
 */
package unnamed;

import java.util.Map;

import portal.publishers.AllValuesAggregate;
import portal.publishers.CompositePublisher;
import portal.publishers.ConstantValue;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ExecutionMode;
import wmt.common.framework.InterfaceType;

public final class ResultOperation implements Operation
{
   private ValueSource2 operands;
   
   private final ValueSource2 params;

   private final ValueSource2 source;

   private final ExecutionMode context;

   private final ValueSource2 size;

   private final ValueSource2 maxSize;

   private final Operation leftOperation;

   private final Operation rightOperation;

   private final ConfigSource operationFactory;
   
   public ResultOperation( Scope scope, ExecutionMode context, Operation leftOperation, Operation rightOperation, ConfigSource operationFactory )
   {
      // The unit provider fills the maxSize parameter and the ring max size fills size, following
      // the private constructor's parameter order.
      this( 
            PublisherFactory2.createDerivedPublisher( scope ), 
            SynchChannels.createForType( InterfaceType.ethernetAndTdm, scope ), 
            context, 
            CircuitBuilder.createUnitProvider( scope ),
            SlotDefinition.createRingMaxSize( scope ),
            leftOperation, 
            rightOperation, 
            operationFactory );
   }
   
   private ResultOperation( 
         ValueSource2 source, 
         ValueSource2 params, 
         ExecutionMode context, 
         ValueSource2 maxSize, 
         ValueSource2 size, 
         Operation leftOperation, 
         Operation rightOperation, 
         ConfigSource operationFactory )
   {
      this.source = source;
      this.params = params;
      this.context = context;
      this.size = size;
      // Only single-valued modes take the supplied maximum size; other modes get
      // ConstantValue.EMPTY in its place.
      this.maxSize = context.isSingleValued() ? maxSize : ConstantValue.EMPTY; 
      this.leftOperation = leftOperation;
      this.rightOperation = rightOperation;
      this.operationFactory = operationFactory;
      
      // Each side's operands are aggregated separately, then combined into the single publisher
      // that getOperands reports first.
      this.operands = new CompositePublisher( 
            new AllValuesAggregate( this.leftOperation.getOperands() ),
            new AllValuesAggregate( this.rightOperation.getOperands() ) );
   }
   
   public Object operate()
   {
      Object leftOperand = null;
      Object rightOperand = null;
      
      if ( AggregateOperation.aggregate( leftOperation.getOperands() ) )
      {
         leftOperand = leftOperation.operate();

      }
      if ( AggregateOperation.aggregate( rightOperation.getOperands() ) )
      {
         rightOperand = rightOperation.operate();

      }
      
      HierarchyNode location = (HierarchyNode) source.getValue();
      // Both size sources must hold an IntHolder and params a Map, or the casts throw.
      return operationFactory.evaluate( 
            location,
            context, 
            ((IntHolder)maxSize.getValue()).intValue(), 
            ((IntHolder)size.getValue()).intValue(), 
            leftOperand, 
            rightOperand, 
            (Map) params.getValue() );
   }
   
   public void inverse( Object result )
   {
      if ( context.isSingleValued() )
      {
         // The factory maps the result back to a size; a null lookup leaves the maximum size
         // untouched.
         IntHolder i = operationFactory.lookup( result );
         if ( i != null )
         {
            maxSize.matches( i );
         }
      }
      else if ( context == ExecutionMode.PAIRED )
      {
         // Paired mode forwards the same result to each side whose operands are accepted; any
         // other non-single-valued mode does nothing.
         if ( AggregateOperation.aggregate( leftOperation.getOperands() ) )
         {
            leftOperation.inverse( result );
         }
         if ( AggregateOperation.aggregate( rightOperation.getOperands() ) )
         {
            rightOperation.inverse( result );
         }
      }
   }
   
   public PublishedValue2[] getOperands()
   {
      // The order is the combined side operands, then maxSize, size, source and params.
      return new ValueSource2[]{ operands, maxSize, size, source, params };
   }
}
