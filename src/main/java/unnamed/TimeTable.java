package unnamed;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.diagnostics.dac.DacDiagnosticsConstants;
import portal.publishers.Column;
import portal.publishers.RowMap;

import wmt.common.gui.utilities.Icons;

/**
 * Column showing each row's elapsed and configured durations, edited through a check box editor.
 */
public final class TimeTable extends DataColumn {
  final Column activeColumn;
  final Column durationColumn;
  TableCellRef selectionModel;
  private static final DecimalFormat twoDigitFormat = new DecimalFormat("#00");
  Object value;
  private TableCellRenderer renderer;
  TableCellEditor editor = new CheckBoxCellEditor(this,
                                    new JCheckBox());
  private final Marker settings;
  List rows = new ArrayList();
  public TimeTable(String s, Column column, Column active,
                               Column duration) {this(s, column, active, duration, DacDiagnosticsConstants.NONE);
  	    }

  		private TimeTable(String s, Column column, Column active,
  				Column duration, Marker directioncaptions) {super(s, column, true);
  		  activeColumn = active;
  		  durationColumn = duration;
  		  settings = directioncaptions;
  		  renderer = new ChannelCellRenderer(this);
  		  // Default sort and visible style are set once at construction.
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

  /**
   * Formats seconds as hh:mm:ss; -1 and 0 use their own messages. For example, 3725 gives
   * "01:02:05"; hours are not wrapped, so 360000 gives "100:00:00".
   */
  private static String formatDuration(long l) {
	    if (l == -1L) {
	      return MessageStrings.unsetDuration.join(new String[0]);
	    }
	    if (l == 0L) {
	      return MessageStrings.zeroDuration.join(new String[0]);
	    }
	    return (new StringBuffer()).append(twoDigitFormat.format(l / 3600L)).append(":").append(twoDigitFormat.format(l / 60L % 60L)).append(":").append(twoDigitFormat.format(l % 60L)).toString();
	  }

  	  /**
  	   * -1 marks an unknown value and wins over any number; for example, maxOf(5, -1) is -1 and
  	   * maxOf(5, 7) is 7.
  	   */
  	  public static IntHolder maxOf(IntHolder bi, IntHolder bi1) {
  	    int i = bi.intValue();
  	    int j = bi1.intValue();
  	    return new IntHolder(i != -1 && j != -1 ? Math.max(i, j) : -1);
  	  }

  // Renders the elapsed and configured durations of a row as HTML on the button
  static void updateDurationButton(TimeTable table, int row, JButton button) {
    IntHolder elapsed = (IntHolder) ((RowMap) table.getRows().get(row)).get(table.getColumn());
    IntHolder duration = (IntHolder) ((RowMap) table.getRows().get(row)).get(table.durationColumn);
    Boolean active = (Boolean) ((RowMap) table.getRows().get(row)).get(table.activeColumn);
    StringBuffer buffer = new StringBuffer("<html>");
    // Unboxes active, so a null flag throws NullPointerException.
    if (active) {
      buffer.append((new StringBuffer()).append("<table border=\"0\"><tr><td><img src=\"")
          .append(Icons.activeIcon.getUrl()).append("\"/></td><td>").append(formatDuration(elapsed.longValue()))
          .append("</td></tr> ").toString());
    }
    // A zero duration shows "-" only when the row is not active; an active row with zero duration
    // shows just the elapsed time.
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
    // Clears any fixed size so the button grows to fit the HTML.
    button.setPreferredSize(null);
    // Reuses the default button background so this renderer button matches normal buttons.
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

}
