/*
 * Gathers parameter values for a list of hierarchy nodes and their descendants into a map keyed by
 * node kind. evaluate registers the node-list source and the factory as dependencies, then walks
 * each node depth first. collectValues resolves a value for each node whose kind passes the filter
 * and is permitted. create separately builds a published value through a ScopedFunction when the
 * framework is enabled.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Factories;
import unnamed.HierarchyNode;
import unnamed.ObjectFilter;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.ValueEvaluator;
import wmt.common.app.ValueUnavailableException;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public class ParameterMapper implements Evaluator {
  /**
   * Returns false when any computed node in the subtree yields null or throws
   * ValueUnavailableException, but the walk continues so every resolvable value still reaches the
   * map. A slot kind uses its own permission, an odu kind that of its slot, and any other kind is
   * always computed.
   */
  private boolean collectValues(DependencyContext ctx, HierarchyNode node, Map map) {
    boolean ok = true;
    if(filter.applies(node.getKind())) {
      ContextId kind = node.getKind();
      boolean shouldCompute;
      if(kind.isSlot())
        shouldCompute = factory.lookup(kind).getState().isPermitted();
      else
      if(kind.isOdu())
        shouldCompute = factory.lookup(kind.toSlot()).getState().isPermitted();
      else
        shouldCompute = true;
      if(shouldCompute) {
        try {
          Object value = this.resolver.resolve(context.withContext(node), ctx);
          if(value != null)
            map.put(node.getKind(), value);
          else
            ok = false;
        } catch(ValueUnavailableException ex) {
          ok = false;
        }
      }
    }
    HierarchyNode hierarchynode[];
    int j = (hierarchynode = node.getChildren()).length;
    for(int i = 0; i < j; i++) {
      HierarchyNode node1 = hierarchynode[i];
      // The recursive call sits left of &&, so an earlier failure does not short-circuit and skip
      // the remaining children.
      ok = collectValues(ctx, node1, map) && ok;
    }

    return ok;
  }

  public final Object evaluate(DependencyContext ctx) {
    // Returns null until both the node list and the factory are active and hold values; either way
    // both are recorded as dependencies in ctx.
    if(!ctx.addAndCheck(new PublishedValue2[] {
      source, factory
    }))
      return null;
    Map map = new HashMap();
    boolean ok = true;
    HierarchyNode node;
    for(Iterator iterator = ((List)source.getValue()).iterator(); iterator.hasNext(); ok = collectValues(ctx, node, map) && ok)
      node = (HierarchyNode)iterator.next();

    // A partial map is dropped: one missing value makes the whole result null.
    if(ok)
      return map;
    else
      return null;
  }

  public ParameterMapper() {}

  ParameterMapper(ValueSource2 source2, Factories factory1, ObjectFilter filter1, ValueResolver resolver1, Scope context1) {
    source = source2;
    factory = factory1;
    filter = filter1;
    resolver = resolver1;
    context = context1;
  }

  public static ValueSource2 create(Scope context1, ObjectDef odu, ValueEvaluator target) {
    // With the framework disabled, the target is evaluated directly against the scope. Otherwise
    // the value is computed by a ScopedFunction over the root source and the query for odu, and
    // wrapped in a ScalarStrategy.
    if(!context1.getFramework().isEnabled()) {
      return (ValueSource2)target.evaluate(context1);
    } else {
      ValueSource2 source1 = SlotProtectionManager.createRootSource(context1);
      ValueSource2 action = context1.queryRaw(odu);
      ValueSource2 publisher = new FunctionPublisher(new ScopedFunction(source1, action, target, context1), source1, action);
      return new ScalarStrategy(publisher);
    }
  }

  private ValueSource2 source;
  private Factories factory;
  private ObjectFilter filter;
  private ValueResolver resolver;
  private Scope context;
}
