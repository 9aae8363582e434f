package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class synchronizes values between rows of a table that belong together. The rows
 * are grouped by the keys in the sets of the source. Column rules decide which
 * changes are transferred to the dependent rows of a group.
 */
public final class DependentTable implements portal.publishers.RowSource { 
               
    /**
     * Rows whose group rule does not fire write their edits back into this table by row number.
     */
    private final portal.publishers.Table table;
    private final RowConverter keyFunction;
    private final List ioList = new ArrayList();    
    final portal.publishers.ValueSource2 source;
    /**
     * Hidden column holding a snapshot of each row as it was read, so filterRows can tell which
     * cells the user changed.
     */
    private final portal.publishers.Column marker = new  portal.publishers.NamedColumn(false);
                   
    /**
     * Constructor
     *
     * @param table The table to synchronize rows in
     * 
     * @param keyFunction A function which maps a row to the key by which rows are grouped
     *
     * @param source A value which holds a set of SortedSets, each of which holds
     *  the keys of rows that belong together
     *
     * @param transferColumns Columns to be synchronized
     */
    public DependentTable(portal.publishers.Table table, RowConverter keyFunction, 
            portal.publishers.ValueSource2 source, portal.publishers.Column... transferColumns) {
                 
        // Every plain column becomes a rule with no extra condition.
        this(table, keyFunction, source, toRules(transferColumns));                 
    }

    private static ColumnRule[] toRules(portal.publishers.Column[] transferColumns) {
        List rules = new ArrayList(); 
        for (int i = 0; i < transferColumns.length; i++) {
            portal.publishers.Column column = transferColumns[i];
            rules.add(new ColumnRule(column)); // create a simple 'turn on' rule for any column
        }
        return (ColumnRule[])rules.toArray(new ColumnRule[0]);
    }

    /**
     * Constructor
     *
     * @param table Same as the first constructor
     * @param keyFunction Same as the first constructor
     * @param source Same as the first constructor
     * @param rules Synchronization rules for columns     
     *
     */
    public DependentTable(portal.publishers.Table table, RowConverter keyFunction, 
            portal.publishers.ValueSource2 source, ColumnRule... rules) {
        
        this.table = table;
        this.keyFunction = keyFunction;
        this.source = source;
        this.ioList.addAll(Arrays.asList(rules));        
    }

    /**
     * The snapshot column comes first, ahead of the table's own columns.
     */
    public portal.publishers.Column[] getColumns3() {
        List columns = new ArrayList();
        columns.add(marker);
        columns.addAll(Arrays.asList(this.table.getColumns()));
        return (portal.publishers.Column[])columns.toArray(new portal.publishers.Column[0]);
    }

    public List getRows2() {
        List rows = new ArrayList();
        List baseRows = portal.publishers.RowMap.getRows(this.table);

        Iterator iter = baseRows.iterator();
        while (iter.hasNext()) {
            portal.publishers.RowMap oldRow = (portal.publishers.RowMap) iter.next();
            // Each row carries itself under the marker, so later edits to the row leave this copy
            // as the old value.
            rows.add(oldRow.set(marker, oldRow));                         
        }         
        
        return rows;
    }

    /**
     * Relies on rows being in table order: the loop counter i is used as the table row number for
     * write-back.
     */
    public List filterRows(List rows) {
        Map keyMap = buildKeyMap();        

        // build a map of column rules
        Map columnRuleMap = new HashMap();        
        
        Iterator iter = this.ioList.iterator();
        while (iter.hasNext()) {
            ColumnRule columnRule = (ColumnRule) iter.next();
            // A later rule for the same column replaces an earlier one in this map.
            columnRuleMap.put(columnRule.column, columnRule);
        }
        
        // now process rules. If the source has changed values for any of those transferColumns, update the
        // table      
        iter = rows.iterator();        
        for (int i = 0; iter.hasNext(); ++i) {
            portal.publishers.RowMap row = (portal.publishers.RowMap) iter.next();
                    
            // check all columns for changes
            portal.publishers.Column[] columns = this.table.getColumns();
            for (int j = 0; j < columns.length; ++j) {
                portal.publishers.Column columnRule = columns[j];
            
                // only bother about editable columns
                if (columnRule.isEditable()) {
                    // does this row have any dependents?                
                    Object key = this.keyFunction.convert(row);
                    SortedSet dependents = (SortedSet)keyMap.get(key);                                    
                    if (dependents != null){
                        
                        // dependents are only changed when a rule for this column applies to the row
                        ColumnRule filter = (ColumnRule)columnRuleMap.get(columnRule);
                        // When a rule applies, the value goes to every row of the group, this row
                        // included, and the plain write-back below is skipped.
                        if (filter != null && filter.condition.applies(row))  {
                            
                            portal.publishers.RowMap marked = (portal.publishers.RowMap)row.get(marker);
                            
                            Object oldValue = marked.get(columnRule);
                            Object value = row.get(columnRule);
                            // Only a changed value is spread, so an unchanged cell does not
                            // overwrite the values of the group.
                            if (!ContextValidator.equalsNullSafe(value, oldValue)) {                            
        
                                // if so, we must change all the dependents
                                Iterator dIter = dependents.iterator();
    
                                while (dIter.hasNext()) {                                
                                    Integer dependentRow = (Integer)dIter.next();    
                                    this.table.setValue(dependentRow.intValue(), columnRule, 
                                        row.get(columnRule));                                   
                                }                
                            }
                            // Skips the write-back even when the value is unchanged, because the
                            // group already holds the right value.
                            continue;
                        }
                    }
                    
                    // otherwise we copy any changes to that row back to our original table
                    Object value = row.get(columnRule);
                    // Writes only when the value differs, to avoid needless change events on the
                    // table.
                    if (!ContextValidator.equalsNullSafe(value, this.table.getValue(i, columnRule))) {                        
                        this.table.setValue(i, columnRule, row.get(columnRule));                              
                    }                        
                }
            }
        }
        
        // Always returns null after writing straight into the table.
        return null;
    }

    /**
     * buildKeyMap maps the key of each table row to the sorted row numbers of all rows
     * grouped with it by the source.
     */
    private Map buildKeyMap() {
        // Rows whose key is in no source set get no entry, so get() returns null for them.
        Map keyMap = new HashMap();
        
        // convert set of source values to a map of sets keyed on the key 
        Map converted = new HashMap();
        
        Map keyRow = new HashMap();       
        
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            // If two rows share a key, the later row number wins.
            keyRow.put(this.keyFunction.convert(new portal.publishers.RowMap(this.table, i)), ValueHolder3.boxInt(i));
        }
                 
        Iterator iter = ((Set)this.source.getValue()).iterator();
        while (iter.hasNext()) {
            SortedSet row = (SortedSet)iter.next();
            Iterator iter2 = row.iterator();
            while (iter2.hasNext()) {
                Object key = iter2.next();
                // A key listed in several source sets collects the union of all of them. For
                // example, sets {a,b} and {b,c} give b the group {a,b,c}.
                SortedSet targetSet = (SortedSet)CollectionUtils.putIfAbsent(converted, key, new TreeSet());                
                Iterator iter3 = row.iterator();
                while (iter3.hasNext()) {
                    Object other = iter3.next();
                    targetSet.add(other);
                }                                                   
            }
        }

        for (int i = 0; i < this.table.getRowCount(); ++i) {
            Object key = this.keyFunction.convert(new portal.publishers.RowMap(this.table, i));
            SortedSet row = (SortedSet)converted.get(key);
            if (row != null) {
                SortedSet targetSet = new TreeSet();
                Iterator iter2 = row.iterator();
                while (iter2.hasNext()) {
                    Object otherKey = iter2.next();
                    // A key with no row in the table maps to null here and is left out of the
                    // group set.
                    Object otherRow = keyRow.get(otherKey);
                    if (otherRow != null) {
                        targetSet.add(otherRow);
                    }
                }                    
                keyMap.put(key, targetSet);                                                   
            }
        }
        
        return keyMap;
    }
        
    public portal.publishers.Observable[] getChildSources() {
        // Changes to either the source or the table must trigger a refresh.
        return new portal.publishers.Observable[] { this.source, this.table };
    }

    public Integer getCount() {
        return null;
    }

    /**
     * The rows of this source as a table that can be watched: it changes whenever the source set or
     * the underlying table does.
     */
    public portal.publishers.Observable observable() {
        return new portal.publishers.CombinedTable(this);
    }

    public portal.publishers.PublishedValue2 createPublishedValue() {
        portal.publishers.PublishedValue result = new portal.publishers.PublishedValue(CalendarFormatter.toBoolean(true));
        // Table changes are ignored here; only changes to the source set are watched.
        result.setBindings(new portal.publishers.ObserverKey(this.table, new portal.publishers.NoOpCallback()),
            new portal.publishers.ObserverKey(this.source, new SetChangeWatcher(this, result)));
        return result;
    }
    

    /**
     * Propagates the values selected by the enabled rules to all dependent rows of the table.
     */
    public void propagate() {                        
        Map keyMap = buildKeyMap();
                    
        int i = 0;
        
        // we only want to set the value of any row once. We keep track of the rows 
        // that have been set
        Set visited = new HashSet();
        Iterator iter = portal.publishers.RowMap.getRows(this.table).iterator();
        while (iter.hasNext()) {
            portal.publishers.RowMap row = (portal.publishers.RowMap) iter.next();
            // A row already set as part of an earlier group is not used as a group leader again.
            if (!visited.contains(ValueHolder3.boxInt(i))) {
                visited.add(ValueHolder3.boxInt(i));
                    
                // does this row have any dependents?
                Object key = this.keyFunction.convert(row);
                    
                SortedSet dependents = (SortedSet)keyMap.get(key);
                if (dependents != null){ 
                    //  check if any rule should be applied to dependent rows
                    Iterator rIter = this.ioList.iterator();
                    while (rIter.hasNext()) {
                        ColumnRule columnRule = (ColumnRule) rIter.next();
                        if (columnRule.isEnabled()) {
                            // find a row with a matching value
                            Object value = findMatchingValue(columnRule, dependents);
                            // A null value means no row matched, and nothing is set.
                            if (value != null) {
                                // set that value in all applicable rows
                                Iterator dIter = dependents.iterator();                        
                            
                                while (dIter.hasNext()) {                      
                                    Integer dependentRow = (Integer)dIter.next();
                                    // Rows already visited, including the leader, keep their
                                    // value.
                                    if (!visited.contains(ValueHolder3.boxInt(dependentRow.intValue()))) {
                                        if (columnRule.appliesTo(new portal.publishers.RowMap(this.table, dependentRow.intValue()))) {
                                            this.table.setValue(dependentRow.intValue(), columnRule.column, value); 
                                        }
                                    }
                                }
                            }
                        }     
                    }                 
                    
                    // Marks the whole group done so no later member starts it over.
                    visited.addAll(dependents);
                }
            }
            i++;
        }
    }
    
    /**
     * Returns null when the rule applies to no row of the group.
     */
    private Object findMatchingValue(ColumnRule columnRule, SortedSet dependents) {         
        Object result = null;
                            
        // take the value of the first dependent row the rule applies to
        Iterator rIter = dependents.iterator();
        
        while (rIter.hasNext()) {
            Integer row = (Integer) rIter.next();
            if (columnRule.appliesTo(new portal.publishers.RowMap(this.table, row.intValue()))) {
                result = table.getValue(row.intValue(), columnRule.column);
                break;
            }
        }
        
        return result;
    }
}
