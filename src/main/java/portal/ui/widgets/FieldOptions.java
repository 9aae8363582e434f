/*
 * Options for a field, kept in a ValueMap under static Column keys. Each with method builds a new
 * FieldOptions from the current map through the private constructor, puts one key there and
 * returns the new instance, so calls chain. The readers fall back to defaults for keys that were
 * never put.
 */
package portal.ui.widgets;

import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;

public final class FieldOptions
{

    /**
     * TRUE_FLAG holds the visible flag and FALSE_FLAG the renderer; like the four keys set in the
     * static block, each is its own NamedColumn instance.
     */
    static final Column TRUE_FLAG = new NamedColumn(true);
    private static final Column FALSE_FLAG = new NamedColumn(false);
    static Column labelKey;
    static Column titleKey;
    static Column requiredKey;
    private static Column editableKey;
    final ValueMap values;

    public FieldOptions()
    {
        values = new ValueMap();
    }

    private FieldOptions(ValueMap valuemap)
    {
        values = new ValueMap(valuemap);
    }

    public final FieldOptions withTitle(String s)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(titleKey, s);
        return fieldoptions;
    }

    public final FieldOptions withLabel(String s)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(labelKey, s);
        return fieldoptions;
    }

    public final FieldOptions withRequired(boolean flag)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(requiredKey, CalendarFormatter.toBoolean(flag));
        return fieldoptions;
    }

    public final FieldOptions withVisible(boolean flag)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(TRUE_FLAG, CalendarFormatter.toBoolean(flag));
        return fieldoptions;
    }

    public final FieldOptions withEditable(boolean flag)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(editableKey, CalendarFormatter.toBoolean(flag));
        return fieldoptions;
    }

    public final boolean isEditable()
    {
        // Defaults to editable when withEditable was never applied.
        return ((Boolean)values.getOrDefault(editableKey, CalendarFormatter.toBoolean(true))).booleanValue();
    }

    public final TableCellRenderer getRenderer()
    {
        // Null until withRenderer has been applied.
        return (TableCellRenderer)values.getOrDefault(FALSE_FLAG, null);
    }

    /**
     * Same as getRenderer.
     */
    public final TableCellRenderer get()
    {
        return getRenderer();
    }

    public final FieldOptions withRenderer(TableCellRenderer tablecellrenderer)
    {
        FieldOptions fieldoptions;
        (fieldoptions = new FieldOptions(values)).values.put(FALSE_FLAG, tablecellrenderer);
        return fieldoptions;
    }

    /**
     * Static initializers run in textual order, so this block runs after TRUE_FLAG and FALSE_FLAG
     * exist; the four keys stay null until it completes.
     */
    static 
    {
        labelKey = new NamedColumn(true);
        titleKey = new NamedColumn(true);
        requiredKey = new NamedColumn(true);
        editableKey = new NamedColumn(true);
    }
}
