/*
 * Computes, for every ordered pair of contexts from a published list, the rule types that apply
 * between them, as a map from ContextPair to a set of RuleType. The static create method wires the
 * operator to scope-wide publishers and wraps it in a FunctionPublisher fed by an input source and
 * the rules publisher. operate loops over all pairs and, for each rule listed for the first
 * context, asks allowsAction whether that rule's type survives a chain of filters on reachability,
 * slot, unit type, rule kind, topology, shared groups, protection and grouping. The helpers derive
 * a context's unit type from the factories' port state and its rule kind from the slot protection
 * manager.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ScalarStrategy;
import portal.publishers.ValueSource2;
import wmt.common.framework.Connectivity;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.PublishRules;
import wmt.common.framework.RuleType;
import wmt.common.framework.UnitType;

public final class PairConflictOperator implements Operation {
	private final ValueSource2 pairSource;
	private final ValueSource2 stateSource;
	private final ComponentSource resourceStateSource;
	private final ValueSource2 mapSource;
	private final ValueSource2 ruleSource;
	private final Factories ageSource;
	private final SlotProtectionManager evaluator;
	private final ValueSource2 connectionSource;
	
	public static ValueSource2 create(final Scope scope, final ValueSource2 input) {
	    final ValueSource2 contexts = ContextPublishers.contexts(scope);
	    final ComponentSource cs = new ObjectBinding(scope);
	    final Factories factories = Factories.forScope(scope);
	    final FunctionPublisher portPublisher = new FunctionPublisher(new ProviderFactory2(scope, factories), factories);
	    final ScalarStrategy strategy = new ScalarStrategy(portPublisher);
	    // Arguments bind in order to the resource state, the pair list (the scope's contexts), the
	    // unit-type map (the scalar strategy over the port publisher), the group map, the
	    // factories, the slot manager, the connection map and the rules.
	    final OperationScalar operation = new OperationScalar(new PairConflictOperator(cs, contexts, strategy, GroupPublishers.groups(scope), 
	    		Factories.forScope(scope), SlotProtectionManager.forScope(scope), 
	    		SynchChannels.createUnitPortMapProvider(scope), PublisherFactory7.rules(scope)));
	    final ValueSource2 rules = PublisherFactory7.rules(scope);
	    // The outer publisher receives the input, the operation and a rules source, along with an
	    // OtherBranchMapProvider built from those same three.
	    return new FunctionPublisher(new OtherBranchMapProvider(input, operation, rules), operation, input, rules);
	}
	
	private PairConflictOperator(final ComponentSource state, final ValueSource2 pairs, final ValueSource2 map, final ValueSource2 stateMap, final Factories age, final SlotProtectionManager evaluator, final ValueSource2 connections, final ValueSource2 rules) {
		resourceStateSource = state;
		pairSource = pairs;
		mapSource = map;
		stateSource = stateMap;
		ageSource = age;
		this.evaluator = evaluator;
		connectionSource = connections;
		ruleSource = rules;
	}
	
	@Override
	public final void inverse(final Object o) {
	}

	@Override
	public final Object operate() {
		// Each key is a ContextPair and each value a HashSet of the RuleType values for which at
		// least one of the first context's rules passes allowsAction; pairs with no passing rule
		// get no entry at all.
		final HashMap result = new HashMap();
		for (final ContextId ctxA : (List<ContextId>) this.pairSource.getValue()) 
    {
      for (final ContextId ctxB : (List<ContextId>) this.pairSource.getValue()) 
      {
        final ContextPair item = new ContextPair(ctxA, ctxB);
        // A pair that already has an entry is not evaluated again, so an equal pair met later adds
        // no further types.
        if (!result.containsKey(item)) 
        {
          // The first context's rules are copied into a new set; a context missing from the rule
          // map gives an empty set and so no entry.
          final Set<Rule> rules = new HashSet<Rule>((Collection<Rule>) CollectionUtils.getOrDefault((Map) this.ruleSource.getValue(), ctxA, new HashSet<Rule>()));
          for (final Rule rule : rules) 
          {
            if (this.allowsAction(ctxA, ctxB, rule)) 
            {
              ((Set) CollectionUtils.putIfAbsent(result, item, new HashSet<RuleType>())).add(rule.getType());
            }
          }
        }
      }
    }
    return result;
	}

	@Override
	public final PublishedValue2[] getOperands() {
		// All eight sources the operation reads are declared as operands, which requires the
		// factories and slot manager to be PublishedValue2 as well.
		return new PublishedValue2[] { this.pairSource, this.mapSource, this.resourceStateSource, this.stateSource, this.ageSource, this.evaluator, this.ruleSource, this.connectionSource };
	}
	
	/**
	 * Computes the rule types allowed between the two contexts and checks whether the rule's type is one of them.
	 */
	private boolean allowsAction(final ContextId source, final ContextId target, final Rule rule) {
		// A context paired with the very same reference is never allowed any rule type.
		if (source == target) {
			return false;
		}
		final ResourceState state = (ResourceState)this.resourceStateSource.getValue();
		final Map map = (Map)this.mapSource.getValue();
		// map2 comes from the group publisher and maps each context to a collection whose overlap
		// is tested further down.
		final Map map2 = (Map)this.stateSource.getValue();
		RuleType[] array;
		// Outer gate: both contexts must be reachable and sit in different slots according to the
		// slot manager and the factories; otherwise the candidate list stays empty and every rule
		// is refused.
		if (this.isReachable(source, state) && this.isReachable(target, state) && (source != target || this.getFlavor(source) == UnitType.LOOPBACK) && this.evaluator.getSlot(source, this.ageSource) != this.evaluator.getSlot(target, this.ageSource)) {
			// A simple context paired with an endpoint gets LINKED as its only candidate and skips
			// every later filter.
			if (this.isCompatiblePair(source, target)) {
				array = new RuleType[] { RuleType.LINKED };
			}
			else {
				final UnitType valueS = this.getFlavor(source);
				final UnitType valueT = this.getFlavor(target);
				// The pair goes on to filtering if any clause holds, for example both simple, both
				// trunks or both endpoints with matching primary connection sizes, a groupable
				// pair, shared and simple combinations, a SELF kind on equal contexts, or both
				// exclusive; otherwise no type is allowed.
				if ((this.isSimple(source) && this.isSimple(target))
						|| (PublishRules.isTrunk(valueS) && PublishRules.isTrunk(valueT) && this.isInvariantUnder(source, target))
						|| (this.getFlavor(source).isEndpoint() && this.getFlavor(target).isEndpoint() && this.isInvariantUnder(source, target))
						|| this.isCompatiblePair(source, target) || this.isGroupablePair(source, target)
						|| (this.isShared(source) && this.isShared(target)) || (this.isShared(source) && this.isSimple(target)) || (this.isSimple(source) && this.isShared(target))
						|| (source.equals(target) && this.getKind(source) == RuleType.SELF)
						|| (PublishRules.isExclusive(this.getFlavor(source)) && PublishRules.isExclusive(this.getFlavor(target)))) {
					final Set set;
					// When both contexts are isolated for their unit type and kind, DEFAULT is the
					// only candidate; otherwise the candidates are the rule types common to both
					// contexts, and two endpoints lose LINKED.
					if (PublishRules.isIsolated(this.getFlavor(source), this.getKind(source)) && PublishRules.isIsolated(this.getFlavor(target), this.getKind(target))) {
						set = new HashSet<RuleType>(Arrays.asList(new RuleType[] { RuleType.DEFAULT }));
					}
					else {
						set = this.collectTypes(source);
						set.retainAll(this.collectTypes(target));
						if (this.getFlavor(source).isEndpoint() && this.getFlavor(target).isEndpoint()) 
            {
              set.remove(RuleType.LINKED);
            }
					}
					// Aliases are resolved before the topology check; pairs that are not connected
					// lose ROUTED, BRIDGED and SHARED.
					if (!Connectivity.isConnected(state.getTopology(), this.resolveAlias(source), this.resolveAlias(target))) 
            {
              set.remove(RuleType.ROUTED);
              set.remove(RuleType.BRIDGED);
              set.remove(RuleType.SHARED);
            }
            else if (!this.differs(source, target)) 
            {
              final Set set2 = new HashSet<Object>((Collection) CollectionUtils.getOrDefault(map2, source, new HashSet<Object>()));
              set2.retainAll((Collection) CollectionUtils.getOrDefault(map2, target, new HashSet<Object>()));
              if (set2.isEmpty()) 
              {
                set.remove(RuleType.ROUTED);
                set.remove(RuleType.BRIDGED);
                set.remove(RuleType.SHARED);
              }
            }
					// Active protection on either side removes SHARED and LINKED.
					if (this.evaluator.getProtection(source).isActive() || this.evaluator.getProtection(target).isActive()) {
						set.remove(RuleType.SHARED);
						set.remove(RuleType.LINKED);
					}
					// MIRRORED and GROUPED survive only for a groupable pair.
					if (!this.isGroupablePair(source, target)) {
						set.remove(RuleType.MIRRORED);
						set.remove(RuleType.GROUPED);
					}
					array = (RuleType[]) set.toArray(new RuleType[set.size()]);
				}
				else {
					array = new RuleType[0];
				}
			}
		}
		else {
			array = new RuleType[0];
		}
		// The rule passes only if its own type is among the surviving candidates. Example:
		// candidates {DEFAULT} and a rule of type ROUTED give false.
		int i = 0;
		while (i < array.length) {
			final RuleType ruleType = array[i];
			if (ruleType == rule.getType()) {
				return true;
			}
			++i;
		}
		return false;
	}

	private boolean isReachable(final ContextId source, final ResourceState state) {
		// A null context is never reachable.
		if (source == null) {
			return false;
		}
		this.mapSource.getValue();
		return PublishRules.isReachable(this.getFlavor(source), this.getKind(source), source, this.isResolved(source), this.mapSource, state);
	}
	
	private boolean isResolved(final ContextId contextId) {
    // A port counts as resolved only when its port state is present and its status is ready; every
    // other context is always resolved.
    if (contextId.isPort()) 
    {
      final PortState portState;
      if ((portState = this.ageSource.getPortState(contextId)).isPresent() && portState.getStatus().isReady()) {
        return true;
      }
      return false;
    } 
    return true;
  }
	
	private RuleType getKind(final ContextId contextId) {
		// The rule kind comes from the slot manager's entry for the context.
		return this.evaluator.getEntry(contextId).getRuleType();
	}
	
	private boolean differs(final ContextId source, final ContextId target) {
		// True when at least one of the two contexts is unresolved.
		if (this.isResolved(source) && this.isResolved(target)) {
			return false;
		}
		return true;
	}
	
	private UnitType getFlavor(final ContextId contextId) {
		// The port check comes first, so a context that is both a port and virtual takes its port
		// state's unit type; non-port, non-virtual contexts are LOGICAL.
		if (contextId.isPort()) {
			return this.ageSource.getPortState(contextId).getUnitType();
		}
		if (contextId.isVirtual()) {
			return UnitType.VIRTUAL;
		}
		return UnitType.LOGICAL;
	}
	
	private boolean isCompatiblePair(final ContextId source, final ContextId target) {
    // True when one side is simple and the other is an endpoint, in either direction.
    if (this.isSimple(source) && this.getFlavor(target).isEndpoint() || this.isSimple(target) && this.getFlavor(source).isEndpoint()) 
    {
      return true;
    } 
    return false;
	}
	
	// Follows alias links until a context without a further target is reached.
	private ContextId resolveAlias(ContextId source) {
		Object targetOf = source;
		// The loop stops at the first context that is not an alias, or returns an alias unchanged
		// when its slot entry has no target.
		while (((ContextId)targetOf).isAlias()) {
			final SlotEntry targetOf2;
			if (!(targetOf2 = this.evaluator.getEntry((ContextId)targetOf)).hasTarget()) {
				return (ContextId)targetOf;
			}
			targetOf = targetOf2.getTarget();
		}
		return (ContextId)targetOf;
	}
	
	private boolean isGroupablePair(final ContextId source, final ContextId target) {
		// True when both kinds are groupable, or when one kind is groupable and the other context
		// is simple or an endpoint.
		if (PublishRules.isGroupable(this.getKind(source)) && PublishRules.isGroupable(this.getKind(target))
				|| PublishRules.isGroupable(this.getKind(source)) && (this.isSimple(target) || this.getFlavor(target).isEndpoint())
				|| (this.isSimple(source) || this.getFlavor(source).isEndpoint()) && PublishRules.isGroupable(this.getKind(target))) {
			return true;
		}
		return false;
	}
	
	private Set collectTypes(final ContextId target) {
		// Returns a fresh mutable set of RuleType values, so the caller's retainAll and remove
		// calls leave the rule map untouched; a context with no rules gives an empty set.
		return new HashSet<Object>(Rule.strip((Collection) CollectionUtils.getOrDefault((Map) this.ruleSource.getValue(), target, new HashSet<Object>())));
	}
	
	private boolean isInvariantUnder(final ContextId source, final ContextId target) {
    // If either context is unresolved, the check passes without looking at connections.
    if (this.differs(source, target)) 
    {
      return true;
    }
    final Map map = (Map) this.connectionSource.getValue();
    for (final CircuitKey point : (Set<CircuitKey>) map.keySet()) 
    {
      // For each PRIMARY circuit key whose context is the source reference, the sizes stored under
      // the same type and qualifier for source and target must satisfy ConnectionSet.matches; a
      // single mismatch fails the pair.
      if (point.getContextId() == source && point.getCircuitType() == InterfaceType.PRIMARY && !ConnectionSet.matches((ConnectionSize) map.get(new CircuitKey(point.getCircuitType(), source, point.getQualifier())), (ConnectionSize) map.get(new CircuitKey(point.getCircuitType(), target, point.getQualifier())))) 
      {
        return false;
      }
    }
    return true;
  }
	
	private boolean isSimple(final ContextId contextId) {
		return PublishRules.isSimple(this.getFlavor(contextId), this.getKind(contextId));
	}
	
	private boolean isShared(final ContextId contextId) {
		// Depends only on the rule kind being exactly SHARED, not on the unit type.
		return this.getKind(contextId) == RuleType.SHARED;
	}
}
