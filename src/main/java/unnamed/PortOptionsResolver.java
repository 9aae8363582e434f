/*
 * Evaluator that caps the port options of a slot definition by the limits in a capacities map.
 * Each option's port type picks its limit key and the limit is looked up. Options with more ports
 * than allowed are replaced by a cut-down copy, and the others are kept as they are. The result is
 * a new SlotDefinition with the same name, unless an option is high capacity, in which case the
 * original definition is returned untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class PortOptionsResolver
      implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 source;

      private portal.publishers.ValueSource2 capacities;

      PortOptionsResolver(portal.publishers.ValueSource2 source, portal.publishers.ValueSource2 capacities)
         {                                                      
            this.source = source;                                                 
            this.capacities = capacities;                                     
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            SlotDefinition definition = (SlotDefinition) source.getValue();
            
            List list = new ArrayList(); 
                     
            Iterator iter = definition._options.entrySet().iterator();
            while(iter.hasNext())
               {
                  Map.Entry entry = (Map.Entry) iter.next();
                  if(((ConnectionSize)entry.getValue()).isHighCapacity())
                    {
                      // A high-capacity option ends the loop at once and discards any entries
                      // already collected.
                      return definition;
                    }

                  // Pick the capacity entry that limits this kind of port
                  syviza.definition.ObjectDef limitKey = syviza.definition.MibDefinitions.portLimit;
                  if((PortType) entry.getKey() == PortType.wayside)
                    {
                      limitKey = syviza.definition.MibDefinitions.waysidePortLimit;
                    }
                  else if((PortType) entry.getKey() == PortType.aux)
                    {
                      limitKey = syviza.definition.MibDefinitions.auxPortLimit;
                    }

                  IntHolder limit = ((IntHolder)((Map)capacities.getValue()).get(limitKey));
                  // A missing limit counts as unlimited, so the option is kept; with a limit of 4
                  // and 8 ports, the entry becomes createPortsAndDisplay(4).
                  int i = limit==null?Integer.MAX_VALUE:limit.intValue();
                  if (i<((ConnectionSize)entry.getValue()).getPortCount())
                    {
                      list.add(Pair.create(entry.getKey(), ((ConnectionSize)entry.getValue()).createPortsAndDisplay(i)));
                    }
                  else
                    {
                      list.add(Pair.create(entry.getKey(), entry.getValue()));
                    }
               }
            return new SlotDefinition(definition._name, list);

        }
   }
