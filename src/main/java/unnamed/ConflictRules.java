/*
 * Builds a boolean publisher that tells whether a feature may be enabled, by combining its
 * availability with conflict checks against the other registered features. A static initialiser
 * registers each feature with its partner list and a display label. excludeConflicts reads these
 * maps and builds one conflictPair publisher for each conflicting feature and partner, and
 * getLabel supplies the names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ConflictRules {
   /**
    * Maps each feature to a list of partner definitions; two features whose lists share a partner
    * are not treated as conflicting.
    */
   private static final Map exclusions = new HashMap();
   /**
    * Holds an extra partner checked for a feature on top of its list, used for loopback, whose own
    * list is empty.
    */
   private static final Map partners = new HashMap();
   private static final Map labels = new HashMap();

   static {
      remove(Messages.defaultFeatureLabel.format(new String[0]), MibDefinitions.defaultFeature, MibDefinitions.defaultFeaturePartner, MibDefinitions.defaultFeatureSecondPartner);
      // The optional features are registered only if this check holds when the class is first
      // loaded; later changes have no effect.
      if(DeviceSettingsPanel.isNotRunning()) {
         remove("PRBS Analyze", MibDefinitions.prbsAnalyzer, MibDefinitions.prbsPartner);
         remove(LocalizedText.prbsGenerate.format(new String[0]), MibDefinitions.prbsGenerator, MibDefinitions.prbsPartner);
         remove("Loopback", MibDefinitions.loopback);
         partners.put(MibDefinitions.loopback, MibDefinitions.prbsPartner);
         remove(LocalizedText.packetAnalyzer.format(new String[0]), MibDefinitions.packetAnalyzer, MibDefinitions.packetAnalyzerPartner);
         remove(LocalizedText.packetGenerator.format(new String[0]), MibDefinitions.packetGenerator, MibDefinitions.packetGeneratorPartner);
      }

   }

   /**
    * Example: with allow = prbsAnalyzer, prbsGenerator is skipped because both lists hold
    * prbsPartner, while loopback shares nothing and adds one pair through its extra partner
    * prbsPartner. The result is available AND NOT (any conflict).
    */
   public static ValueSource2 excludeConflicts(Scope scope, ValueSource2 available, ObjectDef allow, Slot slot) {
      ArrayList conflicts = new ArrayList();
      List allows = (List)exclusions.get(allow);
      Iterator iterator = exclusions.entrySet().iterator();

      while(true) {
         Map.Entry entry;
         do {
            if(!iterator.hasNext()) {
               return BooleanLogic.and(available, BooleanLogic.not(BooleanLogic.or((ValueSource2[])conflicts.toArray(new ValueSource2[0]))));
            }

            entry = (Map.Entry)iterator.next();
         } while(allow.equals(entry.getKey()));

         if(!CollectionUtils.containsAny(allows, (Collection)entry.getValue())) {
            Iterator pair = ((List)entry.getValue()).iterator();

            while(pair.hasNext()) {
               ObjectDef partner = (ObjectDef)pair.next();
               ValueSource2 candidate = conflictPair(scope, (ObjectDef)entry.getKey(), partner, slot);
               conflicts.add(candidate);
            }

            ObjectDef extraPartner;
            if((extraPartner = (ObjectDef)partners.get(entry.getKey())) != null) {
               ValueSource2 result = conflictPair(scope, (ObjectDef)entry.getKey(), extraPartner, slot);
               conflicts.add(result);
            }
         }
      }
   }

   private static ValueSource2 conflictPair(Scope scope, ObjectDef allow, ObjectDef partner, Slot slot) {
      // The allow parameter here receives the other registered feature taken from the map, and all
      // of its instances are queried in the scope.
      ValueSource2 sourceTrail = scope.queryAll(allow);
      ValueSource2 preFiltered1 = resolve(scope, new OperandResolver(partner));
      FilteredPublisher preFiltered = new FilteredPublisher(preFiltered1, IntHolder.ZERO);
      ResultEvaluator func = new ResultEvaluator(sourceTrail, preFiltered, slot, allow);
      return new FunctionPublisher(func, sourceTrail, preFiltered);
   }

   public static ValueSource2 resolve(Scope scope, ModelProvider operand) {
      return PublisherDelegate.chainIfLazy(scope, operand, new NoOpCallback());
   }

   protected static String getLabel(ObjectDef excludee) {
      String label = (String)labels.get(excludee);
      return label == null?excludee.getName():label;
   }

   /**
    * A repeated excludee replaces its earlier list and label.
    */
   private static void remove(String name, ObjectDef excludee, ObjectDef... excluders) {
      exclusions.put(excludee, Arrays.asList(excluders));
      labels.put(excludee, name);
   }
}
