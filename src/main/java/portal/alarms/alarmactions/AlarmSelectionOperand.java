/*
 * Presents the alarms that can be selected for one alarm-action row as a tree with one branch per
 * context, and writes edits back into that row's selectedAlarms column. For each context the
 * constructor keeps an alarm tree publisher and a channel status value. operate combines them with
 * the row's current selections under a synthetic root, and inverse takes such a tree back and
 * collects the selected definition codes per context. encodeRows and decodeRows convert definition
 * numbers to and from bit-set bytes.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource;
import portal.ui.widgets.ValueTree;

import unnamed.AlarmStateEntry;
import unnamed.AlarmTreePublisher;
import unnamed.ByteArrayKey;
import unnamed.ChannelStatusBundle;
import unnamed.CollectionUtils;
import unnamed.EventRecord;
import unnamed.LocalizedText;
import unnamed.NamedAlarm;
import unnamed.Publisher;
import unnamed.Scope;
import unnamed.ValueHolder3;

import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.Severity;

public final class AlarmSelectionOperand implements Operation {
  /**
   * Equality and hashing of this operand rest on this key alone.
   */
  private final AlarmActionKey key;

  private final AlarmActionColumns columns;
  /**
   * Alarm tree source for each context, read as the unmarked tree in operate.
   */
  private final Map pagesByContext = new TreeMap();
  /**
   * Channel status value for each context; its text labels that context's branch.
   */
  private final Map statusByContext = new HashMap();

  public AlarmSelectionOperand(final Scope scope, final List contexts, final int row, final boolean isIdu) {
    super();
    this.key = new AlarmActionKey(contexts, isIdu, row);
    // Builds its own alarm-action table for the scope, which operate reads and inverse writes.
    this.columns = AlarmActionsTable.createTable(scope);
    for (final Iterator iterator = this.key._contexts.iterator(); iterator.hasNext();) {
      final ContextId context = (ContextId) iterator.next();
      final Scope contextScope = scope.withFramework(context);
      this.pagesByContext.put(context, AlarmTreePublisher.create(contextScope));
      this.statusByContext.put(context, new ChannelStatusBundle(contextScope).getChannelValue());
    }
  }

  /**
   * Order: every alarm tree, then the alarm-action table, then every channel status.
   */
  public final PublishedValue2[] getOperands() {
    final List operands = new ArrayList();
    operands.addAll(this.pagesByContext.values());
    operands.add(this.columns);
    operands.addAll(this.statusByContext.values());
    return (PublishedValue2[]) operands.toArray(new PublishedValue2[0]);
  }

  /**
   * A null list encodes as no definitions; the elements must be Integers.
   */
  public static ByteArrayKey encodeRows(List definitions) {
    if (definitions == null) definitions = new ArrayList();
    final int[] definitionNumbers = new int[definitions.size()];
    int i = 0;
    for (final Iterator iterator = definitions.iterator(); iterator.hasNext();) {
      final Integer def = (Integer) iterator.next();
      definitionNumbers[i] = def.intValue();
      i++;
    }
    final byte[] encodedRows = Publisher.indicesToBits(definitionNumbers);
    return new ByteArrayKey(encodedRows);
  }

  /**
   * Walks depth first and adds a node's definition code before those of its children, so a parent
   * comes before its descendants.
   */
  private void collectSelected(final ContextId context, final ValueTree tree, final List selected) {
    if (((SelectableAlarmItem) tree.getValue()).isSelected()) selected.add(ValueHolder3.intHolder(((SelectableAlarmItem) tree.getValue()).getAlarmInstance().getDefinitionCode()));
    for (final Iterator iterator = tree.getChildren().iterator(); iterator.hasNext();) {
      final ValueTree child = (ValueTree) iterator.next();
      this.collectSelected(context, child, selected);
    }
  }

  /**
   * Each index from the bit set becomes an Integer, in the order bitsToIndices returns them.
   */
  public static List decodeRows(final ByteArrayKey value) {
    final List definitions = new ArrayList();
    final int[] decodedDefinitions = Publisher.bitsToIndices(value.getBytes());
    int[] intArray;
    int i = 0;
    // i is set to k after each step, so it always points at the current element.
    for (int j = (intArray = decodedDefinitions).length, k = 0; k < j; k++, i = k) definitions.add(ValueHolder3.intHolder(intArray[i]));
    return definitions;
  }

  /**
   * Rebuilds the tree from the leaves up and marks each entry selected when its definition code is
   * in selectedIds.
   */
  private ValueTree markSelection(final ValueTree tree, final List selectedIds, final ContextId context) {
    final List children = new ArrayList();
    for (final Iterator iterator = tree.getChildren().iterator(); iterator.hasNext();) {
      final ValueTree child = (ValueTree) iterator.next();
      children.add(this.markSelection(child, selectedIds, context));
    }
    final boolean selected = selectedIds.contains(ValueHolder3.intHolder(((AlarmStateEntry) tree.getValue()).getAlarmInstance().getDefinition().getCode()));
    final SelectableAlarmItem item = new SelectableAlarmItem((AlarmStateEntry) tree.getValue(), selected, context);
    return new ValueTree(item, children);
  }

  public final boolean equals(final Object that) {
    // Operands of any other class, or null, are never equal to this one.
    if (that == null || that.getClass() != this.getClass()) return false;
    return this.key.equals(((AlarmSelectionOperand) that).key);
  }

  public final int hashCode() {
    return this.key.hashCode();
  }

  public final void inverse(final Object out) {
    final ValueTree tree = (ValueTree) out;
    final List children = tree.getChildren();
    final Map definitionsByContext = new HashMap();
    // Child i of the root belongs to context i of the key, which matches the branch order that
    // operate produces.
    for (int i = 0, j = 0, k = (this.key._contexts).size(); j < k; i = ++j) {
      final ContextId context = (ContextId) (this.key._contexts).get(j);
      final ValueTree channelTree = (ValueTree) tree.getChildren().get(i);
      final List definitions = new ArrayList();
      this.collectSelected(context, channelTree, definitions);
      definitionsByContext.put(context, definitions);
    }
    // Replaces this row's whole context-to-definitions map, including contexts with nothing
    // selected.
    this.columns.selectedAlarms().set(this.key._row, definitionsByContext);
  }

  public final Object operate() {
    final List newTrees = new ArrayList();
    for (final Iterator iterator = (this.key._contexts).iterator(); iterator.hasNext();) {
      final ContextId context = (ContextId) iterator.next();
      final ValueSource page = (ValueSource) this.pagesByContext.get(context);
      final ValueSource watchedByContext = (ValueSource) this.statusByContext.get(context);
      List selected = new ArrayList();
      // A row that is not yet in the table shows with nothing selected.
      if (this.columns.getRowCount() > this.key._row) {
        final Map selectedByContext = (Map) this.columns.selectedAlarms().getValue(this.key._row);
        selected = (List) CollectionUtils.getOrDefault(selectedByContext, context, new ArrayList());
      }
      String tag = (String) watchedByContext.getValue();
      // For an IDU key, the IDU and terminal branches are labelled IDU instead of with the channel
      // status.
      if (context.isIduOrTerminal() && this.key._isIdu) tag = "IDU";
      final ValueTree tree = this.markSelection((ValueTree) page.getValue(), selected, context);
      final SelectableAlarmItem item = (SelectableAlarmItem) tree.getValue();
      final EventRecord oldRecord = item.getAlarmInstance();
      // Keeps the branch root's definition, flags and severity, marks it as a leaf when it has no
      // children, and names it with the tag.
      final AlarmStateEntry newStateEntry =
          new AlarmStateEntry(oldRecord.getDefinition(), oldRecord.getFlags(), oldRecord.getFlags(), tree.getChildren().isEmpty(), new NamedAlarm(tag, oldRecord.getSeverity()));
      final SelectableAlarmItem newItem = new SelectableAlarmItem(newStateEntry, item.isSelected(), item.getContext());
      newTrees.add(new ValueTree(newItem, tree.getChildren()));
    }
    // A synthetic, unselected root whose children are the context branches in key order.
    final AlarmDefinition rootDef = new AlarmDefinition(new EventOID("1"), LocalizedText.rootLower.join(new String[0]), 0, true, Severity.CLEARED, null);
    final AlarmStateEntry rootState = new AlarmStateEntry(rootDef, 0, 0, false, null);
    return new ValueTree(new SelectableAlarmItem(rootState, false, ContextId.invalid), newTrees);
  }
}
