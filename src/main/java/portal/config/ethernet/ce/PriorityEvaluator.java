/*
 * Filters candidate sync-source kinds so that no priority group takes more chosen kinds than its
 * limit. Kinds already in the primary list are counted per group. A candidate passes if it has no
 * group, is already chosen, or its group is still under its limit.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntBox;

import syviza.definition.SyncSourceKind;

final class PriorityEvaluator implements Evaluator2
{
  private ValueSource2 primary;
  private ValueSource2 flag;
  private ValueSource2 candidates;

  PriorityEvaluator(SynchEthPanel synchEthPanel, ValueSource2 flag,
      ValueSource2 primary, ValueSource2 candidates)
  {
    this.flag = flag;
    this.primary = primary;
    this.candidates = candidates;
  }

  private static void assignPriority(Map priority, int level,
      SyncSourceKind[] kinds)
  {
    for (SyncSourceKind kind : kinds)
    {
      priority.put(kind, IntBox.boxInt(level));
    }
  }

  public Object evaluate(ValueSource2[] sources)
  {
    Map priority = new HashMap();
    boolean enableSecondaryBuddy = ((Boolean) flag.getValue()).booleanValue();
    // With the flag set, group 0 holds PRIMARY to QUATERNARY and group 1 holds QUINARY and SENARY.
    // Otherwise group 0 holds PRIMARY to TERTIARY and group 1 holds QUATERNARY and QUINARY, and
    // SENARY has no group.
    if (enableSecondaryBuddy)
    {
      assignPriority(priority, 0, new SyncSourceKind[] {
          SyncSourceKind.PRIMARY, SyncSourceKind.SECONDARY,
          SyncSourceKind.TERTIARY, SyncSourceKind.QUATERNARY });
      assignPriority(priority, 1, new SyncSourceKind[] {
          SyncSourceKind.QUINARY, SyncSourceKind.SENARY });
    }
    else
    {
      assignPriority(priority, 0, new SyncSourceKind[] { SyncSourceKind.PRIMARY,
          SyncSourceKind.SECONDARY, SyncSourceKind.TERTIARY });
      assignPriority(priority, 1, new SyncSourceKind[] {
          SyncSourceKind.QUATERNARY, SyncSourceKind.QUINARY });
    }
    // group 0 allows 2 chosen kinds, group 1 allows 1
    List choiceSets = new ArrayList();
    choiceSets.add(new HashSet());
    choiceSets.add(new HashSet());
    final int[] limit = new int[] { 2, 1 };
    // The sets count distinct chosen kinds per group; kinds without a group are not counted.
    for (Iterator sources1 = ((List) primary.getValue()).iterator(); sources1
        .hasNext();)
    {
      SyncSourceKind kind = (SyncSourceKind) sources1.next();
      Integer index = (Integer) priority.get(kind);
      if (index != null)
      {
        ((Set) choiceSets.get(index.intValue())).add(kind);
      }
    }
    List newValue = new ArrayList();
    for (Iterator sources1 = ((List) candidates.getValue()).iterator(); sources1
        .hasNext();)
    {
      SyncSourceKind kind = (SyncSourceKind) sources1.next();
      Integer index = (Integer) priority.get(kind);
      // For example, with PRIMARY and SECONDARY chosen in group 0 (limit 2), the candidate
      // TERTIARY is dropped. PRIMARY passes because it is already chosen, and any ungrouped kind
      // passes.
      if (index == null || ((List) primary.getValue()).contains(kind))
      {
        newValue.add(kind);
      }
      else if (limit[index.intValue()] > ((Set) choiceSets.get(index.intValue()))
          .size())
      {
        // the priority group still has room
        newValue.add(kind);
      }
    }
    // The result keeps the order of the candidates list.
    return newValue;
  }
}
