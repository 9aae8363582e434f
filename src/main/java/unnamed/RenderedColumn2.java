package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

/**
 * A check-box column: edited with a check box, sorted false before true, and drawn either as a
 * check box or, when not editable and given icons, with one icon and text for each value. Its
 * rendering options may carry, under defaultSorter, the tool tip shown on unchecked cells that
 * cannot be edited.
 */
public final class RenderedColumn2 extends DataColumn {
    /** The key of the tool tip for unchecked cells that cannot be edited. */
    public static final Object defaultSorter = "uncheckedToolTip";

    /** Options with nothing set. */
    public static final Options defaultFlags = new Options(new HashMap());

    final Options renderingOptions;
    private final TableCellRenderer renderer;
    private final TableCellEditor editor = new CheckBoxCellEditor2();
    private final Comparator comparator = new BooleanComparator(this);

    public RenderedColumn2(Messages name, Column column) {
        this(name.join(new String[0]), column);
    }

    public RenderedColumn2(String name, Column column) {
        this(name, column, column.isEditable());
    }

    public RenderedColumn2(String name, Column column, boolean editable) {
        this(name, column, editable, defaultFlags);
    }

    public RenderedColumn2(String name, Column column, boolean editable, Options options) {
        super(name, column, editable);
        renderingOptions = options;
        // Options without a tool tip keep the renderer's usual checked and unchecked texts.
        renderer = options.get(defaultSorter) == null
            ? new BooleanCellRenderer() : new BooleanCellRenderer(new ToolTipProvider(this));
    }

    /**
     * An editable column is drawn as a check box; otherwise each value gets its icon and text.
     */
    public RenderedColumn2(String name, Column column, boolean editable, Icon trueIcon, String trueText,
            Icon falseIcon, String falseText) {
        super(name, column, editable);
        renderingOptions = defaultFlags;
        if (editable) {
            renderer = new BooleanCellRenderer();
        } else {
            IconTableCellRenderer2 icons = new IconTableCellRenderer2();
            icons.addIcon(Boolean.TRUE, trueIcon, trueText);
            icons.addIcon(Boolean.FALSE, falseIcon, falseText);
            renderer = icons;
        }
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    public final TableCellEditor createEditor() {
        return editor;
    }

    public final Comparator getComparator() {
        return comparator;
    }

    /** Hidden while the column's view options say it is not visible. */
    public final boolean isHidden() {
        ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    /**
     * Rendering options keyed by name; withSorter hands back a copy with one more option set, so
     * defaultFlags stays empty.
     */
    public static final class Options {
        private final Map values;

        Options(Map values) {
            this.values = values;
        }

        public final Options withSorter(Object key, Object value) {
            Map copy = new HashMap(values);
            copy.put(key, value);
            return new Options(copy);
        }

        public final Object get(Object key) {
            return values.get(key);
        }
    }
}
