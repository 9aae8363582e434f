package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueMap;

/**
 * Maintains a priority ordered list of conditions and mappings.
 */

public final class ConditionMapping implements ObjectRule, Expression
{

   /**
    * The mapping key prefix comes from a localized message, so the saved preference keys depend on
    * that text, unlike the fixed "cond." prefix.
    */
   static final String MAP_KEY = Messages.mapKeyName.format(new String[0]);
   private static final String COND_KEY = "cond.";
   public static final String CUR_VALUE = "i";
   public static final String SIZE = "n";
   public static Column CONDITION       = new NamedColumn(true);
   public static Column MAPPING         = new NamedColumn(true);
   public static final SlotFactory FACTORY = new DefaultSlotFactory();

   private final List _mappings = new ArrayList();

   /**
    * Creates the symbol map used to evaluate the current expressions.
    *
    * @return the map.
    */
   protected static Map createSymbolMap()
   {
      final Map symbols = new HashMap();
      symbols.put(CommonMessages.trueSymbol.format(new String[0]), SymbolType.bool);
      symbols.put(Messages.falseSymbol.format(new String[0]), SymbolType.bool);
      symbols.put(SIZE, SymbolType.number);
      symbols.put(CUR_VALUE, SymbolType.number);
      return symbols;
   }

   /**
    * Constructs a new ConditionMapping object based on a table containing conditions and mappings.
    *
    * @param mappings the table containing the conditions and mappings.
    */
   public ConditionMapping(final Table mappings)
   {
      // The table's row order becomes the priority order: the first condition that applies wins.
      for (int i = 0; i < mappings.getRowCount(); i++)
      {
         _mappings.add(new ConditionalMapping((DisplayedExpression)mappings.getValue(i, CONDITION),
                                    (NamedExpression)mappings.getValue(i, MAPPING)));
      }
   }

   /**
    * Creates a default condition and mapping row.
    *
    * @return the default row.
    */
   public static RowMap createDefaultRow()
   {
      final ValueMap entry = new ValueMap();
      entry.put(CONDITION, new ExpressionParser(CommonMessages.trueSymbol.format(new String[0]), createSymbolMap()).parseDisplayed());
      entry.put(MAPPING, new ExpressionParser(CUR_VALUE, createSymbolMap()).parseNamed());
      return new RowMap(entry);
   }

   // Constructs a ConditionMapping from a pre-existing List of ConditionalMapping objects
   public ConditionMapping(final List cmList)
   {
      _mappings.addAll(cmList);
   }

   public final boolean equals(final Object obj)
   {
      return ReflectionUtil.fieldsEqual(this, obj);
   }

   public final int hashCode()
   {
      return ReflectionUtil.computeHashCode(this);
   }

   /**
    * Creates connection descriptors based on input and output port sets.
    *
    * @param inputs the input port set.
    * @param outputOffset the output column offset.
    * @param availableIn the inputs available for use.
    * @param availableOut the outputs available for use.
    * @return the list of connections.
    */
   final public List getCircuitConnections(final ValueSet inputs, final int outputOffset, final Set availableIn, final Set availableOut)
   {
      return simplify(getPortMappings(inputs, outputOffset, availableIn, availableOut));
   }

   /**
    * Get the Mappings for valueSet using ConditionMapping. Note that positions
    * in this property sheet are one-based.
    *
    * @param inputs the valueset being mapped
    * @param outputOffset the beginning index for the output.
    * @param availableInputs the inputs available for use.
    * @param availableOutputs the output available for use.
    * @return a sorted tree map with the keys being input values and the output being mapped values.
    */
   private SortedMap getPortMappings(final ValueSet inputs,
                                     final int outputOffset,
                                     final Set availableInputs,
                                     final Set availableOutputs)
   {
      final Set as = new HashSet(availableInputs);
      final Set bs = new HashSet(availableOutputs);
      final SortedMap result = new TreeMap();

      final Map contextVars = new HashMap();
      contextVars.put(CommonMessages.trueSymbol.format(new String[0]), CalendarFormatter.toBoolean(true));
      contextVars.put(Messages.falseSymbol.format(new String[0]), CalendarFormatter.toBoolean(false));
      contextVars.put(ConditionMapping.SIZE, new IntHolder(inputs.getSize()));
      for (int i = 0; i < inputs.getSize(); i++)
      {
         // The current value "i" is one-based, so the first input is evaluated with i = 1 and n
         // equal to the input count.
         contextVars.put(ConditionMapping.CUR_VALUE, new IntHolder(i + 1));
         for (final Iterator it = _mappings.iterator(); it.hasNext();)
         {
            final ConditionalMapping mapping = (ConditionalMapping)it.next();
            if (mapping.applies(contextVars))
            {
               // The mapped value is one-based too, so a mapping result of 1 with offset 10 gives
               // output 10.
               final int outputValue = mapping.getMappedValue(contextVars).intValue() + outputOffset - 1;
               final int inputValue = i + inputs.getMin();
               // An input or output is used at most once; a pair whose input or output is already
               // taken is skipped. The loop still breaks, so lower-priority mappings are never
               // tried for that input.
               if (as.contains(ValueHolder3.boxInt(inputValue)) && bs.contains(ValueHolder3.boxInt(outputValue)))
               {
                  result.put(ValueHolder3.boxInt(inputValue), ValueHolder3.boxInt(outputValue));
                  as.remove(ValueHolder3.boxInt(inputValue));
                  bs.remove(ValueHolder3.boxInt(outputValue));
               }
               break;
            }
         }
      }
      return result;
   }

   /**
    * Simplifies the associations based on consecutive values.
    *
    * @param source the sorted major-minor values that must be consecutive.
    * @return the list of simplified connections.
    */
   private List simplify(final SortedMap source)
   {
      final List connections = new ArrayList();
      Integer lastSource = null, lastSink = null, firstSource = null, firstSink = null;
      for (final Iterator it = source.entrySet().iterator(); it.hasNext();)
      {
         final Map.Entry entry = (Map.Entry)it.next();
         final int fromValue = ((Integer)entry.getKey()).intValue();
         final int toValue = ((Integer)entry.getValue()).intValue();
         // A new range starts whenever either the input or the output is not one past the previous
         // one. For example, 1→5, 2→6 and 4→7 give the ranges [1..2]→[5..6] and [4..4]→[7..7].
         if (!isNextValue(lastSource, fromValue) ||
             !isNextValue(lastSink, toValue))
         {
            if (lastSource == null)
            {
               firstSource = ValueHolder3.boxInt(fromValue);
               firstSink = ValueHolder3.boxInt(toValue);
            }
            else
            {
               connections.add(Pair.create(new ValueSet(firstSource.intValue(), lastSource.intValue()),
                                           new ValueSet(firstSink.intValue(), lastSink.intValue())));
               firstSource = ValueHolder3.boxInt(fromValue);
               firstSink = ValueHolder3.boxInt(toValue);
            }
         }
         lastSource = ValueHolder3.boxInt(fromValue);
         lastSink = ValueHolder3.boxInt(toValue);
      }

      // The loop only emits a range when a break occurs, so the last open range is added here; an
      // empty map gives an empty list.
      if (lastSource != null) //This block adds the last pending range
      {
         connections.add(Pair.create(new ValueSet(firstSource.intValue(), lastSource.intValue()),
                                     new ValueSet(firstSink.intValue(), lastSink.intValue())));
      }
      return connections;
   }

   /**
    * Determines if the next value is contiguous within the list.
    *
    * @param maybePrior the possible prior value.
    * @param maybePost the possible post value.
    * @return true if the post value is consecutive after the potential prior in the list.
    */
   private boolean isNextValue(final Integer maybePrior, final int maybePost)
   {
      return maybePrior != null && maybePrior.intValue() + 1 == maybePost;
   }

   public final boolean applies(final Table table)
   {
      return new ConditionMapping(table).equals(this);
   }

   public final void apply(final Table target)
   {
      final MutableTable table = (MutableTable)target;
      int i = 0;
      // The rows are written in priority order, and any rows left over in the table beyond the
      // mapping count are removed from the end.
      for (i = 0; i < _mappings.size(); i++)
      {
         final ValueMap row = new ValueMap();
         final ConditionalMapping mapping = ((ConditionalMapping)_mappings.get(i));
         row.put(CONDITION, mapping.getCondition());
         row.put(MAPPING, mapping.getMapping());
         new RowMap(row).setOrAdd(table, i);
      }
      while (table.getRowCount() > i)
      {
         table.removeRow(table.getRowCount() - 1);
      }
   }

   public final void save(final Preferences node)
   {
      int i = 0;
      for (final Iterator it = _mappings.iterator(); it.hasNext();)
      {
         final ConditionalMapping mapping = (ConditionalMapping)it.next();
         // Keys are numbered from zero in priority order; keys from an earlier, longer save are
         // not removed here.
         node.put(COND_KEY + i, mapping.getCondition().getDisplayString());
         node.put(MAP_KEY + i, mapping.getMapping().getDisplayString());
         i++;
      }
   }

   /**
    * Returns a map of predefined terminal sections. The key is a component id
    * which represents the channel.
    *
    * @return the map of predefined items.
    */
   public static Map getPredefined()
   {
      final Map result = new HashMap();
      final SortedMap terminals = new TreeMap();
      terminals.put(Messages.terminalLabel.format(new String[0]), FACTORY.create(ComponentId.TERMINAL));
      result.put(ComponentId.TERMINAL, terminals);

      return result;
   }

   public final String toString()
   {
      return _mappings.toString();
   }

   public final boolean applies(final Object obj)
   {
      return applies((Table)obj);
   }

   public final void apply(final Object obj)
   {
      apply((Table)obj);
   }

   /**
    * The kinds of value a symbol of a condition expression stands for.
    */
   static final class SymbolType
   {
      static final SymbolType bool = new SymbolType("bool");
      static final SymbolType number = new SymbolType("number");

      private final String name;

      private SymbolType(final String name)
      {
         this.name = name;
      }

      public final String toString()
      {
         return name;
      }
   }
}
