/*
 * A table column that hands out one shared renderer and one shared check-box editor, and owns two
 * small "..." buttons whose text, icon and listeners are set from outside. Listeners added through
 * addEditListener or addHandler are wrapped together with this column and attached to the browse
 * button. When a value source is present, updateButton maps a row's cell value to an icon-and-text
 * Pair and shows it on the button it is given.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.RowMap;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;

public class ActionCell2 extends DataColumn
{
    final JButton editButton;
    final JButton browseButton;
    final Transformer2 valueSource;
    Object value;
    TableCellRef rowEditor;
    private TableCellRenderer renderer;
    TableCellEditor cellEditor;
    final ValueSource2 enabled;
    
    public ActionCell2(final Column column) {
        this("", column, null);
    }
    
    public ActionCell2(final String s, final Column column) {
        this(s, column, null);
    }
    
    /**
     * Passes null as the value source and ConditionSpec.EMPTY as the enabled condition, so columns
     * built through the shorter constructors leave buttons unchanged in updateButton.
     */
    private ActionCell2(final String s, final Column column, final Transformer2 transformer2) {
        this(s, column, null, ConditionSpec.EMPTY);
    }
    
    public ActionCell2(final String s, final Column column, final Transformer2 valueSource, final ValueSource2 enabled) {
        super(s, column, enabled);
        this.editButton = new JButton("...");
        this.browseButton = new JButton("...");
        this.renderer = new CellRendererAdapter(this);
        this.cellEditor = new CheckBoxCellEditor(this, new JCheckBox());
        this.valueSource = valueSource;
        // The enabled source goes to the superclass constructor and is also kept in this class's
        // own field.
        this.enabled = enabled;
        this.withSort(10, false);
        this.browseButton.setPreferredSize(new Dimension(10, 10));
        this.editButton.setPreferredSize(new Dimension(10, 10));
        this.setStyle(new ViewOptions().withHidden(false));
    }
    
    /**
     * Returns the same editor instance on every call, so all callers share one editing state.
     */
    @Override
    public final TableCellEditor createEditor() {
        return this.cellEditor;
    }
    
    @Override
    public final TableCellRenderer createRenderer() {
        return this.renderer;
    }
    
    public final Object getValue() {
        return this.value;
    }
    
    public final void setValue(final Object value) {
        this.value = value;
    }
    
    /**
     * Each call adds one more listener, and only to the browse button; registering the same
     * listener twice runs it twice, and the edit button gets none here.
     */
    public final void addEditListener(final ActionListener actionListener) {
        this.browseButton.addActionListener(new StopEditingActionListener(this, actionListener));
    }
    
    public final void addHandler(final Handler dl) {
        this.browseButton.addActionListener(new EditorCommitListener(this, dl));
    }
    
    /**
     * Formats with an empty argument array and puts the same text on both buttons.
     */
    public final void setLabels(final StringComposer aa) {
        this.editButton.setText(aa.format(new String[0]));
        this.browseButton.setText(aa.format(new String[0]));
    }

    /** Both buttons get the catalogue entry's text, as setLabels. */
    public final void setLabel(final Messages label) {
        this.setLabels(label);
    }

    /** Runs the handler when a button is pressed, as addHandler. */
    public final void setListener(final Handler listener) {
        this.addHandler(listener);
    }

    // Shows the text and icon that the value source maps the row's cell value to.
    static void updateButton(final ActionCell2 cell, final int row, final JButton button) {
        // Without a value source, the button keeps its current text and icon.
        if (cell.valueSource != null) {
            try {
                // The cell is found by row index in getRows and then by this column's key. The
                // transformed result must be a Pair with a String in _y and an Icon in _x. Any
                // exception, such as a bad row index or a failed cast, is printed and swallowed.
                // If only the icon cast fails, the new text stays on the button.
                final Pair pair = (Pair)cell.valueSource.transform(((RowMap)cell.getRows().get(row)).get(cell.getKey()));
                button.setText((String)pair._y);
                button.setIcon((Icon)pair._x);
                return;
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
