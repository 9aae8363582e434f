/*
 * A table column whose cells edit durations: the editor shows a row's elapsed time from the
 * column's key and its configured duration on a button, and pressing it hands the recorded cell to
 * each handler in rows, starting with a ValueEditHandler. The editor and the column share the
 * value and selectionModel fields: getTableCellEditorComponent fills them, getCellEditorValue
 * returns value, and valueChanged replaces it before cancelling the edit. Durations are split as
 * seconds into hours, minutes and seconds, with -1 and 0 given their own texts.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.diagnostics.dac.DacDiagnosticsConstants;
import portal.publishers.Column;
import portal.publishers.RowMap;

import wmt.common.gui.utilities.Icons;

public final class TimeTable extends DataColumn {
  final Column activeColumn;
  final Column durationColumn;
  TableCellRef selectionModel;
  /**
   * Pads each part to at least two digits; hours past 99 print in full.
   */
  private static final DecimalFormat twoDigitFormat = new DecimalFormat("#00");
  Object value;
  private TableCellRenderer renderer;
  /**
   * Built as a field initializer, before the constructor body runs; the editor only keeps the
   * reference to this.
   */
  TableCellEditor editor = new DurationEditor(this,
                                    new JCheckBox());
  private final Marker settings;
  /**
   * Handlers run on each button press, in list order.
   */
  List rows = new ArrayList();
  public TimeTable(String s, Column column, Column active,
                               Column duration) {this(s, column, active, duration, DacDiagnosticsConstants.NONE);
  	    }

  		/**
  		 * Registers the ValueEditHandler, so every column starts with one handler.
  		 */
  		private TimeTable(String s, Column column, Column active,
  				Column duration, Marker directioncaptions) {super(s, column, true);
  		  activeColumn = active;
  		  durationColumn = duration;
  		  settings = directioncaptions;
  		  renderer = new ChannelCellRenderer(this);
  		  withSort(10, false);
  		  setStyle(new ViewOptions().withHidden(false));
  		  ValueEditHandler handler = new ValueEditHandler(this);
  		  rows.add(handler);
  		}

  public final TableCellEditor createEditor() {
    return editor;
  }

  public final TableCellRenderer createRenderer() {
    return renderer;
  }

  public final void setValue(Object obj) {
    value = obj;
  }

  private static String formatDuration(long l) {
	    // -1 and 0 map to fixed texts; any other value is split into hours, minutes and seconds,
	    // e.g. 3725 gives 01:02:05.
	    if (l == -1L) {
	      return MessageStrings.unsetDuration.join(new String[0]);
	    }
	    if (l == 0L) {
	      return MessageStrings.zeroDuration.join(new String[0]);
	    }
	    return (new StringBuffer()).append(twoDigitFormat.format(l / 3600L)).append(":").append(twoDigitFormat.format(l / 60L % 60L)).append(":").append(twoDigitFormat.format(l % 60L)).toString();
	  }

  	  public static IntHolder maxOf(IntHolder first, IntHolder second) {
  	    // -1 in either argument yields -1; otherwise the larger, e.g. (5, 9) gives 9 and (5, -1)
  	    // gives -1.
  	    int i = first.intValue();
  	    int j = second.intValue();
  	    return new IntHolder(i != -1 && j != -1 ? Math.max(i, j) : -1);
  	  }

  // Renders the elapsed and configured durations of a row as HTML on the button
  static void updateDurationButton(TimeTable table, int row, JButton button) {
    // Reads the row's map: elapsed from the column's key, plus the duration and active columns;
    // active is unboxed, so it must not be null.
    IntHolder elapsed = (IntHolder) ((RowMap) table.getRows().get(row)).get(table.getKey());
    IntHolder duration = (IntHolder) ((RowMap) table.getRows().get(row)).get(table.durationColumn);
    Boolean active = (Boolean) ((RowMap) table.getRows().get(row)).get(table.activeColumn);
    StringBuffer buffer = new StringBuffer("<html>");
    if (active) {
      buffer.append((new StringBuffer()).append("<table border=\"0\"><tr><td><img src=\"")
          .append(Icons.activeIcon.getUrl()).append("\"/></td><td>").append(formatDuration(elapsed.longValue()))
          .append("</td></tr> ").toString());
    }
    // An inactive row with no duration shows a dash; a nonzero duration adds its own line in blue,
    // after a break when the elapsed line came first.
    if (duration.longValue() == 0L && !active) {
      buffer.append("<tr><td>-</td></tr>");
    } else if (duration.longValue() != 0L) {
      if (active) {
        buffer.append("<br/>");
      }
      buffer.append((new StringBuffer()).append("<tr><td><img src=\"").append(Icons.durationIcon.getUrl())
          .append("\"/> </td><td><span style=\"color:#0000ff;\">").append(formatDuration(duration.longValue()))
          .append("</td></tr></table> ").toString());
    }
    buffer.append("</html>");
    button.setText(buffer.toString());
    // Clearing the preferred size lets the button size itself to the new HTML, and the background
    // is copied from a fresh JButton.
    button.setPreferredSize(null);
    button.setBackground(new JButton().getBackground());
    button.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2),
        BorderFactory.createRaisedBevelBorder()));
  }

  static JToggleButton createToggleButton(TimeTable table) {
    JToggleButton button = new JToggleButton();
    button.setPreferredSize(new Dimension(25, 20));
    button.setBorderPainted(false);
    return button;
  }

  /**
   * A new duration was applied to the edited cell: the edit ends without writing the editor's
   * older value over it.
   */
  public final void valueChanged(IntHolder duration) {
    value = duration;
    editor.cancelCellEditing();
  }

  /**
   * Edits a duration cell through a button showing the row's durations; pressing it hands the
   * cell to each handler of the column, which prompts for the new duration.
   */
  static final class DurationEditor extends DefaultCellEditor {
    private final TimeTable owner;
    private final JButton button = new JButton();

    DurationEditor(TimeTable owner, JCheckBox checkBox) {
      super(checkBox);
      this.owner = owner;
      this.button.addActionListener(new HandlerRunner(this));
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean selected,
        int row, int column) {
      // Records the value and cell on the column before drawing the button, so a press acts on
      // this cell; the button, not the checkbox given to the superclass, is the editing component.
      owner.value = value;
      owner.selectionModel = new TableCellRef(row, column, table);
      updateDurationButton(owner, row, button);
      return button;
    }

    public final Object getCellEditorValue() {
      // Returns the shared value, which valueChanged may have replaced during the edit.
      return owner.value;
    }

    /** Runs the column's handlers on the recorded cell, then ends the edit. */
    static void runHandlers(DurationEditor editor) {
      // Without a recorded cell no handler runs, but the edit is still stopped.
      TableCellRef cell = editor.owner.selectionModel;
      if (cell != null) {
        for (int i = 0; i < editor.owner.rows.size(); i++) {
          ((Handler) editor.owner.rows.get(i)).handle(cell);
        }
      }
      // Stopping lets the table store getCellEditorValue, the shared value, into the cell.
      editor.stopCellEditing();
    }
  }

  /**
   * Passes a press of the duration button to its editor.
   */
  static final class HandlerRunner implements ActionListener {
    private final DurationEditor editor;

    HandlerRunner(DurationEditor editor) {
      this.editor = editor;
    }

    public final void actionPerformed(ActionEvent event) {
      DurationEditor.runHandlers(editor);
    }
  }

}
