/*
 * Keeps an ordered list of integer pairs and mirrors it into a two-column MutableTable. apply
 * writes pair i into row i, reuses rows that already exist, appends the missing ones and removes
 * any surplus. applies reads the table back into pairs and compares that list with the stored one.
 * save writes the pairs to Preferences, and equality and hash code are computed by reflection over
 * the fields.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.RowMap;
import portal.publishers.Table;

import unnamed.IntHolder;
import unnamed.ReflectionUtil;
import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.Expression;
import unnamed.IntBox;

import syviza.definition.MibDefinitions;

public final class IntegerMapping implements ObjectRule, Expression
{

    public IntegerMapping(
        Column column,
        Column column1,
        List list)
    {
        // The caller's list is copied into a private ArrayList, so later changes to that list do
        // not reach _mappings.
        _mappings = new ArrayList();
        _from = column;
        _to = column1;
        _mappings.addAll(list);
    }

    
    /**
     * Each pair element must be an Integer. Example: with two pairs and a four-row table, rows 0
     * and 1 are overwritten, and then rows 2 and 3 are removed.
     */
    final public void apply(
        MutableTable mutabletable) {
        int i=0;
        for(; i<_mappings.size(); i++) {
            Pair uipair = (Pair)_mappings.get(i);
            RowMap tablerow = new RowMap().set(_from, new IntHolder(((Integer)uipair._x).intValue())).set(_to, new IntHolder(((Integer)uipair._y).intValue()));
            if (i<mutabletable.getRowCount()) {
                tablerow.setRow(mutabletable, i);
            } else {
                mutabletable.addRow(tablerow);
            }
        }
        // Row i is removed count-i times; each removal shifts the tail up by one, so the whole
        // tail is cleared.
        for(int k=mutabletable.getRowCount(); k>i; k--) {
            mutabletable.removeRow(i);
        }
    }

    
    /**
     * Rows with a null cell are left out of the comparison, so a table with an extra incomplete
     * row still matches.
     */
    final public boolean applies(
        MutableTable mutabletable) {
        List list = createMappings(mutabletable, _from, _to);
        return _mappings.equals(list);
    }

    static List createMappings(
        Table table,
        Column column,
        Column column1) {
        List list = new ArrayList();
        int i;
        IntHolder biginteger;
        IntHolder biginteger1;
        for(i=0; i<table.getRowCount(); i++) {
            biginteger = (IntHolder)table.getValue(i, column);
            biginteger1 = (IntHolder)table.getValue(i, column1);
            if((biginteger == null) || (biginteger1 == null)) {
                System.out.println("IntegerMapping::createMappings ");
                continue;
            }
            // Both cells must hold counts; a row with a null cell is logged above and left out.
            list.add(Pair.create(IntBox.boxInt(biginteger.intValue()), IntBox.boxInt(biginteger1.intValue())));
        }
        return list;
    }

    /**
     * Keys are numbered by position: two pairs write from0, to0, from1 and to1.
     */
    public final void save(
        Preferences prefs) {
        int i = 0;
        Pair uipair;
        for(Iterator iterator = _mappings.iterator(); iterator.hasNext();) {
            uipair = (Pair)iterator.next();
            prefs.putInt((new StringBuffer()).append("from").append(i).toString(), ((Integer)uipair._x).intValue());
            prefs.putInt((new StringBuffer()).append("to").append(i).toString(), ((Integer)uipair._y).intValue());
            i++;
        }
    }

    /**
     * Compares the fields by reflection; hashCode uses the same helper, which keeps the two
     * consistent.
     */
    public final boolean equals(
        Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    
    final public int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    
    /**
     * The closing parenthesis is appended by the loop's update step, after each pair's body.
     */
    final public String toDisplayString() {
        StringBuffer stringbuffer = new StringBuffer();
        Pair uipair;
        // Pairs render as "(a&rarr;b)" separated by spaces, for example "(1&rarr;2) (3&rarr;4)".
        for(Iterator iterator = _mappings.iterator(); iterator.hasNext(); stringbuffer.append(")")) {
            uipair = (Pair)iterator.next();
            if(stringbuffer.length() > 0) {
                stringbuffer.append(" ");
            }
            stringbuffer.append("(");
            stringbuffer.append(uipair._x);
            stringbuffer.append("&rarr;");
            stringbuffer.append(uipair._y);
        }
        return stringbuffer.toString();
    }

    
    /**
     * A non-MutableTable argument fails with a ClassCastException; the same holds for
     * apply(Object).
     */
    final public boolean applies(
        Object obj) {
        return applies((MutableTable)obj);
    }

    
    final public void apply(
        Object obj) {
        apply((MutableTable)obj);
    }

    private final Column _from;
    private final Column _to;

    private static final String FROM = "from";
    private static final String TO = "to";
    private final List _mappings;
    /**
     * Preset column pairs for the ingress and egress mapping tables.
     */
    public static final IntervalConfig INGRESS_MAPPING = new IntervalConfig(MibDefinitions.INGRESS_FROM, MibDefinitions.INGRESS_TO);
    public static final IntervalConfig EGRESS_MAPPING = new IntervalConfig(MibDefinitions.EGRESS_FROM, MibDefinitions.EGRESS_TO);
    public static String CUSTOM = "[Custom]";



}
