package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.ConvertedValue;
import portal.publishers.MaxOperator;
import portal.publishers.MinimumSizeTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.Severity;

/**
 * Implements an operation computing the highest alarm severity over the nodes of a hierarchy.
 */
final class OperandList implements Operation
{

   /** The scope used to reach the nodes. */
   final private Scope context;

   /** Stores information on the operation. */
   final private List operands = new ArrayList();

   /** Stores unique operands. */
   final private Set operandSet = new HashSet();

   /**
    * Creates a dynamic operation list.
    *
    * @param context stores current context used for communication.
    * @param value the hierarchy node whose kind and descendants are monitored.
    */
   public OperandList(final Scope context, final HierarchyNode value)
   {
      this.context = context;
      // The node's own kind counts as an operand just like its descendants; the set holds each
      // node only once, but the list gains an entry per qualifying call.
      addOperand(resolveBundle(value.getKind()));
      for (final ContextId node : (Collection<ContextId>)value.getDescendants())
      {
         addOperand(resolveBundle(node));
      }
   }

   /**
    * Resolves iduTerminal distinction because we only want to monitor
    * the IDU at the bundle level.
    *
    * @param context the context to resolve.
    * @return the idu context id.
    */
   private static ContextId resolveBundle(final ContextId context)
   {
      ContextId result = context;
      // An IDU or terminal id is folded into ContextId.idu, so the IDU is monitored at the bundle
      // level once per such node.
      if (context.isIduOrTerminal())
      {
         result = ContextId.idu;
      }
      return result;
   }

   /**
    * Adds additional operation for the node at the context id.
    *
    * @param contextId identifies the node to add.
    */
   private void addOperand(final ContextId contextId)
   {
      // Only slots and the IDU get an alarm table; every other node is ignored and has no effect
      // on equality.
      if (contextId.isSlot() || contextId == ContextId.idu)
      {
         final ActiveAlarmsTable localAlarmCollection = new ActiveAlarmsTable(context.withFramework(contextId), (byte)0);
         operands.add(new ConvertedValue(new MinimumSizeTable(localAlarmCollection), new MaxSeverityReducer(localAlarmCollection, ActiveAlarmsTable.alarmColumn)));
         operandSet.add(contextId);
      }
   }

   /** Provides the operation list. */
   private ValueSource2[] getOperandArray()
   {
      return (ValueSource2[])operands.toArray(new ValueSource2[0]);
   }

   /**
    * Compares two operation lists for equality.
    *
    * @param regulated the object to compare.
    * @return true if <code>regulated</code> covers the same nodes as this.
    */
   public final boolean equals(final Object regulated)
   {
      // Two lists are equal when they cover the same node ids, whatever order or how many
      // duplicate operands each holds.
      return regulated != null &&
             regulated.getClass() == getClass() &&
             ((OperandList)regulated).operandSet.equals(operandSet);
   }

   /**
    * Computes a hash code for the object.
    *
    * @return the object's hash code.
    */
   public final int hashCode()
   {
      return operandSet.hashCode();
   }

   /**
    * The inverse of this operation cannot be computed.
    *
    * @param outValue value to be inverted.
    */
   public final void inverse(final Object outValue)
   {
   }

   /**
    * Evaluate the current value of this value source and return it.
    *
    * @return the alarm value for this value source.
    */
   public final Object operate()
   {
      final ValueSource2[] cachedOperands = getOperandArray();
      Object result;
      // With no operands the severity is INDETERMINATE rather than the result of taking the
      // maximum of nothing.
      if (cachedOperands.length == 0)
      {
         result = Severity.INDETERMINATE;
      }
      else
      {
         result = (Severity)new MaxOperator().evaluate(cachedOperands);
      }
      return result;
   }

   /**
    * Implements an accessor for the definitions used to fulfill this operation.
    *
    * @return the definitions for this operation.
    */
   public final PublishedValue2[] getOperands()
   {
      return getOperandArray();
   }
}
